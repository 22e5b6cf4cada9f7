/*
 * Plays a video by loading the static videoUrl into a WebView, inside a window that is protected
 * from screenshots. onCreate turns on JavaScript and DOM storage and shows a loading dialog. It
 * then lays a full-screen FrameLayout over the layout, attaches chrome and view clients that
 * receive the activity, and loads the URL. A connectivity receiver is registered last and gets the
 * activity as ConnectivityAware. onConnectivityChanged hides the WebView while offline and shows
 * it again when the connection returns, and onDestroy unregisters the receiver.
 */
package com.ats.onlinecourse;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import base.BaseActivity;
import base.ConnectivityReceiver;

import app.purchase.CancelClickListener;
import app.purchase.DialogClickListener;
import app.purchase.EmptyClickListener;
import app.purchase.WebChromeClientImpl;
import app.purchase.WebViewClientImpl;

import connectivity.ConnectivityAware;

public class GoogleDrivePlayVideo extends BaseActivity implements ConnectivityAware {

    /**
     * Static, so its value is read once, when onCreate calls loadUrl; changing it later does not
     * reload a player that is already open.
     */
    public static String videoUrl = "";
    public WebView webView;
    public ProgressDialog loadingDialog;
    /**
     * This class never assigns customView, customViewCallback or fullscreenContainer's children;
     * they are public, so code that holds the activity, such as the chrome client given it below,
     * can reach them.
     */
    public View customView;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public FrameLayout fullscreenContainer;
    public LinearLayout linearLayout;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // The WebView is hidden before the dialog appears, and every disconnect event builds and
        // shows a fresh dialog.
        if (!isConnected) {
            // Show error Dialog
            webView.setVisibility(View.GONE);
            new AlertDialog.Builder(this)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("Okay", new DialogClickListener(0, this))
                    .setNegativeButton("Cancel", new CancelClickListener(0))
                    .show();
        } else {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_google_drive_play_video);
        setTitle("Videos");


        linearLayout = findViewById(R.id.parentLayout);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        // The loaded page runs with scripts and DOM storage enabled; the SetJavaScriptEnabled lint
        // warning is suppressed on onCreate for this call.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        linearLayout.setOnClickListener(new EmptyClickListener(0));

        // Shown before loading starts; this class never dismisses it, and the clients attached
        // below are handed the activity with its public loadingDialog field.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading video, please wait...");
        loadingDialog.show();

        fullscreenContainer = new FrameLayout(this);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fullscreenContainer.setLayoutParams(params);
        // addContentView places the container on top of the inflated layout rather than replacing
        // it, and the MATCH_PARENT parameters make it fill the window.
        addContentView(fullscreenContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Handle fullscreen/exit fullscreen events
        webView.setWebChromeClient(new WebChromeClientImpl(this));
        webView.setWebViewClient(new WebViewClientImpl(0, this));
        webView.loadUrl(videoUrl);

        // Registered only after webView is assigned, so onConnectivityChanged never finds webView
        // null when this receiver triggers it.
        connectivityReceiver = new ConnectivityReceiver(3, this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * The null check skips unregisterReceiver when onCreate never reached the registration step,
     * since unregistering a receiver that was never registered throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the receiver when the activity is destroyed
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }


}
