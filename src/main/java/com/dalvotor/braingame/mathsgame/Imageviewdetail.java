/*
 * Shows one image full screen in a zoomable view and lets the user save it to external storage or
 * share it. onCreate reads the image name and titles from the launching intent. A background task
 * then parses a JSON asset, picks the entry whose name equals that image name, and decodes that
 * entry's Base64 payload into the view. The save and share menu items both first check read and
 * write storage permission and only request it when missing. Save then goes through a confirmation
 * dialog on Lollipop and later, while share writes a cached PNG and sends it through a
 * FileProvider URI. Both paths snapshot what the view currently draws, so the zoom and pan at that
 * moment shape the output.
 */
package com.dalvotor.braingame.mathsgame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvotor.braingame.mathsgame.QuizData.Activity_quiz;
import com.ortiz.touchview.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
* ImageViewDetails holds the Details of previous activity
* Things or data holds by this class
* Details of array like Formula with their Images are display detailed by touch image view
* with help of this library you can zoom that Image to maximum
* Save or Share this image with help of buttons  */
public class Imageviewdetail extends AppCompatActivity
{
    /**
     * Zoomable view that shows the decoded image; capturelayout refers to the same view, since
     * both are looked up by R.id.img_zoom.
     */
    TouchImageView touchImageView;
    Context context;
    ImageView capturelayout;
    /**
     * Holds the bitmap last rendered for sharing; saved() draws into its own local bitmap instead.
     */
    Bitmap bitmap = null;
    ArrayList<Object> FileList;
    /**
     * gettitle is the toolbar title, the prefix of saved file names and the first line of shared
     * text.
     */
    String gettitle,get_main_title,group;
    ConnectionDetector cd;
    ProgressDialog dialog;
/**
 * Name to look up in the asset list, read from the "img" extra; doInBackground calls equals on it,
 * so it must not be null.
 */
String image;

    /**
     * jsonData keeps the raw image-list JSON after the task runs; pv_dialog is the spinner shown
     * while loading.
     */
    String jsonData; ProgressBar pv_dialog;
    @SuppressLint("ResourceType")
    @Override
   protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On KitKat and above the window may draw under the system bars and the navigation bar
        // turns translucent, so the image can fill the screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams. FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams. FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Hides the navigation and status bars; the sticky immersive flag lets a swipe show them
        // briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_imageviewdetail);
        context = Imageviewdetail.this;
        cd = new ConnectionDetector(getApplicationContext());
        dialog = new ProgressDialog(Imageviewdetail.this);
        Intent intent=getIntent();
        image= intent.getStringExtra("img");
        gettitle = intent.getStringExtra("sub_cat");
        get_main_title = intent.getStringExtra("main_cat");
       group = intent.getStringExtra("group");

        Log.e("getstr==",image+","+gettitle);

        pv_dialog=(ProgressBar) findViewById(R.id.pv_dialog);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.parseColor("#ffc750"));
        ActionBar supportActionBar = getSupportActionBar();

        // The action bar exists here because setSupportActionBar was just given the layout's
        // toolbar.
        assert supportActionBar != null;
        supportActionBar.setTitle(gettitle);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        Drawable homeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.back_formula, getTheme());

        supportActionBar.setHomeAsUpIndicator(homeDrawable);
        // Tapping the back arrow closes the activity through NavigationClickListener.
        toolbar.setNavigationOnClickListener(new NavigationClickListener());


        FileList = new ArrayList<>();
        capturelayout = (ImageView) findViewById(R.id.img_zoom);

        touchImageView = (TouchImageView) findViewById(R.id.img_zoom);

         // Loading runs off the main thread; the view stays empty until onPostExecute sets the
         // bitmap.
         new getDetailImage().execute();
        // Allows zooming up to five times the fitted size.
        touchImageView.setMaxZoom(5.0f);

     }
// Loads the selected image from the asset data and shows it in the zoomable view
    public class getDetailImage extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(Imageviewdetail.this);
            dialog.setTitle(getResources().getString(R.string.loading));

            // The spinner stays visible until onPostExecute hides it, whether or not a match was
            // found.
            pv_dialog.setVisibility(View.VISIBLE);

        }

        protected String doInBackground(String... args) {

            // Reads the tbl_images asset text, which Gson maps to a list of ImageDetailModel
            // entries with a name and a key.
            jsonData = Activity_quiz.loadJSONFromAsset(getApplicationContext(), "tbl_images");
            Gson gson = new Gson();
            List<ImageDetailModel> imageList = gson.fromJson(jsonData, new ImageDetailListType().getType());
            String selected_img = null;
        // The loop checks every entry without stopping, so if several names match, the key of the
        // last one wins; no match leaves selected_img null.
        for (int i = 0; i < imageList.size(); i++)
        {
            if(image.equals(imageList.get(i).name))
            {
                selected_img = imageList.get(i).key;
            }
        }
            // The returned key reaches onPostExecute as file_url.
            return  selected_img;
        }
