package accessibility;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** An accessibility action that closes a drawer; performing it calls toggleDrawer. */
public interface ViewCommand extends AccessibilityViewCommand {
    boolean toggleDrawer(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        return toggleDrawer(view);
    }
}
