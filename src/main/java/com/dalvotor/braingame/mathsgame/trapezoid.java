/*
 * Shows a trapezoid picture and turns five typed numbers into three results. The perimeter is the
 * sum of four of them, the median is the mean of the first and fourth, and the area is that median
 * times the second, truncated to an integer. onCreate inflates the layout, binds the views in
 * init(), wires the calculate and reset listeners, loads the picture from assets and sets the
 * header title. The calculate listener checks and parses the inputs, fills the three result views
 * and hides the keyboard. The reset listener clears all five inputs and the three results.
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

public class trapezoid extends AppCompatActivity {
    ImageView img;
    Button btn_calculate,reset;
    EditText edit_cal,edit_cal1,edit_cal2,edit_cal3,edit_cal4;
    TextView txt_pemeter,text,txt_area,txt_media;
    LinearLayout cal_layout,cal_layout1;
    /**
     * Set in init() and used by getBitmapFromAsset, which is why the image load in onCreate comes
     * after init().
     */
    Context context;
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_trapezoid);
        // Must follow setContentView, because findViewById only finds views once the layout is
        // inflated; the listeners set next use the fields bound here.
        init();
        btn_calculate.setOnClickListener(new TrapezoidCalculateListener());
        reset.setOnClickListener(new TrapezoidResetListener());

        id = getIntent().getStringExtra("id");

        img.setImageBitmap(getBitmapFromAsset("image/trapezoid.webp"));
        String title = getIntent().getStringExtra("title");

        ImageView home = (ImageView) findViewById(R.id.back);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textview = (TextView) findViewById(R.id.title);
        textview.setText(title+"");

    }

    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2 = (EditText) findViewById(R.id.edit_calculate2);
        edit_cal3 = (EditText) findViewById(R.id.edit_calculate3);
        edit_cal4 = (EditText) findViewById(R.id.edit_calculate4);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        txt_media = (TextView) findViewById(R.id.txt_media);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;

    }
    /**
     * If open() throws, the error is only printed, istr stays null and BitmapFactory.decodeStream
     * returns null, so the image view gets no picture.
     */
    private Bitmap getBitmapFromAsset(String filePath) {
        InputStream istr = null;
        try {
            istr = context.getAssets().open(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        return bitmap;
    }

    class TrapezoidCalculateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // The nested checks cover the first four fields and flag the first empty one with
                // setError.
                if (!TextUtils.isEmpty(edit_cal.getText().toString())) {
                    if (!TextUtils.isEmpty(edit_cal1.getText().toString())) {
                        if (!TextUtils.isEmpty(edit_cal2.getText().toString())) {
                            if (!TextUtils.isEmpty(edit_cal3.getText().toString())) {
                                float ar1 = Float.parseFloat(edit_cal.getText().toString());
                                float h = Float.parseFloat(edit_cal1.getText().toString());
                                float s1 = Float.parseFloat(edit_cal2.getText().toString());
                                float ar2 = Float.parseFloat(edit_cal3.getText().toString());
                                // The fifth field has no empty check. An empty or non-numeric
                                // value here throws NumberFormatException before any result is
                                // written, and the toast handler runs.
                                float s2 = Float.parseFloat(edit_cal4.getText().toString());
                                // The median is the mean of the first and fourth inputs: ar1=3 and
                                // ar2=4 give 3.5.
                                float media = (ar1 + ar2) / 2;
                                // The perimeter adds the first, third, fourth and fifth fields;
                                // the second field, h, is not included.
                                float perimeter = ar1+s1+ar2+s2;
                                txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + perimeter + "</font> " + getApplicationContext().getResources().getString(R.string.param)));
                                // media*h is cast to int, which drops the fraction: a median of
                                // 3.5 and h=3 give 10.5, shown as 10. Values beyond the int range
                                // clamp to Integer.MAX_VALUE.
                                txt_area.setText(Html.fromHtml("<font color='#000000'>" + (int)(media * h) + "</font> " + getApplicationContext().getResources().getString(R.string.area)));
                                // The median stays a float, so it keeps its decimals, for example
                                // 3.5.
                                txt_media.setText(Html.fromHtml("<font color='#000000'>" + media + "</font> " + getApplicationContext().getResources().getString(R.string.median)));
                            } else
                                edit_cal3.setError(getString(R.string.EditTextError));

                        } else
                            edit_cal2.setError(getString(R.string.EditTextError));

                    } else
                        edit_cal1.setError(getString(R.string.EditTextError));

                } else
                    edit_cal.setError(getString(R.string.EditTextError));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Runs after the try and catch blocks, so the keyboard closes after every click,
            // including failed parses.
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal3.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal4.getWindowToken(), 0);
        }
    }

    /**
     * Clears all five inputs and all three result views, so the next calculate click starts from
     * empty fields.
     */
    class TrapezoidResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");
            edit_cal3.setText("");
            edit_cal4.setText("");

            txt_area.setText("");
            txt_pemeter.setText("");
            txt_media.setText("");
        }
    }
}
