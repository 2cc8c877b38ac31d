/*
 * Opens the Plan pillar from home, checks the listed options, then taps two of them: Change Plan
 * must start the login screen and Family Locator must start a browser view intent.
 */
package com.cybemex.hss.myverizonged.myplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.myplan.activity.MyPlanOptionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPlanOptionsTest {

	@Test
	public void planPillarListsTheOptionsAndEachStartsItsFeature() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550101");
		Taps.tap(home, "Plan");

		MyPlanOptionsScreen options = AppDriver.next(home, MyPlanOptionsScreen.class);
		String shown = AppDriver.text(options.getWindow().getDecorView());
		assertTrue(shown, shown.startsWith("My Plan\nManage your plan, features and calling options.\nChange Plan\nChange Features\n"
				+ "Friends & Family\nMobile to Mobile Check\n"));

		// This account's plan change asks for the account password first.
		Taps.tap(options, "Change Plan");
		// Only checks which screen was started; the test stays on the options screen for the next
		// tap.
		AppDriver.next(options, LoginScreen.class);

		Taps.tap(options, "Family Locator");
		// The browser intent is read from what the options screen started, and its action and
		// whole URL, query included, are compared.
		Intent browser = shadowOf(options).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://family-app.example/?platform=RC/", browser.getDataString());
	}
}
