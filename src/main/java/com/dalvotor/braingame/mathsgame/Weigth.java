/*
 * Converts a mass typed into one field, from the unit chosen in a spinner, into ten mass units at
 * once. The spinner listener stores the chosen index in position. The calculate listener parses
 * the input, picks that unit's kilograms-per-unit factor and passes it to equations, which goes
 * through kilograms and fills every result field with values from roundTwoDecimals. The chosen
 * unit's own field is then rewritten with the raw input. Reset clears the input and all ten fields
 * but leaves position as it was.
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

public class Weigth extends AppCompatActivity{

    Spinner spinner;
    EditText editText;
    /**
     * There is one result field per unit; equations writes all of them on every calculation and
     * reset empties them.
     */
    TextView kilogram,pound,gram,ounce,miligram,stone,grain,tonmetric,tonUS,tonUK;
    Button calculate,reset;
    /**
     * Holds the last input, set only after a successful parse; as a Double appended to text it
     * prints in double form, so an input of 10 shows as 10.0.
     */
    Double enteredValue;
    /**
     * Spinner index of the source unit, 0 until a selection event arrives. The calculate listener
     * maps 0 to 9 onto the fields kilogram, pound, gram, miligram, ounce, grain, stone, tonmetric,
     * tonUS and tonUK in that order, so the spinner array entries must keep the same order.
     */
    int position;
    TextView text;
    LinearLayout cal_layout,cal_layout1;


    /**
     * Kilograms in one of each unit, passed as the base argument of equations; one pound is
     * 0.45359237 kg, so 10 pounds becomes 4.5359237 kg.
     */
    double kilofrombase=1,grambase=.001,milibase=.000001,oubase=0.028349523125,grainbase=0.00006479891,stonebase=6.35029318,tonmebase=1000,tonUSbase=907.18474,tonUKbase=1016.0469088,poundbase=.45359237;
    /**
     * Units per kilogram, each the reciprocal of its partner above (0.45359237 ×
     * 2.2046226218487757 ≈ 1); equations multiplies a kilogram amount by these.
     */
    double kilobase=1,gramfrombase=1000,milifrombase=1000000,oufrombase=35.27396194958041,grainfrombase=15432.35835294143,stonefrombase=0.15747304441777,tonmefrombase=0.001,
            TonUSfrombase=0.001102311310924388,
            tonUKfrombase=0.0009842065276110606,
            poundfrombase=2.2046226218487757;



    /**
     * setContentView has to come before init, because init looks up its views in that layout.
     */
    @SuppressLint({"ResourceType", "NewApi"})
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 19 on, the layout may extend under the system bars and the navigation bar is
        // translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.demo_weight);
        init();
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new WeightBackListener());
        ((TextView)findViewById(R.id.title)).setText(R.string.weight);

        // The entries come from the string array resource, with one item layout for both the
        // closed and the dropdown views. The unit listener casts the selected view to TextView, so
        // that layout's root must be a TextView.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this,R.array.weigth_value,R.layout.spinner_layout);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new WeightUnitSelectedListener());
        calculate.setOnClickListener(new WeightCalculateListener());
        reset.setOnClickListener(new WeightResetListener());

    }

    /**
     * Caches the views the listeners read and write; findViewById returns null for any id missing
     * from demo_weight.
     */
    private void init() {
        spinner = (Spinner)findViewById(R.id.spinner);
        editText = (EditText)findViewById(R.id.edittext);
        calculate = (Button)findViewById(R.id.calculate);
        reset = (Button)findViewById(R.id.btn_reset);
        kilogram = (TextView)findViewById(R.id.txt_kilogram);
        pound = (TextView)findViewById(R.id.txt_pound);
        gram = (TextView)findViewById(R.id.txt_gram);
        miligram = (TextView)findViewById(R.id.txt_miligram);
        ounce = (TextView)findViewById(R.id.txt_ounce);
        grain = (TextView)findViewById(R.id.txt_grain);
        stone = (TextView)findViewById(R.id.txt_stone);
        tonmetric = (TextView)findViewById(R.id.txt_tonmetric);
        tonUS = (TextView)findViewById(R.id.txt_tonUS);
        tonUK = (TextView)findViewById(R.id.txt_tonUK);
        text = (TextView) findViewById(R.id.text);
       cal_layout = (LinearLayout) findViewById(R.id.lin1);
       cal_layout1 = (LinearLayout) findViewById(R.id.lin2);



    }

    /**
     * Converts from units of one kind into every unit. It turns the input into kilograms (base ×
     * amount), then scales by each unit's per-kilogram factor. For 10 pounds, kilograms = 1 ×
     * 0.45359237 × 10 = 4.5359237 and grams = 4535.9237. All ten result fields are overwritten on
     * each call.
     */
    public void equations(double base, double amount)
    {
        // kilofrombase is 1, so this is the amount in kilograms. With position 0 the base is
        // kilobase, also 1, and the kilogram field gets the entered amount itself.
        double value =kilofrombase*base*amount;
        // The number is wrapped in black font markup and followed by the unit name string, and
        // Html.fromHtml turns this into styled text. Each of the other nine fields repeats the
        // pattern.
        kilogram.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.kilogram)));

         value =poundfrombase*base*amount;
        pound.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value)  + "</font> " + getApplicationContext().getResources().getString(R.string.pound)));

         value =gramfrombase*base*amount;
        gram.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value)  + "</font> " + getApplicationContext().getResources().getString(R.string.gram)));

         value =milifrombase*base*amount;
        miligram.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.miligram)));

         value =oufrombase*base*amount;
        ounce.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.ounce)));

         value =grainfrombase*base*amount;
        grain.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.grain)));

         value =stonefrombase*base*amount;
        stone.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value)  + "</font> " + getApplicationContext().getResources().getString(R.string.stone)));

         value =tonmefrombase*base*amount;
        tonmetric.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.ton_metric)));

         value =TonUSfrombase*base*amount;
        tonUS.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.ton_us_shot)));

         value =tonUKfrombase*base*amount;
        tonUK.setText(Html.fromHtml("<font color='#000000'>" + roundTwoDecimals(value) + "</font> " + getApplicationContext().getResources().getString(R.string.ton_uk_long)));




    }

    /**
     * Keeps up to seven fraction digits: the pattern has seven optional places and no required
     * integer digit, with half-even rounding by default. US symbols give a dot separator, which
     * Double.valueOf needs to parse the text back; 4.53592370 becomes 4.5359237. An infinite
     * product formats as the infinity sign, which Double.valueOf rejects with
     * NumberFormatException.
     */
    double roundTwoDecimals( double d)
    {
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    class   WeightCalculateListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            try {
                // A blank field or a lone minus sign gets an inline error, and no conversion runs.
                if(TextUtils.isEmpty(editText.getText().toString()) || editText.getText().toString().equals("-")){
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                }else{
                    // Text that does not parse, such as "." or "1-", throws NumberFormatException.
                    // The catch below then shows the invalid-number toast, and no field changes.
                    enteredValue = Double.parseDouble(editText.getText().toString());

                    // The index picks the source unit's kilograms-per-unit factor; an index above
                    // 9 matches no branch, so nothing is written.
                    if (position == 0) {
                        equations(kilobase, enteredValue);
                        // equations has already filled every field, and this replaces the source
                        // unit's field with the parsed input, unrounded. Any round-trip error in
                        // that unit is therefore never shown.
                        kilogram.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.kilogram)));

                    } else if (position == 1) {
                        equations(poundbase, enteredValue);
                        pound.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.pound)));
                    } else if (position == 2) {
                        equations(grambase, enteredValue);
                        gram.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.gram)));
                    }

                    else if (position == 3) {
                        equations(milibase, enteredValue);
                        miligram.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.miligram)));

                    }

                    else if (position == 4) {
                        equations(oubase, enteredValue);
                        ounce.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.ounce)));


                    }

                    else if (position == 5) {
                        equations(grainbase, enteredValue);
                        grain.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.grain)));


                    }

                    else if (position == 6) {
                        equations(stonebase, enteredValue);
                        stone.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.stone)));


                    }

                    else if (position == 7) {
                        equations(tonmebase, enteredValue);
                        tonmetric.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.ton_metric)));


                    }

                    else if (position == 8) {
                        equations(tonUSbase, enteredValue);
                        tonUS.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.ton_us_shot)));


                    }

                    else if (position == 9) {
                        equations(tonUKbase, enteredValue);
                        tonUK.setText(Html.fromHtml("<font color='#000000'>" + enteredValue + "</font> " + getApplicationContext().getResources().getString(R.string.ton_uk_long)));


                    }
                    // The keyboard is hidden here and again after the try, so it also closes when
                    // parsing fails.
                    InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            }
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    class WeightBackListener implements  View.OnClickListener{

        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    class WeightUnitSelectedListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
           // This only stores the index; the results stay as they are until calculate is pressed
           // again.
           position = i;
            // The selected item's text takes the color in Constant.color, or #FF5340 when that
            // value is 0.
            if (Constant.color == 0)
                ((TextView)spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            else
            ((TextView)spinner.getSelectedView()).setTextColor(Constant.color);

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * position and the spinner selection are left unchanged, so the next calculation uses the same
     * source unit.
     */
    class WeightResetListener implements  View.OnClickListener{

        @Override
        public void onClick(View view) {
            editText.setText("");
            kilogram.setText("");
            pound.setText("");
            gram.setText("");
            miligram.setText("");
            ounce.setText("");
            grain.setText("");
            stone.setText("");
            tonmetric.setText("");
            tonUS.setText("");
            tonUK.setText("");

        }
    }
}
