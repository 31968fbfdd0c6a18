/*
 * Computes simple interest and the resulting total from three inputs and a period choice. onCreate
 * inflates the layout and runs init, which also loads an asset image. It then sets the title,
 * wires the listeners and fills two spinners from string arrays. The listener on spinner1 stores
 * its index in position, and simpleInterestCalc uses that index to pick how many periods make up a
 * year. The calculation writes an interest line and a total line as HTML with the number in red,
 * and keeps the built strings in Str_X and Str_Y.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class ActivitySimpleIntrest extends AppCompatActivity {

    /**
     * SimplaAmount shows the interest line and TotalAmount shows the total line.
     */
    TextView SimplaAmount, TotalAmount;
    EditText edt_value1,edt_value2,edt_value3;
    Button btn_calc, btn_reset;
    String getpos;
    ImageView tv_theory;
    /**
     * These hold the last HTML strings built by simpleInterestCalc; each calculation overwrites
     * them.
     */
    String Str_X, Str_Y;
    Spinner spinner1, spinner;
    /**
     * Index last chosen in spinner1. It starts at 0, which selects the divisor-365 branch, until
     * the listener runs.
     */
    int position;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {

            Window w = getWindow(); // in Activity's onCreate() for instance
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_simple_intrest);

        init();
        Intent i = getIntent();
        getpos = i.getStringExtra("name");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new SimpleIntrestBackClickListener());
        TextView title = findViewById(R.id.title);
        title.setText(getpos);

        // The listeners are attached before the adapters are set; they only need the views that
        // init has already looked up.
        clickListener();

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.simplearray1, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.simplearray2, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner1.setAdapter(adapter1);



    }

    private void init() {
        tv_theory = findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("simple_intrest.webp"));
        edt_value1 = findViewById(R.id.edt_value1);
        edt_value2 = findViewById(R.id.edt_value2);
        edt_value3 = findViewById(R.id.edt_value3);
        btn_calc = findViewById(R.id.btn_calc);
        btn_reset = findViewById(R.id.btn_reset);
        SimplaAmount = findViewById(R.id.tv_result);
        TotalAmount = findViewById(R.id.tv_result1);
        spinner = findViewById(R.id.spinner);
        spinner1 = findViewById(R.id.spinner1);

    }

    private Bitmap getBitmapFromAsset(String strName)
    {
        AssetManager assetManager = getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open("image/"+strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void clickListener() {
        spinner1.setOnItemSelectedListener(new SimpleIntrestSpinnerSelectedListener());
        btn_calc.setOnClickListener(new SimpleIntrestCalcClickListener());
        btn_reset.setOnClickListener(new SimpleIntrestResetClickListener());
    }

    public void simpleInterestCalc() {
        try {
            // value1 and value2 are checked first, then value3; any empty field shows the same
            // toast.
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                if (!TextUtils.isEmpty(edt_value3.getText().toString())){
                    double value1 = Double.parseDouble(edt_value1.getText().toString());
                    double value2 = Double.parseDouble(edt_value2.getText().toString());
                    double value3 = Double.parseDouble(edt_value3.getText().toString());

                    // The branches differ only in the divisor applied to the rate. Position 0
                    // divides by 365, 1 by 52, 2 by 12, 3 by 4 and any other value by 1. So
                    // interest = value2 / 100 / divisor × value1 × value3, and total = value1 +
                    // interest.
                    if (position == 0) {
                        double saply = value2/100/365 /1 * value1 * value3;
                        // The label comes from resources and the number is appended with
                        // Double.toString inside a font tag, so Html.fromHtml renders the number
                        // in red.
                        Str_X = getResources().getString(R.string.intrest_amt)
                                + " : <font color = '#FF0000'>" + saply
                                + "</font>";
                        Str_Y = getResources().getString(R.string.total_amt)
                                + " : <font color = '#FF0000'>" + (value1+saply)
                                + "</font>";
                        SimplaAmount.setText(Html.fromHtml(Str_X));
                        TotalAmount.setText(Html.fromHtml(Str_Y));

                    }else if (position == 1) {
                        double sawikly = value2/100/52 /1 * value1 * value3;
                        Str_X = getResources().getString(R.string.intrest_amt)
                                + " : <font color = '#FF0000'>" + sawikly
                                + "</font>";
                        Str_Y = getResources().getString(R.string.total_amt)
                                + " : <font color = '#FF0000'>" + (value1+sawikly)
                                + "</font>";
                        SimplaAmount.setText(Html.fromHtml(Str_X));
                        TotalAmount.setText(Html.fromHtml(Str_Y));
                    }else if (position == 2) {
                        double samonth = value2/100/12 /1 * value1 * value3;
                        Str_X = getResources().getString(R.string.intrest_amt)
                                + " : <font color = '#FF0000'>" + samonth
                                + "</font>";
                        Str_Y = getResources().getString(R.string.total_amt)
                                + " : <font color = '#FF0000'>" + (value1+samonth)
                                + "</font>";
                        SimplaAmount.setText(Html.fromHtml(Str_X));
                        TotalAmount.setText(Html.fromHtml(Str_Y));
                    }else if (position == 3) {
                        double saquarterly = value2/100/4 /1 * value1 * value3;
                        Str_X = getResources().getString(R.string.intrest_amt)
                                + " : <font color = '#FF0000'>" + saquarterly
                                + "</font>";
                        Str_Y = getResources().getString(R.string.total_amt)
                                + " : <font color = '#FF0000'>" + (value1+saquarterly)
                                + "</font>";
                        SimplaAmount.setText(Html.fromHtml(Str_X));
                        TotalAmount.setText(Html.fromHtml(Str_Y));
                    }else  {
                        // Worked: value1 1000, value2 10 and value3 2 give 10/100/1/1 = 0.1, times
                        // 1000 = 100.0, times 2 = 200.0. The lines then show 200.0 and 1200.0.
                        double sayly = value2/100/1/1 * value1 * value3;
                        Str_X = getResources().getString(R.string.intrest_amt)
                                + " : <font color = '#FF0000'>" + sayly
                                + "</font>";
                        Str_Y = getResources().getString(R.string.total_amt)
                                + " : <font color = '#FF0000'>" + (value1+ sayly)
                                + "</font>";
                        SimplaAmount.setText(Html.fromHtml(Str_X));
                        TotalAmount.setText(Html.fromHtml(Str_Y));
                    }
                }else
                    Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            }

        } catch (Resources.NotFoundException e) {
            // A missing string resource is only logged, so neither result line changes and no
            // toast appears.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    class SimpleIntrestSpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, final int pos, long id) {
            // Only spinner1 has this listener, so its index alone decides the divisor.
            position = pos;
            // A Constant.color of 0 selects a fixed fallback color, and any other value is used
            // directly. The cast requires the root of spinner_layout to be a TextView.
            if(Constant.color==0) {
                ((TextView) spinner1.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            }else{
                ((TextView) spinner1.getSelectedView()).setTextColor(Constant.color);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Clears all three inputs and both result lines; the spinner choices and position stay as they
     * are.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        SimplaAmount.setText(null);
        TotalAmount.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class SimpleIntrestBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class SimpleIntrestCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            simpleInterestCalc();
            // The keyboard is hidden after every calculation attempt, including ones that only
            // showed a toast.
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class SimpleIntrestResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

}
