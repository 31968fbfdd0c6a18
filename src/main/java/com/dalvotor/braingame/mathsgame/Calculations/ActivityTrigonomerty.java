/*
 * Trigonometry calculator: each spinner listener only stores its index, the function in position
 * and the unit in subpos, and recolours its selected text. trigonometryCalc reads both indices
 * when the calculate button is pressed and writes one number to the result view. onCreate binds
 * views in init, which also shows the theory image from assets, registers the listeners, and then
 * fills the spinners from the trigonometry1 and sinsymbol arrays.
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

/**
 * Screen applying one of six trigonometric functions, picked with the first spinner, to one
 * entered value; the second spinner picks degrees or radians.
 */
public class ActivityTrigonomerty extends AppCompatActivity {
    EditText edt_value;
    TextView result ;
    ImageView tv_theory;
    Button btn_calc, btn_reset;
    Spinner spinner,spinner1;
    String getpos;
    /**
     * Both indices start at 0, meaning sine in degrees, until the listeners report a selection.
     */
    int position,subpos;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {

            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.activity_trigonometry);
        init();
        getpos = getIntent().getStringExtra("name");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView) findViewById(R.id.title)).setText(getpos);
        clickListener();
        // The order of this array's entries must match the indices trigonometryCalc tests: 0 sine,
        // 1 cosine, 2 tangent, 3 arcsine, 4 arccosine, 5 arctangent.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.trigonometry1,R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        // The unit spinner uses the same sinsymbol array as the tangent screen; only its index 0
        // is treated as degrees.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,R.array.sinsymbol,R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner1.setAdapter(adapter1);

    }
    private void init()
    {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("trigonometry1.gif"));
        edt_value = (EditText)findViewById(R.id.edt_value);
        btn_calc = (Button)findViewById(R.id.btn_calc);
        btn_reset = (Button)findViewById(R.id.btn_reset);
        result = (TextView)findViewById(R.id.tv_result);
        spinner = (Spinner)findViewById(R.id.spinner);
        spinner1= (Spinner)findViewById(R.id.spinner1);

    }
    /**
     * Reads assets/image/<strName> and decodes it. Any exception is printed and null is returned,
     * and try-with-resources closes the stream on both paths.
     */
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
        spinner.setOnItemSelectedListener(new PositionSelectedListener());
        spinner1.setOnItemSelectedListener(new SubpositSelectedListener());
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());

    }

    /**
     * Parses one value and dispatches first on position, then on subpos. A position outside 0 to 5
     * leaves the result view unchanged with no message. Empty input shows the enter-value toast,
     * and unparsable text shows the invalid-number toast.
     */
    public void trigonometryCalc()
    {

        try {
            if(!TextUtils.isEmpty(edt_value.getText())){
                double value = Double.parseDouble(edt_value.getText().toString());
                // For the three forward functions, degree input is converted with Math.toRadians
                // first and the answer is shown unrounded, so sin of 30 degrees appears as
                // 0.49999999999999994.
                if(position == 0)
                {
                    if(subpos == 0) {
                        double ratio = Math.sin(Math.toRadians(value));
                        result.setText("" + (ratio));
                    }
                    else {
                        double ratio = Math.sin(value);
                        result.setText("" + (ratio));
                    }
                }
                else if(position == 1)
                {
                    if(subpos == 0)
                    {
                        double ratio = Math.cos(Math.toRadians(value));
                        result.setText("" + (ratio));
                    }
                    else{
                        double ratio = Math.cos(value);
                        result.setText("" + (ratio));
                    }
                }
                else if(position == 2)
                {
                    if(subpos == 0)
                    {
                        double ratio = Math.tan(Math.toRadians(value));
                        result.setText("" + (ratio));
                    }
                    else{
                        double ratio = Math.tan(value);
                        result.setText("" + (ratio));
                    }
                }
                else if(position == 3)
                {
                    // For the inverse functions the input is a ratio and the unit applies to the
                    // answer. In degree mode the angle is converted and rounded to a whole number,
                    // so 0.5 gives 30.000000000000004 and shows "30"; in radian mode it shows
                    // 0.5235987755982989.
                    if(subpos == 0) {
                        double angle = Math.toDegrees(Math.asin(value));
                        result.setText("" + (Math.round(angle)));
                    }
                    else {
                        double angle = Math.asin(value);
                        result.setText("" + (angle));
                    }
                }
                else if(position == 4)
                {
                    // asin and acos return NaN for a ratio outside -1 to 1; Math.round maps NaN to
                    // 0, so degree mode then shows "0" while radian mode shows "NaN".
                    if(subpos == 0) {
                        double angle = Math.toDegrees(Math.acos(value));
                        result.setText("" + (Math.round(angle)));
                    }
                    else {
                        double angle = Math.acos(value);
                        result.setText("" + (angle));
                    }
                }
                else if(position == 5)
                {
                    // atan accepts any ratio, so degree answers stay within -90 to 90; an input of
                    // 1 gives 45.0, which shows as "45".
                    if(subpos == 0) {
                        double angle = Math.toDegrees(Math.atan(value));
                        result.setText("" + (Math.round(angle)));
                    }
                    else {
                        double angle = Math.atan(value);
                        result.setText("" + (angle));
                    }
                }

            }
            else{
                Toast.makeText(this,getResources().getString(R.string.enter_value),Toast.LENGTH_SHORT).show();
            }
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this,getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears the input and result but leaves both spinner selections, so the next calculation uses
     * the same function and unit.
     */
    public void resetData()
    {
        edt_value.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(),edt_value);
    }

    class BackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            finish();
        }
    }
    class CalcClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Hides the keyboard after every calculation attempt.
            trigonometryCalc();
            Constant.hideKeyboard(getApplicationContext(),edt_value);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }
    /**
     * Stores the function index and recolours the selected entry. A Constant.color of 0 means the
     * fixed colour #FF5340; any other value is used directly.
     */
    class PositionSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            position = pos;
            if(Constant.color == 0)
                ((TextView) spinner.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            else
                ((TextView) spinner.getSelectedView()).setTextColor(Constant.color);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Works like the function listener but for the unit spinner, storing subpos.
     */
    class SubpositSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            subpos = pos;
            if(Constant.color == 0)
                ((TextView) spinner1.getSelectedView()).setTextColor(Color.parseColor("#FF5340"));
            else
                ((TextView) spinner1.getSelectedView()).setTextColor(Constant.color);
        }

        /**
         * With nothing selected, subpos keeps its previous value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
