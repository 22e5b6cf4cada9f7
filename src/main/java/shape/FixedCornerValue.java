package shape;

import android.graphics.RectF;

/** A corner of one fixed size in pixels, whatever the bounds. */
public final class FixedCornerValue implements CornerValue {
    private final float size;

    public FixedCornerValue(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }
}
