package app.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jsibbold.zoomage.ZoomageView;

public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomageView view;

    public ZoomGestureListener(ZoomageView view){
        this.view = view;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        if (event.getAction() == 1) {
            view.M = true;
        }
        view.N = false;
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        view.N = false;
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        view.N = true;
        return false;
    }
}
