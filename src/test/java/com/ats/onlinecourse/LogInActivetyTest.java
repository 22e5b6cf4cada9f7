package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogInActivetyTest {
    @Before
    public void setUp() {
        Net.backend();
    }

    @Test
    public void logsInAndOpensMain() {
        LogInActivety login = Robolectric.buildActivity(LogInActivety.class).setup().get();
        ((EditText) login.findViewById(R.id.help)).setText("01711000001");
        ((EditText) login.findViewById(R.id.version)).setText("rahim123");
        login.loginbtn.performClick();
        Net.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", login.prefs.getString("User_ID", ""));
        assertEquals("01711000001", login.prefs.getString("dmobile", ""));
    }
}
