package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

/** A shape appearance: holds the Material model that the drawables are built from. */
public final class ShapeAppearance {
    public final ShapeAppearanceModel model;

    public ShapeAppearance(ShapeAppearanceModel model) {
        this.model = model;
    }
}
