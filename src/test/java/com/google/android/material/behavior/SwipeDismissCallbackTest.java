/*
 * Simulates a finger dragging a 100 px view inside a FrameLayout. A ViewDragHelper is driven by
 * SwipeDismissCallback, and the view is checked for where it settles, its alpha and whether the
 * listener saw a dismissal. Each drag builds a fresh activity and view, but the behavior instance
 * and the result fields are shared across drags in one test.
 */
package com.google.android.material.behavior;

import static com.google.android.material.behavior.SwipeDismissBehavior.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.*;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A finger drags a 100 px wide view through a ViewDragHelper that the callback drives. */
@RunWith(RobolectricTestRunner.class)
public class SwipeDismissCallbackTest {
    /**
     * Set by drag and by the dismiss listener, and read by the assertions after each drag.
     */
    View view, dismissed;
    float halfwayAlpha;
    /**
     * The helper is installed directly on this behavior, so no CoordinatorLayout is needed.
     */
    SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();

    /** Drags by dx in the given time (a short one flings) and lifts; returns the settled left. */
    private int drag(int direction, int dx, long millis) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        view = new View(activity);
        parent.addView(view, 100, 50);
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();
        behavior.setSwipeDirection(direction);
        behavior.setListener(new OnDismissListener() {
            public void onDismiss(View v) { dismissed = v; }
            public void onDragStateChanged(int state) {}
        });
        behavior.viewDragHelper = ViewDragHelper.create(parent, new SwipeDismissCallback(behavior));
        // The steps run 0, 1, 2, 2, so the event times are 0, millis/2, millis, millis and x is
        // 50, 50+dx/2, 50+dx, 50+dx. With dx 60 the finger goes 50, 80, 110, 110.
        for (int i = 0; i < 4; i++) { // down, halfway, all the way, lift
            int step = Math.min(i, 2);
            behavior.viewDragHelper.processTouchEvent(MotionEvent.obtain(0, millis * step / 2, i == 0
                    ? MotionEvent.ACTION_DOWN : i < 3 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 50 + dx * step / 2f, 20, 0));
            // Alpha is read mid-drag, when the view has moved dx/2.
            if (i == 1) halfwayAlpha = view.getAlpha();
        }
        // Lets the settle animation finish before the final position is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return view.getLeft();
    }

    @Test
    public void dragPastHalfwayDismissesTheView() {
        // With 60 of 100 px moved, past halfway, the view slides to 100. After the halfway 30 px
        // move, alpha is expected to be 0.4.
        assertEquals(100, drag(SWIPE_DIRECTION_ANY, 60, 1000));
        assertEquals(0.4f, halfwayAlpha, 0.01f);
        assertSame(view, dismissed);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void directionAndSpeedDecideWhereTheViewSettles() {
        // {direction, dx, ms, settled left}: 20 ms is a fling, 1000 ms a slow drag
        int[][] cases = {{SWIPE_DIRECTION_ANY, -30, 1000, 0}, {SWIPE_DIRECTION_ANY, -60, 1000, -100},
                {SWIPE_DIRECTION_START_TO_END, 20, 20, 100}, {SWIPE_DIRECTION_START_TO_END, -40, 20, 0},
                {SWIPE_DIRECTION_END_TO_START, -20, 20, -100}, {SWIPE_DIRECTION_END_TO_START, 60, 1000, 0}};
        for (int[] c : cases) {
            dismissed = null;
            assertEquals(c[3], drag(c[0], c[1], c[2]));
            // The listener fires exactly when the view settles away from 0. A slow drag needs more
            // than half the width, while a short fast one dismisses if it goes in an allowed
            // direction.
            assertEquals(c[3] != 0, dismissed != null);
        }
    }
}
