package app.purchase;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ats.onlinecourse.GoogleDrivePlayVideo;

/**
 * Keeps navigation inside the video WebView and closes the loading dialog once the page is there.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final int type;
    public final GoogleDrivePlayVideo videoActivity;

    public WebViewClientImpl(int type, GoogleDrivePlayVideo videoActivity) {
        this.type = type;
        this.videoActivity = videoActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets this WebView load each link itself rather than hand it to another
        // app.
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // This runs for every finished page, so loadingDialog must exist before the first load
        // ends.
        videoActivity.loadingDialog.dismiss();
    }
}
