package util;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Colors resolved from the theme of a view. */
public final class RequestQueueProvider {
    private RequestQueueProvider() {
    }

    /** The color of a theme attribute; throws IllegalArgumentException if it is not set. */
    public static int getThemeColor(View view, int colorAttr) {
        return MaterialColors.getColor(view, colorAttr);
    }
}
