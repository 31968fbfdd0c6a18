/*
 * Shows a triangle picture and computes an area and a perimeter from four typed numbers. The area
 * is the first times the second over two, and the perimeter is the first plus the third and
 * fourth. onCreate inflates the layout, binds the views in init(), wires the calculate and reset
 * listeners, loads the picture and sets the header title. The calculate listener checks and parses
 * the inputs, writes both labelled results and hides the keyboard. Reset clears the four inputs
 * and both results.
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

public class triangle extends AppCompatActivity {
    ImageView img;
    Button btn_calculate,reset;
    EditText edit_cal,edit_cal1,edit_cal2,edit_cal3;
    TextView txt_pemeter,text,txt_area;
    LinearLayout cal_layout,cal_layout1;
    /**
     * Filled in by init() and needed by getBitmapFromAsset for asset access, so init() must run
     * first.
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
        setContentView(R.layout.activity_triangle);
        // Runs after setContentView so findViewById can see the inflated views, and before the
        // listeners are attached, because they use the bound fields.
        init();
        btn_calculate.setOnClickListener(new TriangleCalculateListener());
        reset.setOnClickListener(new TriangleResetListener());

        id = getIntent().getStringExtra("id");

        img.setImageBitmap(getBitmapFromAsset("image/triangle.webp"));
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
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;

    }
    /**
     * A failed open() is only printed; decodeStream then receives null and returns null, leaving
     * the image view without a picture.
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

    class TriangleCalculateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // Only the first three fields are checked, in order, and the first empty one is
                // flagged with setError.
                if (!TextUtils.isEmpty(edit_cal.getText().toString())) {
                    if (!TextUtils.isEmpty(edit_cal1.getText().toString())) {
                        if (!TextUtils.isEmpty(edit_cal2.getText().toString())) {
                            float b = Float.parseFloat(edit_cal.getText().toString());
                            float h = Float.parseFloat(edit_cal1.getText().toString());
                            // Area from base and height: b=4 and h=3 give 6.0.
                            float ar = (b * h) / 2;
                            float s2 = Float.parseFloat(edit_cal2.getText().toString());
                            // edit_cal3 has no empty check. An empty value throws
                            // NumberFormatException here, after ar is computed but before either
                            // result is written.
                            float s3 = Float.parseFloat(edit_cal3.getText().toString());
                            // The second field, h, is not added: b=4, s2=3 and s3=5 give a
                            // perimeter of 12.0.
                            float perimeter = b + s2 + s3;
                            txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + perimeter + "</font> " + getApplicationContext().getResources().getString(R.string.param)));
                            // Concatenating a float keeps a trailing .0, so whole results read
                            // like 6.0.
                            txt_area.setText(Html.fromHtml("<font color='#000000'>" +ar+ "</font> " + getApplicationContext().getResources().getString(R.string.area)));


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
            // This is outside the try, so the keyboard is dismissed on every click, whatever the
            // outcome.
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal3.getWindowToken(), 0);
        }
    }

    /**
     * Empties the four inputs and both result views; the picture and title are left as they are.
     */
    class TriangleResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");
            edit_cal3.setText("");

            txt_area.setText("");
            txt_pemeter.setText("");
        }
    }
}
