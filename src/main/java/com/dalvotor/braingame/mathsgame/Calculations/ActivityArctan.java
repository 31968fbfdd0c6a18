/*
 * Shows an arctangent calculator whose result unit is picked in a two-item spinner: "o" for
 * degrees and "rad" for radians. onCreate binds the views, sets the title from the "name" extra,
 * fills the spinner, writes the theory text and wires the listeners. arctan reads the field and
 * writes the angle to tv_result, with no range check because atan accepts every real number. The
 * first flag, shared by the spinner listener and resetData, decides whether a selection callback
 * clears the screen or recomputes with the new unit.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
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

public class ActivityArctan extends AppCompatActivity {

    String getPos;
    Spinner spinner;
    EditText edt_value;
    Button btn_calc, btn_reset;
    /**
     * Spinner items. arctan compares the selected item against these exact strings to pick the
     * unit.
     */
    String[] data = {"o", "rad"};
    TextView tv_theory;
    boolean first = true;
    TextView tv_result;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_arctan);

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
        tv_theory.setText("k = {...,-2,-1,0,1,2,...}\n\n" +
                "If the tangent of 45\u00b0 is 1:\n" +
                "tan(45\u00b0) = 1\n\n" +
                "Then the arctangent of 1 is 45\u00b0:\n" +
                "arctan(1) = tan-1(1) = 45\u00b0");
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
                arctan();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    class CalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            arctan();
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
            // Closes the screen without setting a result code.
            finish();
        }
    }

    public void arctan() {
        try {

            double rad;

            double value = 0.0;

            // An empty field counts as 0, which gives 0 in either unit.
            if (!TextUtils.isEmpty(edt_value.getText())) {
                value = Double.parseDouble(edt_value.getText().toString());
            }
                // No range test is needed: atan is defined for every input and returns a value
                // within [−π/2, π/2].
                if (spinner.getSelectedItem().equals("o")) {
                    // In degrees, for 1, atan becomes 0.78539816 after the eight-decimal cut,
                    // which converts to about 44.9999999 and Math.round prints 45.
                    rad = roundTwoDecimals(Math.atan(value));
                    Log.e("resource==", rad + "");
                    rad = Math.toDegrees(rad);
                    Log.e("res==", Math.round(rad) + "");
                    tv_result.setText(Math.round(rad) + "");
                } else if (spinner.getSelectedItem().equals("rad")) {
                    // Radians keep up to eight fraction digits, so 1 prints 0.78539816.
                    rad = Math.atan(value);
                    Log.e("res==", rad + "");
                    tv_result.setText(roundTwoDecimals(rad) + "");
                }


        } catch (NumberFormatException e) {
            // Reached when parseDouble rejects the field's text. The previous result stays on
            // screen.
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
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
