/*
 * Shows the inverse sine of a typed number, in whole degrees or in radians as chosen on a
 * two-entry spinner. onCreate wires the views and then the three listeners. The calculate button
 * and later spinner changes both run arcsine(), which reads the text field and writes the result
 * view. The flag `first` is shared between resetData() and the spinner listener, so that a
 * selection callback raised by setup or by a reset clears the screen instead of computing. The
 * back icon closes the screen.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.Resources;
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

public class Activityarcsine extends AppCompatActivity{

    Button btn_calc,btn_reset;
    EditText edt_value;
    Spinner spinner;
    TextView tv_result,tv_theory;
    /**
     * Spinner entries; arcsine() compares the selected item with these exact strings, so a change
     * here needs the same change there.
     */
    String[] data = {"o","rad"};
    /**
     * Text from the intent extra "name", shown as the screen title.
     */
    String getPos;
    /**
     * While true, the next spinner selection event clears the screen instead of computing.
     * resetData() sets it back to true when it moves the spinner back to degrees.
     */
    boolean first = true;



    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent-navigation flag exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_arcsine);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value = (EditText) findViewById(R.id.edt_value);
        spinner = (Spinner) findViewById(R.id.spinner);
        tv_result = (TextView) findViewById(R.id.tv_result);
        tv_theory = (TextView) findViewById(R.id.tv_theory);
        getPos = getIntent().getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);
        spinner.setAdapter(new ArrayAdapter(Activityarcsine.this,android.R.layout.simple_spinner_dropdown_item,data));

        tv_theory.setText("k = {...,-2,-1,0,1,2,...}\n\nIf the sine of 30° is 0.5:\nsin(30°) = 0.5\n\nThen the arcsine of 0.5 is 30°:\n" +
                "arcsin(0.5) = sin-1(0.5) = 30°");
        // Starts on degrees, index 0, the same entry resetData() returns to.
        spinner.setSelection(0);
        clickListener();

    }
    private void clickListener() {
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
    }

    public void arcsine()
    {
        try{

            double num = 0.0;
            // An empty field counts as 0, so the result is 0 in either unit.
            if(TextUtils.isEmpty(edt_value.getText())){
                num = 0.0;
            }else{
                // Text that is not a number throws NumberFormatException here, which is caught
                // below and shown as a toast.
                num = Double.parseDouble(edt_value.getText().toString());
            }
            // asin is only defined on [-1, 1], and Math.asin gives NaN outside it, so the result
            // view shows the no_valid string instead.
            if(num <= 1 && num >= -1){
                if (spinner.getSelectedItem().equals("o"))
                {
                    // Trims the radian value before converting, then rounds to whole degrees: 0.5
                    // gives 0.5235987755982988, trimmed to 0.52359878, which is just over 30
                    // degrees and shows as 30.
                    double resource = roundTwoDecimals(Math.asin(num));
                    Log.e("resource==", resource + "");
                    double res = Math.toDegrees(resource);
                    Log.e("res==", Math.round(res) + "");
                    tv_result.setText(Math.round(res) + "");

                }else if (spinner.getSelectedItem().equals("rad"))
                {
                    // Radians keep up to eight decimals: arcsin(1) = 1.5707963267948966 shows as
                    // 1.57079633.
                    double res = Math.asin(num);
                    Log.e("res==", res + "");
                    tv_result.setText(roundTwoDecimals(res) + "");
                }
            }else{
                tv_result.setText(getResources().getString(R.string.no_valid));
            }

        }catch (NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }

    }

    /**
     * The pattern keeps at most eight fraction digits, rounding half-even. US symbols force a dot
     * separator, so Double.valueOf can parse the formatted text in any device locale; a comma
     * would make it throw NumberFormatException.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }




/**
 * The spinner goes back to degrees. If it was on radians, `first` is re-armed, so the selection
 * callback of that change clears instead of computing.
 */
public void resetData(){
        // If the spinner is already on degrees, setSelection(0) is no change and fires no
        // callback, so the flag must end up false here.
        first = spinner.getSelectedItemPosition() != 0;
            spinner.setSelection(0);
            edt_value.setText(null);
            tv_result.setText(null);
            Constants.hideKeyboard(getApplicationContext(),edt_value);
    }


    class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class ResetClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            resetData();
        }
    }
    class CalcClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Computes before hiding the keyboard; a failed parse still shows its toast.
            arcsine();
            Constants.hideKeyboard(getApplicationContext(),edt_value);
        }
    }
    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Skips the calculation for the first selection callback, and for the one a reset fires.
            // Later changes recompute with the current input.
            if(first){
                resetData();
                // Runs after resetData() and overrides whatever that call set the flag to.
                first = false;
            }else{
                arcsine();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
