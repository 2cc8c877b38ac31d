/*
 * Tests the offers feature end to end under Robolectric. homeWithOffers turns on the account's
 * offers flag before launch and runs the service that the home screen starts by hand, because
 * Robolectric only records started services. After that the home screen shows the offers button
 * and a teaser. openOffers taps that button, and offer picks a row of the list, so tests call the
 * helpers in that order.
 */
package com.cybemex.hss.myverizonged.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.rm.activity.RMActivity;
import com.cybemex.hss.myverizonged.rm.service.RMService;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {

	/** The home screen of an account with offers, once the service it starts has fetched them. */
	private static HomeScreen homeWithOffers(Gateway g) {
		g.account("2015550101").set("rmEnabled", "Y");
		HomeScreen home = AppDriver.launchHome("2015550101");
		// Once the start request is queued, it is checked to target RMService, and then the
		// service is created and given one start command so that it fetches the offers.
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(RMService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(RMService.class, service).create().startCommand(0, 1);
		// The button turns visible only after the fetched offers reach the home screen.
		AppDriver.waitUntil(() -> home.findViewById(R.id.homescreen_myoffersbtn).getVisibility() == View.VISIBLE);
		return home;
	}

	private static RMActivity openOffers(HomeScreen home) {
		home.findViewById(R.id.homescreen_myoffersbtn).performClick();
		return AppDriver.next(home, RMActivity.class);
	}

	private static View offer(RMActivity offers, int i) {
		return ((LinearLayout) offers.findViewById(R.id.rmofferdetails_list)).getChildAt(i);
	}

	@Test
	public void offersAreFetchedShownAndOpenTheirFunction() {
		Gateway g = AppDriver.gateway();
		HomeScreen home = homeWithOffers(g);
		assertEquals("2015550101", g.lastParams("myOffers").get("mdn"));
		assertEquals("Pay your bill in a few taps.", ((TextView) home.findViewById(R.id.RMText)).getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.RMDisplay).getVisibility());

		RMActivity offers = openOffers(home);
		// AppDriver.text lists each visible non-empty text view in tree order: the title, three
		// offer rows, then two menu buttons.
		assertEquals("My Offers\nPay your bill in a few taps.\nSee how much data you use.\nMore offers on our web site.\nBack\nMain Menu\n",
				AppDriver.text(offers.getWindow().getDecorView()));
		offer(offers, 0).performClick();
		// The launch request is sent in the background, so its parameters can only be read after
		// this wait.
		AppDriver.waitUntil(() -> g.lastParams("home") != null);
		Map<String, String> launch = g.lastParams("home");
		assertEquals("getBillOption", launch.get("draction"));
		assertEquals("CMP1001", launch.get("campaignID"));
		assertEquals("REF1001", launch.get("campaignRefID"));
	}

	@Test
	public void anOfferWithoutATaskLeavesNoProgressDialog() {
		Gateway g = AppDriver.gateway();
		RMActivity offers = openOffers(homeWithOffers(g));
		// Row 2 is the third offer. Clicking it sends no request, so the last request is still the
		// offers fetch.
		offer(offers, 2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("no request for it", "myOffers", g.lastParams().get("drname"));
	}
}
