/*
 * Converts one temperature typed by the user between Celsius and Fahrenheit on a single screen.
 * The spinner listener stores the chosen input scale in the shared position field. The calculate
 * listener reads that field and the edit text, then writes the typed value to its own scale's view
 * and the converted value, trimmed by roundTwoDecimals, to the other view. Reset clears the input
 * and both results, and the back arrow leaves the screen.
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

public class Tempreture extends AppCompatActivity {
    TextView text;
    LinearLayout cal_layout, cal_layout1;
    Button calculate,reset;
    EditText editText;
    TextView Celcius,Fahrenheit;
    Double value;
    /**
     * Index of the selected spinner entry. It starts at 0, so the Celsius branch applies until the
     * listener stores another index.
     */
    int position;
    Spinner spinner;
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
        setContentView(R.layout.demo_tep);
        // Must follow setContentView, because every lookup in init searches the layout just
        // inflated and finds nothing before it.
        init();
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView)findViewById(R.id.title)).setText(R.string.temprature);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.tempreture_value, R.layout.spinner_layout);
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
        Celcius=(TextView)findViewById(R.id.txt_celsius);
        Fahrenheit=(TextView)findViewById(R.id.txt_fahrenheit);
        text=(TextView)findViewById(R.id.text);
        cal_layout=(LinearLayout)findViewById(R.id.lin1);
        cal_layout1=(LinearLayout)findViewById(R.id.lin2);
    }
    /**
     * Records the selection and recolours the spinner's visible text. The cast requires the root
     * view of spinner_layout to be a TextView.
     */
    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The parameter hides the outer field, so the qualified name is needed to store it.
            Tempreture.this.position=position;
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
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            onBackPressed();
        }
    }
    class ResetClickListener implements View.OnClickListener  {
        @Override
        public void onClick(View v) {
            editText.setText("");
            Celcius.setText("");
            Fahrenheit.setText("");


        }
    }
    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            try {
                // Rejects an empty field and a lone minus sign, which can sit in the field while a
                // negative number is typed. Both get an inline error instead of the parse-failure
                // toast.
                if (!TextUtils.isEmpty(editText.getText().toString()) && !editText.getText().toString().equals("-")) {
                    value=Double.parseDouble(editText.getText().toString());
                    double c,f;
                    // Position 0 reads the input as Celsius; every other position reads it as
                    // Fahrenheit.
                    if (position==0){
                        c=value;
                        // The input is echoed as Double.toString gives it, unrounded; for example,
                        // 100 shows as "100.0".
                        Celcius.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.celcius)));
                        // Example: 100 gives 100*9/5+32 = 212.0. Because c is a double, 9/5 is not
                        // cut to the integer 1.
                        f=((c*9/5)+32);
                        Fahrenheit.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(f)+ "</font> "+getApplicationContext().getResources().getString(R.string.ferenhit)));
                    }
                    else {
                        f=value;
                        Fahrenheit.setText(Html.fromHtml("<font color='#000000'>" +value+ "</font> "+getApplicationContext().getResources().getString(R.string.ferenhit)));
                        // The factor approximates 5/9. Example: 98.6 gives 66.6*0.5555555556 =
                        // 37.0000000..., which roundTwoDecimals turns into 37.0.
                        c=((f-32)*0.5555555556);
                        Celcius.setText(Html.fromHtml("<font color='#000000'>" +roundTwoDecimals(c)+ "</font> "+getApplicationContext().getResources().getString(R.string.celcius)));
                    }
                    InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
                }
                else {
                    editText.setError(getApplicationContext().getResources().getString(R.string.enter_value));
                }
            }
            catch (Resources.NotFoundException e) {
                // Reached if a string resource is missing. A view already set before the failure
                // keeps its new text.
                e.printStackTrace();
            }
            catch (NumberFormatException e) {
                // Catches text that passes the emptiness check but that parseDouble refuses, such
                // as "." or "1e".
                e.printStackTrace();
                Toast.makeText(getApplicationContext(),getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();
            }
            // Runs on every path, so the keyboard also closes after an error.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);

        }
    }
    /**
     * Despite the name, the pattern keeps up to seven fraction digits and uses DecimalFormat's
     * default half-even rounding, so 1.23456789 becomes 1.2345679. The text is then parsed back
     * into a double for display.
     */
    double roundTwoDecimals(double d)
    {
        // Fixed symbols so that Double.valueOf can parse the formatted text in any locale
        DecimalFormat twoDForm = new DecimalFormat(".#######", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
