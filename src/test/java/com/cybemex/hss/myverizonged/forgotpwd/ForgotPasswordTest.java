/*
 * Drives the forgot-password flow under Robolectric, starting from the sign-in page that the
 * profile's Change Password option opens. The forgotPassword helper walks from the profile options
 * through sign-in and the Forgot link to the validation screen. Each test then types into fields
 * by id, presses buttons by label and takes each started activity with AppDriver.next. One test
 * resets the password, signs in with the new one, and lands on the password edit screen. The other
 * checks the ZIP format message and that the third wrong answer leads to the lock screen.
 */
package com.cybemex.hss.myverizonged.forgotpwd;

import static com.cybemex.hss.myverizonged.profile.ProfileDriver.message;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.options;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.press;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.tapLink;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.text;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.forgotpwd.activity.FpAuthenicationLockScreen;
import com.cybemex.hss.myverizonged.forgotpwd.activity.FpNewPasswordScreen;
import com.cybemex.hss.myverizonged.forgotpwd.activity.FpSecretQuestionScreen;
import com.cybemex.hss.myverizonged.forgotpwd.activity.FpValidationScreen;
import com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen;
import com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

	/** The password change asks for the account password; ZIP 30301, billing password 4321, answer Springfield. */
	private static final String NORMAL = "2015550101";

	/**
	 * Gets a fresh gateway before each test; nothing here reads it back, so its return value is
	 * dropped.
	 */
	@Before
	public void setUp() {
		AppDriver.gateway();
	}

	/** The sign-in page of the password change, then its "Forgot your password?" link. */
	private static FpValidationScreen forgotPassword() {
		MyProfileOptionsScreen options = options(NORMAL);
		press(options, "Change Password");
		// Change Password first asks for the account password on LoginScreen; its Forgot link is
		// the way into the reset flow.
		LoginScreen login = AppDriver.next(options, LoginScreen.class);
		tapLink(login, R.id.login_forgotpassword);
		return AppDriver.next(login, FpValidationScreen.class);
	}

	@Test
	public void forgottenPasswordIsResetAndTheNewOneSignsIn() {
		FpValidationScreen validation = forgotPassword();
		type(validation, R.id.fpvalidation_billingzipfield, "30301");
		type(validation, R.id.fpvalidation_bpwfield, "4321");
		press(validation, "Continue");
		FpSecretQuestionScreen question = AppDriver.next(validation, FpSecretQuestionScreen.class);
		// The typed answer below differs from the stored one only in case, so this step expects
		// the answer check to ignore case.
		assertTrue(text(question), text(question).contains("In what city were you born?"));
		type(question, R.id.fpsecretquestion_questionfield, "springfield");
		press(question, "Continue");
		FpNewPasswordScreen newPassword = AppDriver.next(question, FpNewPasswordScreen.class);
		type(newPassword, R.id.fpnewpassword_newpasswordfield, "Reset2024x");
		// Same letters in a different case: the mismatch message shows that the confirm check,
		// unlike the answer check, is case-sensitive.
		type(newPassword, R.id.fpnewpassword_confirmpasswordfield, "RESET2024X");
		press(newPassword, "Continue");
		assertTrue(message().endsWith("The entries in the New Password and Confirm New Password fields do not match."));
		type(newPassword, R.id.fpnewpassword_newpasswordfield, "Reset2024x");
		type(newPassword, R.id.fpnewpassword_confirmpasswordfield, "Reset2024x");
		press(newPassword, "Continue");
		// A matching pair returns to the sign-in page with a notice, and the new password is then
		// accepted there.
		LoginScreen signIn = AppDriver.next(newPassword, LoginScreen.class);
		assertTrue(text(signIn), text(signIn).contains("Your password has been reset."));
		type(signIn, R.id.login_data, "Reset2024x");
		press(signIn, "Continue");
		AppDriver.next(signIn, EditPasswordScreen.class);
	}

	@Test
	public void zipFormatIsCheckedAndWrongAnswersLock() {
		FpValidationScreen validation = forgotPassword();
		// A three-digit ZIP fails the format check and leaves the validation screen in place, so
		// the same screen is filled in again below.
		type(validation, R.id.fpvalidation_billingzipfield, "303");
		type(validation, R.id.fpvalidation_bpwfield, "4321");
		press(validation, "Continue");
		assertEquals("Invalid ZIP code format. Please re-enter. Thanks you.", message());

		type(validation, R.id.fpvalidation_billingzipfield, "30301");
		type(validation, R.id.fpvalidation_bpwfield, "4321");
		press(validation, "Continue");
		FpSecretQuestionScreen question = AppDriver.next(validation, FpSecretQuestionScreen.class);
		// The first two wrong answers each get the mismatch message; the third, below, starts the
		// lock screen instead of showing a message.
		for (int i = 0; i < 2; i++) {
			type(question, R.id.fpsecretquestion_questionfield, "Shelbyville");
			press(question, "Continue");
			assertTrue(message().startsWith("The answer you entered does not match our records."));
		}
		type(question, R.id.fpsecretquestion_questionfield, "Shelbyville");
		press(question, "Continue");
		FpAuthenicationLockScreen lock = AppDriver.next(question, FpAuthenicationLockScreen.class);
		assertTrue(text(lock), text(lock).contains("You have exceeded the maximum number of attempts"));
	}
}
