/*
 * Lists names as rows of the item_main layout, each showing the full name and, beside it, its
 * first character. Taps are passed by position to the clickInterface from the constructor, so the
 * caller maps the index back to its own list.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;

import java.util.List;

public class CalcListAdapter extends RecyclerView.Adapter<CalcListAdapter.MyViewHolder> {
   List<String> list;
    Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    clickInterface interfaceobj;
    public CalcListAdapter(Context context, List<String> list, clickInterface interfaceobj) {
        this.list=list;
        this.context=context;
        this.interfaceobj =interfaceobj;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        String calculatorname=list.get(i);
        myViewHolder.tv_calc_title.setText(calculatorname);
        // The first character serves as a one-letter badge, and an empty name throws
        // StringIndexOutOfBoundsException here. The "" concatenation is needed: a bare char would
        // widen to int and select setText(int), which treats it as a resource id.
        myViewHolder.tv_no.setText(calculatorname.charAt(0)+"");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_calc_title,tv_no;
        RelativeLayout rel;
        ImageView img;
        LinearLayout layout_main;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_calc_title=itemView.findViewById(R.id.tv_calc_title);
            tv_no=itemView.findViewById(R.id.tv_no);
            rel=itemView.findViewById(R.id.rel);
            img=itemView.findViewById(R.id.img);
            layout_main=itemView.findViewById(R.id.layout_main);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (interfaceobj != null) {
                        // The index is the holder's position, so list.get(index) on the caller's
                        // side gives the tapped name.
                        interfaceobj.onItemClick(view, getPosition());

                    }
                }
            });
        }
    }
    /**
     * Implemented by the owning screen; it receives the tapped row view and its zero-based index.
     */
    public interface clickInterface {
        void onItemClick(View view, int index);
    }
}
