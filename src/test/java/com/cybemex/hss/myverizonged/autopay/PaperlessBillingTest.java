/*
 * Runs paperless billing end to end under Robolectric against the test gateway. The flow covers
 * sign-up from the bill options, a second visit that reaches the management screen instead of
 * sign-up, the preferences view and the switch back to paper. It reaches the options through
 * AutoPayTest.billOptions and checks both the screens' text and the account's paperless flag,
 * which goes from Y to N. The steps depend on their order, because the same options row opens
 * different screens before and after enrolment.
 */
package com.cybemex.hss.myverizonged.autopay;

import static com.cybemex.hss.myverizonged.payment.PaymentScreens.back;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.next;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tap;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.tapRow;
import static com.cybemex.hss.myverizonged.payment.PaymentScreens.text;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingDeactivateConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingDeactivateScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEditPreferencesScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrollConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingEnrolledScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayPaperlessBillingSignUpScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillOptionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gateway.Gateway;

/** Paperless billing from the bill options: enrol, view the preferences, switch back to paper bills. */
@RunWith(RobolectricTestRunner.class)
public class PaperlessBillingTest {

	private static final String MDN = "2015550101";

	@Test
	public void enrolViewThePreferencesAndSwitchBackToPaper() {
		Gateway g = AppDriver.gateway();
		MyBillOptionsScreen options = AutoPayTest.billOptions(MDN);
		tapRow(options, "Paperless Billing");
		AutoPayPaperlessBillingSignUpScreen signUp = next(options, AutoPayPaperlessBillingSignUpScreen.class);
		// Opening sign-up already sent a payment request; its subFunction is paperless, where the
		// AutoPay row sends autoPay.
		assertEquals("paperless", g.lastParams("payment").get("subFunction"));
		// The sign-up text shows the e-mail address held for the account.
		assertThat(text(signUp), containsString("e-mailed to pat@example.com"));
		tapRow(signUp, "Sign up for paperless billing");
		AutoPayPaperlessBillingEnrollConfirmationScreen enrolled = next(signUp, AutoPayPaperlessBillingEnrollConfirmationScreen.class);
		assertThat(text(enrolled), containsString("CONFIRMATION\nYou are enrolled in paperless billing."));
		// The sign-up request sends paperlessOptions withoutautopay, and the account's paperless
		// flag becomes Y.
		assertEquals("withoutautopay", g.lastParams("payment").get("paperlessOptions"));
		assertEquals("Y", g.account(MDN).get("paperless"));

		tap(enrolled, R.id.autopaypaperlessbillingenrollconfirmation_okbtn);
		HomeScreen home = next(enrolled, HomeScreen.class);
		// The home screen already open is used here, because billOptions would launch the app
		// again.
		AppDriver.click(home.getWindow().getDecorView(), "Bill");
		options = next(home, MyBillOptionsScreen.class);
		tapRow(options, "Paperless Billing");
		// With paperless now Y, the same row opens the management screen instead of sign-up.
		AutoPayPaperlessBillingEnrolledScreen manage = next(options, AutoPayPaperlessBillingEnrolledScreen.class);
		tapRow(manage, "View my paperless preferences");
		AutoPayPaperlessBillingEditPreferencesScreen preferences = next(manage, AutoPayPaperlessBillingEditPreferencesScreen.class);
		assertThat(text(preferences), containsString("Paperless Preferences\nBill e-mailed to: pat@example.com"));

		// Returns from the preferences to the management screen so that its next row can be
		// tapped.
		back(manage);
		tapRow(manage, "Switch back to paper bills");
		AutoPayPaperlessBillingDeactivateScreen paper = next(manage, AutoPayPaperlessBillingDeactivateScreen.class);
		tap(paper, R.id.autopaypaperlessbillingdeactivate_continuebtn);
		AutoPayPaperlessBillingDeactivateConfirmationScreen done = next(paper, AutoPayPaperlessBillingDeactivateConfirmationScreen.class);
		// The deactivation confirmation lists the postal address that bills will go to, and the
		// paperless flag returns to N.
		assertThat(text(done), containsString("Your bill will be mailed to:\n120 Peachtree St NE, Apt 4B\nAtlanta, GA 30301\n"));
		assertEquals("N", g.account(MDN).get("paperless"));
	}
}
