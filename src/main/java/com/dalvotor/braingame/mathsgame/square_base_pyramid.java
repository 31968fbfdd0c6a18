/*
 * Shows a pyramid picture and computes a volume from two typed numbers: the first value squared,
 * times the second, divided by three. onCreate inflates the layout, binds the views in init(),
 * wires a calculate listener and a reset listener, then loads the picture from assets and shows
 * the intent's title in the header. The calculate listener checks the fields, parses them, writes
 * the result with a volume label and hides the keyboard. The reset listener empties both inputs
 * and the result. The inner listener classes use the activity's view fields directly, so those
 * fields must be bound before any click.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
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

public class square_base_pyramid extends AppCompatActivity {
    ImageView img;
    Button btn_calculate,reset;
    EditText edit_cal,edit_cal1;
    TextView txt_pemeter,text;
    LinearLayout cal_layout,cal_layout1;
    /**
     * Assigned in init() and read by getBitmapFromAsset, so the asset load has to run after init()
     * or it dereferences null.
     */
    Context context;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and newer the window may draw behind the system bars and the navigation bar is
        // translucent; older versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_square_base_pyramid);
        // init() needs the views that setContentView inflates, and the listener setup below needs
        // the fields init() sets, so these steps must stay in this order.
        init();
        btn_calculate.setOnClickListener(new SquareBasePyramidCalculateListener());
        reset.setOnClickListener(new SquareBasePyramidResetListener());

        id = getIntent().getStringExtra("id");

        img.setImageBitmap(getBitmapFromAsset("image/squeare_base_pyramid.webp"));
        String title = getIntent().getStringExtra("title");

        ImageView home = (ImageView) findViewById(R.id.back);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textview = (TextView) findViewById(R.id.title);
        // Appending "" makes a missing title extra show as the text "null" instead of passing null
        // to setText.
        textview.setText(title+"");

    }

    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;

    }
    /**
     * Loads a bitmap from the app's assets. If open() throws, the error is only logged and the
     * bitmap stays null.
     */
    private Bitmap getBitmapFromAsset(String filePath) {
        Bitmap bitmap = null;
        try (InputStream istr = context.getAssets().open(filePath)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    class SquareBasePyramidCalculateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The nested checks stop at the first empty field and mark only that field with
                // setError; no result is written in that case.
                if (!TextUtils.isEmpty(edit_cal.getText().toString())) {
                    if (!TextUtils.isEmpty(edit_cal1.getText().toString())) {
                        // Text such as "." passes the empty checks but makes parseFloat throw,
                        // which sends control to the NumberFormatException handler below.
                        float r = Float.parseFloat(edit_cal.getText().toString());
                        float h = Float.parseFloat(edit_cal1.getText().toString());
                        // The division by three happens after the whole float product, so r=3 and
                        // h=4 give 36/3 = 12.0.
                        float volume = (r * r * h) / 3;
                        // For example, r=2 and h=2 give 2.6666667.
                        txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + volume + "</font> " + getApplicationContext().getResources().getString(R.string.volume)));

                    } else
                        edit_cal1.setError(getString(R.string.EditTextError));

                } else
                    edit_cal.setError(getString(R.string.EditTextError));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // No setText runs when parsing fails, so any earlier result stays on screen and
                // only the toast reports the error.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // This sits outside the try, so the keyboard is hidden after every click, whether a
            // result was shown, a field was flagged or parsing failed.
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
        }
    }

    class SquareBasePyramidResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");

            txt_pemeter.setText("");
        }
    }
}
