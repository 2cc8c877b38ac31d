/*
 * Keeps periodic APN refreshes going after network activity. Each delivery of this broadcast
 * re-arms a wake-up alarm that sends the same broadcast again, and starts DataUtils.doAPNRefresh
 * on a worker thread. The chain stops once the current time passes
 * HttpConnectionManager.httpStartTime plus APN_REFRESH_TIMEOUT.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;

public class ApnRefreshReceiver extends BroadcastReceiver {

	private final static String TAG = "ApnRefresh Receiver";

	public static PendingIntent pendingIntent = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.d(TAG, "Receiver started.!");
		// The refresh thread reads the controller's appContext, so it is filled from this
		// receiver's context when missing.
		if (ApplicationController.getInstance().appContext == null) {
			LogUtil.d(TAG,
					"onReceive::new thread ::ApplicationController.getInstance().appContext==null");
			ApplicationController.getInstance().appContext = context
					.getApplicationContext();
		}
		try {
			/*
			 * HttpConnectionManager.httpStartTime - To prevent periodic APN
			 * refresh alarm being active beyond 15 min from the last api request
			 */
			if (System.currentTimeMillis() < HttpConnectionManager.httpStartTime + HttpConnectionManager.APN_REFRESH_TIMEOUT) {
				Intent i = new Intent(context, ApnRefreshReceiver.class);
				// FLAG_CANCEL_CURRENT replaces any pending intent for the same broadcast, and the
				// new one is kept in the static field.
				pendingIntent = PendingIntent.getBroadcast(context, 0, i,
						PendingIntent.FLAG_CANCEL_CURRENT);
				AlarmManager am = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				// Add 30 seconds to the triggered alarm time.
				am.set(AlarmManager.RTC_WAKEUP,
						System.currentTimeMillis() + HttpConnectionManager.APN_REFRESH_TIME, pendingIntent);

				// Run the APN refresh on a separate thread
				Thread thread = new Thread(new Runnable() {
					int success = -1;

					@Override
					public void run() {
						com.cybemex.hss.datameter.util.DataUtils.doAPNRefresh(
								ApplicationController.getInstance().appContext,
								true);

					}
				});
				// The refresh runs off the thread that calls onReceive, which on Android is the
				// main thread.
				thread.start();
				LogUtil.d(TAG, "completed setApnRefreshAlarm at time "
						+ System.currentTimeMillis());
			}
		} catch (Exception e) {
			// Exceptions are logged here rather than thrown out of onReceive.
			LogUtil.pst(e);
		}
	}

}
