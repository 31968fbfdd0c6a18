/*
 * Reduces a fraction typed as two whole numbers to lowest terms and shows the reduced numerator
 * and denominator in two result views. onCreate inflates the layout and has init look up the views
 * and load an explanatory picture from the app assets. It then titles the screen from the
 * launching intent's "name" extra and wires the buttons. The calculate listener runs
 * simplifyFractionsCalc, which divides both absolute values by their greatest common divisor from
 * the recursive findGCD, and then calls the keyboard helper. The reset listener clears inputs and
 * outputs, and the back image closes the screen.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.content.res.Resources;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.io.InputStream;

public class ActivitySimplifyFractions extends AppCompatActivity {
    TextView tv_res1, tv_res2, tv_res3;
    EditText edt_value1, edt_value2;
    ImageView tv_theory;
    Button btn_calc, btn_reset;
    /**
     * Each calculation overwrites these from the two inputs; they keep their values between clicks
     * but are read only inside simplifyFractionsCalc.
     */
    int absValue1, absValue2, gcd, reduced1, reduced2;
    String getPos;
    int getpos;

    public void init() {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("fracsimplify.webp"));
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        tv_res1 = (TextView) findViewById(R.id.tv_res1);
        tv_res2 = (TextView) findViewById(R.id.tv_res2);
        tv_res3 = (TextView) findViewById(R.id.tv_res3);

    }

    /**
     * Opens the named file under the assets folder "image/" and decodes it. Try-with-resources
     * closes the stream. Any failure is only logged and yields null, which leaves the theory
     * ImageView without a picture.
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

    /**
     * Euclid's algorithm on non-negative inputs; for example, (12, 18) recurses to (18, 12), (12,
     * 6), (6, 0) and returns 6. It returns 0 only when both arguments are 0, and (0, 5) returns 5.
     */
    private static int findGCD(int number1, int number2) {
        if (number2 == 0) {
            return number1;
        }
        return findGCD(number2, number1 % number2);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 19, the layout may extend under the system bars and the navigation bar is made
        // translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_simplify_farc);
        init();
        // Read after init so the views exist; the "name" string becomes the title text and is null
        // if the intent lacks it.
        getpos = getIntent().getIntExtra("pos", 0);
        getPos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new SimplifyFractionsBackListener());
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getPos);
        clickListener();

    }

    private void clickListener() {
        btn_calc.setOnClickListener(new SimplifyFractionsCalcListener());
        btn_reset.setOnClickListener(new SimplifyFractionsResetListener());
    }


    public void simplifyFractionsCalc() {
        try {
            // Both fields must be non-empty before parsing; otherwise an "enter value" toast is
            // shown and the results are left unchanged.
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                // Signs are dropped, so -4 and 6 reduce like 4 and 6 to 2 and 3. Text that is not
                // an int, or is out of int range, throws NumberFormatException and ends in the
                // "invalid number" toast.
                absValue1 = Math.abs(Integer.parseInt(edt_value1.getText().toString()));
                absValue2 = Math.abs(Integer.parseInt(edt_value2.getText().toString()));
                gcd = findGCD(absValue1, absValue2);
                Log.e("gcd==", "" + gcd);
                // 0/0 has no reduced form
                if (gcd == 0) {
                    Toast.makeText(ActivitySimplifyFractions.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
                    return;
                }
                // With 12 and 18 the gcd is 6, giving 2 and 3; with 0 and 5 the gcd is 5, giving 0
                // and 1.
                reduced1 = absValue1 / gcd;
                reduced2 = absValue2 / gcd;

                tv_res1.setText("" + reduced1);
                tv_res2.setText("" + reduced2);

            } else {
                Toast.makeText(ActivitySimplifyFractions.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivitySimplifyFractions.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

        }
    }

    public void resetData() {
        // Passing null empties each view.
        edt_value1.setText(null);
        edt_value2.setText(null);
        tv_res1.setText(null);
        tv_res2.setText(null);
        tv_res3.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value1);

    }

    class SimplifyFractionsCalcListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The calculation runs before the keyboard helper, so toasts from it are already
            // queued.
            simplifyFractionsCalc();
            Constants.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class SimplifyFractionsResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class SimplifyFractionsBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
