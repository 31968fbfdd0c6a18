/*
 * Converts an angle entered in one unit into ten units (radians, degrees, arc minutes, arc
 * seconds, octants, sextants, quadrants, revolutions, gons, mils) and shows each result in its own
 * text field. onCreate binds the views through init and then wires the spinner, calculate, reset
 * and back listeners. The spinner listener stores the chosen index in position, and the calculate
 * listener later reads it to pick the source unit's degrees-per-unit factor. The calculate
 * listener passes that factor to equations, which fills all ten fields, and then overwrites the
 * source unit's field with the value as parsed. Reset clears the input and all ten fields.
 */
package com.dalvotor.braingame.mathsgame;

import android.annotation.SuppressLint;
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

public class Angle extends AppCompatActivity {


    Button calculate, reset;
    TextView radian, degree, minutes, seconds, octant, sextant, quandrant, revolution, gon, mil, text;
    EditText editText;
    LinearLayout cal_layout, cal_layout1;
    Spinner spinner;
    /**
     * Each factor is degrees per one unit, so a conversion multiplies by the source factor and
     * divides by the target factor. For example, mil 0.05625 gives 360 / 0.05625 = 6400 mils per
     * revolution, and gon 0.9 gives 360 / 0.9 = 400 gons per revolution.
     */
    double degreevalue = 1, gonvalue = 0.9, milevalue = 0.05625, minutevalue = 1 / 60.0, octantvalue = 45,
            quandrantvalue = 90, radianvalue = 57.29578, revolutionvalue = 360, secondvalue = 1 / 3600.0, sextantvalue = 60;
    /**
     * Index of the spinner item last selected. The calculate listener reads 0 as radians through 8
     * as gons and any other value as mils; it holds 0 until the spinner reports a selection.
     */
    int position;
    /**
     * Last parsed input, kept as a field and set only when parsing succeeds.
     */
    Double enteredValue;

    @SuppressLint("ResourceType")
    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_NAVIGATION exists from API 19, so both flags are added only there, and
        // before setContentView so the layout is placed with them.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.demo_angel);

