/*
 * Shows an int array of drawable resource ids as image rows of the home_item layout. The array
 * length sets the item count, and each element becomes its row's image. Taps pass the view and
 * position to the ItemClickListener, so the caller picks its action by indexing the same order.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvotor.braingame.mathsgame.R;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
   Context context;
    /**
     * Each element is passed to setImageResource, so it must be a drawable resource id.
     */
    int[] list;
    ItemClickListener clickListener;
    public HomeAdapter(Context context, int[] list, ItemClickListener clickListener) {
        this.context=context;
        this.list=list;
        this.clickListener=clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder (LayoutInflater.from(context).inflate(R.layout.home_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Called again for recycled rows, so every bind sets the image afresh and no old image
        // stays behind.
        myViewHolder.img_btn.setImageResource(list[i]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_btn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_btn=itemView.findViewById(R.id.img_btn);
            itemView.setOnClickListener(new View.OnClickListener() {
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
     * Implemented by the owning screen; the position is the index into the same int array.
     */
    public interface ItemClickListener
    {
        void onClick(View view, int position);
    }
}
