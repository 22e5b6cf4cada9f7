/*
 * Builds and updates the layered background of a material button. rebuildBackground makes a ripple
 * whose content is an inset two-layer stack, a transparent wrapper shape under the tinted and
 * stroked main shape, with a third white shape as the ripple mask, and installs it on the button.
 * getShapeDrawable and getInnerShape find those shapes again by layer position, so
 * setShapeAppearance and updateStrokeColors can change them in place. The inset, stroke, tint,
 * ripple and elevation fields are read only when rebuildBackground runs.
 */
package com.google.android.material.button;

import shape.ShapeDrawableState;
import shape.ShapeModelDrawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

public final class ButtonBackgroundHelper {

    public final MaterialButton button;
    /**
     * Shared by all three shapes; setShapeAppearance updates this field and every shape that
     * exists.
     */
    public ShapeAppearanceModel shapeAppearance;

    /**
     * Inset in pixels around the layer stack; updateInsets shifts the button's padding by any
     * change in the top or bottom inset.
     */
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    public int strokeWidth;
    public int cornerRadius;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public boolean checkable;
    public int elevation;
    public PorterDuff.Mode backgroundTintMode;

    /**
     * Chooses the wrapper's stroke color: the theme's colorSurface when true, transparent when
     * false.
     */
    public boolean useCheckedColor = false;
    /**
     * While this is false, each updateInsets call rebuilds the whole background.
     */
    public boolean initialized = false;

    /**
     * The installed background; it is null until rebuildBackground runs, and both layer lookups
     * return null while it is.
     */
    public RippleDrawable rippleDrawable;
    public ShapeModelDrawable shapeDrawable;

    public boolean checkedFlag = false;
    public boolean shouldDrawRipple = true;

