/*
 * Drives the AutoPay enrolment screens under Robolectric against the Gateway that
 * AppDriver.gateway() returns, and asserts on screen text, error dialogs, recorded request
 * parameters and account records. billOptions and enrol walk from a launched home screen to the
 * enrolment list, and acceptTerms carries any review through the terms screen, so each test only
 * picks an account and its entries. Each test takes the gateway before it drives any screen, then
 * reads back what the app sent and stored. PaperlessBillingTest also uses billOptions.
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
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollCardScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollCheckingAccountScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayToolTipScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSecurityInfoScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

/** AutoPay enrolment from the bill options: a stored account, a new card or checking account, their checks and tips. */
@RunWith(RobolectricTestRunner.class)
public class AutoPayTest {

	/**
	 * The gateway account under this key accepts SSN entry 1234 and ZIP 30301, which acceptTerms
	 * relies on; termsAskForTheSsnZipAndAcceptance shows that 9999 is refused.
	 */
	private static final String MDN = "2015550101";

	/** The bill options' row (AutoPay or paperless billing) opened from the home screen's Bill button. */
	static MyBillOptionsScreen billOptions(String mdn) {
		// Launches the app for the given number; AppDriver.click gets the home screen's whole view
		// tree and the label Bill.
		HomeScreen home = AppDriver.launchHome(mdn);
		AppDriver.click(home.getWindow().getDecorView(), "Bill");
		// next takes the activity that home started next, as the given screen class.
		return next(home, MyBillOptionsScreen.class);
	}

	/** The accounts to enrol with, from the bill options' Auto Pay row. */
	private static AutoPayEnrollScreen enrol() {
		MyBillOptionsScreen options = billOptions(MDN);
		// The label must match the row the options list shows, and tapping it already sends a
		// payment request, which the first test checks through its subFunction.
		tapRow(options, "Auto Pay");
		return next(options, AutoPayEnrollScreen.class);
	}

	/** Accepts the terms of a review with the account holder's SSN and ZIP code; returns the confirmation. */
	private static AutoPayEnrollConfirmationScreen acceptTerms(AutoPayEnrollConfirmationScreen review) {
		// Continue on the review opens the terms screen, and the terms screen must be submitted
		// before enrolment is stored.
		tap(review, R.id.autopayenrollconfirmation_continuebtn);
		AutoPayEnrollTermsAndConditionsScreen terms = next(review, AutoPayEnrollTermsAndConditionsScreen.class);
		type(terms, R.id.autopayenrolltermsandconditions_ssnfield, "1234");
		type(terms, R.id.autopayenrolltermsandconditions_zipfield, "30301");
		// The box must be ticked before submit; otherwise the terms screen answers with a dialog
		// and does not move on, as the last test shows.
		tap(terms, R.id.autopayenrolltermsandconditions_checkbox);
		tap(terms, R.id.autopayenrolltermsandconditions_submitbtn);
		// A successful submit returns the confirmation screen class again, now showing the
		// enrolled message that callers check.
		return next(terms, AutoPayEnrollConfirmationScreen.class);
	}

	@Test
	public void enrolWithAStoredCheckingAccountOnTheDayChosen() {
		Gateway g = AppDriver.gateway();
		AutoPayEnrollScreen accounts = enrol();
		// Opening the enrolment list sends a payment request whose subFunction names the bill
		// option asked for; paperless billing sends paperless.
		assertEquals("autoPay", g.lastParams("payment").get("subFunction"));
		tapRow(accounts, "Checking");
		AutoPayEnrollConfirmationScreen review = next(accounts, AutoPayEnrollConfirmationScreen.class);
		// Before a day is chosen, the review shows the stored account's nickname and masked last
		// four digits and leaves Payment Day empty.
		assertThat(text(review), containsString("Nickname: Checking\n\nPayment Account: ****6789\nPayment Day:\n"));
		((Spinner) review.findViewById(R.id.autopayenrollconfirmation_spinner)).setSelection(9);

		AutoPayEnrollConfirmationScreen done = acceptTerms(review);
		assertThat(text(done), containsString("CONFIRMATION\nYou are enrolled in AutoPay.\nNickname: Checking"));
		// Spinner position 9, chosen before the terms, appears here as day 10 and is stored as
		// day=10, so the day list counts from 1.
		assertThat(text(done), containsString("Payment Day: 10"));
		// Enrolment is stored on the account in two places: the status flag and one autoPayAccount
		// row. Its type ACH marks a checking account, and a card is stored as CC in the next test.
		assertEquals("Y", g.account(MDN).get("autoPayStatus"));
		assertEquals("{type=ACH, nm=Checking, last4=6789, day=10}", g.account(MDN).rows("autoPayAccount").get(0).toString());
		tap(done, R.id.autopayenrollconfirmation_continuebtn);
		// Continue on the finished confirmation leads back to the home screen.
		next(done, HomeScreen.class);
	}

