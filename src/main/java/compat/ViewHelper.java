package compat;

import android.view.View;

import java.util.WeakHashMap;

/** Per-view values kept only as long as the view lives. */
public final class ViewHelper {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewHelper() {
    }
}
