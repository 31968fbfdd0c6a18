/*
 * Shows the quiz levels in a four-column grid and opens a level when it is tapped. onCreate first
 * reads lock flags and star scores from the default SharedPreferences under indexed keys. If
 * nothing has been saved, it seeds 18 levels with only the first unlocked and no stars. It then
 * passes the lists to QuizLevelAdapter. A tap on a level marked "1" starts Activity_quiz with the
 * 1-based level number as "pos", after the interstitial ad closes if one is loaded. A tap on any
 * other level shows a toast.
 */
package com.dalvotor.braingame.mathsgame.QuizData;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dalvotor.braingame.mathsgame.ActivityHome;
import com.dalvotor.braingame.mathsgame.MathQuiz.Utils.Constants;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

public class Quiz_Level_Activity extends AppCompatActivity {
    RecyclerView recyclerView;
    QuizLevelAdapter levelAdapter;
    LinearLayout layout_intro;
    AppBarLayout app_bar;
    /**
     * 1-based number of the last tapped level, sent to Activity_quiz as "pos".
     */
    int MAINPOSITION = 0;
    /**
     * Lock flag for each level, where "1" means playable. loadArray replaces this list with the
     * one it is given.
     */
    List<String>insertLevel = new ArrayList<>();
    List<String> levelarray = new ArrayList<>();
    List<Integer>stararray = new ArrayList<>();
    private InterstitialAd mInterstitialAd;
    /**
     * Preference keys: the *_size keys hold the entry count, and the others are prefixes followed
     * by an index, such as "Status_quiz0".
     */
    String int_Key,string_Key,star_key_size,star_key;
    Drawable drawables;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.addition_level);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inst_placement));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        init();
        int_Key = "Status_size_quiz";
        string_Key = "Status_quiz";
        star_key_size = "Status_star_size";
        star_key = "Star_key";
        drawables = getApplicationContext().getResources().getDrawable(R.drawable.circle_1);
        app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.headerquize));

        Constants.loadStarLevelString(getApplicationContext(), levelarray);

        // Reading a list clears it first. The later check calls only seed defaults when nothing
        // was stored.
        loadArray(getApplicationContext(),Constants.insertQuizLevel,string_Key,int_Key);
        loadStar(getApplicationContext(),Constants.insertQuizStarLevel,star_key,star_key_size);

        // Must run before the adapter is built, so a first launch shows 18 seeded levels instead
        // of an empty lock list.
        checkOperation(Constants.insertQuizLevel);
        checkStarOperation(Constants.insertQuizStarLevel);

        Log.e("insertlevelSize==", "" + insertLevel.size());
        Log.e("insertlevelSize1==", "" + levelarray.size());
        Log.e("insertlevelSize2==", "" + stararray.size());

        // The lock and star lists must be at least as long as levelarray, which sets the cell
        // count.
        levelAdapter = new QuizLevelAdapter(getApplicationContext(), insertLevel,levelarray,stararray, drawables,new LevelClickListener());
        recyclerView.setAdapter(levelAdapter);

    }

    /**
     * Reads a count under Key_int, then strings Key+0 to Key+(count-1) into the given list, which
     * also becomes this.insertLevel.
     */
    public void loadArray(Context context,List<String>insertLevel,String Key,String Key_int) {

        this.insertLevel = insertLevel;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Clearing first means a reload replaces the entries instead of appending duplicates.
        this.insertLevel.clear();
        // A count of 0, the value when nothing was ever saved, leaves the list empty, and
        // checkOperation then seeds it.
        int size = mPrefs.getInt(Key_int, 0);
        Log.e("insertsiz==", "" + size);

        for (int i = 0; i < size; i++) {
            this.insertLevel.add(i, mPrefs.getString(Key + i, ""));
        }
        Log.e("array==", "" + this.insertLevel.size());
    }

    /**
     * Same indexed scheme as loadArray, but with int star scores, where a missing index reads as
     * 0.
     */
    public void loadStar(Context context,List<Integer>stararray,String key,String key_int) {
        this.stararray = stararray;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.stararray.clear();
        int size = mPrefs.getInt(key_int, 0);
        Log.e("insertsiz==", "" + key_int);

        for (int i = 0; i < size; i++) {
            this.stararray.add(i, mPrefs.getInt(key + i, 0));
        }
        Log.e("array==", "" + insertLevel.size());

    }

    public void checkOperation(List<String> insertLevel) {
        // loadArray made this.insertLevel the same list as the argument, so this checks the
        // argument's size.
        if (this.insertLevel.size()==0){
            dataLoad(insertLevel);
            this.insertLevel = insertLevel;
        }
    }

    public void checkStarOperation(List<Integer>stararray) {
        if (this.stararray.size()==0) {
            dataStarLoad(stararray);
            this.stararray = stararray;
        }
    }

    /**
     * Appends 18 flags: index 0 gets "1" and indexes 1 to 17 get "0", so only level 1 is playable
     * at first. It does not clear, and it is called only on an empty list.
     */
    public void dataLoad(List<String>data){
        for (int i=0;i<18;i++){
            if (i==0)
            {
                data.add("1");
            }
            else {
                data.add("0");
            }
        }
    }

    /**
     * Appends 18 zero scores, which the adapter draws as empty stars.
     */
    public void dataStarLoad(List<Integer>data){
        for (int i=0;i<18;i++){
            data.add(0);
        }
    }
    @Override
    public void onBackPressed() {
        // Back first closes the intro overlay. Otherwise it opens ActivityHome and finishes this
        // activity.
        if (layout_intro.getVisibility() == View.VISIBLE) {
            layout_intro.setVisibility(View.GONE);
        } else {
            startActivity(new Intent(getApplicationContext(), ActivityHome.class));
            finish();
        }
    }

    private void init() {
        app_bar = findViewById(R.id.app_bar);
        layout_intro = findViewById(R.id.layout_intro);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffc750"));
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.quiz));
        // The toolbar's up arrow goes through onBackPressed, so it closes the intro overlay before
        // leaving.
        toolbar.setNavigationOnClickListener(new BackNavigationListener());

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Four columns, so 18 levels fill four full rows and two cells of a fifth.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quiz_level_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.iv_intro) {
            // The menu item toggles the intro overlay, and the event still passes to super.
            if (layout_intro.getVisibility() == View.VISIBLE) {
                layout_intro.setVisibility(View.GONE);
            } else {
                layout_intro.setVisibility(View.VISIBLE);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    class BackNavigationListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    class LevelClickListener implements QuizLevelAdapter.ClickListener {

        @Override
        public void onClick(View view, int position) {
            // With an ad ready, opening the level waits until the ad is closed, and a new ad is
            // requested then for the next tap.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        // Converts the 0-based cell index to a level number, so tapping the first
                        // cell sends pos 1.
                        MAINPOSITION = position + 1;
                        Log.e("getlevelpos==", "" + insertLevel.get(position));
                        // Only a flag of exactly "1" opens the level, and every other value shows
                        // the toast.
                        if ((insertLevel.get(position)).equals("1")) {
                            Intent intent = new Intent(Quiz_Level_Activity.this,Activity_quiz.class);
                            intent.putExtra("pos", MAINPOSITION);
                            startActivity(intent);
                        }
                        else {
                            Toast.makeText(Quiz_Level_Activity.this, "Clear Previous Level", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else {
                // No ad is loaded, so the same check and navigation run at once.
                MAINPOSITION = position + 1;
                Log.e("getlevelpos==", "" + insertLevel.get(position));
                if ((insertLevel.get(position)).equals("1")) {
                    Intent intent = new Intent(Quiz_Level_Activity.this,Activity_quiz.class);
                    intent.putExtra("pos", MAINPOSITION);
                    startActivity(intent);
                }
                else {
                    Toast.makeText(Quiz_Level_Activity.this, "Clear Previous Level", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
