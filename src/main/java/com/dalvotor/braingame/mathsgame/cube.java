/*
 * Computes a cube's surface area and volume from one typed edge length. onCreate inflates the
 * layout, binds the views in init, attaches the calculate and reset listeners, and shows the cube
 * asset image and the intent's title. Calculate checks edit_cal for text, parses it as a float and
 * writes both results as black HTML text followed by a unit string resource; reset blanks the
 * inputs and results.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

public class cube extends AppCompatActivity {
    LinearLayout cal_layout;
    EditText edit_cal;
    EditText edit_cal1;
    /**
     * Assigned this activity in init and read by getBitmapFromAsset, so the image can only be
     * loaded after init.
     */
    Context context;
    Button reset;
    TextView text;
    LinearLayout cal_layout1;
    String id;
    ImageView img;
    TextView txt_area;
    TextView txt_volume;
    Button btn_calculate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            // Layout without limits and translucent navigation bar
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_cube);
        // Must precede the listener and image lines below, whose fields are null until init
        // assigns them.
        init();
        btn_calculate.setOnClickListener(new CubeCalculateListener());
        reset.setOnClickListener(new CubeResetListener());
        // Holds the intent's "id" extra, or null when the caller sent none.
        id = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/cube.webp"));
        String title=getIntent().getStringExtra("title");
        ImageView imageView=(ImageView)findViewById(R.id.back) ;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView=(TextView)findViewById(R.id.title);
        // A missing "title" extra becomes the text "null" through the string concatenation.
        textView.setText(""+title);
    }

    /**
     * Depends on setContentView having run, since findViewById searches the inflated activity_cube
     * layout. edit_cal1 is bound here and cleared by reset, but the calculate listener reads only
     * edit_cal.
     */
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        // txt_volume is bound to the txt_perimeter_ans view and txt_area to txt_area_ans. Where
        // each value appears follows the ids.
        txt_volume = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;
    }

    /**
     * Opens the named asset and decodes it into a Bitmap; if open throws, the exception is printed
     * and the still-null istr is passed to decodeStream.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        return bitmap;
    }

    /**
     * Clears both inputs and both results in one click and touches nothing else.
     */
    class CubeResetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            txt_volume.setText("");
            txt_area.setText("");
        }
    }

    class CubeCalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Only edit_cal is checked; when it is empty it shows R.string.EditTextError and
                // neither result changes.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else {
                    // With x = 2, 6*x*x = 24.0 goes to txt_area with R.string.surface_area, and
                    // x*(x*x) = 8.0 goes to txt_volume with R.string.volume.
                    float x = Float.parseFloat(edit_cal.getText().toString());
                    txt_area.setText(Html.fromHtml("<font color='#000000'>" + 6 * x * x + "</font>" + getString(R.string.surface_area)));
                    // Float.toString switches to E notation for large values, so x = 1000 shows a
                    // volume of 1.0E9 while the surface area shows 6000000.0.
                    txt_volume.setText(Html.fromHtml("<font color='#000000'>" + x * (x * x) + "</font>" + getString(R.string.volume)));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Reached when the text is not a valid float, such as "." alone; the
                // R.string.invalid_no_err toast appears and the previous results are kept.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            }
            // Runs after either branch and after a parse error, so the keyboard closes on every
            // calculate click that gets this far.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
        }
    }
}
