/*
 * Shows quiz levels as grid cells: one cell for each entry of arrayList, which sets the item
 * count. equals_data holds a lock flag for each position, where "0" means locked, and star_data
 * holds a score that picks a full, half or empty star. A tap on a cell goes to the ClickListener
 * with the cell's adapter position. Both parallel lists must be at least as long as arrayList,
 * because onBindViewHolder indexes all three lists by the same position.
 */
package com.dalvotor.braingame.mathsgame.QuizData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class QuizLevelAdapter extends RecyclerView.Adapter<QuizLevelAdapter.MyViewHolder> {
    private List<String> equals_data;
    private List<String> arrayList;
    private List<Integer>star_data;
    private ClickListener listener;
    private Context context;
    /**
     * One background drawable, shared by every cell that is bound.
     */
    private Drawable drawable;

    public QuizLevelAdapter(Context context, List<String> equals_data,List<String> arrayList, List<Integer>star_data, Drawable drawable, ClickListener Listener) {
        this.context = context;
        this.equals_data = equals_data;
        this.arrayList = arrayList;
        this.listener = Listener;
        this.drawable = drawable;
        this.star_data = star_data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.level_star_data, parent, false);
        return new QuizLevelAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Locked cells keep this label; unlocked cells have it replaced below by their 1-based
        // number.
        holder.textView.setText("" + arrayList.get(position));
        holder.rel.setBackground(drawable);
        // Only the exact string "0" locks a cell, and any other value takes the unlocked branch.
        if((equals_data.get(position)).equals("0")) {
            holder.img_lock.setVisibility(View.VISIBLE);
            holder.layout_clear.setVisibility(View.GONE);
        }
        else {
            holder.img_lock.setVisibility(View.GONE);
            holder.layout_clear.setVisibility(View.VISIBLE);
            // Unlocked cells show their 1-based level number, so position 0 shows "1" and position
            // 17 shows "18".
            holder.textView.setText(""+(position+1));
            // The Integer is unboxed for the comparison, so a score of 100 gives a full star, 50
            // gives a half star and anything else gives the border star.
            if (star_data.get(position)==100)
            {
                holder.img_star.setVisibility(View.VISIBLE);
                holder.img_star.setImageResource(R.drawable.ic_star_black_24dp);
            }
            else if (star_data.get(position)==50){
                holder.img_star.setVisibility(View.VISIBLE);
                holder.img_star.setImageResource(R.drawable.ic_star_half_black_24dp);
            }
            else{
                holder.img_star.setVisibility(View.VISIBLE);
                holder.img_star.setImageResource(R.drawable.ic_star_border_black_24dp);
            }
        }
    }

    /**
     * Gets the tapped row view and its adapter position, which is 0-based.
     */
    public interface ClickListener {
        void onClick(View view, int postion);

    }

    @Override
    public int getItemCount() {
        // Row count follows arrayList alone, not the lock or star lists.
        return arrayList.size();
    }

    /**
     * Looks up each cell's views once, so binding only changes their content and visibility.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView img_lock,img_star;
        LinearLayout layout_clear;
        RelativeLayout rel;
        MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.txt_level);
            img_lock = (ImageView) view.findViewById(R.id.img_lock);
            layout_clear = (LinearLayout) view.findViewById(R.id.layout_clear);
            img_star = (ImageView) view.findViewById(R.id.img_star);
            rel = (RelativeLayout) view.findViewById(R.id.rel);

            // Each view holder registers its click handler once, and the handler asks for the
            // current position at click time, so a recycled view reports the row it now shows.
            view.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps are ignored.
                    if (listener != null) {
                        listener.onClick(view, getAdapterPosition());
                    }
                }
            }));
        }
    }
}
