/*
 * Checks the Friends & Family screens: reaching the list through an SSN challenge, eligible lines
 * and history, adding, changing and deleting numbers, and the checks the app makes on an entry
 * before sending it. Each test first takes a gateway and then reads its latest fandf request. The
 * private helpers move through the screens the way a user does. message() waits out any progress
 * dialog and closes the message dialog, so the next step starts with no dialog open.
 */
package com.cybemex.hss.myverizonged.fnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.SSNScreen;
import com.cybemex.hss.myverizonged.common.custom.CustomProgressDialog;
import com.cybemex.hss.myverizonged.fnf.activity.FNFAddOrEditNumberScreen;
import com.cybemex.hss.myverizonged.fnf.activity.FNFEligibleLinesScreen;
import com.cybemex.hss.myverizonged.fnf.activity.FNFHistoryScreen;
import com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen;
import com.cybemex.hss.myverizonged.myplan.Taps;
import com.cybemex.hss.myverizonged.myplan.activity.MyPlanOptionsScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class FriendsAndFamilyTest {

	/**
	 * From the home screen's plan options, Friends & Family (FNFLaunchTask, fandf/ssnAuth) through the stand-in's
	 * SSN page.
	 */
	private static FNFManageListScreen openList() {
		// The Plan and Friends & Family entries are found by their shown text.
		HomeScreen home = AppDriver.launchHome("2015550101");
		AppDriver.click(home.getWindow().getDecorView(), "Plan");
		MyPlanOptionsScreen options = AppDriver.next(home, MyPlanOptionsScreen.class);
		AppDriver.click(options.getWindow().getDecorView(), "Friends & Family");
		SSNScreen ssn = AppDriver.next(options, SSNScreen.class);
		((EditText) ssn.findViewById(R.id.ssndata)).setText("1234");
		ssn.findViewById(R.id.ssn_continuebtn).performClick();
		return AppDriver.next(ssn, FNFManageListScreen.class);
	}

	/** Taps a row of the list (existing numbers first, then the "Available" slots). */
	private static FNFAddOrEditNumberScreen tapRow(FNFManageListScreen list, int row) {
		((LinearLayout) list.findViewById(R.id.fnfmanagelistscreen_list)).getChildAt(row).performClick();
		// With two numbers on the list, rows 0 and 1 edit the existing entries and row 2 is the
		// first free slot.
		return AppDriver.next(list, FNFAddOrEditNumberScreen.class);
	}

	private static void enter(Activity screen, String desc, String number) {
		((EditText) screen.findViewById(R.id.fnfaddoreditnumber_descriptionfield)).setText(desc);
		((EditText) screen.findViewById(R.id.fnfaddoreditnumber_numberfield)).setText(number);
	}

	/** Save: the list opens over the edit screen, which Android pauses. */
	private static FNFManageListScreen save(FNFAddOrEditNumberScreen edit) {
		edit.findViewById(R.id.fnfaddoreditnumber_savebtn).performClick();
		FNFManageListScreen list = AppDriver.next(edit, FNFManageListScreen.class);
		// Pausing by hand gives the covered edit screen the lifecycle it would have on a device;
		// the screen stays alive so a test can return to it.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(edit);
		return list;
	}

	private static void moreActions(Activity screen, String item) {
		screen.findViewById(R.id.menulayout_btn3).performClick();
		// Items in the More Actions dialog are looked up by tag, using the item's label string.
		ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(item).performClick();
	}

	/** The message of the dialog on show (once no request is running), which is then closed. */
	private static String message() {
		// A progress dialog is shown while a request runs and the message dialog follows it, so
		// reading any earlier would catch the progress dialog.
		AppDriver.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
		String message = AppDriver.dialogMessage();
		ShadowDialog.getLatestDialog().dismiss();
		return message;
	}

	private static String shown(Activity screen) {
		return AppDriver.text(screen.getWindow().getDecorView());
	}

	@Test
	public void listOpensThroughTheSsnChallenge() {
		Gateway g = AppDriver.gateway();
		String list = shown(openList());

		assertEquals("1234", g.lastParams("fandf").get("ssn"));
		// Each existing entry shows its name, its dashed number and its status; the expected text
		// keeps the spacing the rows are drawn with.
		assertTrue(list, list.contains("Mom\n212-555-0143\nActive \n   Office\n310-555-0188\nActive \n"));
		// Free slots show as Available with a dash; two used rows plus three free ones make five.
		assertTrue(list, list.endsWith("Available\n--\nAvailable\n--\nAvailable\n--\n"
				+ "Calls and messages to these numbers do not count against your plan allowance.\nBack\nMain Menu\nMore Actions\n"));
	}

	@Test
	public void eligibleLinesAndHistory() {
		AppDriver.gateway();
		FNFManageListScreen list = openList();

		moreActions(list, "View Eligible Lines");
		FNFEligibleLinesScreen lines = AppDriver.next(list, FNFEligibleLinesScreen.class);
		// Eligible lines are grouped under their plan name.
		assertTrue(shown(lines), shown(lines).contains("Eligible Lines\n2 lines on your account are eligible for Friends & Family.\n"
				+ "These lines on your account can have Friends & Family numbers:\n\nNATIONWIDE TALK FAMILY SHARE 700\n201-555-0101\n201-555-0111\n"));

		moreActions(lines, "View History");
		FNFHistoryScreen history = AppDriver.next(lines, FNFHistoryScreen.class);
		assertTrue(shown(history), shown(history).contains("Change History\n310-555-0188  Office\nAdded: 6/11/25\n"));
		assertTrue(shown(history), shown(history).contains("212-555-0143  Mom\nAdded: 5/2/25\n"));
	}

	@Test
	public void addEditAndDeleteNumbers() {
		Gateway g = AppDriver.gateway();
		// Two numbers are queued on one edit screen with Add Another, then saved together, and
		// both show as Pending.
		FNFAddOrEditNumberScreen edit = tapRow(openList(), 2);
		enter(edit, "Sis", "7185550123");
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		enter(edit, "Gym", "6465550177");
		FNFManageListScreen list = save(edit);
		assertTrue(AppDriver.dialogMessage().startsWith("Your Friends and Family list has been updated."));
		assertTrue(shown(list), shown(list).contains("Sis\n718-555-0123\nPending\n   Gym\n646-555-0177\nPending\n"));

		// Back on the edit screen under the list, one more number: only it is sent.
		list.findViewById(R.id.menulayout_btn1).performClick();
		// Back on the edit screen that is still open, the numbers already saved are not sent
		// again, so addedCnt is 1, for Work alone.
		Taps.backTo(edit);
		enter(edit, "Work", "9175550166");
		list = save(edit);
		assertEquals("1", g.lastParams("fandf").get("addedCnt"));
		assertTrue(shown(list), shown(list).contains("Mom\n212-555-0143\nActive \n   Office\n310-555-0188\nActive \n   Sis\n718-555-0123\n"
				+ "Pending\n   Gym\n646-555-0177\nPending\n   Work\n917-555-0166\nPending\n"));

		// Changing only the name of an existing number keeps its Active status.
		edit = tapRow(list, 0);
		enter(edit, "Mother", "2125550143");
		list = save(edit);
		edit = tapRow(list, 1);
		assertEquals("3105550188", ((EditText) edit.findViewById(R.id.fnfaddoreditnumber_numberfield)).getText().toString());
		// Emptying both fields of an existing entry and saving deletes it; the request names the
		// number in actDelete0.
		enter(edit, "", "");
		list = save(edit);
		assertEquals("3105550188", g.lastParams("fandf").get("actDelete0"));
		assertTrue(shown(list), shown(list).contains("   Mother\n212-555-0143\nActive \n   Sis\n718-555-0123\nPending\n   Gym\n"));
		assertFalse(shown(list), shown(list).contains("Office"));

		moreActions(list, "View History");
		String history = shown(AppDriver.next(list, FNFHistoryScreen.class));
		assertTrue(history, history.contains("310-555-0188  Office\nAdded: 6/11/25\n"));
		// History keeps the deleted Office entry's added line, lists the deletion before the
		// Mother change, and marks Work as changed.
		assertTrue(history, history.indexOf("Reason: Deleted") < history.indexOf("212-555-0143  Mother"));
		assertTrue(history, history.contains("Reason: Changed\n917-555-0166  Work\n"));
	}

	@Test
	public void entriesAreCheckedBeforeSending() {
		Gateway g = AppDriver.gateway();
		FNFAddOrEditNumberScreen edit = tapRow(openList(), 0);
		// Each case is entered on row 0's edit screen and saved, and the dialog text must match.
		// The first case leaves the row unchanged and counts as no entry. The last case reuses the
		// Office number already on the list.
		String[][] cases = {
				{ "Mom", "2125550143", "Please make an entry. Thank you." },
				{ "Ann", "", "You have not entered a phone number." },
				{ "Ann", "212555", "Invalid Phone Number length." },
				{ "Ann", "9005550100", "You cannot enter a 900 area code." },
				{ "Ann", "2121550100", "Please enter a different number. Thank you." },
				{ "Ann", "21255501a3", "Number entered is not valid." },
				{ "Ann", "2015550101", "You have entered your mobile number. Please enter a new number. Thank you." },
				{ "Ann", "2125551212", "You cannot enter a directory assistance number." },
				{ "Ann!", "2125550199", "Special characters are not allowed." },
				{ "Ann", "3105550188", "Please remove duplicate number. Thank you." } };
		for (String[] c : cases) {
			enter(edit, c[0], c[1]);
			edit.findViewById(R.id.fnfaddoreditnumber_savebtn).performClick();
			// c[1] is the assertion message, so a failure names the number that produced the wrong
			// text.
			assertEquals(c[1], c[2], message());
		}
		// The edit keeps its number: a new entry with that number is a duplicate.
		enter(edit, "Mother", "2125550143");
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		enter(edit, "Sis", "2125550143");
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		assertEquals("Please remove duplicate number. Thank you.", message());
		// An empty entry takes no slot.
		enter(edit, "Sis", "7185550123");
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		assertEquals("Please make an entry. Thank you.", message());
		// None of these saves reached the server: the latest fandf request is still the SSN check.
		assertEquals("validateSSN", g.lastParams("fandf").get("draction"));
	}

	@Test
	public void aNumberTheServerRefusesDropsTheQueuedEntriesOnce() {
		Gateway g = AppDriver.gateway();
		FNFAddOrEditNumberScreen edit = tapRow(openList(), 2);
		// This 11-digit number gets past the app's checks, and the server refuses it by listing it
		// in the message.
		enter(edit, "Intl", "21255501990");
		edit.findViewById(R.id.fnfaddoreditnumber_savebtn).performClick();
		assertEquals("The following numbers cannot be added to your Friends & Family list: 21255501990.", message().trim());

		enter(edit, "Sis", "7185550123");
		edit.findViewById(R.id.fnfaddoreditnumber_addanotherbtn).performClick();
		enter(edit, "Gym", "6465550177");
		FNFManageListScreen list = save(edit);
		// The next save sends only the two new entries, so the refused number was dropped from the
		// queue.
		assertEquals("2", g.lastParams("fandf").get("addedCnt"));
		assertTrue(shown(list), shown(list).contains("Sis\n718-555-0123\nPending\n   Gym\n646-555-0177\nPending\n"));
	}
}
