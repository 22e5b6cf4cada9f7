/*
 * Animation listener that moves and scales the view's image from a fixed starting matrix. Each
 * frame starts again from that matrix and adds the translation and scale deltas multiplied by the
 * animator's value. Because frames don't build on each other, a value of 0 gives the start matrix
 * and 1 gives the full change.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomTranslateAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final float[] values;
    public final ZoomageView zoomageView;
    public final float dx, dy;
    public final float scaleX, scaleY;
    public final Matrix startMatrix;

    public ZoomTranslateAnimator(ZoomageView zoomageView, Matrix matrix, float dx, float dy, float scaleX, float scaleY){
        this.zoomageView = zoomageView;
        this.startMatrix = matrix;
        this.dx = dx;
        this.dy = dy;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // This copy only serves as reusable scratch space; every frame overwrites it from
        // startMatrix.
        this.matrix = new Matrix(zoomageView.getImageMatrix());
        this.values = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue = (float) animator.getAnimatedValue();
        Matrix imageMatrix = matrix;
        imageMatrix.set(startMatrix);
        imageMatrix.getValues(values);
        // Entries 2 and 5 are the X and Y translation, and 0 and 4 the X and Y scale; e.g. dx 100
        // at value 0.5 shifts the image 50 px.
        values[2] += dx * animatedValue;
        values[5] += dy * animatedValue;
        values[0] += scaleX * animatedValue;
        values[4] += scaleY * animatedValue;
        imageMatrix.setValues(values);
        zoomageView.setImageMatrix(imageMatrix);
    }
}
