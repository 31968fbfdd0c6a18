/*
 * Shows a calculator screen for a rhombus: it reads the two diagonals and prints the area.
 * onCreate sets up the window and layout, fills the view fields through init, loads the shape
 * picture from assets, and attaches the calculate, reset and back handlers. CalculateListener
 * validates and parses both inputs, then writes one result line. ResetListener blanks the inputs
 * and that line.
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

public class rhombus extends AppCompatActivity {

    ImageView img;
    String id;
    Button btn_calculate;
    /**
     * The only result view; it receives the area line.
     */
    TextView txt_pemeter;
    Button reset;
    LinearLayout cal_layout;
    LinearLayout cal_layout1;
    EditText edit_cal,edit_cal1;
    /**
     * Assigned in init and used by getBitmapFromAsset to reach the assets, which makes init a
     * precondition of the image load.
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

        setContentView(R.layout.activity_rhombus);
        // Must follow setContentView so findViewById can resolve the views, and must precede the
        // listener setup that dereferences the fields it assigns.
        init();

        // ########## Click Listeners ##########
        btn_calculate.setOnClickListener(new CalculateListener());
        reset.setOnClickListener(new ResetListener());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Bitmap bitmap = getBitmapFromAsset("image/" + "rhombus" + ".webp");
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
        // A missing "title" extra makes title_name null, which the concatenation shows as "null".
        title.setText(""+title_name);


    }

    // ########## Init method for initialised all view ##########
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
        // ########## Finish Initialisation ##########
    }

    // ########## Click Listener for reset button ##########
    class ResetListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Empties both diagonal inputs and the area result.
            edit_cal.setText("");
            edit_cal1.setText("");
            txt_pemeter.setText("");
        }

    }

    // ########## Click Listener for show calculation answer ##########
    class CalculateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                // Only the first empty field gets an error marker; the else-if chain stops there,
                // so nothing is parsed until both fields hold text.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                }

                else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                }

                else {

                    // ########## To Get  Diagonal 1 And Diagonal 2 ##########
                    float digonal1 = Float.parseFloat(edit_cal.getText().toString());
                    float digonal2 = Float.parseFloat(edit_cal1.getText().toString());

                    // ########## To Creata Text For Show The Area ##########
                    String param = getApplicationContext().getResources().getString(R.string.surface_area);
                    // This is half the product of the diagonals: 5 and 3 give 7.5.
                    float ans = (digonal1*digonal2)/2;
                    txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + param));
                }


            } catch (NumberFormatException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.invalid_no_err), Toast.LENGTH_SHORT).show();

            } catch (Resources.NotFoundException e2) {
                e2.printStackTrace();
            }

            // Executed after the try in every case, so the keyboard is hidden even when validation
            // failed.
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edit_cal.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edit_cal1.getWindowToken(), 0);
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
