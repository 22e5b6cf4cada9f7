package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** A menu's callback, as NavigationView sets on its menu: item picks go to onNavigationItemSelected. */
public interface MenuCallback extends MenuBuilder.Callback {
    void onPrepareMenu(MenuBuilder menu);

    boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);

    @Override
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return onNavigationItemSelected(menu, item);
    }

    @Override
    default void onMenuModeChange(MenuBuilder menu) {
        onPrepareMenu(menu);
    }
}
