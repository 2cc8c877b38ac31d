/*
 * Robolectric tests for the profile options and the screens they lead to, driven through
 * ProfileDriver's press, type, text and message helpers. The three account constants pick accounts
 * whose challenges differ, so the same button can open a password, SSN, billing password or ZIP
 * screen first. Some screens report back to the profile with a dialog after they finish. For
 * those, the profile is kept as an ActivityController so that it is paused when the screen opens
 * and resumed once it is finishing. deviceOptions relaunches home for each option, because each
 * press leaves the options screen.
 */
package com.cybemex.hss.myverizonged.profile;

import static com.cybemex.hss.myverizonged.profile.ProfileDriver.open;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.message;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.options;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.press;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.profile;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.text;
import static com.cybemex.hss.myverizonged.profile.ProfileDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BPWScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.SSNScreen;
import com.cybemex.hss.myverizonged.common.activity.ZIPScreen;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.mydevice.activity.MyDeviceOptionsScreen;
import com.cybemex.hss.myverizonged.myplan.activity.EquipmentEligibilityScreen;
import com.cybemex.hss.myverizonged.profile.activity.AddressChangeScreen;
import com.cybemex.hss.myverizonged.profile.activity.AddressChangeSuccessScreen;
import com.cybemex.hss.myverizonged.profile.activity.ChangeSecretQuestionScreen;
import com.cybemex.hss.myverizonged.profile.activity.ChangeUserIdScreen;
import com.cybemex.hss.myverizonged.profile.activity.EditEmailScreen;
import com.cybemex.hss.myverizonged.profile.activity.EditPasswordConfirmScreen;
import com.cybemex.hss.myverizonged.profile.activity.EditPasswordScreen;
import com.cybemex.hss.myverizonged.profile.activity.MyProfileOptionsScreen;
import com.cybemex.hss.myverizonged.profile.activity.ProfileScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;
import com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailChangePwdResultScreen;
import com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailChangePwdScreen;
import com.cybemex.hss.myverizonged.vmailpwd.activity.VoiceMailPwdScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** No profile challenge; the address asks for the SSN, the password change for the password. */
	private static final String NORMAL = "2015550101";
	/** My Profile asks for the billing password, voice mail for the ZIP code. */
	private static final String ALERT = "2015550102";
	/** No billing address on file; the address asks for the billing password. */
	private static final String MEMBER = "2015550103";

	/**
	 * Runs before every test. deviceOptions calls it again on each relaunch, so one test may call
	 * it several times.
	 */
	@Before
	public void setUp() {
		AppDriver.gateway();
	}

	@Test
	public void profileOptionsOfferTheProfileJobs() {
		String shown = text(options(NORMAL));
		assertTrue(shown, shown.contains("My Profile\n"));
		// The row labels are checked with their newlines, so their order on the screen is part of
		// the test.
		assertTrue(shown, shown.contains("Change Billing Address\nChange Password\nRegister for My Account\n"));
	}

	@Test
	public void myProfileShowsTheAccountAfterTheBillingPassword() {
		MyProfileOptionsScreen options = options(ALERT);
		press(options, "My Profile");
		// On this account the billing password screen comes before the profile.
		BPWScreen bpw = AppDriver.next(options, BPWScreen.class);
		type(bpw, R.id.bpwdata, "8765");
		press(bpw, "Continue");
		String shown = text(AppDriver.next(bpw, ProfileScreen.class));
		// One contains check covers the account number, address, phones and every action row, in
		// the order shown.
		assertTrue(shown, shown.contains("Account No. 573920184-00001\n55 Market St\nSan Francisco, CA 94105\n"
				+ "415-555-0177\n415-555-0190\nChange Billing Address\nChange Password\nChange Voice Mail Password\n"
				+ "Change User ID\nEdit E-mail Address\nChange Secret Question\n"));
	}

	@Test
	public void changedBillingAddressShowsOnTheProfile() {
		ProfileScreen profile = profile(NORMAL).get();
		press(profile, "Change Billing Address");
		// For this account, Change Billing Address asks for the SSN before the form.
		SSNScreen ssn = AppDriver.next(profile, SSNScreen.class);
		type(ssn, R.id.ssndata, "1234");
		press(ssn, "Continue");
		AddressChangeScreen address = AppDriver.next(ssn, AddressChangeScreen.class);
		type(address, R.id.myserviceaddresschange_address1field, "8 Oak Ave");
		type(address, R.id.myserviceaddresschange_address2field, "");
		type(address, R.id.myserviceaddresschange_cityfield, "Decatur");
		type(address, R.id.myserviceaddresschange_zipfield, "30030");
		// The user leaves the app mid-form and comes back: what was typed stays
		address.onSaveInstanceState(new Bundle());
		press(address, "Submit");
		String shown = text(AppDriver.next(address, AddressChangeSuccessScreen.class));
		assertTrue(shown, shown.contains("Your billing address has been updated.\n"));
		assertTrue(shown, shown.contains("8 Oak Ave, Decatur, GA 30030"));

		// A freshly opened profile shows the new address split over two lines.
		shown = text(profile(NORMAL).get());
		assertTrue(shown, shown.contains("8 Oak Ave\nDecatur, GA 30030\n"));
	}

	@Test
	public void addressFormChecksItsFieldsAndWorksWithNoAddressOnFile() {
		ProfileScreen profile = profile(MEMBER).get();
		press(profile, "Change Billing Address");
		BPWScreen bpw = AppDriver.next(profile, BPWScreen.class);
		type(bpw, R.id.bpwdata, "2109");
		press(bpw, "Continue");
		AddressChangeScreen address = AppDriver.next(bpw, AddressChangeScreen.class);
		type(address, R.id.myserviceaddresschange_address1field, "8");
		type(address, R.id.myserviceaddresschange_cityfield, "Evanston");
		type(address, R.id.myserviceaddresschange_zipfield, "602");
		press(address, "Submit");
		// A one-character address and a three-digit ZIP raise a single combined message. After
		// that the form has cleared the city field.
		assertEquals("Please enter a valid Address,Zip. Thank you.", message());
		assertEquals("", ((EditText) address.findViewById(R.id.myserviceaddresschange_cityfield)).getText().toString());

		// A second visit offers each state once.
		AddressChangeScreen again = Robolectric.buildActivity(AddressChangeScreen.class).setup().get();
		assertEquals(51, ((Spinner) again.findViewById(R.id.myserviceaddresschange_spinner)).getAdapter().getCount());

		type(address, R.id.myserviceaddresschange_address1field, "800 Davis St");
		type(address, R.id.myserviceaddresschange_cityfield, "Evanston");
		((Spinner) address.findViewById(R.id.myserviceaddresschange_spinner)).setSelection(13);
		type(address, R.id.myserviceaddresschange_zipfield, "60201");
		press(address, "Submit");
		String shown = text(AppDriver.next(address, AddressChangeSuccessScreen.class));
		assertTrue(shown, shown.contains("800 Davis St, Evanston, IL 60201"));
	}

	@Test
	public void passwordChangeLeavesOnlyTheNewPasswordValid() {
		ProfileScreen profile = profile(NORMAL).get();
		press(profile, "Change Password");
		LoginScreen login = AppDriver.next(profile, LoginScreen.class);
		type(login, R.id.login_data, "Passw0rd1");
		press(login, "Continue");
		EditPasswordScreen edit = AppDriver.next(login, EditPasswordScreen.class);
		type(edit, R.id.editpassword_currentpasswordfield, "Passw0rd1");
		type(edit, R.id.editpassword_newpasswordfield, "Newpass22");
		type(edit, R.id.editpassword_confirmpasswordfield, "Newpass22");
		press(edit, "Save");
		String shown = text(AppDriver.next(edit, EditPasswordConfirmScreen.class));
		assertTrue(shown, shown.contains("Your password has been changed.\n"));

		profile = profile(NORMAL).get();
		press(profile, "Change Password");
		login = AppDriver.next(profile, LoginScreen.class);
		type(login, R.id.login_data, "Passw0rd1");
		press(login, "Continue");
		// The old password is refused with a dialog, and message() closes it so the new password
		// can be tried on the same login screen.
		String message = message();
		assertTrue(message, message.contains("The password you entered is incorrect."));
		type(login, R.id.login_data, "Newpass22");
		press(login, "Continue");
		AppDriver.next(login, EditPasswordScreen.class);
	}

	@Test
	public void emailIsCheckedThenSaved() {
		ActivityController<ProfileScreen> profile = profile(NORMAL);
		press(profile.get(), "Edit E-mail Address");
		// open(profile, ...) pauses the profile before the e-mail screen comes up. resume() later
		// brings it back to show the result.
		EditEmailScreen email = open(profile, EditEmailScreen.class).get();
		type(email, R.id.edittext_email, "pat.mail.example");
		type(email, R.id.edittext_confirm_email, "pat.mail.example");
		press(email, "Save");
		// A value with no @ fails the format check. The next try passes the format but fails
		// because the two fields differ.
		assertTrue(message().startsWith("The Email Address you entered is not in a valid format."));
		type(email, R.id.edittext_email, "pat@new.example");
		type(email, R.id.edittext_confirm_email, "pat@old.example");
		press(email, "Save");
		assertTrue(message().startsWith("The Email Address does not match the Confirm Email Address."));
		type(email, R.id.edittext_confirm_email, "pat@new.example");
		press(email, "Save");
		// The screen finishes only after a successful save. The profile is resumed after that, and
		// the message read is the profile's dialog.
		AppDriver.waitUntil(email::isFinishing);
		profile.resume();
		assertEquals("Your e-mail address has been changed to pat@new.example.", message());
	}

	@Test
	public void userIdAndSecretQuestionChangesAreConfirmedOnTheProfile() {
		ActivityController<ProfileScreen> profile = profile(NORMAL);
		press(profile.get(), "Change User ID");
		ChangeUserIdScreen userId = open(profile, ChangeUserIdScreen.class).get();
		type(userId, R.id.edittext_userid, "patnormal7");
		press(userId, "Save");
		AppDriver.waitUntil(userId::isFinishing);
		profile.resume();
		assertEquals("Your User ID has been changed to patnormal7.", message());

		press(profile.get(), "Change Secret Question");
		ChangeSecretQuestionScreen question = open(profile, ChangeSecretQuestionScreen.class).get();
		((Spinner) question.findViewById(R.id.selectsecretquestionspinner)).setSelection(2);
		type(question, R.id.csqdata, "Ford");
		type(question, R.id.csqdata2, "Ford");
		press(question, "Save");
		AppDriver.waitUntil(question::isFinishing);
		profile.resume();
		assertEquals("Your secret question and answer have been changed.", message());
	}

	@Test
	public void voiceMailPasswordChangesAfterTheZipCode() {
		HomeScreen home = AppDriver.launchHome(ALERT);
		press(home, "Device");
		MyDeviceOptionsScreen device = AppDriver.next(home, MyDeviceOptionsScreen.class);
		press(device, "Voice Mail Password");
		// On this account the voice mail password asks for the ZIP code first.
		ZIPScreen zip = AppDriver.next(device, ZIPScreen.class);
		type(zip, R.id.zipdata, "94105");
		press(zip, "OK");
		VoiceMailPwdScreen voiceMail = AppDriver.next(zip, VoiceMailPwdScreen.class);
		press(voiceMail, "Change Voice Mail Password");
		VoiceMailChangePwdScreen change = AppDriver.next(voiceMail, VoiceMailChangePwdScreen.class);
		type(change, R.id.voicemailchangepwd_passwordfield, "4680");
		type(change, R.id.voicemailchangepwd_confirmpasswordfield, "4680");
		press(change, "OK");
		String shown = text(AppDriver.next(change, VoiceMailChangePwdResultScreen.class));
		assertTrue(shown, shown.contains("Your voice mail password has been changed.\n"));
	}

	/**
	 * Each call launches home for the NORMAL account and returns a fresh options screen, since
	 * pressing an option leaves the old one.
	 */
	private static MyDeviceOptionsScreen deviceOptions() {
		AppDriver.gateway();
		HomeScreen home = AppDriver.launchHome(NORMAL);
		press(home, "Device");
		return AppDriver.next(home, MyDeviceOptionsScreen.class);
	}

	@Test
	public void deviceOptionsLeadToTheirJobs() {
		MyDeviceOptionsScreen device = deviceOptions();
		String shown = text(device);
		assertTrue(shown, shown.contains("Upgrade Eligibility\nVoice Mail Password\nData Usage Alerts\nUsage Controls\n"));
		press(device, "Voice Mail Password");
		AppDriver.next(device, VoiceMailPwdScreen.class);
		device = deviceOptions();
		press(device, "Upgrade Eligibility");
		AppDriver.next(device, EquipmentEligibilityScreen.class);
		device = deviceOptions();
		press(device, "Usage Controls");
		// Usage Controls and Data Usage Alerts both stop at the login screen before their own
		// screens.
		AppDriver.next(device, LoginScreen.class);
		device = deviceOptions();
		press(device, "Data Usage Alerts");
		AppDriver.next(device, LoginScreen.class);
	}
}
