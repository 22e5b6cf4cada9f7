/*
 * Shows the splash layout, then after 2000 ms runs IndexedRunnable index 25 with this activity,
 * posted through a Handler created on the main thread.
 */
package com.ats.onlinecourse;

import handlers.IndexedRunnable;

import android.os.Bundle;
import android.os.Handler;

import base.BaseActivity;

public class Splash_Screen extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler().postDelayed(new IndexedRunnable(25,this), 2000);
    }
}