// Gson type token for the image list
        class ImageDetailListType extends TypeToken<List<ImageDetailModel>> {}

        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);

            pv_dialog.setVisibility(View.GONE);
            // No entry matched the name, so there is no image to show.
            if (file_url == null) {
                return;
            }
            // The key holds a prefix and the Base64 data separated by a comma; split(",")[1] takes
            // the text after it, e.g. "prefix,AAAA" gives "AAAA", which is decoded to bytes and
            // then to a bitmap.
            byte[] bytes = Base64.decode(file_url.split(",")[1],Base64.DEFAULT);
            touchImageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes,0,bytes.length));

        }
    }

    public void showSaveDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setView with a layout id needs API 21, so older versions skip the Yes/No dialog, save at
        // once and show the save_img toast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        builder.setView(R.layout.dialog_save)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.Yes), new SaveClickListener())
                .setNegativeButton(getApplicationContext().getResources().getString(R.string.No),  new CancelClickListener());
        AlertDialog savedialog = builder.create();
        savedialog.show();
        }
        else {
            saved();
            Toast.makeText(context, getResources().getString(R.string.save_img), Toast.LENGTH_SHORT).show();
        }
    }
// save button is use for save image in directory file
    private File saved()
    {
        // Appending the current time in milliseconds keeps names distinct between saves, e.g. a
        // title Algebra at 1000 ms gives Algebra1000.png.
        Calendar c = Calendar.getInstance();
        ImageView imageView = (ImageView) findViewById(R.id.img_zoom);
        // Renders the view at its on-screen size, so the file holds what is visible at the current
        // zoom, not the source image; a view with zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        imageView.draw(canvas);
        OutputStream fOutputStream = null;

        File outFile = null;
        // Files go to a Mathematics folder at the external storage root; mkdirs leaves an existing
        // folder as it is.
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String targetPath = ExternalStorageDirectoryPath + "/Mathematics/";
        File targetDirector = new File(targetPath);
        targetDirector.mkdirs();
        outFile = new File(targetDirector, gettitle+c.getTimeInMillis()+".png");
        // Asks the media scanner to index the path so gallery apps can list it.
        MediaScannerConnection.scanFile(this, new String[]{outFile.getPath()},
                null, new ScanCompletedListener());
        try
        {
            fOutputStream = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(getApplicationContext(), "Save images Sucessfully", Toast.LENGTH_SHORT).show();
        return outFile;
    }
    private void requestPermission()
    {
        // Request code 1 ties the reply to the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode) {
            case 1:
                // A grant here starts nothing; the user must choose save or share again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
           }
    }
// permission is used for grant permission type by user permession
    public boolean checkPermission()
    {
        // Both read and write access must be granted; if either is missing the result is false.
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callback for the media scan started in saved; it ignores the scanned path and URI.
     */
    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
    {
        public void onScanCompleted(String path, Uri uri)
        {
        }
    }

    class SaveClickListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int id)
        {
            // Dismisses the confirmation before saving, so the dialog is gone when the toast
            // appears.
            dialog.dismiss();
          saved();
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener
    {
        public void onClick(DialogInterface dialog, int id)
        {
            // Choosing No only closes the dialog; nothing is written.
            dialog.cancel();
        }
    }

    class NavigationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
                finish();
        }
    }

    // this funcation finish the activity
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
       finish();
    }
    //Menu
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // Without storage permission, save and share only request it and still consume the click.
        if (id == R.id.nav_save)
        {
            if(checkPermission())
            {
                showSaveDialog();
            } else
            {
                requestPermission();
            }
            return true;

        }
        else if (id == R.id.nav_share)
        {
            if (checkPermission())
            {
                try
                {
                    // Snapshots the view as currently drawn, like saved, but into the app cache.
                    bitmap = Bitmap.createBitmap(touchImageView.getWidth(), touchImageView.getHeight(),Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    touchImageView.draw(canvas);
                    File folder = new File(context.getCacheDir(), "images");
                    folder.mkdirs();
                    // Each share overwrites the same cache images/image.png, so only the latest
                    // snapshot is kept.
                    FileOutputStream outputStream = new FileOutputStream(folder + "/image.png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The file is rebuilt from the same path; if writing failed it may be absent or
                // hold an earlier snapshot.
                File image = new File(new File(context.getCacheDir(), "images"), "image.png");
                // The authority is the package name plus .fileprovider and must match the app's
                // declared provider, and the file must lie in a directory that provider exposes,
                // or getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(Imageviewdetail.this,
                getApplicationContext().getPackageName() + ".fileprovider", image);
                if (uri != null)
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // Gives the receiving app temporary read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, getContentResolver().getType(uri));
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Shared text is the title, a line break, then the SHARE_APP_LINK string
                    // followed by the package name.
                    intent.putExtra(Intent.EXTRA_TEXT, gettitle+System.getProperty("line.separator") +context.getString(R.string.SHARE_APP_LINK) + context.getPackageName());
                    startActivity(Intent.createChooser(intent, "Choose an app"));
                }

            } else
            {
                requestPermission();
            }
            return true;
        }

        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
