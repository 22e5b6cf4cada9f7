/*
 * Exercises the sign-up form against the server: a new number succeeds and can then log in, a
 * taken number shows the server's error, an empty field is stopped before any request, and the
 * login link opens the login screen.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingUpTest {
    @Before
    public void setUp() {
        Net.backend();
    }

    /**
     * Fills all three fields and submits. The second field takes a mobile number even though it is
     * named emailInput.
     */
    private static SingUp signUp(String name, String mobile) {
        SingUp form = Robolectric.buildActivity(SingUp.class).setup().get();
        form.nameInput.setText(name);
        form.emailInput.setText(mobile);
        form.passwordInput.setText("secret1");
        form.submitButton.performClick();
        return form;
    }

    /**
     * The dialog appears only after the server replies, so this polls for it.
     */
    private static AlertDialog awaitDialog() {
        Net.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signsUpThenOpensLogin() {
        SingUp form = signUp("Sadia Islam", "01711000009");
        AlertDialog dialog = awaitDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("Thanks For SingUp !!"));
        assertTrue(dialog.isShowing());
        // The login screen is started while the thanks dialog is still showing.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LogInActivety.class.getName(), next.getComponent().getClassName());

        // The new number logs in and starts with its 500 points.
        LogInActivety login = Robolectric.buildActivity(LogInActivety.class, next).setup().get();
        ((EditText) login.findViewById(R.id.help)).setText("01711000009");
        ((EditText) login.findViewById(R.id.version)).setText("secret1");
        login.loginbtn.performClick();
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // A new account begins with 500 points, and MainActivity shows the name given at sign-up.
        Net.await(() -> "500".equals(main.userNameText.getText().toString()));
        assertEquals("Sadia Islam", main.titleText.getText().toString());
    }

    @Test
    public void takenNumberShowsServerError() {
        SingUp form = signUp("Someone", "01711000002");
        // The server's error text is shown with an "Error: " prefix.
        assertEquals("Error: Mobile number already registered", shadowOf(awaitDialog()).getMessage());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefused() {
        SingUp form = signUp("", "01711000009");
        // The empty-field check runs before any request, so the toast is already there without
        // waiting, and no dialog opens.
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void loginLinkOpensLogin() {
        SingUp form = Robolectric.buildActivity(SingUp.class).setup().get();
        form.loginLink.performClick();
        assertEquals(LogInActivety.class.getName(), Net.nextScreen(form));
    }
}
