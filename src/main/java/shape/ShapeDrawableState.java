package shape;

import android.content.res.ColorStateList;

/** The stroke values a caller writes before asking the drawable to apply them. */
public final class ShapeDrawableState {
    /**
     * The drawable applies these in invalidateSelf and onStateChange.
     */
    public float strokeWidth;
    public ColorStateList strokeColor;
}
