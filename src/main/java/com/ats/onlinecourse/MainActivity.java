/*
 * Runs the main screen: a screenshot-protected window with a navigation drawer, a profile header
 * and a list, whose controls hand the activity to indexed listener classes. onCreate wires the
 * views and, on Android 13 and later, asks for notification permission. It also requests an FCM
 * token, starts a data fetch, and registers a connectivity receiver that onDestroy unregisters.
 * fetchUserData reads the saved User_ID and posts a JSON profile request through a shared request
 * queue, both at creation and on every resume. The back key opens an exit dialog instead of
 * closing the screen.
 */
package com.ats.onlinecourse;


import clicks.IndexedClickListener;

import drawer.DrawerStateListener;

import handlers.ItemClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import base.BaseActivity;
import base.ConnectivityReceiver;
import base.DrawerItemAdapter;
import base.DrawerToggleHelper;

import callbacks.ResponseHandler;
import callbacks.TaskSuccessListener;


import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.purchase.CancelClickListener;
import app.purchase.DataFetchTask;
import app.purchase.DialogClickListener;
import app.purchase.ConfirmClickListener;
import app.purchase.NavigationClickListener;
import app.purchase.ProfileResponseHandler;
import app.purchase.UserProfileRequest;

import connectivity.ConnectivityAware;

import network.RequestQueueProvider;


