/*
 * Drives the data usage alerts flow through Robolectric activities. Each test caches the pound
 * code, launches the home screen for an account, reaches the data details screen and taps its
 * alerts link. It then follows the screen each click starts with AppDriver.next. After every
 * action the Gateway field is read: the parameters of the last request on the alert path, or the
 * account rows it keeps. Message dialogs are awaited with Steps.dialog and dismissed with Steps.ok
 * before the next screen is expected, because OK on a save dialog is what leads back to a fresh
 * alerts screen.
 */
package com.cybemex.hss.myverizonged.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertNotifyScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataDetailsScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataSetThresholdScreen;

import gateway.Gateway;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Data usage alerts: the alerts of a line (behind the password), their thresholds and who gets them. */
@RunWith(RobolectricTestRunner.class)
public class DataAlertsTest {

	private Gateway gateway;

	@Before
	public void gateway() {
		gateway = AppDriver.gateway();
	}

	/** Data details opened with the pound code #3282, then its data usage alerts link. */
	private UsageDataDetailsScreen dataAlertsLink(String mdn) {
		// Cached before launchHome so the value is already present when the home screen and the
		// details screen it starts are created; the code is passed as it stands.
		ApplicationController.getInstance().cacheData("poundValue", "#3282");
		HomeScreen home = AppDriver.launchHome(mdn);
		UsageDataDetailsScreen data = AppDriver.next(home, UsageDataDetailsScreen.class);
		// Only taps the link and returns the details screen; the caller decides which screen to
		// expect next (login or alerts), since that depends on the account's challenges.
		Steps.tap(data, "Data Usage Alerts");
		return data;
	}

	@Test
	public void alertsAskForThePasswordThenPageThroughTheLines() {
		UsageDataDetailsScreen data = dataAlertsLink("2015550101");
		LoginScreen login = AppDriver.next(data, LoginScreen.class);
		// The first request on the alert path carries draction auth, sent before any password has
		// been typed.
		assertEquals("auth", gateway.lastParams("alert").get("draction"));

		((EditText) login.findViewById(R.id.login_data)).setText("wrong");
		login.findViewById(R.id.login_continuebtn).performClick();
		// A wrong password keeps the login screen and shows this dialog; the request that checked
		// it is recorded with draction validateLogin.
		Steps.dialog("The password you entered is incorrect. Please try again.");
		assertEquals("validateLogin", gateway.lastParams("alert").get("draction"));

		((EditText) login.findViewById(R.id.login_data)).setText("Passw0rd1");
		login.findViewById(R.id.login_continuebtn).performClick();
		// The correct password starts the alerts screen, whose text begins with the heading and
		// the line number grouped with dashes.
		UsageDataAlertsScreen alerts = AppDriver.next(login, UsageDataAlertsScreen.class);
		assertTrue(Steps.text(alerts), Steps.text(alerts).startsWith("Data Usage Alerts\n201-555-0101\n"));
		// The three rows of the alerts screen appear in this order, one view per line.
		assertTrue(Steps.text(alerts), Steps.text(alerts).contains("Alert Thresholds\nWho Gets Alerts\nAlert Policy\n"));

		// The right arrow starts a new alerts screen rather than updating this one, so the next
		// screen is awaited from the current one.
		alerts.findViewById(R.id.usagedataalerts_rightarrow).performClick();
		UsageDataAlertsScreen next = AppDriver.next(alerts, UsageDataAlertsScreen.class);
		// The request for the next line names it in usageMdn, and the new screen's heading shows
		// that line.
		assertEquals("2015550111", gateway.lastParams("alert").get("usageMdn"));
		assertTrue(Steps.text(next), Steps.text(next).startsWith("Data Usage Alerts\n201-555-0111\n"));
	}

