/*
 * Tests the My Bill screens for gateway accounts. The summary helper caches the pound value #225
 * in ApplicationController before launch, which makes home open the last bill summary at once; the
 * other tests reach screens by tapping labels. The checks cover which summary rows appear for the
 * fields of each bill. They also check that a charge's tip icon sends that tip type in the balance
 * request and that Make a Payment sends PaymentAuth. Last, a bill copy request needs the right SSN
 * digits, sets billCopyRequested on the account and, when repeated, is answered with the earlier
 * request.
 */
package com.cybemex.hss.myverizonged.mybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.SSNScreen;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillLastBillSummaryScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopySuccessScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillToolTipScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

/** My Bill: bill options, last bill summary, charge tips and the bill copy request, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyBillTest {

	/**
	 * The account with a full bill; summaryRowsFollowTheFieldsOfTheBill uses 2015550102 for a bill
	 * with missing fields.
	 */
	private static final String MDN = "2015550101";

	/** The last bill summary, reached with pound code #225 from the home screen. */
	private static MyBillLastBillSummaryScreen summary(String mdn) {
		// Cached before launchHome, because home acts on the pound value as it starts.
		ApplicationController.getInstance().cacheData("poundValue", "#225");
		HomeScreen home = AppDriver.launchHome(mdn);
		return AppDriver.next(home, MyBillLastBillSummaryScreen.class);
	}

	private static String text(Activity a) {
		// All text in the window, one line per view, so assertions can match several rows in
		// order.
		return AppDriver.text(a.getWindow().getDecorView());
	}


	/** Taps the list row (or button) that shows this text. */
	private static void tap(Activity a, String text) {
		AppDriver.click(a.getWindow().getDecorView(), text);
	}

	/** Waits for a message dialog (not the progress dialog) and returns its text. */
	private static String messageDialog() {
		String message = AppDriver.dialogMessage();
		// Dismissed after reading so the next tap reaches the screen and not the dialog.
		ShadowDialog.getLatestDialog().dismiss();
		return message;
	}

	@Test
	public void billPillarListsTheAccountsOptionsThatLeadOn() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome(MDN);
		tap(home, "Bill");

		MyBillOptionsScreen options = AppDriver.next(home, MyBillOptionsScreen.class);
		String shown = text(options);
		// The options in the order the list shows them.
		assertTrue(shown, shown.contains("My Bill\nSelect an option to view or manage your bill.\nView My Last Bill\n"
				+ "Make a Payment\nCheck My Usage\nAuto Pay\nRequest a Copy of My Last Bill\nPaperless Billing\n"));

		tap(options, "View My Last Bill");
		AppDriver.next(options, MyBillLastBillSummaryScreen.class);
	}

	@Test
	public void poundCodeOpensTheLastBillSummaryAndMakePaymentLeadsToPayments() {
		Gateway g = AppDriver.gateway();
		MyBillLastBillSummaryScreen summary = summary(MDN);
		String shown = text(summary);
		assertTrue(shown, shown.contains("Current Balance:\n$141.00\nPayment Due:\n8/1/25\nLast Payment:\n$95.00 on 7/3/25\n"
				+ "Charges\n$141.00\nBill Period: 6/7/25 - 7/6/25\n"));
		assertTrue(shown, shown.contains("Monthly Access Charges\n$99.98\n"));
		assertTrue(shown, shown.contains("Data Charges\n$15.00\nVoice Charges\n$12.00\nRoaming Charges\n$0.00\n"));
		// This bill has none of these fields, so none of their rows appear.
		assertFalse(shown, shown.contains("Past Due") || shown.contains("Usage Charges") || shown.contains("Balance Forward"));

		summary.findViewById(R.id.mybilllastbillsummary_makepaymentbtn).performClick();
		AppDriver.next(summary, com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen.class);
		// The payment request carries PaymentAuth as its draction.
		assertEquals("PaymentAuth", g.lastParams("payment").get("draction"));
	}

	@Test
	public void summaryRowsFollowTheFieldsOfTheBill() {
		Gateway g = AppDriver.gateway();
		// This account's bill has usgChrg "null", a past due balance and a last payment of "null".
		g.account("2015550102").rows("lastBill").get(0).remove("billingPeriod");
		String shown = text(summary("2015550102"));

		assertTrue(shown, shown.contains("Past Due Balance:\n$12.50\n"));
		// A last payment of "null" shows as NA.
		assertTrue(shown, shown.contains("Last Payment:\nNA\n"));
		// A past due balance adds Previous Balance and Balance Forward rows under Charges: 75.90 +
		// 12.50 from earlier, within the 88.40 shown.
		assertTrue(shown, shown.contains("Charges\n$88.40\nPrevious Balance \n$75.90\nBalance Forward \n$12.50\n"));
		assertFalse("no period, no Bill Period row", shown.contains("Bill Period"));
		assertTrue(shown, shown.contains("Data Charges\n$10.00\nVoice Charges\n$5.00\nRoaming Charges\n$0.00\n"));
		assertFalse(shown, shown.contains("Usage Charges"));
	}

	@Test
	public void tipIconOpensTheTipOfThatCharge() {
		Gateway g = AppDriver.gateway();
		MyBillLastBillSummaryScreen summary = summary(MDN);
		// The tip icon is the last child of the row that holds the charge label.
		ViewGroup row = (ViewGroup) AppDriver.find(summary.getWindow().getDecorView(), "Taxes, Govt surcharges and fees").getParent();
		row.getChildAt(row.getChildCount() - 1).performClick();

		MyBillToolTipScreen tip = AppDriver.next(summary, MyBillToolTipScreen.class);
		// govTax is the tip type sent for the taxes row.
		assertEquals("govTax", g.lastParams("balance").get("tipType"));
		String shown = text(tip);
		assertTrue(shown, shown.startsWith("Tips\nTaxes, Governmental Surcharges and Fees\nThe $10.75 in taxes"));
		tip.findViewById(R.id.mybilltooltip_okbtn).performClick();
		// OK only closes the tip screen.
		assertTrue(tip.isFinishing());
	}

	@Test
	public void billCopyIsRequestedAfterTheSsnAndOnlyOnce() {
		Gateway g = AppDriver.gateway();
		MyBillLastBillSummaryScreen summary = summary(MDN);
		// menulayout_btn3 opens the dialog of more actions.
		summary.findViewById(R.id.menulayout_btn3).performClick();
		Dialog moreActions = ShadowDialog.getLatestDialog();
		AppDriver.find(moreActions.getWindow().getDecorView(), "Request Copy of Last Bill").performClick();

		SSNScreen ssn = AppDriver.next(summary, SSNScreen.class);
		((TextView) ssn.findViewById(R.id.ssndata)).setText("9999");
		ssn.findViewById(R.id.ssn_continuebtn).performClick();
		assertTrue(messageDialog().contains("does not match"));
		// Wrong SSN digits leave billCopyRequested empty on the account.
		assertEquals("", g.account(MDN).get("billCopyRequested"));

		((TextView) ssn.findViewById(R.id.ssndata)).setText("1234");
		ssn.findViewById(R.id.ssn_continuebtn).performClick();
		MyBillRequestCopyofLastBillScreen request = AppDriver.next(ssn, MyBillRequestCopyofLastBillScreen.class);
		String shown = text(request);
		assertTrue(shown, shown.contains("Bill Date: 7/7/25\n\nYour bill copy will be sent to this address:\n"
				+ "120 Peachtree St NE\nApt 4B\nAtlanta,GA 30301\n201-555-0101\n"));

		request.findViewById(R.id.mybillrequestcopyoflastbill_requestbtn).performClick();
		MyBillRequestCopySuccessScreen success = AppDriver.next(request, MyBillRequestCopySuccessScreen.class);
		assertTrue(text(success).startsWith("Request Copy of Last Bill\nCONFIRMATION\nYour request has been received."));
		// A successful request sets billCopyRequested, and the repeat below relies on it.
		assertFalse(g.account(MDN).get("billCopyRequested").isEmpty());

		// OK returns home; a second request from home is answered with the earlier one.
		success.findViewById(R.id.mybillrequestcopysuccess_okbtn).performClick();
		HomeScreen home = AppDriver.next(success, HomeScreen.class);
		((HomeMediator) ApplicationController.getInstance().getMediator(HomeMediator.class))
				.executeBillReprintLaunchAction(MDN);
		// Started through HomeMediator directly, the repeat goes straight to the success screen,
		// now titled Copy Already Requested.
		MyBillRequestCopySuccessScreen again = AppDriver.next(home, MyBillRequestCopySuccessScreen.class);
		assertTrue(text(again), text(again).startsWith("Request Copy of Last Bill\nCopy Already Requested\n"));
	}
}
