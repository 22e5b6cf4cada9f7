package com.ats.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helper: the backend stand-in, a signed-in user, and waiting for the app's network work. */
final class Net {
    private Net() {
    }

    /** Starts the backend stand-in (once) with its seed state. */
    static void backend() {
        BackendServer.start();
        // reset runs on every call, so points spent in one test never reach the next.
        BackendServer.reset();
    }

    /** Stores a signed-in user the way the login screen does. */
    static void signIn(String userId, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the same prefs file and keys as the app. commit, not apply, so the write is done
        // before the next activity reads it.
        context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE).edit()
                .putString("User_ID", userId).putString("dmobile", mobile).commit();
    }

    /** The class name of the screen the activity started last. */
    static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent from the queue, so a second call reads the
        // next start.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens MainActivity for the signed-in user and checks the points it shows from the server. */
    static void assertPointsOnServer(String points) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Digits only, so text shown before the reply arrives is not taken as the balance.
        await(() -> main.userNameText.getText().toString().matches("\\d+"));
        assertEquals(points, main.userNameText.getText().toString());
    }

    /** Runs the main looper until the condition holds, while the network threads work. */
    static void await(BooleanSupplier done) {
        // 20 s limit overall. Each round idles the main looper to run callbacks posted by network
        // threads, then sleeps 20 ms so those threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after the idle, so a result posted during it is seen in the
            // same round.
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
