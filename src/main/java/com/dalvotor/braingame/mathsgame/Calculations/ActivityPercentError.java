/*
 * Percent-error calculator screen. onCreate sets up the window, inflates the layout, loads the
 * explanatory image from assets, titles the screen from the "name" intent extra and wires the
 * back, calculate and reset buttons. percentErrorCalc reads two numbers and computes their signed
 * difference and that difference as a percentage of the second value. It writes the difference to
 * one result view and the same percentage to two others. Empty fields and unparsable numbers
 * produce toasts instead of results. init must run after setContentView and before clickListener,
 * because it fills the view fields the listeners use.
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
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityPercentError extends AppCompatActivity {
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    /**
     * percent_error and percent_errornot both receive the same percentage text; Absolute_error
     * receives the signed difference.
     */
    TextView percent_error,Absolute_error,percent_errornot;
    ImageView tv_theory;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window flags are added only from API 19, where FLAG_TRANSLUCENT_NAVIGATION exists.
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_percent_error);
        init();

        Intent intent=getIntent();
        // Null if the extra is missing, which leaves the title empty because setText treats null
        // as empty text.
        getpos=intent.getStringExtra("name");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title=(TextView)findViewById(R.id.title);
        title.setText(getpos);

        // Must come after init, which assigns the buttons these listeners are attached to.
        clickListener();
    }

    private void init() {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        Bitmap image = getBitmapFromAsset("percentage_error.webp");
        tv_theory.setImageBitmap(image);

        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);

        percent_error = (TextView) findViewById(R.id.tv_result);
        percent_errornot = (TextView)findViewById(R.id.tv_result1);
        Absolute_error = (TextView)findViewById(R.id.tv_result2);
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
            percentErrorCalc();
            // Runs even when percentErrorCalc only showed a toast; edt_value1 is passed although
            // the screen has two inputs.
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

    public void percentErrorCalc() {
        try {
            // Either empty field stops the calculation; whitespace-only text passes this check and
            // is then rejected by parseDouble.
            if (TextUtils.isEmpty(edt_value1.getText()) || TextUtils.isEmpty(edt_value2.getText())) {
                Toast.makeText(ActivityPercentError.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            } else {
                double d1 = Double.parseDouble(edt_value1.getText().toString());
                double d2 = Double.parseDouble(edt_value2.getText().toString());

                // Error relative to the second value: (d1 - d2) / d2 * 100
                double Absolute1=(d1-d2);
                // Example: d1 = 105, d2 = 100 gives Absolute1 = 5 and 5.0%; d1 = 95 gives -5.0 and
                // -5.0%, since the difference keeps its sign. A nonzero difference over d2 = 0 is
                // infinite, so roundTwoDecimals throws NumberFormatException and the
                // invalid-number toast appears.
                double percentError = ((Absolute1) / d2) * 100;
                // Set before the percentage is formatted, so if that formatting throws, this view
                // already shows the new difference while both percentage views keep their old
                // text.
                Absolute_error.setText(""+roundTwoDecimals(Absolute1));
                percent_error.setText(roundTwoDecimals(percentError)+"%");
                percent_errornot.setText(roundTwoDecimals(percentError)+"%");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityPercentError.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }


    double roundTwoDecimals(double d) {
        // Keeps up to ten fraction digits, not two, and drops trailing zeros; Locale.US guarantees
        // a '.' separator that Double.valueOf accepts.
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData() {
        // Clears both inputs and all three outputs so no result is left from the previous pair.
        edt_value1.setText(null);
        edt_value2.setText(null);
        percent_error.setText(null);
        percent_errornot.setText(null);
        Absolute_error.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }
}
