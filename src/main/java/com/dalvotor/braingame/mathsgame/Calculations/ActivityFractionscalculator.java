/*
 * Combines two fractions with an operator chosen in a spinner. onCreate binds four inputs
 * (numerator and denominator of each fraction), fills the spinner with +, -, * and /, selects +,
 * and calls clickListener, which loads four rule pictures and attaches listeners. Calculate goes
 * through fractionsCalc to checkValue, which parses the fields into the float members and the
 * spinner index into pos, then to calcFrac, which reads those members. calcFrac therefore relies
 * on checkValue having filled them first. The result is rounded to one decimal place, and reset
 * clears the fields, the result and the operator choice.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityFractionscalculator extends AppCompatActivity {

    TextView tv_result;
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2, edt_value3, edt_value4;
    String getPos;
    Spinner spinner;
    /**
     * Filled by checkValue from edt_value1 through edt_value4 in this order and read by calcFrac.
     * They keep the last parsed values between taps.
     */
    float firstNumerator, firstDenominator, secondNumerator, secondDenominator;
    /**
     * Spinner index set by checkValue, matching the order of operator: 0 adds, 1 subtracts, 2
     * multiplies and 3 divides.
     */
    int pos;
    String getSpinneritem;
    ImageView img1,img2,img3,img4;
    /**
     * This order fixes the positions calcFrac compares pos against, so reordering the array
     * changes which operation each entry runs.
     */
    String[] operator = {"+", "-", "*", "/"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_farctions_calc);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        edt_value3 = (EditText) findViewById(R.id.edt_value3);
        edt_value4 = (EditText) findViewById(R.id.edt_value4);
        spinner = (Spinner) findViewById(R.id.spinner);
        tv_result = (TextView) findViewById(R.id.tv_result);
        Intent intent = getIntent();
        getPos = intent.getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new FractionsBackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);



        // The same spinner_layout is used for the closed spinner and for its drop-down rows.
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_layout, operator);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        // Starts on '+', the same state resetData restores.
        spinner.setSelection(0);
        clickListener();
    }

    private void clickListener() {
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);

        // Shows one picture per operator, in the same order as the operator array.
        img1.setImageBitmap(getBitmapFromAsset("fracadd.png"));
        img2.setImageBitmap(getBitmapFromAsset("farcsubtarction.png"));
        img3.setImageBitmap(getBitmapFromAsset("fracmulti.png"));
        img4.setImageBitmap(getBitmapFromAsset("fracdiv.png"));

        btn_calc.setOnClickListener(new FractionsCalcClickListener());

        btn_reset.setOnClickListener(new FractionsResetClickListener());
    }

    /**
     * Reads "image/" plus the name from the assets. The stream is closed by the try, and any
     * failure is printed and gives null.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open("image/"+strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void fractionsCalc() {
        try {
            // Parse errors thrown inside checkValue are caught here. Errors from the arithmetic
            // and rounding are caught inside calcFrac.
            checkValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityFractionscalculator.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * All four fields must be non-empty before any of them is parsed and calcFrac runs. Otherwise
     * only the enter-value toast is shown.
     */
    public void checkValue() {
        // A field holding only "-" or "." passes this check but fails parseFloat, which
        // fractionsCalc turns into the invalid-number toast.
        if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText()) && !TextUtils.isEmpty(edt_value3.getText()) && !TextUtils.isEmpty(edt_value4.getText())) {
            firstNumerator = Float.parseFloat(edt_value1.getText().toString());
            firstDenominator = Float.parseFloat(edt_value2.getText().toString());
            secondNumerator = Float.parseFloat(edt_value3.getText().toString());
            secondDenominator = Float.parseFloat(edt_value4.getText().toString());
            // The operator is read only after all four numbers have parsed, so pos and the float
            // fields always come from the same tap.
            pos = spinner.getSelectedItemPosition();
            Log.e("pos", pos+"");
            getSpinneritem = spinner.getSelectedItem().toString();
            calcFrac();
        } else {
            Toast.makeText(ActivityFractionscalculator.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
        }
    }

    public void calcFrac() {
        try {
            // Each fraction becomes a single float first, so the answer is a decimal, not a
            // numerator over a denominator. A zero denominator does not throw in float division.
            // It yields Infinity or NaN.
            float fraction1Result = firstNumerator / firstDenominator;
            float fraction2Result = secondNumerator / secondDenominator;

            // Example: 1/2 and 1/3 with '+' give 0.5 + 0.33333334 = 0.8333333, which rounds to
            // 0.8. With '*' they give 0.16666667, shown as 0.2.
            if (pos == 0) {
                tv_result.setText(roundTwoDecimals(fraction1Result + fraction2Result) + "");
            } else if (pos == 1) {
                tv_result.setText(roundTwoDecimals(fraction1Result - fraction2Result) + "");
            } else if (pos == 2) {
                tv_result.setText(roundTwoDecimals(fraction1Result * fraction2Result) + "");
            } else if (pos == 3) {
                // Dividing fractions divides the two quotients, so 1/2 by 1/4 gives 0.5 / 0.25 =
                // 2.0.
                tv_result.setText(roundTwoDecimals(fraction1Result / fraction2Result) + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ActivityFractionscalculator.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        edt_value4.setText(null);
        tv_result.setText(null);
        // Sets the operator back to '+' along with clearing the fields.
        spinner.setSelection(0);
        Constants.hideKeyboard(getApplicationContext(), edt_value1);
    }

    /**
     * The pattern ".#" keeps at most one fraction digit and rounds half-even, so 0.25 becomes 0.2
     * and 0.75 becomes 0.8. With no required integer digit, 0.8 formats as ".8", which
     * Double.valueOf still accepts. The US symbols make the separator '.'.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    class FractionsCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            fractionsCalc();
            // Runs after the calculation, whether it showed a result or a toast.
            Constants.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class FractionsResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }

    class FractionsBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
