package dragging;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * A ViewDragHelper callback whose position hooks leave out the dx/dy deltas: the real ones hand
 * on to the shorter ones, which subclasses override.
 */
public abstract class BouncyCastleSupport extends ViewDragHelper.Callback {
    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        onViewPositionChanged(changedView, left, top);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        return clampViewPositionHorizontal(child, left);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return clampViewPositionVertical(child, top);
    }
}
