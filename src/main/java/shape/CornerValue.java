package shape;

import com.google.android.material.shape.CornerSize;

/** A corner size usable wherever Material takes a CornerSize. */
public interface CornerValue extends CornerSize {
}
