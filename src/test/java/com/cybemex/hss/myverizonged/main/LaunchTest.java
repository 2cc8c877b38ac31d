/*
 * Launches the app to HomeScreen for gateway accounts and checks what the launch shows. For one
 * account that is the three-panel flipper of usage, bill and plan. When the account has no data
 * maximum, the usage panel uses the allowance saved in shared preferences instead. Other accounts
 * bring up alert and upgrade dialogs. The last test checks the splash screen's message for a
 * number no account has. AppDriver.launchHome takes the number to sign in with.
 */
package com.cybemex.hss.myverizonged.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.ViewFlipper;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launch from the launcher to the home screen with the account's panels and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		AppDriver.gateway();
	}

	@Test
	public void homeShowsTheAccountsPanelsAndTheArrowsFlipThem() {
		HomeScreen home = AppDriver.launchHome("2015550101");
		ViewFlipper flipper = (ViewFlipper) home.findViewById(R.id.homescreen_flipper);
		// Three panels: usage, bill and plan, in the order the arrow clicks below step through
		// them.
		assertEquals(3, flipper.getChildCount());
		String usage = AppDriver.text(flipper.getCurrentView());
		assertTrue(usage, usage.contains("USAGE OVERVIEW") && usage.contains("312") && usage.contains("/700"));

		home.findViewById(R.id.homescreen_rightarrow).performClick();
		String bill = AppDriver.text(flipper.getCurrentView());
		assertTrue(bill, bill.contains("BILL OVERVIEW") && bill.contains("$141.00"));
		home.findViewById(R.id.homescreen_rightarrow).performClick();
		assertTrue(AppDriver.text(flipper.getCurrentView()).contains("NATIONWIDE TALK FAMILY SHARE 700"));
		// Two right clicks and one left leave the flipper on index 1, the bill panel; this account
		// brings up no dialog.
		home.findViewById(R.id.homescreen_leftarrow).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void dataWithNoMaxShowsTheAllowanceSavedOnThisDevice() {
		// A dataMax of NA makes the usage panel take its maximum from the saved allowance, 4096 MB
		// here, rather than from the account.
		AppDriver.gateway().account("2015550101").set("dataMax", "NA");
		RuntimeEnvironment.getApplication().getSharedPreferences("SaveAllowancePref", Context.MODE_PRIVATE).edit()
				.putString("savedAllowance", "4096").putString("savedUnit", "MB").commit();
		HomeScreen home = AppDriver.launchHome("2015550101");
		String usage = AppDriver.text(((ViewFlipper) home.findViewById(R.id.homescreen_flipper)).getCurrentView());
		assertTrue(usage, usage.contains("120MB") && usage.contains("/4096"));
	}

	@Test
	public void accountDataAsksForTheAlertPopupAndTheUpgradeDialogs() {
		HomeScreen home = AppDriver.launchHome("2015550102");
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		// This account shows both an alert popup and an optional upgrade dialog, in that order.
		assertEquals(2, dialogs.size());
		String alert = AppDriver.text(dialogs.get(0).getWindow().getDecorView());
		assertTrue(alert, alert.contains("Data Usage Alert") && alert.contains("90% of your monthly data"));
		String upgrade = AppDriver.text(dialogs.get(1).getWindow().getDecorView());
		assertTrue(upgrade, upgrade.contains("A new version") && upgrade.contains("Later"));
		AppDriver.click(dialogs.get(1).getWindow().getDecorView(), "Later");
		assertFalse(dialogs.get(1).isShowing());
		// Later only dismisses the dialog: no activity starts and home keeps running.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());

		// A fresh gateway and an empty dialog list for the second account, whose upgrade dialog
		// offers Exit.
		AppDriver.gateway();
		ShadowDialog.reset();
		home = AppDriver.launchHome("2015550103");
		String mandatory = AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(mandatory, mandatory.contains("Upgrade") && mandatory.contains("Exit"));
		AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit");
		// Exit starts HomeScreen again, and that new home screen is already finishing.
		assertTrue(AppDriver.next(home, HomeScreen.class).isFinishing());
	}

	@Test
	public void unknownNumberGetsTheServersMessageOnTheSplashScreen() {
		// No account has this number, so the splash screen shows the server's message rather than
		// moving on.
		AppDriver.setMdn("2015550199");
		AppDriver.splash();
		String message = AppDriver.dialogMessage();
		assertTrue(message, message.startsWith("We could not find an account for this mobile number."));
	}
}
