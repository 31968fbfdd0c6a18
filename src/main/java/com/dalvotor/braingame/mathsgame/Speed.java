/*
 * Converts a speed typed in one of five units, chosen in a spinner, into km/h, mph, m/s, ft/s and
 * knots, and shows all five at once. The spinner listener records the chosen index in position,
 * and the Calculate listener reads it to pick the factor that turns the input into metres per
 * second. equations then scales that base value into each unit and writes each labelled result.
 * Finally the chosen unit's own field is overwritten with the exact number the user typed. Reset
 * clears the input and every result but leaves the spinner as it is.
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

public class Speed extends AppCompatActivity
{
    LinearLayout cal_layout,cal_layout1;
    /**
     * Each *base factor turns one unit into metres per second, and the matching *frombase factor
     * turns metres per second back into that unit; for example, 36 km/h times kilobase gives 10
     * m/s, and 10 m/s times kilofrombase gives 36 km/h again.
     */
    double kilobase=0.27777777777778,kilofrombase=3.6,fobase=0.3048,fofrombase=3.2808398950131,knbase=0.51444444444444,knfrombase=1.9438444924406,mebase=1.0,mefrombase=1.0,mibase=0.44704,milfrombase=2.2369362920544;
    Spinner spinner;
    EditText editText;
    Button calculate,reset;
    TextView kilometerhour,milehour,metersec,footsec,knot;
    /**
     * Holds the last number parsed by the Calculate listener; it is only assigned after the input
     * passes the empty and lone minus checks.
     */
    Double value;
    /**
     * Index of the selected spinner entry, written by SpinnerSelectedListener and read on
     * Calculate; it stays 0 until a selection arrives.
     */
    int position;
    TextView text;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // These window flags exist from API 19, so older devices keep the default window.
        if(Build.VERSION.SDK_INT>=19)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.demo_speed);
        // init has to run before the spinner and buttons are used below, because it is the only
        // place those fields get assigned.
        init();
        ImageView iv= (ImageView) findViewById(R.id.back);
        iv.setOnClickListener(new BackClickListener());

        TextView tv= (TextView) findViewById(R.id.title);
        tv.setText(R.string.speed);

        // Entries come from the speed_value array, and their order is what the position branches
        // in CalculateClickListener rely on.
        final ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(this,R.array.speed_value, R.layout.spinner_layout);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());

        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());
    }

    private void init()
    {
        spinner = (Spinner) findViewById(R.id.spinner);
        editText=(EditText)findViewById(R.id.edittext);
        calculate=(Button)findViewById(R.id.calculate);
        reset=(Button)findViewById(R.id.btn_reset);
        kilometerhour=(TextView)findViewById(R.id.txt_kilometer_hour);
        milehour=(TextView)findViewById(R.id.txt_mile_hour);
        metersec=(TextView)findViewById(R.id.txt_meter_second);
        footsec=(TextView)findViewById(R.id.txt_foot_second);
        knot=(TextView)findViewById(R.id.txt_knot);
        text=(TextView)findViewById(R.id.text);
        cal_layout=(LinearLayout)findViewById(R.id.lin1);
        cal_layout1=(LinearLayout)findViewById(R.id.lin2);

    }

    /**
     * Expects baseenter to be the factor for the input unit, so baseenter*value is the speed in
     * m/s, which each line then scales by a target unit's frombase factor.
     */
    public void equations(double baseenter, double value)
    {
        // Example: 10 mph gives 0.44704*10 = 4.4704 m/s, then 3.6*4.4704 = 16.09344 km/h.
        double ans1=kilofrombase*baseenter*value;
        double temp1=roundTwoDecimals(ans1);
        kilometerhour.setText(Html.fromHtml("<font color='#000000'>" + temp1 + "</font>" + " " + getApplicationContext().getResources().getString(R.string.kilo_hour)));
        double ans2=milfrombase*baseenter*value;
        double temp2=roundTwoDecimals(ans2);
        milehour.setText(Html.fromHtml("<font color='#000000'>" + temp2 + "</font>" + " " + getApplicationContext().getResources().getString(R.string.mili_hour)));
        double ans3=mefrombase*baseenter*value;
        double temp3=roundTwoDecimals(ans3);
        metersec.setText(Html.fromHtml("<font color='#000000'>" + temp3 + "</font>" + " " + getApplicationContext().getResources().getString(R.string.meter_sec)));
        double ans4=fofrombase*baseenter*value;
        double temp4=roundTwoDecimals(ans4);
        footsec.setText(Html.fromHtml("<font color='#000000'>" + temp4 + "</font>" + " " + getApplicationContext().getResources().getString(R.string.foot_sec)));
        // The factors are multiplied in a different order here, but the product is the same
        // m/s-to-knots conversion as the other lines.
        double ans5=baseenter*knfrombase*value;
        double temp5=roundTwoDecimals(ans5);
        knot.setText(Html.fromHtml("<font color='#000000'>" + temp5 + "</font>"+ " " +getApplicationContext().getResources().getString(R.string.knot)));
    }

    /**
     * Keeps at most seven fraction digits by formatting the number to text and parsing it back, so
     * values like 35.99999999 shown in the fields come out shorter.
     */
    double roundTwoDecimals(double value)
    {
        // US symbols force a '.' decimal separator, which Double.valueOf needs; a locale that uses
        // a comma would make the parse below throw.
        DecimalFormat decim=new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        double ans=Double.valueOf(decim.format(value));
        return  ans;
    }

    class BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            onBackPressed();
        }
    }

    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Writes the outer activity's field, because the position parameter here hides it.
            Speed.this.position=position;
            // A Constant.color of 0 is treated as no theme colour set, so a fixed orange-red is
            // used; otherwise the selected item takes the shared theme colour.
            if(Constant.color==0)
                ((TextView)spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            else
                ((TextView)spinner.getSelectedView()).setTextColor(Constant.color);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }

    class CalculateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            try
            {
                // A lone "-" would make parseDouble throw, so it is rejected here together with
                // empty input and shown as a field error rather than a toast.
                if(!TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equals("-"))
                {
                    // Other text that is not a number, such as ".", still throws here and ends in
                    // the NumberFormatException handler below.
                    value = Double.parseDouble( editText.getText().toString());
                    // position selects both the base factor and the field that echoes the input: 0
                    // is km/h, 1 mph, 2 m/s, 3 ft/s, and any other index is knots.
                    if (position == 0)
                    {
                        equations(kilobase, value);
                        // Replaces the computed km/h value with the raw input, so the source unit
                        // shows exactly what was typed instead of a round trip through m/s.
                        kilometerhour.setText(Html.fromHtml("<font color='#000000'>" + value + "</font>" + " " +  getApplicationContext().getResources().getString(R.string.kilo_hour)));
                    } else if (position == 1)
                    {
                        equations(mibase, value);
                        milehour.setText(Html.fromHtml("<font color='#000000'>" + value + "</font>" + " " + getApplicationContext().getResources().getString(R.string.mili_hour)));
                    } else if (position == 2) {
                        equations(mebase, value);
                        metersec.setText(Html.fromHtml("<font color='#000000'>" + value + "</font>" + " " + getApplicationContext().getResources().getString(R.string.meter_sec)));
                    } else if (position == 3) {
                        equations(fobase, value);
                        footsec.setText(Html.fromHtml("<font color='#000000'>" + value + "</font>" + " " + getApplicationContext().getResources().getString(R.string.foot_sec)));
                    } else {
                        equations(knbase, value);
                        knot.setText(Html.fromHtml("<font color='#000000'>" + value + "</font>" + " " + getApplicationContext().getResources().getString(R.string.knot)));
                    }
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                else {
                    // Empty or lone minus input leaves the previous results on screen untouched.
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                }

            }
            catch (Resources.NotFoundException e)
            {
                e.printStackTrace();
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
                // Invalid numbers show a short toast, and the result fields keep their earlier
                // values.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

            }
            // Runs after the try and its handlers on every path, so the keyboard also closes when
            // the input was rejected.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        }
    }

    class ResetClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view)
        {
            // Only the text is cleared; position and the spinner selection stay the same for the
            // next calculation.
            editText.setText("");
            kilometerhour.setText("");
            milehour.setText("");
            metersec.setText("");
            footsec.setText("");
            knot.setText("");
        }
    }
}
