/*
 * Walks the payment screens as a user would: paying with a new card, checking account or gift
 * card, checking the input on each kind, replacing a stored card when the account is full, and
 * editing or deleting stored accounts. The helpers newAccount, newCard and cardInfo chain the
 * shared first steps, each taking the screen that the one before returns. Every move goes through
 * PaymentScreens, whose next keeps each opened screen so that back can resume it later, and whose
 * dialog dismisses each message so the following tap reaches the screen. Some tests end by reading
 * the stored rows or the payment history.
 */
package com.cybemex.hss.myverizonged.payment;

import static com.cybemex.hss.myverizonged.payment.PaymentScreens.back;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.dialog;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.moreActions;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.next;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.openOverview;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tap;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tapRow;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.text;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.type;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;

import android.view.KeyEvent;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.payment.activity.EditAccountConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.EditAccountDeleteConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.EditAccountDeleteScreen;
import com.cybemex.hss.myverizonged.payment.activity.EditAccountDetailsScreen;
import com.cybemex.hss.myverizonged.payment.activity.EditAccountScreen;
import com.cybemex.hss.myverizonged.payment.activity.EnterGiftCardScreen;
import com.cybemex.hss.myverizonged.payment.activity.EnterNewCardScreen;
import com.cybemex.hss.myverizonged.payment.activity.EnterNewCheckingAccountScreen;
import com.cybemex.hss.myverizonged.payment.activity.EnterNewPaymentConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAccountOverviewScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentAgreementScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentCardInfoScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardAgreementScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardDifferentAmountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardSelectAmountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentGiftCardSuccessScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentHistoryScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentInternationalCardScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentNewAccountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingConfirmScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentReplaceExistingScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCardScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSaveCheckScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSelectAmountScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentSuccessScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.payment.activity.PaymentToolTipScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

