/*
 * Animation listener that applies a fixed matrix to the view when an animation ends; start, repeat
 * and cancel do nothing.
 */
package app.zoom;

import android.animation.Animator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixResetListener implements Animator.AnimatorListener {
    public final Matrix matrix;
    public final ZoomageView view;

    public MatrixResetListener(ZoomageView view, Matrix matrix){
        this.view = view;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationCancel(Animator animator){
    }

    /**
     * A cancelled animator also calls onAnimationEnd, so the matrix is applied after a cancel too.
     */
    @Override
    public final void onAnimationEnd(Animator animator){
        view.setImageMatrix(matrix);
    }

    @Override
    public final void onAnimationRepeat(Animator animator){
    }

    @Override
    public final void onAnimationStart(Animator animator){
    }
}
