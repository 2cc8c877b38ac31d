/*
 * Covers the My Usage screens reached from the home screen's usage panel. A family account first
 * opens a line picker, while the single-line account opens its overview directly. Each details
 * screen is reached through a tile or through the More Actions popup. Every step clicks a view,
 * then AppDriver.next or Steps.open checks the activity it started and builds it. The screen's
 * text, one view per line, is matched against the expected figures, and the Gateway's last request
 * on the myusage, help or faq path shows which action and line each screen asked for.
 */
package com.cybemex.hss.myverizonged.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.faq.activity.FAQSubTopicScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageEstimateScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageHelpScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageHotSpotDetailsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageMainScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageMessageDetailsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageMinutesDetailsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageSelectALineScreen;

import gateway.Gateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My Usage: the line picker, the overview of a line, its details, the estimate and the usage help. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {

	private Gateway gateway;

	@Before
	public void gateway() {
		gateway = AppDriver.gateway();
	}

	/** The single-line account's overview, opened from the home screen's usage panel. */
	private ActivityController<UsageMainScreen> overview() {
		HomeScreen home = AppDriver.launchHome("2015550102");
		home.findViewById(R.id.usageoverviewpanel_usagebutton).performClick();
		// Uses Steps.open rather than AppDriver.next so the caller gets the controller and can
		// pause and resume the overview after leaving a screen it started.
		return Steps.open(home, UsageMainScreen.class);
	}

	@Test
	public void familyPlanPicksALineThenShowsItsSharedUsage() {
		HomeScreen home = AppDriver.launchHome("2015550101");
		home.findViewById(R.id.usageoverviewpanel_usagebutton).performClick();
		// An account with two lines gets the picker instead of an overview.
		UsageSelectALineScreen picker = AppDriver.next(home, UsageSelectALineScreen.class);
		// The picker shows the cycle day count and lists both lines of the plan in order.
		assertTrue(Steps.text(picker).contains("18\n/30 days\nLINES ON THIS PLAN\n201-555-0101\n201-555-0111\n"));

		Steps.tap(picker, "201-555-0111");
		UsageMainScreen main = AppDriver.next(picker, UsageMainScreen.class);
		// Tapping a line sends it as selectedLine on the myusage path.
		assertEquals("2015550111", gateway.lastParams("myusage").get("selectedLine"));
		String text = Steps.text(main);
		assertTrue(text, text.contains("201-555-0111\n"));
		assertTrue(text, text.contains("Minutes\n408/700\n"));
		assertTrue(text, text.contains("Shared with: 201-555-0101"));
		// The line has no message figure: the tile says so instead of failing the screen.
		assertTrue(text, text.contains("Messages\nInfo N/A\n"));
		// 430MB is also shown as 440320.0KB (430 × 1024) and 0.420GB (430 / 1024 ≈ 0.4199, shown
		// to three places).
		assertTrue(text, text.contains("Data\n430MB/2048MB\n440320.0KB |0.420GB\n"));
		// The overview ends with the estimate note and the footer buttons.
		assertTrue(text, text.endsWith("*Estimate\nBack\nMain Menu\nMore Actions\n"));
	}

	@Test
	public void singleLineGoesStraightToItsOverviewWithHotspotAndAlert() {
		// Only the screen is needed here, so the controller returned by overview is not kept.
		String text = Steps.text(overview().get());
		assertTrue(text, text.contains("201-555-0102\n"));
		assertTrue(text, text.contains("Data\n1843MB/2048MB\n"));
		// 1843 of 2048 MB is 89.99% used, and the alert tile reports 90%.
		assertTrue(text, text.contains("Data Usage Alert\nYou have used 90% of your data allowance."));
		assertTrue(text, text.contains("HotSpot\n210MB/1024MB\n"));
		// A single line has no shared-usage note.
		assertFalse(text, text.contains("Shared with"));
	}

	@Test
	public void eachTileAndMenuOpensItsDetails() {
		UsageMainScreen main = overview().get();
		main.findViewById(R.id.usagemain_hotspot).performClick();
		UsageHotSpotDetailsScreen hotspot = AppDriver.next(main, UsageHotSpotDetailsScreen.class);
		// The hotspot tile's request uses draction mbcHotspot for the overview's line.
		assertEquals("mbcHotspot", gateway.lastParams("myusage").get("draction"));
		assertEquals("2015550102", gateway.lastParams("myusage").get("selectedLine"));
		assertTrue(Steps.text(hotspot), Steps.text(hotspot).startsWith("HotSpot Details\n201-555-0102\nUsage of 201-555-0102\n"
				+ "Bill cycle ends 8/14/25\n*Estimate\nTotal HotSpot Data Used\n210MB/1024MB\n"));

		// Entries are passed with their leading space, as the popup's entry texts are matched.
		Steps.moreActions(hotspot, " Minute Details");
		UsageMinutesDetailsScreen minutes = AppDriver.next(hotspot, UsageMinutesDetailsScreen.class);
		assertTrue(Steps.text(minutes), Steps.text(minutes).contains("Total Minutes Used\n402/450\n"));
		assertTrue(Steps.text(minutes), Steps.text(minutes).contains("Usage is estimated and may differ from your bill.\nUpgrade\n"));

		Steps.moreActions(minutes, " Message Details");
		UsageMessageDetailsScreen messages = AppDriver.next(minutes, UsageMessageDetailsScreen.class);
		assertTrue(Steps.text(messages), Steps.text(messages).contains("Total Messages Used\n980/1000\n"));
		assertTrue(Steps.text(messages), Steps.text(messages).contains("Messages sent: 400\nMessages received: 580\n"));
		// The icon is checked through the resource id its drawable was created from.
		ImageView icon = (ImageView) messages.findViewById(R.id.customusagedetaillayout_image);
		// 980 of 1000 messages: the bar reports an alert, so the alert icon of messages shows.
		assertEquals(R.drawable.messages_alert_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

		Steps.moreActions(messages, " Data Details");
		UsageDataDetailsScreen data = AppDriver.next(messages, UsageDataDetailsScreen.class);
		assertTrue(Steps.text(data), Steps.text(data).contains("Total Data Used\n1843MB/2048MB\n"));
		// The data details screen carries the alerts link that the alerts tests tap.
		assertTrue(Steps.text(data), Steps.text(data).contains("Data Usage Alerts\n"));
	}

	@Test
	public void estimateAndUsageHelpLeadToTheFaq() {
		// The controller is kept so the overview can be paused and resumed after the estimate
		// screen.
		ActivityController<UsageMainScreen> controller = overview();
		UsageMainScreen main = controller.get();
		Steps.moreActions(main, " Estimate");
		UsageEstimateScreen estimate = AppDriver.next(main, UsageEstimateScreen.class);
		// The estimate is requested with draction estimate on the myusage path.
		assertEquals("estimate", gateway.lastParams("myusage").get("draction"));
		assertTrue(Steps.text(estimate), Steps.text(estimate).startsWith("Usage Estimates\nHow estimates work\n"
				+ "Usage shown is an estimate as of the date and time given."));

		// The estimate's first menu button is pressed, then the overview's controller goes through
		// pause and resume before More Actions is opened on it again.
		estimate.findViewById(R.id.menulayout_btn1).performClick();
		controller.pause().resume();
		Steps.moreActions(main, " Usage Help");
		UsageHelpScreen help = AppDriver.next(main, UsageHelpScreen.class);
		// Usage help requests the help path with draction usageMain.
		assertEquals("usageMain", gateway.lastParams("help").get("draction"));
		assertTrue(Steps.text(help), Steps.text(help).contains("Usage questions\nRoaming questions\n"));

		Steps.tap(help, "Usage questions");
		FAQSubTopicScreen faq = AppDriver.next(help, FAQSubTopicScreen.class);
		// Choosing the usage questions opens the FAQ sub-topic with topicId usage.
		assertEquals("usage", gateway.lastParams("faq").get("topicId"));
		assertTrue(Steps.text(faq), Steps.text(faq).startsWith("FAQ\nUsage\nMinutes and Messages\nData\n"));
	}
}
