/*
 * Computes compound interest from four inputs: a deposit, a term in years, a yearly percentage
 * rate and extra days. A spinner chooses the compounding frequency. It shows the deposit,
 * interest, final amount and yield as styled text. onCreate binds the views through init and loads
 * a reference image from assets. It then wires the listeners and fills three spinners from
 * string-array resources. Each spinner listener stores its selected index and colours the selected
 * text. compoundInterestCalc reads only position1 when the calculate button is pressed. The reset
 * button clears the deposit, years and result views.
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
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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

public class ActivityCompundIntrest extends AppCompatActivity {




    /**
     * Judged by the formula: edt_value1 is the deposit (multiplied), edt_value2 the years,
     * edt_value3 the yearly percentage rate and edt_value4 the extra days.
     */
    EditText edt_value1, edt_value2, edt_value3, edt_value4;
    Button btn_calc, btn_reset;

    TextView FinalAmount, DepositAmount, InterstAmount, TotalYield;
    ImageView tv_theory;
    String getpos;
    Spinner spinner1, spinner2, spinner3;
    /**
     * Each index is updated by its spinner listener. The calculation reads only position1, whose
     * default of 0 means weekly until a selection event arrives.
     */
    int position1, position2, position3;
    String Str_D;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 19 on, the layout may extend behind the system bars and the navigation bar
        // becomes translucent.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.activity_compund_intrest);
        init();
        // The title comes from the launching Intent's "name" extra. If the extra is absent this is
        // null, and the title TextView shows nothing.
        getpos=getIntent().getStringExtra("name");
        ((ImageView) (findViewById(R.id.back))).setOnClickListener(new BackClickListener());
        ((TextView)(findViewById(R.id.title))).setText(getpos);
        clickListener();

        // The same spinner_layout serves both the closed spinner and its dropdown rows.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.compund1, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner1.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.compund2, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner2.setAdapter(adapter1);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.simplearray2, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner3.setAdapter(adapter2);

    }

    private void init() {
        tv_theory = findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("compound_intrest.webp"));
        edt_value1 = findViewById(R.id.edt_value1);
        edt_value2 = findViewById(R.id.edt_value2);
        edt_value3 = findViewById(R.id.edt_value3);
        edt_value4 = findViewById(R.id.edt_value4);
        btn_calc = findViewById(R.id.btn_calc);
        btn_reset = findViewById(R.id.btn_reset);

        DepositAmount = findViewById(R.id.tv_result);
        InterstAmount = findViewById(R.id.tv_result1);
        FinalAmount = findViewById(R.id.tv_result2);
        TotalYield = findViewById(R.id.tv_result3);

        spinner1 = findViewById(R.id.spinner);
        spinner2 = findViewById(R.id.spinner1);
        spinner3 = findViewById(R.id.spinner2);
    }

    /**
     * Loads from the assets "image/" folder. If opening fails, the exception is only printed and
     * the bitmap stays null, so the ImageView stays empty.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = getAssets();
        Bitmap bitmap = null;
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream istr = assetManager.open("image/" + strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return bitmap;

    }

    private void clickListener() {
        spinner1.setOnItemSelectedListener(new Position1SelectedListener());
        spinner2.setOnItemSelectedListener(new Position2SelectedListener());
        spinner3.setOnItemSelectedListener(new Position3SelectedListener());
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }


    /**
     * All four fields are required, and an empty one shows enter_value. Text that fails
     * Double.parseDouble, such as whitespace only, reaches the outer catch and shows
     * invalid_no_err. position1 picks weekly, monthly or yearly compounding.
     */
    public void compoundInterestCalc() {
        // The outer catch handles parse failures of any of the four fields, so one bad field
        // cancels the whole calculation.
        try {
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                // This check and the outer one both lead to the same enter_value toast, whichever
                // field is empty.
                if (!TextUtils.isEmpty(edt_value3.getText().toString()) && !TextUtils.isEmpty(edt_value4.getText().toString())) {
                    double value1 = Double.parseDouble(edt_value1.getText().toString());
                    double value2 = Double.parseDouble(edt_value2.getText().toString());
                    double value3 = Double.parseDouble(edt_value3.getText().toString());
                    double value4 = Double.parseDouble(edt_value4.getText().toString());

                    // The rate field is a yearly percentage and the term is value2 years and value4
                    // days, each counted in compounding periods. For example, weekly, 5 becomes 5 /
                    // 100 / 52 ≈ 0.000962, and value4 = 7 gives dvalue = 1.
                    double cvalue, bvalue, dvalue;
                     // Any index other than 0 or 1 falls through to yearly compounding, with one
                     // period per year.
                     if (position1 == 0) {
                        cvalue = value3 / 100 / 52d;//c
                        bvalue = value2 * 52d;//b
                        dvalue = value4 / 7d;//d
                    } else if (position1 == 1) {
                        cvalue = value3 / 100 / 12d;
                        bvalue = value2 * 12d;
                        // For monthly compounding, days become months through the factor 12 / 365.
                        // For example, 30 days gives 30 × 12 / 365 ≈ 0.986 periods.
                        dvalue = value4 * 12d / 365d;
                    } else {
                        cvalue = value3 / 100;
                        bvalue = value2;
                        dvalue = value4 / 365d;
                    }
                        // The final amount is value1 × (1 + rate per period) ^ (whole periods +
                        // fractional periods). For example, monthly, 1000 at 12% for 1 year and 0
                        // days: cvalue = 0.01 and rais = 12. 1.01^12 ≈ 1.126825, so the result is
                        // ≈ 1126.83 and the interest ≈ 126.83.
                        double midd=1+cvalue;
                        double rais=bvalue+dvalue;

                        // The inner try covers only the power, the logging and the string-resource
                        // lookups. A missing resource is printed, and the result views after it
                        // keep their old text.
                        try {
                            double init = Math.pow(midd,rais);
                            double result = value1 * init;

                            // The intermediate values are written to the log at error level under
                            // tags of the form "name==".
                            Log.e("cvalue==", "" + cvalue);
                            Log.e("dvalue==", "" + dvalue);
                            Log.e("midd==", "" + midd);
                            Log.e("bvalue==", "" + bvalue);
                            Log.e("rais==", "" + rais);
                            Log.e("result==", "" + result);
                            Log.e("init==", "" + init);

                            // The amounts are inserted unformatted, so they can show many decimals.
                            // The font tag colours just the number, and Html.fromHtml turns the
                            // markup into styled text.
                            Str_D= getResources().getString(R.string.deposit_am)+" : <font color = '#000'>" + value1 + "</font>";
                            DepositAmount.setText(Html.fromHtml(Str_D));
                            InterstAmount.setText(Html.fromHtml(getResources().getString(R.string.intrest_amt)+" : <font color = '#000'>" + (result - value1) + "</font>"));
                            FinalAmount.setText(Html.fromHtml(getResources().getString(R.string.total_amt)+" : <font color = '#000'>" + result + "</font>"));
                            // The yield is the interest as a percentage of the deposit. In the
                            // monthly example, 126.83 / 1000 × 100 ≈ 12.68%. A deposit of 0 makes
                            // both the result and the interest 0, so 0 / 0 shows as NaN%.
                            TotalYield.setText(Html.fromHtml(getResources().getString(R.string.total_yield)+" : <font color = '#000'>" + (result - value1) / value1 * 100 + "%</font>"));

                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
                        }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Clears the deposit and years fields and all four result views. The rate and days fields keep
     * their text.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        DepositAmount.setText(null);
        InterstAmount.setText(null);
        FinalAmount.setText(null);
        TotalYield.setText(null);
        // The keyboard helper gets the application context and edt_value1 as its anchor view.
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }


    class BackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // finish() closes this activity and returns to the one that launched it.
            finish();
        }
    }

    class CalculateClickListener implements View.OnClickListener

    {
        @Override
        public void onClick(View view) {
            // The calculation runs first, and its toast or results appear before the keyboard
            // helper is called.
            compoundInterestCalc();
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }


    class Position1SelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // compoundInterestCalc() reads this position. A Constant.color of 0 falls back to the
            // fixed accent colour for the selected item's text.
            position1 = pos;
            // Constant.color is a shared static value, so every spinner in this activity uses the
            // same selected-text colour.
            if (Constant.color == 0) {
                ((TextView) spinner1.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else
                ((TextView) spinner1.getSelectedView()).setTextColor(Constant.color);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    class Position2SelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // This listener stores position2 the same way, with the same colour rule for
            // spinner2's selected text.
            position2 = pos;
            if (Constant.color == 0) {
                ((TextView) spinner2.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else
                ((TextView) spinner2.getSelectedView()).setTextColor(Constant.color);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    class Position3SelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // This listener stores position3 the same way, with the same colour rule for
            // spinner3's selected text.
            position3 = pos;
            if (Constant.color == 0) {
                ((TextView) spinner3.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            } else
                ((TextView) spinner3.getSelectedView()).setTextColor(Constant.color);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
