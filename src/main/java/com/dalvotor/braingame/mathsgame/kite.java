/*
 * Runs a kite calculator screen with two separate forms: one doubles the sum of two entered values
 * into a perimeter, the other halves the product of two more values into an area. onCreate
 * inflates the layout and calls init to bind every view and set context, then attaches the four
 * listeners and loads the header image. init must therefore run before any listener or
 * getBitmapFromAsset touches a field. Each calculate listener flags the first empty field, parses
 * the inputs as float, writes a labelled result into its own TextView and hides the keyboard. Each
 * reset listener clears only its own form.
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
import android.util.Log;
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

public class kite extends AppCompatActivity {
    EditText edit_cal, edit_cal1, edit_cal2, edit_cal3;
    Button btn_calculate, btn_calculate1, reset, reset1;
    Context context;
    TextView txt_pemeter, txt_area, text, text1;
    LinearLayout cal_layout, cal_layout1, cal_layout2, cal_layout3;
    String id;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the window may draw under the system bars and the navigation bar
        // turns translucent; older versions skip both flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_kite);
        init();
        btn_calculate.setOnClickListener(new KitePerimeterClickListener());
        btn_calculate1.setOnClickListener(new KiteAreaClickListener());
        reset.setOnClickListener(new KiteResetPerimeterListener());
        reset1.setOnClickListener(new KiteResetAreaListener());
        Intent intent=getIntent();
        id  = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/kite.webp"));
        String str = intent.getStringExtra("title");
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        TextView title = (TextView) findViewById(R.id.title);
        // Concatenating an empty string turns a missing title extra into the text "null" rather
        // than handing null to setText.
        title.setText(str + "");

    }

    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2 = (EditText) findViewById(R.id.edit_calculate3);
        edit_cal3 = (EditText) findViewById(R.id.edit_calculate4);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_perimeter_ans1);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        btn_calculate1 = (Button) findViewById(R.id.calculate);
        reset = (Button) findViewById(R.id.btn_rect);
        reset1 = (Button) findViewById(R.id.btn_reset);
        text = (TextView) findViewById(R.id.text);
        text1 = (TextView) findViewById(R.id.text1);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        cal_layout2 = (LinearLayout) findViewById(R.id.lin3);
        cal_layout3 = (LinearLayout) findViewById(R.id.lin4);
        // context holds the activity itself, and getBitmapFromAsset reads assets through it, so
        // this assignment must happen before that call in onCreate.
        context = this;
    }
    /**
     * Opens the named file under the app's assets and decodes it into a bitmap. If opening fails,
     * the exception is only printed and istr stays null, which is still passed to decodeStream.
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
    class KitePerimeterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The checks form an else-if chain, so only the first empty field gets an error
                // and nothing is computed on that click.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else {
                    // The float sum is doubled: 3 and 4.5 give 15.0, and 1.5 and 2.25 give 7.5.
                    float result = 2 * (Float.parseFloat(edit_cal.getText().toString()) + Float.parseFloat(edit_cal1.getText().toString()));
                    String res = getApplicationContext().getResources().getString(R.string.param);
                    txt_pemeter.setText(Html.fromHtml
                            ("<font color='#000000'>" + result + "</font> " + res));
                }

            } catch (NumberFormatException e) {
                // Text such as "abc" or "1,5" makes parseFloat throw. A toast reports it and
                // txt_pemeter keeps whatever it showed before.
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT)
                        .show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // This runs after the try whatever the outcome, so the keyboard closes on success, on
            // an empty field and on bad input alike.
            InputMethodManager imm = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
        }
    }

    class KiteResetPerimeterListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            edit_cal.setText("");
            edit_cal1.setText("");
            // Clears only the perimeter form; the area inputs and txt_area are left as they are.
            txt_pemeter.setText("");
        }
    }

    class KiteAreaClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Writes the clicked view's string form to the log at error level on every click.
            Log.e("cal", v + "");
            // Unlike the perimeter listener, these emptiness checks sit outside the try, and only
            // NumberFormatException is caught around the parse.
            if (TextUtils.isEmpty(edit_cal2.getText().toString())) {
                edit_cal2.setError(getString(R.string.EditTextError));
            } else if (TextUtils.isEmpty(edit_cal3.getText().toString())) {
                edit_cal3.setError(getString(R.string.EditTextError));
            } else {
                try {
                    // Division happens in float: 6 and 5 give 15.0, and 3 and 3 give 4.5.
                    float result = Float.parseFloat(edit_cal2.getText().toString()) * Float.parseFloat(edit_cal3.getText().toString()) / 2;
                    String res = getApplicationContext().getResources().getString(R.string.area);
                    txt_area.setText(Html.fromHtml
                            ("<font color='#000000'>" + result + "</font> " + res));
                } catch (NumberFormatException e) {
                    // As in the perimeter, "." or "-" fails parsing and the previous result stays.
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            // The keyboard is hidden on every path, including right after an empty-field error.
            InputMethodManager imm = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal3.getWindowToken(), 0);

        }
    }


    class KiteResetAreaListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            edit_cal2.setText("");
            edit_cal3.setText("");
            // Resets only the area form; the perimeter inputs and result stay.
            txt_area.setText("");
        }
    }
}
