/*
 * Runs on each connectivity broadcast, treating the device as online when the mobile or Wi-Fi
 * network reports CONNECTED. It writes the same boolean into three shared flags held by AdManager,
 * MainActivity and AdLoader, so observers of any of them see the change. Any Exception or Error is
 * caught and ignored.
 */
package com.belnoro.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.belnoro.MainActivity;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connection on either mobile or Wi-Fi counts as online.
            if ((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) || (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)) {
                Log.e("internet", "onReceive:  internet connected");
                // The flags are set in this order; if one setter throws, the later ones keep their
                // old value because the catch block swallows the failure.
                AdManager.connectionFlag.setValue(true);
                MainActivity.connectionFlagActivity.setValue(true);
                AdLoader.connectivityFlag.setValue(true);
            } else {
                Log.e("internet", "onReceive: no internet connection");
                AdManager.connectionFlag.setValue(false);
                MainActivity.connectionFlagActivity.setValue(false);
                AdLoader.connectivityFlag.setValue(false);
            }
        } catch (Exception | Error e) {
        }
    }
}
