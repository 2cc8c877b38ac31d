/*
 * Tests the checks the splash screen makes before it starts the app. A refused device build gets
 * its message and sends nothing to the gateway. On a device with the LTE feature, a sign-in client
 * provider has to be present, and its error code chooses the message shown. SignInProvider plays
 * that provider; its static token and errorCode are read on every query, so the test sets them
 * before building each splash screen. With no error code and a token, the splash reaches
 * HomeScreen and the token travels in the upgradecheck request.
 */
package com.cybemex.hss.myverizonged.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.support.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import gateway.Gateway;

/** The splash screen's device and sign-on checks. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** The sign-in client's token provider, as a device with the client has it. */
	public static class SignInProvider extends ContentProvider {
		/**
		 * Static so the test can change them between splash screens; each query reads the current
		 * values.
		 */
		static String token;
		static Integer errorCode;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// One row holding both columns; a null errorCode stays null in the row, and the last
			// test relies on that meaning no error.
			MatrixCursor cursor = new MatrixCursor(new String[] { "token", "errorCode" });
			cursor.addRow(new Object[] { token, errorCode });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// The splash screen only queries, so the other operations return empty results.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Gateway gateway;

	@Before
	public void setUp() {
		gateway = AppDriver.gateway();
		AppDriver.setMdn("2015550101");
	}

	@Test
	public void blockedDeviceGetsItsMessageAndNoInit() {
		// This device and incremental build are refused by the splash screen before any init
		// request.
		ShadowBuild.setDevice("mecha");
		ShadowBuild.setVersionIncremental("341545");
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertEquals(splash.getString(R.string.mecha_error_msg), AppDriver.dialogMessage());
		// Not a single request reached the gateway.
		assertTrue(gateway.requests().isEmpty());
	}

	/**
	 * Builds a fresh splash screen, reads its dialog, then tears it down so the next call starts
	 * clean; the reset keeps an earlier dialog from being read again.
	 */
	private String signOnMessage() {
		ShadowDialog.reset();
		ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
		String message = AppDriver.dialogMessage();
		controller.pause().stop().destroy();
		return message;
	}

	@Test
	public void signOnErrorsShowTheirMessagesAndTheTokenGoesWithInit() {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature("com.verizon.hardware.telephony.lte", true);
		// Both device info managers are initialized after the feature is set, so each sees the LTE
		// feature.
		DeviceInfoManager.initialize(RuntimeEnvironment.getApplication());
		com.cybemex.hss.datameter.util.DeviceInfoManager.initialize(RuntimeEnvironment.getApplication());
		// With no provider registered yet, the client counts as missing.
		assertTrue(signOnMessage().contains("requires the Verizon Login Client"));

		Robolectric.setupContentProvider(SignInProvider.class, "com.cybemex.sso.provider");
		SignInProvider.errorCode = 302;
		// 302 has its own message; other codes such as 500 get sso_error_msg with the code
		// appended.
		assertEquals("Last login did not successfully complete, Please try again", signOnMessage());
		SignInProvider.errorCode = 500;
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sso_error_msg) + 500, signOnMessage());

		SignInProvider.errorCode = null;
		SignInProvider.token = "sso-token-1";
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		AppDriver.next(splash, HomeScreen.class);
		assertEquals("sso-token-1", gateway.lastParams("upgradecheck").get("SSOToken"));
	}
}
