/*
 * Walks the store finder through real screens and checks two things: the text each screen shows,
 * and the parameters sent with each findstore or help request. findStore returns the activity
 * controller rather than the activity, so a test can pause and resume the finder when it comes
 * back from another screen.
 */
package com.cybemex.hss.myverizonged.findstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.ShowLocationMapScreen;
import com.cybemex.hss.myverizonged.findstore.activity.FindStoreScreen;
import com.cybemex.hss.myverizonged.findstore.activity.StoreDetailsScreen;
import com.cybemex.hss.myverizonged.findstore.activity.StoreFirstLetterScreen;
import com.cybemex.hss.myverizonged.findstore.activity.StoreSearchResultsScreen;
import com.cybemex.hss.myverizonged.findstore.activity.StoreSelectCityScreen;
import com.cybemex.hss.myverizonged.findstore.activity.StoreShowMsgScreen;
import com.cybemex.hss.myverizonged.help.activity.HelpScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mysupport.activity.MySupportScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.usage.Steps;

import gateway.Gateway;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The store finder from My Support: by ZIP code or by city, a store's details and map, the help page. */
@RunWith(RobolectricTestRunner.class)
public class FindStoreTest {

	/**
	 * Set before each test, so lastParams reads only that test's requests.
	 */
	private Gateway gateway;

	@Before
	public void gateway() {
		gateway = AppDriver.gateway();
	}

	private ActivityController<FindStoreScreen> findStore() {
		HomeScreen home = AppDriver.launchHome("2015550101");
		Steps.tap(home, "Support");
		MySupportScreen support = AppDriver.next(home, MySupportScreen.class);
		Steps.tap(support, "Find a Store");
		return Steps.open(support, FindStoreScreen.class);
	}

	@Test
	public void zipSearchShowsAStoreWithItsHoursAndMap() {
		FindStoreScreen find = findStore().get();
		EditText zip = (EditText) find.findViewById(R.id.findstore_zip);
		// A three-digit ZIP is refused in the app with a dialog, which must be closed with OK
		// before the next search.
		zip.setText("303");
		Steps.tap(find, "Search");
		Steps.dialog("Invalid Zip code format. Please re-enter. Thank you.");
		Steps.ok();

		zip.setText("30301");
		Steps.tap(find, "Search");
		StoreSearchResultsScreen results = AppDriver.next(find, StoreSearchResultsScreen.class);
		// The search sends the draction, the ZIP and a location type; only the latest findstore
		// request is read.
		Map<String, String> search = gateway.lastParams("findstore");
		assertEquals("searchZIP 30301 VZW STORE LOCATOR", search.get("draction") + " " + search.get("zip") + " "
				+ search.get("storelocationtypereq"));
		String text = Steps.text(results);
		assertTrue(text, text.startsWith("Store Locator\nStores near 30301\nPeachtree Center\n231 Peachtree St NE\n"
				+ "Atlanta, GA 30303\n1.2 mi\nMidtown Atlanta\n"));
		// Only stores near the ZIP are listed; the Athens store appears only in the city search.
		assertFalse(text, text.contains("Athens"));

		((ViewGroup) results.findViewById(R.id.storelist)).getChildAt(0).performClick();
		StoreDetailsScreen details = AppDriver.next(results, StoreDetailsScreen.class);
		assertTrue(Steps.text(details), Steps.text(details).contains("404-555-0110\nShow on Map\nStore Hours\nMon-Sat 9am-8pm\n"
				+ "Sun 11am-6pm\nTechnician Hours\nMon-Fri 10am-6pm\nClosed on holidays\n"));

		Steps.tap(details, "Show on Map");
		// The map intent may not be queued yet when the tap returns, so the test waits for it
		// before taking it.
		AppDriver.waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
		Intent map = shadowOf(details).getNextStartedActivity();
		assertEquals(ShowLocationMapScreen.class.getName(), map.getComponent().getClassName());
		// The address handed to the map joins the street, city, state and ZIP from the details.
		assertEquals("231 Peachtree St NE, Atlanta, GA 30303",
				map.getCharSequenceExtra("com.cybemex.hss.myverizonged.common.activity.ShowLocationMap"));
	}

	@Test
	public void helpPageThenCitySearchByStateAndLetter() {
		ActivityController<FindStoreScreen> controller = findStore();
		FindStoreScreen find = controller.get();
		Steps.tap(find, "Help");
		HelpScreen help = AppDriver.next(find, HelpScreen.class);
		assertEquals("store-locator-help", gateway.lastParams("help").get("draction"));
		assertTrue(Steps.text(help), Steps.text(help).startsWith("Store Locator Help\nEnter a 5-digit ZIP code"));

		// The help page's first menu button leaves it; pausing and resuming the finder brings it
		// back to the front, as a return would on a device.
		help.findViewById(R.id.menulayout_btn1).performClick();
		controller.pause().resume();
		((Spinner) find.findViewById(R.id.findstore_statespinner)).setSelection(10);
		Steps.tap(find, "Search by City");
		StoreFirstLetterScreen letter = AppDriver.next(find, StoreFirstLetterScreen.class);
		assertTrue(Steps.text(letter).contains("Select the first letter of the city in GA"));
		Steps.tap(letter, "Continue");
		StoreSelectCityScreen city = AppDriver.next(letter, StoreSelectCityScreen.class);
		// The letter screen's request sends the state and the first letter; with no letter picked,
		// Continue sends A.
		assertEquals("GA A", gateway.lastParams("findstore").get("localState") + " " + gateway.lastParams("findstore").get("firstLetter"));

		((Spinner) city.findViewById(R.id.storeselectcity_cityspinner)).setSelection(1);
		Steps.tap(city, "Search");
		StoreSearchResultsScreen results = AppDriver.next(city, StoreSearchResultsScreen.class);
		assertEquals("Athens 30601", gateway.lastParams("findstore").get("localCity") + " " + gateway.lastParams("findstore").get("localZip"));
		assertTrue(Steps.text(results), Steps.text(results).startsWith("Store Locator\nStores near Athens, GA\nAthens Downtown\n"));

		// About These Results opens a message screen that explains how distances are measured.
		Steps.tap(results, "About These Results");
		StoreShowMsgScreen legend = AppDriver.next(results, StoreShowMsgScreen.class);
		assertTrue(Steps.text(legend), Steps.text(legend).contains("About These Results\nDistances are measured"));
	}
}
