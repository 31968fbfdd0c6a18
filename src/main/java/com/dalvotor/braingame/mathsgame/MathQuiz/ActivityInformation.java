/*
 * Displays a static information page in full-screen immersive mode, under a toolbar with a custom
 * back arrow. Both the toolbar arrow and the system back key lead to setMainIntent(), which opens
 * the game's main screen.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalvotor.braingame.mathsgame.R;

public class ActivityInformation extends AppCompatActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Hides the status and navigation bars. The sticky immersive flag lets a swipe show them
        // briefly without clearing the hidden state.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_math_info);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffc750"));
        setSupportActionBar(toolbar);
        // The drawable is fetched through ResourcesCompat with the current theme, so it resolves
        // the same way on every supported API level.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getApplicationContext().getResources().getString(R.string.information));
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener());


    }

    class ToolbarNavigationListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            setMainIntent();
        }
    }
        /**
         * Starts MainActivityGame without finishing this screen, so after the toolbar arrow the
         * information page stays beneath it.
         */
        private void setMainIntent() {
        Intent intent = new Intent(getApplicationContext(), MainActivityGame.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first; the main screen is then started on top
        // of whatever was below it.
        super.onBackPressed();
        setMainIntent();
    }

}
