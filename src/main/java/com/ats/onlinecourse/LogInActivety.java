/*
 * Builds the login screen and, when a mobile number is saved under dmobile, starts MainActivity
 * right away. The login button, register text and forgotPasswordText each get a LoginClickListener
 * with a different index. A connectivity receiver registered in onCreate is handed the activity as
 * ConnectivityAware, and onConnectivityChanged shows a no-internet dialog when offline; onDestroy
 * unregisters the receiver.
 */
package com.ats.onlinecourse;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;
import base.ConnectivityReceiver;

import app.purchase.DialogClickListener;
import app.purchase.LoginClickListener;

import connectivity.ConnectivityAware;

public class LogInActivety extends BaseActivity implements ConnectivityAware {

    public TextView registerText, forgotPasswordText, helpText, versionText;
    public Button loginbtn;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        // Only the loss of connection is acted on; regaining it shows nothing.
        if (!isConnected) {
            showNoInternetDialog();
        }
    }

    /**
     * The Okay button uses DialogClickListener index 1 with the activity; unlike the video screen,
     * this dialog has no Cancel button.
     */
    public final void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("Okay", new DialogClickListener(1, this))
                .show();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in2);

        // The file name comes from the prefs string resource, the same expression MainActivity
        // uses, so both screens read one preferences file.
        prefs = getSharedPreferences(getString(R.string.prefs) + "", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        String str_mobile = prefs.getString("dmobile", "");
        // A saved dmobile starts MainActivity, but onCreate goes on and finish is not called, so
        // this activity stays below it on the back stack.
        if (!str_mobile.isEmpty()) {
            Intent intent = new Intent(LogInActivety.this, MainActivity.class);
            startActivity(intent);
        }
        registerText = findViewById(R.id.registerText);
        forgotPasswordText = findViewById(R.id.forgotPassword);
        loginbtn = findViewById(R.id.loginbtn);
        helpText = findViewById(R.id.help);
        versionText = findViewById(R.id.version);

        // Indices 0, 1 and 2 tell the login button, registerText and forgotPasswordText apart
        // within the shared listener class.
        loginbtn.setOnClickListener(new LoginClickListener(this, 0));
        registerText.setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordText.setOnClickListener(new LoginClickListener(this, 2));

        // Registration in onCreate pairs with the unregister in onDestroy, so the receiver lives
        // exactly as long as the activity.
        connectivityReceiver = new ConnectivityReceiver(3, this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the receiver when the activity is destroyed
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

}
