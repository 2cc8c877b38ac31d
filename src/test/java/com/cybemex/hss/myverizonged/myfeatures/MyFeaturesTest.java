/*
 * Drives the feature change flow end to end under Robolectric. It goes from home through the ZIP
 * challenge to the feature list, picks a feature, resolves the conflict it raises, then reviews
 * and submits. Each step taps visible text through Taps and then takes the activity the previous
 * one started with AppDriver.next, so the calls must follow the screen order. After the final
 * dialog returns to home, the test reads the account's myFeatures rows from the gateway to check
 * that the change was stored.
 */
package com.cybemex.hss.myverizonged.myfeatures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.ZIPScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureConflictScreen;
import com.cybemex.hss.myverizonged.myfeatures.activity.MyFeatureReviewScreen;
import com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesDescriptionScreen;
import com.cybemex.hss.myverizonged.myfeatures.activity.MyFeaturesListScreen;
import com.cybemex.hss.myverizonged.myplan.Taps;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.Map;

import gateway.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFeaturesTest {

	/**
	 * Gives the visible text of the screen's whole view tree. The assertions match it against
	 * texts joined by newlines and also pass it as the failure message, so a failed check prints
	 * the screen.
	 */
	private static String shown(Activity screen) {
		return AppDriver.text(screen.getWindow().getDecorView());
	}

	@Test
	public void addAFeatureResolveItsConflictAndSubmit() {
		Gateway gateway = AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550101");
		Taps.tap(home, "Change Features");

		// This account's features ask for the billing ZIP code first.
		ZIPScreen zip = AppDriver.next(home, ZIPScreen.class);
		((EditText) zip.findViewById(R.id.zipdata)).setText("30301");
		zip.findViewById(R.id.ok).performClick();

		MyFeaturesListScreen list = AppDriver.next(zip, MyFeaturesListScreen.class);
		assertTrue(shown(list), shown(list).contains("201-555-0101\nMy Line\nContinue\nMessaging\nText Messaging 250\n$5.00\n"
				+ "Unlimited Messaging\n$20.00\nCalling\nCaller ID\n$0.00\nVoice Mail Plus\n$2.99\nContinue\n"));
		// With nothing chosen, Continue only shows a dialog, and that dialog is dismissed before
		// the next tap.
		Taps.tap(list, "Continue");
		assertEquals("Please select Feature(s) to Add or Remove.", AppDriver.dialogMessage());
		Taps.tapDialog(R.id.dialogOkButton);

		Taps.tap(list, "Unlimited Messaging");
		MyFeaturesDescriptionScreen description = AppDriver.next(list, MyFeaturesDescriptionScreen.class);
		assertTrue(shown(description), shown(description).contains("NEW FEATURE:\nUnlimited Messaging\n$20.00/month\n"));
		Taps.tap(description, "Add");
		// The description screen was opened over the list, so the list is resumed by hand before
		// Continue is tapped again.
		Taps.backTo(list);
		Taps.tap(list, "Continue");

		// Unlimited Messaging and Text Messaging 250 cannot be on a line together: the new one is kept.
		MyFeatureConflictScreen conflict = AppDriver.next(list, MyFeatureConflictScreen.class);
		assertTrue(shown(conflict), shown(conflict).contains("Only one Messaging feature can be on a line."));
		Taps.tap(conflict, "Submit");

		MyFeatureReviewScreen review = AppDriver.next(conflict, MyFeatureReviewScreen.class);
		// The total is the added price less the removed one: 20.00 - 5.00 gives +$15.00.
		assertTrue(shown(review), shown(review).contains("Features to add\nUnlimited Messaging\n$20.00\n"
				+ "Features to remove\nText Messaging 250\n$5.00\nTotal monthly change\n+$15.00\n"));
		Taps.tap(review, "Submit");
		// Waits past the progress dialog shown while the submission runs.
		String message = Taps.resultDialogMessage();
		assertTrue(message, message.contains("Your feature changes have been submitted"));
		Taps.tapDialog(R.id.dialogOkButton);
		AppDriver.next(review, HomeScreen.class);

		// The account keeps the change.
		for (Map<String, String> feature : gateway.account("2015550101").rows("myFeatures")) {
			// Only the Messaging rows of this line are checked: Unlimited Messaging must be
			// selected (Y) and every other one N, with the feature name as the failure message.
			if ("2015550101".equals(feature.get("mdn")) && feature.get("cat").equals("Messaging")) {
				assertEquals(feature.get("name"), feature.get("name").equals("Unlimited Messaging") ? "Y" : "N",
						feature.get("selected"));
			}
		}
	}
}
