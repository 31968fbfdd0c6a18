/*
 * Shows an arccosine calculator whose result unit is picked in a two-item spinner: "o" for degrees
 * and "rad" for radians. onCreate binds the views, sets the title from the "name" extra, fills the
 * spinner, writes the theory text and wires the listeners. arccos reads the input, checks that it
 * lies in [−1, 1] and writes the angle to tv_result. The first flag, shared by the spinner
 * listener and resetData, decides whether a selection callback clears the screen or recomputes
 * with the new unit.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityArccos extends AppCompatActivity {

    String getPos;
    Spinner spinner;
    TextView tv_theory,tv_result;
    EditText edt_value;
    Button btn_calc, btn_reset;
    /**
     * Spinner items. arccos compares the selected item against these exact strings to pick the
     * unit.
     */
    String[] data = {"o", "rad"};
    boolean first = true;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_arccos);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value = (EditText) findViewById(R.id.edt_value);
        spinner = (Spinner) findViewById(R.id.spinner);
        tv_result = (TextView) findViewById(R.id. tv_result);
        tv_theory = (TextView) findViewById(R.id.tv_theory);

        getPos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        spinner.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, data));
        spinner.setSelection(0);
        tv_theory.setText("If the cosine of 60\u00b0 is 0.5:\n" +
                "cos(60\u00b0) = 0.5\n\n" +
                "Then the arccos of 0.5 is 60\u00b0:\n" +
                "arccos(0.5) = cos-1(0.5) = 60\u00b0");
        clickListener();
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
    }

    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            // The first callback after setup, or the one a reset fires, only clears; later ones
            // recompute with the newly chosen unit.
            if (first) {
                resetData();
                first = false;
            } else
                arccos();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class CalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            arccos();
            Constants.hideKeyboard(getApplicationContext(), edt_value);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }


    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Returns RESULT_OK to the caller before closing.
            setResult(RESULT_OK);
            finish();
        }
    }

    public void arccos() {
        try {

            double rad;
            double value = 0.0;

            // An empty field counts as 0, so calculating with no input shows 90 in degrees or
            // 1.57079633 in radians.
            if (!TextUtils.isEmpty(edt_value.getText())) {
                value = Double.parseDouble(edt_value.getText().toString());
            }

            // Outside [−1, 1] acos has no real value, so no_valid is shown instead. A NaN input
            // also fails this test.
            if (value <= 1 && value >= -1) {
                if (spinner.getSelectedItem().equals("o")) {
                    // In degrees, the radians are first cut to eight decimals, then converted,
                    // then rounded to a whole degree. For 0.5, acos becomes 1.04719755, which
                    // converts to about 59.9999999 and prints as 60.
                    rad = roundTwoDecimals(Math.acos(value));
                    Log.e("resource==", rad + "");
                    rad = Math.toDegrees(rad);
                    Log.e("res==", Math.round(rad) + "");
                    tv_result.setText(Math.round(rad) + "");
                } else if (spinner.getSelectedItem().equals("rad")) {
                    // Radians are shown with up to eight fraction digits, so 0.5 prints
                    // 1.04719755.
                    rad = Math.acos(value);
                    Log.e("res==", rad + "");
                    tv_result.setText(roundTwoDecimals(rad) + "");
                }
            } else {
                tv_result.setText(getResources().getString(R.string.no_valid));
            }

        } catch (NumberFormatException e) {
            // Reached when parseDouble rejects the field's text. The previous result stays on
            // screen.
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps up to eight fraction digits. Locale.US gives a dot separator, so Double.valueOf can
     * parse the text back in any device locale.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData() {
        // If item 0 is already selected, no callback fires, so first is set only when the spinner
        // leaves another unit; the callback of that change then only clears.
        first = spinner.getSelectedItemPosition() != 0;
        spinner.setSelection(0);
        edt_value.setText(null);
        tv_result.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value);
    }
}
