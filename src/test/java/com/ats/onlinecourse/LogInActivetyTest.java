/*
 * Drives LogInActivety against Net's backend. A good login opens MainActivity and stores the
 * user's id and mobile; a wrong password or an empty field shows a toast and opens nothing; a
 * stored mobile skips the form. The tests also cover the two links and the dialog shown when
 * connectivity is lost.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogInActivetyTest {
    @Before
    public void setUp() {
        Net.backend();
    }

    private static LogInActivety logIn(String phone, String password) {
        LogInActivety login = Robolectric.buildActivity(LogInActivety.class).setup().get();
        ((EditText) login.findViewById(R.id.help)).setText(phone);
        ((EditText) login.findViewById(R.id.version)).setText(password);
        // The field ids are used exactly as the layout names them: help holds the phone and
        // version holds the password.
        login.loginbtn.performClick();
        return login;
    }

    @Test
    public void logsInAndOpensMain() {
        LogInActivety login = logIn("01711000001", "rahim123");
        // Waits for the started screen, because the login reply can arrive after the click.
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), Net.nextScreen(login));
        // The stored keys are written on success; the default "" would also match if they were
        // missing.
        assertEquals("1", login.prefs.getString("User_ID", ""));
        assertEquals("01711000001", login.prefs.getString("dmobile", ""));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LogInActivety login = logIn("01711000001", "nope");
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid mobile or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The mobile stays empty after a failed login, so the next launch shows the form again.
        assertEquals("", login.prefs.getString("dmobile", ""));
    }

    @Test
    public void emptyFieldIsRefused() {
        LogInActivety login = logIn("01711000001", "");
        // The empty check happens with no wait, before any request is made.
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedMobileOpensMainAtOnce() {
        // A stored session makes LogInActivety start MainActivity as soon as it is set up.
        Net.signIn("1", "01711000001");
        assertEquals(MainActivity.class.getName(),
                Net.nextScreen(Robolectric.buildActivity(LogInActivety.class).setup().get()));
    }

    @Test
    public void linksOpenSignUpAndForgotPassword() {
        LogInActivety login = Robolectric.buildActivity(LogInActivety.class).setup().get();
        login.registerText.performClick();
        // Net.nextScreen is read after each click, so each link's target is checked on its own.
        assertEquals(SingUp.class.getName(), Net.nextScreen(login));
        login.forgotPasswordText.performClick();
        assertEquals(Forget_ACTIVITY.class.getName(), Net.nextScreen(login));
    }

    @Test
    public void losingTheNetworkShowsDialogRegainingShowsNothing() {
        LogInActivety login = Robolectric.buildActivity(LogInActivety.class).setup().get();
        // Regaining the network must show no dialog; only losing it does.
        network(login, true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        network(login, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(dialog).getTitle());
    }

    /**
     * Sets the shadow's active network to wifi, up or down, then sends the connectivity broadcast
     * and idles the looper so that the screen's receiver runs before the test checks the dialog.
     */
    private static void network(Context context, boolean up) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, up));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }
}
