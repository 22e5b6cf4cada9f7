/*
 * Lists entries fetched from the getDepertment script. onCreate first registers a connectivity
 * receiver, then builds an empty list, a cache map and a DrawerItemAdapter over that list. It sets
 * ItemClickListener index 5 on the ListView and starts DataFetchTask index 3 with this activity. A
 * lost connection shows an alert, and onDestroy unregisters the receiver.
 */
package com.ats.onlinecourse.newcode;

import handlers.ItemClickListener;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ListView;

import com.ats.onlinecourse.R;

import base.DrawerItemAdapter;
import base.BaseActivity;
import base.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.HashMap;

import app.purchase.CancelClickListener;
import app.purchase.DataFetchTask;

import connectivity.ConnectivityAware;

public class DepartMent extends BaseActivity implements ConnectivityAware {
    public ListView listView;
    public ArrayList items;
    public DrawerItemAdapter adapter;
    public ConnectivityReceiver networkReceiver;

    /**
     * Static and shared by every instance; nothing in this class reads it.
     */
    public static String title = "";


    public HashMap cache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_depart_ment);

        // Registered before the list is built; onConnectivityChanged touches no list state, so an
        // early event is harmless.
        this.networkReceiver = new ConnectivityReceiver(3, this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(this.networkReceiver, filter);

        this.listView = (ListView) findViewById(R.id.group_list);
        this.items = new ArrayList();
        this.cache = new HashMap();
        // The adapter is attached before the fetch starts, so the list view is wired up before the
        // task, given this activity, runs.
        DrawerItemAdapter drawerItemAdapter = new DrawerItemAdapter(this, 0, this.items);
        this.adapter = drawerItemAdapter;
        this.listView.setAdapter(drawerItemAdapter);

        this.listView.setOnItemClickListener(new ItemClickListener(5,this));
        // Index 3 selects this screen's DataFetchTask behaviour, paired with the department URL;
        // the sibling screens use 2, 4 and 5.
        new DataFetchTask(this, 3).execute(new String[]{"https://lessons.example/Folder/Auto_Database/App/getDepertment.php"});

    }
    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your internet connection and try again.");
            // A new dialog appears for each disconnect event; index 11 is this screen's
            // CancelClickListener.
            builder.setPositiveButton("Okay", new CancelClickListener(11));
            builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards against an onCreate that threw before the receiver field was set.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
    }
}
