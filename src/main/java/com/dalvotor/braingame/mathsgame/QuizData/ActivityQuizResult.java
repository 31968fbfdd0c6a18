/*
 * Shows the result screen after a quiz level. It reads the level number, the score and
 * JSON-encoded lists of right and wrong answers from the launching Intent, and decodes the lists
 * with Gson. It then shows the counts, a percentage ring, and the coin and score totals from
 * shared preferences. onCreate must decode the lists and open preferences before init() runs,
 * because init reads both. Buttons replay the same or the next level, open the answer review,
 * share the score, rate the app or go home, and back navigation opens the level list.
 */
package com.dalvotor.braingame.mathsgame.QuizData;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvotor.braingame.mathsgame.ActivityHome;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;

public class ActivityQuizResult extends AppCompatActivity implements View.OnClickListener
{
    /**
     * getRef is the level number passed as "pos". progress is the percentage shown in the ring and
     * its text.
     */
    int getRef = 0, getlevelscore = 0, progress = 0, total_coin = 0, total_score = 0;
    TextView tv_total_coin, tv_score, tv_level, txt_timer, tv_play_again, tv_coin, tv_total_score, tv_right, tv_wrong;
    CircularProgressBar progressBar;
    Button btn_next, btn_home, btn_review_ans, btn_play_again, btn_rate, btn_share_score;
    String right_ans, wrong_ans;
    Toolbar toolbar;
    ArrayList<String> rightlist, wronglist;
    SharedPreferences sharedPreferences;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_quiz_result);

        // Missing extras give level 0 and score 0. The right and wrong extras have no default
        // value.
        getRef = getIntent().getIntExtra("pos", 0);
        getlevelscore = getIntent().getIntExtra("score", 0);
        right_ans = getIntent().getStringExtra("right");
        wrong_ans = getIntent().getStringExtra("wrong");

        rightlist = new ArrayList<>();
        wronglist = new ArrayList<>();

        Gson gson = new Gson();
        // The TypeToken subclasses keep the generic ArrayList<String> type at runtime, so Gson can
        // read a JSON string array. The empty lists created above are replaced here, and both
        // extras are expected to be present.
        rightlist = gson.fromJson(right_ans, new RightListTypeToken().getType());
        wronglist = gson.fromJson(wrong_ans, new WrongListTypeToken().getType());

        sharedPreferences = getSharedPreferences(Activity_quiz.MY_PREFS, MODE_PRIVATE);
        // Each right answer counts as 10 percent, so 7 right gives 70, shown as "70%".
        progress = rightlist.size() * 10;
        init();
    }

    private void init()
    {
        btn_next = findViewById(R.id.btn_next);
        btn_rate = findViewById(R.id.btn_rate);
        btn_home = findViewById(R.id.btn_home);
        btn_play_again = findViewById(R.id.btn_play_again);
        btn_review_ans = findViewById(R.id.btn_review_ans);
        btn_share_score = findViewById(R.id.btn_share_score);
        progressBar = findViewById(R.id.progressBar);
        txt_timer = findViewById(R.id.txt_timer);
        tv_wrong = findViewById(R.id.tv_wrong);
        tv_right = findViewById(R.id.tv_right);
        tv_play_again = findViewById(R.id.tv_play_again);
        tv_total_score = findViewById(R.id.tv_total_score);
        tv_coin = findViewById(R.id.tv_coin);
        tv_score = findViewById(R.id.tv_score);

        tv_total_coin = findViewById(R.id.tv_total_coin);
        tv_level = findViewById(R.id.tv_level);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The back_formula drawable replaces the default up arrow. Tapping it goes through
        // ResultBackClickListener to onBackPressed.
        final Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.gameOver));

        toolbar.setNavigationOnClickListener(new ResultBackClickListener());
        Log.e("ref==", ""+getRef);
        // For pos 3 this shows "Level: 3", using the localized level label.
        tv_level.setText(getResources().getString(R.string.level) + ": " + getRef);
        // Both totals are read with the key constants from Activity_quiz, in the preferences file
        // that Activity_quiz names. This screen only reads them and never writes them.
        total_coin = sharedPreferences.getInt(Activity_quiz.COIN, 0);
        total_score = sharedPreferences.getInt(Activity_quiz.TOTAL_SCORE, 0);

        tv_total_coin.setText(""+total_coin);
        tv_total_score.setText("" + total_score);

        tv_right.setText(""+rightlist.size());
        tv_wrong.setText(""+wronglist.size());
        // tv_coin shows the same stored total as tv_total_coin, not an amount earned in this
        // level.
        tv_coin.setText(""+total_coin);
        tv_score.setText("" + getlevelscore);

        // Six or more right answers complete the level. For example, 6 right shows the complete
        // message and 5 right shows the incomplete one.
        if(rightlist.size()>=6)
        {
            tv_play_again.setText(getResources().getString(R.string.complete_level));
        }
        else
        {
            tv_play_again.setText(getResources().getString(R.string.incomplete_level));
        }

        progressBar.setProgress(progress);
        txt_timer.setText(progress + "%");
        clickListeners();
    }

    private void clickListeners()
    {
        btn_play_again.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_rate.setOnClickListener(this);
        btn_review_ans.setOnClickListener(this);
        btn_share_score.setOnClickListener(this);
    }

    /**
     * Starts a new quiz Intent for level ref. This activity is not finished, so it stays on the
     * back stack.
     */
    public void playAgain(int ref)
    {
        Intent intent = new Intent(getApplicationContext(), Activity_quiz.class);
        intent.putExtra("pos", ref);
        startActivity(intent);
    }

    public void sendToHome()
    {
        startActivity(new Intent(getApplicationContext(), ActivityHome.class));
    }

    public void shareScore()
    {
        final String appPackageName = getApplicationContext().getPackageName();
        String strAppLink;
        strAppLink = "http://play.google.com/store/apps/details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, strAppLink);
        // This second putExtra with the same key replaces the link-only text above. The shared
        // text is the score line, a line break, then the store link.
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.score) + ": " + getlevelscore + System.getProperty("line.separator") + strAppLink);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_score)));
    }

    @Override
    public void onBackPressed() {
        // Back opens the level list instead of calling super, so this result screen is not
        // finished and stays beneath the list on the back stack.
        startActivity(new Intent(getApplicationContext(), Quiz_Level_Activity.class));
    }

    class ResultBackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            onBackPressed();
        }
    }

    public void sendToReview()
    {
        Intent intent = new Intent(getApplicationContext(), ActivityReviewAnswer.class);
        intent.putExtra("pos", getRef);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_play_again :
                playAgain(getRef);
                break;

            case R.id.btn_next :
                // Next plays the following level number, for example level 4 after level 3.
                int pos = getRef + 1;
                playAgain(pos);
                break;

            case R.id.btn_share_score :
                shareScore();
                break;

            case R.id.btn_home :
                sendToHome();
                break;

            case R.id.btn_review_ans :
                sendToReview();
                break;

            case R.id.btn_rate :
                // Opens a view Intent for the link prefix from resources with this app's package
                // name appended.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.SHARE_APP_LINK) + getPackageName())));
                break;
        }
    }

    class WrongListTypeToken extends TypeToken<ArrayList<String>> { }

    class RightListTypeToken extends TypeToken<ArrayList<String>> { }
}
