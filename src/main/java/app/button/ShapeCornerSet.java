package app.button;

import shape.FixedCornerValue;
import shape.CornerValue;

public final class ShapeCornerSet {

    public static final FixedCornerValue ZERO_SIZE = new FixedCornerValue(0.0f);

    public final CornerValue topLeftCorner;

    public final CornerValue topRightCorner;

    public final CornerValue bottomLeftCorner;

    public final CornerValue bottomRightCorner;

    public ShapeCornerSet(
            CornerValue topLeftCorner,
            CornerValue bottomRightCorner,
            CornerValue topRightCorner,
            CornerValue bottomLeftCorner) {
        this.topLeftCorner = topLeftCorner;
        this.topRightCorner = topRightCorner;
        this.bottomLeftCorner = bottomLeftCorner;
        this.bottomRightCorner = bottomRightCorner;
    }
}
