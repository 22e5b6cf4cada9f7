/*
 * Saved view state that carries one checked flag after the parent's superstate, written to the
 * parcel as an int, 1 for true and 0 for false.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

public final class ToggleGroupSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<ToggleGroupSavedState> CREATOR = new parcel.ParcelCreator(11);
    public boolean checked;

    public ToggleGroupSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads in the same order writeToParcel writes: superstate first, then the int. Any value
        // other than 1 reads as false.
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public ToggleGroupSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
