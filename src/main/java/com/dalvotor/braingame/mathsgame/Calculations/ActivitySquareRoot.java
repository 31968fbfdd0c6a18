/*
 * Computes the square root of one typed number and shows it as a double. onCreate applies the
 * window flags, inflates the layout, and has init find the views and load a theory picture from
 * the assets. It then titles the screen from the intent's "name" extra and attaches the calculate,
 * reset and back listeners. Calculating parses the field and writes the result, and resetting
 * clears the field and the result; both then call the keyboard helper.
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

public class ActivitySquareRoot extends AppCompatActivity {
    TextView result;
    EditText edt_value1;
    Button btn_calc, btn_reset;
    String getpos;
    ImageView tv_theory;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and up, the content may draw beneath the system bars and the navigation bar
        // becomes translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_square_root);
        init();
        // The "name" extra is used only as the title; a missing extra gives a null title.
        getpos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new SquareRootBackListener());
        TextView tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getpos);
        clickListener();
    }

    private void init() {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("s_root.webp"));
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        result = (TextView) findViewById(R.id.tv_result);

    }

    /**
     * Decodes "image/" plus the given name from the assets; errors are printed and produce null,
     * so the picture stays blank.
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
        btn_calc.setOnClickListener(new SquareRootCalcListener());
        btn_reset.setOnClickListener(new SquareRootResetListener());
    }

    public void squareRootCalc() {
        try {
            // An empty field shows the "enter value" toast and leaves the previous result in
            // place.
            if (!TextUtils.isEmpty(edt_value1.getText())) {
                // Non-numeric text throws NumberFormatException, which is caught below and
                // reported with the "invalid number" toast.
                double value = Double.parseDouble(edt_value1.getText().toString());
                // Raising to 0.5 gives the square root; "16" shows "4.0", and a negative input
                // gives NaN, which is displayed as "NaN" rather than raising an error.
                double root = Math.pow(value, 0.5);
                result.setText("" + root);
            } else {
                Toast.makeText(ActivitySquareRoot.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivitySquareRoot.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Clears the input and the result, then calls the keyboard helper on the input field.
     */
    public void resetData() {
        edt_value1.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);

    }

    class SquareRootCalcListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The result is computed first, then the keyboard helper runs regardless of whether
            // the input was valid.
            squareRootCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class SquareRootResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class SquareRootBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
