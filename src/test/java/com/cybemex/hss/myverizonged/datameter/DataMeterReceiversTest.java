package com.cybemex.hss.myverizonged.datameter;

import static com.cybemex.hss.myverizonged.datameter.DataMeterDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.cybemex.hss.datameter.receiver.NetMeterReceiver;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class DataMeterReceiversTest {

	@After
	public void syncsEnd() {
		finish();
	}

	private static void airplaneMode(boolean on) {
		Settings.System.putInt(app().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, on ? 1 : 0);
		app().sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", on));
	}

	/** A data SMS as the radio hands it on, the text in its PDU's user data. */
	private static void dataSms(String text) {
		app().sendOrderedBroadcast(new Intent("android.intent.action.DATA_SMS_RECEIVED")
				.putExtra("pdus", new Object[] { AppDriver.dataSmsPdu(text) }), null);
	}

	@Test
	public void homeLoadSmsAirplaneModeAndWifiUpdateTheWidget() {
		start("2015550101");
		int id = placeWidget();
		runUntil(() -> widgetText(id).contains("/"));

		// The app's home load hands its usage on (UsageUpdateReceiver) and the device counters are read every scanRate
		AppDriver.launchHome("2015550101");
		runUntil(() -> alarmTime(NetMeterReceiver.class) > 0);
		assertEquals(43200000L, alarms().getScheduledAlarms().stream()
				.filter(a -> shadowOf(a.operation).getSavedIntent().getComponent().getClassName().endsWith("NetMeterReceiver"))
				.findFirst().get().getIntervalMs());

		// A data SMS with newer usage
		dataSms("//VZWDM;2025/08/02 10:00:00 GMT;1500;D;2048;MB;F;T;;;;R;0");
		runUntil(() -> widgetText(id).startsWith("1.465"));
		assertEquals("1.465 GB/2 GB green 73", widgetText(id) + " " + widgetBar(id));
		// One sent at half past noon is newer still
		dataSms("//VZWDM;2025/08/02 12:30:00 GMT;1600;D;2048;MB;F;T;;;;R;0");
		runUntil(() -> widgetText(id).startsWith("1.56"));

		airplaneMode(true);
		runUntil(() -> widgetText(id).equals("Airplane modeis on"));

		// Airplane mode off with another SIM: the stored usage is dropped and the new line synced
		Gateway g = AppDriver.gateway();
		AppDriver.setMdn("2015550103");
		airplaneMode(false);
		runUntil(() -> widgetText(id).startsWith("4.7"));
		assertEquals("NEW_SIM_INSERTED", g.lastParams("upgradecheck").get("reason"));

		// Wi-Fi on a device without LTE hardware: no background sync, the widget says so
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
				.putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
		runUntil(() -> widgetBar(id) == null && !widgetText(id).startsWith("4.7"));
		assertTrue(widgetText(id), widgetText(id).toLowerCase().contains("wi-fi"));
	}
}
