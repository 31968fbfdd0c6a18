/*
 * Percentage-change screen. onCreate adds window flags, inflates the layout, loads the explanatory
 * image, sets the title from the "name" intent extra and wires the back, calculate and reset
 * buttons. A calculate tap runs percentageChangeCalc, which measures the move from the first value
 * to the second relative to the first. The result is passed through roundTwoDecimals and shown
 * with a percent sign. Empty or unparsable input shows a toast instead. init fills the fields that
 * every listener reads, so it must run after setContentView and before clickListener.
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

public class ActivityPercentageChange extends AppCompatActivity {
    Button btn_calc, btn_reset;
    EditText edt_value1, edt_value2;
    TextView percentage;
    ImageView tv_theory;
    String getpos;
    @Override
    @SuppressLint("NewApi")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are set only from API 19, where FLAG_TRANSLUCENT_NAVIGATION was introduced.
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        setContentView(R.layout.activity_percentage_change);
        init();
        Intent intent=getIntent();
        // Null without the extra, which leaves the title blank.
        getpos=intent.getStringExtra("name");
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title=(TextView)findViewById(R.id.title);
        title.setText(getpos);
        // Comes after init so that btn_calc and btn_reset are already assigned.
        clickListener();
    }
    private void init()
    {

        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        // If the asset cannot be opened or decoded, the bitmap is null and the image view stays
        // empty.
        Bitmap image = getBitmapFromAsset("percentage_change.jpg");
        tv_theory.setImageBitmap(image);

        edt_value1 = (EditText) findViewById(R.id.edt_value1);
        edt_value2 = (EditText) findViewById(R.id.edt_value2);
        btn_calc = (Button) findViewById(R.id.btn_calc);
        btn_reset = (Button) findViewById(R.id.btn_reset);
        percentage = (TextView) findViewById(R.id.tv_result);
    }

    private void clickListener() {
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }
    /**
     * Opens assets/image/<filePath>. On failure the bitmap stays null, which leaves the image
     * empty.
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

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            percentageChangeCalc();
            // Called after every calculation attempt, even when it only showed a toast.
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

    public void percentageChangeCalc()
    {
        try
        {
            // One empty field is enough to show the enter-value toast and skip parsing.
            if(TextUtils.isEmpty(edt_value1.getText())||TextUtils.isEmpty(edt_value2.getText()))
            {
                Toast.makeText(ActivityPercentageChange.this,getResources().getString(R.string.enter_value),Toast.LENGTH_SHORT).show();
            }
            else
            {
                double d1=Double.parseDouble(edt_value1.getText().toString());
                double d2=Double.parseDouble(edt_value2.getText().toString());

                // The first value is the base. Example: d1 = 80, d2 = 100 gives 25.0%; d1 = 100,
                // d2 = 80 gives -20.0%. A base of 0 with a different d2 makes the result infinite,
                // so roundTwoDecimals throws NumberFormatException and the invalid-number toast
                // appears.
                double result=((d2-d1)/d1)*100;
                percentage.setText(roundTwoDecimals(result)+"%");
            }
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(ActivityPercentageChange.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
        }
    }

    double roundTwoDecimals(double d) {
        // Rounds to at most ten fraction digits with US symbols, so the '.' separator can be
        // parsed back by Double.valueOf.
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData()
    {
        // Clears both inputs and the result so the next calculation starts empty.
        edt_value1.setText(null);
        edt_value2.setText(null);
        percentage.setText(null);
        Constant.hideKeyboard(getApplicationContext(),edt_value1);
    }
}
