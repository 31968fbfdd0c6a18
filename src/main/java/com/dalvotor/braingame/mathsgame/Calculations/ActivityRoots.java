/*
 * Computes the n-th root of a number as a power with exponent 1/n and shows it on screen. onCreate
 * inflates the layout and calls init, which also loads an explanatory image from the app's assets.
 * It then sets the title from the "name" extra and wires the buttons. The calculate listener runs
 * rootsCalc and then hides the keyboard, and the reset listener clears both inputs and the result.
 * All methods share the view fields set in init.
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

public class ActivityRoots extends AppCompatActivity {

    EditText edt_value1, edt_value2;
    Button btn_calc, btn_reset;
    TextView result;
    ImageView tv_theory;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same window flags as the ratio screen: content under the system bars and a translucent
        // navigation bar, on API 19 and up.
        if (Build.VERSION.SDK_INT >= 19) {

            Window w = getWindow(); // in Activity's onCreate() for instance
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_roots);

        init();
        Intent i = getIntent();
        getpos = i.getStringExtra("name");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new RootsBackClickListener());
        TextView title = findViewById(R.id.title);
        title.setText(getpos);
        clickListener();
    }

    private void init() {
        // The theory image is decoded synchronously before the remaining views are looked up.
        tv_theory = findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("root3.webp"));
        edt_value1 = findViewById(R.id.edt_value1);
        edt_value2 = findViewById(R.id.edt_value2);
        btn_calc = findViewById(R.id.btn_calc);
        btn_reset = findViewById(R.id.btn_reset);
        result = findViewById(R.id.tv_result);
    }

    /**
     * Reads from the "image/" asset subfolder. If the file cannot be opened the bitmap stays null,
     * and the image view gets no bitmap.
     */
    private Bitmap getBitmapFromAsset(String strName)
    {
        AssetManager assetManager = getAssets();

        Bitmap bitmap = null;
        // try-with-resources closes the asset stream even when decoding fails.
        try (InputStream istr = assetManager.open("image/"+strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new RootsCalcClickListener());
        btn_reset.setOnClickListener(new RootsResetClickListener());
    }

    public void rootsCalc() {
        try {
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                // edt_value2 holds the radicand and edt_value1 the index, so the two fields are
                // read in reverse order.
                double radicand = Double.parseDouble(edt_value2.getText().toString());
                // parseDouble returns a double, so 1/n is floating division: index 2 gives 0.5.
                // Index 0 gives Infinity, and Math.pow then returns Infinity for radicands above 1
                // in absolute value, 0.0 for those below 1, and NaN for 1.
                double exponent = 1 / Double.parseDouble(edt_value1.getText().toString());
                // Worked: index 2 and radicand 9 give 9^0.5 = 3.0. A negative radicand with a
                // non-integer exponent, such as -8 with index 3, gives NaN.
                double val = Math.pow(radicand, exponent);
                // Concatenation uses Double.toString, so results show as "3.0", "NaN" or
                // "Infinity", with E-notation for very large or very small values.
                result.setText("" + val);
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Only parse failures reach here, because Math.pow itself throws nothing.
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class RootsBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class RootsCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden after every calculation attempt, successful or not.
            rootsCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class RootsResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

}
