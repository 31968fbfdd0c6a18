/*
 * Converts one area value typed by the user into nine units at once: square kilometer, meter,
 * centimeter and mile; hectare; square yard, foot and inch; and acre. Each result goes into its
 * own TextView. A spinner listener stores the source unit's index in position. The calculate
 * listener parses the input and branches on that index. Most branches convert through square
 * meters in equatons. The kilometer, centimeter and acre branches instead apply their own factor
 * chains inline. Reset clears the input and all nine outputs.
 */
package com.dalvotor.braingame.mathsgame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.app.utils.Constant;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Area extends AppCompatActivity {
    EditText editText;
    /**
     * Holds the last parsed input. It is only assigned after the empty-text and lone-minus checks
     * pass, so it stays null until the first successful calculation.
     */
    Double enteredValue;
    TextView kilometer, meter, centimeter, hecter, mile, yard, foot, inch, acer;
    Spinner spinner;
    Button calculate;
    Button reset;
    TextView text;
    LinearLayout cal_layout, cal_layout1;
    /**
     * Each "base" constant is the number of square meters in one unit, and each "frombase"
     * constant is the number of units in one square meter. The pairs are reciprocals, for example
     * hecterbase 10000 × hecterfrombase 0.0001 = 1.
     */
    double kilometrebase = 1E06, meterbase = 1.0, centimeterbase = 0.0001, kilometerfrombase = 1e-06, hecterbase = 10000.0,
            milebase = 2.589988110336E06, milefrombase = 3.8610215854244587e-07, yardbase = 0.83612736, yardfrombase = 1.1959900463010802, footbase = 0.09290304,
            footfrombase = 10.763910416709722, inchbase = 0.00064516, inchfrombase = 1550.0031000062, centifrombase = 10000.0, hecterfrombase = 0.0001,
            acerbase = 4046.8564224, acerfrombase = 0.0002471053814671653;
    /**
     * Lists the unit labels in the same order as the position branches in CalculateClickListener,
     * from index 0 (Sq kilometer) to index 8 (Acer).
     */
    String[] value = {"Sq kilometer", "Sq meter", "Sq centimeter", "hecter", "Sq Mile", "Sq yard", "Sq Foot", "Sq inch", "Acer"};
    /**
     * Index of the selected spinner item, written only by SpinnerItemSelectedListener. It starts
     * at Java's default 0, so the kilometer branch applies until a selection arrives.
     */
    int position;


    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and up, lets the layout extend under the system bars and makes the navigation
        // bar translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The layout must be inflated before init() runs, because init() looks up every view by
        // id. Without it, those lookups would find nothing.
        setContentView(R.layout.demo_area);
        // init() must run before the listeners are attached, because the listeners dereference the
        // fields it fills.
        init();
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        TextView textView = (TextView) findViewById(R.id.title);
        textView.setText(R.string.area);
        final ArrayAdapter<CharSequence> spinarr = ArrayAdapter.createFromResource(this, R.array.area_value, R.layout.spinner_layout);
        spinarr.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(spinarr);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());
    }

    /**
     * Caches every view the listeners read or write, so later code does not repeat findViewById.
     */
    private void init() {
        spinner = (Spinner) findViewById(R.id.spinner1);
        editText = (EditText) findViewById(R.id.edittext);
        calculate = (AppCompatButton) findViewById(R.id.calculate);
        reset = (Button) findViewById(R.id.btn_reset);
        kilometer = (TextView) findViewById(R.id.txt_kilometer);
        meter = (TextView) findViewById(R.id.txt_meter);
        centimeter = (TextView) findViewById(R.id.txt_centimeter);
        hecter = (TextView) findViewById(R.id.txt_hecter);
        mile = (TextView) findViewById(R.id.txt_mile);
        yard = (TextView) findViewById(R.id.txt_yard);
        foot = (TextView) findViewById(R.id.txt_foot);
        inch = (TextView) findViewById(R.id.txt_inch);
        acer = (TextView) findViewById(R.id.txt_acer);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);

    }

    /**
     * Reads the input, picks a conversion by position and writes a formatted result into each of
     * the nine unit TextViews. The source unit's own TextView shows the value exactly as parsed,
     * without rounding.
     */
    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // Rejects empty input and a lone "-" before parsing. Other text that cannot be
                // parsed, such as ".", is left to the NumberFormatException handler.
                if (!(TextUtils.isEmpty(editText.getText())) && !(editText.getText().toString().equals("-"))) {
                    enteredValue = Double.parseDouble(editText.getText().toString());
                    // The source unit for each index is 0 km², 1 m², 2 cm², 3 hectare, 4 mi², 5
                    // yd², 6 ft² and 7 in², with any other index treated as acre.
                    if (position == 0) {
                        String kilo = String.valueOf(enteredValue);
                        kilometer.setText(Html.fromHtml("<font color='#000000'>" + kilo + "</font> Sq kilometer"));
                        double met = kilometrebase * enteredValue;
                        meter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(met) + "</font> Sq meter"));
                        // Converts through square meters and then to cm². For example, 2 km² × 1e6
                        // × 1e4 gives 2e10 cm².
                        double cent = kilometrebase * enteredValue * centifrombase;
                        centimeter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(cent) + "</font> Sq centimeter"));
                        // Dividing 1e6 by 1e4 gives 100 hectares per km², so 3 km² shows 300.
                        double hect = kilometrebase / hecterbase * enteredValue;
                        hecter.setText(Html.fromHtml("<font color='#000000'>" +
                                roundTwoDecimals(hect) + "</font> Hecter"));
                        double mi = milefrombase * kilometrebase * enteredValue;
                        mile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(mi) + "</font> Sq mile"));
                        double ya = yardfrombase * kilometrebase * enteredValue;
                        yard.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ya) + "</font> Sq yard"));
                        double fo = footfrombase * kilometrebase * enteredValue;
                        foot.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(fo) + "</font> Sq foot"));
                        double inc = inchfrombase * kilometrebase * enteredValue;
                        inch.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(inc) + "</font> Sq inch"));
                        double ace = acerfrombase * kilometrebase * enteredValue;
                        // Unlike the other outputs, the acre figure here is not passed through
                        // roundTwoDecimals, so it prints with full double precision.
                        acer.setText(Html.fromHtml("<font color='#000000'>" + ace + "</font> Sq acer"));


                    } else if (position == 1) {
                        // equatons fills all nine outputs from the square-meter value. The next
                        // lines then overwrite the source unit's own field with the unrounded
                        // input. The same pattern repeats in branches 3 to 7.
                        equatons(meterbase, enteredValue);
                        String m = String.valueOf(enteredValue);
                        meter.setText(Html.fromHtml("<font color='#000000'>" + m + "</font> Sq meter"));
                    } else if (position == 2) {
                        // The factor is 1e-4 × 1e-6 = 1e-10 km² per cm². After rounding to seven
                        // fraction digits, inputs under about 500 cm² display as 0.
                        double kilo = centimeterbase * kilometerfrombase * enteredValue;
                        kilometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(kilo) + "</font> Sq kilometer"));
                        double me = meterbase * centimeterbase * enteredValue;
                        meter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(me) + "</font> Sq meter"));

                        String ce = String.valueOf(enteredValue);
                        centimeter.setText(Html.fromHtml("<font color='#000000'>" + ce + "</font> Sq centimeter"));
                        double hec = hecterfrombase * centimeterbase * enteredValue;
                        hecter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(hec) + "</font> Hecter"));
                        double mil = milefrombase * centimeterbase * enteredValue;
                        mile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(mil) + "</font> Sq mile"));

                        // Dividing ft² per m² by 10000 gives ft² per cm², about 0.00107639. This
                        // equals centimeterbase × footfrombase, the form the neighbouring lines
                        // use.
                        double fo = footfrombase / centifrombase * enteredValue;
                        foot.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(fo) + "</font> Sq foot"));
                        double ya = yardfrombase * centimeterbase * enteredValue;
                        yard.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ya) + "</font> Sq yard"));

                        double inc = inchfrombase * centimeterbase * enteredValue;
                        inch.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(inc) + "</font> Sq inch"));
                        double ac = acerfrombase * centimeterbase * enteredValue;
                        acer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ac) + "</font> Sq acer"));
                    } else if (position == 3) {
                        // For example, 2 hectares gives 2 × 10000 = 20000 m², which becomes 0.02
                        // km² and about 4.942 acres.
                        equatons(hecterbase, enteredValue);
                        String he = String.valueOf(enteredValue);
                        hecter.setText(Html.fromHtml("<font color='#000000'>" + he + "</font> Hecter"));
                    } else if (position == 4) {
                        equatons(milebase, enteredValue);
                        String mi = String.valueOf(enteredValue);
                        mile.setText(Html.fromHtml("<font color='#000000'>" + mi + "</font> Sq mile"));
                    } else if (position == 5) {
                        equatons(yardbase, enteredValue);
                        String ey = String.valueOf(enteredValue);
                        yard.setText(Html.fromHtml("<font color='#000000'>" + ey + "</font> Sq yard"));
                    } else if (position == 6) {
                        equatons(footbase, enteredValue);
                        String e = String.valueOf(enteredValue);
                        foot.setText(Html.fromHtml("<font color='#000000'>" + e + "</font> Sq foot"));
                    } else if (position == 7) {
                        equatons(inchbase, enteredValue);
                        String e = String.valueOf(enteredValue);
                        inch.setText(Html.fromHtml("<font color='#000000'>" + e + "</font> Sq inch"));
                    } else {
                        // Acre input is converted to square meters with acerbase and then scaled
                        // by each frombase factor.
                        double km = acerbase * kilometerfrombase * enteredValue;
                        kilometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(km) + "</font> Sq kilometer"));
                        double me = acerbase * meterbase * enteredValue;
                        meter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(me) + "</font> Sq meter"));
                        double ce = acerbase * centifrombase * enteredValue;
                        centimeter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ce) + "</font> Sq centimeter"));
                        double he = acerbase * hecterfrombase * enteredValue;
                        hecter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(he) + "</font> Hecter"));
                        // The mile result uses a fixed multiplier on the acre count directly,
                        // rather than going through acerbase and milefrombase like the other rows.
                        double mi = 0.0015625 * enteredValue;
                        mile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(mi) + "</font> Sq mile"));
                        double yd = acerbase * yardfrombase * enteredValue;
                        yard.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(yd) + "</font> Sq yard"));
                        double fo = acerbase * footfrombase * enteredValue;
                        foot.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(fo) + "</font> Sq foot"));
                        double ii = acerbase * inchfrombase * enteredValue;
                        inch.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ii) + "</font> Sq inch"));
                        String a = String.valueOf(enteredValue);
                        acer.setText(Html.fromHtml("<font color='#000000'>" + a + "</font> Sq acer"));
                    }
                    // Logging and keyboard hiding happen here on success and again after the try
                    // block. The second pass also covers the error paths.
                    Log.e("calsr", position + "");
                    Log.e("string", "" + (position == 1 ? null : view));
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } else {
                    // The error is shown on the field itself, and no outputs are changed. Results
                    // from the previous calculation stay visible.
                    editText.setError(getResources().getString(R.string.enter_value));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().
                        getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            }
            Log.e("calsr", position + "");
            Log.e("string", "" + (position == 1 ? null : view));
            // Runs on every path out of the try, including validation failures, so the soft
            // keyboard is always dismissed after a tap.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * unitlength is the number of square meters in one source unit. Multiplying it by value gives
     * square meters, which each "frombase" factor then scales into one output unit. This method
     * overwrites all nine TextViews, including the source unit's own field.
     */
    public void equatons(double unitlength, double value) {
        // For example, 5 m² gives 1e-06 × 1 × 5 = 5e-06 km², which shows as 0.000005.
        double kilo = kilometerfrombase * unitlength * value;
        kilometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(kilo) + "</font> Sq kilometer"));
        double me = meterbase * unitlength * value;
        meter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(me) + "</font> Sq meter"));
        double cent = centifrombase * unitlength * value;
        centimeter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(cent) + "</font> Sq centimeter"));
        double hec = hecterfrombase * unitlength * value;
        hecter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(hec) + "</font> Hecter"));
        double mil = milefrombase * unitlength * value;
        mile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(mil) + "</font> Sq mile"));
        double yar = yardfrombase * unitlength * value;
        yard.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(yar) + "</font> Sq yard"));
        double fo = footfrombase * unitlength * value;
        foot.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(fo) + "</font> Sq foot"));
        double inc = inchfrombase * unitlength * value;
        inch.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(inc) + "</font> Sq inch"));
        double ac = unitlength * acerfrombase * value;
        acer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(ac) + "</font> Sq acer"));
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only records the index; no recalculation happens until calculate is pressed. A
            // changed unit therefore leaves stale results on screen.
            Area.this.position = position;
            // A Constant.color of 0 is treated as "no custom color", and a fixed colour is used
            // instead. The cast relies on the spinner_layout item view being a TextView.
            if (Constant.color == 0) {
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else {
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
            }
        }

        /**
         * Nothing is reset here, so position keeps its last value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Despite the name, the pattern keeps up to seven fraction digits and drops trailing zeros.
     * For example, 0.123456789 becomes 0.1234568.
     */
    double roundTwoDecimals(double d) {
        // Locale.US forces '.' as the decimal separator, so Double.valueOf can parse the formatted
        // text on any device locale. The pattern has no grouping, so large values contain no
        // separators.
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        // Returns a double, so string concatenation later prints it with Double.toString. Very
        // large or very small magnitudes may therefore appear in exponent form.
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Clears the input and all nine result fields. position and enteredValue keep their values, so
     * the selected unit survives a reset.
     */
    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // An empty input makes the next calculate press fail the empty check and show the
            // field error.
            editText.setText("");
            kilometer.setText("");
            meter.setText("");
            centimeter.setText("");
            hecter.setText("");
            mile.setText("");
            yard.setText("");
            foot.setText("");
            inch.setText("");
            acer.setText("");
        }
    }
}
