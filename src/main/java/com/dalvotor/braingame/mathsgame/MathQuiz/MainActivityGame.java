/*
 * Shows the maths quiz's operation menu: one button each for addition, subtraction,
 * multiplication, division and all operations, plus an info button. onCreate makes the window
 * full-screen and immersive and starts loading an interstitial and a banner ad. It then calls
 * init, which finds the views and reads the operation labels into static fields, and only after
 * that registers this activity as the buttons' click listener. A tap opens the level screen with
 * the chosen label as the "operation" extra; if an interstitial is ready, it is shown first and
 * the navigation waits until it closes. The back control, the back key and a popup share menu lead
 * out of the screen.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalvotor.braingame.mathsgame.ActivityHome;
import com.dalvotor.braingame.mathsgame.R;

public class MainActivityGame extends AppCompatActivity implements View.OnClickListener
{

    RelativeLayout btn_add,btn_sub,btn_mul,btn_div,btn_all,btn_info;
    /**
     * Localized labels filled by init from string resources; passIntent sends one of them, so they
     * stay null until the first init call.
     */
    static String addition, subtraction, multiplication, division,all_operation;

    /**
     * Shared by all six button cases; each time an ad closes, its close callback requests a fresh
     * one.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout-no-limits and translucent-navigation flags are only applied from API 19,
        // letting content draw under the system bars.
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // hide status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_main_game);

        //InterstialAds
        mInterstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource; loading starts here so an ad may be ready by
        // the time a button is tapped.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inst_placement));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);


        //BannerAds
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // init must run before the listener calls below, because it assigns the btn_ fields;
        // otherwise they would be null and setOnClickListener would throw.
        init();
        btn_sub.setOnClickListener(this);
        btn_mul.setOnClickListener(this);
        btn_info.setOnClickListener(this);
        btn_div.setOnClickListener(this);
        btn_all.setOnClickListener(this);
        btn_add.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts Level_Activity with the given label in the "operation" extra; callers pass one of the
     * static labels set in init.
     */
    public void passIntent(String operation)
    {
        Intent intent = new Intent(MainActivityGame.this, Level_Activity.class);
        intent.putExtra("operation", operation);
        startActivity(intent);
    }
    private void init()
    {
        ImageView more = findViewById(R.id.more);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // openOptionsMenu() opens nothing on an AppCompat screen without an action bar, so
                // the options menu shows as a popup under this control.
                PopupMenu popup = new PopupMenu(MainActivityGame.this, view);
                // Reuses this activity's own menu inflation and item handling, so the popup shows
                // the same items and the share action works from it.
                onCreateOptionsMenu(popup.getMenu());
                popup.setOnMenuItemClickListener(MainActivityGame.this::onOptionsItemSelected);
                popup.show();
            }
        });

        ImageView back = findViewById(R.id.back);
        // Starts the home screen through setMainIntent; this listener does not finish the current
        // activity.
        back.setOnClickListener(new BackButtonListener());

        btn_add = findViewById(R.id.btn_add);
        btn_all = findViewById(R.id.btn_all);
        btn_div = findViewById(R.id.btn_div);
        btn_info = findViewById(R.id.btn_info);
        btn_mul = findViewById(R.id.btn_mul);
        btn_sub = findViewById(R.id.btn_sub);

        addition = getResources().getString(R.string.addition);
        subtraction = getResources().getString(R.string.subtraction);
        multiplication = getResources().getString(R.string.multiplication);
        division = getResources().getString(R.string.Division);
        all_operation = getResources().getString(R.string.all_operation);
    }


    @Override
    public void onClick(View v)
    {
        // Every case follows one pattern: if an interstitial is loaded, show it and defer
        // navigation to onAdClosed, which also requests the next ad; if not, navigate at once. For
        // example, tapping subtraction before any ad has loaded calls passIntent(subtraction)
        // immediately.
        switch (v.getId())
        {

            case R.id.btn_add:
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    // The listener is attached right after show() and replaces any earlier one, so
                    // the close callback runs the destination of the latest tap.
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            passIntent(addition);
                        }
                    });
                } else
                {
                    passIntent(addition);
                }
                break;

            case R.id.btn_mul:
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            passIntent(multiplication);
                        }
                    });
                } else
                {
                    passIntent(multiplication);
                }

                break;

            case R.id.btn_sub:
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            passIntent(subtraction);

                        }
                    });
                } else
                {
                    passIntent(subtraction);
                }

                break;

            case R.id.btn_all:
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            passIntent(all_operation);
                        }
                    });
                } else
                {
                    passIntent(all_operation);
                }
                break;

            case R.id.btn_div:
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            passIntent(division);

                        }
                    });
                } else
                {
                    passIntent(division);
                }
                break;

            case R.id.btn_info:
                // Same ad gating as above, but the destination is the information screen instead
                // of the level screen.
                if (mInterstitialAd.isLoaded())
                {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            startActivity(new Intent(getApplicationContext(), ActivityInformation.class));
                        }
                    });
                } else
                {   
                    startActivity(new Intent(getApplicationContext(), ActivityInformation.class));
                }
                break;
        }
    }

    public void setMainIntent()
    {
        startActivity(new Intent(getApplicationContext(),ActivityHome.class));
    }

    class BackButtonListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            setMainIntent();
        }
    }

    @Override
    public void onBackPressed()
    {
        // super handles the back key as usual, and then the home screen is started in this
        // screen's place.
        super.onBackPressed();
        setMainIntent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true lets the menu show; the popup built in init also fills its menu through
        // this method.
        getMenuInflater().inflate(R.menu.comon_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the share item gets handling here; every item, handled or not, still returns the
        // superclass result.
        if (item.getItemId() == R.id.nav_sharing)
        {
            Intent intent =new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // Add data to the intent, the receiving app will decide
            // what to do with it.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARE_APP_LINK) + getPackageName());
            // The text sent is the share prefix string followed by this app's package name, and
            // the chooser's title comes from a string resource.
            startActivity(Intent.createChooser(intent,getResources().getString(R.string.share_link)));
        }
        return super.onOptionsItemSelected(item);
    }
}
