/*
 * Robolectric tests that walk the app's bill payment screens, asserting on the text each screen
 * shows. Each test first calls AppDriver.gateway() and keeps the Gateway when it must set an
 * account up before launch or read what a payment sent. The flow goes from the home screen's Pay
 * Bill or openOverview, through the terms, the amount choice and the agreement, to a success,
 * error or re-entry screen. selectAmount and differentAmount chain the steps most tests share and
 * return the screen reached, so a test can go on from there. After back, a test hands the same
 * earlier screen object to tap and next again.
 */
package com.cybemex.hss.myverizonged.payment;

import static com.cybemex.hss.myverizonged.payment.PaymentScreens.answerZip;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.back;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.dialog;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.next;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.openOverview;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tap;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tapRow;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.text;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.type;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.ZIPScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillLastBillSummaryScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen;
import com.cybemex.hss.myverizonged.payment.activity.AboutPaymentsAndCreditsScreen;
import com.cybemex.hss.myverizonged.payment.activity.OneBillBtnValidateScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAgreementScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentCobrandedCardConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentCobrandedCardScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentDifferentAmountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentErrorScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidCcidScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentInvalidZipScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsDetailsScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsRejectScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

/** Payments: open payments, terms, pay the bill from a stored account, about, tool tips, notice. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

	/** From the overview: the account's row, the terms accepted, the select amount screen. */
	private static PaymentSelectAmountScreen selectAmount(PaymentAccountOverviewScreen overview, String account) {
		// The row is found by its shown text, such as "Visa" or "Store Card". The terms must be
		// accepted before the amount screen opens, so every caller of this helper starts past the
		// terms.
		tapRow(overview, account);
		PaymentTermsAndConditionsScreen terms = next(overview, PaymentTermsAndConditionsScreen.class);
		tap(terms, R.id.paymenttermsandconditions_acceptbtn);
		return next(terms, PaymentSelectAmountScreen.class);
	}

	/**
	 * Chooses "Different Amount", types whole dollars and confirms with OK, then returns the
	 * agreement screen. The amount is passed as digits only: "50" shows on the agreement as
	 * $50.00.
	 */
	private static PaymentAgreementScreen differentAmount(PaymentSelectAmountScreen select, String dollars) {
		tapRow(select, "Different Amount");
		PaymentDifferentAmountScreen diff = next(select, PaymentDifferentAmountScreen.class);
		type(diff, R.id.paymentdifferentamount_amt_dollar_field, dollars);
		tap(diff, R.id.paymentdifferentamount_okbtn);
		return next(diff, PaymentAgreementScreen.class);
	}

	@Test
	public void openPaymentsAsksTheZipThenShowsTheNoticeAndTheOverview() {
		Gateway g = AppDriver.gateway();
		// The challenge is set on the account before launchHome. In this test it is what puts the
		// ZIP screen between Pay Bill and the security notice.
		g.account("2015550101").setChallenge("payment", "auth");
		HomeScreen home = AppDriver.launchHome("2015550101");
		PaymentScreens.pressPayBill(home);
		ZIPScreen zip = AppDriver.next(home, ZIPScreen.class);
		// The first ZIP is expected to be refused with a dialog. The same ZIP screen object then
		// takes the second answer, which leads on to the notice.
		answerZip(zip, "11111");
		assertThat(dialog(), containsString("does not match our records"));
		answerZip(zip, "30301");
		PaymentSecurityInfoScreen notice = AppDriver.next(zip, PaymentSecurityInfoScreen.class);
		assertThat(text(notice), containsString("secure connection"));
		tap(notice, R.id.paymentsecurityinfo_btn);
		PaymentAccountOverviewScreen overview = AppDriver.next(notice, PaymentAccountOverviewScreen.class);
		// Screen text puts each label and its value on separate lines, so "Current
		// Balance\n$141.00" checks that the value sits right under its label.
		String shown = text(overview);
		assertThat(shown, containsString("Current Balance\n$141.00"));
		assertThat(shown, containsString("Visa\n1111"));
		assertThat(shown, containsString("Checking\n6789"));
	}

	@Test
	public void launchShowsTheOneBillMessageOrSkipsTheNoticeTheUserTurnedOff() {
		Gateway g = AppDriver.gateway();
		// No challenge is set here, so Pay Bill leads straight to the notice.
		PaymentSecurityInfoScreen notice = next(launch("2015550101"), PaymentSecurityInfoScreen.class);
		// The checkbox is ticked before the button. The second launch depends on that choice to
		// open the overview without the notice.
		tap(notice, R.id.paymentsecurityinfo_checkbox);
		tap(notice, R.id.paymentsecurityinfo_btn);
		next(notice, PaymentAccountOverviewScreen.class);
		// a new app session: the gateway shows the notice again, the app skips it
		next(launch("2015550101"), PaymentAccountOverviewScreen.class);

		// With oneBill set to "Y", the third launch opens the validate screen instead of the
		// notice or the overview.
		g.account("2015550101").set("oneBill", "Y");
		OneBillBtnValidateScreen oneBill = next(launch("2015550101"), OneBillBtnValidateScreen.class);
		assertThat(text(oneBill), containsString("One Bill"));
	}

	/**
	 * Returns the home screen rather than the next one, because the screen Pay Bill starts is read
	 * from the screen that started it.
	 */
	private static HomeScreen launch(String mdn) {
		HomeScreen home = AppDriver.launchHome(mdn);
		PaymentScreens.pressPayBill(home);
		return home;
	}

	@Test
	public void termsShowEachTermUpToTheLastThenRejectOrAccept() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		tapRow(overview, "Visa");
		PaymentTermsAndConditionsScreen terms = next(overview, PaymentTermsAndConditionsScreen.class);
		// Picking "Returned Payments" opens that term's details. Its next button then steps to the
		// following term, which is the last.
		tapRow(terms, "Returned Payments");
		PaymentTermsAndConditionsDetailsScreen third = next(terms, PaymentTermsAndConditionsDetailsScreen.class);
		assertThat(text(third), containsString("returned payment fee"));
		tap(third, R.id.paymenttermsandconditionsdetails_nextbtn);
		PaymentTermsAndConditionsDetailsScreen last = next(third, PaymentTermsAndConditionsDetailsScreen.class);
		assertThat(text(last), containsString("edit or delete them"));
		// The last term removes its next button with GONE, not INVISIBLE, and that is how the test
		// tells it is the end of the list.
		assertEquals(View.GONE, last.findViewById(R.id.paymenttermsandconditionsdetails_nextbtn).getVisibility());

		// back returns to the terms screen, so reject and then accept can both be tried on the
		// same object.
		back(terms);
		tap(terms, R.id.paymenttermsandconditions_rejectbtn);
		PaymentTermsAndConditionsRejectScreen reject = next(terms, PaymentTermsAndConditionsRejectScreen.class);
		assertThat(text(reject), containsString("You must accept the terms"));
		back(terms);
		tap(terms, R.id.paymenttermsandconditions_acceptbtn);
		PaymentSelectAmountScreen select = next(terms, PaymentSelectAmountScreen.class);
		// After acceptance the amount screen shows the same $141.00 that the overview showed as
		// Current Balance.
		assertThat(text(select), containsString("Total Balance\n$141.00"));
	}

	@Test
	public void payFromAStoredCardLowersTheBalanceShownInTheOverviewAndOnHome() {
		AppDriver.gateway();
		PaymentAgreementScreen agreement = differentAmount(selectAmount(openOverview("2015550101"), "Visa"), "50");
		assertThat(text(agreement), containsString("I authorize a payment from my Visa in the amount of $50.00"));
		tap(agreement, R.id.paymentagreement_iagreebtn);
		PaymentSuccessScreen success = next(agreement, PaymentSuccessScreen.class);
		// The confirmation number is the one the gateway hands out, and the test pins it exactly.
		assertThat(text(success), containsString("Your confirmation number is PMT100002"));

		tap(success, R.id.paymentsuccess_okbtn);
		HomeScreen home = next(success, HomeScreen.class);
		PaymentScreens.pressPayBill(home);
		PaymentAccountOverviewScreen overview = next(home, PaymentAccountOverviewScreen.class);
		// $141.00 less the $50.00 paid gives $91.00. In this run the overview opens straight from
		// home, with no notice in between.
		assertThat(text(overview), containsString("Current Balance\n$91.00"));
		back(home);
		// Back on home, the bill overview panel shows the same lowered balance without a relaunch.
		assertThat(AppDriver.text(home.findViewById(R.id.billoverviewpanel_infolayout)), containsString("$91.00"));

		// it is the last payment of the last bill summary and of the home panel of the next start
		AppDriver.click(home.getWindow().getDecorView(), "Bill");
		// The Bill screens report the payment as the last one, with today's date in the pattern
		// M/d/yy: no leading zeros and a two-digit year.
		MyBillOptionsScreen options = next(home, MyBillOptionsScreen.class);
		tapRow(options, "View My Last Bill");
		assertThat(text(next(options, MyBillLastBillSummaryScreen.class)),
				containsString("Last Payment:\n$50.00 on " + LocalDate.now().format(DateTimeFormatter.ofPattern("M/d/yy"))));
		// A new launch for the same number still shows the $50.00 as the last payment on the home
		// panel.
		HomeScreen again = AppDriver.launchHome("2015550101");
		assertThat(AppDriver.text(again.findViewById(R.id.billoverviewpanel_infolayout)), containsString("Last Payment\n$50.00"));
	}

	@Test
	public void aDifferentAmountMustBeDigitsAndMoreThanZero() {
		AppDriver.gateway();
		PaymentSelectAmountScreen select = selectAmount(openOverview("2015550101"), "Visa");
		tapRow(select, "Different Amount");
		PaymentDifferentAmountScreen diff = next(select, PaymentDifferentAmountScreen.class);
		tap(diff, R.id.paymentdifferentamount_okbtn);
		assertThat(dialog(), containsString("The amount you entered is invalid"));
		type(diff, R.id.paymentdifferentamount_amt_dollar_field, "1a");
		tap(diff, R.id.paymentdifferentamount_okbtn);
		assertThat(dialog(), containsString("Please enter digits only"));
		type(diff, R.id.paymentdifferentamount_amt_dollar_field, "0");
		tap(diff, R.id.paymentdifferentamount_okbtn);
		PaymentAgreementScreen agreement = next(diff, PaymentAgreementScreen.class);
		tap(agreement, R.id.paymentagreement_iagreebtn);
		assertThat(dialog(), containsString("must be greater than $0.00"));
	}

	@Test
	public void aPaymentMadeTwiceTheSameDayIsAPossibleDuplicate() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		PaymentAgreementScreen agreement = differentAmount(selectAmount(overview, "Visa"), "30");
		tap(agreement, R.id.paymentagreement_iagreebtn);
		next(agreement, PaymentSuccessScreen.class);

		// The second identical $30.00 from the same card, made the same day, should reach the
		// error screen instead of success.
		back(overview);
		tapRow(overview, "Visa");
		// On this second pass the Visa row leads straight to the amount screen, without the terms
		// shown again.
		agreement = differentAmount(next(overview, PaymentSelectAmountScreen.class), "30");
		tap(agreement, R.id.paymentagreement_iagreebtn);
		PaymentErrorScreen error = next(agreement, PaymentErrorScreen.class);
		assertThat(text(error), containsString("A payment of $30.00 from Visa 1111 was already made today"));
		// Pay on the duplicate error returns to the amount entry, not to the notice.
		tap(error, R.id.paymenterror_paybtn);
		next(error, PaymentDifferentAmountScreen.class);
	}

	@Test
	public void aDeclinedCardAsksToReenterItsZipOrCcid() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550102");
		PaymentSelectAmountScreen select = selectAmount(overview, "Visa");
		tapRow(select, "Past Due Balance");
		PaymentAgreementScreen agreement = next(select, PaymentAgreementScreen.class);
		tap(agreement, R.id.paymentagreement_iagreebtn);
		// On this account the first Visa payment is answered with a ZIP prompt, and the new ZIP
		// then goes through.
		PaymentInvalidZipScreen zip = next(agreement, PaymentInvalidZipScreen.class);
		assertThat(text(zip), containsString("enter the billing ZIP code of the card"));
		type(zip, R.id.paymentinvalidzip_zipfield, "94105");
		tap(zip, R.id.paymentinvalidzip_continuebtn);
		next(zip, PaymentSuccessScreen.class);

		back(overview);
		tapRow(overview, "MasterCard");
		select = next(overview, PaymentSelectAmountScreen.class);
		tapRow(select, "Total Balance");
		agreement = next(select, PaymentAgreementScreen.class);
		tap(agreement, R.id.paymentagreement_iagreebtn);
		PaymentInvalidCcidScreen ccid = next(agreement, PaymentInvalidCcidScreen.class);
		// The CCID "000" is expected to be refused with an error screen, in contrast to the ZIP
		// retry above, which succeeded.
		type(ccid, R.id.paymentinvalidccid_ccidfield, "000");
		tap(ccid, R.id.paymentinvalidccid_continuebtn);
		PaymentErrorScreen error = next(ccid, PaymentErrorScreen.class);
		assertThat(text(error), containsString("does not match the card"));
		// Pay starts over from the security notice
		tap(error, R.id.paymenterror_paybtn);
		PaymentSecurityInfoScreen notice = next(error, PaymentSecurityInfoScreen.class);
		tap(notice, R.id.paymentsecurityinfo_btn);
		// Once the Visa payment has gone through and the MasterCard one has failed, the overview
		// shows $75.90.
		assertThat(text(next(notice, PaymentAccountOverviewScreen.class)), containsString("Current Balance\n$75.90"));
	}

	@Test
	public void aCoBrandedCardTakesItsCcidBeforeTheAgreement() {
		Gateway g = AppDriver.gateway();
		PaymentSelectAmountScreen select = selectAmount(openOverview("2015550102"), "Store Card");
		tapRow(select, "Past Due Balance");
		PaymentAgreementScreen agreement = next(select, PaymentAgreementScreen.class);
		// Until its CCID is given, the co-branded card's agreement carries the "next business day"
		// wording.
		assertThat(text(agreement), containsString("next business day"));
		// Cancel on this agreement leads on to the co-branded CCID screen instead of back out of
		// the flow.
		tap(agreement, R.id.paymentagreement_cancelbtn);
		PaymentCobrandedCardScreen cobranded = next(agreement, PaymentCobrandedCardScreen.class);
		tap(cobranded, R.id.paymentcobrandedcard_ccidimg);
		PaymentToolTipScreen tip = next(cobranded, PaymentToolTipScreen.class);
		assertThat(text(tip), containsString("3-digit number printed on the back of your co-branded card"));

		back(cobranded);
		type(cobranded, R.id.paymentcobrandedcard_ccidedit, "321");
		tap(cobranded, R.id.paymentcobrandedcard_submitbtn);
		PaymentCobrandedCardConfirmScreen confirm = next(cobranded, PaymentCobrandedCardConfirmScreen.class);
		tap(confirm, R.id.paymentcobrandedcardconfirm_continuebtn);
		agreement = next(confirm, PaymentAgreementScreen.class);
		// Once the CCID is confirmed, the rebuilt agreement drops the "next business day" wording.
		assertThat(text(agreement), not(containsString("next business day")));
		tap(agreement, R.id.paymentagreement_iagreebtn);
		next(agreement, PaymentSuccessScreen.class);
		// lastParams("payment") holds what the app last sent for a payment, so the typed CCID is
		// checked where it was sent.
		assertEquals("321", g.lastParams("payment").get("CCID"));
	}

	@Test
	public void aboutPaymentsAndCreditsFromMoreActions() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		// Opens the overview's more actions menu with the button id and picks the item by its
		// text.
		PaymentScreens.moreActions(overview, R.id.paymentaccountoverview_moreactionsbtn, "About Payments & Credits");
		AboutPaymentsAndCreditsScreen about = next(overview, AboutPaymentsAndCreditsScreen.class);
		assertThat(text(about), containsString("applied to your past due balance first"));
	}
}
