/*
 * Checks what the data meter widget shows after its first sync and where a tap on it leads.
 * placeAndSync resets the app for one line and places the widget. It requires the initial
 * "Loading…" text, waits for a usage figure and keeps the widget id in a field for later lookups.
 * The tap test follows the started intent through WidgetMainActivity and SplashScreen to the
 * landing page, then on to the pie chart.
 */
package com.cybemex.hss.myverizonged.datameter;

import static com.cybemex.hss.myverizonged.datameter.DataMeterDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage;
import com.cybemex.hss.myverizonged.datameter.activity.DataMeterPieChartScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataMeterWidgetTest {

	@After
	public void syncsEnd() {
		finish();
	}

	private int id;

	private String placeAndSync(String mdn) {
		start(mdn);
		id = placeWidget();
		assertEquals("Loading…", widgetText(id));
		runUntil(() -> widgetText(id).contains("/"));
		return widgetText(id) + " " + widgetBar(id);
	}

	@Test
	public void placedWidgetShowsTheUsageInTheColourOfItsLevel() {
		// The three lines fall in different colour bands: progress 5 shows green, 89 yellow and 93
		// red. Each placeAndSync call starts over, so the lines don't affect each other.
		assertEquals("0.117 GB/2 GB green 5", placeAndSync("2015550101"));
		assertEquals("1.8 GB/2 GB yellow 89", placeAndSync("2015550102"));
		assertEquals("4.7 GB/5 GB red 93", placeAndSync("2015550103"));
	}

	@Test
	public void aTapOnTheWidgetOpensTheInAppDataMeter() {
		// An unlimited plan shows UNLMTD and a full green bar at 100.
		assertEquals("3.2 GB/UNLMTD green 100", placeAndSync("2015550104"));

		widget(id).findViewById(com.cybemex.hss.datameter.R.id.widget).performClick();
		// The click only records a started intent; the test builds the activity from that intent
		// itself.
		Intent tap = shadowOf(app()).getNextStartedActivity();
		WidgetMainActivity launcher = Robolectric.buildActivity(WidgetMainActivity.class, tap).setup().get();
		DataMeterLandingPage landing = AppDriver.next(AppDriver.next(launcher, SplashScreen.class), DataMeterLandingPage.class);
		String page = AppDriver.text(landing.getWindow().getDecorView());
		// The landing page shows usage to three decimals where the widget shows one.
		assertTrue(page, page.contains("201-555-0104\n3.200 GB/UNLMTD") && page.contains("Cycle Ends: 8/6/25"));

		landing.findViewById(R.id.datameterhome_piechartbtn).performClick();
		DataMeterPieChartScreen chart = AppDriver.next(landing, DataMeterPieChartScreen.class);
		assertEquals("3.2 GB used of UNLMTD", AppDriver.text(chart.findViewById(R.id.datameterpiechart_piechartlegend)).trim());
	}
}
