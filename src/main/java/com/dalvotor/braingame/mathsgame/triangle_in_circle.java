/*
 * Shows a picture and, from three typed numbers a, b and c, computes s as half their sum and a
 * radius as the square root of (s-a)(s-b)(s-c)/s. onCreate inflates the layout, binds the views in
 * init(), wires the calculate and reset listeners, loads the picture and sets the header title.
 * Each calculate click checks all three fields, parses them, writes both labelled results and
 * hides the keyboard. Reset clears the inputs and both results.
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

/**
 * Screen that reads three values and shows two derived figures, labelled with the semi_perimeter
 * and radius strings.
 */
public class triangle_in_circle extends AppCompatActivity {
    ImageView img;
    Button btn_calculate,reset;
    EditText edit_cal,edit_cal1,edit_cal2;
    TextView txt_pemeter,text,txt_radius;
    LinearLayout cal_layout,cal_layout1;
    /**
     * Set in init() and used by getBitmapFromAsset, so the picture can only be loaded after init()
     * has run.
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
        setContentView(R.layout.activity_triangle_in_circle);
        // Must come after setContentView so the views exist, and before the listeners are
        // attached, since they read the fields bound here.
        init();
        btn_calculate.setOnClickListener(new TriangleInCircleCalculateListener());
        reset.setOnClickListener(new TriangleInCircleResetListener());

        id = getIntent().getStringExtra("id");

        img.setImageBitmap(getBitmapFromAsset("image/triangle_circle.webp"));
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
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        // The radius result is bound to the txt_perimeter_ans1 view, so layout edits must keep
        // that id.
        txt_radius = (TextView) findViewById(R.id.txt_perimeter_ans1);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;

    }
    /**
     * If open() fails, the exception is only printed; decodeStream gets null and returns null, so
     * the image view stays empty.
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

    class TriangleInCircleCalculateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // All three fields are checked in order, and the first empty one is flagged with
                // setError before anything is computed.
                if (!TextUtils.isEmpty(edit_cal.getText().toString())) {
                    if (!TextUtils.isEmpty(edit_cal1.getText().toString())) {
                        if (!TextUtils.isEmpty(edit_cal2.getText().toString())) {
                            float a = Float.parseFloat(edit_cal.getText().toString());
                            float b = Float.parseFloat(edit_cal1.getText().toString());
                            float c = Float.parseFloat(edit_cal2.getText().toString());
                            // Half the sum of the inputs: sides 3, 4 and 5 give s = 6.0.
                            float s = (a + b + c) / 2;
                            txt_pemeter.setText(""+(int)s);
                            // If the product under the root is negative, Math.sqrt gives NaN.
                            txt_radius.setText(""+Math.sqrt(((s-a)*(s-b)*(s-c))/s));

                            txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" +s+ "</font> " + getApplicationContext().getResources().getString(R.string.semi_perimeter)));
                            // The product and division run in float, then Math.sqrt returns a
                            // double: for 3, 4 and 5 this is sqrt(3*2*1/6) = 1.0. If all three
                            // inputs are zero, s is 0 and 0/0 gives NaN.
                            txt_radius.setText(Html.fromHtml("<font color='#000000'>" +Math.sqrt(((s-a)*(s-b)*(s-c))/s)+ "</font> " + getApplicationContext().getResources().getString(R.string.radius)));

                        } else
                            edit_cal2.setError(getString(R.string.EditTextError));

                    } else
                        edit_cal1.setError(getString(R.string.EditTextError));

                } else
                    edit_cal.setError(getString(R.string.EditTextError));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Reached when a field holds text that parseFloat rejects, such as ".". No result
                // is updated, and the toast is the only feedback.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // Outside the try, so the keyboard hides after every click, whether the calculation
            // succeeded or not.
            InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            inputManager.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
        }
    }

    /**
     * Clears the three inputs and both results, so a following calculate click flags the first
     * field as empty.
     */
    class TriangleInCircleResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");

            txt_radius.setText("");
            txt_pemeter.setText("");
        }
    }
}
