/*
 * Checks that a launch holding a cached pound code goes from home straight to the equipment
 * eligibility screen. It also checks that the screen shows the line's upgrade wait both in text
 * and in its progress bar.
 */
package com.cybemex.hss.myverizonged.myplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EquipmentEligibilityTest {

	@Test
	public void poundCodeShowsTheLinesUpgradeEligibility() {
		AppDriver.gateway();
		// The app was started by dialling #874.
		ApplicationController.getInstance().cacheData("poundValue", "#874");
		HomeScreen home = AppDriver.launchHome("2015550101");

		EquipmentEligibilityScreen screen = AppDriver.next(home, EquipmentEligibilityScreen.class);
		String shown = AppDriver.text(screen.getWindow().getDecorView());
		assertTrue(shown, shown.startsWith("Equipment Eligibility\nNew Every Two\nUpgrade eligibility of your line:\n"
				+ "201-555-0101\nMy Line\nThis line is not yet eligible for an upgrade.\n0\n8\n16\n24\n"
				+ "You can upgrade your phone in 5 months.\n"));
		ProgressBar bar = (ProgressBar) screen.findViewById(R.id.in_eligible_progressbar);
		// 19 of 24 months done leaves 24 - 19 = 5, the months given in the text; the 0, 8, 16 and
		// 24 labels mark the bar's scale.
		assertEquals(19, bar.getProgress());
		assertEquals(24, bar.getMax());
	}
}