	@Test
	public void newCardFieldsAreCheckedBeforeTheReview() {
		Gateway g = AppDriver.gateway();
		AutoPayEnrollScreen accounts = enrol();
		tapRow(accounts, "New Credit or Debit Card");
		AutoPayEnrollCardScreen card = next(accounts, AutoPayEnrollCardScreen.class);
		// Each row holds card number, nickname, ZIP and a part of the dialog it must raise. An
		// empty or 12-digit number gives Invalid Entry, and an empty nickname or a 4-digit ZIP
		// gives its own message. The last number differs from the accepted one only in its final
		// digit, so it passes the length check and is refused by a further validity check.
		String[][] wrong = { { "", "Travel", "30301", "Invalid Entry" }, { "4242424242424242", "", "30301", "account nickname" },
				{ "4242424242424242", "Travel", "", "valid zip code" }, { "424242424242", "Travel", "30301", "Invalid Entry" },
				{ "4242424242424242", "Travel", "3030", "valid zip code" },
				{ "4242424242424241", "Travel", "30301", "card number you entered is not valid" } };
		// All three fields are retyped for each row, so the earlier row's entries never carry over
		// and each row's one fault is the only one present.
		for (String[] entry : wrong) {
			type(card, R.id.autopayenrollcard_cardnumberfield, entry[0]);
			type(card, R.id.autopayenrollcard_nicknamefield, entry[1]);
			type(card, R.id.autopayenrollcard_zipfield, entry[2]);
			tap(card, R.id.autopayenrollcard_continuebtn);
			assertThat(dialog(), containsString(entry[3]));
		}
		type(card, R.id.autopayenrollcard_cardnumberfield, "4242424242424242");
		type(card, R.id.autopayenrollcard_nicknamefield, "Travel");
		type(card, R.id.autopayenrollcard_zipfield, "30301");
		((Spinner) card.findViewById(R.id.autopayenrollcard_yearspinner)).setSelection(2);
		((Spinner) card.findViewById(R.id.autopayenrollcard_dayspinner)).setSelection(4);
		// Year position 2 and day position 4 are set before continuing; counting from 1 as in the
		// stored-account test, day position 4 becomes Payment Day 5 in the review and in the
		// record.
		tap(card, R.id.autopayenrollcard_continuebtn);
		AutoPayEnrollConfirmationScreen review = next(card, AutoPayEnrollConfirmationScreen.class);
		// The form has no card type field, yet the request carries a type matched to the typed
		// number.
		assertEquals("Visa", g.lastParams("payment").get("cardType"));
		assertThat(text(review), containsString("Nickname: Travel\n\nPayment Account: ****4242\n\nPayment Day: 5"));

		AutoPayEnrollConfirmationScreen done = acceptTerms(review);
		assertThat(text(done), containsString("You are enrolled in AutoPay."));
		// The card record has type CC, the last four digits of the typed number and the chosen day
		// 5.
		assertEquals("{type=CC, nm=Travel, last4=4242, day=5}", g.account(MDN).rows("autoPayAccount").get(0).toString());
		// the new card is kept with the stored payment accounts (the ones deactivation may delete)
		tap(done, R.id.autopayenrollconfirmation_continuebtn);
		HomeScreen home = next(done, HomeScreen.class);
		// The bill overview button leads through the security notice to the stored payment
		// accounts, where the new card shows as nickname and last four digits.
		tap(home, R.id.billoverviewpanel_button);
		PaymentSecurityInfoScreen notice = next(home, PaymentSecurityInfoScreen.class);
		tap(notice, R.id.paymentsecurityinfo_btn);
		assertThat(text(next(notice, PaymentAccountOverviewScreen.class)), containsString("Travel\n4242"));
	}

