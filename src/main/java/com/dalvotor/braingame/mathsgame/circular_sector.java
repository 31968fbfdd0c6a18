/*
 * Computes a circular sector's perimeter, area and arc length from three typed numbers. onCreate
 * inflates the layout, binds the views in init, attaches the calculate and reset listeners, and
 * shows the asset image and the intent's title. On calculate, the fields are checked for text in
 * turn, then all three are parsed as floats and each result is written as black HTML text followed
 * by a unit string resource. Reset blanks the three inputs and the three results, and the keyboard
 * is closed after a calculate click whether or not it produced results.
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

public class circular_sector extends AppCompatActivity {
    LinearLayout cal_layout;
    EditText edit_cal;
    EditText edit_cal1;
    /**
     * Set to this activity in init and used by getBitmapFromAsset to reach the assets, so init
     * must run before that call.
     */
    Context context;
    Button reset;
    TextView text;
    LinearLayout cal_layout1;
    String id;
    ImageView img;
    TextView txt_pemeter;
    TextView txt_area;
    Button btn_calculate;
    TextView txt_arc_len;
    EditText edit_cal2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            // Layout without limits and translucent navigation bar
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_circular_sector);
        // Must come before the listener and image lines below, since the fields they use stay null
        // until init assigns them.
        init();
        btn_calculate.setOnClickListener(new CircularSectorCalculateListener());
        reset.setOnClickListener(new CircularSectorResetListener());
        // Reads the intent's "id" extra, which is null if the caller did not supply one.
        id = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/circular_sector.webp"));
        String title=getIntent().getStringExtra("title");
        ImageView imageView=(ImageView)findViewById(R.id.back) ;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView=(TextView)findViewById(R.id.title);
        // Concatenating with "" turns a missing "title" extra into the text "null" instead of
        // passing null to setText.
        textView.setText(""+title);
    }

    /**
     * Works only after setContentView, because findViewById searches the inflated layout; an id
     * absent from activity_circular_sector leaves its field null.
     */
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2=(EditText)findViewById(R.id.edit_calculate2);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        txt_arc_len=(TextView)findViewById(R.id.txt_arc_length_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;
    }

    /**
     * Opens the named file under the app's assets and decodes it into a Bitmap. If open throws,
     * the exception is only printed and istr stays null, and that null is what decodeStream
     * receives.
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
     * Returns to the previous screen through onBackPressed, the same action as the anonymous
     * listener on the back image in onCreate.
     */
    class CircularSectorBackListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
    /**
     * Blanks all three inputs and all three result views in one click; no other state is touched.
     */
    class CircularSectorResetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");
            txt_area.setText("");
            txt_pemeter.setText("");
            txt_arc_len.setText("");
        }
    }
    class CircularSectorCalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Checks run in the order edit_cal, edit_cal1, edit_cal2 and stop at the first
                // empty one, so only that field shows R.string.EditTextError and no result changes
                // on this click.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal2.getText().toString())) {
                    edit_cal2.setError(getString(R.string.EditTextError));
                } else {
                    // All three values are parsed before any result is written, so an unparsable
                    // field such as "." alone throws here and leaves earlier results in place. x
                    // comes from edit_cal, y from edit_cal2 and a from edit_cal1; y is a float, so
                    // y / 360 in the area step is float division and y = 45 gives 0.125, not 0.
                    float x = Float.parseFloat(edit_cal.getText().toString());
                    float y=Float.parseFloat(edit_cal2.getText().toString());
                    float a=Float.parseFloat(edit_cal1.getText().toString());
                    // Perimeter is a plus twice x: with x = 2 and a = 3 the view shows 7.0, since
                    // the float is printed through Float.toString, followed by R.string.param.
                    txt_pemeter.setText((Html.fromHtml("<font color='#000000'>" + (a + 2 * x)+ "</font>" + getResources().getString(R.string.param))));
                    // With x = 2 and y = 90, 2*2*3.14*0.25 gives about 3.14, shown in txt_area
                    // with the R.string.area suffix. The next result, x*y*0.017444445, also gives
                    // about 3.14 for these inputs and goes to txt_arc_len with R.string.length.
                    txt_area.setText((Html.fromHtml("<font color='#000000'>" +( x * x * 3.14f * (y / 360))+ "</font>" + getResources().getString(R.string.area))));
                    // 0.017444445 = 3.14 / 180 (degrees to radians)
                    txt_arc_len.setText((Html.fromHtml("<font color='#000000'>" + (x * y * 0.017444445f) + "</font>" + getResources().getString(R.string.length))));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A failed parse shows the R.string.invalid_no_err toast; results and field errors
                // stay as they were.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                // A missing string resource is only logged, with no toast, and any result already
                // written earlier on this click stays.
                e.printStackTrace();
            }
            // Reached after the success path, the empty-field branch and both caught errors. Views
            // in one window share a window token, so the three calls all target this activity's
            // window.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
        }
    }
}
