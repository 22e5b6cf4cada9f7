/*
 * Creates parcelables by kind to restore saved state; only kind 11 is known, and any other kind
 * throws IllegalStateException in both creation methods.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.ToggleGroupSavedState;

/** The CREATOR of the parcelable that kind names; 11 is ToggleGroupSavedState. */
public final class ParcelCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 11) {
            return (T) new ToggleGroupSavedState(source, loader);
        }
        throw new IllegalStateException("No parcelable of kind " + kind);
    }

    @Override
    public T createFromParcel(Parcel source) {
        // The loader-less form delegates with a null loader, so both paths build the object the
        // same way.
        return createFromParcel(source, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] newArray(int size) {
        if (kind == 11) {
            return (T[]) new ToggleGroupSavedState[size];
        }
        throw new IllegalStateException("No parcelable of kind " + kind);
    }
}