	@Test
	public void alertsAfterANewPasswordAndASecretQuestion() {
		// Makes the alert path ask for three challenge pages in this order: login, then new
		// password, then secret question; the steps below answer them in the same order.
		gateway.account("2015550102").setChallenge("alert", "login,newPassword,secretQuestion");
		UsageDataDetailsScreen data = dataAlertsLink("2015550102");
		LoginScreen login = AppDriver.next(data, LoginScreen.class);
		((EditText) login.findViewById(R.id.login_data)).setText("Secret123");
		login.findViewById(R.id.login_continuebtn).performClick();
		// The login answer is also the current password typed on the new-password page.
		NewPasswordScreen password = AppDriver.next(login, NewPasswordScreen.class);
		((EditText) password.findViewById(R.id.currentpassworddata)).setText("Secret123");
		((EditText) password.findViewById(R.id.newpassworddata)).setText("Alerts2025");
		((EditText) password.findViewById(R.id.confirmnewpassworddata)).setText("Alerts2025");
		password.findViewById(R.id.newpassword_continuebtn).performClick();

		CreateSecretQuestionScreen question = AppDriver.next(password, CreateSecretQuestionScreen.class);
		// The new password is already stored on the account when the secret question page appears,
		// before the last challenge has been answered.
		assertEquals("Alerts2025", gateway.account("2015550102").get("password"));
		((EditText) question.findViewById(R.id.csqdata)).setText("Lisbon");
		((EditText) question.findViewById(R.id.csqdata2)).setText("Lisbon");
		question.findViewById(R.id.createsecretquestion_continuebtn).performClick();

		UsageDataAlertsScreen alerts = AppDriver.next(question, UsageDataAlertsScreen.class);
		// The secret answer is stored by the time the alerts screen shows, and the heading names
		// this account's line.
		assertEquals("Lisbon", gateway.account("2015550102").get("secretAnswer"));
		assertTrue(Steps.text(alerts), Steps.text(alerts).startsWith("Data Usage Alerts\n201-555-0102\n"));
	}

	@Test
	public void thresholdsAreSavedAndShownAgain() {
		UsageDataDetailsScreen data = dataAlertsLink("2015550102");
		// No login page here: with no challenge set on the account in this test, the link leads
		// straight to the alerts screen.
		UsageDataAlertsScreen alerts = AppDriver.next(data, UsageDataAlertsScreen.class);
		Steps.tap(alerts, "Alert Thresholds");
		UsageDataSetThresholdScreen thresholds = AppDriver.next(alerts, UsageDataSetThresholdScreen.class);
		// Each threshold is shown with its percentage and a line of explanation, one view per
		// line.
		assertTrue(Steps.text(thresholds), Steps.text(thresholds).contains("50%\nAlert when half of the data allowance is used.\n75%\n"));
		// 50% and 75% can be switched; 90% and 100% are always on (a check mark, no box).
		assertEquals(2, thresholds.checkBoxList.size());

		// Checks the 50% box and leaves the 75% box unchecked, so the saved values should read Y
		// then N.
		thresholds.checkBoxList.get(0).setChecked(true);
		Steps.tap(thresholds, "Save");
		Steps.dialog("Your data usage alert thresholds have been saved.");
		// A second Save sends the four thresholds again, not eight.
		Steps.tap(thresholds, "Save");
		// Waits until two saveThreshold requests are recorded, because the first save's dialog has
		// the same text and would otherwise satisfy the dialog check below at once.
		AppDriver.waitUntil(() -> gateway.requests().stream().filter(p -> "saveThreshold".equals(p.get("draction"))).count() == 2);
		Steps.dialog("Your data usage alert thresholds have been saved.");
		Map<String, String> saved = gateway.lastParams("alert");
		assertEquals("saveThreshold", saved.get("draction"));
		// Joins name|value for indexes 0 to 3: box 0 checked gives 50|Y and box 1 unchecked gives
		// 75|N, while 90 and 100 have no box and are sent as Y.
		assertEquals("50|Y 75|N 90|Y 100|Y", saved.get("thresholdName0") + "|" + saved.get("thresholdValue0") + " "
				+ saved.get("thresholdName1") + "|" + saved.get("thresholdValue1") + " " + saved.get("thresholdName2") + "|"
				+ saved.get("thresholdValue2") + " " + saved.get("thresholdName3") + "|" + saved.get("thresholdValue3"));
		// No fifth entry, so the second save sent its own four thresholds and did not append them
		// to the first save's.
		assertFalse(saved.containsKey("thresholdName4"));

		Steps.ok();
		// OK on the saved dialog leads to a new alerts screen, from which the thresholds are
		// opened again to read what was stored.
		UsageDataAlertsScreen reloaded = AppDriver.next(thresholds, UsageDataAlertsScreen.class);
		Steps.tap(reloaded, "Alert Thresholds");
		UsageDataSetThresholdScreen again = AppDriver.next(reloaded, UsageDataSetThresholdScreen.class);
		// The reloaded boxes match what was saved: 50% checked, 75% unchecked.
		assertTrue(again.checkBoxList.get(0).isChecked());
		assertFalse(again.checkBoxList.get(1).isChecked());
	}

