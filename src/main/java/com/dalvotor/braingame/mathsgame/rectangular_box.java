/*
 * Shows a calculator screen for a rectangular box: it reads length, width and height, and prints
 * the volume, total surface area and space diagonal. onCreate sets up the window and layout, fills
 * the view fields through init, and attaches two listeners. CalculateListener validates and parses
 * the three inputs and writes the three results. ResetListener blanks the inputs and results. A
 * picture of the shape is loaded from the app assets, and the title comes from the launching
 * intent.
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

public class rectangular_box extends AppCompatActivity {

    ImageView img;
    String id;
    Button btn_calculate;
    /**
     * Receives the volume line; txt_area gets the surface area and txt_arc_len the space diagonal.
     */
    TextView txt_pemeter;
    TextView txt_area;
    TextView txt_arc_len;
    Button reset;
    LinearLayout cal_layout;
    LinearLayout cal_layout1;
    EditText edit_cal,edit_cal1,edit_cal2;
    /**
     * Set to this activity in init, and getBitmapFromAsset reads assets through it, so init must
     * run before the image is loaded.
     */
    Context context;
    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ########## Checking build version 19 or higher. If so the window is laid out without limits and the navigation bar is translucent ##########
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // ########## Checking End ##########

        setContentView(R.layout.activity_rectangular_box);
        // Runs after setContentView so the lookups find the inflated views, and before the
        // listeners and image load, which use the fields it fills.
        init();

        // ########## Click Listeners ##########
        btn_calculate.setOnClickListener(new CalculateListener());
        reset.setOnClickListener(new ResetListener());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Bitmap bitmap = getBitmapFromAsset("image/" + "rectangular_box" + ".webp");
        img.setImageBitmap(bitmap);
        String title_name = getIntent().getStringExtra("title");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        TextView title=(TextView)findViewById(R.id.title);
        // With no "title" extra, title_name is null and the concatenation shows the text "null".
        title.setText(""+title_name);


    }

    // ########## Init method for initialised all view ##########
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
        edit_cal2 = (EditText) findViewById(R.id.edit_calculate2);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        txt_arc_len = (TextView) findViewById(R.id.txt_arc_length_ans);
        btn_calculate = (Button) findViewById(R.id.btn_calcutale);
        reset = (Button) findViewById(R.id.btn_rect);
        text = (TextView) findViewById(R.id.text);
        cal_layout = (LinearLayout) findViewById(R.id.lin1);
        cal_layout1 = (LinearLayout) findViewById(R.id.lin2);
        context = this;
        // ########## Finish Initialisation ##########
    }

    // ########## Click Listener for reset button ##########
    class ResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Clears all three inputs and all three result lines, so the next calculation starts
            // from blank fields.
            edit_cal.setText("");
            edit_cal1.setText("");
            edit_cal2.setText("");


            txt_arc_len.setText("");
            txt_area.setText("");
            txt_pemeter.setText("");
        }

    }

    // ########## Click Listener for show calculation answer ##########
    class CalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                // Fields are checked in order and only the first empty one is marked, so one click
                // shows at most one error; parsing starts only when all three hold text.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                }

                else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                }

                else if (TextUtils.isEmpty(edit_cal2.getText().toString())) {
                    edit_cal2.setError(getString(R.string.EditTextError));
                }

                else {

                    // ########## To Get Length, Width And Height ##########
                    float length = Float.parseFloat(edit_cal.getText().toString());
                    float width = Float.parseFloat(edit_cal1.getText().toString());
                    float height = Float.parseFloat(edit_cal2.getText().toString());

                    // ########## To Get Length Times Height And The Diagonal Of Rectangular Box ##########
                    float area = length * height;
                    // Space diagonal sqrt(l²+w²+h²); for length 3, width 4, height 12 it is
                    // sqrt(9+16+144) = 13.
                    float diagonal = (float) Math.sqrt((length*length)+(height*height)+(width*width));
                    // ########## To Creata Text For Show The Volume ##########
                    String volume_name = getApplicationContext().getResources().getString(R.string.volume);
                    float ans = area * width;
                    txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + volume_name));

                    // ########## To Creata Text For Show The Surface Area ##########
                    String surface = getApplicationContext().getResources().getString(R.string.area);
                    // Surface area 2(lw + wh + lh); for 3, 4, 12 this is 2(12+48+36) = 192, while
                    // the volume above is 3·12·4 = 144.
                    ans = (((length * width) + (width * height)) + area) * 2.0f;
                    txt_area.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + surface));

                    // ########## To Creata Text For Show The Diagonal ##########
                    String diagonal_name = getApplicationContext().getResources().getString(R.string.diagonal_d);
                    ans = diagonal;
                    txt_arc_len.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + diagonal_name));
                }


            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }

            // Runs after the try whether or not the input was valid, hiding the keyboard for each
            // of the three fields.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal2.getWindowToken(), 0);
        }
    }

    /**
     * Opens the named asset and decodes it; if opening fails, the exception is logged and
     * decodeStream is given a null stream.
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
}
