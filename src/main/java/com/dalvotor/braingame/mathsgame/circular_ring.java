/*
 * Computes the perimeter and area of a ring from two typed radii and shows them beside an asset
 * image of the shape. onCreate calls init first, since init fills the view fields and the context
 * used for asset loading, then wires the listeners, reads the "id" and "title" extras and loads
 * the picture. The calculate listener checks each field, parses both values and writes the two
 * results. Reset clears both inputs and both results.
 */
package com.dalvotor.braingame.mathsgame;

import android.content.Context;
import android.content.res.AssetManager;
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

public class circular_ring extends AppCompatActivity {

    EditText edit_cal,edit_cal1;
    TextView text,txt_pemeter,txt_area;
    String id;
    Button btn_calculate,reset;
    ImageView img;
    Context context;
    LinearLayout cal_layout,cal_layout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_circular_ring);
        init();
        btn_calculate.setOnClickListener(new CircularRingCalculateListener());
        reset.setOnClickListener(new CircularRingResetListener());
       id = getIntent().getStringExtra("id");
        img.setImageBitmap(getBitmapFromAsset("image/circular_ring.webp"));
        String intent = getIntent().getStringExtra("title");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.title);
        // A missing "title" extra shows as the text null, because a null String concatenated with
        // "" becomes "null".
        title.setText(intent+"");

    }

    private void init() {
        img = findViewById(R.id.img);
        edit_cal = findViewById(R.id.edit_calculate);
        edit_cal1 = findViewById(R.id.edit_calculate1);
        txt_pemeter = findViewById(R.id.txt_perimeter_ans);
        txt_area = findViewById(R.id.txt_area_ans);
        btn_calculate = findViewById(R.id.btn_circular);
        reset = findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = circular_ring.this;


    }

    /**
     * Opens and decodes an asset file. If opening fails, the stream stays null and decodeStream
     * returns null, so no bitmap is shown.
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

    class CircularRingCalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            try {
                // The fields are checked in order, so on each click only the first empty one gets
                // an error.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                } else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                } else {
                    // a comes from the first field and b from the second. Nothing requires b ≥ a;
                    // when a is larger, the area is negative.
                    float a =Float.parseFloat(edit_cal.getText().toString());
                    float b =Float.parseFloat(edit_cal1.getText().toString());
                    // Both circles bound the ring. For a = 1 and b = 2 the perimeter is 3 × 6.28 =
                    // 18.84, and the area field gets (b² − a²)·3.14 = 3 × 3.14 = 9.42.
                    txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + ((a+b)*6.28f)  +"</font>"+getResources().getString(R.string.param)));
                    txt_area.setText(Html.fromHtml("<font color='#000000'>" +(((b*b)-(a*a))*3.14f)+"</font>"+getResources().getString(R.string.area)));
                }
                // This runs inside the try, after the validation branches. The keyboard closes for
                // empty fields too, but stays open when parsing throws.
                InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties both radius fields and both result fields.
     */
    class CircularRingResetListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            edit_cal.setText("");
            edit_cal1.setText("");
            txt_area.setText("");
            txt_pemeter.setText("");
        }
    }
}
