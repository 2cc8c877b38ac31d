package com.cybemex.hss.myverizonged.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.ZIPScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the payment screens: open payments from home, tap rows and buttons. */
public final class PaymentScreens {

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	private PaymentScreens() {
	}

	/** As AppDriver.next, keeping the screen so that the user can come back to it (back). */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	/** The user comes back to a screen opened by next (the screens above it closed). */
	public static void back(Activity screen) {
		controllers.get(screen).pause().resume();
	}

	/** Taps a More Actions item. */
	public static void moreActions(Activity screen, int buttonId, String item) {
		tap(screen, buttonId);
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item).performClick();
	}

	/** Home screen's bill panel button: the payments launch. */
	static void pressPayBill(HomeScreen home) {
		home.findViewById(R.id.billoverviewpanel_button).performClick();
	}

	/** Opens payments from home for an account without challenge and goes past the security notice. */
	static PaymentAccountOverviewScreen openOverview(String mdn) {
		HomeScreen home = AppDriver.launchHome(mdn);
		pressPayBill(home);
		PaymentSecurityInfoScreen notice = next(home, PaymentSecurityInfoScreen.class);
		notice.findViewById(R.id.paymentsecurityinfo_btn).performClick();
		return next(notice, PaymentAccountOverviewScreen.class);
	}

	/** Taps the list row (a CustomListItem) whose title starts with text. */
	public static void tapRow(Activity screen, String text) {
		View row = find(screen.getWindow().getDecorView(), text);
		if (row == null) {
			fail("no row " + text + " in\n" + AppDriver.text(screen.getWindow().getDecorView()));
		}
		((View) row.getParent()).performClick();
	}

	public static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static String text(Activity screen) {
		return AppDriver.text(screen.getWindow().getDecorView()).replace('\u00a0', ' ');
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits for a message dialog (not the progress dialog) and returns its message; the dialog is dismissed. */
	public static String dialog() {
		String message = AppDriver.dialogMessage();
		ShadowDialog.getLatestDialog().dismiss();
		return message;
	}

	/** Answers the ZIP challenge of a launch. */
	static void answerZip(ZIPScreen zip, String value) {
		type(zip, R.id.zipdata, value);
		tap(zip, R.id.ok);
	}
}
