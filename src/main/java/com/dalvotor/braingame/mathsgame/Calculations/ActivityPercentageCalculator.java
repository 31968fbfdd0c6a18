/*
 * Wires the percentage screen. onCreate prepares the window and layout, loads the explanatory
 * image, sets the title from the "name" intent extra and attaches the button listeners. A
 * calculate tap runs percentageCalc, which parses both fields, passes the quotient times 100
 * through roundTwoDecimals and appends a percent sign. Empty or unparsable input shows a toast
 * instead. Reset clears the inputs and the result. The view fields filled by init are shared by
 * every listener, so init must run after setContentView and before clickListener.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dalvotor.braingame.mathsgame.app.utils.Constant;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Screen that divides the first value by the second and shows the quotient as a percentage.
 */
public class ActivityPercentageCalculator extends AppCompatActivity {
    Button btn_calc,btn_reset;
    EditText edt_value1,edt_value2;
    TextView percentage;
    ImageView tv_theory;
    String getpos;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flags are added only from API 19, because FLAG_TRANSLUCENT_NAVIGATION is not
        // available earlier.
        super.onCreate(savedInstanceState); if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        setContentView(R.layout.activity_percentage_calculator);
        init();

        Intent intent=getIntent();
        // A missing extra gives null, and the title then shows empty text.
        getpos=intent.getStringExtra("name");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title=(TextView)findViewById(R.id.title);
        title.setText(getpos);

        // Depends on init having assigned btn_calc and btn_reset; called earlier, it would fail on
        // null buttons.
        clickListener();
    }
    private void init()
    {
        tv_theory= (ImageView) findViewById(R.id.tv_theory);
        Bitmap image = getBitmapFromAsset("percentage.webp");
        tv_theory.setImageBitmap(image);

        edt_value1= (EditText) findViewById(R.id.edt_value1);
        edt_value2= (EditText) findViewById(R.id.edt_value2);
        btn_calc= (Button) findViewById(R.id.btn_calc);
        btn_reset= (Button) findViewById(R.id.btn_reset);
        percentage = (TextView) findViewById(R.id.tv_result);
    }
    /**
     * Reads assets/image/<filePath>. If the file cannot be opened, the bitmap stays null, so no
     * image is shown.
     */
    private Bitmap getBitmapFromAsset(String filePath) {
        AssetManager assetManager = getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open("image/"+filePath)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private void clickListener()
    {
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            percentageCalc();
            // Called after every calculation attempt, including ones that ended in a toast.
            Constant.hideKeyboard(getApplicationContext(),edt_value1);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            resetData();
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            finish();
        }
    }

    public void percentageCalc()
    {
        try
        {
            // The check runs before any parsing, so one empty field stops the whole calculation
            // with the enter-value toast.
            if(TextUtils.isEmpty(edt_value1.getText())||TextUtils.isEmpty(edt_value2.getText()))
            {
                Toast.makeText(ActivityPercentageCalculator.this,getResources().getString(R.string.enter_value),Toast.LENGTH_SHORT).show();
            }
            else
            {
                double d1=Double.parseDouble(edt_value1.getText().toString());
                double d2=Double.parseDouble(edt_value2.getText().toString());

                // Example: d1 = 25, d2 = 200 gives 12.5%; d1 = 1, d2 = 3 gives 33.33333333333333,
                // shown as 33.3333333333%. A nonzero d1 over d2 = 0 is infinite; roundTwoDecimals
                // cannot parse that back, and the invalid-number toast appears.
                double percentageValue=d1/d2*100;
                percentage.setText(roundTwoDecimals(percentageValue)+"%");
            }
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityPercentageCalculator.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    double roundTwoDecimals(double d) {
        // Formats to at most ten fraction digits with US symbols so the '.' separator always
        // parses, then returns the number; the caller adds "%" to its Double.toString text.
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData()
    {
        // Empties both inputs and the result; setText(null) is treated as empty text.
        edt_value1.setText(null);
        edt_value2.setText(null);
        percentage.setText(null);
        Constant.hideKeyboard(getApplicationContext(),edt_value1);
    }
}
