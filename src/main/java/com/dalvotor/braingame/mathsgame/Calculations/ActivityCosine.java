/*
 * Computes cosine and inverse cosine in two independent panels. Each panel has an input field, a
 * unit spinner offering degrees ("o") or radians ("rad"), and calculate and reset buttons. The
 * forward path converts degrees to radians before Math.cos. The inverse path checks the [-1, 1]
 * domain and converts the Math.acos result to whole degrees when asked. Results pass through
 * roundTwoDecimals. Changing a unit recomputes that panel, unless its flag (first or firstin) is
 * set; then the selection event only resets the panel and clears the flag.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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

public class ActivityCosine extends AppCompatActivity {

    Button btn_calc, btn_reset,btn_calc_in, btn_reset_in;
    EditText edt_value,edt_value_in;
    Spinner spinner,spinner_in;
    /**
     * The calculations match the selected item against these exact strings. If no branch matches,
     * the result view keeps its old text.
     */
    String[] data = {"o", "rad"};
    TextView tv_result,tv_result_in;
    TextView tv_theory;
    String getPos;
    /**
     * Both start true, so the first selection event of each spinner, such as the one for its
     * initial item, resets rather than computes.
     */
    boolean  first = true,firstin = true;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_cosine);

        btn_calc = findViewById(R.id.btn_calc);
        btn_calc_in = findViewById(R.id.btn_calc_in);
        btn_reset = findViewById(R.id.btn_reset);
        btn_reset_in = findViewById(R.id.btn_reset_in);
        edt_value = findViewById(R.id.edt_value);
        edt_value_in = findViewById(R.id.edt_value_in);
        spinner = findViewById(R.id.spinner);
        spinner_in = findViewById(R.id.spinner_in);
        tv_result = findViewById(R.id.tv_result);
        tv_result_in = findViewById(R.id.tv_result_in);
        tv_theory = findViewById(R.id.tv_theory);
        getPos = getIntent().getStringExtra("name");
        ((ImageView) (findViewById(R.id.back))).setOnClickListener(new BackClickListener());
        ((TextView)(findViewById(R.id.title))).setText(getPos);
        // One raw ArrayAdapter over data backs both spinners, so they always offer the same units
        // in the same order.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, data);
        spinner.setAdapter(aa);
        spinner.setSelection(0);
        spinner_in.setAdapter(aa);
        spinner_in.setSelection(0);
        // The theory text shows a 3-4-5 triangle as a fixed worked example of adjacent over
        // hypotenuse.
        tv_theory.setText("b = 3\n" +
                "c = 5\n"+
                "cos α = b / c = 3 / 5 = 0.6\n");
        clickListener();
    }



    private void clickListener() {
        btn_calc_in.setOnClickListener(new InverseCalculateClickListener());
        btn_reset_in.setOnClickListener(new InverseResetClickListener());
        spinner_in.setOnItemSelectedListener(new InverseUnitSelectedListener());
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
        spinner.setOnItemSelectedListener(new UnitSelectedListener());
    }
    public void inverseCosine() {
        try {
            double value;
            // An empty field counts as 0. Degrees then gives 90, and radians gives 1.57079633.
            if (TextUtils.isEmpty(edt_value_in.getText())) {
                value = Double.parseDouble(String.valueOf(0));
            } else {
                value = Double.parseDouble(edt_value_in.getText().toString());
            }
            // Values outside [-1, 1] have no real arc cosine, so no_valid is shown instead. A
            // parsed "NaN" also fails both comparisons and lands here.
            if (value <= 1 && value >= -1) {
                if (spinner_in.getSelectedItem().equals("o")) {
                    // The radian angle is rounded to eight places, then converted and rounded to a
                    // whole degree. For example, 0.6 gives acos ≈ 0.92729522 rad, ≈ 53.13°, so 53
                    // is shown.
                    double resource = roundTwoDecimals(Math.acos(value));
                    Log.e("resource==", ""+resource);
                    double res = Math.toDegrees(resource);
                    Log.e("res==", ""+Math.round(res));
                    tv_result_in.setText("" + (Math.round(res)));
                } else if (spinner_in.getSelectedItem().equals("rad")) {
                    // In radians only the eight-place rounding applies. For example, -1 gives
                    // 3.14159265.
                    double res = Math.acos(value);
                    Log.e("res==", ""+res);
                    tv_result_in.setText("" + roundTwoDecimals(res));
                }
            } else {
                tv_result_in.setText(getResources().getString(R.string.no_valid));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();

        }
    }

    public void cosine() {
        try {
            double value;
            if (TextUtils.isEmpty(edt_value.getText())) {
                value = Double.parseDouble(String.valueOf(0));
            } else {
                value = Double.parseDouble(edt_value.getText().toString());
            }
            // Degrees go through Math.toRadians first. For example, 60 gives cos ≈
            // 0.5000000000000001, which the rounding turns into 0.5.
            if (spinner.getSelectedItem().equals("o")) {
                double resource = Math.cos(Math.toRadians(value));
                Log.e("res==", ""+roundTwoDecimals(resource));
                tv_result.setText("" + roundTwoDecimals(resource));
            } else if (spinner.getSelectedItem().equals("rad")) {
                double res = Math.cos(value);
                Log.e("res==", ""+res);
                tv_result.setText("" + roundTwoDecimals(res));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    double roundTwoDecimals(double d) {
        // Despite the name, the pattern keeps up to eight fraction digits and drops trailing
        // zeros, using DecimalFormat's default half-even rounding. Locale.US forces a '.'
        // separator, so Double.valueOf can parse the formatted text on any device locale.
        DecimalFormat twoDForm = new DecimalFormat(".########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
    /**
     * Puts the inverse spinner back on "o" and clears its input and result. If it was on another
     * unit, it also sets firstin to true, so the selection event of that change only clears.
     */
    public void resetDataIn() {

            firstin = spinner_in.getSelectedItemPosition() != 0;
            spinner_in.setSelection(0);
        edt_value_in.setText(null);
        tv_result_in.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value);
    }
    /**
     * Puts the forward spinner back on "o" and clears its input and result. If it was on another
     * unit, it also sets first to true, so the selection event of that change only clears.
     */
    public void resetData() {
        first = spinner.getSelectedItemPosition() != 0;
            spinner.setSelection(0);
        edt_value.setText(null);
        tv_result.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value);

    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class CalculateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            cosine();
            Constants.hideKeyboard(getApplicationContext(), edt_value);
        }
    }

    class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // While the flag is set, this event resets the forward panel to "o" and clears it.
            // Otherwise a unit change recomputes with the current input.
            if (first) {
                resetData();
                first = false;
            } else {
                cosine();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    class InverseResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetDataIn();
        }
    }

    class InverseCalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            inverseCosine();
            // The inverse result is computed first. The keyboard helper is then called with the
            // forward field edt_value as its anchor.
            Constants.hideKeyboard(getApplicationContext(), edt_value);
        }
    }
    class InverseUnitSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // While firstin is set, this event resets the inverse panel. Otherwise a unit change
            // recomputes the arc cosine.
            if (firstin) {
                resetDataIn();
                firstin = false;
            } else {
                inverseCosine();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // finish() closes this activity and returns to the one that launched it.
            finish();
        }
    }

}
