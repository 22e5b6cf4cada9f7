package com.google.android.material.behavior;

import compat.AnimationHelper;
import compat.LayoutDirectionHelper;
import compat.ViewHelper;

import android.view.View;
import android.view.ViewParent;

import dragging.BouncyCastleSupport;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissCallback extends BouncyCastleSupport {
    public int activePointerId;
    public int initialLeft;
    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.initialLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        this.behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float w = child.getWidth() * this.behavior.alphaStartSwipeDistance;
        float w2 = child.getWidth() * this.behavior.alphaEndSwipeDistance;
        float distance = Math.abs(left - this.initialLeft);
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
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        int endLeft;

        if (xvel != 0.0f) {
            WeakHashMap viewMap = ViewHelper.viewMap;
            boolean isRtl = LayoutDirectionHelper.getLayoutDirection(child) == 1;
            int swipeDirection = this.behavior.swipeDirection;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    if (xvel < 0.0f) dismiss = true;
                } else {
                    if (xvel > 0.0f) dismiss = true;
                }
            } else if (swipeDirection == 1) {
                if (isRtl) {
                    if (xvel > 0.0f) dismiss = true;
                } else {
                    if (xvel < 0.0f) dismiss = true;
                }
            }
        } else {
            int offsetLeft = child.getLeft() - this.initialLeft;
            int round = Math.round(child.getWidth() * this.behavior.dragDismissThreshold);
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
        if (behavior.viewDragHelper.settleCapturedViewAt(endLeft, child.getTop())) {
            SettleRunnable runnable = new SettleRunnable(behavior, child, dismiss);
            WeakHashMap viewMap = ViewHelper.viewMap;
            AnimationHelper.postOnAnimation(child, runnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int i = this.activePointerId;
        return (i == -1 || i == pointerId) && this.behavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int min;
        int max;
        WeakHashMap viewMap = ViewHelper.viewMap;
        boolean isRtl = LayoutDirectionHelper.getLayoutDirection(child) == 1;
        int swipeDirection = this.behavior.swipeDirection;

        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.initialLeft - child.getWidth();
                max = this.initialLeft;
            } else {
                min = this.initialLeft;
                max = child.getWidth() + this.initialLeft;
            }
        } else if (swipeDirection != 1) {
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
    public final int clampViewPositionVertical(View child, int top) {
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }
}
