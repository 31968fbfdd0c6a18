/*
 * Computes compound growth: a start value times (1 + rate/100) raised to the number of periods.
 * onCreate binds three input fields, the result view and the buttons, titles the screen from the
 * intent's "name" extra, and calls clickListener, which shows the exponential-growth picture and
 * attaches listeners. Calculate runs exponentialGrowth and passes the result through
 * roundTwoDecimals before display. Reset empties all three fields and the result, and back
 * finishes the activity.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityExponentialgrowth extends AppCompatActivity {

    ImageView tv_theory;
    TextView tv_result;
    Button btn_calc, btn_reset;
    /**
     * As read in exponentialGrowth, edt_value1 holds the start amount, edt_value2 the rate in
     * percent and edt_value3 the number of periods.
     */
    EditText edt_value1, edt_value2,edt_value3;
    String getPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the layout may extend behind the status and navigation bars.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_exponentialgrowth);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        edt_value3 = (EditText) findViewById(R.id.edt_value3);
        tv_result = (TextView) findViewById(R.id.tv_result);
        Intent intent = getIntent();
        getPos = intent.getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new ExponentialGrowthBackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        // Must follow the findViewById calls, since the listeners it attaches use the bound
        // fields.
        clickListener();
    }

    private void clickListener() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("exponentialgrowth.webp"));

        btn_calc.setOnClickListener(new ExponentialGrowthCalcClickListener());

        btn_reset.setOnClickListener(new ExponentialGrowthResetClickListener());

    }

    /**
     * Opens "image/" plus the given name from the assets and decodes it. The stream closes on
     * leaving the try, and any failure is printed and yields null.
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

    public void exponentialGrowth() {

        try {
            // A field left blank keeps 0. A blank rate means no growth, and a blank period count
            // makes the power 1, so the result is just the start value.
            double value1 = 0, value2 = 0,value3= 0, result = 0;

            if (!TextUtils.isEmpty(edt_value1.getText()))
                value1 = Double.parseDouble(edt_value1.getText().toString());

            if (!TextUtils.isEmpty(edt_value2.getText()))
                value2 = Double.parseDouble(edt_value2.getText().toString())/100;

            if (!TextUtils.isEmpty(edt_value3.getText()))
                value3 = Double.parseDouble(edt_value3.getText().toString());

            // Example: start 1000, rate 5 and 2 periods give 1000 * 1.05 * 1.05. Fractional
            // periods also work: 0.5 periods multiply by the square root of 1.05.
            result = value1*(Math.pow((1+value2),value3));

            tv_result.setText(roundTwoDecimals(result) + "");

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityExponentialgrowth.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }

    }

    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        tv_result.setText(null);
        // Runs after the fields are cleared, and passes the first input field to the keyboard
        // helper.
        Constants.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class ExponentialGrowthCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            exponentialGrowth();
            // The keyboard call runs after the calculation whether or not parsing succeeded.
            Constants.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class ExponentialGrowthResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }

    class ExponentialGrowthBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }

    /**
     * Keeps at most eight fraction digits, so 1102.5000000000002 becomes 1102.5. The formatted
     * text is parsed back with Double.valueOf, which accepts only '.' as the decimal separator.
     * The US symbols write that '.' whatever the device locale.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }
}
