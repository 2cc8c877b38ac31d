/*
 * Robolectric tests that drive the app against the in-process Gateway for one account enrolled in
 * AutoPay. Each flow starts from the bill options' Auto Pay row, or from an offer, and the tests
 * check both the text each screen shows and the request parameters and account rows the gateway
 * records. Each test gets the gateway it inspects from AppDriver.gateway(), and screen changes are
 * followed with PaymentScreens.next. The modify test also checks that a letter in the SSN field
 * raises a dialog before the corrected submit succeeds.
 */
package com.cybemex.hss.myverizonged.autopay;

import static com.cybemex.hss.myverizonged.payment.PaymentScreens.back;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.dialog;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.next;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tap;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tapRow;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.text;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.type;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateMainScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayDeactivateScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayManageScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyCardScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayModifyTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPaySuspendConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPaySuspendScreen;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen;
import com.cybemex.hss.myverizonged.rm.activity.RMActivity;
import com.cybemex.hss.myverizonged.rm.service.RMService;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.Gateway;

/** The current AutoPay of an enrolled account (2015550102, paying from its MasterCard): view, modify, suspend, deactivate. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayManageTest {

	/**
	 * Every test uses this account, and the assertions expect its AutoPay to pay from a MasterCard
	 * ending 4444.
	 */
	private static final String MDN = "2015550102";

	/** The current AutoPay, from the bill options' Auto Pay row. */
	private static AutoPayManageScreen manage() {
		// Shared with AutoPayTest, so every test here starts from the same bill options screen for
		// this account.
		MyBillOptionsScreen options = AutoPayTest.billOptions(MDN);
		tapRow(options, "Auto Pay");
		return next(options, AutoPayManageScreen.class);
	}

	@Test
	public void theOffersBannerAndListOpenTheCurrentAutoPay() {
		Gateway g = AppDriver.gateway();
		// Enables offers for the account and adds one with pageType APO_01. The test expects
		// tapping that offer, from the banner or the offers list, to open AutoPayManageScreen.
		g.account(MDN).set("rmEnabled", "Y");
		Map<String, String> offer = new LinkedHashMap<>();
		offer.put("campaignID", "CMP2001");
		offer.put("campaignTxt", "Never miss a due date: AutoPay.");
		offer.put("pageType", "APO_01");
		offer.put("campaignRefID", "REF2001");
		g.account(MDN).rows("offers").add(offer);
		HomeScreen home = AppDriver.launchHome(MDN);
		// Robolectric records started services without running them. The test waits until the home
		// screen has started RMService, then runs that intent by hand through the service builder.
		AppDriver.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// startCommand with no flags and start id 1.
		Robolectric.buildService(RMService.class, service).create().startCommand(0, 1);
		// Waits until the service's result makes the banner visible before clicking it.
		AppDriver.waitUntil(() -> home.findViewById(R.id.RMDisplay).getVisibility() == View.VISIBLE);
		home.findViewById(R.id.RMDisplay).performClick();
		AutoPayManageScreen manage = next(home, AutoPayManageScreen.class);
		// The gateway's last payment request must carry subFunction autoPay, which shows that the
		// banner led through the AutoPay fetch.
		assertEquals("autoPay", g.lastParams("payment").get("subFunction"));
		assertThat(text(manage), containsString("Auto Pay\nAutoPay is on\nNickname: MasterCard\nPayment Type: Credit or Debit Card\n"
				+ "Payment Account: ****4444\nNext Payment Date: "));
		assertThat(text(manage), containsString("What would you like to do?\nModify Auto Pay Account\nPaperless Billing\n"
				+ "Suspend Auto Pay Temporarily\nDeactivate Auto Pay\n"));

		// the offers fetched, the list of the next app start leads there too
		HomeScreen again = AppDriver.launchHome(MDN);
		again.findViewById(R.id.homescreen_myoffersbtn).performClick();
		RMActivity offers = next(again, RMActivity.class);
		((ViewGroup) offers.findViewById(R.id.rmofferdetails_list)).getChildAt(0).performClick();
		// The first list row is the single offer added above. Opening it must fetch AutoPay again,
		// which the repeated subFunction assertion checks.
		next(offers, AutoPayManageScreen.class);
		assertEquals("autoPay", g.lastParams("payment").get("subFunction"));
	}

	@Test
	public void modifyToANewCard() {
		Gateway g = AppDriver.gateway();
		AutoPayManageScreen manage = manage();
		tapRow(manage, "Modify Auto Pay Account");
		AutoPayModifyScreen modify = next(manage, AutoPayModifyScreen.class);
		// The current card comes first under "Pay with", followed by the account's other stored
		// accounts in the gateway's order.
		assertThat(text(modify), containsString("Pay with MasterCard\n4444\nOr pay from another account:\nVisa\n1881\nStore Card\n0004\n"));
		tapRow(modify, "New Credit or Debit Card");
		AutoPayModifyCardScreen card = next(modify, AutoPayModifyCardScreen.class);
		Spinner month = card.findViewById(R.id.autopaymodifycard_monthspinner);
		// The assertion below expects position 5 to be sent as cardExpMonth "06", which is the
		// position plus one, padded to two digits.
		month.setSelection(5);
		((Spinner) card.findViewById(R.id.autopaymodifycard_yearspinner)).setSelection(2);
		// Idling the main looper delivers the spinners' selection callbacks before the views are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		// the month list marks the month selected (a check mark before it)
		View row = ((CustomSpinnerAdapter) month.getAdapter()).getDropDownView(5, null, month);
		// The test reads a child count of 2 inside the row's first child as the check mark being
		// present for the selected month.
		assertEquals(2, ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildCount());
		type(card, R.id.autopaymodifycard_cardnumberfield, "5105105105105100");
		type(card, R.id.autopaymodifycard_nicknamefield, "Work Card");
		type(card, R.id.autopaymodifycard_zipfield, "94105");
		tap(card, R.id.autopaymodifycard_continuebtn);
		AutoPayModifyConfirmationScreen review = next(card, AutoPayModifyConfirmationScreen.class);
		// cardExpMonth is recorded when the card screen continues, before any terms are accepted.
		assertEquals("06", g.lastParams("payment").get("cardExpMonth"));
		assertThat(text(review), containsString("Nickname: Work Card\n\nPayment Account: ****5100"));

		tap(review, R.id.autopaymodifyconfirmation_continuebtn);
		AutoPayModifyTermsAndConditionsScreen terms = next(review, AutoPayModifyTermsAndConditionsScreen.class);
		// The SSN entry contains a letter and must be rejected with an Invalid Character dialog.
		// The checkbox is not tapped again later, since a second click on a CheckBox would clear
		// it.
		type(terms, R.id.autopaymodifytermsandconditions_ssnfield, "56a8");
		type(terms, R.id.autopaymodifytermsandconditions_zipfield, "94105");
		tap(terms, R.id.autopaymodifytermsandconditions_checkbox);
		tap(terms, R.id.autopaymodifytermsandconditions_submitbtn);
		assertThat(dialog(), containsString("Invalid Character"));
		// Both fields are retyped before the second submit. Only the corrected SSN differs.
		type(terms, R.id.autopaymodifytermsandconditions_ssnfield, "5678");
		type(terms, R.id.autopaymodifytermsandconditions_zipfield, "94105");
		tap(terms, R.id.autopaymodifytermsandconditions_submitbtn);
		AutoPayModifyConfirmationScreen done = next(terms, AutoPayModifyConfirmationScreen.class);
		assertThat(text(done), containsString("Your AutoPay account has been changed.\nNickname: Work Card"));
		// The stored AutoPay account row now holds the new card: type CC, the nickname, last four
		// 5100 taken from 5105105105105100, and day 1.
		assertEquals("{type=CC, nm=Work Card, last4=5100, day=1}", g.account(MDN).rows("autoPayAccount").get(0).toString());
		tap(done, R.id.autopaymodifyconfirmation_closebtn);
		// Closing the confirmation returns to the home screen.
		next(done, HomeScreen.class);
	}

	@Test
	public void suspendForTheNextBill() {
		Gateway g = AppDriver.gateway();
		AutoPayManageScreen manage = manage();
		tapRow(manage, "Suspend Auto Pay Temporarily");
		AutoPaySuspendScreen suspend = next(manage, AutoPaySuspendScreen.class);
		// Both the suspend screen and its confirmation must show the same next-bill due date.
		assertThat(text(suspend), containsString("Suspend AutoPay for your next bill\nAutoPay will not pay your next bill, due 8/20/25."));
		tap(suspend, R.id.autopaysuspend_suspendbtn);
		AutoPaySuspendConfirmationScreen done = next(suspend, AutoPaySuspendConfirmationScreen.class);
		assertThat(text(done), containsString("AutoPay is suspended for your bill due 8/20/25."));
		// S is the stored status after suspending. The deactivate test shows Y while AutoPay is
		// active.
		assertEquals("S", g.account(MDN).get("autoPayStatus"));
		tap(done, R.id.autopaysuspendconfirmation_okbtn);
		next(done, HomeScreen.class);
	}

	@Test
	public void deactivateDeletingTheAutoPayAccount() {
		Gateway g = AppDriver.gateway();
		AutoPayManageScreen manage = manage();
		tapRow(manage, "Deactivate Auto Pay");
		AutoPayDeactivateMainScreen options = next(manage, AutoPayDeactivateMainScreen.class);
		tapRow(options, "Deactivate and delete MasterCard 4444");
		AutoPayDeactivateScreen summary = next(options, AutoPayDeactivateScreen.class);
		assertThat(text(summary), containsString("AutoPay stops and MasterCard 4444 is deleted"));
		// Cancel must change nothing: after returning to the manage screen, autoPayStatus is
		// checked to still be Y.
		tap(summary, R.id.autopaydeactivate_cancelbtn);
		next(summary, AutoPayManageScreen.class);
		assertEquals("Y", g.account(MDN).get("autoPayStatus"));
		// Goes back so that submit is tapped on the same summary activity used before the cancel.
		back(summary);
		tap(summary, R.id.autopaydeactivate_submitbtn);
		AutoPayDeactivateConfirmationScreen done = next(summary, AutoPayDeactivateConfirmationScreen.class);
		assertThat(text(done), containsString("AutoPay has been deactivated.\n\nMasterCard 4444 has been deleted"));
		// Deactivation sets status N, removes card 4444 from paymentAccounts and leaves
		// autoPayAccount empty.
		assertEquals("N", g.account(MDN).get("autoPayStatus"));
		assertThat(g.account(MDN).rows("paymentAccounts").toString(), not(containsString("4444")));
		assertTrue(g.account(MDN).rows("autoPayAccount").isEmpty());
	}
}