    public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance){
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * Layer 0 of the ripple is the inset content; with three or more layers the third is returned,
     * otherwise the second. A ripple built here has the content plus the mask, so this yields the
     * white mask shape.
     */
    public final Shapeable getInnerShape(){
        if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1){
            if(rippleDrawable.getNumberOfLayers() > 2){
                return (Shapeable) rippleDrawable.getDrawable(2);
            } else {
                return (Shapeable) rippleDrawable.getDrawable(1);
            }
        }
        return null;
    }


    /**
     * Unwraps ripple layer 0, an InsetDrawable around a LayerDrawable; the casts throw if the
     * ripple was assembled any other way.
     */
    public final ShapeModelDrawable getShapeDrawable(boolean canDeformWrapper){
        if(rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0){
            InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
            LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
            // Layer 0 holds the surface stroke drawable, layer 1 the main shape.
            int index = canDeformWrapper ? 0 : 1;
            return (ShapeModelDrawable) layerDrawable.getDrawable(index);
        }
        return null;
    }

    /**
     * Stores the model first so a later rebuild uses it; before any rebuild the lookups return
     * null and only the field changes.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance){
        this.shapeAppearance = shapeAppearance;
        if(getShapeDrawable(false) != null){
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if(getShapeDrawable(true) != null){
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if(getInnerShape() != null){
            getInnerShape().setShapeAppearanceModel(shapeAppearance);
        }
    }


    /**
     * Creates three new shapes on every call, so shapes fetched earlier no longer belong to the
     * installed background.
     */
    public final void rebuildBackground() {
        ShapeModelDrawable shapeDrawable = new ShapeModelDrawable(shapeAppearance);
        shapeDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.setTintList(shapeDrawable, backgroundTint);
        if (backgroundTintMode != null) {
            DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
        }
        float strokeWidthLocal = strokeWidth;
        ColorStateList strokeColorLocal = strokeColor;
        shapeDrawable.drawableState.strokeWidth = strokeWidthLocal;
        shapeDrawable.invalidateSelf();
        ShapeDrawableState shapeState = shapeDrawable.drawableState;
        // Compared by reference; onStateChange runs only when a different list is set, so the
        // drawable resolves the new color for its current state.
        if (shapeState.strokeColor != strokeColorLocal) {
            shapeState.strokeColor = strokeColorLocal;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        ShapeModelDrawable wrapperShapeDrawable = new ShapeModelDrawable(shapeAppearance);
        // Tint 0 is fully transparent, so only the wrapper's stroke shows.
        wrapperShapeDrawable.setTint(0);
        float strokeWidthWrapper = strokeWidth;
        int strokeColorWrapper =
                useCheckedColor
                        ? MaterialColors.getColor(button, com.google.android.material.R.attr.colorSurface)
                        : Color.TRANSPARENT;
        wrapperShapeDrawable.drawableState.strokeWidth = strokeWidthWrapper;
        wrapperShapeDrawable.invalidateSelf();
        ColorStateList wrapperStrokeColor = ColorStateList.valueOf(strokeColorWrapper);
        ShapeDrawableState wrapperState = wrapperShapeDrawable.drawableState;
        if (wrapperState.strokeColor != wrapperStrokeColor) {
            wrapperState.strokeColor = wrapperStrokeColor;
            wrapperShapeDrawable.onStateChange(wrapperShapeDrawable.getState());
        }

        this.shapeDrawable = new ShapeModelDrawable(shapeAppearance);
        DrawableCompat.setTint(this.shapeDrawable, Color.WHITE);
        // The mask bounds where the ripple draws, while the content stack is what the button
        // shows.
        RippleDrawable rippleDrawable =
                new RippleDrawable(
                        RippleUtils.sanitizeRippleDrawableColor(rippleColor),
                        new InsetDrawable(
                                new LayerDrawable(new Drawable[] {wrapperShapeDrawable, shapeDrawable}),
                                insetLeft,
                                insetTop,
                                insetRight,
                                insetBottom),
                        this.shapeDrawable);

        // Must be assigned before getShapeDrawable below, because that method reads this field and
        // not the local variable.
        this.rippleDrawable = rippleDrawable;
        button.setInternalBackground(rippleDrawable);
        // Only the shape drawable elevates; the wrapper doesn't.
        ShapeModelDrawable materialShapeDrawable = getShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(elevation);
            // Starts the new drawable in the button's current state, such as pressed or checked.
            materialShapeDrawable.setState(button.getDrawableState());
        }
    }


    /**
     * Moves the padding by the inset change so content keeps its place relative to the inset edge;
     * e.g. paddingTop 20, old insetTop 6 and new top 10 give paddingTop 24. The old values are
     * saved first because the delta needs them.
     */
    public final void updateInsets(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;

        this.insetBottom = bottom;
        this.insetTop = top;

        // Once initialized, no rebuild happens here and only the padding changes.
        if (!initialized) {
            rebuildBackground();
        }

        ViewCompat.setPaddingRelative(button, paddingStart, (paddingTop + top - oldInsetTop), paddingEnd, (paddingBottom + bottom - oldInsetBottom));
    }

    /**
     * Reapplies strokeWidth, strokeColor and useCheckedColor to the current shapes without
     * rebuilding. Nothing happens before a background exists, and the wrapper is updated only when
     * the main shape was found.
     */
    public final void updateStrokeColors() {
        ShapeModelDrawable materialShapeDrawable = getShapeDrawable(false);
        ShapeModelDrawable wrapperShapeDrawable = getShapeDrawable(true);
        if (materialShapeDrawable != null) {
            float strokeWidthLocal = strokeWidth;
            ColorStateList strokeColorLocal = strokeColor;
            materialShapeDrawable.drawableState.strokeWidth = strokeWidthLocal;
            materialShapeDrawable.invalidateSelf();
            ShapeDrawableState shapeState = materialShapeDrawable.drawableState;
            if (shapeState.strokeColor != strokeColorLocal) {
                shapeState.strokeColor = strokeColorLocal;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            if (wrapperShapeDrawable != null) {
                float strokeWidthWrapper = strokeWidth;
                // Recomputed on each call, so flipping useCheckedColor and then calling this
                // updates the wrapper's outline.
                int strokeColorWrapper =
                        useCheckedColor
                                ? MaterialColors.getColor(button, com.google.android.material.R.attr.colorSurface)
                                : Color.TRANSPARENT;
                wrapperShapeDrawable.drawableState.strokeWidth = strokeWidthWrapper;
                wrapperShapeDrawable.invalidateSelf();
                ColorStateList wrapperStrokeColor = ColorStateList.valueOf(strokeColorWrapper);
                ShapeDrawableState wrapperState = wrapperShapeDrawable.drawableState;
                if (wrapperState.strokeColor != wrapperStrokeColor) {
                    wrapperState.strokeColor = wrapperStrokeColor;
                    wrapperShapeDrawable.onStateChange(wrapperShapeDrawable.getState());
                }
            }
        }
    }
}
