package com.cybemex.hss.myverizonged.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

/** Drives the app as a user does, against the gateway stand-in. */
public final class AppDriver {

	private AppDriver() {
	}

	/** The stand-in, started once and reset to its data file, with app state of an earlier test cleared. */
	public static Gateway gateway() {
		Gateway g = Gateway.start();
		g.reset();
		ApplicationController.getInstance().performCleanup();
		ApplicationController.getInstance().setTest(false);
		HttpConnectionManager.getInstance().performCleanup();
		return g;
	}

	/** The phone number that the device reports. */
	public static void setMdn(String mdn) {
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setLine1Number(mdn);
	}

	/** An SMS-DELIVER PDU, as the radio hands a data SMS on, with the text as its 8-bit user data. */
	public static byte[] dataSmsPdu(String text) {
		byte[] head = { 0, 0x04, 0x0A, (byte) 0x81, 0x02, 0x51, 0x55, 0x00, 0x00, 0, 0x04, 0x62, 0x21, 0x71, 0, 0, 0, 0 };
		byte[] data = text.getBytes();
		byte[] pdu = Arrays.copyOf(head, head.length + 1 + data.length);
		pdu[head.length] = (byte) data.length;
		System.arraycopy(data, 0, pdu, head.length + 1, data.length);
		return pdu;
	}

	/** Runs the main looper while background tasks work, until the condition holds. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the screen that the activity starts, checks its class and opens it. */
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Starts the app from the launcher with the device's number and returns the home screen. */
	public static HomeScreen launchHome(String mdn) {
		setMdn(mdn);
		return next(splash(), HomeScreen.class);
	}

	/** Starts the app from the launcher and returns the splash screen it reaches. */
	public static SplashScreen splash() {
		WidgetMainActivity launcher = Robolectric.buildActivity(WidgetMainActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		return next(launcher, SplashScreen.class);
	}

	/** Waits for a message dialog (not the progress dialog) and returns the text of its message. */
	public static String dialogMessage() {
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage) != null);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogMessage)).getText().toString();
	}

	/** Clicks the first visible view under root that shows the text and reacts to a click, or the row that holds it. */
	public static void click(View root, String text) {
		View view = find(root, text, true);
		if (view == null) {
			fail("nothing to click shows " + text);
		}
		view.performClick();
	}

	/** The first visible view under root (not a text field) that shows the text, trimmed; null if none. */
	public static View find(View root, String text) {
		return find(root, text, false);
	}

	/** With clickable, the view that reacts to a click for the match: the matching view or the row that holds it. */
	private static View find(View view, String text, boolean clickable) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && !(view instanceof EditText) && text.trim().equals(((TextView) view).getText().toString().trim())) {
			View target = view;
			while (clickable && !target.hasOnClickListeners() && target.getParent() instanceof View) {
				target = (View) target.getParent();
			}
			if (!clickable || target.hasOnClickListeners()) {
				return target;
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), text, clickable);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The text of the visible text views under a view, one per line. */
	public static String text(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
