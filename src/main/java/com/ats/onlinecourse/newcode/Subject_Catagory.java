/*
 * Lists entries fetched from the getSubject_Catagory script. onCreate registers a connectivity
 * receiver, creates an empty list, a cache map and a DrawerItemAdapter over that list, and sets
 * ItemClickListener index 6 on the ListView. It then starts DataFetchTask index 4, handing it this
 * activity. Losing the connection shows an alert, and onDestroy unregisters the receiver.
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

public class Subject_Catagory extends BaseActivity implements ConnectivityAware {
    public ListView listView;
    public ArrayList items;
    public DrawerItemAdapter adapter;
    public ConnectivityReceiver networkReceiver;

    /**
     * Static and shared by every instance; this class itself never reads it.
     */
    public static String title = "";


    public HashMap cache;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_subject_catagory);

        networkReceiver = new ConnectivityReceiver(3, this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);

        this.listView = (ListView) findViewById(R.id.group_list);
        this.items = new ArrayList();
        this.cache = new HashMap();
        // Everything the list view needs is in place before the fetch below starts, so the task,
        // holding this activity, can run at any time after.
        DrawerItemAdapter drawerItemAdapter = new DrawerItemAdapter(this, 0, this.items);
        this.adapter = drawerItemAdapter;
        this.listView.setAdapter(drawerItemAdapter);
        this.listView.setOnItemClickListener(new ItemClickListener(6,this));

        // Index 4 selects this screen's DataFetchTask behaviour; the other list screens pass 2, 3
        // and 5 with their own URLs.
        new DataFetchTask(this, 4).execute(new String[]{"https://lessons.example/Folder/Auto_Database/App/getSubject_Catagory.php"});
    }


    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your internet connection and try again.");
            // Every disconnect event shows a fresh dialog; index 12 is this screen's
            // CancelClickListener.
            builder.setPositiveButton("Okay", new CancelClickListener(12));
            builder.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that threw before the receiver was assigned.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
    }
}
