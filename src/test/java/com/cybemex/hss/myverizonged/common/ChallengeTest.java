/*
 * Tests the challenge screens the server can put in front of a feature: SSN, billing password,
 * ZIP, login, new password, secret question, the error page, and the lockouts after repeated wrong
 * entries. Each test sets on the gateway account which challenges a feature answers with, launches
 * home and starts the feature through its mediator; the screens then follow in the order given.
 * Local checks raise dialogs read through submit or redxMessage. Server checks answer later, so
 * those steps poll with AppDriver.waitUntil. The account is read back to confirm what was saved.
 */
package com.cybemex.hss.myverizonged.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BPWScreen;
import com.cybemex.hss.myverizonged.common.activity.CreateSecretQuestionScreen;
import com.cybemex.hss.myverizonged.common.activity.ErrorMessageScreen;
import com.cybemex.hss.myverizonged.common.activity.GeneralMessageScreen;
import com.cybemex.hss.myverizonged.common.activity.LoginScreen;
import com.cybemex.hss.myverizonged.common.activity.NewPasswordScreen;
import com.cybemex.hss.myverizonged.common.activity.SSNScreen;
import com.cybemex.hss.myverizonged.common.activity.ZIPScreen;
import com.cybemex.hss.myverizonged.fnf.activity.FNFManageListScreen;
import com.cybemex.hss.myverizonged.fnf.mediator.FNFMediator;
import com.cybemex.hss.myverizonged.common.activity.SignInLockScreen;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.mybill.activity.MyBillRequestCopyofLastBillScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

