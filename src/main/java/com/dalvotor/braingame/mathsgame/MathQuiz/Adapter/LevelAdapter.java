/*
 * Binds level tiles for a RecyclerView. Each position pairs a label from one list with a lock flag
 * from a second list at the same index, and shows either a lock icon or the 1-based level number.
 * Every tile gets the same background drawable. Taps go to the caller's ClickListener with the
 * tapped adapter position. Creating each view holder also starts loading a new interstitial ad.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalvotor.braingame.mathsgame.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder>
{
    InterstitialAd mInterstitialAd;
    private Context context;
    /**
     * arrayList supplies the labels and the item count. equals_data holds one flag string per
     * position, so it must be at least as long as arrayList, or binding throws
     * IndexOutOfBoundsException.
     */
    private List<String> arrayList, equals_data;
    private LevelAdapter.ClickListener listener;
    private Drawable drawable;

    public LevelAdapter(Context context, List<String> equals_data, List<String> arrayList, Drawable drawable,
                        LevelAdapter.ClickListener listener)
    {
        this.context = context;
        this.equals_data = equals_data;
        this.arrayList = arrayList;
        this.listener = listener;
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public LevelAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i)
    {
        // Runs once per new holder, not per bind, so holders reused while scrolling request no
        // more ads. Each call replaces mInterstitialAd with a fresh instance.
        loadInterstitialAd();
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.level_data, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LevelAdapter.MyViewHolder holder, int i) {
        // Unlocked tiles overwrite this label below with i+1, so it stays as the tile text only on
        // locked tiles, where the text view is hidden.
        holder.textView.setText(""+arrayList.get(i));
        holder.rel.setBackground(drawable);

        String data = equals_data.get(i);

        // Only the exact flag "0" locks a level. Any other value unlocks it and shows i+1, so
        // position 4 reads "5".
        if (data.equals("0")) {
            holder.img_lock.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.GONE);
        } else {
            holder.img_lock.setVisibility(View.GONE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText("" + (i+1));
        }
    }

    private void loadInterstitialAd() {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.inst_placement));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView img_lock;
        RelativeLayout rel;

        MyViewHolder(View view)
        {
            super(view);
            textView = view.findViewById(R.id.txt_level);
            img_lock = view.findViewById(R.id.img_lock);
            rel = view.findViewById(R.id.rel);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the tap
                        // arrives while adapter data is being updated, so listeners can receive
                        // -1.
                        listener.onClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Callback held by the adapter. pos is the adapter position of the tapped tile.
     */
    public interface ClickListener
    {
        void onClick(View v, int pos);
    }
}
