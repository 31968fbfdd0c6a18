/*
 * Percentage increase/decrease screen. onCreate prepares the window and layout, loads the
 * explanatory image, titles the screen from the "name" intent extra and attaches the button
 * listeners. percentageIncDecCalc treats the first field as an amount and the second as a
 * percentage, and computes that share of the amount and the amount plus the share. Each number is
 * shown in black HTML text followed by a label from string resources. Empty or unparsable input
 * shows a toast instead. init must run after setContentView and before clickListener, because it
 * assigns the views those steps use.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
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
import com.dalvotor.braingame.mathsgame.app.utils.Constant;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityPercentageIncreaseDecrease extends AppCompatActivity {
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    /**
     * absoluteDiff shows the percentage share of the amount, and finalAmount shows the amount
     * after adding that share.
     */
    TextView absoluteDiff,finalAmount;
    ImageView tv_theory;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are added only from API 19, where FLAG_TRANSLUCENT_NAVIGATION exists.
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        setContentView(R.layout.activity_per_inc_dec);
        init();

        Intent intent=getIntent();
        // Null when the extra is absent, which leaves the title empty.
        getpos=intent.getStringExtra("name");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title=(TextView)findViewById(R.id.title);
        title.setText(getpos);

        // Needs the buttons that init has just assigned.
        clickListener();
    }

    private void init()
    {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        Bitmap image = getBitmapFromAsset("descrease.webp");
        tv_theory.setImageBitmap(image);

        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);

        absoluteDiff = (TextView) findViewById(R.id.tv_result);
        finalAmount = (TextView)findViewById(R.id.tv_result1);
    }

    /**
     * Loads assets/image/<filePath>. A failed open leaves the bitmap null, and the image is
     * cleared.
     */
    private Bitmap getBitmapFromAsset(String filePath) {
        AssetManager assetManager = getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open("image/"+filePath)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            percentageIncDecCalc();
            // Runs whether the calculation succeeded or only showed a toast.
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    public void percentageIncDecCalc() {
        try {
            // Parsing is skipped if either field is empty; whitespace-only text passes this check
            // but is then rejected by parseDouble.
            if (TextUtils.isEmpty(edt_value1.getText()) || TextUtils.isEmpty(edt_value2.getText())) {
                Toast.makeText(ActivityPercentageIncreaseDecrease.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            } else {
                double d1 = Double.parseDouble(edt_value1.getText().toString());
                double d2 = Double.parseDouble(edt_value2.getText().toString());

                // Example: d1 = 200, d2 = 15 gives 30.0 and a final amount of 230.0; d2 = -15
                // gives -30.0 and 170.0, so a negative percentage is a decrease. A product too
                // large for a double becomes infinite, and roundTwoDecimals then throws into the
                // invalid-number toast.
                double absoluteDifference = d2 * d1 / 100;

                // The label string is joined into the same HTML source, so any markup it contains
                // is rendered as well; only the number sits inside the black font tag.
                absoluteDiff.setText(Html.fromHtml("<font color='#000000'>"+roundTwoDecimals(absoluteDifference) +  "</font>" + getResources().getString(R.string.abs_diff)));
                // The final amount is rounded after adding, not built from the already rounded
                // difference.
                finalAmount.setText(Html.fromHtml("<font color='#000000'>"+roundTwoDecimals(d1+absoluteDifference) +  "</font>" + getResources().getString(R.string.final_amt)));
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityPercentageIncreaseDecrease.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }


    double roundTwoDecimals(double d) {
        // Keeps at most ten fraction digits; US symbols make the '.' separator parseable by
        // Double.valueOf.
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData() {
        // Clears both inputs and both labelled results.
        edt_value1.setText(null);
        edt_value2.setText(null);
        finalAmount.setText(null);
        absoluteDiff.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }
}
