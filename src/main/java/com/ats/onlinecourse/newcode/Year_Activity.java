/*
 * Lists entries fetched from the get_Year script under a heading taken from the static title.
 * onCreate registers a connectivity receiver, copies title into the year TextView and builds an
 * empty list, a cache map and a DrawerItemAdapter. It sets ItemClickListener index 7 and starts
 * DataFetchTask index 5 with this activity. A lost connection shows an alert, and onDestroy
 * unregisters the receiver.
 */
package com.ats.onlinecourse.newcode;

import handlers.ItemClickListener;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.onlinecourse.R;

import base.DrawerItemAdapter;
import base.BaseActivity;
import base.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.HashMap;

import app.purchase.CancelClickListener;
import app.purchase.DataFetchTask;

import connectivity.ConnectivityAware;

public class Year_Activity extends BaseActivity implements ConnectivityAware {
    public ListView listView;
    public ArrayList items;
    public DrawerItemAdapter adapter;
    public ConnectivityReceiver networkReceiver;

    /**
     * Static and read once in onCreate, so callers must set it before starting this activity;
     * later changes do not reach an open screen.
     */
    public static String title = "";


    public HashMap cache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_year);

        this.networkReceiver = new ConnectivityReceiver(3, this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(this.networkReceiver, filter);


        this.listView = (ListView) findViewById(R.id.group_list);
        TextView t = (TextView) findViewById(R.id.year);
        // Copies the current title; with the initial value the heading stays blank.
        t.setText(title);
        this.items = new ArrayList();
        this.cache = new HashMap();
        DrawerItemAdapter drawerItemAdapter = new DrawerItemAdapter(this, 0, this.items);
        this.adapter = drawerItemAdapter;
        // Adapter and click listener are attached before the fetch below, so the task, given this
        // activity, finds them ready.
        this.listView.setAdapter(drawerItemAdapter);
        this.listView.setOnItemClickListener(new ItemClickListener(7,this));

        // Index 5 selects this screen's DataFetchTask behaviour; the other list screens use 2, 3
        // and 4.
        new DataFetchTask(this, 5).execute(new String[]{"https://lessons.example/Folder/Auto_Database/App/get_Year.php"});
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your internet connection and try again.");
            // Each disconnect event builds a new dialog; index 13 is this screen's
            // CancelClickListener.
            builder.setPositiveButton("Okay", new CancelClickListener(13));
            builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skips unregistering when onCreate failed before the receiver was assigned.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
    }
}
