/*
 * Reports whether there is an active network that declares internet capability. It returns false
 * when the connectivity service, the active network or its capabilities are missing, and it does
 * not check that the network was validated.
 */
package com.belnoro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetUtils {
	private NetUtils(){}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		Network n = cm.getActiveNetwork();
		if (n == null) return false;
		NetworkCapabilities nc = cm.getNetworkCapabilities(n);
		return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
	}
}
