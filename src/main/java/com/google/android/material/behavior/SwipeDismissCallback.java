/*
 * Drag callback that lets SwipeDismissBehavior move one captured view horizontally and fade it
 * with distance, then on release decides between dismissing it and returning it. onViewCaptured
 * records the pointer and the starting left edge, and the clamp, fade and release steps all
 * measure against them. onViewReleased clears the pointer so any pointer can capture again. The
 * behavior's swipeDirection, fade fractions and dismiss threshold drive every decision.
 */
package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public final class SwipeDismissCallback extends ViewDragHelper.Callback {
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Stops ancestor views from intercepting the rest of this gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
        float w = child.getWidth() * this.behavior.alphaStartSwipeDistance;
        float w2 = child.getWidth() * this.behavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.initialLeft);
        // Fade example: width 200, start fraction 0.1 and end fraction 0.6 give w=20 and w2=120,
        // and a 70px drag gives 1 - 50/100 = 0.5. The middle branch is reached only when w <
        // distance < w2, so w2 - w is positive there and never divides by zero.
        if (distance <= w) {
            child.setAlpha(1.0f);
        } else if (distance >= w2) {
            child.setAlpha(0.0f);
        } else {
            float f2 = 1.0f - ((distance - w) / (w2 - w));
            child.setAlpha(Math.min(Math.max(0.0f, f2), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean dismiss = false;
        this.activePointerId = ViewDragHelper.INVALID_POINTER;
        int childWidth = child.getWidth();
        int endLeft;

        // Any non-zero horizontal velocity counts as a fling and is decided by direction alone. A
        // fling against the allowed direction never dismisses, however far the view was dragged.
        // Only a release at exactly zero velocity falls back to the distance test.
        if (xvel != 0.0f) {
            boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int swipeDirection = this.behavior.swipeDirection;
            if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                dismiss = true;
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                if (isRtl) {
                    if (xvel < 0.0f) dismiss = true;
                } else {
                    if (xvel > 0.0f) dismiss = true;
                }
            } else if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                if (isRtl) {
                    if (xvel > 0.0f) dismiss = true;
                } else {
                    if (xvel < 0.0f) dismiss = true;
                }
            }
        } else {
            int offsetLeft = child.getLeft() - this.initialLeft;
            int round = Math.round(child.getWidth() * this.behavior.dragDismissThreshold);
            // Example: a width of 200 and a threshold of 0.5 round to 100, so an offset of 100 or
            // -100 dismisses and 99 does not.
            dismiss = Math.abs(offsetLeft) >= round;
        }

        // Dismissed views settle one width off to the side, others return to the start
        if (dismiss) {
            if (xvel < 0.0f || child.getLeft() < this.initialLeft) {
                endLeft = this.initialLeft - childWidth;
            } else {
                endLeft = this.initialLeft + childWidth;
            }
        } else {
            endLeft = this.initialLeft;
        }

        SwipeDismissBehavior behavior = this.behavior;
        // The settle runnable is posted only when settleCapturedViewAt reports that the view still
        // has to move. When the view is already at endLeft, nothing more is scheduled here.
        if (behavior.viewDragHelper.settleCapturedViewAt(endLeft, child.getTop())) {
            SettleRunnable runnable = new SettleRunnable(behavior, child, dismiss);
            ViewCompat.postOnAnimation(child, runnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        // Rejects a second pointer while a drag is active, and defers to the behavior on whether
        // this child may be swiped.
        return (i == ViewDragHelper.INVALID_POINTER || i == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int swipeDirection = this.behavior.swipeDirection;

        // Example with initialLeft 0 and width 200: start-to-end gives [0, 200] left-to-right and
        // [-200, 0] right-to-left. End-to-start gives the reverse, and any other direction value
        // gives [-200, 200].
        if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            if (isRtl) {
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = child.getWidth() + this.initialLeft;
            }
        } else if (swipeDirection != SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            min = this.initialLeft - child.getWidth();
            max = this.initialLeft + child.getWidth();
        } else {
            if (isRtl) {
                min = this.initialLeft;
                max = child.getWidth() + this.initialLeft;
            } else {
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft;
            }
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top keeps the view from moving vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
