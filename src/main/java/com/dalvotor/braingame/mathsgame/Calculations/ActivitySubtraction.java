/*
 * Screen that subtracts the second entered number from the first and shows the difference.
 * onCreate sets the window flags, binds the views in init, shows the theory image loaded from
 * assets, titles the screen with the intent's "name" extra and wires the buttons. The calculate
 * button runs subtractionCalc and then hides the keyboard; the reset button runs resetData, which
 * empties the fields and also hides the keyboard.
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

public class ActivitySubtraction extends AppCompatActivity {
    EditText edt_value1, edt_value2;
    TextView result ;
    ImageView tv_theory;
    Button btn_calc, btn_reset;
    /**
     * Text of the intent extra "name", used only as the on-screen title.
     */
    String getpos ;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // On KitKat and later the window may draw under the system bars, and the navigation bar is
        // made translucent.
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        // The layout must be set before init, because init looks up every view by id in it.
        setContentView(R.layout.activity_subtraction);
        init();
        getpos = getIntent().getStringExtra("name");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new BackClickListener());
        ((TextView) findViewById(R.id.title)).setText(getpos);
        clickListener();

    }
    private void init()
    {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        // getBitmapFromAsset returns null when the asset can't be opened or decoded, and that null
        // is passed straight to the view.
        tv_theory.setImageBitmap(getBitmapFromAsset("subtraction.webp"));
        edt_value1 = (EditText)findViewById(R.id.edt_value1);
        edt_value2 = (EditText)findViewById(R.id.edt_value2);
        btn_calc = (Button)findViewById(R.id.btn_calc);
        btn_reset = (Button)findViewById(R.id.btn_reset);
        result = (TextView)findViewById(R.id.tv_result);

    }
    /**
     * Loads a bitmap from assets/image/. If opening fails, the exception is only printed and
     * null is returned.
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
        btn_calc.setOnClickListener(new CalcClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());

    }

    /**
     * Parses both fields as doubles and shows value1 minus value2 through string concatenation, so
     * "10" and "4" display as "6.0", and "7.5" and "2" as "5.5". An empty field shows the
     * enter-value toast instead. Text that Double.parseDouble rejects, such as "abc" or a lone
     * "-", shows the invalid-number toast and leaves the previous result in place.
     */
    public void subtractionCalc()
    {

        try {
            // isEmpty only checks length, so whitespace-only text passes here and is then rejected
            // by parseDouble.
            if(!TextUtils.isEmpty(edt_value1.getText()) && !TextUtils.isEmpty(edt_value2.getText())){

                double value1 = Double.parseDouble(edt_value1.getText().toString());
                double value2 = Double.parseDouble(edt_value2.getText().toString());
                double difference = value1 - value2;
                result.setText("" + (difference));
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

    public void resetData()
    {
        // Null text empties both inputs and the result.
        edt_value1.setText(null);
        edt_value2.setText(null);
        result.setText(null);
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
            // The keyboard is hidden after every calculation attempt, whether it produced a result
            // or a toast.
            subtractionCalc();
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
