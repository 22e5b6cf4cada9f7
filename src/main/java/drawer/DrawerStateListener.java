package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ats.onlinecourse.MainActivity;

/**
 * Drawer listener that MainActivity registers; the screen needs no action on the drawer's events,
 * so it only takes them.
 */
public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    /**
     * No callback is overridden, so every drawer event falls to SimpleDrawerListener's empty
     * default.
     */
    public final MainActivity activity;
    public final int type;

    public DrawerStateListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
