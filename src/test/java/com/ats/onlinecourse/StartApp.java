/*
 * Runs the app from its launcher screen and prints what a user would see. The splash screen's
 * texts are printed first, then two seconds of main-looper time pass, and the screen that the
 * splash started is built from its intent and printed.
 */
package com.ats.onlinecourse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host, as the README says: launches Splash_Screen with the backend stand-in
 * running, runs past the splash delay and prints the screen that is showing and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Net.backend();
        Activity splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        print(splash);
        // Two seconds cover the splash delay that SplashScreenTest measures.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is only known by class name, so it is loaded by reflection. A class that
        // is not an Activity would make asSubclass throw.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void print(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown skips views that are hidden themselves or inside a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (hint: " + text.getHint() + ")";
            System.out.println("  " + text.getClass().getSimpleName() + ": " + text.getText() + hint);
        }
        // A depth-first walk, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
