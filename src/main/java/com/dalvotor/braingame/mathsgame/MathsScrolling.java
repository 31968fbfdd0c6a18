/*
 * Shows one image passed in by intent extras, with a title, a banner ad and a popup menu for
 * saving or sharing. onCreate decodes the Base64 payload of the icon extra into a bitmap for the
 * image view. The name extra supplies the title and is used in the file name and share text. Both
 * menu actions first need read and write storage permission; without it they only request it. Save
 * renders the view into a PNG under the external storage root, and share writes it to the cache
 * and sends it through a FileProvider URI.
 */
package com.dalvotor.braingame.mathsgame;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MathsScrolling extends AppCompatActivity {

    ImageView touchImageView;
    /**
     * Extras from the launching intent: icon holds Base64 image text after a comma, and name is
     * the title, also used in file names and share text.
     */
    String icon, name;

    Intent in;
    Context context;
    /**
     * Last bitmap rendered for sharing; saved builds its own local bitmap instead.
     */
    Bitmap bitmap = null;
    private AdView mAdView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly,
        // then they hide again.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mathsicons);
        // Requests a banner ad into the adView of the activity_mathsicons layout; the ad loads
        // asynchronously.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        init();
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options menu as a popup, as on MainActivityGame's more control.
                PopupMenu popup = new PopupMenu(MathsScrolling.this, view);
                // Fills the popup through onCreateOptionsMenu and routes its clicks to
                // onOptionsItemSelected, so save and share behave the same from the popup.
                onCreateOptionsMenu(popup.getMenu());
                popup.setOnMenuItemClickListener(MathsScrolling.this::onOptionsItemSelected);
                popup.show();
            }
        });
        context = this;
        in = getIntent();
        // A null icon extra throws NullPointerException at the split below, so the launching
        // intent must carry it.
        icon = in.getStringExtra("icon");
        name = in.getStringExtra("name");
        final TextView title = (TextView) findViewById(R.id.title);
        title.setText(name);

        // Keeps only the text between the first comma and any next one, so the extra must hold a
        // header, a comma and then Base64 data. With no comma, index 1 throws
        // ArrayIndexOutOfBoundsException. If the bytes are not a known image format,
        // decodeByteArray returns null and the view shows no image.
        byte[] decodedString = Base64.decode(icon.split(",")[1], Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        touchImageView.setImageBitmap(decodedByte);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void init() {
        touchImageView = (ImageView) findViewById(R.id.img_zoom);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Renders the view as currently drawn into a bitmap of its current size. Before layout the
     * width and height are 0, and createBitmap throws IllegalArgumentException. The file name
     * joins the name extra with the current time in milliseconds. The file is returned even if
     * writing failed, because the exception is only logged.
     */
    private File saved() {
        Calendar c = Calendar.getInstance();
        ImageView touchImageView = (ImageView) findViewById(R.id.img_zoom);
        Bitmap bitmap = Bitmap.createBitmap(touchImageView.getWidth(), touchImageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        touchImageView.draw(canvas);
        File dir = null;
        // Files go into a Mathematics folder at the external storage root; mkdirs leaves an
        // existing folder as it is.
        String extStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
        dir = new File(extStorage + "/Mathematics/");
        dir.mkdirs();
        File file = new File(dir, name + c.getTimeInMillis() + ".png");
        MediaScannerConnection.scanFile(MathsScrolling.this, new String[]{file.getPath()}, null, new ScanCompletedListener());
        Toast.makeText(this, "Image Saved Succesfully", Toast.LENGTH_LONG).show();
        try {
            OutputStream fOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);

            fOutputStream.flush();
            fOutputStream.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
        public void onScanCompleted(String path, Uri uri) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        return true;
    }

    /**
     * True only when both read and write external storage are granted; if either is missing, the
     * menu actions call requestPermission instead.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Asks for both permissions with request code 1. The menu action that asked does not run
        // in this call, so the user must choose it again after granting.
        ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save and share both return true, marking the item handled; any other id goes to the
        // superclass.
        if (id == R.id.nav_save) {
            if (checkPermission()) {
                showSaveDialog();
            } else {
                requestPermission();

            }
            return true;
        } else if (id == R.id.nav_share) {
            if (checkPermission()) {
                try {
                    // Renders the view at its current size into the bitmap field, then writes it
                    // to cache/images/image.png, replacing the previous share image each time. A
                    // write failure is only logged.
                    bitmap = Bitmap.createBitmap(touchImageView.getWidth(), touchImageView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(bitmap);
                    touchImageView.draw(c);
                    File imageFile = new File(context.getCacheDir(), "images");
                    imageFile.mkdirs();
                    String fileName = String.valueOf(imageFile);
                    OutputStream fOut = new FileOutputStream(fileName + "/" + "image.png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                File NEW_FILE = new File(new File(context.getCacheDir(), "images"), "image.png");
                // The authority is the package name plus .fileprovider. It must match a declared
                // FileProvider that covers the cache images folder, or getUriForFile throws
                // IllegalArgumentException. The URI is built even if the write above failed.
                Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", NEW_FILE);
                if (uri != null) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    // The read grant lets the receiving app open the content URI, and the MIME
                    // type comes from the provider.
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.setDataAndType(uri, getContentResolver().getType(uri));
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // The share text is the image name, a line break, the SHARE_APP_LINK string
                    // and the package name, joined with no separators.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, name + System.getProperty("line.separator") + context.getString(R.string.SHARE_APP_LINK)
                            + context.getPackageName());
                    startActivity(Intent.createChooser(sharingIntent, "Choose an app"));
                }
            } else {
                requestPermission();
            }
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    public void showSaveDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // setView with a layout id exists only from API 21, so older versions skip the dialog,
        // save at once and show a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setCancelable(false) means only Yes or No can close the dialog; Yes saves and No
            // cancels.
            alertDialogBuilder.setView(R.layout.dialog_save).setCancelable(false).setPositiveButton(getResources().getString(R.string.Yes), new SaveClickListener()).setNegativeButton(getApplicationContext().getResources().getString(R.string.No), new CancelClickListener());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else {
            saved();
            Toast.makeText(context, getResources().getString(R.string.save_img), Toast.LENGTH_SHORT).show();
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.cancel();
        }
    }

    class SaveClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            saved();
        }
    }

}
