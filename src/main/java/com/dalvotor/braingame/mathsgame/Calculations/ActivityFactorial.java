/*
 * Computes the factorial of a whole number typed into one field. onCreate binds the views, sets
 * the title from the intent's "name" extra and calls clickListener, which shows the factorial
 * picture and attaches listeners. factorial parses the entry as an int and only changes the
 * field's hint for a negative number. Otherwise it multiplies 1 through n in a double and shows
 * the product after roundTwoDecimals. Reset clears the field and the result.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.Intent;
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
import java.text.DecimalFormat;

public class ActivityFactorial extends AppCompatActivity {

    ImageView tv_theory;
    TextView tv_result;
    Button btn_calc, btn_reset;
    EditText edt_value;
    String getPos;
    String[] data = {"o", "rad"};
    boolean first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_factorial);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        // The only input field, read by factorial and cleared by resetData.
        edt_value = (EditText) findViewById(R.id.edt_value);

        tv_result = (TextView) findViewById(R.id.tv_result);
        Intent intent = getIntent();
        getPos = intent.getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new FactorialBackClickListener());
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        clickListener();
    }

    private void clickListener() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("fact2.webp"));

        btn_calc.setOnClickListener(new FactorialCalcClickListener());

        btn_reset.setOnClickListener(new FactorialResetClickListener());
    }

    /**
     * Opens "image/" plus the name from the assets and decodes it. The stream is closed by the
     * try, and a failure is printed and gives null.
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

    public void factorial() {
        // Starts at 1.0, so an empty loop leaves 1. A double is used because the product exceeds
        // the long range after 20!, and it stays finite up to 170!.
        double fact = 1.0;

        try {
            // A blank field counts as 1, so calculating with no entry shows 1.0.
            int value1 = 1;
            if (!TextUtils.isEmpty(edt_value.getText()))
                value1 = Integer.parseInt(edt_value.getText().toString());

            // A negative entry only replaces the field's hint, and tv_result keeps whatever it
            // showed before.
            if (value1 < 0) {
              edt_value.setHint(getResources().getString(R.string.non_negative));
            } else if (value1 != Math.floor(value1)) {
                edt_value.setHint(getResources().getString(R.string.enter_int));
            } else {
                // Example: 5 gives 1*2*3*4*5 = 120, and 0 skips the loop and leaves 1. Input goes
                // through Integer.parseInt, so an entry like 2.5 fails there and shows the
                // invalid-number toast. Once the product is Infinity, further factors change
                // nothing, so the loop stops there.
                for(int i = 1; i <= value1 && !Double.isInfinite(fact); i++) {
                    Log.e("series==", i+ "");
                    fact = fact*i;
                }
                Log.e("facty==", fact+ "");

                // The loop gives 120.0 for 5. Rounding to eight fraction digits keeps it at 120.0,
                // shown as "120.0". A large value such as 20! appears in scientific form as
                // 2.43290200817664E18.
                tv_result.setText(roundTwoDecimals(fact) + "");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityFactorial.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most eight fraction digits. The pattern uses the device locale's symbols, and
     * Double.valueOf parses the formatted text back into a number.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".########");
        return Double.valueOf(twoDForm.format(d));
    }


    public void resetData() {
        first = true;
        edt_value.setText(null);
        tv_result.setText(null);
        // Passed the input field after it has been cleared.
        Constants.hideKeyboard(getApplicationContext(), edt_value);

    }

    class FactorialCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The calculation runs first, and the keyboard call follows even if the entry was
            // invalid.
            factorial();
            Constants.hideKeyboard(getApplicationContext(), edt_value);
        }
    }

    class FactorialResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }

    class FactorialBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            finish();
        }
    }
}
