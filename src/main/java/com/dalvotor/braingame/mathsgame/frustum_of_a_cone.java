/*
 * Computes one value, labelled with R.string.volume, from three typed numbers a, b and c taken
 * from edit_cal, edit_cal1 and edit_cal2. onCreate inflates the layout, binds the views in init,
 * attaches the calculate and reset listeners, and shows the frustum asset image and the intent's
 * title. Calculate stops at the first empty field; otherwise it parses all three and writes (a·c +
 * a² + c²)·3.14·b / 3 as black HTML text into the single result view. Reset blanks the three
 * inputs and that result.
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

public class frustum_of_a_cone extends AppCompatActivity {
    LinearLayout cal_layout;
    EditText edit_cal;
    EditText edit_cal1;
    /**
     * Assigned this activity in init and used by getBitmapFromAsset, so the image load must follow
     * init.
     */
    Context context;
    Button reset;
    TextView text;
    LinearLayout cal_layout1;
    String id;
    ImageView img;
    /**
     * Bound to the txt_perimeter_ans view; the calculate listener writes the volume text here and
     * reset clears it.
     */
    TextView txt_pemeter;
    Button btn_calculate;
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
        setContentView(R.layout.activity_frustum_of_a_cone);
        // Comes before the listener and image lines because their fields are null until init runs.
        init();
        btn_calculate.setOnClickListener(new FrustumOfConeCalculateListener());
        reset.setOnClickListener(new FrustumOfConeResetListener());
        // The intent's "id" extra, null if the caller did not send it.
        id = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/frustum_cone.webp"));
        String title=getIntent().getStringExtra("title");
        ImageView imageView=(ImageView)findViewById(R.id.back) ;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView=(TextView)findViewById(R.id.title);
        // A missing "title" extra shows as the text "null" through the concatenation.
        textView.setText(""+title);

    }

    /**
     * Works only after setContentView, since findViewById searches the inflated
     * activity_frustum_of_a_cone layout; an id it lacks leaves the field null.
     */
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2=(EditText)findViewById(R.id.edit_calculate2);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;
    }

    /**
     * Opens the named asset and decodes it into a Bitmap; if open throws, the exception is printed
     * and istr is still null when decodeStream runs.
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
     * Clears all three inputs and the one result view in a single click.
     */
    class FrustumOfConeResetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");
            txt_pemeter.setText("");
        }
    }

    class FrustumOfConeCalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {
                // Fields are checked in the order edit_cal, edit_cal1, edit_cal2; only the first
                // empty one gets R.string.EditTextError and no result is written.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal2.getText().toString())) {
                    edit_cal2.setError(getString(R.string.EditTextError));
                }else {
                    // All three values are parsed before the result is set, so an invalid field
                    // such as "." leaves the previous result shown.
                    float a = Float.parseFloat(edit_cal.getText().toString());
                    float b = Float.parseFloat(edit_cal1.getText().toString());
                    // b multiplies the whole sum while a and c enter squared or as a product: a =
                    // 2, c = 1 with b = 6 gives about 43.96, twice the b = 3 result.
                    float c =  Float.parseFloat(edit_cal2.getText().toString());
                    // a = 2, b = 3, c = 1 gives 7 * 9.42 / 3 = 21.98, shown in float as
                    // 21.980001.
                    txt_pemeter.setText((Html.fromHtml("<font color='#000000'>" + (((a * c) +(a * a) + (c * c)) * (b * 3.14f) / 3) + "</font> " + getApplicationContext().getResources().getString(R.string.volume))));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // Shown when any field is not a valid float; the result view keeps its earlier
                // text.
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Resources.NotFoundException e) {
                // A missing string resource is only logged, with no toast and no result written.
                e.printStackTrace();
            }
            InputMethodManager imm1 = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm1.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm1.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            // The three calls share one window token, and all of them run after every branch
            // above, including the empty-field and error paths.
            imm1.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
        }
    }
}
