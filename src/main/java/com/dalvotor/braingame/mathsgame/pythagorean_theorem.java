/*
 * Runs a right-triangle screen that reads two float legs and shows the square root of the sum of
 * their squares as the hypotenuse. onCreate inflates the layout, binds views in init, attaches the
 * calculate and reset listeners, and loads the header image from assets through the context that
 * init sets. The calculate listener marks the first empty field or else writes the labelled
 * result, and it hides the keyboard on every path. Reset clears both inputs and the result.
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

public class pythagorean_theorem extends AppCompatActivity {
    EditText edit_cal, edit_cal1;
    Button btn_calculate, reset;
    Context context;
    String id;
    TextView txt_pemeter,text;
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
        setContentView(R.layout.activity_pythagorean_theorem);
        init();
        btn_calculate.setOnClickListener(new PythagoreanTheoremCalculateClickListener());
        reset.setOnClickListener(new PythagoreanTheoremResetClickListener());
        Intent intent=getIntent();
        id  = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/pythagorean_theorem.webp"));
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
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text=(TextView)findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        // getBitmapFromAsset reads assets through context, so init must run before the image is
        // loaded.
        context = this;
    }
    /**
     * Decodes an asset file into a bitmap. A failed open is only printed, and a null stream then
     * reaches decodeStream.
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

    class PythagoreanTheoremCalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The else-if chain marks only the first empty field, and no result is written on
                // that click.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else {

                    // The squares and their sum are computed in float and then widened to double
                    // for Math.sqrt, so the shown value carries double precision digits.
                    float a = Float.parseFloat(edit_cal.getText().toString());
                    float b = Float.parseFloat(edit_cal1.getText().toString());
                    txt_pemeter.setText(Math.sqrt((a * a) + (b * b)) + "");
                    // 3 and 4 give 5.0, and 1 and 1 give 1.4142135623730951. Signs vanish in the
                    // squares, so -3 and 4 also give 5.0. Squares past the float range become
                    // Infinity.
                    txt_pemeter.setText(Html.fromHtml
                            ("<font color='#000000'>" + Math.sqrt((a * a) + (b * b)) + "</font> " + getApplicationContext().getResources().getString(R.string.hypotenes)));


                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // If either parse fails, both result writes are skipped, a toast appears and the
                // previous hypotenuse stays.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT)
                        .show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Runs after every outcome of the try, so the keyboard also closes after an
            // empty-field error or a bad number.
            InputMethodManager imm = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
        }
    }

    class PythagoreanTheoremResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            // Clears both legs and the result together.
            txt_pemeter.setText("");
        }
    }
}
