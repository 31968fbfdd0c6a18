/*
 * Converts one time span typed by the user into nine units at once, from years down to
 * nanoseconds. The spinner listener stores the input unit's index in position. The calculate
 * listener maps that index to the unit's length in seconds and passes it with the parsed value to
 * equations. equations fills every result view from value*base seconds. The calculate listener
 * then overwrites the input unit's own view with the unrounded typed value. Reset blanks the input
 * and all nine results.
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
import android.text.Html;
import android.text.TextUtils;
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

public class Time extends AppCompatActivity {
   TextView text,Year,Month,Week,Day,Hour,Minute,Second,Milisecond,Nanosecond;
    LinearLayout cal_layout,cal_layout1;
    Button calculate,reset;
    EditText editText;
    Double value;
    int position;
    Spinner spinner;
    /**
     * Fields come in pairs. Each ...base field is the unit's length in seconds, used to turn the
     * input into seconds. Each ...frombase field is how many of that unit make one second, roughly
     * the reciprocal of its base. A year here is 365 days: 365*86400 = 31536000.
     */
    double yearbase=31536000;
    double yearfrombase=0.000000031709791983764586;
    /**
     * 2628000 seconds is the 365-day year divided by 12, about 30.42 days, so a month is an
     * average length.
     */
    double monthbase=2628000;
    double monthfrombase=0.0000003805175;
    double weekbase=604800;
    double weekfrombase=0.0000016534391534391534391534391534391534391534391534;
    double daybase=86400;
    double dayfrombase=0.00001157407407407407407407407407407407407407407407407;
    double hourbase=3600;
    double hourfrombase=0.0002777777777777778;
    double minutebase=60;
    double minutefrombase=0.016666666666666666666666666666666666666666666666666666667;
    /**
     * One millisecond is 0.001 s, and one second holds 1000 ms and 1000000000 ns. No nanosecond
     * base field exists, so the calculate listener derives that base from nafrombase.
     */
    double sebase=1;
    double milibase=0.001;
    double milifrombase=1000;
    double nafrombase=1000000000;
    double sefrombase=1;
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lay out behind the system bars with a translucent navigation bar
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.demo_time);
        // Must follow setContentView, because the lookups in init search the inflated layout.
        init();
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView)findViewById(R.id.title)).setText(R.string.time);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.time_value, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());
    }
    private void init(){
        spinner=(Spinner)findViewById(R.id.spinner);
        editText=(EditText)findViewById(R.id.edittext);
        calculate=(Button)findViewById(R.id.calculate);
        reset=(Button)findViewById(R.id.btn_reset);

        Year =(TextView)findViewById(R.id.txt_year);
        Month=(TextView)findViewById(R.id.txt_month);
        Week=(TextView)findViewById(R.id.txt_week);
        Day=(TextView)findViewById(R.id.txt_day);
        Hour=(TextView)findViewById(R.id.txt_hour);
        Minute=(TextView)findViewById(R.id.txt_minute);
        Second=(TextView)findViewById(R.id.txt_second);
        Milisecond=(TextView)findViewById(R.id.txt_milisecond);
        Nanosecond=(TextView)findViewById(R.id.txt_nanosecond);
        text=(TextView)findViewById(R.id.text);
        cal_layout=(LinearLayout)findViewById(R.id.lin1);
        cal_layout1=(LinearLayout)findViewById(R.id.lin2);
    }
    /**
     * Clears the input and all nine result views. The spinner selection, and so position, stays as
     * it was.
     */
    class ResetClickListener implements View.OnClickListener  {
        @Override
        public void onClick(View v) {
            editText.setText("");
            Year.setText("");
            Month.setText("");
            Week.setText("");
            Day.setText("");
            Hour.setText("");
            Minute.setText("");
            Second.setText("");
            Milisecond.setText("");
            Nanosecond.setText("");
        }
    }
    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            try {
                // Empty text and a lone minus sign get an inline error rather than reaching
                // parseDouble and its toast.
                if (!TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equals("-")) {
                    value=Double.parseDouble(editText.getText().toString());
                    // Index to unit: 0 year, 1 month, 2 week, 3 day, 4 hour, 5 minute, 6 second, 7
                    // millisecond, and any other index nanosecond. Each branch passes that unit's
                    // length in seconds.
                    if (position==0){
                        equations(yearbase,value);
                        // Runs after equations, so the input unit shows the typed value exactly
                        // rather than the rounded round trip through base and frombase. Reversing
                        // the two calls would leave the computed value.
                        Year.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.year)));

                    }
                    else if (position==1){
                        equations(monthbase,value);
                        Month.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.month)));
                    }
                    else if (position==2){
                        equations(weekbase,value);
                        Week.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.week)));
                    }
                    else if (position==3){
                        equations(daybase,value);
                        Day.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.day)));
                    }
                    else if (position==4){
                        equations(hourbase,value);
                        Hour.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.hour)));
                    }
                    else if (position==5){
                        equations(minutebase,value);
                        Minute.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.minutes)));
                    }
                    else if (position==6){
                        equations(sebase,value);
                        Second.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.seconds)));
                    }
                    else if (position==7){
                        equations(milibase,value);
                        Milisecond.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.mili_sec)));
                    }
                    else {
                        // One nanosecond is 1/nafrombase seconds
                        equations(1 / nafrombase,value);
                        Nanosecond.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.nano_sec)));
                    }

                        // Hides the keyboard after a successful conversion. The same call after
                        // the try runs on every path, errors included.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(),0);

                }
                else {
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                }
            }
            catch (Resources.NotFoundException e) {
                // Reached if a string resource is missing. Views filled before the failure keep
                // their new text, and the rest keep their earlier results.
                e.printStackTrace();
            }
            catch (NumberFormatException e) {
                // Catches text the guard lets through but parseDouble refuses, such as "." or
                // "1e". It also catches the overflow case described in equations.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();
            }
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);


        }
    }
    /**
     * Converts value units of base seconds into every unit, computing each result as
     * frombase*base*value. Example: 2 hours gives base 3600, so 7200 seconds. Minutes are
     * 0.0166...*7200 = 120.0, days 7200/86400 rounds to 0.0833333, years 7200*0.0000000317...
     * rounds to 0.0002283, and nanoseconds are 7.2E12. Zero yields all zeros, and a negative input
     * yields all negatives.
     */
    public void equations(double base,double value){
        double year;
        // yearfrombase*yearbase is about 1, so a year input returns about the same number of
        // years.
        year=yearfrombase*base*value;
        Year.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(year)+ "</font> "+getApplicationContext().getResources().getString(R.string.year)));

        double month;
        // The factor is a shortened reciprocal of 2628000. One year gives 0.0000003805175*31536000
        // = 11.99999988, which shows as 11.9999999.
        month=monthfrombase*base*value;
        Month.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(month)+ "</font> "+getApplicationContext().getResources().getString(R.string.month)));

        double week;
        week=weekfrombase*base*value;
        Week.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(week)+ "</font> "+getApplicationContext().getResources().getString(R.string.week)));

        double day;
        day=dayfrombase*base*value;
        Day.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(day)+ "</font> "+getApplicationContext().getResources().getString(R.string.day)));

        double hour;
        hour=hourfrombase*base*value;
        Hour.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(hour)+ "</font> "+getApplicationContext().getResources().getString(R.string.hour)));

        double minute;
        minute=minutefrombase*base*value;
        Minute.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(minute)+ "</font> "+getApplicationContext().getResources().getString(R.string.minutes)));

        double Se;
        // sefrombase is 1, so this is the input's total in seconds, base*value.
        Se=sefrombase*base*value;
        Second.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(Se)+ "</font> "+getApplicationContext().getResources().getString(R.string.seconds)));

        double mili;
        mili=milifrombase*base*value;
        Milisecond.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(mili)+ "</font> "+getApplicationContext().getResources().getString(R.string.mili_sec)));

        double na;
        // If a product overflows to Infinity, DecimalFormat writes the infinity symbol and
        // Double.valueOf rejects it. The resulting NumberFormatException reaches the calculate
        // listener's toast, while views filled earlier keep their new values.
        na=nafrombase*base*value;
        Nanosecond.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(na)+ "</font> "+getApplicationContext().getResources().getString(R.string.nano_sec)));



    }
    /**
     * Stores the selected index and recolours the spinner's visible text. The cast requires
     * spinner_layout's root to be a TextView.
     */
    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The parameter hides the outer field, so the qualified name is needed.
            Time.this.position=position;
            // A Constant.color of 0 means no colour has been set, so a fixed fallback colour is
            // used.
            if(Constant.color==0) {
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            }
            else {
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Uses the inherited back handling, because this activity does not override onBackPressed.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
    /**
     * Keeps up to seven fraction digits with half-even rounding, so 0.00022831 becomes 0.0002283.
     * The US symbols keep the decimal point a dot so the parse back to a double succeeds.
     */
    double roundTwoDecimals(double d)
    {
        // Fixed symbols so that Double.valueOf can parse the formatted text in any locale
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
}
