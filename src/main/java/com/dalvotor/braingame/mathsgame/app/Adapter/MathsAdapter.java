/*
 * Shows numbered rows of the maths_icon layout, taking the label from namelist and the number from
 * each model's getId at the same position. The item count comes from item_data alone, so namelist
 * must hold at least as many entries. Otherwise binding throws IndexOutOfBoundsException. Taps
 * report the view and zero-based position to the ItemClickListener.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.model;

import java.util.List;

public class MathsAdapter extends RecyclerView.Adapter<MathsAdapter.MyViewHolder> {
    Context context;
    List<model> item_data;
    List<String> namelist;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call replaces it.
     */
    View view1;
    int index=0;
    ItemClickListener clickListener;
    public MathsAdapter(Context context, List<model> item_data, List<String> namelist, ItemClickListener itemClickListener) {
        this.context=context;
        this.item_data=item_data;
        this.namelist=namelist;
        this.clickListener=itemClickListener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view1= LayoutInflater.from(context).inflate(R.layout.maths_icon,parent,false);
          MyViewHolder myViewHolder=new MyViewHolder(view1);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.txt_name.setText(""+namelist.get(position));
        // Concatenation with "" yields a String, so a numeric id is shown as text rather than
        // taken by setText(int) as a resource id.
        holder.txt_no.setText(""+item_data.get(position).getId());
        // Writes the bound model's name to the log under the tag "size" on every bind, including
        // rebinds of recycled rows.
        Log.e("size",""+item_data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return item_data.size();
    }




    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_name,txt_no;
        ImageView img;
        public MyViewHolder(View view1)
        {
            super(view1);
            txt_name=view1.findViewById(R.id.txt_name);
            txt_no=view1.findViewById(R.id.txt_no);
            img=view1.findViewById(R.id.img);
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
     * Implemented by the owning screen; the position indexes both item_data and namelist.
     */
    public interface ItemClickListener
    {
        void onClick(View view, int position);

    }
}
