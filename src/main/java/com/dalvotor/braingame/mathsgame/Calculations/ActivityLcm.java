/*
 * Screen that reads two whole numbers, checks them and shows their greatest common factor and
 * least common multiple. onCreate sets up the window and binds the views through init. It then
 * titles the screen from the "name" intent extra and attaches the listeners. The calculate
 * listener runs gcfCalc, which calls findGCD directly and also calls findLcm, which divides by
 * findGCD. The reset listener clears both inputs and both results.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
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
import com.dalvotor.braingame.mathsgame.app.utils.Constants;

import java.io.File;

public class ActivityLcm extends AppCompatActivity {
    Button btn_calc,btn_reset;
    EditText  edt_value1,edt_value2;
    TextView tv_gcf,tv_lcm;
    ImageView tv_theory;
    int getpos;
    String getPos;

    /**
     * Euclid's algorithm on doubles: it recurses with (number2, number1 % number2) until the
     * second value is 0. For 12 and 18 the calls go (12,18), (18,12), (12,6), (6,0), giving 6.
     */
    private static double findGCD(double number1, double number2) {
        if(number2 == 0) {
            return number1;
        }
        return findGCD(number2, number1%number2);
    }

    public static double findLcm(double no1,double no2){
        // Uses lcm = a*b / gcd(a,b); for 12 and 18 that is 216 / 6 = 36.
        double lcmval=(no1*no2)/(findGCD(no1,no2));
        return lcmval;
    }


    public void init(){
        tv_theory=(ImageView) findViewById(R.id.tv_theory);
        // The theory image is read from the app's storage directory; when the file is absent, the
        // view is hidden instead of being left blank.
        String pdf = Constants.StorageDir + "/lcf.webp";
        File file = new File(pdf);
        if (file.isFile()) {

            tv_theory.setImageBitmap(BitmapFactory.decodeFile(pdf));

        } else {
            tv_theory.setVisibility(View.GONE);
        }



            // These lookups must run before clickListener, which attaches listeners to btn_calc
            // and btn_reset.
            edt_value1=(EditText)findViewById(R.id.edt_value1);
            edt_value2=(EditText)findViewById(R.id.edt_value2);
            btn_calc=(Button) findViewById(R.id.btn_calc);
            btn_reset=(Button)findViewById(R.id.btn_reset);
            tv_gcf=(TextView) findViewById(R.id.tv_gcf);
            tv_lcm=(TextView) findViewById(R.id.tv_lcm);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_lcm);

        // init comes right after setContentView because findViewById only finds views once the
        // layout is set.
        init();

        getpos = getIntent().getIntExtra("pos", 0);

        getPos = getIntent().getStringExtra("name");

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new LcmBackListener());

        TextView title = (TextView) findViewById(R.id.title);
        title.setText(getPos);
        clickListener();
    }

    class LcmBackListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new LcmCalcListener());
        btn_reset.setOnClickListener(new LcmResetListener());

    }

    class LcmCalcListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            gcfCalc();
            // The keyboard is hidden after every tap, whether the calculation succeeded or showed
            // a toast.
            Constants.hideKeyboard(getApplicationContext(),edt_value1);
        }
    }

    public void gcfCalc() {
        try {
            // Checks run in order: an empty field, then an entry that is literally "0", then
            // non-integer values. Each failure shows a toast and leaves the previous results on
            // screen.
            if (TextUtils.isEmpty(edt_value1.getText()) || TextUtils.isEmpty(edt_value2.getText())) {
                Toast.makeText(this, getResources().getString(R.string.enter_value), Toast.LENGTH_SHORT).show();
            } else if (edt_value1.getText().toString().equals("0") || edt_value2.getText().toString().equals("0")) {
                Toast.makeText(this, getResources().getString(R.string.entr_non_zero), Toast.LENGTH_SHORT).show();
            } else {
                double first_no = Double.parseDouble(edt_value1.getText().toString());
                double secnd_no = Double.parseDouble(edt_value2.getText().toString());
                // A value equal to its own floor is whole, so 4.0 passes while 4.5 is rejected.
                if (first_no != Math.floor(first_no) || secnd_no != Math.floor(secnd_no)) {
                    Toast.makeText(this, getResources().getString(R.string.enter_int), Toast.LENGTH_SHORT).show();
                } else {
                    // Casting to int drops the fractional part of the double results, which are
                    // whole when both inputs are whole.
                    int gcfval = (int) findGCD(first_no, secnd_no);
                    int lcmval = (int) findLcm(first_no, secnd_no);
                    tv_gcf.setText(gcfval + "");
                    tv_lcm.setText(lcmval + "");
                }
            }
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, this.getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }


    class LcmResetListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    public void resetData(){
        // Passing null clears the field the same way an empty string would.
        edt_value1.setText(null);
        edt_value2.setText(null);
        tv_gcf.setText(null);
        tv_lcm.setText(null);
        Constants.hideKeyboard(getApplicationContext(),edt_value1);
    }
}
