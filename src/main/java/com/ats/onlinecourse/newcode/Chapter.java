/*
 * Lists entries fetched from the getChapter script. onCreate registers a connectivity receiver,
 * builds an empty list, a cache map and a DrawerItemAdapter over that list, and sets
 * ItemClickListener index 4 on the ListView. It then starts DataFetchTask index 2, giving it this
 * activity. A lost connection shows an alert, and onDestroy unregisters the receiver.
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

public class Chapter extends BaseActivity implements ConnectivityAware {
    public ListView listView;
    public ArrayList items;
    public DrawerItemAdapter adapter;
    public ConnectivityReceiver networkReceiver;

    /**
     * Static and shared by every instance; this class never reads it.
     */
    public static String title = "";


    public HashMap cache;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_chapter);
        networkReceiver = new ConnectivityReceiver(3, this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        this.listView = (ListView) findViewById(R.id.group_list);
        this.items = new ArrayList();
        this.cache = new HashMap();
        // List, map, adapter and click listener all exist before the fetch starts, so the task,
        // holding this activity, finds them set up whenever it runs.
        DrawerItemAdapter drawerItemAdapter = new DrawerItemAdapter(this, 0, this.items);
        this.adapter = drawerItemAdapter;
        this.listView.setAdapter(drawerItemAdapter);

        this.listView.setOnItemClickListener(new ItemClickListener(4,this));
        // Index 2 selects this screen's DataFetchTask behaviour; the sibling list screens pass 3,
        // 4 and 5 with their own URLs.
        new DataFetchTask(this, 2).execute(new String[]{"https://lessons.example/Folder/Auto_Database/App/getChapter.php"});
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("Please check your internet connection and try again.");
            // Each disconnect event builds a new dialog; index 10 is this screen's
            // CancelClickListener.
            builder.setPositiveButton("Okay", new CancelClickListener(10));
            builder.show();
        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that failed before the receiver was assigned.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
    }
}
