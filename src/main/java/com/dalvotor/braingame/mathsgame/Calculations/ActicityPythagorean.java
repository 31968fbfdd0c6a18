/*
 * Shows a right-triangle calculator that finds the missing side from two entered values. onCreate
 * sets the layout, binds the widgets in init, fills the mode spinner and then wires the listeners.
 * The spinner listener stores the chosen mode in position and relabels the two inputs. The
 * calculate button runs pythagoreanCalc, which reads both fields, applies the formula for that
 * mode and writes the result through roundTwoDecimals. Reset clears the inputs and the result but
 * leaves the mode as it is.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;
import com.dalvotor.braingame.mathsgame.app.utils.Constant;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActicityPythagorean extends AppCompatActivity {

    /**
     * Text of the "name" intent extra, shown as the screen title.
     */
    String getpos;
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    TextView txt1, txt2, hypotenues;
    Spinner spinner;
    /**
     * Calculation mode set by the spinner. As an int field it starts at 0, so before any selection
     * callback the two inputs are read as both legs.
     */
    int position;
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

        // The layout must be set before init, because init looks up its views with findViewById.
        setContentView(R.layout.activity_pythagorean);


        init();

        getpos = getIntent().getStringExtra("name");
        ImageView back = (ImageView) this.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getpos);

        // Spinner items come from the phythagoren string array. Their order must match the
        // positions that onItemSelected and pythagoreanCalc test: 0, 1, or any other.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.phythagoren,
                R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        clickListener();
    }

    private void init() {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        // Loads image/pythagorean.gif from the assets. A null bitmap from a failed load leaves the
        // view without an image.
        tv_theory.setImageBitmap(getBitmapFromAsset("pythagorean.gif"));

        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);

        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        hypotenues = (TextView) findViewById(R.id.tv_result);
        txt1 = (TextView) findViewById(R.id.txt1);
        txt2 = (TextView) findViewById(R.id.txt2);
        spinner = (Spinner) findViewById(R.id.spinner);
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
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }

    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
            // Stored so that pythagoreanCalc uses the last chosen mode: 0 means both legs are given,
            // 1 means leg b and hypotenuse, and any other value means leg a and hypotenuse.
            position = pos;

            if (position == 0) {
                txt1.setText(getResources().getString(R.string.enter_leg_a));
                txt2.setText(getResources().getString(R.string.enter_leg_b));
            } else if (position == 1) {
                txt1.setText(getResources().getString(R.string.enter_leg_b));
                txt2.setText(getResources().getString(R.string.enter_hyp));
            } else {
                txt1.setText(getResources().getString(R.string.enter_leg_a));
                txt2.setText(getResources().getString(R.string.enter_hyp));
            }

            // The cast requires spinner_layout to produce a TextView. The selected item is tinted
            // with Constant.color, or with a fixed red-orange when that value is 0.
            TextView tv1 = (TextView) spinner.getSelectedView();
            if (Constant.color == 0) {
                tv1.setTextColor(Color.parseColor("#FF5340"));
            } else {
                tv1.setTextColor(Constant.color);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    class CalcClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            pythagoreanCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);

        }
    }

    class ResetClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            resetData();
        }
    }

    public void pythagoreanCalc() {
        try {

            double a, b, c;
            // Both fields must hold text. Otherwise only the enter_value toast is shown and the
            // previous result stays on screen.
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {


                // Text that is not a number makes parseDouble throw NumberFormatException, which
                // is caught below and shows the invalid_no_err toast.
                a = Double.parseDouble(edt_value1.getText().toString());
                b = Double.parseDouble(edt_value2.getText().toString());

                if (position == 0) {
                    // Both legs are given: for 3 and 4 this is √(9 + 16) = 5.
                    c = Math.sqrt((a * a) + (b * b));

                    hypotenues.setText(roundTwoDecimals(c) + "");
                } else if (position == 1) {

                    // The first field is a leg and the second is the hypotenuse: for 3 and 5, √(25
                    // − 9) = 4. If the first value exceeds the second, the difference is negative
                    // and Math.sqrt returns NaN.
                    c = Math.sqrt((b * b) - (a * a));

                    hypotenues.setText(roundTwoDecimals(c) + "");
                } else {
                    // Same formula as mode 1. Only the input labels differ, so here the first
                    // field is read as leg a.
                    c = Math.sqrt((b * b) - (a * a));

                    hypotenues.setText(roundTwoDecimals(c) + "");
                }
            } else {
                Toast.makeText(ActicityPythagorean.this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();

            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Despite its name, this keeps up to ten fraction digits. The pattern has only optional
     * digits, so 5.0 formats as "5" and 0.5 as ".5", and Double.valueOf parses both back.
     * Locale.US fixes a dot separator so the parse works in any device locale. √2 becomes
     * 1.4142135624.
     */
    double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    /**
     * Clears both inputs and the result, but not the spinner mode, then hides the keyboard.
     */
    public void resetData() {

        edt_value1.setText(null);
        edt_value2.setText(null);
        hypotenues.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }
}