	@Test
	public void alertRecipientsAreCheckedSavedAndRemoved() {
		UsageDataDetailsScreen data = dataAlertsLink("2015550102");
		UsageDataAlertsScreen alerts = AppDriver.next(data, UsageDataAlertsScreen.class);
		Steps.tap(alerts, "Who Gets Alerts");
		UsageDataAlertNotifyScreen notify = AppDriver.next(alerts, UsageDataAlertNotifyScreen.class);
		// The line's own number is shown above the editable fields for other mobile numbers.
		assertTrue(Steps.text(notify), Steps.text(notify).contains("too.\n201-555-0102\n\nOther mobile numbers:\n"));
		// Three number fields and three email fields are offered.
		assertEquals(3, notify.phoneFields.size());
		assertEquals(3, notify.emailFields.size());

		notify.phoneFields.get(0).setText("12345");
		Steps.tap(notify, "Save");
		// A five-digit number is rejected, and OK dismisses the dialog so the same screen can be
		// edited again.
		Steps.dialog("Number entered is not valid.");
		Steps.ok();
		notify.phoneFields.get(0).setText("2015550199");
		notify.phoneFields.get(2).setText("2015550199");
		Steps.tap(notify, "Save");
		// The same number typed in fields 0 and 2 is reported as a duplicate.
		Steps.dialog("Please remove duplicate number. Thank you.");
		Steps.ok();
		// Emptying field 2 clears the duplicate; an address with no dot after the @ is then
		// rejected in its turn.
		notify.phoneFields.get(2).setText("");
		notify.emailFields.get(1).setText("kim@example");
		Steps.tap(notify, "Save");
		Steps.dialog("The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.");
		Steps.ok();
		notify.emailFields.get(1).setText("kim@example.com");
		Steps.tap(notify, "Save");
		// With one valid number and one valid address, the save succeeds.
		Steps.dialog("The alert recipients have been saved.");
		Steps.ok();

		UsageDataAlertsScreen reloaded = AppDriver.next(notify, UsageDataAlertsScreen.class);
		Steps.tap(reloaded, "Who Gets Alerts");
		UsageDataAlertNotifyScreen again = AppDriver.next(reloaded, UsageDataAlertNotifyScreen.class);
		// Reloaded, the fields are filled in order: the address typed into the second email field
		// comes back in the first.
		assertEquals("2015550199", again.phoneFields.get(0).getText().toString());
		assertEquals("kim@example.com", again.emailFields.get(0).getText().toString());

		// The stored number's remove icon.
		((ViewGroup) ((ViewGroup) again.findViewById(R.id.usagedataalertnotify_listnum)).getChildAt(0)).getChildAt(1).performClick();
		// The remove icon asks the server at once, with no Save, and names the removed number in
		// its dialog.
		Steps.dialog("2015550199 no longer gets the alerts of this line.");
		// The removal is sent with draction deleteNotify.
		assertEquals("deleteNotify", gateway.lastParams("alert").get("draction"));
		// The account's first data alerts row loses its contact number but keeps its email
		// address.
		assertEquals("", gateway.account("2015550102").rows("dataAlerts").get(0).get("contacts"));
		assertEquals("kim@example.com", gateway.account("2015550102").rows("dataAlerts").get(0).get("emails"));
	}
}
