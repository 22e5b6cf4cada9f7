/*
 * Immutable holder for the four corner sizes of a shape, plus a shared zero-size corner constant.
 */
package app.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCornerSet {

    public static final AbsoluteCornerSize ZERO_SIZE = new AbsoluteCornerSize(0.0f);

    public final CornerSize topLeftCorner;

    public final CornerSize topRightCorner;

    public final CornerSize bottomLeftCorner;

    public final CornerSize bottomRightCorner;

    /**
     * Parameter order is top-left, bottom-right, top-right, bottom-left, which differs from the
     * field order, so callers must pass arguments in this order.
     */
    public ShapeCornerSet(
            CornerSize topLeftCorner,
            CornerSize bottomRightCorner,
            CornerSize topRightCorner,
            CornerSize bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}
