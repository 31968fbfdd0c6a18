/*
 * Screen that multiplies two typed numbers and shows the rounded product. onCreate binds the
 * views, titles the screen from the "name" intent extra and fills the theory text with a fixed
 * list of factorial-style products. It then attaches the listeners. The calculate listener runs
 * mulCalc and then hides the keyboard, and the reset listener clears both inputs and the result.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityMultiplication extends AppCompatActivity  {
    EditText edt_value1,edt_value2;
    TextView tv_result,tv_theory;
    Button btn_calc,btn_reset;
    int getpos;
    String getPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_multiplication);

        getpos = getIntent().getIntExtra("pos", 0);

        // init runs after setContentView so the lookups find views. It also runs before tv_theory
        // and clickListener use the fields it sets.
        init();
        getPos = getIntent().getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new MulBackListener());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);

        tv_theory.setText("1=1"+"\n"+"1*2=2"+"\n"+"1*2*3=6"+"\n"+"1*2*3*4=24"+"\n"+"1*2*3*4*5=120");

        clickListener();
    }
    class MulBackListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new MulCalcListener());
        btn_reset.setOnClickListener(new MulResetListener());
    }

    class MulCalcListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            mulCalc();
            Constants.hideKeyboard(getApplicationContext(),edt_value1);
        }
    }

    private void mulCalc() {
        try {
            double a, b;
            // An empty field counts as 1, the neutral factor. With one field filled the result is
            // just that number, and with both empty it is 1.
            a=TextUtils.isEmpty(edt_value1.getText()) ? 1 : Double.parseDouble(edt_value1.getText().toString());
            b=TextUtils.isEmpty(edt_value2.getText()) ? 1 : Double.parseDouble(edt_value2.getText().toString());
            // For example, 3 * 0.37 gives about 1.11, which rounds to 1.1.
            double product=roundTwoDecimals(a*b);
            Log.e("resultsumoffrac==", product + "");
            // The text is Double's default form, so a whole product such as 6 shows as 6.0.
            tv_result.setText("" + product);
        }catch (NumberFormatException e) {
            e.printStackTrace();
            // Text that Double.parseDouble rejects shows a toast and leaves the previous result on
            // screen.
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    double roundTwoDecimals(double d) {
        // The pattern keeps at most one fractional digit. Locale.US fixes the decimal separator as
        // a dot so that Double.valueOf can parse the formatted text back.
        DecimalFormat twoDForm = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    class MulResetListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    private void resetData() {
        // Only the inputs and the result are cleared; the theory text set in onCreate stays.
        edt_value1.setText(null);
        edt_value2.setText(null);
        tv_result.setText(null);
    }

    private void init(){
        edt_value1=(EditText)findViewById(R.id.edt_value1);
        edt_value2=(EditText)findViewById(R.id.edt_value2);
        tv_result=(TextView)findViewById(R.id.tv_result);
        tv_theory=(TextView)findViewById(R.id.tv_theory);
        btn_calc=(Button)findViewById(R.id.btn_calc);
        btn_reset=(Button)findViewById(R.id.btn_reset);
    }
}
