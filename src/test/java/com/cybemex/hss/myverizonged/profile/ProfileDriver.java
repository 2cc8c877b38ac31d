package com.cybemex.hss.myverizonged.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen;
import com.cybemex.hss.myverizonged.profile.activity.ProfileScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the profile screens: press what shows a text, type into a field, open the screens. */
public final class ProfileDriver {

	private ProfileDriver() {
	}

	/** Presses the button or list row that shows this text. */
	public static void press(Activity activity, String text) {
		AppDriver.click(activity.getWindow().getDecorView(), text);
	}


	/** Taps the link (clickable span) of the text view with this id. */
	public static void tapLink(Activity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		Spanned text = (Spanned) view.getText();
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
	}

	/** Waits for a message dialog (not the progress one) and returns its message. */
	public static String showing() {
		return AppDriver.dialogMessage().trim();
	}

	/** Waits for a message dialog (not the progress one), returns its message and closes it. */
	public static String message() {
		String message = showing();
		ShadowDialog.getLatestDialog().dismiss();
		return message;
	}

	/** Presses OK on the dialog on show. */
	public static void pressDialogOk() {
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
	}

	/** Types into the field tagged with this name (the fields built from a profile list). */
	public static void typeTagged(Activity activity, String tag, String text) {
		((EditText) activity.getWindow().getDecorView().findViewWithTag(tag)).setText(text);
	}

	/** Types into the field with this id. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The text a screen shows. */
	public static String text(Activity activity) {
		return AppDriver.text(activity.getWindow().getDecorView());
	}

	/** Like AppDriver.next, but keeps the screen's lifecycle in hand (to pause it and come back to it). */
	public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
		AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** The screen that a screen kept in hand starts; that screen is paused as Android pauses it. */
	public static <T extends Activity> ActivityController<T> open(ActivityController<? extends Activity> from, Class<T> expected) {
		AppDriver.waitUntil(() -> shadowOf(from.get()).peekNextStartedActivity() != null);
		from.pause();
		return open(from.get(), expected);
	}

	/** Home screen "Profile" -> the profile options. */
	public static MyProfileOptionsScreen options(String mdn) {
		HomeScreen home = AppDriver.launchHome(mdn);
		press(home, "Profile");
		return AppDriver.next(home, MyProfileOptionsScreen.class);
	}

	/** The profile options' "My Profile" for an account whose profile asks for no challenge. */
	public static ActivityController<ProfileScreen> profile(String mdn) {
		MyProfileOptionsScreen options = options(mdn);
		press(options, "My Profile");
		return open(options, ProfileScreen.class);
	}
}
