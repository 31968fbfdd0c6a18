/*
 * Grouped-data statistics screen: four frequency and value pairs give a weighted mean, a
 * population variance and a standard deviation. onCreate sets the window and system-bar flags,
 * binds the eight inputs and three result views in init, shows the theory image from assets and
 * wires the buttons. varianceCalc fills the three results only when all eight fields hold numbers;
 * resetData empties everything. Both button paths end by hiding the keyboard.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.annotation.SuppressLint;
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

public class ActivityVariance extends AppCompatActivity {
    /**
     * Inputs come in pairs: the odd-numbered fields are the frequencies f1 to f4, and the
     * even-numbered ones are the matching values x1 to x4.
     */
    EditText edt_value1, edt_value2, edt_value3, edt_value4,edt_value5, edt_value6, edt_value7, edt_value8;
    /**
     * Standard is shown in tv_result, Variance in tv_result1 and Mean in tv_result2.
     */
    TextView   Variance , Mean,Standard;
    ImageView tv_theory;
    Button btn_calc, btn_reset;
    String getpos;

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
        // Hides the status and navigation bars; the immersive-sticky flag lets a swipe show them
        // briefly before they hide again.
        View  decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) ; // hide nav bar
        setContentView(R.layout.activity_variance);
        init();

        getpos = getIntent().getStringExtra("name");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView) findViewById(R.id.title)).setText(getpos);
        clickListener();

    }
    private void init()
    {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        tv_theory.setImageBitmap(getBitmapFromAsset("variance.webp"));
        edt_value1 = (EditText)findViewById(R.id.edt_value1);
        edt_value2 = (EditText)findViewById(R.id.edt_value2);
        edt_value3 = (EditText)findViewById(R.id.edt_value3);
        edt_value4 = (EditText)findViewById(R.id.edt_value4);
        edt_value5 = (EditText)findViewById(R.id.edt_value5);
        edt_value6 = (EditText)findViewById(R.id.edt_value6);
        edt_value7 = (EditText)findViewById(R.id.edt_value7);
        edt_value8 = (EditText)findViewById(R.id.edt_value8);
        btn_calc = (Button)findViewById(R.id.btn_calc);
        btn_reset = (Button)findViewById(R.id.btn_reset);
        Standard = (TextView)findViewById(R.id.tv_result);
        Variance = (TextView)findViewById(R.id.tv_result1);
        Mean = (TextView)findViewById(R.id.tv_result2);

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
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());

    }

    @SuppressLint("WrongConstant")
    public void varianceCalc()
    {

        try {
            // All eight fields must be non-empty. If any one is empty, control falls out of the
            // nested ifs to the enter-value toast below. A parse failure in any field jumps to the
            // outer NumberFormatException handler, so no result is updated.
            if(!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())){
                if(!TextUtils.isEmpty(edt_value3.getText()) && !TextUtils.isEmpty(edt_value4.getText())){
                    if(!TextUtils.isEmpty(edt_value5.getText()) && !TextUtils.isEmpty(edt_value6.getText())){
                        if(!TextUtils.isEmpty(edt_value7.getText()) && !TextUtils.isEmpty(edt_value8.getText())){

                            double f1 = Double.parseDouble(edt_value1.getText().toString());
                            double x1 = Double.parseDouble(edt_value2.getText().toString());
                            double f2 = Double.parseDouble(edt_value3.getText().toString());
                            double x2 = Double.parseDouble(edt_value4.getText().toString());
                            double f3 = Double.parseDouble(edt_value5.getText().toString());
                            double x3 = Double.parseDouble(edt_value6.getText().toString());
                            double f4 = Double.parseDouble(edt_value7.getText().toString());
                            double x4 = Double.parseDouble(edt_value8.getText().toString());
                            // The mean is the sum of f times x over the sum of f. For frequencies
                            // 1, 1, 1, 1 and values 2, 4, 4, 6, sf is 4, udash2 is 16 and the mean
                            // is 4.
                            double sf = f1+f2+f3+f4;
                            double udash2 = (f1*x1)+(f2*x2)+(f3*x3)+(f4*x4);
                            double mean = udash2/sf;

                            // Frequency-weighted squared deviations; the example gives 4 + 0 + 0 +
                            // 4 = 8.
                            double sum2 = f1 * (x1 - mean) * (x1 - mean) + f2 * (x2 - mean) * (x2 - mean)
                                    + f3 * (x3 - mean) * (x3 - mean) + f4 * (x4 - mean) * (x4 - mean);


                            // Divides by the total frequency, not the total minus one, so the
                            // example variance is 2. If the frequencies sum to 0, the divisions
                            // yield NaN or Infinity, and that text is what gets displayed.
                            double variance = sum2/sf;
                            // 0.5f is exactly one half, so this is the square root; the example
                            // gives about 1.4142135623730951.
                            double standard = (Math.pow(variance,0.5f));
                            try {
                                Standard.setText(""+standard);
                                Mean.setText(""+mean);
                                Variance.setText(""+variance);
                            }catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                            catch (NumberFormatException e){
                                e.printStackTrace();
                                Toast.makeText(this,getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();
                            }
                            // Returning here skips the enter-value toast that the fall-through
                            // path reaches.
                            return;
                        }}
                }}
            Toast.makeText(this,getResources().getString(R.string.enter_value),Toast.LENGTH_SHORT).show();
        }catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        catch (NumberFormatException e){
            e.printStackTrace();
            Toast.makeText(this,getApplicationContext().getResources().getString(R.string.invalid_no_err),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties all eight inputs and the three results before hiding the keyboard.
     */
    public void resetData()
    {
        edt_value1.setText(null);
        edt_value2.setText(null);
        edt_value3.setText(null);
        edt_value4.setText(null);
        edt_value5.setText(null);
        edt_value6.setText(null);
        edt_value7.setText(null);
        edt_value8.setText(null);
        Standard.setText(null);
        Variance.setText(null);
        Mean.setText(null);
        Constant.hideKeyboard(getApplicationContext(),edt_value1);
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
            varianceCalc();
            // Hides the keyboard whether or not the calculation succeeded.
            Constant.hideKeyboard(getApplicationContext(),edt_value1);
        }
    }

    class ResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetData();
        }
    }
    }
