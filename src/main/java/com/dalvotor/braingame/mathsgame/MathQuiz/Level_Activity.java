/*
 * Lists the levels of one arithmetic quiz mode in a four-column grid, and opens a tapped level in
 * Quiz_Activity if it is unlocked. onCreate first runs init(), which also fills the static
 * operation names from string resources. It then reads the "operation" extra and loads that mode's
 * unlock states from default shared preferences into the matching static list in the quiz
 * Constants class. When nothing is stored, it seeds fifty entries with only the first unlocked.
 * That same list becomes insertLevel and goes to LevelAdapter, whose taps return to
 * LevelClickListener. When an interstitial ad is loaded, it is shown first, and navigation waits
 * until it closes.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalvotor.braingame.mathsgame.MathQuiz.Adapter.LevelAdapter;
import com.dalvotor.braingame.mathsgame.MathQuiz.Utils.Constants;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

public class Level_Activity extends AppCompatActivity {

    /*
    1. addition
    2. subtraction
    3. multiplication
    4. division
    5. all_operation
     */

     String int_Key, string_Key;

    /**
     * Operation names are assigned in init() from string resources and are also compared by
     * GameOver; they stay null until a Level_Activity has been created. operation holds this
     * screen's mode, read from the intent.
     */
    public static String operation,addition,subtraction,multiplication,division,all_operation;
    RecyclerView recyclerView;
    LevelAdapter levelAdapter;
     /**
      * Unlock state per level, where "1" means open; after loadArray it is the same object as the
      * mode's static list in Constants.
      */
     List<String> insertLevel = new ArrayList<>();
     /**
      * Level labels, filled by Constants.loadLevelString and passed to the adapter.
      */
     List<String> levelarray = new ArrayList<>();
    public static String title;
    AppBarLayout app_bar;
    Drawable drawables;
    /**
     * One-based number of the last tapped level, sent to Quiz_Activity as "pos".
     */
    int MAINPOSITION = 0;

    // interstitial ad
    InterstitialAd mInterstitialAd;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.addition_level);
        // Must come before the comparisons below, because init() assigns the names they compare
        // with.
        init();
        loadInterstitialAd();

        // A missing extra leaves operation null, and the first equals call below then throws.
        operation = getIntent().getStringExtra("operation");
        Constants.loadLevelString(getApplicationContext(),levelarray);  // load level String in Constants


        if(operation.equals(addition)){
            int_Key = "Status_size_add";
            string_Key = "Status_Add";
            // Keys pair a count with an indexed prefix: if Status_size_add holds 3, the entries
            // Status_Add0 to Status_Add2 are read.
            loadArray(getApplicationContext(),Constants.insertAdditionLevel, string_Key, int_Key);
            checkOperation(Constants.insertAdditionLevel);
            title = addition;
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_1);
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerall));
            getSupportActionBar().setTitle(getResources().getString(R.string.addition));
        } else if(operation.equals(subtraction)){
            int_Key = "Status_size_sub";
            string_Key = "Status_sub";
            loadArray(getApplicationContext(),Constants.insertSubtractionLevel, string_Key, int_Key);
            checkOperation(Constants.insertSubtractionLevel);
            title = subtraction;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerall));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_2);
            getSupportActionBar().setTitle(getResources().getString(R.string.subtraction));

        } else if(operation.equals(multiplication)){
            int_Key = "Status_size_multi";
            string_Key = "Status_multi";
            loadArray(getApplicationContext(),Constants.insertMultiLevel, string_Key, int_Key);
            checkOperation(Constants.insertMultiLevel);
            title = multiplication;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerall));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_3);
            getSupportActionBar().setTitle(getResources().getString(R.string.multiplication));

        } else if(operation.equals(division)){
            int_Key = "Status_size_div";
            string_Key = "Status_div";
            loadArray(getApplicationContext(),Constants.insertDivisionLevel, string_Key, int_Key);
            checkOperation(Constants.insertDivisionLevel);
            title = division;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerall));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_4);
            getSupportActionBar().setTitle(getResources().getString(R.string.Division));

        } else if(operation.equals(all_operation)){
            int_Key = "Status_size_all";
            string_Key = "Status_all"; 
            loadArray(getApplicationContext(),Constants.insertAllOperationLevel, string_Key, int_Key);
            checkOperation(Constants.insertAllOperationLevel);
            title = all_operation;
            app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerall));
            drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_5);
            getSupportActionBar().setTitle(getResources().getString(R.string.all_operation));

        }
            // If no mode matched, insertLevel is still its empty initial list and drawables is
            // still null when the adapter is built.
            Log.e("insertlevelSize==", insertLevel.size()+"");
            levelAdapter = new LevelAdapter(getApplicationContext(), insertLevel, levelarray, drawables, new LevelClickListener());
            recyclerView.setAdapter(levelAdapter);

    }

    // load interstitial ad
    private void loadInterstitialAd(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inst_placement));

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }
 
    /**
     * Points insertLevel at the given list and clears it before refilling, so anything already in
     * that shared static list is dropped. An indexed entry that is missing comes back as an empty
     * string, which the click listener treats as locked.
     */
    public void loadArray(Context mContext, List<String> toInsertLevel, String string_Key, String int_Key) {

        this.insertLevel = toInsertLevel;
        SharedPreferences mSharedPreference = PreferenceManager.getDefaultSharedPreferences(mContext);
        insertLevel.clear();
        int size = mSharedPreference.getInt(int_Key, 0);
        Log.e("insertsiz==", size+"");
        for (int i = 0; i < size; ++i) {
            insertLevel.add(i,(mSharedPreference.getString(string_Key+ i, "")));
        }
        Log.e("array==", insertLevel.size()+"");

    }

    /**
     * Seeds only when nothing was stored. After loadArray, insertLevel and insertListName are
     * already the same list, so the assignment keeps that link.
     */
    public void checkOperation(List<String> insertListName){
          if(insertLevel.size() == 0){
            dataLoad(insertListName);
            this.insertLevel = insertListName;
        }
    }

    /**
     * Appends fifty states: index 0 is "1" and indexes 1 to 49 are "0", so only level 1 opens.
     * Nothing is cleared first, which is why checkOperation calls it only on an empty list.
     */
    public void dataLoad(List<String> stringname){
        for(int i =0; i< 50; i++){
            if(i == 0){
                stringname.add("1");
            }else{
                stringname.add("0");
            }
        }
    }

    private void init(){
        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffc750"));

        setSupportActionBar(toolbar);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarBackListener());


        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        // Four levels per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

        addition = getResources().getString(R.string.addition);
        subtraction = getResources().getString(R.string.subtraction);
        multiplication = getResources().getString(R.string.multiplication);
        division = getResources().getString(R.string.Division);
        all_operation = getResources().getString(R.string.all_operation);
    }

    class ToolbarBackListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    class LevelClickListener implements LevelAdapter.ClickListener{

        @Override
        public void onClick(View view, final int pos) {
            // With an ad ready, navigation waits for the ad to close; otherwise it happens at
            // once. Both branches apply the same unlock check.
            if(mInterstitialAd.isLoaded()){
                // A new listener is set on each tap, so it captures the pos of that tap.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Starts loading the next ad once this one closes, because a shown
                        // interstitial cannot be shown again.
                        loadInterstitialAd();
                        // Level numbers start at 1: the first cell, pos 0, sends pos 1.
                        MAINPOSITION = pos+1;
                        Log.e("getlevelpos==", insertLevel.get(pos)+"");
                        // Only the exact state "1" opens the level; "0" or an empty entry shows
                        // the toast.
                        if(insertLevel.get(pos).equals("1")){
                            Intent intent = new Intent(Level_Activity.this, Quiz_Activity.class);
                            intent.putExtra("pos",MAINPOSITION);
                            intent.putExtra("operation_1",operation);
                            startActivity(intent);
                        }else{
                            Toast.makeText(Level_Activity.this, "Clear Previous Level", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mInterstitialAd.show();
            }else{
                MAINPOSITION = pos+1;
                Log.e("getlevelpos==", insertLevel.get(pos)+"");

                if(insertLevel.get(pos).equals("1")){
                    Intent intent = new Intent(Level_Activity.this, Quiz_Activity.class);
                    intent.putExtra("pos",MAINPOSITION);
                    intent.putExtra("operation_1",operation);
                    startActivity(intent);
                }else{
                    Toast.makeText(Level_Activity.this, "Clear Previous Level", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
