package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Runs an action on the next animation frame of a view, through ViewCompat. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static void postOnAnimation(View view, Runnable action) {
        ViewCompat.postOnAnimation(view, action);
    }
}
