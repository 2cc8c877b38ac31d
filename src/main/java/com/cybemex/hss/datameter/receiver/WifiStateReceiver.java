/*
 * Refreshes the widget 15 seconds after Wi-Fi finishes turning on or off.
 */
package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.widget.UpdateWidget;

import java.util.Timer;
import java.util.TimerTask;

public class WifiStateReceiver extends BroadcastReceiver {
	private static final String TAG = "WifiStateReceiver";

	@Override
	public void onReceive(final Context context, Intent intent) {
		LogUtil.d(TAG, "WifiStateReceiver called");
		int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
				WifiManager.WIFI_STATE_UNKNOWN);
		// Intermediate states (enabling, disabling, unknown) schedule nothing.
		if (wifiState == WifiManager.WIFI_STATE_DISABLED
				|| wifiState == WifiManager.WIFI_STATE_ENABLED) {

			final Timer t = new Timer();
			t.schedule(new TimerTask() {
				@Override
				public void run() {
					LogUtil.d(TAG,
							"Updating the widget - From WifiStateReceiver");
					UpdateWidget.startUpdate(context);
					// Cancelling both the task and the timer lets the timer thread end after its
					// single run.
					cancel();
					t.cancel();
				}
			}, 15000);
		}
	}
}
