/*
 * Drives the GoogleDrivePlayVideo screen's loading dialog and its fullscreen video, sharing state
 * through the activity's customView, customViewCallback and fullscreenContainer fields.
 * onShowCustomView fills these fields and onHideCustomView clears them. A non-null customView
 * marks that a fullscreen view is showing.
 */
package app.purchase;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ats.onlinecourse.GoogleDrivePlayVideo;

public final class WebChromeClientImpl extends WebChromeClient {
    public final GoogleDrivePlayVideo videoActivity;
    public WebChromeClientImpl(GoogleDrivePlayVideo activity) { this.videoActivity = activity; }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) { videoActivity.loadingDialog.dismiss(); }
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while a view is already displayed is refused at once by reporting
        // it hidden.
        if (videoActivity.customView != null) { callback.onCustomViewHidden(); return; }
        videoActivity.customView = view;
        videoActivity.customViewCallback = callback;
        videoActivity.fullscreenContainer.addView(videoActivity.customView);
        videoActivity.fullscreenContainer.setVisibility(View.VISIBLE);
        videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public final void onHideCustomView() {
        if (videoActivity.customView == null) return;
        videoActivity.fullscreenContainer.removeView(videoActivity.customView);
        videoActivity.fullscreenContainer.setVisibility(View.GONE);
        // Clearing customView lets a later onShowCustomView accept a new view.
        videoActivity.customView = null;
        videoActivity.customViewCallback.onCustomViewHidden();
        videoActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
