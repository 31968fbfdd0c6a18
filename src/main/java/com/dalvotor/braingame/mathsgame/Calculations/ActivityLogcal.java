/*
 * Screen that computes the logarithm of a typed number in base 10, 2 or e, chosen from a spinner.
 * onCreate binds the views, fills the spinner from the value array, seeds the input with "3" and
 * attaches the listeners. logCalc reads the base and the argument and applies the change-of-base
 * rule. It writes both the numeric result and an HTML sentence describing it. logBase, logArgument
 * and logResult are fields that each calculation overwrites.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvotor.braingame.mathsgame.R;

import java.text.DecimalFormat;

public class ActivityLogcal extends AppCompatActivity {
       Spinner spinner;
       EditText editText;
       Button cal,reset;
       TextView result,description;
       /**
        * Spinner choices; logCalc maps "e" to Math.E and parses the others as numbers.
        */
       String[] value={"10","2","e"};
       double logBase,logArgument,logResult;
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
        setContentView(R.layout.activity_log_calculator);

        getpos = getIntent().getIntExtra("pos", 0);

        // init must run before the adapter setup below, which uses the spinner that init looks up.
        init();
        getPos = getIntent().getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new LogBackListener());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);
                // The same row layout serves both the closed spinner and its drop-down rows.
                ArrayAdapter<String> aa = new ArrayAdapter<String>(this,R.layout.spinner_layout,value);
                aa.setDropDownViewResource(R.layout.spinner_layout);
                spinner.setAdapter(aa);


                // The starting argument lets a calculation run before anything is typed. With the
                // default first choice, base 10, it yields about 0.477.
                editText.setText("3");
                clickListener();

            }
    class LogBackListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private void clickListener() {
        cal.setOnClickListener(new LogCalcListener());
        reset.setOnClickListener(new LogResetListener());
    }

    class LogCalcListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            logCalc();
        }
    }

    private void logCalc() {
        try {
        String val=spinner.getSelectedItem().toString();
            // The selected item is read on each tap, so switching the base takes effect at the
            // next calculation.
            if(val.equals("e")){
                logBase=Math.E;
            }else {
                logBase = Double.parseDouble(val);
            }
        if(TextUtils.isEmpty(editText.getText().toString())){
            editText.setError(getResources().getString(R.string.enter_value));
        } else if(editText.getText().toString().equals("-")){
            editText.setError(getResources().getString(R.string.enter_value));
        } else {
            logArgument = Double.parseDouble(editText.getText().toString());
            Log.e("match", "" + val.equals("e"));
            Log.e("xval", "" + logBase);
            Log.e("yval", "" + logArgument);
            // Change of base: log_b(x) = ln x / ln b. For base 2 and argument 8, ln 8 / ln 2 = 3.
            logResult = (Math.log(logArgument)) / (Math.log(logBase));
            // The pattern rounds to at most 11 fractional digits and drops trailing zeros.
            result.setText(""+new DecimalFormat("##.###########").format(logResult));
            // The sentence prints base and argument in Double's default text form, so base e shows
            // as 2.718281828459045 and 3 shows as 3.0. The result uses the same rounding as above.
            description.setText(Html.fromHtml("<small>The base </small><b>" + "" + logBase + "</b>" +
                    "<small> logarithm of </small><b>" + "" + logArgument + "</b>" +
                    "<small> is </small>" + new DecimalFormat("##.###########").format(logResult) + "<br />"));
        }
        }catch (NumberFormatException e) {
            // Argument text that cannot be parsed gets a toast; a missing string resource is only
            // logged.
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }




    class LogResetListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    private void resetData() {
        // Only the input and output texts are cleared; the spinner keeps its selection.
        editText.setText("");
        result.setText("");
        description.setText("");
    }
    private void init(){
        spinner=(Spinner) findViewById(R.id.spinner);
        editText=(EditText)findViewById(R.id.edittext);
        cal=(Button) findViewById(R.id.calculate);
        reset=(Button) findViewById(R.id.reset);
        result=(TextView) findViewById(R.id.txt);
        description=(TextView) findViewById(R.id.txt1);
    }
}
