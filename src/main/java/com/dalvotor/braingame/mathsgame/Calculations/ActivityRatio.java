/*
 * Turns two typed numbers into a ratio string and shows it on screen. onCreate inflates the
 * layout, runs init to look up the views into fields, sets the title, and wires the calculate and
 * reset buttons to inner listener classes. Those listeners call ratioCalc and resetData on this
 * activity. ratioCalc parses both fields, reduces whole pairs with the recursive findGCD, and
 * reports input problems by toast. Every method shares the view fields, which stay null until init
 * runs.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constant;

/**
 * Screen that reduces two typed numbers to a ratio shown as "a:b". The title comes from the "name"
 * intent extra.
 */
public class ActivityRatio extends AppCompatActivity {

    EditText edt_value1, edt_value2;
    Button btn_calc, btn_reset;
    TextView ratio;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the window lets content extend under the system bars and makes the
        // navigation bar translucent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= 19) {

            Window w = getWindow(); // in Activity's onCreate() for instance
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_ratio);

        // init must follow setContentView, since findViewById only finds views of the inflated
        // layout.
        init();
        Intent i = getIntent();
        // A missing extra yields null, which the title view shows as empty text.
        getpos = i.getStringExtra("name");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new RatioBackClickListener());
        TextView title = findViewById(R.id.title);
        title.setText(getpos);
        clickListener();
    }

    private void init() {
        edt_value1 = findViewById(R.id.edt_value1);
        edt_value2 = findViewById(R.id.edt_value2);
        btn_calc = findViewById(R.id.btn_calc);
        btn_reset = findViewById(R.id.btn_reset);
        ratio = findViewById(R.id.tv_result);
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new RatioCalcClickListener());
        btn_reset.setOnClickListener(new RatioResetClickListener());
    }

    /**
     * Whole values are reduced by their GCD, e.g. 6 and 4 give "3:2" and 3 and 6 give "1:2";
     * otherwise the result is first/second rounded to the nearest whole number, e.g. 2.5 and 1 give "3:1". Empty
     * fields show the enter-value toast, and text Double.parseDouble rejects, such as ".", shows
     * the invalid-number toast.
     */
    public void ratioCalc() {
        try {
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                double first = Double.parseDouble(edt_value1.getText().toString());
                double second = Double.parseDouble(edt_value2.getText().toString());
                // These Integer locals act as flags: null means the value is not whole, 1 means it
                // is.
                Integer isfirst = null;

                Integer issecond = null;
                // Math.round returns a long, which is widened back to double for the comparison,
                // so 2.5 (rounding to 3) fails and 4.0 passes. Values outside the long range round
                // to Long.MAX_VALUE and so count as not whole.
                if (first == Math.round(first))
                    isfirst = 1;

                if (second == Math.round(second))
                    issecond = 1;

                double _gcd = 1;
                if (isfirst != null && issecond != null) {
                    // Worked: 6 and 4 go findGCD(6,4) to (4,2) to (2,0), returning 2. If both are
                    // 0 the gcd is 0, both quotients are NaN, and Math.round(NaN) is 0, giving
                    // "0:0".
                    _gcd = findGCD(first, second);
                }
                if (isfirst != null && issecond != null){
                    // With 0 and 5 the gcd is 5, giving "0:1". Dividing by the gcd leaves whole
                    // quotients, so rounding here only converts them to long for display.
                    ratio.setText(Math.round(first/_gcd) + ":" + Math.round(second/_gcd));
                }
                else{
                    // A second value of 0 makes the quotient Infinity, which Math.round turns into
                    // Long.MAX_VALUE.
                    ratio.setText(Math.round(first/second) + ":1");
                }

            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    // Function to find gcd of a and b
    private static double findGCD(double a, double b)
    {
        // Euclid's algorithm on doubles: each call swaps in the remainder until it reaches 0.
        // Java's % keeps the dividend's sign, so a negative input can yield a negative gcd.
        if (b == 0) {
            return a;
        }
        return findGCD(b, a % b);
    }

    /**
     * Passing null clears each view to empty text; the screen keeps no other calculation state.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        ratio.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class RatioBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class RatioCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ratioCalc();
            // Runs after ratioCalc whether it showed a result or a toast.
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class RatioResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }


}
