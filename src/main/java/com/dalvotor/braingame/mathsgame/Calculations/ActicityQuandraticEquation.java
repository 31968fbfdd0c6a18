/*
 * Shows a calculator that solves a·x² + b·x + c = 0 from three entered coefficients. onCreate sets
 * the layout, binds the views and the theory image in init, shows the title from the "name" extra,
 * and wires the back, calculate and reset buttons. quandraticCalc computes the discriminant and
 * renders it, with the root formula, as HTML text. It then shows both roots, either real or as a
 * complex pair, through roundTwoDecimals. resetData empties the three inputs and all four result
 * views.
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

public class ActicityQuandraticEquation extends AppCompatActivity {

    String getpos;
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2, edt_value3;
    /**
     * Result views for the discriminant, the formula text and the two roots, bound to tv_result
     * through tv_result3 in that order.
     */
    TextView Discriminat, Quadratic, FirstRoot, SecRoot;
    /**
     * HTML strings for x1, x2 and the discriminant, rebuilt on each calculation.
     */
    String Str_X, Str_Y, Str_Z;
    ImageView tv_theory;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_quandric);


        init();

        getpos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getpos);
        clickListener();
    }

    private void init() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        // Loads image/quandratic.webp from the assets. A null bitmap from a failed load leaves the
        // view without an image.
        tv_theory.setImageBitmap(getBitmapFromAsset("quandratic.webp"));

        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        edt_value3 = (EditText) findViewById(R.id.edt_value3);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        Discriminat = (TextView) findViewById(R.id.tv_result);
        Quadratic = (TextView) findViewById(R.id.tv_result1);
        FirstRoot = (TextView) findViewById(R.id.tv_result2);
        SecRoot = (TextView) findViewById(R.id.tv_result3);

    }

    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        // If the asset cannot be opened, the exception is only logged and null is returned.
        try (InputStream istr = assetManager.open("image/" + strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private void clickListener() {
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());

    }

    class CalcClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            quandraticCalc();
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
            // Closes the screen without setting a result code.
            finish();
        }
    }

    public void quandraticCalc() {
        try {

            double a, b, c, e;
            // rs2 holds the imaginary part. It stays 0 unless the discriminant is negative, and
            // that decides whether the roots print with an i term.
            double res1, res2, rs2 = 0;
            if (!TextUtils.isEmpty(edt_value1.getText())
                    && !TextUtils.isEmpty(edt_value2.getText())
                    && !TextUtils.isEmpty(edt_value3.getText())) {


                a = Double.parseDouble(edt_value1.getText().toString());
                b = Double.parseDouble(edt_value2.getText().toString());
                c = Double.parseDouble(edt_value3.getText().toString());


                // Discriminant b² − 4ac. For a = 1, b = −3, c = 2 it is 9 − 8 = 1.
                e = (b * b) - 4 * a * c;

                // The displayed discriminant and formula use Math.round, so non-integer
                // coefficients appear rounded, while the roots use the exact values.
                Str_Z = getResources().getString(R.string.discriminat) + " : <font color = '#000'>" + Math.round(e) + "</font>";

                // For the example above this reads (3± √(1))/(2*1).
                String f = "(" + Math.round(-b) + "\u00b1 \u221a(" + Math.round(e) + "))/(2*" + Math.round(a) + ")";

                String Str_Quadratic = getResources().getString(R.string.quadratic) + " : <font color = '#000'>" + f + "</font>";


                if (e > 0) {

                    // Two real roots: (3 + 1)/2 = 2 and (3 − 1)/2 = 1 in the example. With a = 0,
                    // the double division gives an infinity or NaN rather than throwing.
                    res1 = ((-b + Math.sqrt(e)) / (2 * a));
                    res2 = ((-b - Math.sqrt(e)) / (2 * a));

                } else if (e == 0) {
                    // Repeated root −b/2a. For a = 1, b = 2, c = 1, both roots are −1.
                    res2 = res1 = (-b) / (2 * a);
                } else if (e < 0) {

                    // Complex pair: res1 is the real part -b/2a and rs2 the imaginary part √-D/2a.
                    res2 = res1 = (-b) / (2 * a);
                    // Math.abs keeps the imaginary part positive even for a negative a, so x1
                    // shows + and x2 shows −. For a = 1, b = 2, c = 5 the roots are −1.0 + 2.0i
                    // and −1.0 − 2.0i.
                    rs2 = Math.abs(Math.sqrt(-e) / (2 * a));


                } else {
                    // Reached only when the discriminant is NaN, which fails all three comparisons
                    // above.
                    res2 = res1 = 0.0;
                }

                // Html.fromHtml turns the font tags into styled text, so each value shows in black
                // after its label.
                Discriminat.setText(Html.fromHtml(Str_Z));
                Quadratic.setText(Html.fromHtml(Str_Quadratic));

                // The i term is appended only when rs2 is non-zero.
                Str_X = getResources().getString(R.string.val_x1) + " : <font color = '#000'>" + roundTwoDecimals(res1) + (rs2 != 0 ? " + " + roundTwoDecimals(rs2) + "i" : "") + "</font>";
                Str_Y = getResources().getString(R.string.val_x2) + " : <font color = '#000'>" + roundTwoDecimals(res2) + (rs2 != 0 ? " - " + roundTwoDecimals(rs2) + "i" : "") + "</font>";

                FirstRoot.setText(Html.fromHtml(Str_X));
                SecRoot.setText(Html.fromHtml(Str_Y));

            } else {
                Toast.makeText(ActicityQuandraticEquation.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps up to ten fraction digits. Locale.US gives a dot separator, so Double.valueOf can
     * parse the formatted text back in any device locale.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData() {

        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        Discriminat.setText(null);
        FirstRoot.setText(null);
        SecRoot.setText(null);
        Quadratic.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }


}
