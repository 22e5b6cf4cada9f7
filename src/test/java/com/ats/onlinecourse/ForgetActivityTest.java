/*
 * Sends a mobile number from Forget_ACTIVITY and checks the toast that comes back: the password
 * for a known number, the server's message for an unknown one, and a local refusal for an empty
 * field.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {
    @Before
    public void setUp() {
        Net.backend();
    }

    private static String send(String mobile) {
        Forget_ACTIVITY screen = Robolectric.buildActivity(Forget_ACTIVITY.class).setup().get();
        screen.emailField.setText(mobile);
        screen.findViewById(R.id.sendButton).performClick();
        // The reply can arrive after the click, so the toast text is read only once one has been
        // shown.
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsThePassword() {
        assertEquals("Your password is: karim123", send("01711000002"));
    }

    @Test
    public void unknownNumberShowsServerMessage() {
        assertEquals("Mobile number not found", send("01799999999"));
    }

    @Test
    public void emptyFieldIsRefused() {
        assertEquals("Please enter your mobile number", send(""));
    }
}
