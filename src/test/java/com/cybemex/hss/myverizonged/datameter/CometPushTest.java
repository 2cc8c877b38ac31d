package com.cybemex.hss.myverizonged.datameter;

import static com.cybemex.hss.myverizonged.datameter.DataMeterDriver.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cybemex.hss.datameter.receiver.SyncManagerReceiver;
import com.cybemex.hss.myverizonged.comet.OnNotify;
import com.cybemex.push.vzwservice.service.Comet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class CometPushTest {

	@After
	public void syncsEnd() {
		finish();
	}

	/** The push library starts OnNotify with the message. */
	private static void push(String message) {
		Intent intent = new Intent(app(), OnNotify.class).putExtra(Comet.EXTRA_MESSAGE, message)
				.putExtra(Comet.EXTRA_MESSAGE_ID, "m1");
		Robolectric.buildService(OnNotify.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void aUsagePushUpdatesTheWidgetAndAResetPushStartsOver() {
		Gateway g = start("2015550101");
		int id = placeWidget();
		runUntil(() -> widgetText(id).contains("/"));

		push("//VZWDM;08/02/25 10:00:00 GMT;512;D;2048;MB;F;T;;;;R;0");
		runUntil(() -> widgetText(id).startsWith("0.5 GB"));
		assertEquals("0.5 GB/2 GB green 25", widgetText(id) + " " + widgetBar(id));

		// A reset starts a new cycle: the widget drops the usage and a new figure is asked for
		push("//VZWDM;08/06/25 00:00:00 GMT;0;D;2048;MB;T;T;;;;R;0");
		runUntil(() -> widgetText(id).equals("Loading…") && g.requests().size() == 2);
		assertEquals("COMET_PUSH_RECEIVED", g.lastParams("upgradecheck").get("reason"));
		// The server's figure dates from before the reset: it is not shown, the sync counts as failed and a retry is set
		runUntil(() -> alarmTime(SyncManagerReceiver.class) > 0 && widgetText(id).equals("Unable to update"));
	}
}
