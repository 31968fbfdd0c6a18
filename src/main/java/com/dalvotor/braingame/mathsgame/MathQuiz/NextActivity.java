/*
 * Shows the result of a finished quiz level and moves on from it. onCreate reads the level index
 * ("ref_id") and operation label ("operation_2") from the intent. For an index below 50, it marks
 * that level as passed ("1") in the matching Constants list, saves the whole list to default
 * shared preferences and sets the header background. It then counts right ("1") and wrong ("0")
 * answers in Quiz_Activity's static resultList. The next button starts the quiz for the following
 * level, or opens the operation menu once the index reaches 50.
 */
package com.dalvotor.braingame.mathsgame.MathQuiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.MathQuiz.Utils.Constants;
import com.dalvotor.braingame.mathsgame.R;

import java.util.ArrayList;
import java.util.List;

public class NextActivity extends AppCompatActivity {

    Button btn_next;
    TextView false_ans, true_ans;
    String operation;
    Toolbar toolbar;
    int ref_id;
    List<String> falseList = new ArrayList<>();
    /**
     * True only when ref_id is 50; it makes the next button lead to the operation menu instead of
     * another quiz.
     */
    boolean isHome = false;
    AppBarLayout app_bar;
    /**
     * This empty list is replaced in onCreate by a reference to Quiz_Activity.resultList itself,
     * not a copy.
     */
    List<String> stringList = new ArrayList<>();
    List<String> trueList = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.next_activity);
        init();

        Intent intent = getIntent();
        // A missing extra gives level 0.
        ref_id = intent.getIntExtra("ref_id", 0);
        operation = getIntent().getStringExtra("operation_2");


        // Levels 0 to 49 get marked; for example, ref_id 7 with the subtraction label sets index 7
        // of insertSubtractionLevel to "1", and saving stores it under "Status_sub7". The list
        // must already have an entry at ref_id, since set() does not grow a list, and a label
        // matching no branch changes nothing.
        if (ref_id < 50) {
            if (operation.equals(Level_Activity.addition)) {
                Constants.insertAdditionLevel.set(ref_id, "1");
                saveAddArray(Constants.insertAdditionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_addition));
                Toast.makeText(this, operation + "", Toast.LENGTH_SHORT).show();

            } else if (operation.equals(Level_Activity.subtraction)) {
                Constants.insertSubtractionLevel.set(ref_id, "1");

                saveSubArray(Constants.insertSubtractionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_substraction));
                Toast.makeText(this, operation + "", Toast.LENGTH_SHORT).show();
            } else if (operation.equals(Level_Activity.multiplication)) {
                Constants.insertMultiLevel.set(ref_id, "1");
                saveMultiArray(Constants.insertMultiLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_multiplication));
                Toast.makeText(this, operation + "", Toast.LENGTH_SHORT).show();


            } else if (operation.equals(Level_Activity.division)) {
                Constants.insertDivisionLevel.set(ref_id, "1");
                saveDivArray(Constants.insertDivisionLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_division));
                Toast.makeText(this, operation + "", Toast.LENGTH_SHORT).show();

            } else if (operation.equals(Level_Activity.all_operation)) {
                Constants.insertAllOperationLevel.set(ref_id, "1");
                saveAllArray(Constants.insertAllOperationLevel, this);
                app_bar.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.header_all));
                Toast.makeText(this, operation + "", Toast.LENGTH_SHORT).show();

            }
        }
        // Index 50 is not marked by the block above; the button only becomes a home button.
        if(ref_id == 50)
        {
            isHome = true;
            btn_next.setText(getResources().getString(R.string.home));
        }


        Log.e("operation==", operation + "");
        stringList = Quiz_Activity.resultList;
        Log.e("stringList==", stringList.size() + "");
        // Entries other than "0" and "1" go in neither list; for a resultList of ["1","0","1"],
        // the screen shows 1 wrong and 2 right.
        for (int i = 0; i < stringList.size(); i++) {

            if (stringList.get(i).equals("0")) {
                falseList.add(stringList.get(i));
            } else if (stringList.get(i).equals(("1"))) {
                trueList.add(stringList.get(i));
            }
        }

        false_ans.setText(getResources().getString(R.string.wrong_string) + " : " + falseList.size());
        true_ans.setText(getResources().getString(R.string.true_string) + " : " + trueList.size());


        btn_next.setOnClickListener(new NextButtonListener());
    }

    /**
     * Each save method writes the list size under its size key, then each element under its prefix
     * plus the index, and commit() writes these synchronously before returning.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveSubArray(List<String> array_value, Activity mContext) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        prefsEditor.putInt("Status_size_sub", array_value.size());
        for (int i = 0; i < array_value.size(); i++) {
            prefsEditor.remove("Status__sub" + i);
            prefsEditor.putString("Status_sub" + i, array_value.get(i));
        }
        prefsEditor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveDivArray(List<String> array_value, Activity mContext) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        prefsEditor.putInt("Status_size_div", array_value.size());
        for (int i = 0; i < array_value.size(); i++) {
            prefsEditor.remove("Status_div" + i);
            prefsEditor.putString("Status_div" + i, array_value.get(i));
        }
        prefsEditor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveMultiArray(List<String> array_value, Activity mContext) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        prefsEditor.putInt("Status_size_multi", array_value.size());
        for (int i = 0; i < array_value.size(); i++) {
            prefsEditor.remove("Status_multi" + i);
            prefsEditor.putString("Status_multi" + i, array_value.get(i));
        }
        prefsEditor.commit();

    }

    @SuppressLint("ApplySharedPref")
    public static void saveAddArray(List<String> array_value, Activity mContext) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        prefsEditor.putInt("Status_size_add", array_value.size());
        for (int i = 0; i < array_value.size(); i++) {
            prefsEditor.putString("Status_Add" + i, array_value.get(i));
        }
        prefsEditor.commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void saveAllArray(List<String> array_value, Activity mContext) {
        SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        prefsEditor.putInt("Status_size_all", array_value.size());
        for (int i = 0; i < array_value.size(); i++) {
            prefsEditor.remove("Status_all" + i);
            prefsEditor.putString("Status_all" + i, array_value.get(i));
        }
        prefsEditor.commit();

    }

    private void init() {
        btn_next = findViewById(R.id.next_level);
        false_ans = findViewById(R.id.false_ans);
        true_ans = findViewById(R.id.true_ans);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed as the support action bar first, or
        // getSupportActionBar() would return null on the next line.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        app_bar = findViewById(R.id.app_bar);
    }
    /**
     * super is not called, so this screen is not finished; the back key opens the operation menu
     * on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivityGame.class));
    }


    class NextButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // For example, ref_id 12 starts Quiz_Activity with pos 13 and the same label under
            // "operation_1". Index 50 takes the isHome branch, and anything above 50 reaches the
            // last branch.
            if(isHome)
            {
                startActivity(new Intent(NextActivity.this, MainActivityGame.class));
            }
            else if (ref_id < 50)
            {
                Intent intent = new Intent(NextActivity.this, Quiz_Activity.class);
                intent.putExtra("pos", ref_id + 1);
                intent.putExtra("operation_1", operation);
                startActivity(intent);
            }
            else
            {
                startActivity(new Intent(NextActivity.this, MainActivityGame.class));
            }
        }
    }
}
