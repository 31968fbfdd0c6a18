/*
 * Divides one number by another on a single screen. onCreate binds the views, takes the title from
 * the launching intent's "name" extra and then calls clickListener, which loads the long-division
 * picture and attaches the button listeners. Pressing calculate runs divisionCalc, which reads
 * both fields as doubles and writes the quotient into tv_result. Reset clears both fields and the
 * result, and the back arrow finishes the activity.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.io.InputStream;

public class ActivityDivision extends AppCompatActivity {

    ImageView tv_theory;
    TextView tv_result;
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    String getPos;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above the window is laid out without limits and with a translucent
        // navigation bar, so content can extend behind the system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_division);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        tv_result = (TextView) findViewById(R.id.tv_result);
        Intent intent = getIntent();
        // If the extra is absent this is null, and setText then leaves the title empty.
        getPos = intent.getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new DivisionBackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        // Runs only after every view field is bound, because the listeners it attaches read those
        // fields.
        clickListener();
    }

    private void clickListener() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("long_division.webp"));

        btn_calc.setOnClickListener(new DivisionCalcClickListener());

        btn_reset.setOnClickListener(new DivisionResetClickListener());

    }

    /**
     * Loads a picture from the assets "image/" folder. If opening fails, the error is only logged
     * and null is returned.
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

    public void divisionCalc() {

        try {
            // A blank field keeps its 0, so a blank divisor divides by zero.
            double value1 = 0, value2 = 0, result = 0;

            if (!TextUtils.isEmpty(edt_value1.getText()))
                value1 = Double.parseDouble(edt_value1.getText().toString());

            if (!TextUtils.isEmpty(edt_value2.getText()))
                value2 = Double.parseDouble(edt_value2.getText().toString());

            // Double division never throws. 7 and 2 give 3.5, 1 and 0 give Infinity, and 0 and 0
            // (or both fields blank) give NaN. Each is shown as Double.toString writes it.
            result = value1/value2;

            Log.e("resultdivision==", result+ "");
            tv_result.setText(result + "");

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityDivision.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }

    }

    public void resetData() {
        // Passing null empties each field, so the next calculation treats them as blank zeros.
        edt_value1.setText(null);
        edt_value2.setText(null);
        tv_result.setText(null);
        Constants.hideKeyboard(getApplicationContext(), edt_value1);
    }

    /**
     * Created once in clickListener and bound to the calculate button. Each tap recomputes from
     * the current field text, so nothing carries over between taps.
     */
    class DivisionCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
           divisionCalc();
            Constants.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class DivisionResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }

    class DivisionBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
