/*
 * Drives the registration wizard, and the setup screens it leads to, screen by screen against the
 * gateway's account data. Each test gets a freshly reset gateway in setUp. profileStep walks from
 * the profile options to the profile step. register continues from there through terms, password
 * and secret question to the hub, which is where the Friends & Family and AutoPay tests begin.
 * Each move between screens goes through a next call, which waits for the started intent, checks
 * its class and builds that screen, so a wrong screen fails the test at that step.
 */
package com.cybemex.hss.myverizonged.setupwizard;

import static com.cybemex.hss.myverizonged.profile.ProfileDriver.message;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.open;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.options;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.press;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.pressDialogOk;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.showing;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.text;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.type;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.typeTagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollCheckingAccountScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollConfirmationScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollScreen;
import com.cybemex.hss.myverizonged.autopay.activity.AutoPayEnrollTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen;
import com.cybemex.hss.myverizonged.payment.PaymentScreens;
import com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen;
import com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen;
import com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfAddNumberScreen;
import com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfMaxScreen;
import com.cybemex.hss.myverizonged.setupwizard.fnf.activity.FnfSuccessScreen;
import com.cybemex.hss.myverizonged.setupwizard.manage.activity.ManageMyVerizonScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationAccountTypeScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationPasswordSetupScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationProfileSetupScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationSecretQuestionScreen;
import com.cybemex.hss.myverizonged.setupwizard.registration.activity.RegistrationTermsAndConditionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import gateway.Gateway;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/** Not registered: ZIP 10001, SSN 4455, three free Friends & Family slots. */
	private static final String NEW = "2015550106";
	/** An account holder whose password change asks for the password, the profile setup, then a new password. */
	private static final String ALERT = "2015550102";

	/**
	 * Tests read from it the requests the app sent and the account data the server stored.
	 */
	private Gateway gateway;

	@Before
	public void setUp() {
		// AppDriver.gateway resets the account data and clears the app's controller and connection
		// state, so a registration made in one test is gone in the next.
		gateway = AppDriver.gateway();
	}

	/** The profile options' register link, up to the profile step of an account owner. */
	private static RegistrationProfileSetupScreen profileStep() {
		// Each press starts the next screen and AppDriver.next waits for it, so the steps run in
		// the app's own order: options, registration intro, account type, profile step.
		MyProfileOptionsScreen options = options(NEW);
		press(options, "Register for My Account");
		RegistrationScreen registration = AppDriver.next(options, RegistrationScreen.class);
		press(registration, "Register Now");
		RegistrationAccountTypeScreen type = AppDriver.next(registration, RegistrationAccountTypeScreen.class);
		press(type, "Continue");
		return AppDriver.next(type, RegistrationProfileSetupScreen.class);
	}

	/**
	 * Fills only the four identity fields, found by tag. Callers type the billing ZIP and SSN
	 * themselves, and those keep their values across calls.
	 */
	private static void profile(RegistrationProfileSetupScreen setup, String userId, String greetingName, String email,
			String confirmEmail) {
		typeTagged(setup, "userId", userId);
		typeTagged(setup, "greetingName", greetingName);
		typeTagged(setup, "email", email);
		typeTagged(setup, "cnfEmail", confirmEmail);
	}

	/** The whole wizard for the new account, with password Welcome2u; returns the hub it ends on. */
	private static ManageMyVerizonScreen register() {
		RegistrationProfileSetupScreen setup = profileStep();
		profile(setup, "rileynew1", "Riley", "riley@mail.example", "riley@mail.example");
		// These match the NEW account's data, which lets the step pass.
		typeTagged(setup, "zipCode", "10001");
		typeTagged(setup, "ssn", "4455");
		press(setup, "Continue");
		RegistrationTermsAndConditionsScreen terms = AppDriver.next(setup, RegistrationTermsAndConditionsScreen.class);
		press(terms, "Accept");
		RegistrationPasswordSetupScreen password = AppDriver.next(terms, RegistrationPasswordSetupScreen.class);
		// Password and confirmation are typed the same, and the sign-in test later depends on this
		// value.
		type(password, R.id.registrationpasswordsetup_createpswd, "Welcome2u");
		type(password, R.id.registrationpasswordsetup_confirmpswd, "Welcome2u");
		press(password, "Continue");
		RegistrationSecretQuestionScreen question = AppDriver.next(password, RegistrationSecretQuestionScreen.class);
		((Spinner) question.findViewById(R.id.registrationsecretquestion_spinner)).setSelection(1);
		type(question, R.id.registrationsecretquestion_answer, "Fido");
		type(question, R.id.registrationsecretquestion_confirmanswer, "Fido");
		press(question, "Continue");
		return AppDriver.next(question, ManageMyVerizonScreen.class);
	}

	@Test
	public void registrationThroughTheWizardLetsTheNewPasswordSignIn() {
		// It checks with contains so that other text on the hub cannot break it. The shown text
		// also serves as the failure message.
		String shown = text(register());
		assertTrue(shown, shown.contains("You are registered. Your User ID is rileynew1.\nFinish setting up your account:\n"
				+ "Add Friends & Family Numbers\nEnroll in AutoPay\n"));

		// A fresh options screen for the same number. Getting past the login to the password
		// editor with Welcome2u shows that the wizard's password took effect.
		MyProfileOptionsScreen options = options(NEW);
		press(options, "Change Password");
		LoginScreen login = AppDriver.next(options, LoginScreen.class);
		type(login, R.id.login_data, "Welcome2u");
		press(login, "Continue");
		AppDriver.next(login, EditPasswordScreen.class);
	}

	@Test
	public void profileStepChecksItsFields() {
		RegistrationProfileSetupScreen setup = profileStep();
		press(setup, "Continue");
		// With every field empty, one message lists all six required fields.
		assertEquals("The following information is required: User id, Greeting Name, Email, Confirm Email, Billing Zip, "
				+ "Last 4 Digits of Social Security Number.", message());
		// ZIP and SSN are typed once here and profile never touches them, so each later check
		// changes one identity field while the others stay valid.
		typeTagged(setup, "zipCode", "10001");
		typeTagged(setup, "ssn", "4455");
		// A short user ID fails the format check, while rileynew1 later passes it.
		profile(setup, "riley", "Riley", "riley@mail.example", "riley@mail.example");
		press(setup, "Continue");
		assertTrue(message().startsWith("The User ID you entered is not in a valid format."));
		profile(setup, "rileynew1", "Riley#1", "riley@mail.example", "riley@mail.example");
		press(setup, "Continue");
		assertTrue(message().startsWith("The Greeting Name you entered is not a valid format."));
		// Neither address has a dot after the @. The second case shows that a dot before the @
		// does not help.
		profile(setup, "rileynew1", "Riley", "riley@mail", "riley@mail");
		press(setup, "Continue");
		assertTrue(message().startsWith("The Email Address you entered is not in a valid format."));
		profile(setup, "rileynew1", "Riley", "riley.k@mail", "riley.k@mail");
		press(setup, "Continue");
		assertTrue(message().startsWith("The Email Address you entered is not in a valid format."));
		// Both addresses are well formed but differ, so only the match check can fail.
		profile(setup, "rileynew1", "Riley", "riley@mail.example", "riley@mail.example.com");
		press(setup, "Continue");
		assertTrue(message().startsWith("The Email Address does not match the Confirm Email Address."));
	}

	@Test
	public void friendsAndFamilyNumbersAreAddedUpToTheLimit() {
		ManageMyVerizonScreen manage = register();
		press(manage, "Add Friends & Family Numbers");
		FnfAddNumberScreen add = AppDriver.next(manage, FnfAddNumberScreen.class);
		// Three numbers fill NEW's three free slots.
		String[][] numbers = { { "Mom", "2125550143" }, { "Office", "3105550188" }, { "Sam", "4155550111" } };
		for (String[] n : numbers) {
			type(add, R.id.fnfaddnumber_description, n[0]);
			type(add, R.id.fnfaddnumber_number, n[1]);
			// The first screen started after these presses is the max screen, so the third add
			// found the list full.
			press(add, "Add Another Number");
		}
		FnfMaxScreen max = AppDriver.next(add, FnfMaxScreen.class);
		// The max screen lists each description with its number, in the order they were added.
		assertTrue(text(max), text(max).contains("Mom 2125550143\nOffice 3105550188\nSam 4155550111\n"));
		press(max, "Submit");
		FnfSuccessScreen success = AppDriver.next(max, FnfSuccessScreen.class);
		assertTrue(text(success), text(success).contains("Your Friends & Family list now has 3 numbers."));
		press(success, "Continue");
		// Continue leads back to the hub.
		AppDriver.next(success, ManageMyVerizonScreen.class);
	}

	@Test
	public void friendsAndFamilyNumbersAreChecked() {
		ManageMyVerizonScreen manage = register();
		press(manage, "Add Friends & Family Numbers");
		FnfAddNumberScreen add = AppDriver.next(manage, FnfAddNumberScreen.class);
		// Each case types only the number and leaves the description empty. The typed number is
		// the assertion message, so a failure names its case.
		String[][] cases = { { "", "You have not entered a phone number." }, { "212555", "Invalid Phone Number length." },
				{ "212555abcd", "Number entered is not valid." }, { "2121550100", "Please enter a different number. Thank you." },
				{ "9005550100", "You cannot enter a 900 area code." },
				{ NEW, "You have entered your mobile number. Please enter a new number. Thank you." },
				{ "2125551212", "You cannot enter a directory assistance number." } };
		for (String[] c : cases) {
			type(add, R.id.fnfaddnumber_number, c[0]);
			press(add, "Add Another Number");
			assertEquals(c[0], c[1], message());
		}
		// A description with a special character is refused even when the number is valid.
		type(add, R.id.fnfaddnumber_description, "Mom!");
		type(add, R.id.fnfaddnumber_number, "2125550143");
		press(add, "Add Another Number");
		assertEquals("Special characters are not allowed.", message());
		type(add, R.id.fnfaddnumber_description, "Mom");
		// With the description fixed, this press adds 2125550143 to the list, since it is still in
		// the field.
		press(add, "Add Another Number");
		type(add, R.id.fnfaddnumber_number, "2125550143");
		press(add, "Add Another Number");
		// Typing the same number again is caught as a duplicate of the listed one.
		assertEquals("Please remove duplicate number. Thank you.", message());

		// The menu's Submit adds what is typed, counts it and sends the list.
		type(add, R.id.fnfaddnumber_number, "3105550188");
		// The menu's third button. The app starts the success screen, but the test keeps checking
		// the add screen, whose header counts 2 of 3, while the fandf request reports two numbers.
		add.findViewById(R.id.menulayout_btn3).performClick();
		AppDriver.next(add, FnfSuccessScreen.class);
		assertTrue(text(add), text(add).contains("Friends & Family Numbers (2/3)"));
		assertEquals("2", gateway.lastParams("fandf").get("nbrOfMDN"));
		// With nothing typed it sends the list as it is; the numbers the server turns down leave the list.
		add.findViewById(R.id.menulayout_btn3).performClick();
		// The server turns down both numbers here, and the message names them in the order they
		// were added.
		assertEquals("These numbers could not be added: 2125550143, 3105550188.", message());
		// With the field empty, the press only warns, and the header shows the list emptied to 0
		// of 3.
		press(add, "Add Another Number");
		assertEquals("You have not entered a phone number.", message());
		assertTrue(text(add), text(add).contains("Friends & Family Numbers (0/3)"));
	}

	@Test
	public void autoPayFromTheHubReturnsToItWithItsItemChecked() {
		ManageMyVerizonScreen manage = register();
		press(manage, "Enroll in AutoPay");
		// A new checking account is chosen from the list, then its routing and account numbers are
		// typed.
		AutoPayEnrollScreen accounts = PaymentScreens.next(manage, AutoPayEnrollScreen.class);
		PaymentScreens.tapRow(accounts, "New Checking Account");
		AutoPayEnrollCheckingAccountScreen check = PaymentScreens.next(accounts, AutoPayEnrollCheckingAccountScreen.class);
		type(check, R.id.autopayenrollcheckingaccount_routingfield, "021000021");
		type(check, R.id.autopayenrollcheckingaccount_accountfield, "5550001234");
		PaymentScreens.tap(check, R.id.autopayenrollcheckingaccount_continuebtn);
		// The confirmation screen shows once for review and again, as done, after the terms are
		// submitted.
		AutoPayEnrollConfirmationScreen review = PaymentScreens.next(check, AutoPayEnrollConfirmationScreen.class);
		PaymentScreens.tap(review, R.id.autopayenrollconfirmation_continuebtn);
		AutoPayEnrollTermsAndConditionsScreen terms = PaymentScreens.next(review, AutoPayEnrollTermsAndConditionsScreen.class);
		// SSN and ZIP are those of the NEW account, and the terms box is ticked before submitting.
		type(terms, R.id.autopayenrolltermsandconditions_ssnfield, "4455");
		type(terms, R.id.autopayenrolltermsandconditions_zipfield, "10001");
		PaymentScreens.tap(terms, R.id.autopayenrolltermsandconditions_checkbox);
		PaymentScreens.tap(terms, R.id.autopayenrolltermsandconditions_submitbtn);
		AutoPayEnrollConfirmationScreen done = PaymentScreens.next(terms, AutoPayEnrollConfirmationScreen.class);
		assertTrue(text(done), text(done).contains("You are enrolled in AutoPay."));
		PaymentScreens.tap(done, R.id.autopayenrollconfirmation_continuebtn);

		// Continue returns to the hub, where the AutoPay item is the last row of the list.
		LinearLayout items = (LinearLayout) AppDriver.next(done, ManageMyVerizonScreen.class).findViewById(R.id.managemyverizon_list);
		LinearLayout autoPay = (LinearLayout) items.getChildAt(items.getChildCount() - 1);
		// The row's last child is its status image. The green check marks the item as done, and
		// autoPayStatus Y shows that the enrollment reached the account data.
		ImageView mark = (ImageView) autoPay.getChildAt(autoPay.getChildCount() - 1);
		assertEquals(R.drawable.greencheckmark, shadowOf(mark.getDrawable()).getCreatedFromResId());
		assertEquals("Y", gateway.account(NEW).get("autoPayStatus"));
	}

	@Test
	public void requiredProfileSetupTakesANewUserIdThenReturnsToTheFeature() {
		// ALERT's password change asks for its password and then sends the user through the
		// profile setup.
		MyProfileOptionsScreen options = options(ALERT);
		press(options, "Change Password");
		LoginScreen login = AppDriver.next(options, LoginScreen.class);
		type(login, R.id.login_data, "Secret123");
		press(login, "Continue");
		// open returns the controller, not just the screen, so the test can later resume this same
		// profile step.
		ActivityController<RegistrationProfileSetupScreen> setup = open(login, RegistrationProfileSetupScreen.class);
		profile(setup.get(), "normaluser", "Alex", "alex@mail.example", "alex@mail.example");
		press(setup.get(), "Continue");
		RegistrationTermsAndConditionsScreen terms = open(setup, RegistrationTermsAndConditionsScreen.class).get();
		press(terms, "Accept");
		// Accepting submits the profile, and the server refuses normaluser as already taken.
		String shown = showing();
		assertTrue(shown, shown.contains("The User ID you entered is already in use."));
		pressDialogOk();
		// After OK, the terms screen starts another terms screen, which is already finishing once
		// it is set up.
		RegistrationTermsAndConditionsScreen setupError = AppDriver.next(terms, RegistrationTermsAndConditionsScreen.class);
		assertTrue(setupError.isFinishing());

		// Back on the profile step only the user ID is asked for again.
		setup.resume();
		LinearLayout fields = (LinearLayout) setup.get().findViewById(R.id.registrationprofilesetup_layout);
		assertEquals(1, fields.getChildCount());
		((CheckBox) setup.get().findViewById(R.id.registrationprofilesetup_checkbox)).setChecked(false);
		// The box is cleared on the line above, so the accessManager request that follows carries
		// no optInFlag key.
		typeTagged(setup.get(), "userId", "alexalert9");
		press(setup.get(), "Continue");
		NewPasswordScreen newPassword = AppDriver.next(setup.get(), NewPasswordScreen.class);
		assertFalse(gateway.lastParams("accessManager").containsKey("optInFlag"));
		// The new password screen asks for the current password plus the new one twice. Continuing
		// reaches the password editor, which is the feature the setup interrupted.
		type(newPassword, R.id.currentpassworddata, "Secret123");
		type(newPassword, R.id.newpassworddata, "Fresh2025");
		type(newPassword, R.id.confirmnewpassworddata, "Fresh2025");
		press(newPassword, "Continue");
		AppDriver.next(newPassword, EditPasswordScreen.class);
	}
}