/** The challenge screens that a feature launch answers with, through the bill copy request (brp). */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

	private static final String MDN = "2015550101";
	/**
	 * Set in setUp before each test, so the challenges set on it are in place before that test
	 * launches the app.
	 */
	private Gateway gateway;

	@Before
	public void setUp() {
		gateway = AppDriver.gateway();
	}

	/**
	 * The challenge list is comma-separated and set under brp before launch. The home mediator's
	 * bill reprint action then starts the first listed challenge screen from home.
	 */
	private HomeScreen launchBillCopy(String challenges) {
		gateway.account(MDN).setChallenge("brp", challenges);
		HomeScreen home = AppDriver.launchHome(MDN);
		((HomeMediator) ApplicationController.getInstance().getMediator(HomeMediator.class)).executeBillReprintLaunchAction(MDN);
		return home;
	}

	/**
	 * Sets the text directly, without replaying key events.
	 */
	private static void enter(Activity screen, int field, String value) {
		((EditText) screen.findViewById(field)).setText(value);
	}

	/**
	 * Clears recorded dialogs first so that the message returned belongs to this click and not to
	 * an earlier one.
	 */
	private static String submit(Activity screen, int button) {
		ShadowDialog.reset();
		screen.findViewById(button).performClick();
		return AppDriver.dialogMessage();
	}

	/**
	 * Like submit, but returns all the text in the latest dialog's view tree, for screens whose
	 * errors are checked that way.
	 */
	private static String redxMessage(Activity screen, int button) {
		ShadowDialog.reset();
		screen.findViewById(button).performClick();
		return AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	@Test
	public void authChallengesCheckTheirEntriesAndTheServerLeadsOn() {
		HomeScreen home = launchBillCopy("ssn_auth,bpw_auth");
		SSNScreen ssn = AppDriver.next(home, SSNScreen.class);
		enter(ssn, R.id.ssndata, "123");
		// A 3-digit SSN is refused locally; the message is kept and checked only once the next
		// screen has opened.
		String shortSsn = submit(ssn, R.id.ssn_continuebtn);
		enter(ssn, R.id.ssndata, "1234");
		// 1234 passes and leads to the billing password, the second challenge in the list.
		ssn.findViewById(R.id.ssn_continuebtn).performClick();

		BPWScreen bpw = AppDriver.next(ssn, BPWScreen.class);
		assertEquals("SSN is incorrect. Please re-enter.", shortSsn);
		// An empty entry and then the wrong 0000 are refused; 4321 passes and opens the bill copy
		// screen, the feature itself.
		assertEquals("Please enter your billing password", submit(bpw, R.id.bpw_continuebtn));
		enter(bpw, R.id.bpwdata, "0000");
		assertTrue(submit(bpw, R.id.bpw_continuebtn).startsWith("The password you have entered does not match our records."));
		enter(bpw, R.id.bpwdata, "4321");
		bpw.findViewById(R.id.bpw_continuebtn).performClick();
		AppDriver.next(bpw, MyBillRequestCopyofLastBillScreen.class);
	}

	@Test
	public void errorPageShowsTheServersMessage() {
		// With error as the challenge list, the launch goes straight to the error page, which
		// shows the server's text.
		HomeScreen home = launchBillCopy("error");
		String text = AppDriver.text(AppDriver.next(home, ErrorMessageScreen.class).getWindow().getDecorView());
		assertTrue(text, text.contains("Request Not Available") && text.contains("cannot be completed online for your account"));
	}

	@Test
	public void zipChallengeChecksTheZipThroughFriendsAndFamily() {
		// The ZIP challenge is set for the fandf feature; the mediator is resumed on home before
		// its action runs, and the action is started directly instead of through launchBillCopy.
		gateway.account(MDN).setChallenge("fandf", "auth");
		HomeScreen home = AppDriver.launchHome(MDN);
		FNFMediator mediator = (FNFMediator) home.getMediator(FNFMediator.class);
		home.resumeMediator(mediator);
		mediator.executeFNFManageListAction();
		ZIPScreen zip = AppDriver.next(home, ZIPScreen.class);
		// A 4-digit ZIP fails the format check, 90210 is well formed but does not match the
		// account, and 30301 opens the friends and family list.
		enter(zip, R.id.zipdata, "3030");
		assertEquals("Invalid ZIP code format. Please re-enter.", submit(zip, R.id.ok));
		enter(zip, R.id.zipdata, "90210");
		assertTrue(submit(zip, R.id.ok).startsWith("The zip code you have entered does not match our records."));
		enter(zip, R.id.zipdata, "30301");
		zip.findViewById(R.id.ok).performClick();
		AppDriver.next(zip, FNFManageListScreen.class);
	}

	@Test
	public void passwordChallengesCheckTheirEntriesAndSaveAtTheServer() {
		HomeScreen home = launchBillCopy("login,newPassword,secretQuestion");
		LoginScreen login = AppDriver.next(home, LoginScreen.class);
		// With nothing entered, the dialog names the missing password.
		assertTrue(redxMessage(login, R.id.login_continuebtn).contains("Please enter all required information: Password"));
		enter(login, R.id.login_data, "nope12345");
		ShadowDialog.reset();
		login.findViewById(R.id.login_continuebtn).performClick();
		// A wrong password is checked by the server, so its dialog arrives later and is waited
		// for.
		AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The password you entered is incorrect."));
		enter(login, R.id.login_data, "Passw0rd1");
		login.findViewById(R.id.login_continuebtn).performClick();

		NewPasswordScreen newPassword = AppDriver.next(login, NewPasswordScreen.class);
		enter(newPassword, R.id.currentpassworddata, "Passw0rd1");
		enter(newPassword, R.id.newpassworddata, "Fresh2025");
		// New and confirmation entries differ only in case and are refused, so the match is
		// case-sensitive.
		enter(newPassword, R.id.confirmnewpassworddata, "fresh2025");
		assertTrue(redxMessage(newPassword, R.id.newpassword_continuebtn).contains("Your two password entries do not match."));
		enter(newPassword, R.id.currentpassworddata, "Passw0rd1");
		enter(newPassword, R.id.newpassworddata, "short1");
		enter(newPassword, R.id.confirmnewpassworddata, "short1");
		// short1 has 6 characters, below the 8-20 range.
		assertTrue(redxMessage(newPassword, R.id.newpassword_continuebtn).contains("must be 8-20 characters"));
		enter(newPassword, R.id.currentpassworddata, "Passw0rd1");
		enter(newPassword, R.id.newpassworddata, "Fresh2025");
		enter(newPassword, R.id.confirmnewpassworddata, "Fresh2025");
		newPassword.findViewById(R.id.newpassword_continuebtn).performClick();

		CreateSecretQuestionScreen question = AppDriver.next(newPassword, CreateSecretQuestionScreen.class);
		// Once the question screen has opened, the new password is already saved on the account.
		assertEquals("Fresh2025", gateway.account(MDN).get("password"));
		enter(question, R.id.csqdata, "Shelbyville");
		enter(question, R.id.csqdata2, "Shelby");
		assertTrue(redxMessage(question, R.id.createsecretquestion_continuebtn).contains("Answers do not match."));
		enter(question, R.id.csqdata, "<Shelby>");
		enter(question, R.id.csqdata2, "<Shelby>");
		// Matching answers with angle brackets are refused as special characters.
		assertTrue(redxMessage(question, R.id.createsecretquestion_continuebtn).contains("must not include special characters"));
		enter(question, R.id.csqdata, "Shelbyville");
		enter(question, R.id.csqdata2, "Shelbyville");
		question.findViewById(R.id.createsecretquestion_continuebtn).performClick();

		AppDriver.next(question, MyBillRequestCopyofLastBillScreen.class);
		assertEquals("Shelbyville", gateway.account(MDN).get("secretAnswer"));
	}

	@Test
	public void tooManyWrongEntriesLockTheSignInOrTheVerification() {
		HomeScreen home = launchBillCopy("login");
		LoginScreen login = AppDriver.next(home, LoginScreen.class);
		// Each of three wrong logins waits for either the lock screen's cached data or an error
		// dialog with an OK button. The dialogs are then cleared so that the next round waits for
		// a new one.
		for (int i = 0; i < 3; i++) {
			enter(login, R.id.login_data, "wrong" + i + "pass");
			login.findViewById(R.id.login_continuebtn).performClick();
			AppDriver.waitUntil(() -> ApplicationController.getInstance().getSessionData("SignInLockScreen") != null
					|| ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
							&& ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton) != null);
			ShadowDialog.reset();
		}
		// After the third wrong login, the lock screen opens and the account is marked locked.
		SignInLockScreen lock = AppDriver.next(login, SignInLockScreen.class);
		assertEquals("SignInLockScreen", lock.getScreenName());
		assertTrue(AppDriver.text(lock.getWindow().getDecorView()).contains("exceeded the maximum number of sign-in attempts"));
		assertEquals("Y", gateway.account(MDN).get("locked"));

		// Cleans up the controller before the second launch, which sets only the billing password
		// challenge.
		ApplicationController.getInstance().performCleanup();
		home = launchBillCopy("bpw_auth");
		BPWScreen bpw = AppDriver.next(home, BPWScreen.class);
		// Three wrong billing passwords, 0000, 0001 and 0002, end on a general message screen
		// rather than the sign-in lock.
		for (int i = 0; i < 3; i++) {
			enter(bpw, R.id.bpwdata, "000" + i);
			bpw.findViewById(R.id.bpw_continuebtn).performClick();
			AppDriver.waitUntil(() -> ApplicationController.getInstance().getSessionData("GeneralMessageScreen") != null
					|| ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
							&& ShadowDialog.getLatestDialog().findViewById(R.id.dialogOkButton) != null);
			ShadowDialog.reset();
		}
		GeneralMessageScreen message = AppDriver.next(bpw, GeneralMessageScreen.class);
		assertTrue(AppDriver.text(message.getWindow().getDecorView()).contains("maximum number of attempts to verify your identity"));
	}
}
