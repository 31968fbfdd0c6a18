/*
 * Runs a volume unit converter screen: the user types a number, picks its unit in a spinner and
 * taps calculate, and twenty TextViews then show that volume in every supported unit. onCreate
 * binds the views through init and wires the listener classes. The spinner listener stores the
 * chosen index in position, and the calculate listener checks the text and calls Solutions.
 * Solutions parses the text into enteredValue, maps position to a to-cubic-metre factor and passes
 * it to equations, which converts through cubic metres and fills every row. Solutions then
 * overwrites the source unit's row with the typed value, and reset clears the input and results
 * but keeps position.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Volume extends AppCompatActivity {

    EditText editText;
    Button calculate,reset;
    Spinner spinner1;
    /**
     * Result rows, one per unit; equations writes all twenty of them, and the reset listener
     * blanks the same twenty.
     */
    TextView Teaspoon,
            Tablespoon,
            cup,FluidUS,FluidUK,PintUS,PintUK,QuartUs,
            GallonUS,GallonUK,BarrelUS,BarrelUK,mililiter,liter,cubiccm,cubicmeter,cubicinch,cubicfoot,cubicyard,QuartUK,text;
    /**
     * Spinner index of the source unit, set by SpinnerSelectionListener; as an int field it starts
     * at 0, which Solutions treats as teaspoons.
     */
    int position;
    /**
     * Last parsed input, null until Solutions first parses a value; equations reads this field
     * directly for the cubic-metre row, so it must be set before equations runs.
     */
    Double enteredValue;
    LinearLayout cal_layout,cal_layout1;

    /**
     * Each unit has a base factor (one unit in cubic metres) and a frombase factor (one cubic
     * metre in that unit), and the two are reciprocals, e.g. libase 1e-3 and lifrombase 1000.
     * Solutions passes a base value as the source, and equations multiplies by the frombase values
     * for the targets. Mbase has no frombase partner because 1.0 serves both ways; ybase *
     * yfromnbase is about 1.0.
     */
    double
            tablebase =  1.47867647812e-5,
            tablefrombase =  67628.045403686,
            teabase =  4.9289215938e-6,
            teafrombase =  202884.136211058,
            cupbase =  2.365882365e-4,
            cupfrombase =  4226.7528377304,
            fluSbase =  2.95735295625e-5,
            fluSfrombase =  33814.022701842994,
            fluKbase =  2.84130625e-5,
            fluKfrombase =  35195.07972785405,
            pintUSbase =  4.73176473e-4,
            pintUssfrombase =  2113.376418865187,
            pintUkbase =  5.6826125e-4,
            pintUKfrombase =  1759.7539863927022,
            QUsfrombase =  1056.6882094325936,
            QUSbase =  9.46352946e-4,
            QUKfrombase =  879.8769931963511,
            QUKbase =  1.13652250e-3,
            GUSbase =  3.785411784e-3,
            GUSfrombase =  264.1720523581484,
            GUKbase =  4.54609e-3,
            GUKfrombase =  219.96924829908778,
            BUSbase =  1.19240471196e-1,
            BUSfrombase =  8.38641436057614,
            BUKbase =  1.63659240000e-1,
            BUKfrombase =  6.110256897196883,
            milbase =  1.0e-6,
            milfrombase =  1.0e6,
            libase =  1.0e-3,
            lifrombase =  1000.0,
            CMbase =  1.0e-6,
            CMfrombase =  1.0e6,
            Mbase =  1.0,
            Inbase =  1.6387064e-5,
            Infrombase =  61023.74409473228,
            fobase =  2.8316846592e-2,
            fofrombase =  35.31466672148859,
            ybase =  0.7645548692741148,
            yfromnbase =  1.3079506;


    @Override
    @SuppressLint({"ResourceType", "NewApi"})
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The AppCompat setup must run before setContentView so the layout inflates with the
        // activity's theme.
        super.onCreate(savedInstanceState);

        // Both flags need API 19; they let the layout extend under the system bars and make the
        // navigation bar translucent.
        if (Build.VERSION.SDK_INT >= 19)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        setContentView(R.layout.demo_volume);

        // Must follow setContentView, since findViewById only finds views once the layout is
        // inflated; every listener below uses the fields bound here.
        init();

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView) findViewById(R.id.title)).setText(R.string.volume);


        // The index-to-unit mapping in Solutions depends on the volume_value entries being in the
        // same order as its position branches (teaspoon first, cubic yard last).
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.volume_value, R.layout.spinner_layout);

        // The same row layout is used for the closed spinner and for its dropdown items.
        adapter.setDropDownViewResource(R.layout.spinner_layout);

        spinner1.setAdapter(adapter);


        spinner1.setOnItemSelectedListener(new SpinnerSelectionListener());
        calculate.setOnClickListener(new CalculateClickListener());
        reset.setOnClickListener(new ResetClickListener());

    }

    /**
     * Binds every widget field from demo_volume; any later access to these fields assumes this ran
     * first.
     */
    private void init() {

        spinner1 = (Spinner) findViewById(R.id.spinner1);
        editText = (EditText) findViewById(R.id.edittext);

        calculate = (Button) findViewById(R.id.calculate);
        reset = (Button) findViewById(R.id.btn_reset);

        Teaspoon = (TextView) findViewById(R.id.txt_teaspoon);
        Tablespoon = (TextView) findViewById(R.id.txt_tablespoon);
        cup = (TextView) findViewById(R.id.txt_cup);
        FluidUS = (TextView) findViewById(R.id.txt_fuildounceUS);
        FluidUK = (TextView) findViewById(R.id.txt_fluidounceUK);
        PintUS = (TextView) findViewById(R.id.txt_pintUS);
        PintUK = (TextView) findViewById(R.id.txt_pintUK);
        QuartUs = (TextView) findViewById(R.id.txt_quartUS);
        QuartUK = (TextView) findViewById(R.id.txt_quartsUK);
        GallonUS = (TextView) findViewById(R.id.txt_gallonUS);
        GallonUK = (TextView) findViewById(R.id.txt_gallonUK);
        BarrelUS = (TextView) findViewById(R.id.txt_barrelUS);
        BarrelUK = (TextView) findViewById(R.id.txt_barrelUK);
        mililiter = (TextView) findViewById(R.id.txt_milimeter);
        liter = (TextView) findViewById(R.id.txt_liter);
        cubiccm = (TextView) findViewById(R.id.txt_cubiccm);
        cubicmeter = (TextView) findViewById(R.id.txt_cubicmm);
        cubicinch = (TextView) findViewById(R.id.txt_cubicinch);
        cubicfoot = (TextView) findViewById(R.id.txt_cubicfoot);
        cubicyard = (TextView) findViewById(R.id.txt_cubicyard);
        text = (TextView) findViewById(R.id.text);


        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
    }



   class  BackClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            // Leaves the screen the same way the system back button does.
            onBackPressed();
        }
    }


    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Records the index for the next calculation only; nothing is recomputed until
            // calculate is tapped again.
            Volume.this.position = position;
            ((TextView) spinner1.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    class CalculateClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View view) {

            try {

                // A lone minus sign is rejected here along with empty text, because
                // Double.parseDouble cannot parse either one. Other unparsable text, such as ".",
                // still reaches Solutions, which reports it with a toast.
                if (!TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equals("-"))
                {

                    // Solutions catches its own parse and resource errors, so control always
                    // returns here to hide the keyboard.
                    Solutions();
                    InputMethodManager in = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    in.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                }

                else {

                    // Shows the error on the input field itself and leaves the result rows
                    // unchanged.
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));

                }
            }

            catch (Resources.NotFoundException ne)
            {
                ne.printStackTrace();

                // A missing string or other resource lookup in the branch above ends here with the
                // invalid-number toast.
                Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();

            }

            // Runs on every path, including empty input and caught errors, so the keyboard is
            // dismissed after any tap.
            InputMethodManager in = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        }
    }


    /**
     * Converts value, given in the unit whose factor is base, into every unit shown. value *
     * base gives cubic metres (Mbase is 1.0 and libase is 1e-3), and multiplying by a frombase
     * factor gives the target unit. For example, 2 litres gives 2 * 1e-3 = 0.002 m³, then 0.002 *
     * 202884.136 ≈ 405.77 teaspoons and 0.002 * 4226.75 ≈ 8.45 cups.
     */
    public  void equations(double base,double value)
    {
        // Each result is base * frombase * value, i.e. input to cubic metres and then to the
        // target unit. The cubic-metre result reads the enteredValue field instead of the value
        // parameter, which gives the same number only because Solutions passes that field in. The
        // cubic-yard result is rounded here and shown as is, while every other row is rounded when
        // its text is set.
        double tea_spoon = base * teafrombase * value,

                tablespoon = base * tablefrombase * value,
                cup1 = base * cupfrombase * value,

                fuild_ounceUS = base * fluSfrombase * value,
                fuild_ounceUK = base * fluKfrombase * value,
                pintUs  = base * pintUssfrombase * value,
                pintUk =base * pintUKfrombase * value,

                quartUS =base * QUsfrombase * value,
                quartUK = base * QUKfrombase * value,

                gallonUS =base * GUSfrombase * value,
                gallonUK = base * GUKfrombase * value,
                barrUS = base * BUSfrombase * value,
                barrUK =  base * BUKfrombase * value,
                mil = base * milfrombase * value,
                li = base * lifrombase * value,
                cubicCM = base * CMfrombase * value,
                cubicMeter = base * Mbase  * enteredValue,
                cubicInch = base * Infrombase * value,
                cubicFoot = base * fofrombase * value,
                cubicYard = roundTwoDecimals( base * yfromnbase  * value);

        // Every row is built the same way: the rounded number in a black font tag, then a space
        // and the unit's string resource, turned into styled text by Html.fromHtml. Numbers are
        // joined through Double.toString, so very large or small results appear in E notation,
        // e.g. 1.0E7.
        Teaspoon.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(tea_spoon)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.teaspoon)));
        Tablespoon.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(tablespoon)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.table_spoon)));
        cup.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(cup1)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cup)));
        FluidUS.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(fuild_ounceUS)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.fluid_ounce_us)));
        FluidUK.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(fuild_ounceUK)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.fluid_ounce_uk)));
        PintUS.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(pintUs)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.pint_us)));
        PintUK.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(pintUk)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.pint_uk)));
        QuartUs.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(quartUS)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.quart_us)));
        QuartUK.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(quartUK)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.quart_uk)));
        GallonUS.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(gallonUS)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.gallon_us)));
        GallonUK.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(gallonUK)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.gallon_uk)));
        BarrelUS.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(barrUS)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.barrel_us)));
        BarrelUK.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(barrUK)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.barrel_uk)));
        mililiter.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(mil)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.mililiter)));
        liter.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(li)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.liter)));
        cubiccm.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(cubicCM)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cubic_cm)));
        cubicmeter.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(cubicMeter)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cubic_meter)));
        cubicinch.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(cubicInch)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cubic_inch)));
        cubicfoot.setText(Html.fromHtml("<font color='#000000'>"+ roundTwoDecimals(cubicFoot)+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cubic_foot)));
        // cubicYard is already rounded, so it is joined into the text without a second
        // roundTwoDecimals call.
        cubicyard.setText(Html.fromHtml("<font color='#000000'>"+ cubicYard+"</font>"+" "+getApplicationContext().getResources().getString(R.string.cubic_yard)));

    }


    /**
     * Converts the current input from the unit at position into all units; it must run before
     * equations can be used, because it sets enteredValue.
     */
    public void Solutions() {

        try {
             // Parsing goes into the field, which equations also reads; a bad number throws here
             // before any row is changed.
             enteredValue = Double.parseDouble(editText.getText().toString());

                // Positions 0 to 18 each select one unit's base factor, and any other index falls
                // through to cubic yards. Every branch first fills all rows through equations,
                // then overwrites the source unit's row with the exact typed value. For example,
                // cups with input 1.123456789 would otherwise show the rounded 1.1234568.
                if (position == 0)
                {
                    equations(teabase,enteredValue);
                    // The typed value is shown through Double.toString, so an input of 2 appears
                    // as 2.0.
                    Teaspoon.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.teaspoon)));

                }
                else if (position == 1)
                {
                    equations(tablebase,enteredValue);
                    Tablespoon.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.table_spoon)));

                }

                else if (position == 2)
                {
                    equations(cupbase,enteredValue);
                    cup.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cup)));

                }

                else if (position == 3)
                {
                    equations(fluSbase,enteredValue);
                    FluidUS.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.fluid_ounce_us)));

                }

                else if (position == 4)
                {
                    equations(fluKbase,enteredValue);
                    FluidUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.fluid_ounce_uk)));

                }

                else if (position == 5)
                {
                    equations(pintUSbase,enteredValue);
                    PintUS.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+ getApplicationContext().getResources().getString(R.string.pint_us)));

                }

                else if (position == 6)
                {
                    equations(pintUkbase,enteredValue);
                    PintUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.pint_uk)));

                }
                else if (position == 7)
                {
                    equations(QUSbase,enteredValue);
                    QuartUs.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.quart_us)));

                }
                else if (position == 8)
                {
                    equations(QUKbase,enteredValue);
                    QuartUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.quart_uk)));

                }
                else if (position == 9)
                {
                    equations(GUSbase,enteredValue);
                    GallonUS.setText(Html.fromHtml("<font color='#000000'>" + enteredValue+ "</font>" +" "+getApplicationContext().getResources().getString(R.string.gallon_us)));

                }

                else if (position == 10)
                {
                    equations(GUKbase,enteredValue);
                    GallonUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.gallon_uk)));

                }
                else if (position == 11)
                {
                    equations(BUSbase,enteredValue);
                    BarrelUS.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.barrel_us)));

                }

                else if (position == 12)
                {
                    equations(BUKbase,enteredValue);
                    BarrelUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue+ "</font>" +" "+getApplicationContext().getResources().getString(R.string.barrel_uk)));

                }
                else if (position == 13)
                {
                    equations(milbase,enteredValue);
                    mililiter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.mililiter)));

                }
                else if (position == 14)
                {
                    equations(libase,enteredValue);
                    liter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.liter)));

                }
                else if (position == 15)
                {
                    equations(CMbase,enteredValue);
                    cubiccm.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cubic_cm)));

                }
                else if (position == 16)
                {
                    equations(Mbase,enteredValue);
                    cubicmeter.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cubic_meter)));

                }
                else if (position == 17)
                {
                    equations(Inbase,enteredValue);
                    cubicinch.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cubic_inch)));

                }
                else if (position == 18)
                {
                    equations(fobase,enteredValue);
                    cubicfoot.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cubic_foot)));

                }

                else
                {
                    // Reached for position 19 and for any index above it.
                    equations(ybase,enteredValue);
                    cubicyard.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font>" +" "+getApplicationContext().getResources().getString(R.string.cubic_yard)));

                }

        }
        catch (NumberFormatException ne)
        {
            // Unparsable input, such as "." or "1e", is reported with a toast and leaves the
            // previous results on screen.
            ne.printStackTrace();

            Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();

        }
        catch (Resources.NotFoundException ne)
        {
            // A missing resource stops the rest of the row updates with only a stack trace, so
            // some rows may already show new values while others keep old ones.
            ne.printStackTrace();

        }
    }

    class ResetClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {

            // Clears the input and all twenty result rows; position and enteredValue are kept, so
            // the next calculation uses the spinner's current unit.
            editText.setText("");
            Teaspoon.setText("");
            Tablespoon.setText("");
            cup.setText("");
            FluidUS.setText("");
            FluidUK.setText("");
            PintUS.setText("");
            PintUK.setText("");
            QuartUs.setText("");
            QuartUK.setText("");
            GallonUS.setText("");
            GallonUK.setText("");
            BarrelUS.setText("");
            BarrelUK.setText("");
            mililiter.setText("");
            liter.setText("");
            cubiccm.setText("");
            cubicmeter.setText("");
            cubicinch.setText("");
            cubicfoot.setText("");
            cubicyard.setText("");

        }
    }

   /**
    * Rounds to at most seven fraction digits by formatting and parsing back, using DecimalFormat's
    * default half-even rounding and dropping trailing zeros. For example, 405.76827242 becomes
    * 405.7682724, and 0.5 formats as ".5", which Double.valueOf reads as 0.5.
    */
   double roundTwoDecimals(double d)
    {
        // Locale-independent symbols so Double.valueOf can parse the formatted text
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        // The pattern has no required integer digit, so values below one format without a leading
        // zero; Double.valueOf accepts that form.
        return Double.valueOf(twoDForm.format(d));

    }
}
