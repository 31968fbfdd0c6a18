/*
 * Runs a regular-polygon screen that takes a side count and shows the interior angle, computed as
 * the count minus two, times 180, divided by the count. onCreate inflates the layout, binds views
 * in init, attaches the calculate and reset listeners, and loads the header image from assets
 * through the context that init sets. The calculate listener rejects empty input with a field
 * error and counts below 3 with a toast; otherwise it writes the labelled angle. Reset empties the
 * field and the result.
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

public class polygone extends AppCompatActivity {
    EditText edit_cal;
    Button btn_calculate, reset;
    Context context;
    String id;
    TextView txt_pemeter,text;
    ImageView img;

    LinearLayout cal_layout, cal_layout1;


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
        setContentView(R.layout.activity_polygone);
        init();
        btn_calculate.setOnClickListener(new PolygoneCalculateClickListener());
        reset.setOnClickListener(new PolygoneResetClickListener());
        Intent intent=getIntent();
        id  = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/polygon.webp"));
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

    class PolygoneCalculateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                }
                else {

                    // parseFloat accepts fractions, so 3.5 passes the check below and yields 1.5 *
                    // 180 / 3.5, shown as 77.14286.
                    float a = Float.parseFloat(edit_cal.getText().toString());
                    // Counts under 3, including 0 and negatives, stop here with a toast, so the
                    // division below never sees 0. The return also leaves before the
                    // keyboard-hiding code at the end, and txt_pemeter keeps its previous text. A
                    // count of exactly 3 passes and gives 60.0.
                    if(a<3){
                        Toast.makeText(polygone.this, getString(R.string.polygon_size), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else{

                        // The interior angle in float: a=4 gives 2 * 180 / 4 = 90.0, and a=8 gives
                        // 135.0. The value is shown untruncated, with its decimal part.
                        float value=((a-2)*180/a);
                        txt_pemeter.setText(Html.fromHtml
                                ("<font color='#000000'>" + value + "</font> " + getApplicationContext().getResources().getString(R.string.interior_angle)));
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Unparsable text such as "abc" ends in this toast, and the previous angle stays
                // on screen.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT)
                        .show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Reached after a result, an empty-field error or a parse failure, but not after the
            // size toast, which returns earlier.
            InputMethodManager imm = (InputMethodManager)
                    getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
        }
    }

    class PolygoneResetClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            // Clears the side count and the shown angle together.
            txt_pemeter.setText("");

        }
    }
}
