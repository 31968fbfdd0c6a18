/*
 * Raises a base to an exponent. onCreate binds two input fields, the result view and the buttons,
 * sets the title from the intent's "name" extra and calls clickListener, which loads the exponents
 * picture and attaches listeners. Calculate runs exponent, which parses both fields as doubles and
 * shows Math.pow of them without rounding. Reset clears the inputs and the result, and back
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

public class ActivityExponents extends AppCompatActivity {

    ImageView tv_theory;
    TextView tv_result;
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    String getPos;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the window may draw under the system bars, with a translucent
        // navigation bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_exponents);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        tv_result = (TextView) findViewById(R.id.tv_result);
        Intent intent = getIntent();
        getPos = intent.getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new ExponentsBackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        // Must come after the views are bound, since the listeners read those fields.
        clickListener();
    }

    private void clickListener() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("exponents.webp"));

        btn_calc.setOnClickListener(new ExponentsCalcClickListener());

        btn_reset.setOnClickListener(new ExponentsResetClickListener());

    }

    /**
     * Reads "image/" plus the name from the assets. The stream is closed by the try, and on any
     * failure the error is printed and null is returned.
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

    public void exponent() {

        try {
            // A blank base or exponent counts as 0. A blank exponent therefore gives 1, since
            // Math.pow(x, 0) is 1 for every x, 0 included.
            double value1 = 0, value2 = 0, result = 0;

                if (!TextUtils.isEmpty(edt_value1.getText()))
                    value1 = Double.parseDouble(edt_value1.getText().toString());

                if (!TextUtils.isEmpty(edt_value2.getText()))
                    value2 = Double.parseDouble(edt_value2.getText().toString());


            // Example: 2 and 10 give 1024.0. A negative base with a fractional exponent, such as
            // -8 and 0.5, gives NaN, and results beyond the double range give Infinity.
            result = Math.pow(value1,value2);

            // Double.toString switches to scientific notation from 10^7 upward, so 2 and 30 show
            // as 1.073741824E9.
            tv_result.setText(result + "");

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityExponents.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }

    }

    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        tv_result.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class ExponentsCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            exponent();
            // The calculation runs before the keyboard call, and the keyboard call runs even when
            // parsing fails.
            Constants.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class ExponentsResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }

    class ExponentsBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
