/*
 * Robolectric tests that drive the plan change flow from the home screen's "Change Plan" and check
 * the prices that the screens show. The account and its challenge decide the first stop. It can be
 * the password and then a line picker, the employee terms and then a plan list, or a login plus a
 * new password and then straight to the calculator. Changes made on a line screen come back to the
 * calculator, where Review leads to review, terms and submission. The first test then reads the
 * stored lines from the gateway.
 */
package com.cybemex.hss.myverizonged.planchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.myplan.Taps;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeLineSelectionScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeMinutesScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeReviewandSubmitScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectaLineScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeSelectionScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsScreen;
import com.cybemex.hss.myverizonged.planchange.activity.PlanChangeTermsandConditionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import gateway.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlanChangeTest {

	/**
	 * Returns all the text in the screen's window as one string. Each assertion also passes it as
	 * the failure message, so a failing test prints what the screen showed.
	 */
	private static String shown(Activity screen) {
		return AppDriver.text(screen.getWindow().getDecorView());
	}

	@Test
	public void changeALineFeatureAndThePlanThenSubmit() {
		Gateway gateway = AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550101");
		Taps.tap(home, "Change Plan");

		// This account's plan change asks for the account password first.
		LoginScreen login = AppDriver.next(home, LoginScreen.class);
		((EditText) login.findViewById(R.id.login_data)).setText("Passw0rd1");
		// The password is set on the field directly and then Continue is clicked. The test expects
		// the line picker next.
		login.findViewById(R.id.login_continuebtn).performClick();

		PlanChangeSelectaLineScreen lines = AppDriver.next(login, PlanChangeSelectaLineScreen.class);
		Taps.tap(lines, "NATIONWIDE TALK FAMILY SHARE 700");

		PlanChangeSelectionScreen calculator = AppDriver.next(lines, PlanChangeSelectionScreen.class);
		assertTrue(shown(calculator), shown(calculator).contains("$149.97/MONTH"));
		// Review stays disabled while the calculator still shows the starting total with nothing
		// changed.
		assertFalse("Review waits for a change", calculator.findViewById(R.id.planchangeselection_reviewbtn).isEnabled());

		// The second line's messages: Messaging 250 -> Unlimited Messaging.
		Taps.tap(calculator, "2015550111");
		PlanChangeLineSelectionScreen line = AppDriver.next(calculator, PlanChangeLineSelectionScreen.class);
		Taps.tap(line, "Messaging 250");
		PlanChangeScreen messages = AppDriver.next(line, PlanChangeScreen.class);
		Taps.tap(messages, "Unlimited Messaging");
		Taps.tap(messages, "Select");
		line = AppDriver.next(messages, PlanChangeLineSelectionScreen.class);
		// The line goes from $34.99 to $47.98. Messaging 250 at $5.00 is swapped for Unlimited at
		// $17.99, so 34.99 + 17.99 − 5.00 = 47.98.
		assertTrue(shown(line), shown(line).contains("$34.99/MONTH\nNew Plan Total\n$47.98/MONTH"));
		Taps.tap(line, "Done");

		// The first line's data: Data 2GB -> Data 1GB (another category on another line).
		calculator = AppDriver.next(line, PlanChangeSelectionScreen.class);
		// Each line's change goes through its own line screen and Done. The calculator is taken
		// again each time from the screen that closed.
		Taps.tap(calculator, "2015550101");
		line = AppDriver.next(calculator, PlanChangeLineSelectionScreen.class);
		Taps.tap(line, "Data 2GB");
		PlanChangeScreen data = AppDriver.next(line, PlanChangeScreen.class);
		Taps.tap(data, "Data 1GB");
		Taps.tap(data, "Select");
		line = AppDriver.next(data, PlanChangeLineSelectionScreen.class);
		Taps.tap(line, "Done");

		// The plan: 700 -> 1400 minutes.
		calculator = AppDriver.next(line, PlanChangeSelectionScreen.class);
		Taps.tap(calculator, "Minutes");
		PlanChangeScreen plans = AppDriver.next(calculator, PlanChangeScreen.class);
		Taps.tap(plans, "NATIONWIDE TALK FAMILY SHARE 1400");
		Taps.tap(plans, "Select");

		calculator = AppDriver.next(plans, PlanChangeSelectionScreen.class);
		// The plan goes from $69.99 (700) to $89.99 (1400), which adds $20.00, and the messages
		// add $12.99. The data step down makes up the rest of the $22.99 rise from 149.97 to
		// 172.96.
		assertTrue(shown(calculator), shown(calculator).contains("$149.97/MONTH\nNew Plan Total\n$172.96/MONTH"));
		Taps.tap(calculator, "Review");

		PlanChangeReviewandSubmitScreen review = AppDriver.next(calculator, PlanChangeReviewandSubmitScreen.class);
		assertTrue(shown(review), shown(review).contains("NATIONWIDE TALK FAMILY SHARE 1400\n$89.99\n"));
		// Each line's change on its own line.
		assertTrue(shown(review), shown(review).contains("201-555-0101\nMessages\nMessaging 250\n$5.00\nData\nData 1GB\n"));
		assertTrue(shown(review), shown(review).contains("201-555-0111\nMessages\nUnlimited Messaging\n$17.99\nData\nData 1GB\n"));
		Taps.tap(review, "Submit");

		PlanChangeTermsandConditionsScreen terms = AppDriver.next(review, PlanChangeTermsandConditionsScreen.class);
		assertTrue(shown(terms), shown(terms).contains("$172.96/MONTH"));
		Taps.tap(terms, "Accept");
		// The submission result comes as a dialog. tapDialog closes it with OK, and only after
		// that does home start.
		String message = Taps.resultDialogMessage();
		assertTrue(message, message.contains("Your plan change has been submitted.\nIt takes effect on 8/6/25"));
		Taps.tapDialog(R.id.dialogOkButton);

		home = AppDriver.next(terms, HomeScreen.class);
		// Two taps on the right arrow move the home panels to the one that names the current plan.
		home.findViewById(R.id.homescreen_rightarrow).performClick();
		home.findViewById(R.id.homescreen_rightarrow).performClick();
		assertTrue(shown(home), shown(home).contains("NATIONWIDE TALK FAMILY SHARE 1400"));
		// Each line's change is stored on its own line.
		List<Map<String, String>> stored = gateway.account("2015550101").rows("planLines");
		assertEquals("MSG250 DATA1GB", stored.get(0).get("msg") + " " + stored.get(0).get("data"));
		assertEquals("MSGUNL DATA1GB", stored.get(1).get("msg") + " " + stored.get(1).get("data"));
	}

	@Test
	public void employeePlanTermsThenAPlanFromTheList() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome("2015550102");
		Taps.tap(home, "Change Plan");

		// This account meets the employee plan terms first, with no password step.
		PlanChangeTermsScreen employeeTerms = AppDriver.next(home, PlanChangeTermsScreen.class);
		assertTrue(shown(employeeTerms), shown(employeeTerms).contains("Employee plan terms"));
		Taps.tap(employeeTerms, "Accept");

		PlanChangeMinutesScreen plans = AppDriver.next(employeeTerms, PlanChangeMinutesScreen.class);
		// Submit with no plan chosen raises a dialog. It must be closed with OK before a plan row
		// can be tapped.
		Taps.tap(plans, "Submit");
		assertEquals("Please select a plan to change.", AppDriver.dialogMessage());
		Taps.tapDialog(R.id.dialogOkButton);
		Taps.tap(plans, "NATIONWIDE SINGLE LINE 900");
		// Choosing the 900 plan moves the total from $99.99 to $119.99, and the terms screen shows
		// the same pair after review.
		assertTrue(shown(plans), shown(plans).contains("$99.99/MONTH\nNew Plan Total\n$119.99/MONTH"));
		Taps.tap(plans, "Submit");

		PlanChangeReviewandSubmitScreen review = AppDriver.next(plans, PlanChangeReviewandSubmitScreen.class);
		Taps.tap(review, "Submit");
		PlanChangeTermsandConditionsScreen terms = AppDriver.next(review, PlanChangeTermsandConditionsScreen.class);
		assertTrue(shown(terms), shown(terms).contains("$99.99/MONTH\nNew Plan Total\n$119.99/MONTH"));
	}

	@Test
	public void newPasswordOnTheWayLeadsToTheCalculator() {
		Gateway gateway = AppDriver.gateway();
		// The challenge lists two steps, and the test meets them in that order: the login, then
		// the new password form.
		gateway.account("2015550101").setChallenge("planChange", "login,newPassword");
		HomeScreen home = AppDriver.launchHome("2015550101");
		Taps.tap(home, "Change Plan");

		LoginScreen login = AppDriver.next(home, LoginScreen.class);
		((EditText) login.findViewById(R.id.login_data)).setText("Passw0rd1");
		login.findViewById(R.id.login_continuebtn).performClick();
		NewPasswordScreen newPassword = AppDriver.next(login, NewPasswordScreen.class);
		((EditText) newPassword.findViewById(R.id.currentpassworddata)).setText("Passw0rd1");
		((EditText) newPassword.findViewById(R.id.newpassworddata)).setText("Passw0rd2");
		((EditText) newPassword.findViewById(R.id.confirmnewpassworddata)).setText("Passw0rd2");
		// The current password must match what the login accepted, and the new password is typed
		// twice.
		newPassword.findViewById(R.id.newpassword_continuebtn).performClick();

		// After a new password a multi-line plan goes straight to the calculator.
		PlanChangeSelectionScreen calculator = AppDriver.next(newPassword, PlanChangeSelectionScreen.class);
		// "New Plan Total" is followed directly by the minutes row, so no new total is shown
		// before any change.
		assertTrue(shown(calculator), shown(calculator).contains("$149.97/MONTH\nNew Plan Total\nMinutes\n700 Minutes\n$69.99"));
	}
}
