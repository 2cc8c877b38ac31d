package com.cybemex.hss.myverizonged.usage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the usage, support, FAQ and store screens, for their tests. */
public final class Steps {

	private Steps() {
	}

	/** As AppDriver.next, keeping the screen's controller (to bring it back after a screen it started). */
	public static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
		AppDriver.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup();
	}

	/** The text that a screen shows, one view per line. */
	public static String text(Activity activity) {
		return AppDriver.text(activity.getWindow().getDecorView());
	}

	/** Taps the view that shows this text (or the row that holds it). */
	public static void tap(Activity activity, String text) {
		tap(activity.getWindow().getDecorView(), text);
	}

	public static void tap(View root, String text) {
		AppDriver.click(root, text);
	}


	/** Opens More Actions and chooses an entry. */
	public static void moreActions(Activity activity, String entry) {
		activity.findViewById(R.id.menulayout_btn3).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		tap(popup.getWindow().getDecorView(), entry);
	}

	/** Waits for the dialog that shows this text (a task's progress dialog may show first). */
	public static void dialog(String text) {
		AppDriver.waitUntil(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() && AppDriver.text(dialog.getWindow().getDecorView()).contains(text);
		});
	}

	/** Presses OK on the dialog that shows. */
	public static void ok() {
		AppDriver.dialogMessage();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
	}
}
