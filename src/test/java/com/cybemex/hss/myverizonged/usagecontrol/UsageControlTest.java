/*
 * Exercises the usage controls. Each test runs the usage-controls action from the home screen,
 * signs in on the login page (one account also needs the new-password and secret-question pages),
 * and lands on the allowance screen of a line. Each row of that screen starts a setup screen or
 * the who-to-alert screen, and their OK or save leads back to a new allowance screen that shows
 * the change and enables its save button. The review screen's submit is what stores the change, as
 * reopening the line shows. Small static helpers find views, type, press and read dialog messages.
 */
package com.cybemex.hss.myverizonged.usagecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen;
import com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlReviewandSubmitScreen;
import com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlSetorStopDataUsageScreen;
import com.cybemex.hss.myverizonged.usagecontrol.activity.WhoToAlertScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Usage controls against the gateway stand-in. Each test starts from the home screen with the action that the
 * usage-controls link calls, UsageMediator.executeDataAllowanceLaunchAction (usagecontrol/auth), and signs in on
 * the challenge pages.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageControlTest {

	/**
	 * Called before each test; its returned Gateway is not kept because no assertion here reads
	 * it.
	 */
	@Before
	public void setUp() {
		AppDriver.gateway();
	}

	/** Home screen -> the usage-controls action -> the sign-in page. */
	private static LoginScreen launch(String mdn) {
		HomeScreen home = AppDriver.launchHome(mdn);
		// The mediator is taken from the home screen and resumed on it before its action runs.
		UsageMediator mediator = (UsageMediator) home.getMediator(UsageMediator.class);
		home.resumeMediator(mediator);
		mediator.executeDataAllowanceLaunchAction();
		// The action's first page is always the login page, whatever challenges follow.
		return AppDriver.next(home, LoginScreen.class);
	}

	/** The allowance screen of the device's line, after the sign-in page. */
	private static DataUsageAllowanceScreen open(String mdn, String password) {
		// Assumes the account needs only the login page; the account with further challenges is
		// walked by hand in the first test.
		LoginScreen login = launch(mdn);
		type(login, R.id.login_data, password);
		press(login, R.id.login_continuebtn);
		return AppDriver.next(login, DataUsageAllowanceScreen.class);
	}

	/** Opens a row of the allowance screen (the allowance, stop data, or more info) and returns its screen. */
	private static UsageControlSetorStopDataUsageScreen edit(DataUsageAllowanceScreen allowance, View row) {
		row.performClick();
		// Every row starts the same setup screen class; the row chosen decides its heading and
		// contents.
		return AppDriver.next(allowance, UsageControlSetorStopDataUsageScreen.class);
	}

	/** Sets the allowance on its screen and returns the allowance screen that OK leads back to. */
	private static DataUsageAllowanceScreen setAllowance(DataUsageAllowanceScreen allowance, String limit) {
		UsageControlSetorStopDataUsageScreen set = edit(allowance, allowance.findViewById(R.id.set_data_allowance_list));
		type(set, R.id.edittxt_enter_limit_data_allowance_setup, limit);
		press(set, R.id.usagecontrols_okbtn);
		// OK on a valid allowance leads to a new allowance screen, which replaces the one passed
		// in.
		return AppDriver.next(set, DataUsageAllowanceScreen.class);
	}

	/** One of the three fields of the who-to-alert numbers (line 0) or addresses (line 1). */
	private static EditText alertField(WhoToAlertScreen screen, int line, int field) {
		// line selects the list's child row (0 numbers, 1 addresses), and field indexes the three
		// item ids; a field outside 0 to 2 throws ArrayIndexOutOfBoundsException.
		View row = ((ViewGroup) screen.findViewById(R.id.whotoalert_list)).getChildAt(line);
		int[] ids = { R.id.customusagenotifyline_item1, R.id.customusagenotifyline_item2, R.id.customusagenotifyline_item3 };
		return (EditText) row.findViewById(ids[field]);
	}

	/** Waits for a message dialog (the progress dialog has none) and returns its text. */
	private static String message() {
		// Trimmed so expected texts need no surrounding whitespace.
		return AppDriver.dialogMessage().trim();
	}

	/** Whether a message dialog with this text was shown. */
	private static boolean shown(String message) {
		// Looks through every dialog shown so far, not only the latest, so a message can be
		// checked after another screen has appeared; dialogs without a message view are skipped.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView m = (TextView) d.findViewById(R.id.dialogMessage);
			if (m != null && m.getText().toString().trim().equals(message)) {
				return true;
			}
		}
		return false;
	}

	private static String text(Activity a, int id) {
		// Throws if the id is not on the screen or is not a TextView.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	private static void press(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	@Test
	public void opensTheAllowanceOfTheLineThroughTheChallenges() {
		// This account asks for all three challenges before the allowance screen appears.
		LoginScreen login = launch("2015550102");
		type(login, R.id.login_data, "Secret123");
		press(login, R.id.login_continuebtn);

		NewPasswordScreen newPassword = AppDriver.next(login, NewPasswordScreen.class);
		type(newPassword, R.id.currentpassworddata, "Secret123");
		type(newPassword, R.id.newpassworddata, "Secret456");
		type(newPassword, R.id.confirmnewpassworddata, "Secret456");
		press(newPassword, R.id.newpassword_continuebtn);

		CreateSecretQuestionScreen question = AppDriver.next(newPassword, CreateSecretQuestionScreen.class);
		type(question, R.id.csqdata, "Buddy");
		type(question, R.id.csqdata2, "Buddy");
		press(question, R.id.createsecretquestion_continuebtn);

		// The new password and the secret answer have been accepted, so the allowance screen
		// follows the last challenge page.
		DataUsageAllowanceScreen allowance = AppDriver.next(question, DataUsageAllowanceScreen.class);
		assertEquals("Usage Controls", text(allowance, R.id.screenheading));
		assertEquals("201-555-0102", text(allowance, R.id.datausageallowance_mdn));
		// The used figure is shown against the plan's 2048MB while no allowance is set.
		assertEquals("1843MB/2048MB LIMIT", text(allowance, R.id.datausageallowance_used));
		assertEquals("No Data Allowance Set", text(allowance, R.id.datausageallowance_dataallowance));
		// With no allowance set, the who-to-alert row is hidden.
		assertEquals(View.GONE, allowance.findViewById(R.id.who_to_alert_list).getVisibility());

		// the allowance row edits the answer of the last challenge
		press(allowance, R.id.set_data_allowance_list);
		UsageControlSetorStopDataUsageScreen set = AppDriver.next(allowance, UsageControlSetorStopDataUsageScreen.class);
		assertEquals("DATA ALLOWANCE", text(set, R.id.screen_hdg_txt_data_allowance_setup));
		// The setup screen shows the plan's 2048MB as the maximum.
		assertEquals("MB (2048MB)", text(set, R.id.max_amt_data_allowance_setup));
	}

	@Test
	public void setsTheDataAllowance() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		// This line already has a 1024MB allowance, and save stays disabled until something
		// changes.
		assertEquals("1024MB (2048MB)", text(allowance, R.id.datausageallowance_dataallowance));
		assertFalse(allowance.findViewById(R.id.datausageallowance_savebtn).isEnabled());

		allowance = setAllowance(allowance, "1500");

		// The new allowance is shown and save becomes enabled.
		assertEquals("1500MB (2048MB)", text(allowance, R.id.datausageallowance_dataallowance));
		assertTrue(allowance.findViewById(R.id.datausageallowance_savebtn).isEnabled());
	}

	@Test
	public void allowanceValidations() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		UsageControlSetorStopDataUsageScreen set = edit(allowance, allowance.findViewById(R.id.set_data_allowance_list));
		// Each case pairs an input with its message: a lone dot is not a number, empty asks for a
		// value, 20 is under the 50MB minimum, and 4096 is over the 2048MB plan allowance.
		String[][] cases = {
				{ ".", "Please enter a valid data allowance" },
				{ "", "Please set the allowance, Otherwise you can always uncheck the Checkbox to remove Data Controls" },
				{ "20", "The minimum data allowance that may be set for this line is 50MB" },
				{ "4096", "The data allowance cannot be more than the plan allowance of 2048MB." } };
		for (String[] c : cases) {
			type(set, R.id.edittxt_enter_limit_data_allowance_setup, c[0]);
			press(set, R.id.usagecontrols_okbtn);
			// A rejected input keeps the setup screen, so the same screen is reused for the next
			// case.
			assertEquals(c[1], message());
		}
		// below the data used: a warning, and the allowance is set
		type(set, R.id.edittxt_enter_limit_data_allowance_setup, "100");
		press(set, R.id.usagecontrols_okbtn);
		allowance = AppDriver.next(set, DataUsageAllowanceScreen.class);
		// 100MB is under the 120MB this line has used, the figure the reopened screen shows in the
		// submit test.
		assertTrue(shown("This allowance is below the data already used this cycle; data use is limited right away."));
		assertEquals("100MB (2048MB)", text(allowance, R.id.datausageallowance_dataallowance));

		// the next line of the plan has no maximum of its own (NA): any allowance above the minimum is taken
		allowance.findViewById(R.id.usagedataallowance_rightarrow).performClick();
		allowance = AppDriver.next(allowance, DataUsageAllowanceScreen.class);
		assertEquals("201-555-0111", text(allowance, R.id.datausageallowance_mdn));
		allowance = setAllowance(allowance, "4096");
		// The missing maximum is printed as NA followed by MB.
		assertEquals("4096MB (NAMB)", text(allowance, R.id.datausageallowance_dataallowance));
	}

	@Test
	public void stopsDataAndShowsMoreInfo() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		assertEquals("Stop data use", text(allowance, R.id.datausageallowance_stopdata));

		UsageControlSetorStopDataUsageScreen stop = edit(allowance, allowance.findViewById(R.id.stop_data_allowance_list));
		assertEquals("STOP DATA", text(stop, R.id.screen_hdg_txt_data_allowance_setup));
		CheckBox box = (CheckBox) stop.findViewById(R.id.check_box_data_allowance_setup);
		// Stop data starts checked for this line; unchecking it and pressing OK leads back to the
		// allowance screen.
		assertTrue(box.isChecked());
		box.setChecked(false);
		press(stop, R.id.usagecontrols_okbtn);
		allowance = AppDriver.next(stop, DataUsageAllowanceScreen.class);
		// The stop-data row now reads as keeping data on, and save is enabled.
		assertEquals("Keep data on (overage charges may apply)", text(allowance, R.id.datausageallowance_stopdata));
		assertTrue(allowance.findViewById(R.id.datausageallowance_savebtn).isEnabled());

		ViewGroup info = (ViewGroup) allowance.findViewById(R.id.datausageallowance_infolist);
		// The last child of the info list is the more-info row.
		UsageControlSetorStopDataUsageScreen more = edit(allowance, info.getChildAt(info.getChildCount() - 1));
		assertEquals("ABOUT USAGE CONTROLS", text(more, R.id.screen_hdg_txt_data_allowance_setup));
		assertTrue(text(more, R.id.screen_mesg_top_txt_data_allowance_setup).contains(
				"A data allowance limits how much data this line may use in a billing cycle."));
		press(more, R.id.usagecontrols_okbtn);
		// OK on the more-info screen only finishes it and starts no new allowance screen.
		assertTrue(more.isFinishing());
	}

	@Test
	public void choosesWhoToAlert() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		allowance.findViewById(R.id.who_to_alert_list).performClick();
		WhoToAlertScreen alert = AppDriver.next(allowance, WhoToAlertScreen.class);
		// The required number is the line itself, and the first contact field is filled with the
		// number already saved.
		assertEquals("201-555-0101", text(alert, R.id.usagedataalertnotify_requirednumber).trim());
		assertEquals("2015550177", alertField(alert, 0, 0).getText().toString());

		alertField(alert, 0, 2).setText("2015550188");
		alertField(alert, 1, 1).setText("kid@example.com");
		press(alert, R.id.usagedataalertnotify_savebtn);

		allowance = AppDriver.next(alert, DataUsageAllowanceScreen.class);
		// The summary lists the line, then the numbers, then the addresses, each on its own line
		// in field order.
		assertEquals("201-555-0101\n201-555-0177\n201-555-0188\nparent@example.com\nkid@example.com",
				text(allowance, R.id.datausageallowance_whotoalert));
		assertTrue(allowance.findViewById(R.id.datausageallowance_savebtn).isEnabled());
	}

	@Test
	public void whoToAlertValidationsAndClearingAContact() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		allowance.findViewById(R.id.who_to_alert_list).performClick();
		WhoToAlertScreen alert = AppDriver.next(allowance, WhoToAlertScreen.class);
		// Each case fills the second field of each row: a short number, an address with no dot
		// after the @, and the saved number again, which duplicates field 0.
		String[][] cases = { { "201555", "", "Number entered is not valid." },
				{ "", "a.b@c", "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you." },
				{ "2015550177", "", "Please remove duplicate number. Thank you." } };
		for (String[] c : cases) {
			alertField(alert, 0, 1).setText(c[0]);
			alertField(alert, 1, 1).setText(c[1]);
			press(alert, R.id.usagedataalertnotify_savebtn);
			assertEquals(c[2], message());
		}

		// clearing the saved number and address is a change to save
		alertField(alert, 0, 0).setText("");
		alertField(alert, 0, 1).setText("");
		alertField(alert, 1, 0).setText("");
		alertField(alert, 1, 1).setText("");
		press(alert, R.id.usagedataalertnotify_savebtn);
		allowance = AppDriver.next(alert, DataUsageAllowanceScreen.class);
		// With every contact cleared, only the line's own number remains, and this still counts as
		// a change.
		assertEquals("201-555-0101", text(allowance, R.id.datausageallowance_whotoalert));
		assertTrue(allowance.findViewById(R.id.datausageallowance_savebtn).isEnabled());
	}

	@Test
	public void reviewsAndSubmitsTheControls() {
		DataUsageAllowanceScreen allowance = setAllowance(open("2015550101", "Passw0rd1"), "1500");
		// Save on the allowance screen opens the review screen rather than storing anything.
		press(allowance, R.id.datausageallowance_savebtn);

		UsageControlReviewandSubmitScreen review = AppDriver.next(allowance, UsageControlReviewandSubmitScreen.class);
		assertEquals("201-555-0101", text(review, R.id.data_allowance_mdn_txt));
		assertEquals("1500MB (of 2048MB)", text(review, R.id.data_allowance_amt));
		// Stop data is Yes because its box was left checked.
		assertEquals("Yes", text(review, R.id.stop_data_option_selected));
		press(review, R.id.review_submit_btn_data_allowance);

		assertEquals("Usage Controls Saved\n\nThe usage controls of line 201-555-0101 have been saved.",
				message());
		// OK on the saved dialog returns to the home screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton).performClick();
		AppDriver.next(review, HomeScreen.class);

		// reopened, the line shows the saved allowance
		allowance = open("2015550101", "Passw0rd1");
		// The used figure is now shown against the 1500MB limit.
		assertEquals("120MB/1500MB LIMIT", text(allowance, R.id.datausageallowance_used));
		assertEquals("1500MB (2048MB)", text(allowance, R.id.datausageallowance_dataallowance));
	}

	@Test
	public void removingTheAllowanceDeletesTheControls() {
		DataUsageAllowanceScreen allowance = open("2015550101", "Passw0rd1");
		UsageControlSetorStopDataUsageScreen set = edit(allowance, allowance.findViewById(R.id.set_data_allowance_list));
		((CheckBox) set.findViewById(R.id.check_box_data_allowance_setup)).setChecked(false);
		press(set, R.id.usagecontrols_okbtn);
		allowance = AppDriver.next(set, DataUsageAllowanceScreen.class);
		// Unchecking the allowance box removes the allowance and hides the who-to-alert row again.
		assertEquals("No Data Allowance Set", text(allowance, R.id.datausageallowance_dataallowance));
		assertEquals(View.GONE, allowance.findViewById(R.id.who_to_alert_list).getVisibility());

		press(allowance, R.id.datausageallowance_savebtn);
		// Save with no allowance removes the controls and reports it directly, with no review
		// screen awaited.
		assertEquals("Usage Controls Removed\n\nThe usage controls of line 201-555-0101 have been removed.",
				message());
	}
}
