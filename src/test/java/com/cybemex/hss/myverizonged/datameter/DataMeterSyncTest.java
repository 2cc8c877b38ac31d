/*
 * Checks the data meter's background sync after a boot, after a failed request and for a prepaid
 * line. Each test begins with DataMeterDriver.start, which resets process state and stored
 * preferences and sets the line's number. Alarms are fired by hand, and runUntil keeps running
 * started services until the widget or the stored values show the outcome. finish, after each
 * test, waits for the sync workers to end.
 */
package com.cybemex.hss.myverizonged.datameter;

import static com.cybemex.hss.myverizonged.datameter.DataMeterDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.datameter.receiver.SyncManagerReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DataMeterSyncTest {

	@After
	public void syncsEnd() {
		finish();
	}

	@Test
	public void bootSchedulesTheSyncThreeMinutesLaterAndItsAlarmSyncs() {
		Gateway g = start("2015550101");
		long booted = System.currentTimeMillis();
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// 180000 ms is three minutes; the bound of 190000 leaves ten seconds for the work between
		// the booted timestamp and the alarm being set.
		runUntil(() -> alarmTime(SyncManagerReceiver.class) > 0);
		long delay = alarmTime(SyncManagerReceiver.class) - booted;
		assertTrue("delay " + delay, delay >= 180000 && delay < 190000);
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Boot posts exactly one notification and sends no upgradecheck request; the sync waits
		// for its alarm.
		assertEquals(1, shadowOf(nm).size());
		assertEquals(null, g.lastParams("upgradecheck"));

		int id = placeWidget();
		fireAlarm(SyncManagerReceiver.class);
		runUntil(() -> widgetText(id).contains("/"));
		assertEquals("0.117 GB/2 GB", widgetText(id));
		assertEquals("getDataDetails", g.lastParams("upgradecheck").get("draction"));
	}

	@Test
	public void aFailedSyncRetriesAfterItsBackoffAlsoInANewProcess() {
		Gateway g = start("2015550101");
		// The server answers upgradecheck for this number with a session timeout, so the first
		// sync, started by placing the widget, fails.
		g.setSessionTimeout("2015550101", "upgradecheck");
		int id = placeWidget();
		runUntil(() -> alarmTime(SyncManagerReceiver.class) > 0);
		assertEquals(1, prefs().get("retryNo"));
		long errorTime = (Long) prefs().get("errorTime");
		// The first retry is scheduled 600000 ms, ten minutes, after the stored errorTime.
		assertEquals(errorTime + 600000, alarmTime(SyncManagerReceiver.class));
		// the failed sync stored, the widget shows its error text at once
		runUntil(() -> "Unable to update".equals(widgetText(id)));

		// Only the static state is reset, as in a new process, while the stored values stay. The
		// retry therefore works from retryNo and errorTime alone: it sends retryNo 1 with a reason
		// built from the server error, and a success sets retryNo back to 0.
		newProcess();
		fireAlarm(SyncManagerReceiver.class);
		runUntil(() -> Integer.valueOf(0).equals(prefs().get("retryNo")));
		assertEquals("0.117 GB/2 GB", widgetText(id));
		assertEquals("1", g.lastParams("upgradecheck").get("retryNo"));
		assertEquals("SERVER_ERROR_CODE11000", g.lastParams("upgradecheck").get("reason"));
	}

	@Test
	public void aPrepaidLineSyncsWithThePrepayService() {
		Gateway g = start("2015550105");
		// ISPREPAY is stored before the widget is placed, so the very first sync already goes to
		// the prepay service, which answers with a different allowance.
		app().getSharedPreferences("DataMeterWidgetPrefs", 0).edit().putBoolean("ISPREPAY", true).commit();
		int id = placeWidget();
		runUntil(() -> widgetText(id).contains("/"));
		assertEquals("0.684 GB/1 GB", widgetText(id));
	}
}