	@Test
	public void checkingAccountFieldsAreCheckedAndHaveTips() {
		AppDriver.gateway();
		AutoPayEnrollScreen accounts = enrol();
		tapRow(accounts, "New Checking Account");
		AutoPayEnrollCheckingAccountScreen check = next(accounts, AutoPayEnrollCheckingAccountScreen.class);
		// Tip icons and their expected text are paired by index. Each tip opens a tooltip screen,
		// and back returns to the same form before the next icon is tapped.
		int[] tips = { R.id.autopayenrollcheckingaccount_routingimg, R.id.autopayenrollcheckingaccount_accountimg,
				R.id.autopayenrollcheckingaccount_nicknameimg };
		String[] shown = { "Routing Number\nThe 9-digit number", "Account Number\nThe number after the routing number",
				"Nickname\nA name of your choice" };
		for (int i = 0; i < tips.length; i++) {
			tap(check, tips[i]);
			AutoPayToolTipScreen tip = next(check, AutoPayToolTipScreen.class);
			assertThat(text(tip), containsString("Auto Pay\n" + shown[i]));
			back(check);
		}
		// Each row holds routing number, account number and a part of the expected dialog. A
		// letter gives Invalid Character, an empty field gives Invalid Entry, and 8 or 10 digits
		// give the 9-digit message. A 2-digit account gives Account Number too short. The last
		// routing number differs from the accepted 021000021 only in its final digit, so only a
		// further validity check refuses it.
		String[][] wrong = { { "02100002a", "123456789", "Invalid Character" }, { "", "123456789", "Invalid Entry" },
				{ "021000021", "", "Invalid Entry" }, { "02100002", "123456789", "Routing Number must be a 9-digit number" },
				{ "0210000211", "123456789", "Routing Number must be a 9-digit number" },
				{ "021000021", "12", "Account Number too short" },
				{ "021000022", "123456789", "routing number you entered is not valid" } };
		for (String[] entry : wrong) {
			type(check, R.id.autopayenrollcheckingaccount_routingfield, entry[0]);
			type(check, R.id.autopayenrollcheckingaccount_accountfield, entry[1]);
			tap(check, R.id.autopayenrollcheckingaccount_continuebtn);
			assertThat(dialog(), containsString(entry[2]));
		}
		type(check, R.id.autopayenrollcheckingaccount_routingfield, "021000021");
		type(check, R.id.autopayenrollcheckingaccount_accountfield, "5550001234");
		tap(check, R.id.autopayenrollcheckingaccount_continuebtn);
		AutoPayEnrollConfirmationScreen review = next(check, AutoPayEnrollConfirmationScreen.class);
		// No nickname or day was entered, yet the review shows nickname Checking and Payment Day
		// 1; the account shows as ****1234, the last four digits of 5550001234.
		assertThat(text(review), containsString("Nickname: Checking\n\nPayment Account: ****1234\n\nPayment Day: 1"));
	}

	@Test
	public void termsAskForTheSsnZipAndAcceptance() {
		Gateway g = AppDriver.gateway();
		AutoPayEnrollScreen accounts = enrol();
		tapRow(accounts, "Visa");
		// A stored card row, like a stored checking account, goes straight to the review with no
		// entry form.
		AutoPayEnrollConfirmationScreen review = next(accounts, AutoPayEnrollConfirmationScreen.class);
		tap(review, R.id.autopayenrollconfirmation_continuebtn);
		AutoPayEnrollTermsAndConditionsScreen terms = next(review, AutoPayEnrollTermsAndConditionsScreen.class);
		assertThat(text(terms), containsString("You authorize the carrier to charge the account"));
		// Rows are SSN, ZIP and a part of the expected dialog. The box is still unticked, so the
		// last row has well-formed entries and is refused only for the missing acceptance.
		String[][] wrong = { { "12a4", "30301", "Invalid Character" }, { "1234", "303-01", "Invalid Character" },
				{ "", "", "Please enter valid SSN, Zip Code." }, { "1234", "30301", "You must accept the Terms and Conditions" } };
		for (String[] entry : wrong) {
			type(terms, R.id.autopayenrolltermsandconditions_ssnfield, entry[0]);
			type(terms, R.id.autopayenrolltermsandconditions_zipfield, entry[1]);
			tap(terms, R.id.autopayenrolltermsandconditions_submitbtn);
			assertThat(dialog(), containsString(entry[2]));
		}
		// With the box ticked and a well-formed SSN that does not match the account, the submit is
		// refused and no enrolment status is recorded.
		tap(terms, R.id.autopayenrolltermsandconditions_checkbox);
		type(terms, R.id.autopayenrolltermsandconditions_ssnfield, "9999");
		type(terms, R.id.autopayenrolltermsandconditions_zipfield, "30301");
		tap(terms, R.id.autopayenrolltermsandconditions_submitbtn);
		assertThat(dialog(), containsString("Social Security Number you entered do not match"));
		assertEquals("", g.account(MDN).get("autoPayStatus"));
	}
}
