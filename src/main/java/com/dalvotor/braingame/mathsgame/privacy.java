/*
 * Shows a web page inside the app beneath a toolbar titled with the privacy string, and sends the
 * user to ActivityHome whenever they leave. JavaScript is switched on, and a plain WebViewClient
 * keeps link navigation inside the WebView. Both the toolbar arrow and the system back key go
 * through onBackPressed.
 */
package com.dalvotor.braingame.mathsgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class privacy extends AppCompatActivity {
    WebView webview;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_privacy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // The up arrow appears on the toolbar that setSupportActionBar has just installed; its
        // clicks are routed by the listener set below.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.privacy));

        toolbar.setNavigationOnClickListener(new PrivacyNavigationClickListener());
        webview = (WebView) findViewById(R.id.web_view);
        webview.loadUrl(getResources().getString(R.string.privacy));
        webview.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, pages opened from links load inside this WebView instead of
        // being handed to a browser app.
        webview.setWebViewClient(new WebViewClient());
    }

    class PrivacyNavigationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    /**
     * Starts ActivityHome and finishes this screen. The toolbar arrow takes the same path.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), ActivityHome.class));
        finish();
    }
}
