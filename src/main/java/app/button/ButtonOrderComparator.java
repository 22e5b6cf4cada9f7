/*
 * Orders the buttons of a toggle group: unchecked buttons sort before checked ones, then unpressed
 * before pressed, since Boolean ordering puts false before true. Remaining ties fall back to each
 * button's child index in the group.
 */
package app.button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ButtonOrderComparator implements Comparator {
    public final MaterialButtonToggleGroup group;

    public ButtonOrderComparator(MaterialButtonToggleGroup group){
        this.group = group;
    }

    @Override
    public final int compare(Object a, Object b){
        MaterialButton buttonA = (MaterialButton) a;
        MaterialButton buttonB = (MaterialButton) b;
        int result = Boolean.valueOf(buttonA.isChecked()).compareTo(buttonB.isChecked());
        if(result == 0){
            result = Boolean.valueOf(buttonA.isPressed()).compareTo(buttonB.isPressed());
            if(result == 0){
                // Two distinct children of the group never share an index, so a zero result here
                // means the same view, or two views that are both outside the group.
                result = Integer.valueOf(group.indexOfChild(buttonA)).compareTo(group.indexOfChild(buttonB));
            }
        }
        return result;
    }
}
