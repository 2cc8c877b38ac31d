/*
 * Checks the outgoing-call handling: dialling the pound code #646 drops the call and opens the
 * app, while an ordinary number goes through unchanged. dial sends the ordered NEW_OUTGOING_CALL
 * broadcast with the number as its initial result data. A final receiver copies the result into
 * dialled, so the test sees which number would be called after the app's receivers have run.
 */
package com.cybemex.hss.myverizonged.callredirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class CallRedirectTest {

	/**
	 * A one-element array lets the anonymous receiver write its result back. The marker string not
	 * finished tells a pending broadcast apart from a null result.
	 */
	private final String[] dialled = new String[1];

	/** Dials a number: the outgoing call broadcast, whose result is the number that is called (null: none). */
	private void dial(String number) {
		Application app = RuntimeEnvironment.getApplication();
		// Reset before each dial so the wait below cannot pass on the previous call's result.
		dialled[0] = "not finished";
		app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number),
				null, new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						dialled[0] = getResultData();
					}
				}, null, Activity.RESULT_OK, number, null);
		// The final receiver runs after every other receiver, so waiting for the marker to change
		// waits for the whole broadcast.
		AppDriver.waitUntil(() -> !"not finished".equals(dialled[0]));
	}

	@Test
	public void dialledPoundCodeOpensTheAppOnItsDetails() {
		Gateway g = AppDriver.gateway();
		AppDriver.launchHome("2015550101");
		Application app = RuntimeEnvironment.getApplication();
		// Drops the activities started by the launch, so the next started activity is the one the
		// dial causes.
		shadowOf(app).clearNextStartedActivities();

		dial("#646");
		// A null result means no number is called.
		assertNull(dialled[0]);
		Intent launch = shadowOf(app).getNextStartedActivity();
		assertEquals(WidgetMainActivity.class.getName(), launch.getComponent().getClassName());

		WidgetMainActivity launcher = Robolectric.buildActivity(WidgetMainActivity.class, launch).setup().get();
		AppDriver.next(AppDriver.next(launcher, SplashScreen.class), HomeScreen.class);
		// The dialled code reaches the server as the draction of an upgradecheck request, and a
		// myusage request for minuteDetails follows later, so that one is waited for.
		assertEquals("#646", g.lastParams("upgradecheck").get("draction"));
		AppDriver.waitUntil(() -> g.lastParams("myusage") != null);
		assertEquals("minuteDetails", g.lastParams("myusage").get("draction"));

		// Another number is dialled as it is
		dial("2125550143");
		assertEquals("2125550143", dialled[0]);
	}
}
