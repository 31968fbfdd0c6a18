/*
 * Shows a circle picture loaded from the app's assets. From a radius typed into one field it
 * writes a perimeter and an area into two result fields. The screen title comes from the "title"
 * intent extra. The calculate listener checks and parses the input, and the reset listener clears
 * the input and the results.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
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

public class circle extends AppCompatActivity {
    EditText edit_cal;
    TextView text,txt_pemeter,txt_area;
    Button btn_calculate,reset;
    ImageView img;
    /**
     * Set to this activity in init, which has to run before getBitmapFromAsset reads assets
     * through it.
     */
    Context context;
    LinearLayout cal_layout,cal_layout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_circle);
        init();
        // When the extra is absent, the title below shows the text null, since appending "" to a
        // null String produces "null".
        String intent = getIntent().getStringExtra("title");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.title);
        title.setText(intent+"");
        btn_calculate.setOnClickListener(new CircleCalculateListener());
        reset.setOnClickListener(new CircleResetListener());
        img.setImageBitmap(getBitmapFromAsset("image/circle_1.webp"));
    }

    private void init() {
        img = findViewById(R.id.img);
        edit_cal = findViewById(R.id.edit_calculate);
        txt_pemeter = findViewById(R.id.txt_perimeter_ans);
        txt_area = findViewById(R.id.txt_area_ans);
        btn_calculate = findViewById(R.id.btn_calcutale);
        reset = findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = circle.this;


    }

    /**
     * Opens the named file under assets and decodes it. If opening fails, the stream stays null
     * and BitmapFactory.decodeStream returns null, so the image view is left without a bitmap.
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

    class CircleCalculateListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            try {
                // An empty field gets an inline error, and no results are written.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else {
                // Uses float math with 3.14 and 6.28 as fixed approximations. The perimeter field
                // gets 6.28·a and the area field 3.14·a²; for a = 10 that is 62.8 and 314.0.
                float a = Float.parseFloat(edit_cal.getText().toString());
                txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + (a * 6.28f) + "</font>"+getResources().getString(R.string.param)));
                txt_area.setText(Html.fromHtml("<font color='#000000'>" + (3.14f * a * a) + "</font>"+getResources().getString(R.string.area)));
                }
            }
                catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT);
            }
            // This sits after the try, so the keyboard closes whether the input was valid, empty
            // or unparsable.
            InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
        }
    }

    /**
     * Clears the radius and both results; the activity keeps no other state for a calculation.
     */
    class CircleResetListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            edit_cal.setText("");
            txt_area.setText("");
            txt_pemeter.setText("");

        }
    }
}
