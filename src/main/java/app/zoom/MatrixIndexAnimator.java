/*
 * Animation listener that, on each frame, overwrites a single entry of the view's image matrix
 * with the animator's current value. The other eight entries keep whatever the view holds at that
 * moment.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixIndexAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final Matrix matrix;
    public final int index;
    public final ZoomageView view;
    public final float[] values;

    public MatrixIndexAnimator(ZoomageView view, int index){
        this.view = view;
        this.index = index;
        // The matrix and array are reused on every frame so that updates don't allocate.
        this.values = new float[9];
        this.matrix = new Matrix();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Matrix imageMatrix = matrix;
        imageMatrix.set(view.getImageMatrix());
        imageMatrix.getValues(values);
        // Requires a float-valued animator, and index must be 0 to 8, or the array write throws.
        float animatedValue = (float) animator.getAnimatedValue();
        values[index] = animatedValue;
        imageMatrix.setValues(values);
        view.setImageMatrix(imageMatrix);
    }
}
