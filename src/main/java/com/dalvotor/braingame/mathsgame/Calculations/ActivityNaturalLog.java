/*
 * Shows a natural-logarithm calculator screen. onCreate inflates the layout, loads an explanatory
 * image from assets, takes the title from the launching intent's "name" extra and wires the back,
 * calculate and reset buttons. A calculate tap runs naturalLog, which reads the single input
 * field, applies Math.log and writes the value returned by roundTwoDecimals to tv_result, or shows
 * a toast for empty or unparsable input. The view fields are assigned once in init and shared by
 * every listener, so init must finish before clickListener attaches them.
 */
package com.dalvotor.braingame.mathsgame.Calculations;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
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

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ActivityNaturalLog extends AppCompatActivity {
    Button btn_calc, btn_reset;
    EditText edt_value;
    TextView tv_result;
    ImageView tv_theory;
    String getPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_NAVIGATION exists only from API 19, so both window flags are added on
        // those versions alone; older devices keep the default window.
        if(Build.VERSION.SDK_INT >= 19){
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // The layout must be inflated before init, because init's findViewById lookups would
        // otherwise return null.
        setContentView(R.layout.activity_natural_log);
        init();

        Intent intent=getIntent();
        // Null when the extra is absent; TextView.setText treats null as empty text, so the title
        // is then blank.
        getPos=intent.getStringExtra("name");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new BackClickListener());

        TextView title=(TextView)findViewById(R.id.title);
        title.setText(getPos);

        // Must follow init, since the listeners go onto btn_calc and btn_reset, which are null
        // until init assigns them.
        clickListener();
    }

    private void init()
    {
        tv_theory = (ImageView) findViewById(R.id.tv_theory);
        Bitmap image = getBitmapFromAsset("natural_log2.webp");
        tv_theory.setImageBitmap(image);

        edt_value= (EditText) findViewById(R.id.edt_value);
        btn_calc= (Button) findViewById(R.id.btn_calc);
        btn_reset= (Button) findViewById(R.id.btn_reset);

        tv_result= (TextView) findViewById(R.id.tv_result);
    }

    private void clickListener()
    {
        btn_calc.setOnClickListener(new CalculateClickListener());
        btn_reset.setOnClickListener(new ResetClickListener());
    }

    class CalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            naturalLog();
            // Runs after naturalLog whatever its outcome, including when only a toast was shown.
            Constants.hideKeyboard(getApplicationContext(),edt_value);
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


    public void naturalLog()
    {
        try
            {
                if(TextUtils.isEmpty(edt_value.getText()))
                {
                Toast.makeText(ActivityNaturalLog.this,getResources().getString(R.string.enter_value),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // parseDouble throws NumberFormatException for text such as "." or "-", which
                    // the second catch turns into the invalid-number toast.
                    double x=Double.parseDouble(edt_value.getText().toString());
                    // Math.log(0) is negative infinity, and its formatted text cannot be parsed
                    // back inside roundTwoDecimals, so that input also ends in the invalid-number
                    // toast.
                    double result=Math.log(x);
                    tv_result.setText(""+roundTwoDecimals(result));
                }
        }
        catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
        e.printStackTrace();
        Toast.makeText(ActivityNaturalLog.this, getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * Loads assets/image/<filePath>. If opening fails, the bitmap stays null, which leaves the
     * ImageView without an image.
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

    double roundTwoDecimals(double d) {
        // Keeps at most ten fraction digits and drops trailing zeros; US symbols fix '.' as the
        // separator so Double.valueOf can parse the text. Example: Math.log(2) =
        // 0.6931471805599453 formats as .6931471806, and tv_result then shows 0.6931471806.
        DecimalFormat twoDForm = new DecimalFormat(".##########", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(twoDForm.format(d));
    }

    public void resetData()
    {
        // setText(null) empties the input; the result is cleared as well so no stale value stays
        // on screen.
        edt_value.setText(null);
        tv_result.setText(null);
        Constants.hideKeyboard(getApplicationContext(),edt_value);
    }
}
