/*
 * Shows the languages of languageList as rows of the lang_rec_item layout, each with an image, a
 * name and a check mark on a rounded, tinted background. RecyclerView sizes the list with
 * getItemCount, builds rows through onCreateViewHolder and fills them in onBindViewHolder.
 * onBindViewHolder marks a row as current when its lang_code equals the code saved in the
 * "MyPrefs" preferences. A tap hands that row's lang_code to the ClickInterface from the
 * constructor; the adapter itself never writes the preference.
 */
package com.dalvotor.braingame.mathsgame.app.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;
import com.dalvotor.braingame.mathsgame.app.utils.LanguageModel;

import java.util.List;

public class AdapterLanguage extends RecyclerView.Adapter<AdapterLanguage.MyViewHolder>{
    Context context;
    List<LanguageModel> languageList;
    /**
     * May be null, in which case taps are ignored.
     */
    ClickInterface anInterface;
    public AdapterLanguage(Context context, List<LanguageModel> languageList, ClickInterface anInterface) {
        this.context=context;
        this.languageList=languageList;
        this.anInterface=anInterface;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.lang_rec_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(3);

        // The background cycles through six fixed colours by position, so position 7 gives 7 % 6 =
        // 1 and gets the same colour as position 1.
        if (i%6==0){
            gradientDrawable.setColor(Color.parseColor("#29B0E5"));
        }else if (i%6==1){
            gradientDrawable.setColor(Color.parseColor("#FF7E7A"));
        }else if (i%6==2){
            gradientDrawable.setColor(Color.parseColor("#F372AD"));
        }else if (i%6==3){
            gradientDrawable.setColor(Color.parseColor("#7D90EC"));
        }else if (i%6==4){
            gradientDrawable.setColor(Color.parseColor("#8F77F7"));
        }else if (i%6==5){
            gradientDrawable.setColor(Color.parseColor("#F6A484"));
        }

        // The stored language code, English until one is chosen, is read again on every bind, so a
        // changed selection shows once the list is rebound.
        SharedPreferences sharedPreferences=context.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        String code=sharedPreferences.getString(Constants.LANGUAGE,"en");
        // Rows are recycled, so the else branch must reset the text colour and hide the check.
        // Without it, a reused row would keep the selected look. The stroke needs no reset because
        // a new drawable is built on every bind.
        if (code.equals(languageList.get(i).lang_code)){
            gradientDrawable.setStroke(2,Color.BLACK);
            myViewHolder.tv_lang_name.setTextColor(Color.BLACK);
            myViewHolder.btn_check.setVisibility(View.VISIBLE);
        }else {
            myViewHolder.tv_lang_name.setTextColor(Color.WHITE);
            myViewHolder.btn_check.setVisibility(View.GONE);
        }
        myViewHolder.lang_img.setImageResource(languageList.get(i).lang_img);
        myViewHolder.lang_bg.setBackground(gradientDrawable);
        myViewHolder.tv_lang_name.setText(languageList.get(i).language);

    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }


    /**
     * Each holder looks up its row's four child views once, so binding does not search the layout
     * again. The holder is also the row's click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_lang_name;
        LinearLayout lang_bg;
        ImageView lang_img;
        CheckBox btn_check;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_lang_name=itemView.findViewById(R.id.tv_lang_name);
            lang_bg=itemView.findViewById(R.id.lang_bg);
            lang_img=itemView.findViewById(R.id.lang_img);
            btn_check=itemView.findViewById(R.id.btn_check);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (anInterface!=null){
                // getAdapterPosition gives the row's current position, so the code is read from
                // languageList as it is at tap time.
                anInterface.onRecClick(languageList.get(getAdapterPosition()).lang_code);
            }
        }
    }
    /**
     * Implemented by the screen that owns the list; it receives the lang_code of the tapped row.
     */
    public interface ClickInterface {
        void onRecClick(String code);
    }
}
