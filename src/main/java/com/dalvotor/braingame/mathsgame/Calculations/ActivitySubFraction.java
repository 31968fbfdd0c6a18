/*
 * Subtracts the second typed operand from the first. Either operand may be a whole number or a
 * fraction written as "a/b", and the difference is shown as a double. onCreate applies the window
 * flags, inflates the layout, has init bind the views and load a theory picture from the assets,
 * titles the screen from the intent's "name" extra and attaches the listeners. subFractionCalc
 * chooses a branch by whether each operand is all digits or contains a slash. It turns fractions
 * into doubles by dividing their parts, and reports malformed input with toasts. Reset clears both
 * fields and the result.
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

public class ActivitySubFraction extends AppCompatActivity {
    TextView result;
    ImageView tv_theory;
    EditText edt_value1, edt_value2;
    Button btn_calc, btn_reset;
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
        setContentView(R.layout.activity_subtrac_frac);
        init();
        // The "name" extra only supplies the title text.
        getpos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new SubFractionBackListener());
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getpos);
        clickListener();
    }

    /**
     * Decodes "image/" plus the name from the assets; a failure is printed and returns null, so no
     * picture is set.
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

    private void init() {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("subfrac1.webp"));
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        result = (TextView) findViewById(R.id.tv_result);
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new SubFractionCalcListener());
        btn_reset.setOnClickListener(new SubFractionResetListener());
    }

    /**
     * Entry point of the calculate button. Parse errors and missing denominators are caught below
     * and turned into the "invalid number" toast.
     */
    public void subFractionCalc() {
        try {
            // numerator is the first operand's text and divider the second's; both are kept
            // untrimmed for the slash tests and the splits.
            String numerator = edt_value1.getText().toString();
            String divider = edt_value2.getText().toString();
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {

                // The pattern accepts only digits after trimming, so signs and decimal points fall
                // through to the slash tests. For example, "-3" or "1.5" alone ends in the "enter
                // value" toast. Double.parseDouble itself ignores surrounding whitespace.
                if (edt_value1.getText().toString().trim().matches("^[0-9]*$") && edt_value2.getText().toString().trim().matches("^[0-9]*$")) {
                    double Result = Double.parseDouble(edt_value1.getText().toString()) - Double.parseDouble(edt_value2.getText().toString());
                    result.setText("" + Result);
                } else if (numerator.contains("/") || divider.contains("/")) {
                    if (numerator.contains("/") && divider.contains("/")) {
                        // Only the first two pieces of the split are used, so "1/2/3" reads as
                        // 1/2. "1/" splits into one piece and throws
                        // ArrayIndexOutOfBoundsException, while "/2" yields an empty first piece
                        // that parseDouble rejects.
                        String[] value = numerator.split("/");
                        double Numerator = Double.parseDouble(value[0]);
                        double Div = Double.parseDouble(value[1]);
                        String[] value2 = divider.split("/");
                        double Numerator1 = Double.parseDouble(value2[0]);
                        double Div1 = Double.parseDouble(value2[1]);

                        // Example: "1/2" minus "1/4" gives 0.5 - 0.25 = 0.25. A zero denominator
                        // gives Infinity or NaN instead of an exception.
                        double FinalValue = (Numerator / Div) - (Numerator1 / Div1);
                        result.setText("" + FinalValue);
                    } else if (numerator.contains("/") && edt_value2.getText().toString().trim().matches("^[0-9]*$")) {
                        double Result = Double.parseDouble(edt_value2.getText().toString());
                        String[] value = numerator.split("/");
                        double Numerator = Double.parseDouble(value[0]);
                        double Div = Double.parseDouble(value[1]);

                        double FinalValue = (Numerator / Div) - Result;
                        result.setText("" + FinalValue);
                    } else if (divider.contains("/") && edt_value1.getText().toString().trim().matches("^[0-9]*$")) {
                        String[] value2 = divider.split("/");
                        double Result = Double.parseDouble(edt_value1.getText().toString()) - (Double.parseDouble(value2[0]) / Double.parseDouble(value2[1]));
                        result.setText("" + Result);
                    } else {
                        Toast.makeText(ActivitySubFraction.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivitySubFraction.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(ActivitySubFraction.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivitySubFraction.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

        } catch (ArrayIndexOutOfBoundsException e) {
            // a fraction without a denominator, e.g. "1/"
            e.printStackTrace();
            Toast.makeText(ActivitySubFraction.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties both operands and the result, then calls the keyboard helper on the first field.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);

    }

    class SubFractionCalcListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The calculation runs before the keyboard helper, on every click.
            subFractionCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class SubFractionResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class SubFractionBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