public class MainActivity extends BaseActivity implements ConnectivityAware {

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Button loginButton;
    public TextView userNameText, titleText;
    public ListView listView;
    public ArrayList<String> items;
    public DrawerItemAdapter itemAdapter;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public DrawerToggleHelper drawerToggle;
    public ImageView profileImage;
    /**
     * With the starting value 0, any current clock reading passes the 2000 ms check in
     * onBackPressed.
     */
    public long lastBackPressTime = 0;
    public ConnectivityReceiver connectivityReceiver;

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        if (!isConnected) {
            // Show error Dialog
            showNoInternetDialog();
        }
    }

    public MainActivity() {
        super();
    }

    /**
     * super.onBackPressed is never called, so the back key alone never finishes the activity; the
     * choice is left to the two options in the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The dialog opens when at least 2000 ms have passed since lastBackPressTime; for example,
        // 0 + 2000 <= 1,700,000 when the clock reads 1,700,000 ms.
        if (lastBackPressTime + 2000 <= currentTime) {
            // Ask before exiting the app
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated with a null parent because the AlertDialog receives the view through
            // setView.
            View dialogView = inflater.inflate(R.layout.custom_dialog_exit, null);
            Dialog dialog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .create();
            TextView option1 = (TextView) dialogView.findViewById(R.id.option1);
            TextView option2 = (TextView) dialogView.findViewById(R.id.option2);
            // Both options receive the dialog: option1 gets a ConfirmClickListener with the
            // activity and index 0, and option2 gets an IndexedClickListener with index 6.
            option1.setOnClickListener(new ConfirmClickListener(this, dialog, 0));
            option2.setOnClickListener(new IndexedClickListener(6, dialog));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and shows it blank
        // in the recent-apps view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        setContentView(R.layout.activity_main_page);

        // The file name comes from the prefs string resource; fetchUserData later reads User_ID
        // from this file.
        prefs = getSharedPreferences(getString(R.string.prefs) + "", MODE_PRIVATE);
        prefsEditor = prefs.edit();


        loginButton = findViewById(R.id.dLoginbtn);
        // The second lookup replaces the first, so loginButton ends up as the change-password
        // button that the end of onCreate wires.
        loginButton = findViewById(R.id.change_password_btn);
        titleText = findViewById(R.id.title);
        userNameText = findViewById(R.id.go_your_profile_text);

        TextView viewProfile = findViewById(R.id.go_your_profile_text2);

        viewProfile.setOnClickListener(new NavigationClickListener(this, 0));

        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        profileImage = findViewById(R.id.profileImage);

        // The toggle is added as a drawer listener so its indicator follows drawer slides, and
        // syncState then matches it to the drawer's current open or closed state.
        drawerToggle = new DrawerToggleHelper(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // ProfileResponseHandler index 1 serves here as the navigation item listener, while
        // fetchUserData uses index 0 of the same class to handle the profile response.
        navigationView.setNavigationItemSelectedListener(new ProfileResponseHandler(this, 1));
        profileImage = findViewById(R.id.profileImage);

        // NavigationClickListener indices 0, 1 and 2 go to the profile text, the profile image
        // and, at the end of onCreate, the change-password button.
        profileImage.setOnClickListener(new NavigationClickListener(this, 1));
        drawerLayout.addDrawerListener(new DrawerStateListener(this, 1));
        // Initialize Firebase
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();

        // Get the FCM Token
        // The listener runs when the token task completes.
        firebaseMessaging.getToken().addOnSuccessListener(new TaskSuccessListener(25));

        // This is the first profile request; onResume sends it again whenever the activity comes
        // to the foreground, including right after onCreate.
        fetchUserData();

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // this block. When the permission is not yet granted, the code shows a custom explanation
        // dialog if the system says a rationale is due. Otherwise it launches the system prompt
        // through permissionLauncher, whose result callback ignores the answer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // শুধু Rationale দেখাই, দ্বিতীয়বার ডায়লগ নয়
                    new android.app.AlertDialog.Builder(this)
                            .setTitle("Notification Permission")
                            .setMessage("অ্যাপস এর আপডেট গুলো জানতে Allow করুন")
                            .setPositiveButton("Allow", new DialogClickListener(2, this))
                            .setNegativeButton("No", new CancelClickListener(3))
                            .create()
                            .show();
                } else {
                    // সরাসরি সিস্টেম ডায়লগ
                    permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }

        loginButton.setOnClickListener(new NavigationClickListener(this, 2));

        // Registering in onCreate pairs with the unregister in onDestroy, so the receiver is not
        // left registered after the activity is gone.
        connectivityReceiver = new ConnectivityReceiver(3, this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);

        listView = findViewById(R.id.listView);

        // Initialize the ArrayList to hold data
        items = new ArrayList<>();
        // items starts empty and is passed to the DrawerItemAdapter, so the list shows nothing
        // until entries are added.
        itemAdapter = new DrawerItemAdapter(this, 0, items);

        // Assign the adapter to the ListView
        listView.setAdapter(itemAdapter);

        // ItemClickListener index 3 receives the activity and handles taps on list rows.
        listView.setOnItemClickListener(new ItemClickListener(3, this));

        // DataFetchTask index 0 runs with this activity, and the endpoint is its single argument.
        new DataFetchTask(this, 0).execute(new String[]{"https://courses.example/Folder/Auto_Database/getTableFormWhich_Class.php"});

    }

    // Permission Request Launcher
    public final ActivityResultLauncher<String>
            permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                    });

    /**
     * Unlike the login screen's version, this dialog's only button uses CancelClickListener index
     * 2 and does not receive the activity.
     */
    public final void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("Okay", new CancelClickListener(2))
                .show();
    }


    /**
     * Reads User_ID from prefs, which falls back to an empty string when nothing is stored, and
     * builds a JSON body holding api_key and user_id. The request carries a ProfileResponseHandler
     * with index 0 and a ResponseHandler with index 24. It is added to the queue that
     * RequestQueueProvider returns for this context.
     */
    public final void fetchUserData() {
        String uniqueID = prefs.getString("User_ID", "");

        HashMap<String, Object> params = new HashMap<>();
        params.put("api_key", "YOUR_API_KEY");
        params.put("user_id", uniqueID);

        JSONObject jsonParams = new JSONObject(params);

        UserProfileRequest request = new UserProfileRequest(
                jsonParams.toString(),
                new ProfileResponseHandler(this, 0),
                new ResponseHandler(24)
        );

        RequestQueueProvider.getInstance(this).addToRequestQueue(request);

    }

    /**
     * The null check skips unregisterReceiver when onCreate never reached the registration step,
     * since unregistering a receiver that was never registered throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregister the receiver when the activity is destroyed
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }

    }

    /**
     * Runs after onCreate and after each return from another screen, so the request is resent
     * every time the activity becomes visible again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        fetchUserData();
    }

}
