/*
 * Checks that once the gateway marks the session timed out, the next request from home shows the
 * timeout dialog, and its OK button restarts HomeScreen with EXIT_APP set to true.
 */
package com.cybemex.hss.myverizonged.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {

	@Test
	public void timedOutSessionShowsTheDialogAndOkReturnsHome() {
		Gateway gateway = AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550101");
		// Set only after launch, so the launch itself succeeds and the Bill tap is the first
		// request to meet the timeout.
		gateway.setSessionTimeout("2015550101", "*");

		AppDriver.click(home.getWindow().getDecorView(), "Bill");
		String message = AppDriver.dialogMessage();
		assertEquals("Your session has timed out. Please sign in again.", message.trim());
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialogOkButton).performClick();

		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(HomeScreen.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("EXIT_APP", false));
	}
}
