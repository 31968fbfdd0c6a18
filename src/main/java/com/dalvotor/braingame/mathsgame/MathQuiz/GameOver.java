/*
 * Shows the score of a finished quiz: counts of right and wrong answers, read from the static
 * result list that Quiz_Activity keeps. The header background is chosen by the operation named in
 * the intent. init() must run after the "operation" extra is read, because it compares that value
 * with the static operation names that Level_Activity fills from string resources. The back key
 * and the toolbar arrow both start the main game screen.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

public class GameOver extends AppCompatActivity{

    String operation;
    Toolbar toolbar;
    AppBarLayout app_bar;
    /**
     * Replaced in onCreate by a reference to Quiz_Activity.resultList, so the loop reads that
     * shared list, not a copy.
     */
    List<String> stringList = new ArrayList<>();
    List<String> falseList = new ArrayList<>();
    List<String> trueList = new ArrayList<>();
    TextView false_ans,true_ans;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.game_over);

        operation = getIntent().getStringExtra("operation");
        init();


         stringList = Quiz_Activity.resultList ;
        Log.e("stringList==", stringList.size() +"");

        // "0" counts as wrong and "1" as right, and any other value is counted in neither list;
        // ["1","0","1"] gives wrong 1 and right 2.
        for(int i =0; i<stringList.size(); i++){
            if(stringList.get(i).equals("0")){
                falseList.add(stringList.get(i));
            }else if(stringList.get(i).equals("1")){
                trueList.add(stringList.get(i));
            }
        }

        false_ans.setText(getResources().getString(R.string.wrong_string)+" : "+falseList.size());
        true_ans.setText(getResources().getString(R.string.true_string)+" : "+trueList.size());

    }

    /**
     * Does not call super, so this screen is not finished; the main screen opens on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(GameOver.this, MainActivityGame.class));
    }
    private void init(){
        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        false_ans = (TextView) findViewById(R.id.false_ans);
        true_ans = (TextView) findViewById(R.id.true_ans);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationListener());

        // Needs the "operation" extra, since a null value makes equals throw. A value matching
        // none of the five names keeps the layout's own app bar background.
        if(operation .equals(Level_Activity.addition)){
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_addition));

        }else  if(operation.equals(Level_Activity.subtraction)){
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_substraction));

        }else  if(operation.equals(Level_Activity.multiplication)){
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_multiplication));
        }else  if(operation.equals(Level_Activity.division)){
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_division));
        }else  if(operation.equals(Level_Activity.all_operation)){
            app_bar.setBackground(getResources().getDrawable(R.drawable.header_all));
        }

    }

    class ToolbarNavigationListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Same target as the back key, and likewise leaves this screen open.
            startActivity(new Intent(GameOver.this, MainActivityGame.class));
        }
    }
}
