package com.cybemex.hss.myverizonged.common.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.mediator.SplashMediator;

/**
 * Gets the single sign-on token that LTE-authenticated devices send with app init. The token comes
 * from the sign-in client's content provider: a row with the columns "token" and "errorCode". A
 * missing provider is error 305; an error code in the row is shown by SplashScreen.mHandler. While
 * the token is not there yet, the provider's change notifications come back through
 * SplashScreen.contentObserverHandler, and once the token is read app init starts again.
 */
public class RetrieveSSOToken {

	private static final String TAG = "RetrieveSSOToken";

	public static final Uri SSO_TOKEN_URI = Uri.parse("content://com.cybemex.sso.provider/token");

	public enum SSOTokenEvent {
		SSO_EVT_START, SSO_EVT_NOTIFICATION_RCVD, SSO_EVT_ON_RESUME_CALLED, SSO_EVT_ON_PAUSE_CALLED
	}

	public enum SSOTokenState {
		SSO_STATE_IDLE, SSO_STATE_WAITING_FOR_TOKEN, SSO_STATE_PAUSED
	}

	public static String tokenString;
	public static SSOTokenState currentSSOTokenState = SSOTokenState.SSO_STATE_IDLE;
	public static int showErrorAndExit = 0;

	private static ContentObserver observer;

	public static synchronized void getSSOToken(SSOTokenEvent event) {
		LogUtil.d(TAG, "event " + event + " in state " + currentSSOTokenState);
		switch (event) {
		case SSO_EVT_START:
			readToken();
			break;
		case SSO_EVT_NOTIFICATION_RCVD:
			if (currentSSOTokenState == SSOTokenState.SSO_STATE_WAITING_FOR_TOKEN) {
				readToken();
			}
			break;
		case SSO_EVT_ON_RESUME_CALLED:
			if (currentSSOTokenState == SSOTokenState.SSO_STATE_PAUSED) {
				readToken();
			}
			break;
		case SSO_EVT_ON_PAUSE_CALLED:
			if (currentSSOTokenState == SSOTokenState.SSO_STATE_WAITING_FOR_TOKEN) {
				currentSSOTokenState = SSOTokenState.SSO_STATE_PAUSED;
			}
			break;
		}
	}

	private static void readToken() {
		ContentResolver resolver = ApplicationController.getInstance().appContext.getContentResolver();
		Cursor cursor = null;
		try {
			cursor = resolver.query(SSO_TOKEN_URI, new String[] { "token", "errorCode" }, null, null, null);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
		if (cursor == null) {
			fail(305);
			return;
		}
		try {
			if (observer == null) {
				observer = new ContentObserver(SplashScreen.contentObserverHandler) {
					@Override
					public void onChange(boolean selfChange) {
						SplashScreen.contentObserverHandler.sendEmptyMessage(0);
					}
				};
				resolver.registerContentObserver(SSO_TOKEN_URI, false, observer);
			}
			String token = null;
			int errorCode = 0;
			if (cursor.moveToFirst()) {
				token = cursor.getString(0);
				errorCode = cursor.isNull(1) ? 0 : cursor.getInt(1);
			}
			if (errorCode > 0) {
				fail(errorCode);
			} else if (token != null && token.length() > 0) {
				tokenString = token;
				currentSSOTokenState = SSOTokenState.SSO_STATE_IDLE;
				SplashMediator splashMediator = (SplashMediator) ApplicationController.getInstance()
						.retrieveCachedMediator(SplashMediator.class);
				if (splashMediator != null) {
					splashMediator.executeAppInitAction();
				}
			} else {
				currentSSOTokenState = SSOTokenState.SSO_STATE_WAITING_FOR_TOKEN;
			}
		} finally {
			cursor.close();
		}
	}

	private static void fail(int errorCode) {
		showErrorAndExit = errorCode;
		currentSSOTokenState = SSOTokenState.SSO_STATE_IDLE;
		Message msg = SplashScreen.mHandler.obtainMessage();
		msg.arg1 = errorCode;
		SplashScreen.mHandler.sendMessage(msg);
	}

	/** Clears the pending error code. */
	public static void clearFlag() {
		showErrorAndExit = 0;
	}

	public static void clearToken() {
		tokenString = null;
		currentSSOTokenState = SSOTokenState.SSO_STATE_IDLE;
	}

	/** Drops the token that the server refused, here and at the provider. */
	public static void deleteSSOToken() {
		clearToken();
		try {
			ApplicationController.getInstance().appContext.getContentResolver().delete(SSO_TOKEN_URI, null, null);
		} catch (Exception e) {
			LogUtil.pst(e);
		}
	}
}
