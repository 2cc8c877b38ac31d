package com.cybemex.hss.myverizonged.myplan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.cybemex.hss.myverizonged.common.custom.CustomProgressDialog;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Taps on the screens of the plan and features tests, as a user taps what a screen shows. */
public final class Taps {

	private Taps() {
	}

	/** Taps the visible text (a button, or the row that holds it) and runs what the tap posts. */
	public static void tap(Activity screen, String text) {
		AppDriver.click(screen.getWindow().getDecorView(), text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The message of the dialog that a task's result shows (the progress dialog shown meanwhile left aside). */
	public static String resultDialogMessage() {
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog)
				&& ShadowDialog.getLatestDialog().isShowing());
		return AppDriver.dialogMessage();
	}

	/** Comes back to a screen when the one opened over it closes, as Android resumes it. */
	public static void backTo(Activity screen) {
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a button of the dialog shown last. */
	public static void tapDialog(int buttonId) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

}
