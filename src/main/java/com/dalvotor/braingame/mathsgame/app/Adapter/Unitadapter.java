/*
 * Shows a String array as numbered rows of the list_data layout, numbering them from 1 in array
 * order. A tap forwards the view and zero-based position to the ItemClickListener from the
 * constructor. The adapter keeps no selection or other state beyond the array.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;

public class Unitadapter extends RecyclerView.Adapter<Unitadapter.MyViewHolder>{
    Context context;
    /**
     * The array reference is stored, not copied, so its length fixes the item count. In-place
     * changes show only after the list is rebound.
     */
    String[] value;

    View view1;
    ItemClickListener clickListener;
    public Unitadapter(Context context, String[] value, ItemClickListener itemClickListener) {
        this.context=context;
        this.value=value;

        this.clickListener=itemClickListener;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view1 = LayoutInflater.from(context).inflate(R.layout.list_data, parent, false);

        MyViewHolder myViewHolder=new MyViewHolder(view1);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Concatenation turns a null entry into the text "null" instead of throwing.
        holder.txt_name.setText(""+value[position]);
        // The row number is one past the index, so position 4 shows "5".
        holder.txt_no.setText(""+(position+1));
    }

    @Override
    public int getItemCount() {
        return value.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name,txt_no;
        View view;
        public MyViewHolder(View view1)
        {
            super(view1);
            txt_name=view1.findViewById(R.id.txt_name);
            txt_no=view1.findViewById(R.id.txt_no);
            view=view1.findViewById(R.id.view);

            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are dropped when no listener was supplied.
                    if (clickListener!=null)
                    {
                        clickListener.onClick(view,getPosition());

                    }
                }
            });
        }

    }
    /**
     * Implemented by the owning screen; the position is zero-based, one less than the number
     * shown.
     */
    public interface ItemClickListener
    {
        void onClick(View view, int position);

    }
}
