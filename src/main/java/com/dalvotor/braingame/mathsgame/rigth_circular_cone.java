/*
 * Shows a calculator screen for a right circular cone: it reads a radius and a height, and prints
 * the curved surface area, total surface area and volume. onCreate sets up the window and layout,
 * fills the view fields through init, loads the shape picture from assets, and attaches the
 * calculate, reset and back handlers. CalculateListener validates and parses the inputs, derives
 * the slant height, and computes the three results with 3.14 used as pi. ResetListener blanks the
 * inputs and result lines.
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

public class rigth_circular_cone extends AppCompatActivity {

    ImageView img;
    String id;
    Button btn_calculate;
    /**
     * Receives the curved surface area; txt_area gets the total surface area and txt_media the
     * volume.
     */
    TextView txt_pemeter;
    TextView txt_area;
    TextView txt_media;
    Button reset;
    LinearLayout cal_layout;
    LinearLayout cal_layout1;
    EditText edit_cal,edit_cal1;
    /**
     * Set in init and read by getBitmapFromAsset for asset access, so init has to run before the
     * picture is loaded.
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

        setContentView(R.layout.activity_rigth_circular_cone);
        // Placed after setContentView so the lookups succeed, and before the listeners and image
        // load that rely on the fields it sets.
        init();

        // ########## Click Listeners ##########
        btn_calculate.setOnClickListener(new CalculateListener());
        reset.setOnClickListener(new ResetListener());
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Bitmap bitmap = getBitmapFromAsset("image/" + "rigth_circular_code" + ".webp");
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
        // If the intent carries no "title" extra, the title shows the text "null".
        title.setText(""+title_name);


    }

    // ########## Init method for initialised all view ##########
    private void init() {
        img = (ImageView) findViewById(R.id.img);
        edit_cal = (EditText) findViewById(R.id.edit_calculate);
        edit_cal1 = (EditText) findViewById(R.id.edit_calculate1);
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

            // Clears both inputs and all three result lines.
            edit_cal.setText("");
            edit_cal1.setText("");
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

                // Radius is checked first, then height; only the first empty field is marked, and
                // calculation runs only when both are present.
                if (TextUtils.isEmpty(edit_cal.getText().toString())) {
                    edit_cal.setError(getString(R.string.EditTextError));
                }

                else if (TextUtils.isEmpty(edit_cal1.getText().toString())) {
                    edit_cal1.setError(getString(R.string.EditTextError));
                }

                else {

                    // ########## To Get  Radius And Height ##########
                    float radius = Float.parseFloat(edit_cal.getText().toString());
                    float height = Float.parseFloat(edit_cal1.getText().toString());

                    // ########## To Get circumference Of circle ##########
                    float  circumference=3.14f*radius;

                    // ########## To Get Length from Height and Radius ##########
                    double length=Math.sqrt((radius*radius) + (height*height));

                    // ########## To Get Curved Surface Area of circular Cone ##########
                    double csa_double=length*circumference;
                    float csa = (float) csa_double;

                    // ########## To Get the Base Area and the Volume of circular Cone ##########
                    float area=(3.14f*radius*radius);
                    float calculated_volume=(area*height)/3;

                    // ########## To Get an Area of circular Cone Including  Lateral and base ##########
                    float CSA_area=csa+area;

                    try {
                        // These truncated integer texts are replaced by the labelled texts set
                        // just below in the same click, so only the labelled ones remain.
                        txt_area.setText("" + ((int) CSA_area));
                        txt_pemeter.setText("" + ((int) csa));
                        txt_media.setText("" + ((int) calculated_volume));

                        // ########## To Creata Text For Show The Curved Surface Area ##########
                        float ans = csa;
                        String area_name = getApplicationContext().getResources().getString(R.string.surface_area);
                        txt_pemeter.setText(Html.fromHtml("<font color='#000000'>" + ans + "</font> " + area_name));

                        // ########## To Creata Text For Show The Total Area ##########
                        float total_area = CSA_area;
                        String area_m = getApplicationContext().getResources().getString(R.string.area);
                        txt_area.setText(Html.fromHtml("<font color='#000000'>" + total_area + "</font> " + area_m));

                        // ########## To Creata Text For Show The Volume ##########
                        float value = calculated_volume;
                        String volume = getApplicationContext().getResources().getString(R.string.volume);
                        txt_media.setText(Html.fromHtml("<font color='#000000'>" + value + "</font> " + volume));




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

            // Runs after both try blocks in every case, hiding the keyboard for both inputs.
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
