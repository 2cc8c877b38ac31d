package com.cybemex.hss.myverizonged;

import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): brings up the gateway stand-in, starts the app from its launcher with the
 * MDN given by -Dmdn (default the stand-in's first account) and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome(System.getProperty("mdn", "2015550101"));
		System.out.println("=== " + home.getClass().getSimpleName() + " ===");
		System.out.println(AppDriver.text(home.getWindow().getDecorView()));
	}
}
