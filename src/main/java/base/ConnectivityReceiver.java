/*
 * Turns each connectivity broadcast into a single true or false for the screen, for index 3; other
 * indexes ignore the broadcast.
 */
package base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import connectivity.ConnectivityAware;

/**
 * Receives CONNECTIVITY_ACTION and tells the screen whether a network is connected now.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Only 3 acts; any other value makes onReceive do nothing.
     */
    public final int type;
    public final ConnectivityAware screen;

    public ConnectivityReceiver(int type, ConnectivityAware screen) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 3:
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so both null and a
                // known but unconnected network report false.
                screen.onConnectivityChanged(info != null && info.isConnected());
                return;
            default:
                return;
        }
    }
}
