/*
 * Publishes true or false for network availability while the LiveData has active observers.
 * onActive registers a callback and posts an initial value taken from the active network. The
 * callback keeps a set of available networks, posting true on each arrival and false only when the
 * last one is lost. onInactive unregisters the callback and empties the set.
 */
package com.belnoro.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import java.util.HashSet;
import java.util.Set;

public class NetworkLiveData extends LiveData<Boolean> {
	private final ConnectivityManager cm;
	private final Set<Network> networks = new HashSet<>();
	private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
		// Callbacks arrive off the main thread, so the set is guarded and values go through
		// postValue.
		@Override public void onAvailable(@NonNull Network network) { synchronized (networks) { networks.add(network); postValue(true); } }
		@Override public void onLost(@NonNull Network network) { synchronized (networks) { networks.remove(network); postValue(!networks.isEmpty()); } }
	};

	public NetworkLiveData(Context ctx) {
		this.cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override protected void onActive() {
		super.onActive();
		NetworkRequest req = new NetworkRequest.Builder().build();
		cm.registerNetworkCallback(req, callback);
		// set initial value
		postValue(cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
	}
	@Override protected void onInactive() {
		super.onInactive();
		cm.unregisterNetworkCallback(callback);
		synchronized (networks) { networks.clear(); }
	}
}
