/*
 * Computes a weighted mean, variance and standard deviation for four weight/value pairs typed into
 * eight fields. onCreate sets the window flags, inflates the layout, runs init to bind the views
 * and load a theory picture from the assets, titles the screen from the intent's "name" extra and
 * wires the listeners. The calculate listener runs standardDevCalc, which requires all eight
 * fields. It derives the mean, then the weighted squared deviations from it, then their weighted
 * average and its square root, and writes the three numbers to their result views. Reset empties
 * all inputs and outputs.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dalvotor.braingame.mathsgame.app.utils.Constant;

import java.io.InputStream;

public class ActivityStandardDev extends AppCompatActivity {
    /**
     * Output views: Standard is bound to tv_result, Variance to tv_result1 and Mean to tv_result2.
     */
    TextView Mean, Variance, Standard;
    /**
     * Odd-numbered fields hold weights and even-numbered fields hold values: fields 1 and 2 form
     * the first pair, 3 and 4 the second, and so on.
     */
    EditText edt_value1, edt_value2, edt_value3, edt_value4, edt_value5, edt_value6, edt_value7, edt_value8;
    Button btn_calc, btn_reset;
    ImageView tv_theory;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_standard);

        init();

        getpos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new StandardDevBackListener());
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getpos);
        clickListener();

    }

    private void init() {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("standard_daviation.webp"));
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        edt_value3 = (EditText) findViewById(R.id.edt_value3);
        edt_value4 = (EditText) findViewById(R.id.edt_value4);
        edt_value5 = (EditText) findViewById(R.id.edt_value5);
        edt_value6 = (EditText) findViewById(R.id.edt_value6);
        edt_value7 = (EditText) findViewById(R.id.edt_value7);
        edt_value8 = (EditText) findViewById(R.id.edt_value8);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        Standard = (TextView) findViewById(R.id.tv_result);
        Variance = (TextView) findViewById(R.id.tv_result1);
        Mean = (TextView) findViewById(R.id.tv_result2);

    }

    /**
     * Loads "image/" plus the name from the assets; on any exception the trace is printed and null
     * is returned, leaving the theory image empty.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open("image/" + strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new StandardDevCalcListener());
        btn_reset.setOnClickListener(new StandardDevResetListener());
    }

    @SuppressLint("WrongConstant")
    public void standardDevCalc() {
        double Result;
        try {
            // The four nested checks each test two fields, so all eight must be non-empty;
            // whichever check fails first shows the "enter value" toast and nothing is computed.
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                if (!TextUtils.isEmpty(edt_value3.getText()) && !TextUtils.isEmpty(edt_value4.getText())) {
                    if (!TextUtils.isEmpty(edt_value5.getText()) && !TextUtils.isEmpty(edt_value6.getText())) {
                        if (!TextUtils.isEmpty(edt_value7.getText()) && !TextUtils.isEmpty(edt_value8.getText())) {
                            // Any field that Double.parseDouble rejects throws
                            // NumberFormatException, which reaches the outermost catch and shows
                            // the "invalid number" toast.
                            double weight1 = Double.parseDouble(edt_value1.getText().toString());
                            double value1 = Double.parseDouble(edt_value2.getText().toString());
                            double weight2 = Double.parseDouble(edt_value3.getText().toString());
                            double value2 = Double.parseDouble(edt_value4.getText().toString());
                            double weight3 = Double.parseDouble(edt_value5.getText().toString());
                            double value3 = Double.parseDouble(edt_value6.getText().toString());
                            double weight4 = Double.parseDouble(edt_value7.getText().toString());
                            double value4 = Double.parseDouble(edt_value8.getText().toString());
                            // The weight total is the denominator of both the mean and the
                            // variance. Weights of zero therefore give 0/0, and NaN is shown for
                            // all three results, because double division never throws.
                            double sum = weight1 + weight2 + weight3 + weight4;
                            double weightedSum = weight1 * value1 + weight2 * value2 + weight3 * value3 + weight4 * value4;
                            // Worked example with all weights 1 and values 2, 4, 4, 6: the
                            // weighted sum is 16 and the total weight is 4, so the mean is 4.
                            double mean = weightedSum / sum;
                            double r1 = value1 - mean;
                            double r2 = value2 - mean;
                            double r3 = value3 - mean;
                            double r4 = value4 - mean;

                            // Each term is the weight times the squared distance from the mean;
                            // for the example, the deviations are -2, 0, 0 and 2, giving 4, 0, 0
                            // and 4, so Sum2 is 8.
                            double P1 = weight1 * r1 * r1;
                            double P2 = weight2 * r2 * r2;
                            double P3 = weight3 * r3 * r3;
                            double P4 = weight4 * r4 * r4;
                            double Sum2 = P1 + P2 + P3 + P4;


                            // Dividing by the total weight rather than one less gives the
                            // population form; in the example, 8 / 4 = 2.
                            double vari = Sum2 / sum;
                            try {
                                // The square root of the variance; for the example, the square
                                // root of 2 is about 1.4142.
                                Result = Math.pow(vari, 0.5);

                                try {
                                    // All three results are written only after every value has
                                    // been computed, so a parse failure leaves the previous
                                    // results untouched.
                                    Standard.setText("" + Result);
                                    Mean.setText("" + mean);
                                    Variance.setText("" + vari);
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(ActivityStandardDev.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

                                }

                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(ActivityStandardDev.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

                            }


                        } else {
                            Toast.makeText(ActivityStandardDev.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityStandardDev.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ActivityStandardDev.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ActivityStandardDev.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityStandardDev.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Clears all eight inputs and the three results, then calls the keyboard helper on the first
     * field.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        edt_value4.setText(null);
        edt_value5.setText(null);
        edt_value6.setText(null);
        edt_value7.setText(null);
        edt_value8.setText(null);
        Standard.setText(null);
        Variance.setText(null);
        Mean.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);

    }

    class StandardDevCalcListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Runs the computation, then calls the keyboard helper whatever the outcome.
            standardDevCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class StandardDevResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class StandardDevBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
