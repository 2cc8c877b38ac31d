/*
 * Checks that a data SMS carrying a plan upgrade message raises a notification, and that the
 * notification's intent opens the app on a plan change. The message arrives as an ordered
 * DATA_SMS_RECEIVED broadcast. The test waits for a notification titled Price Plan Notification
 * and reads its custom view text. It then sends the notification's content intent and follows the
 * started activity through splash to home, where a planChange request reaches the gateway.
 */
package com.cybemex.hss.myverizonged.binarySMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class PlanUpgradeSmsTest {

	@Test
	public void planUpgradeSmsNotifiesAndItsTapOpensThePlanChange() throws Exception {
		Gateway g = AppDriver.gateway();
		AppDriver.setMdn("2015550101");
		Application app = RuntimeEnvironment.getApplication();
		app.sendOrderedBroadcast(new Intent("android.intent.action.DATA_SMS_RECEIVED")
				.putExtra("pdus", new Object[] { AppDriver.dataSmsPdu("//VZWPLANUPGRADE;A plan with more data is available.") }), null);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is waited for rather than read at once, and the first one with that
		// title is then taken.
		AppDriver.waitUntil(() -> shadowOf(nm).getAllNotifications().stream()
				.anyMatch(n -> "Price Plan Notification".equals(shadowOf(n).getContentTitle())));
		Notification note = shadowOf(nm).getAllNotifications().stream()
				.filter(n -> "Price Plan Notification".equals(shadowOf(n).getContentTitle())).findFirst().get();
		// The message sits in the notification's RemoteViews, so the view is inflated against the
		// application to read notification_text.
		TextView text = (TextView) note.contentView.apply(app, null).findViewById(R.id.notification_text);
		assertEquals("A plan with more data is available.", text.getText().toString());

		// Sending the content intent stands in for a tap, and the activity it starts is built with
		// that same intent so the launcher sees its extras.
		note.contentIntent.send();
		Intent tap = shadowOf(app).getNextStartedActivity();
		WidgetMainActivity launcher = Robolectric.buildActivity(WidgetMainActivity.class, tap).setup().get();
		AppDriver.next(AppDriver.next(launcher, SplashScreen.class), HomeScreen.class);
		// The planChange request is sent after home opens, so it is waited for; its draction is
		// planChangeAuth.
		AppDriver.waitUntil(() -> g.lastParams("planChange") != null);
		assertEquals("planChangeAuth", g.lastParams("planChange").get("draction"));
		// The started intent carries plan_upgrade set to true.
		assertTrue(tap.getBooleanExtra("plan_upgrade", false));
	}
}
