// Stand-in for the maker's APN routing library (not served by any registry). There is no carrier APN
// here: the default network is used, so the feature is reported active while a network is connected
// and every host is reachable over it.
package com.cybemex.apnlib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;

public class VZWAPNLib {

	/** The result codes of ConnectivityManager.startUsingNetworkFeature. */
	public static final int APN_ALREADY_ACTIVE = 0;
	public static final int APN_REQUEST_FAILED = 3;

	private static VZWAPNLib instance;
	private final Context context;

	private VZWAPNLib(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized VZWAPNLib getInstance(Context context) {
		if (instance == null) {
			instance = new VZWAPNLib(context);
		}
		return instance;
	}

	public int startUsingNetworkFeature() {
		return isConnected() ? APN_ALREADY_ACTIVE : APN_REQUEST_FAILED;
	}

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public boolean requestRouteToHost(InetAddress address) {
		return address != null && isConnected();
	}
}
