package com.ats.onlinecourse.youtube;

import android.os.Bundle;
import android.webkit.WebView;

import com.ats.onlinecourse.R;

import base.BaseActivity;

/**
 * Shows the PDF whose address is in pdfUrl; pdfUrl must be set before the screen starts.
 */
public class ViewPD extends BaseActivity {
    /**
     * Static, so the address from the last caller stays for every later start.
     */
    public static String pdfUrl = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pd);
        WebView webView = findViewById(R.id.pdfWebView);
        // JavaScript is enabled for whatever page pdfUrl points to.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(pdfUrl);
    }
}
