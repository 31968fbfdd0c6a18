/*
 * Combines two numbers written as a mantissa times ten to a power, using the operation picked in a
 * spinner. onCreate inflates the layout, runs init, sets the title from the "name" extra, fills
 * the spinner from the sign array and then wires the listeners. The spinner listener stores the
 * chosen index in the position field and recolors the selected item. scientificCalc later reads
 * position to choose add, subtract, multiply or divide. Reset clears the four inputs and the
 * result.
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

public class ActivityScientificNotation extends AppCompatActivity {

    EditText edt_value1, edt_value2;
    EditText sq1, sq2;
    Button btn_calc, btn_reset;
    TextView result;
    ImageView tv_theory;
    String getpos;
    Spinner spinner;
    /**
     * Index of the spinner item last selected. It starts at 0, which selects the addition branch,
     * and only ScientificSpinnerSelectedListener writes it.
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
        setContentView(R.layout.activity_scirntific);

        init();
        Intent i = getIntent();
        getpos = i.getStringExtra("name");

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ScientificBackClickListener());
        TextView title = findViewById(R.id.title);
        title.setText(getpos);

        // Building the adapter needs the spinner field, so this must come after init.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sign, R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);

        clickListener();



    }

    private void init() {
        tv_theory = findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("scientific_calc.webp"));
        // Field-to-id pairing: edt1 and edt2 hold the first mantissa and exponent, and edit1 and
        // edit2 hold the second.
        edt_value1 = findViewById(R.id.edt1);
        sq1 = findViewById(R.id.edt2);
        edt_value2 = findViewById(R.id.edit1);
        sq2 = findViewById(R.id.edit2);
        btn_calc = findViewById(R.id.btn_calc);
        btn_reset = findViewById(R.id.btn_reset);
        result = findViewById(R.id.tv_result);
        spinner = findViewById(R.id.spinner);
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

        spinner.setOnItemSelectedListener(new ScientificSpinnerSelectedListener());
        btn_calc.setOnClickListener(new ScientificCalcClickListener());
        btn_reset.setOnClickListener(new ScientificResetClickListener());
    }

    public void scientificCalc() {
        try {
            // Both mantissas are checked first, then both exponents; any empty field shows the
            // same enter-value toast.
            if (!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())) {
                if (!TextUtils.isEmpty(sq1.getText().toString()) && !TextUtils.isEmpty(sq2.getText().toString())) {
                    double value1 = Double.parseDouble(edt_value1.getText().toString());
                    double value2 = Double.parseDouble(edt_value2.getText().toString());

                    double pow1 =  Double.parseDouble(sq1.getText().toString());
                    double pow2 =   Double.parseDouble(sq2.getText().toString());

                    // Worked: 2.5 with exponent 3 gives 2500.0, and 4 with exponent 2 gives 400.0.
                    // Exponents are parsed as doubles, so they may be fractional or negative.
                    double part1 = value1 * Math.pow(10,pow1);
                    double part2 = value2 * Math.pow(10,pow2);

                    // With those parts, position 0 shows "2900.0", 1 shows "2100.0", 2 shows
                    // "1000000.0" and 3 shows "6.25". Any other position leaves the result view
                    // unchanged.
                    if (position == 0){
                        result.setText("" + (part1+part2));
                    }else if (position == 1){
                        result.setText(""+ (part1-part2));
                    }else if (position == 2){
                        result.setText(""+ (part1 * part2));
                    }else if (position == 3){
                        // A zero second part gives Infinity, or NaN when the first part is also
                        // zero, rather than an exception.
                        result.setText(""+(part1 / part2));
                    }
                } else
                    Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();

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

    class ScientificSpinnerSelectedListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The parameter shadows the field, so the outer instance is named explicitly.
            ActivityScientificNotation.this.position = position;
            // A Constant.color of 0 selects a fixed fallback color; any other value is used as the
            // text color. The cast requires the root of spinner_layout to be a TextView.
            if(Constant.color==0) {
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));

            }else{
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
            }

        }

        /**
         * When nothing is selected, position keeps its previous value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * The spinner selection and position are left as they are, so the next calculation uses the
     * same operation.
     */
    public void resetData() {
        edt_value1.setText(null);
        edt_value2.setText(null);
        sq1.setText(null);
        sq2.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(), edt_value1);
    }

    class ScientificBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class ScientificCalcClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            scientificCalc();
            // The keyboard is hidden after every calculation attempt.
            Constant.hideKeyboard(getApplicationContext(), edt_value1);
        }
    }

    class ScientificResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }


}
