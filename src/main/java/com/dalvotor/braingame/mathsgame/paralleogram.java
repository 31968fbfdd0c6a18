/*
 * Runs a parallelogram calculator screen that reads three float inputs and fills both a perimeter
 * result and an area result in one click. onCreate inflates the layout, binds views in init,
 * attaches the calculate and reset listeners, and loads the header image from assets through the
 * context that init sets. The calculate listener takes the perimeter as twice the sum of the first
 * and third inputs and the area as the product of the second and third, then hides the keyboard.
 * Reset clears all three inputs and both results.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
import android.content.Intent;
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

public class paralleogram extends AppCompatActivity {
    EditText edit_cal, edit_cal1, edit_cal2;
    Button btn_calculate, reset;
    Context context;
    String id;
    TextView txt_pemeter, txt_area,text;
    LinearLayout cal_layout, cal_layout1;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the window may extend under the system bars with a translucent
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_paralleogram);
        init();
        btn_calculate.setOnClickListener(new ParalleogramCalculateClickListener());
        reset.setOnClickListener(new ParalleogramResetClickListener());
        Intent intent=getIntent();
        id  = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/paralleogram.webp"));
        String str = intent.getStringExtra("title");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        // A missing title extra shows as the text "null", because concatenation converts null to
        // that word.
        title.setText(str + "");
    }

    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2 = (EditText) findViewById(R.id.edit_calculate2);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text=(TextView)findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        // getBitmapFromAsset reads assets through context, so init must finish before the image is
        // loaded in onCreate.
        context = this;
    }
    /**
     * Decodes an asset file into a bitmap. A failed open is only printed, leaving istr null when
     * it reaches decodeStream.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = context.getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return BitmapFactory.decodeStream(istr);
    }
    class ParalleogramCalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The else-if chain stops at the first empty field, so only that field is marked
                // and neither result changes.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal2.getText().toString())) {
                    edit_cal2.setError(getString(R.string.EditTextError));
                } else {
                    // Any of these three parses can throw, which skips every setText below and
                    // leaves both previous results showing.
                    float a = Float.parseFloat(edit_cal.getText().toString());
                    float l = Float.parseFloat(edit_cal1.getText().toString());
                    float w = Float.parseFloat(edit_cal2.getText().toString());
                    // The perimeter uses a and w, while the area uses l and w. For example, a=5,
                    // l=4 and w=3 give a perimeter of 16.0 and an area of 12.0.
                    float p = (a + w) * 2;
                    txt_area.setText((int) (l * w) + "");
                    txt_pemeter.setText((int) p + "");

                    // a=5 and w=3.2 give 16.4. This value lands in txt_pemeter under the param
                    // label.
                    float result = p;
                    String res = getApplicationContext().getResources().getString(R.string.param);
                    txt_pemeter.setText(Html.fromHtml
                            ("<font color='#000000'>" + result + "</font> " + res));
                    // l * w stays a float here, so l=4 and w=2.5 show as "10.0" in txt_area under
                    // the area label.
                    float result1 = l * w;
                    String res2 = getApplicationContext().getResources().getString(R.string.area);
                    txt_area.setText(Html.fromHtml
                            ("<font color='#000000'>" + result1 + "</font> " + res2));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Unparsable text ends in this toast, and the keyboard-hiding code below still
                // runs.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT)
                        .show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // The keyboard is hidden after every click outcome, with all three input fields
            // passing their window tokens.
            InputMethodManager imm = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
        }
    }

    class ParalleogramResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");
            // Both outputs are cleared along with the inputs, so no old result stays next to empty
            // fields.
            txt_area.setText("");
            txt_pemeter.setText("");

        }
    }
}
