/*
 * Converts a length typed in one unit into thirteen units at once. The spinner listener stores the
 * chosen unit's index in position. The calculate listener parses the text, picks that unit's
 * metres-per-unit factor and passes it to equations, which turns the value into metres and then
 * into every unit, writing each result into its TextView. The selected unit's line is then
 * overwritten with the value as entered. Reset clears the input and all thirteen results, and the
 * back arrow calls onBackPressed.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

public class Length extends AppCompatActivity {
    Spinner spinner;
    EditText editText;
    /**
     * Index of the unit chosen in the spinner. UnitSelectedListener writes it and each calculate
     * click reads it. It starts at 0, the first entry, which the calculate chain treats as
     * kilometres.
     */
    int position;
    Button calculate, reset;
    /**
     * Both factor sets pivot on the metre. Each name ending in base holds metres per one of that
     * unit, and each ending in frombase holds that unit per metre, so a conversion is value times
     * base times frombase. meterbase is 1 and serves both roles. Example: feetbase 0.3048 times
     * feetfrombase 3.28084 is about 1.
     */
    double inchfrombase = 39.37007874015748, inchbase = 0.0254, centimeterbase = 0.01, cenfrombase = 100,
            meterbase = 1, furlongbase = 201.168, furlongfrombase = 0.0049709695379,
            feetfrombase = 3.2808398950131235, feetbase = 0.3048, milibase = 0.001, microfrombase = 1000000,
            micrometerbase = 0.000001, lightbase = 9.4607304725808E+15, nanobase = 0.000000001,
            kilometerbase = 1000, nanofrombase = 1000000000, nauticalbase = 1852,
            nauticalfrombase = 0.0005399568034557236, yardbase = 0.9144, yardfrombase = 1.0936132983377078,
            kilometerfrombase = 0.001, milesfromebase = 0.0006213711922373339, milesbase = 1609.344,
            milifrombase = 1000, lightfrombase = 1.0570008340246154E-16;
    /**
     * Last parsed input, set only after parseDouble succeeds.
     */
    Double enteredValue;
    TextView feet, inch, furlong, nauticalmile, yard, nanometer, micrometer, milimeter, kilometer, mile, centimeter, lightyear, meter, text;
    LinearLayout cal_layout, cal_layout1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 19 the window draws under the system bars and the navigation bar is
        // translucent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // setContentView must come before init, because findViewById only finds views in the
        // inflated demo_length layout.
        setContentView(R.layout.demo_length);
        init();
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.length);

        // Spinner entries come from the length_value array. Their order must match the position
        // checks in CalculateClickListener: 0 for kilometres up to 11 for furlongs, with any other
        // index treated as light years.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.length_value, R.layout.spinner_layout);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new UnitSelectedListener());

        // Both buttons work on the same views found in init, so reset can run at any time, even
        // before a calculation.
        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());
    }

    /**
     * Looks up each view by id once. It must run after setContentView, and the listeners set in
     * onCreate rely on these fields.
     */
    private void init() {
        spinner = (Spinner) findViewById(R.id.spinner1);
        editText = (EditText) findViewById(R.id.edittext);
        calculate = (Button) findViewById(R.id.calculate);
        reset = (Button) findViewById(R.id.btn_reset);
        kilometer = (TextView) findViewById(R.id.txt_kilometer);
        mile = (TextView) findViewById(R.id.txt_miles);
        meter = (TextView) findViewById(R.id.txt_meter);
        centimeter = (TextView) findViewById(R.id.txt_centimeter);
        milimeter = (TextView) findViewById(R.id.txt_milimeter);
        micrometer = (TextView) findViewById(R.id.txt_micrometer);
        nanometer = (TextView) findViewById(R.id.txt_nanometer);
        yard = (TextView) findViewById(R.id.txt_yard);
        feet = (TextView) findViewById(R.id.txt_feet);
        inch = (TextView) findViewById(R.id.txt_inch);
        nauticalmile = (TextView) findViewById(R.id.txt_nauticalmile);
        furlong = (TextView) findViewById(R.id.txt_furlong);
        lightyear = (TextView) findViewById(R.id.txt_lightyear);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
    }

    /**
     * Validates and converts the input. Empty text or a lone minus sign puts an error on the
     * field. Other text that parseDouble rejects, such as a lone dot, shows the invalid-number
     * toast instead.
     */
    class CalculateClickListener implements View.OnClickListener {
        public void onClick(View arg0) {
            Log.e("calsr", "" + position);
            try {
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!editText.getText().toString().equals("-")) {
                        // Accepts anything Double.parseDouble does, including exponent forms such
                        // as 1e3 and surrounding whitespace.
                        enteredValue = Double.parseDouble(editText.getText().toString());


                        // Each branch passes the selected unit's metres-per-unit factor to
                        // equations, then replaces that unit's rounded result with the raw entered
                        // value. Example: 2 at position 8 (feet) gives 0.6096 m and 60.96 cm, and
                        // the feet line shows 2.0, the Double's own text.
                        if (position == 0) {
                            equations(kilometerbase, enteredValue);
                            kilometer.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.kilometer)));
                        } else if (position == 1) {
                            equations(milesbase, enteredValue);
                            mile.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.mile)));
                        } else if (position == 2) {
                            equations(meterbase, enteredValue);
                            meter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.meter)));
                        } else if (position == 3) {
                            equations(centimeterbase, enteredValue);
                            centimeter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.centimeter)));
                        } else if (position == 4) {
                            equations(milibase, enteredValue);
                            milimeter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.milimeter)));
                        } else if (position == 5) {
                            equations(micrometerbase, enteredValue);
                            micrometer.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.micrometer)));
                        } else if (position == 6) {
                            equations(nanobase, enteredValue);
                            nanometer.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.nanometer)));
                        } else if (position == 7) {
                            equations(yardbase, enteredValue);
                            yard.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.yard)));
                        } else if (position == 8) {
                            equations(feetbase, enteredValue);
                            feet.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.feet)));
                        } else if (position == 9) {
                            equations(inchbase, enteredValue);
                            inch.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.inch)));
                        } else if (position == 10) {
                            equations(nauticalbase, enteredValue);
                            nauticalmile.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.nautical_mile)));
                        } else if (position == 11) {
                            equations(furlongbase, enteredValue);
                            furlong.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.furlong)));
                        } else {
                            equations(lightbase, enteredValue);
                            lightyear.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.light_year)));
                        }

                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                    } else {
                        // A lone minus sign passes the empty check but would fail parsing, so it
                        // gets the same enter-value error instead of the toast.
                        editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                    }
                } else {
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                }
            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            } catch (NumberFormatException e1) {
                e1.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

            }
            // Runs after the try on every path, so the keyboard is hidden even after a validation
            // error or a caught exception.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        }
    }

    /**
     * Converts parsedValue, given in a unit worth base metres, into all thirteen units. base times
     * parsedValue is the value in metres, and each result multiplies that by the unit's per-metre
     * factor before roundTwoDecimals trims it. Each line is the number in a black HTML font
     * followed by the unit's string resource. Example: base 1000 and 1.5 give 1500 m and about
     * 0.932 miles.
     */
    public void equations(double base, double parsedValue) {
        double kilometers, miles, meters, centimeters, milimeters, micrometers, nanometers,
                yards, feets, inchs, nauticalmiles, furlongs, lightyears, rawlightyears;
        kilometers = kilometerfrombase * base * parsedValue;
        kilometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(kilometers) + "</font> " + getApplicationContext().getResources().getString(R.string.kilometer)));
        miles = milesfromebase * base * parsedValue;
        mile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(miles) + "</font> " + getApplicationContext().getResources().getString(R.string.mile)));
        meters = meterbase * base * parsedValue;
        meter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(meters) + "</font> " + getApplicationContext().getResources().getString(R.string.meter)));
        centimeters = cenfrombase * base * parsedValue;
        centimeter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(centimeters) + "</font> " + getApplicationContext().getResources().getString(R.string.centimeter)));
        milimeters = milifrombase * base * parsedValue;
        milimeter.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(milimeters) + "</font> " + getApplicationContext().getResources().getString(R.string.milimeter)));
        micrometers = microfrombase * base * parsedValue;
        micrometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(micrometers) + "</font> " + getApplicationContext().getResources().getString(R.string.micrometer)));
        nanometers = nanofrombase * base * parsedValue;
        nanometer.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(nanometers) + "</font> " + getApplicationContext().getResources().getString(R.string.nanometer)));
        yards = yardfrombase * base * parsedValue;
        yard.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(yards) + "</font> " + getApplicationContext().getResources().getString(R.string.yard)));
        feets = feetfrombase * base * parsedValue;
        feet.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(feets) + "</font> " + getApplicationContext().getResources().getString(R.string.feet)));
        inchs = inchfrombase * base * parsedValue;
        inch.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(inchs) + "</font> " + getApplicationContext().getResources().getString(R.string.inch)));
        nauticalmiles = nauticalfrombase * base * parsedValue;
        nauticalmile.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(nauticalmiles) + "</font> " + getApplicationContext().getResources().getString(R.string.nautical_mile)));
        furlongs = furlongfrombase * base * parsedValue;
        furlong.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(furlongs) + "</font> " + getApplicationContext().getResources().getString(R.string.furlong)));
        // Light-year results are tiny for everyday input. 1 kilometre gives about 1.06E-13, which
        // the seven-digit pattern formats as 0, so the line shows 0.0.
        rawlightyears = lightfrombase * base * parsedValue;
        lightyears = roundTwoDecimals(rawlightyears);
        String lightYearName = getApplicationContext().getResources().getString(R.string.light_year);
        lightyear.setText(Html.fromHtml("<font color='#000000'>" + lightyears + "</font> " + lightYearName));
    }

    /**
     * Records the chosen index and tints the closed spinner's text with Constant.color, or with a
     * fixed colour when that value is 0.
     */
    class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {
            position = pos;
            // The cast needs the selected row view to be a TextView, so the spinner_layout row
            // must be one; otherwise a ClassCastException is thrown.
            if (Constant.color == 0) {
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else {
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing to do when the selection disappears
        }

    }

    /**
     * Clears the input field and each of the thirteen result lines. position, enteredValue and the
     * spinner choice stay as they were.
     */
    class ResetClickListener implements View.OnClickListener {
        public void onClick(View arg0) {


            editText.setText("");

            kilometer.setText("");
            mile.setText("");
            meter.setText("");
            centimeter.setText("");
            milimeter.setText("");
            micrometer.setText("");
            nanometer.setText("");
            yard.setText("");
            feet.setText("");
            inch.setText("");
            nauticalmile.setText("");
            furlong.setText("");
            lightyear.setText("");

        }
    }

    /**
     * Despite the name, the pattern ".#######" keeps up to seven fraction digits and drops
     * trailing zeros. Example: 1.23456789 becomes 1.2345679. The format uses Locale.US symbols, as
     * the text is parsed back with Double.valueOf, which only accepts '.' as the decimal separator.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        // Double.valueOf parses the formatted text back, so the caller gets the trimmed double.
        // Example: 60.96000000000001 formats to 60.96.
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Returns to the previous screen through the activity's normal back handling.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

}
