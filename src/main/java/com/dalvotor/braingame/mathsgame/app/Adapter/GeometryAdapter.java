/*
 * Shows a list of strings as numbered rows of the geo_icon layout. The shown number is position
 * plus one, so numbering starts at 1 and follows list order. A tap reports the tapped view and its
 * zero-based position to the ItemClickListener given to the constructor.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;

import java.util.List;

public class GeometryAdapter extends RecyclerView.Adapter<GeometryAdapter.MyViewHolder> {
    Context context;
    List<String> allLists;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call replaces it, so it refers
     * to a single row at a time.
     */
    View view1;
    int index=0;
    ItemClickListener clickListener;

    public GeometryAdapter(Context context, List<String> allLists, ItemClickListener clickListener) {
        this.context=context;
        this.allLists=allLists;
        this.clickListener=clickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view1= LayoutInflater.from(context).inflate(R.layout.geo_icon,parent,false);
       GeometryAdapter.MyViewHolder myViewHolder=new GeometryAdapter.MyViewHolder(view1);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final GeometryAdapter.MyViewHolder holder, final int position) {
        // String concatenation turns the entry into text, so a null entry shows as "null" instead
        // of throwing.
        holder.txt_name.setText(""+allLists.get(position));
        // The parentheses matter: without them, position 0 would print "01" by concatenation
        // instead of "1".
        holder.txt_no.setText(""+(position+1));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setShape(GradientDrawable.OVAL);
    }

    @Override
    public int getItemCount() {
        return allLists.size();
    }




    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_name,txt_no;
        View view;
        ImageView img;
        public MyViewHolder(View view1)
        {
            super(view1);
            txt_name=view1.findViewById(R.id.txt_name);
            txt_no=view1.findViewById(R.id.txt_no);
            view=view1.findViewById(R.id.view);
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
     * Implemented by the owning screen; the position is zero-based even though the row shows
     * position plus one.
     */
    public interface ItemClickListener
    {
        void onClick(View view, int position);

    }
}
