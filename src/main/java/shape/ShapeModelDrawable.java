package shape;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A MaterialShapeDrawable whose stroke is written into {@link #drawableState}; invalidateSelf
 * applies a new width and onStateChange a new color, as the real setters do.
 */
public class ShapeModelDrawable extends MaterialShapeDrawable {
    /**
     * Writing these fields alone redraws nothing; the next invalidateSelf or onStateChange applies
     * them.
     */
    public final ShapeDrawableState drawableState = new ShapeDrawableState();

    public ShapeModelDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }

    /**
     * None: a copy made from Material's state would be a plain MaterialShapeDrawable, so a layer
     * drawable that mutates (as a tinted button background does) keeps this very drawable.
     */
    @Override
    public ConstantState getConstantState() {
        return null;
    }

    @Override
    public void invalidateSelf() {
        // The super constructor invalidates before drawableState is assigned.
        if (drawableState != null && drawableState.strokeWidth != getStrokeWidth()) {
            setStrokeWidth(drawableState.strokeWidth); // invalidates again, now in step
            // Returns early because setStrokeWidth has already invalidated with the new width.
            return;
        }
        super.invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        // A reference comparison: an equal but distinct ColorStateList is still set.
        if (drawableState != null && drawableState.strokeColor != getStrokeColor()) {
            setStrokeColor(drawableState.strokeColor); // calls back here, now in step
            // true tells the caller the state change needs a redraw.
            return true;
        }
        return super.onStateChange(state);
    }
}
