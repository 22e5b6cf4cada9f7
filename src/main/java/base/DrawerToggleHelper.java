/*
 * Ties the drawer to the action bar's toggle button; the two strings are the accessibility texts
 * for when the drawer opens and when it closes.
 */
package base;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ats.onlinecourse.R;

/**
 * The drawer toggle of the action bar.
 */
public final class DrawerToggleHelper extends ActionBarDrawerToggle {
    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }
}
