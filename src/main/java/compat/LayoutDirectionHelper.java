package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's resolved layout direction (1 is right to left), through ViewCompat. */
public final class LayoutDirectionHelper {
    private LayoutDirectionHelper() {
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
