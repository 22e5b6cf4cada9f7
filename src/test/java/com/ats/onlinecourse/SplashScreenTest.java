/*
 * Checks the splash screen's timing: nothing has started after 1.9 seconds of main-looper time,
 * and after another 0.2 seconds the login screen has started and the splash is finishing. The
 * delay therefore lies between 1.9 and 2.1 seconds.
 */
package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    @Test
    public void handsOverToLoginAfterTwoSeconds() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The total is now 2.1 seconds, past the delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LogInActivety.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