/** Payments: new card, checking account or gift card; history; edit and delete stored accounts. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountsTest {

	/** From the overview's new account row, the terms accepted, the kinds of new account. */
	private static PaymentNewAccountScreen newAccount(PaymentAccountOverviewScreen overview) {
		// The new card row starts every kind of new account, whether card, checking or gift card,
		// and the terms must be accepted before the kinds are listed.
		tapRow(overview, "Use a new card");
		PaymentTermsAndConditionsScreen terms = next(overview, PaymentTermsAndConditionsScreen.class);
		tap(terms, R.id.paymenttermsandconditions_acceptbtn);
		return next(terms, PaymentNewAccountScreen.class);
	}

	/** A new card up to the card information screen. */
	private static PaymentCardInfoScreen newCard(PaymentAccountOverviewScreen overview, String nickname, String number) {
		PaymentNewAccountScreen kinds = newAccount(overview);
		tapRow(kinds, "Credit or Debit Card");
		EnterNewCardScreen card = next(kinds, EnterNewCardScreen.class);
		type(card, R.id.enternewcard_nicknamefield, nickname);
		type(card, R.id.enternewcard_cardnumberfield, number);
		// Ticking this box is followed by a save screen after the review, both here and for the
		// checking account below.
		tap(card, R.id.enternewcard_checkbox);
		tap(card, R.id.enternewcard_continuebtn);
		// This confirm screen comes twice on a card's path: once after the number, and again as a
		// new screen after the card information.
		EnterNewPaymentConfirmScreen confirm = next(card, EnterNewPaymentConfirmScreen.class);
		tap(confirm, R.id.enternewpaymentconfirm_continuebtn);
		return next(confirm, PaymentCardInfoScreen.class);
	}

	/** Card information with an expiry two years on; returns the review screen. */
	private static EnterNewPaymentConfirmScreen cardInfo(PaymentCardInfoScreen info, String ccid, String zip) {
		((Spinner) info.findViewById(R.id.paymentcardinfo_yearspinner)).setSelection(2);
		type(info, R.id.paymentcardinfo_ccidedit, ccid);
		type(info, R.id.paymentcardinfo_zipcodeedit, zip);
		// Submitting leads to the review screen class again, a new instance, which cardInfo hands
		// back.
		tap(info, R.id.paymentcardinfo_submitbtn);
		return next(info, EnterNewPaymentConfirmScreen.class);
	}

	@Test
	public void payWithANewCardSavedForLater() {
		// The gateway is kept to read the stored payment accounts at the end.
		Gateway g = AppDriver.gateway();
		PaymentCardInfoScreen info = newCard(openOverview("2015550101"), "Travel", "4242424242424242");
		tap(info, R.id.paymentcardinfo_ccidimg);
		assertThat(text(next(info, PaymentToolTipScreen.class)), containsString("3-digit number printed on the back"));
		// back works here because info was opened through PaymentScreens.next, which kept its
		// controller; the tooltip is simply left above it.
		back(info);
		EnterNewPaymentConfirmScreen review = cardInfo(info, "123", "30301");
		// Only the last four digits are shown: 4242424242424242 gives ****4242.
		assertThat(text(review), containsString("Card Number: ****4242"));
		tap(review, R.id.enternewpaymentconfirm_continuebtn);
		PaymentSaveCardScreen saved = next(review, PaymentSaveCardScreen.class);
		// The saved name is the nickname and the last four digits.
		assertThat(text(saved), containsString("Travel 4242 has been saved"));
		tap(saved, R.id.paymentsavecard_continuebtn);
		PaymentSelectAmountScreen select = next(saved, PaymentSelectAmountScreen.class);
		tapRow(select, "Total Balance");
		PaymentAgreementScreen agreement = next(select, PaymentAgreementScreen.class);
		tap(agreement, R.id.paymentagreement_iagreebtn);
		// The Total Balance row pays $141.00, taken from the new card.
		assertThat(text(next(agreement, PaymentSuccessScreen.class)), containsString("$141.00 from Travel 4242"));
		// The rows are compared through their string form, which must include the nickname as
		// nm=Travel.
		assertThat(g.account("2015550101").rows("paymentAccounts").toString(), containsString("nm=Travel"));
	}

	@Test
	public void newCardNumberAndCardInformationAreChecked() {
		AppDriver.gateway();
		PaymentNewAccountScreen kinds = newAccount(openOverview("2015550101"));
		tapRow(kinds, "Credit or Debit Card");
		EnterNewCardScreen card = next(kinds, EnterNewCardScreen.class);
		// Each pair is an input and part of the message it must bring. The last number differs
		// from the accepted one only in its final digit, so its length is right but the number is
		// refused.
		String[][] wrong = { { "4242-4242", "Invalid Character" }, { "", "Invalid Entry" }, { "424242", "Invalid Length" },
				{ "4242424242424241", "card number you entered is not valid" } };
		for (String[] entry : wrong) {
			type(card, R.id.enternewcard_cardnumberfield, entry[0]);
			tap(card, R.id.enternewcard_continuebtn);
			// dialog() also dismisses the message, so the next loop's tap reaches the card screen.
			assertThat(dialog(), containsString(entry[1]));
		}
		type(card, R.id.enternewcard_cardnumberfield, "4242424242424242");
		tap(card, R.id.enternewcard_continuebtn);
		EnterNewPaymentConfirmScreen confirm = next(card, EnterNewPaymentConfirmScreen.class);
		tap(confirm, R.id.enternewpaymentconfirm_continuebtn);
		PaymentCardInfoScreen info = next(confirm, PaymentCardInfoScreen.class);
		// A letter in the card code is refused even with a valid ZIP; the year spinner is left as
		// it is.
		type(info, R.id.paymentcardinfo_ccidedit, "12a");
		type(info, R.id.paymentcardinfo_zipcodeedit, "30301");
		tap(info, R.id.paymentcardinfo_submitbtn);
		assertThat(dialog(), containsString("Invalid Character"));
	}

	@Test
	public void anInternationalCardReplacesAStoredCardWhenTheAccountHoldsTheMost() {
		Gateway g = AppDriver.gateway();
		// One stored card is the most allowed, and the account already has the card ending 1111,
		// so adding a card must go through the replace screens.
		g.account("2015550101").set("maxCards", "1");
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		// A ZIP that isn't U.S. leads to the international card notice after the review.
		EnterNewPaymentConfirmScreen review = cardInfo(newCard(overview, "London", "5105105105105100"), "456", "SW1A1AA");
		tap(review, R.id.enternewpaymentconfirm_continuebtn);
		PaymentInternationalCardScreen international = next(review, PaymentInternationalCardScreen.class);
		assertThat(text(international), containsString("SW1A1AA is not a U.S. ZIP code"));
		tap(international, R.id.paymentinternationalcard_continuebtn);
		PaymentReplaceExistingScreen replace = next(international, PaymentReplaceExistingScreen.class);
		tap(replace, R.id.paymentreplaceexisting_replacebtn);
		PaymentReplaceExistingConfirmScreen replaced = next(replace, PaymentReplaceExistingConfirmScreen.class);
		// Replacing removes the stored card that filled the account.
		assertThat(text(replaced), containsString("Removed: Visa 1111"));
		tap(replaced, R.id.paymentreplaceexistingconfirm_editbtn);
		String accounts = text(next(replaced, PaymentAccountOverviewScreen.class));
		// The overview puts the nickname and the last four digits on separate lines:
		// 5105105105105100 shows 5100.
		assertThat(accounts, containsString("London\n5100"));
		assertThat(accounts, not(containsString("Visa")));
	}

	@Test
	public void payWithANewCheckingAccountSavedForLaterOnTheDateChosen() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		PaymentNewAccountScreen kinds = newAccount(overview);
		tapRow(kinds, "Checking Account");
		EnterNewCheckingAccountScreen check = next(kinds, EnterNewCheckingAccountScreen.class);
		// Eight digits are refused as a routing number; the second try fixes it but gives an
		// account number that is too short.
		type(check, R.id.enternewcheckingaccount_routingfield, "02100002");
		type(check, R.id.enternewcheckingaccount_accountfield, "987654321");
		tap(check, R.id.enternewcheckingaccount_continuebtn);
		assertThat(dialog(), containsString("Routing Number must be a 9-digit number"));
		type(check, R.id.enternewcheckingaccount_routingfield, "021000021");
		type(check, R.id.enternewcheckingaccount_accountfield, "98");
		tap(check, R.id.enternewcheckingaccount_continuebtn);
		assertThat(dialog(), containsString("Account Number too short"));
		// Fields keep their text between tries, so only the nickname and the account number are
		// typed again.
		type(check, R.id.enternewcheckingaccount_nicknamefield, "Savings");
		type(check, R.id.enternewcheckingaccount_accountfield, "987654321");
		tap(check, R.id.enternewcheckingaccount_checkbox);
		tap(check, R.id.enternewcheckingaccount_continuebtn);
		EnterNewPaymentConfirmScreen review = next(check, EnterNewPaymentConfirmScreen.class);
		assertThat(text(review), containsString("Account Number: ****4321"));
		tap(review, R.id.enternewpaymentconfirm_continuebtn);
		PaymentSaveCheckScreen saved = next(review, PaymentSaveCheckScreen.class);
		tap(saved, R.id.paymentsavecheck_continuebtn);
		PaymentSelectAmountScreen select = next(saved, PaymentSelectAmountScreen.class);
		assertThat(text(select), containsString("Payment date:"));
		((Spinner) select.findViewById(R.id.paymentselectamount_datespinner)).setSelection(3);
		// The date spinner, set to position 3 above, later appears in the history as today plus
		// three days, so its first entry is today.
		tapRow(select, "Total Balance");
		PaymentAgreementScreen agreement = next(select, PaymentAgreementScreen.class);
		tap(agreement, R.id.paymentagreement_iagreebtn);
		assertThat(text(next(agreement, PaymentSuccessScreen.class)), containsString("from Savings 4321"));

		// The overview from openOverview is resumed through the controller that next kept for it.
		back(overview);
		moreActions(overview, R.id.paymentaccountoverview_moreactionsbtn, "My Payment History");
		// The pattern M/d/yy has no leading zeros, matching how the history shows dates.
		assertThat(text(next(overview, PaymentHistoryScreen.class)),
				containsString(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("M/d/yy")) + "\n$141.00"));
	}

	@Test
	public void payWithAGiftCardThenSeeThePaymentInTheHistory() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		PaymentNewAccountScreen kinds = newAccount(overview);
		tapRow(kinds, "Gift Card");
		EnterGiftCardScreen gift = next(kinds, EnterGiftCardScreen.class);
		// Ten digits are refused as a gift card number; the second try has 11 digits but a 7-digit
		// PIN.
		type(gift, R.id.entergiftcard_nbrfield, "6000000000");
		type(gift, R.id.entergiftcard_pinfield, "123456");
		tap(gift, R.id.entergiftcard_continuebtn);
		assertThat(dialog(), containsString("Gift Card number should be 11 or 16 digits"));
		type(gift, R.id.entergiftcard_nbrfield, "60000000001");
		type(gift, R.id.entergiftcard_pinfield, "1234567");
		tap(gift, R.id.entergiftcard_continuebtn);
		assertThat(dialog(), containsString("PIN must be a 6-digit number"));
		// Both fields are set again before the valid try.
		type(gift, R.id.entergiftcard_nbrfield, "60000000001");
		type(gift, R.id.entergiftcard_pinfield, "123456");
		tap(gift, R.id.entergiftcard_continuebtn);
		PaymentGiftCardSelectAmountScreen select = next(gift, PaymentGiftCardSelectAmountScreen.class);
		assertThat(text(select), containsString("Gift Card Balance\n$25.00"));
		tapRow(select, "Pay a Different Amount");
		PaymentGiftCardDifferentAmountScreen diff = next(select, PaymentGiftCardDifferentAmountScreen.class);
		type(diff, R.id.paymentgiftcarddifferentamount_amtfield, "10");
		// Whole dollars and the decimal field are typed apart: 10 and 5 give $10.50, so the single
		// decimal digit counts as tenths.
		type(diff, R.id.paymentdifferentamount_amt_decimal_field, "5");
		tap(diff, R.id.paymentgiftcarddifferentamount_okbtn);
		PaymentGiftCardAgreementScreen agreement = next(diff, PaymentGiftCardAgreementScreen.class);
		assertThat(text(agreement), containsString("$10.50"));
		tap(agreement, R.id.paymentgiftcardagreement_iagreebtn);
		PaymentGiftCardSuccessScreen success = next(agreement, PaymentGiftCardSuccessScreen.class);
		tap(success, R.id.paymentgiftcardsuccess_conitnuebtn);
		PaymentGiftCardConfirmScreen done = next(success, PaymentGiftCardConfirmScreen.class);
		// $25.00 less $10.50 leaves $14.50.
		assertThat(text(done), containsString("Remaining gift card balance: $14.50"));

		back(overview);
		moreActions(overview, R.id.paymentaccountoverview_moreactionsbtn, "My Payment History");
		String history = text(next(overview, PaymentHistoryScreen.class));
		assertThat(history, containsString("$10.50"));
		// The history holds the new gift card payment and also a $95.00 entry already on the
		// account.
		assertThat(history, containsString("6/28/25\n$95.00"));
	}

	@Test
	public void editAStoredCardAndSeeItInTheOverview() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		moreActions(overview, R.id.paymentaccountoverview_moreactionsbtn, "Edit My Stored Accounts");
		EditAccountScreen list = next(overview, EditAccountScreen.class);
		// tapRow matches on the start of a row's text, so the card's name and last four digits are
		// enough.
		tapRow(list, "Visa 1111");
		EditAccountDetailsScreen details = next(list, EditAccountDetailsScreen.class);
		type(details, R.id.editaccountdetails_nicknamefield, "Work Visa");
		((Spinner) details.findViewById(R.id.editaccountdetails_monthspinner)).setSelection(2);
		type(details, R.id.editaccountdetails_zipfield, "30302");
		tap(details, R.id.editaccountdetails_okbtn);
		EditAccountConfirmScreen confirm = next(details, EditAccountConfirmScreen.class);
		assertThat(text(confirm), containsString("Billing ZIP Code: 30302"));
		// Month spinner position 2 shows as 03, so position 0 is month 01.
		assertThat(text(confirm), containsString("Expiration Date: 03/"));
		tap(confirm, R.id.editaccountconfirm_okbtn);
		list = next(confirm, EditAccountScreen.class);
		// The list shows the new nickname with the card's last four digits.
		assertThat(text(list), containsString("Work Visa 1111"));

		// This menu button leads back to home, as the next line asserts.
		tap(list, R.id.menulayout_btn2);
		HomeScreen home = next(list, HomeScreen.class);
		// From home, the bill button now reaches the overview directly, without the security
		// notice that openOverview goes past.
		PaymentScreens.pressPayBill(home);
		assertThat(text(next(home, PaymentAccountOverviewScreen.class)), containsString("Work Visa\n1111"));
	}

	@Test
	public void deleteAStoredAccountAndItIsGoneFromTheOverview() {
		AppDriver.gateway();
		PaymentAccountOverviewScreen overview = openOverview("2015550101");
		moreActions(overview, R.id.paymentaccountoverview_moreactionsbtn, "Delete My Stored Accounts");
		EditAccountScreen list = next(overview, EditAccountScreen.class);
		tapRow(list, "Checking 6789");
		EditAccountDeleteScreen delete = next(list, EditAccountDeleteScreen.class);
		assertThat(text(delete), containsString("The checking account ending in 6789 will be deleted"));
		tap(delete, R.id.editaccountdelete_continuebtn);
		EditAccountDeleteConfirmScreen deleted = next(delete, EditAccountDeleteConfirmScreen.class);
		assertThat(text(deleted), containsString("Checking 6789 has been deleted"));
		// The back key is sent to the screen's own onKeyDown, which starts an overview.
		deleted.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		PaymentAccountOverviewScreen refreshing = next(deleted, PaymentAccountOverviewScreen.class);
		// The first overview started after back in turn starts another, and the stored accounts
		// are read from that second one.
		String accounts = text(next(refreshing, PaymentAccountOverviewScreen.class));
		assertThat(accounts, containsString("Visa\n1111"));
		// The deleted checking account is gone, while the card ending 1111 stays.
		assertThat(accounts, not(containsString("Checking")));
	}
}
