/*
 * Checks that ApnRefreshReceiver re-arms its own alarm while the last HTTP request is recent, and
 * stops once that request is 15 minutes old. The test moves the static
 * HttpConnectionManager.httpStartTime back to set when the last request happened. It then triggers
 * the receiver and reads its alarm through DataMeterDriver.
 */
package com.cybemex.hss.myverizonged.datameter;

import static com.cybemex.hss.myverizonged.datameter.DataMeterDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cybemex.hss.myverizonged.common.util.ApnRefreshReceiver;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ApnRefreshTest {

	@After
	public void syncsEnd() {
		finish();
	}

	@Test
	public void apnRefreshRearmsEvery30SecondsFor15MinutesAfterTheLastRequest() {
		start("2015550101");
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The high-priority mobile network is reported as disconnected before the receiver is
		// triggered.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE_HIPRI, 0, true, NetworkInfo.State.DISCONNECTED));
		// The last request was 14 minutes ago, which is inside the window, so an alarm 30 seconds
		// on is expected; the extra second allowed by the assertion covers the time spent before
		// the alarm is set.
		HttpConnectionManager.httpStartTime = System.currentTimeMillis() - 14 * 60000;
		long fired = System.currentTimeMillis();
		app().sendBroadcast(new Intent(app(), ApnRefreshReceiver.class));
		AppDriver.waitUntil(() -> alarmTime(ApnRefreshReceiver.class) > 0);
		long delay = alarmTime(ApnRefreshReceiver.class) - fired;
		assertTrue("delay " + delay, delay >= 30000 && delay < 31000);

		// 15 minutes after the last request the refresh stops
		HttpConnectionManager.httpStartTime = System.currentTimeMillis() - 15 * 60000;
		fireAlarm(ApnRefreshReceiver.class);
		// The condition holds at once, so this gives the fired receiver a single pass of the wait;
		// after it, alarmTime must report -1, meaning no new alarm was set.
		AppDriver.waitUntil(() -> true);
		assertEquals(-1, alarmTime(ApnRefreshReceiver.class));
	}
}
