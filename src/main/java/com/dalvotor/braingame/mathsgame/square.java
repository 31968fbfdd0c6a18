/*
 * Shows a calculator screen for a square: it reads one side length and prints the perimeter, area
 * and diagonal. onCreate sets up the window and layout, fills the view fields through init, loads
 * the shape picture from assets, and attaches the calculate, reset and back handlers.
 * CalculateListener validates and parses the single input and writes three result lines.
 * ResetListener blanks the input and those lines.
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

public class square extends AppCompatActivity {

    ImageView img;
    String id;
    Button btn_calculate;
    /**
     * Receives the perimeter; txt_area gets the area and txt_media the diagonal.
     */
    TextView txt_pemeter;
    TextView txt_area;
    TextView txt_media;
    Button reset;
    LinearLayout cal_layout;
    LinearLayout cal_layout1;
    EditText edit_cal;
    /**
     * Filled in init and used by getBitmapFromAsset to open assets, so init must come before the
     * image load.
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

        setContentView(R.layout.activity_square);
        // Follows setContentView so the lookups resolve, and precedes the listener setup that uses
        // the fields it assigns.
        init();

        // ########## Click Listeners ##########
        btn_calculate.setOnClickListener(new CalculateListener());
        reset.setOnClickListener(new ResetListener());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Bitmap bitmap = getBitmapFromAsset("image/" + "squeare" + ".webp");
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
        // If the "title" extra is absent, the concatenation renders null as the text "null".
        title.setText(""+title_name);


    }

    // ########## Init method for initialised all view ##########
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        txt_pemeter = (TextView) findViewById(R.id.txt_perimeter_ans);
        txt_area = (TextView) findViewById(R.id.txt_area_ans);
        txt_media = (TextView) findViewById(R.id.txt_media_ans);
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

            // Clears the side input and the three result lines.
            edit_cal.setText("");
            txt_area.setText("");
            txt_media.setText("");
            txt_pemeter.setText("");
        }

    }

    // ########## Click Listener for show calculation answer ##########
    class CalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                // With a single input, the only check is for an empty field, which gets an error
                // marker and skips the calculation.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                }

                else {

                    // ########## To Get  Base Value ##########
                    float base = Float.parseFloat(edit_cal.getText().toString());
                    // For side 3 the perimeter is 12, the area is 9 and the diagonal is sqrt(2) ×
                    // 3, about 4.2426.
                    float perimeter = 4 * base;
                    float area = base * base;
                    float diag = (float) (Math.sqrt(2.0) * base);


                    try {
                        // The integer texts are overwritten by the labelled texts below within the
                        // same click, so only the labelled versions remain visible.
                        txt_area.setText("" + ((int) area));
                        txt_pemeter.setText("" + ((int) perimeter));
                        txt_media.setText("" + ((int) diag));

                        // ########## To Creata Text For Show The Perimeter ##########
                        float ans = perimeter;
                        // The param string is the label appended to the perimeter value.
                        String param = getApplicationContext().getResources().getString(R.string.param);
                        txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + param));

                        // ########## To Creata Text For Show The Area ##########
                        float ans_area = area;
                        String area_m = getApplicationContext().getResources().getString(R.string.area);
                        txt_area.setText(Html.fromHtml("<font color='#000000'>" + ans_area + "</font> " + area_m));

                        // ########## To Creata Text For Show The Diagonal ##########
                        float value = diag;
                        String diagonal = getApplicationContext().getResources().getString(R.string.diagonal_d);
                        txt_media.setText(Html.fromHtml("<font color='#000000'>" + value + "</font> " + diagonal));




                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

                    } catch (Resources.NotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }

            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            // Runs after the try whether or not the input was valid, so the keyboard always closes
            // after a click.
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
        }
    }

    /**
     * A failed asset open is only logged, and the bitmap stays null.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = context.getAssets();

        Bitmap bitmap = null;
        try (InputStream istr = assetManager.open(strName)) {
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
