/*
 * Shows a purchase screen for one course, driven by the static courseUrl, courseName, pointCost
 * and courseId, which must be set before the activity is created. onCreate queues a class-list
 * request and a purchase-time request on the shared request queue. It then fills the title and
 * cost text, wires the purchase button and registers a connectivity receiver, which onDestroy
 * unregisters. The static startCountdown turns a spaced duration string into milliseconds and
 * starts a RemainingTimeTimer on the given activity.
 */
package com.ats.onlinecourse;

import network.RequestQueueProvider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;
import base.ConnectivityReceiver;

import java.util.ArrayList;

import app.purchase.CancelClickListener;
import app.purchase.ClassListAdapter;
import app.purchase.ClassListCallback;
import app.purchase.ClassDetailRequest;
import app.purchase.ConfirmClickListener;
import app.purchase.PurchaseResponseHandler;
import app.purchase.PurchaseTimeRequest;
import app.purchase.RemainingTimeTimer;

import connectivity.ConnectivityAware;

public class OnlinePurches extends BaseActivity implements ConnectivityAware  {

    /**
     * Static, so every instance shares one value; onCreate reads all four once, so later changes
     * do not update an open screen, and a null or empty courseUrl skips the class-list request.
     */
    public static String courseUrl = "";
    public static String courseName = "";
    public static int pointCost=0;
    public static int courseId=0;

    public SharedPreferences sharedPreferences;

    public RecyclerView recyclerView;
    public ClassListAdapter adapter;
    public ArrayList items;
    public TextView statusText;
    public TextView pointsText;
    public TextView titleText;
    public Button purchaseButton;
    public ConnectivityReceiver networkReceiver;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the system block screenshots and hide the window content on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_online_purches);

        sharedPreferences = getSharedPreferences(""+getString(R.string.userdetails), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

       Button classDetails =(Button) findViewById(R.id.history);

        recyclerView =(RecyclerView) findViewById(R.id.recyclerView);

        items = new ArrayList();
        adapter = new ClassListAdapter(this, items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (courseUrl != null && !courseUrl.isEmpty()) {
            String serverUrl = courseUrl;
            // Two separate ClassListCallback instances, both given this activity, fill the two
            // callback slots of ClassDetailRequest.
            RequestQueueProvider.getInstance(this).addToRequestQueue(new ClassDetailRequest(
                    new ClassListCallback(this),
                    new ClassListCallback(this),
                    serverUrl
            ));
        }

      LinearLayout costPerClass =(LinearLayout) findViewById(R.id.costPerClass);
       pointsText =(TextView) findViewById(R.id.points);
       purchaseButton =(Button) findViewById(R.id.purchaseButton);
       titleText =(TextView) findViewById(R.id.title);
       statusText =(TextView) findViewById(R.id.status);
        titleText.setText(courseName);
        statusText.setText("");

        String _userId = sharedPreferences.getString("User_ID","");
        // Precondition: User_ID must hold a decimal integer string; a missing key returns the
        // default, which parseInt rejects with NumberFormatException, so onCreate stops before the
        // purchase request and receiver registration.
        int userId =Integer.parseInt(_userId);
        int courseID =courseId;

        // The handlers built with 3 and 4 fill the two callback slots, and that index is all that
        // tells them apart.
        RequestQueueProvider.getInstance(this).addToRequestQueue(
                new PurchaseTimeRequest(
                        new PurchaseResponseHandler(this, 3),
                        new PurchaseResponseHandler(this, 4),
                        userId,
                        courseID
                )
        );
        pointsText.setText("\u0995\u09cb\u09b0\u09cd\u09b8\u099f\u09bf \u0995\u09bf\u09a8\u09a4\u09c7 \u0986\u09aa\u09a8\u09be\u0995\u09c7 " + pointCost + " \u09aa\u09df\u09c7\u09a8\u09cd\u099f \u0996\u09b0\u099a \u0995\u09b0\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964");
        // The listener receives the stored id string as read, not the parsed int.
        purchaseButton.setOnClickListener(new ConfirmClickListener(this, _userId,1));

        // Registered last in onCreate, so onDestroy's null check covers an onCreate that threw
        // before this assignment.
        networkReceiver = new ConnectivityReceiver(3, this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OnlinePurches.this);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please check your internet connection and try again.");
        // Each call builds and shows a new dialog; nothing here dismisses an earlier one.
        builder.setPositiveButton("Okay", new CancelClickListener(7));
        builder.show();
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            showNoInternetDialog();
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
    }

    /**
     * Precondition: at least seven space-separated tokens with integers at positions 0, 2, 4 and
     * 6; fewer tokens throw ArrayIndexOutOfBoundsException, and doubled spaces create empty tokens
     * that parseInt rejects.
     */
    public static void startCountdown(OnlinePurches activity, String remainingTime) {
        // the numbers sit at every other token, each followed by its unit label
        String[] durationParts = remainingTime.split(" ");
        int days = Integer.parseInt(durationParts[0]);
        int hours = Integer.parseInt(durationParts[2]);
        int minutes = Integer.parseInt(durationParts[4]);
        int seconds = Integer.parseInt(durationParts[6]);

        // Each 1000L factor makes its term a long, e.g. 1, 2, 3 and 4 give 86400000 + 7200000 +
        // 180000 + 4000 = 93784000 ms; 25 days alone is 2160000000 ms, past int range, though
        // days*24*60*60 is still computed as int.
        long durationInMillis = ((days * 24 * 60 * 60 * 1000L)
                + (hours * 60 * 60 * 1000L)
                + (minutes * 60 * 1000L)
                + (seconds * 1000L));

        new RemainingTimeTimer(activity, durationInMillis).start();

    }

}
