/*
 * Tests MainActivity with a signed-in user: the profile and the class list it loads, the buttons,
 * the drawer and its menu items, the back-press dialog, and logout. The notification permission is
 * granted before setup, and the drawer slide is run through to its end by hand, because
 * Robolectric draws no frames.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Net.backend();
        Net.signIn("1", "01711000001");
        // The grant comes before setup, so the activity finds notification permission already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsProfileAndClassList() {
        // Waits for both the two class rows and a filled title, because the list and the profile
        // are checked together.
        Net.await(() -> main.listView.getAdapter().getCount() == 2 && main.titleText.length() > 0);
        assertEquals("Rahim Uddin", main.titleText.getText().toString());
        assertEquals("1000", main.userNameText.getText().toString());
        assertEquals("Class Nine", main.listView.getAdapter().getItem(0));
        assertEquals("Class Ten", main.listView.getAdapter().getItem(1));
    }

    @Test
    public void buttonsOpenTheirScreensAndTheDrawer() {
        main.findViewById(R.id.go_your_profile_text2).performClick();
        // The ids do not match what they open: go_your_profile_text2 opens Plan_view, and
        // change_password_btn opens GoogleDrivePlayVideo.
        assertEquals(com.ats.onlinecourse.payment.Plan_view.class.getName(), Net.nextScreen(main));
        main.findViewById(R.id.change_password_btn).performClick();
        assertEquals(GoogleDrivePlayVideo.class.getName(), Net.nextScreen(main));
        main.profileImage.performClick();
        settleDrawer();
        // The drawer reports open only after settleDrawer has finished its slide.
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksBeforeLeaving() {
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.option2)).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.option1)).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** Lets the drawer's slide finish: Robolectric draws no frames, so run the frame's scroll step. */
    private void settleDrawer() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private void pick(int id) {
        // Runs the menu item's action directly, as a tap on the drawer item would.
        main.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void drawerItems() {
        pick(R.id.nav_home);
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        // rateApp opens Plan_view, not a store page.
        pick(R.id.rateApp);
        assertEquals(com.ats.onlinecourse.payment.Plan_view.class.getName(), Net.nextScreen(main));
        pick(R.id.shareApp);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as EXTRA_INTENT and is read with the typed
        // getParcelableExtra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        main.profileImage.performClick();
        settleDrawer();
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // nav_close only starts the slide, so settleDrawer has to run again before the drawer
        // reports closed.
        pick(R.id.nav_close);
        settleDrawer();
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void logoutClearsTheSessionAfterConfirming() {
        pick(R.id.logout);
        // Logout asks first; only the positive button goes on to clear the session.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LogInActivety.class.getName(), Net.nextScreen(main));
        // The default "x" differs from "", so this passes only if the keys were written as empty
        // strings and not removed.
        assertEquals("", main.prefs.getString("User_ID", "x"));
        assertEquals("", main.prefs.getString("dmobile", "x"));
        // Logout also finishes MainActivity after starting LogInActivety.
        assertTrue(main.isFinishing());
    }
}
