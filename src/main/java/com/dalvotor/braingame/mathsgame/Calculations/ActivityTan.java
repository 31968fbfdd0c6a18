/*
 * Tangent calculator: the spinner listener only records the chosen index in position and recolours
 * the selected text, and tanCalc reads that index when the calculate button is pressed. Index 0
 * treats the input as degrees and passes the answer through roundTwoDecimals; any other index
 * treats it as radians and shows the raw Math.tan value. onCreate binds the views, labels the
 * screen, fills the spinner from the sinsymbol array and then wires the listeners.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.res.Resources;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Screen computing the tangent of one entered value, with a spinner choosing whether it is in
 * degrees or radians.
 */
public class ActivityTan extends AppCompatActivity {
    EditText edt_value2;
    TextView result,txt;
    Button btn_calc, btn_reset;
    Spinner spinner;
    String getpos;
    /**
     * Index last reported by the spinner listener; it stays 0, the degree branch, until that
     * listener first runs.
     */
    int position;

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
        setContentView(R.layout.activity_tangent);
        init();
        // The label txt1 is filled in code with "tan" rather than coming from the layout.
        txt.setText("tan");
        getpos = getIntent().getStringExtra("name");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView) findViewById(R.id.title)).setText(getpos);
        // Entries come from R.array.sinsymbol; tanCalc only tells index 0 apart from every
        // other index.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.sinsymbol,R.layout.spinner_layout);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(adapter);
        clickListener();

    }
    private void init()
    {
        edt_value2 = (EditText)findViewById(R.id.edt_value2);
        btn_calc = (Button)findViewById(R.id.btn_calc);
        btn_reset = (Button)findViewById(R.id.btn_reset);
        result = (TextView)findViewById(R.id.tv_result);
        txt = (TextView)findViewById(R.id.txt1);
        spinner = (Spinner)findViewById(R.id.spinner);
    }

    private void clickListener() {
        spinner.setOnItemSelectedListener(new PositionSelectedListener());
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());

    }

    /**
     * Degree input is converted with Math.toRadians and the answer rounded, so 45 gives
     * 0.9999999999999999, which roundTwoDecimals turns into 1.0. Radian input goes to Math.tan as
     * is, so 1 shows 1.5574077246549023. Empty input gives the enter-value toast, and unparsable
     * text gives the invalid-number toast.
     */
    public void tanCalc()
    {

        try {
            if(!TextUtils.isEmpty(edt_value2.getText())){
                double value2 = Double.parseDouble(edt_value2.getText().toString());
                if(position == 0)
                {

                    double tangent = roundTwoDecimals(Math.tan(Math.toRadians(value2)));
                    result.setText(""+(tangent));
                }
                else {
                    double tangent = Math.tan(value2);
                    result.setText(""+(tangent));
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
     * Keeps at most ten fraction digits, with DecimalFormat's default half-even rounding, and
     * parses the text back. A tangent of about 0.57735026918963 formats as ".5773502692", since
     * the pattern forces no integer digit, and Double.valueOf still reads that. Locale.US fixes
     * the decimal separator to a point so that the formatted text is always parseable by
     * Double.valueOf.
     */
    double roundTwoDecimals(double value){

        DecimalFormat format=new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(format.format(value));
    }
    public void resetData()
    {
        edt_value2.setText(null);
        result.setText(null);
        Constant.hideKeyboard(getApplicationContext(),edt_value2);
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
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
            tanCalc();
            // Hides the keyboard whatever tanCalc showed.
            Constant.hideKeyboard(getApplicationContext(),edt_value2);
        }
    }

    /**
     * Records the chosen index for tanCalc and recolours the selected entry. A Constant.color of 0
     * selects the fixed colour #FF5340; any other value is used as the colour itself.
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
}