        // Must run before any listener is attached, because the listeners below are set on the
        // fields init assigns.
        init();

        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new BackClickListener());

        TextView txt = findViewById(R.id.title);
        txt.setText(R.string.angle);

        // Initializing an ArrayAdapter
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.angle_value,
                R.layout.spinner_layout);

        // dropdown layout style
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        // The order of entries in R.array.angle_value has to match the index-to-unit mapping in
        // CalculateClickListener.
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());

        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());

    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The back icon behaves the same as the system back button.
            onBackPressed();
        }
    }


    private void init() {

        spinner = (Spinner) findViewById(R.id.spinner);
        editText = (EditText) findViewById(R.id.edittext);

        calculate = (Button) findViewById(R.id.calculate);
        reset = (Button) findViewById(R.id.btn_reset);

        radian = (TextView) findViewById(R.id.txt_radian);
        degree = (TextView) findViewById(R.id.txt_degree);
        minutes = (TextView) findViewById(R.id.txt_minute);
        seconds = (TextView) findViewById(R.id.txt_second);
        octant = (TextView) findViewById(R.id.txt_octant);
        sextant = (TextView) findViewById(R.id.txt_sextant);
        quandrant = (TextView) findViewById(R.id.txt_quandrant);
        revolution = (TextView) findViewById(R.id.txt_revoluation);
        gon = (TextView) findViewById(R.id.txt_gon);
        mil = (TextView) findViewById(R.id.txt_mil);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);

    }

    /**
     * unitvalue is degrees per unit of the selected source unit and amount is the entered value.
     * Every result is unitvalue * amount / (degrees per target unit), written into all ten result
     * fields.
     */
    public void equations(double unitvalue, double amount) {

        // Tracing 90 entered as degrees (unitvalue 1): 90 / 57.29578 ≈ 1.5707963 radians and 90 /
        // 1 = 90 degrees.
        double radians = (amount / radianvalue) * unitvalue;
        String str = "<font color='#000000'>" + roundTwoDecimals(radians) + "</font>" + getResources().getString(R.string.radian);
        radian.setText(Html.fromHtml(str));


        double degrees = (amount / degreevalue) * unitvalue;
        String str2 = "<font color='#000000'>" + roundTwoDecimals(degrees) + "</font>" + getResources().getString(R.string.degree);
        degree.setText(Html.fromHtml(str2));

        // Dividing by minutevalue (1/60) multiplies by 60, so 90 degrees gives 5400 arc minutes;
        // seconds below likewise gives 90 × 3600 = 324000.
        double arcMinutes = (unitvalue / minutevalue) * amount;
        String str3 = "<font color='#000000'>" + roundTwoDecimals(arcMinutes) + "</font>" + getResources().getString(R.string.minutes);
        minutes.setText(Html.fromHtml(str3));


        double arcSeconds = (unitvalue / secondvalue) * amount;
        String str4 = "<font color='#000000'>" + roundTwoDecimals(arcSeconds) + "</font>" + getResources().getString(R.string.seconds);
        seconds.setText(Html.fromHtml(str4));


        // For 90 degrees this gives 2 octants, then 1.5 sextants, 1 quadrant, 0.25 revolutions and
        // 100 gons.
        double octants = (unitvalue / octantvalue) * amount;
        String str5 = "<font color='#000000'>" + roundTwoDecimals(octants) + "</font>" + getResources().getString(R.string.octant);
        octant.setText(Html.fromHtml(str5));


        double sextants = (unitvalue / sextantvalue) * amount;
        String str6 = "<font color='#000000'>" + roundTwoDecimals(sextants) + "</font>" + getResources().getString(R.string.sectant);
        sextant.setText(Html.fromHtml(str6));


        double quadrants = (unitvalue / quandrantvalue) * amount;
        String str7 = "<font color='#000000'>" + roundTwoDecimals(quadrants) + "</font>" + getResources().getString(R.string.quandrant);
        quandrant.setText(Html.fromHtml(str7));


        double revolutions = (unitvalue / revolutionvalue) * amount;
        String str8 = "<font color='#000000'>" + roundTwoDecimals(revolutions) + "</font>" + getResources().getString(R.string.revoluation);
        revolution.setText(Html.fromHtml(str8));


        double gons = (unitvalue / gonvalue) * amount;
        String str9 = "<font color='#000000'>" + roundTwoDecimals(gons) + "</font>" + getResources().getString(R.string.gon);
        gon.setText(Html.fromHtml(str9));

        // For 90 degrees, 90 / 0.05625 = 1600 mils.
        double mils = (unitvalue / milevalue) * amount;
        double roundedMils = roundTwoDecimals(mils);
        String str10 = getResources().getString(R.string.mil);
        mil.setText(Html.fromHtml("<font color='#000000'>" + roundedMils + "</font>" + str10));

    }

    /**
     * Keeps up to seven fraction digits and drops trailing zeros. Locale.US fixes '.' as the
     * separator, so Double.valueOf can read the formatted text whatever the device locale. With no
     * integer digit in the pattern, 0.5 is formatted as .5, which Double.valueOf still reads as
     * 0.5.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    //Reset Button Click Listener class :-
    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the input and the ten result fields are cleared; position and the spinner
            // selection stay as they were.
            editText.setText("");
            radian.setText("");
            degree.setText("");
            minutes.setText("");
            seconds.setText("");
            octant.setText("");
            sextant.setText("");
            quandrant.setText("");
            revolution.setText("");
            gon.setText("");
            mil.setText("");
        }

    }

    /*  Calculate Buttton Click Listener class :-  */

    class CalculateClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.e("calsr", position + "");

            try {
                // A lone minus sign is caught here before parsing. Other malformed text, such as a
                // single dot, reaches parseDouble and ends in the NumberFormatException catch.
                if (TextUtils.isEmpty(editText.getText().toString()) || editText.getText().toString().equals("-")) {
                    editText.setError(getResources().getString(R.string.enter_value));

                } else {

                    enteredValue = Double.parseDouble(editText.getText().toString());
                    // equations writes rounded values into all ten fields. Each branch then
                    // rewrites the source unit's field with enteredValue as parsed, so 90 entered
                    // in degrees shows 90.0 there.
                    if (position == 0) {
                        equations(radianvalue, enteredValue);
                        String st = "<font color='#000000'>" + enteredValue + "</font>" + getResources().getString(R.string.radian);
                        radian.setText(Html.fromHtml(st));
                    } else if (position == 1) {
                        equations(degreevalue, enteredValue);
                        String st1 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.degree);
                        degree.setText(Html.fromHtml(st1));
                    } else if (position == 2) {
                        equations(minutevalue, enteredValue);
                        String st2 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.minutes);
                        minutes.setText(Html.fromHtml(st2));
                    } else if (position == 3) {
                        equations(secondvalue, enteredValue);
                        String st3 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.seconds);
                        seconds.setText(Html.fromHtml(st3));
                    } else if (position == 4) {
                        equations(octantvalue, enteredValue);
                        String st4 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.octant);
                        octant.setText(Html.fromHtml(st4));
                    } else if (position == 5) {
                        equations(sextantvalue, enteredValue);
                        String st5 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.sectant);
                        sextant.setText(Html.fromHtml(st5));
                    } else if (position == 6) {
                        equations(quandrantvalue, enteredValue);
                        String st6 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.quandrant);
                        quandrant.setText(Html.fromHtml(st6));
                    } else if (position == 7) {
                        equations(revolutionvalue, enteredValue);
                        String st7 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.revoluation);
                        revolution.setText(Html.fromHtml(st7));
                    } else if (position == 8) {
                        equations(gonvalue, enteredValue);
                        String st8 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.gon);
                        gon.setText(Html.fromHtml(st8));
                    } else {
                        // Index 9 and any index above 8 land here, treating the input as mils.
                        equations(milevalue, enteredValue);
                        String st9 = "<font color='#000000'>" + (enteredValue) + "</font>" + getResources().getString(R.string.mil);
                        mil.setText(Html.fromHtml(st9));
                    }
                    // Hides the soft keyboard once the results are shown.
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // On unparsable input the result fields keep their previous contents, and only the
                // toast reports the problem.
                Toast.makeText(Angle.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            }

            // Also runs after the empty-input error and after either caught exception, so the
            // keyboard closes on those paths too.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }


    }

    /*  Spinner Item Selected Listner class:-  */

    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The parameter shadows the field, so Angle.this is needed to store the index on the
            // activity.
            Angle.this.position = position;
            // A Constant.color of 0 selects the fixed default colour; any other value is used as
            // the colour itself. The cast requires the selected item view from spinner_layout to
            // be a TextView.
            if (Constant.color == 0) {
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else {
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
