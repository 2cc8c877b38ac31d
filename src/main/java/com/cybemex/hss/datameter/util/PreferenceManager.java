package com.cybemex.hss.datameter.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the data meter's stored values in the SharedPreferences file
 * DataUtils.PREFS_NAME (the keys DataUtils.clearSharedPreferences resets, plus widgetNotified,
 * requestReason and retryRate, which a reset keeps).
 */
public class PreferenceManager {

	private static final String TAG = "PreferenceManager";

	public static final String KEY_WIDGET_NOTIFIED = "widgetNotified";
	public static final String KEY_NETWORK_TYPE = "NetworkType";
	public static final String KEY_REQUEST_REASON = "requestReason";
	public static final String KEY_CYCLE_END_DATE = "cycleEndDate";
	public static final String KEY_ERROR_TIME = "errorTime";
	public static final String KEY_SCHEDULED_TIME = "scheduledTime";
	public static final String KEY_SUCCESS_TIME = "successTime";
	public static final String KEY_RETRY_RATE = "retryRate";
	public static final String KEY_RETRY_NO = "retryNo";
	public static final String KEY_IS_PREPAY = "ISPREPAY";

	public static final String DEFAULT_REQUEST_REASON = "UNKNOWN";

	private static SharedPreferences settings;

	/**
	 * Opens the preferences file through the application context; the getters and setters open
	 * it on first use when init was not called.
	 */
	public static synchronized void init(Context context) {
		Context appContext = context.getApplicationContext();
		if (appContext == null) {
			appContext = context;
		}
		settings = appContext.getSharedPreferences(DataUtils.PREFS_NAME, Context.MODE_PRIVATE);
		LogUtil.d(TAG, "init: " + DataUtils.PREFS_NAME);
	}

	private static synchronized SharedPreferences getSettings(Context context) {
		if (settings == null) {
			init(context);
		}
		return settings;
	}

	public static boolean getWidgetNotified(Context context) {
		return getSettings(context).getBoolean(KEY_WIDGET_NOTIFIED, false);
	}

	public static void setWidgetNotified(Context context, boolean notified) {
		getSettings(context).edit().putBoolean(KEY_WIDGET_NOTIFIED, notified).commit();
	}

	/** The network type the server reported ("4G" = LTE); null when none was stored. */
	public static String getNetworkType(Context context) {
		return getSettings(context).getString(KEY_NETWORK_TYPE, null);
	}

	public static void setNetworkType(Context context, String networkType) {
		getSettings(context).edit().putString(KEY_NETWORK_TYPE, networkType).commit();
	}

	/** Why the next background sync is sent (request parameter "reason"). */
	public static String getRequestReason(Context context) {
		return getSettings(context).getString(KEY_REQUEST_REASON, DEFAULT_REQUEST_REASON);
	}

	public static void setRequestReason(Context context, String reason) {
		getSettings(context).edit().putString(KEY_REQUEST_REASON, reason).commit();
	}

	public static void setCycleEndDate(Context context, String cycleEndDate) {
		getSettings(context).edit().putString(KEY_CYCLE_END_DATE, cycleEndDate).commit();
	}

	public static long getErrorTime(Context context) {
		return getSettings(context).getLong(KEY_ERROR_TIME, 0);
	}

	public static void setErrorTime(Context context, long errorTime) {
		getSettings(context).edit().putLong(KEY_ERROR_TIME, errorTime).commit();
	}

	public static long getScheduledTime(Context context) {
		return getSettings(context).getLong(KEY_SCHEDULED_TIME, 0);
	}

	public static void setScheduledTime(Context context, long scheduledTime) {
		getSettings(context).edit().putLong(KEY_SCHEDULED_TIME, scheduledTime).commit();
	}

	public static void setSuccessTime(Context context, long successTime) {
		getSettings(context).edit().putLong(KEY_SUCCESS_TIME, successTime).commit();
	}

	/** Retry interval in ms sent by the server; 0 when none was sent. */
	public static long getServerRetryRate(Context context) {
		return getSettings(context).getLong(KEY_RETRY_RATE, 0);
	}

	public static void setRetryRate(Context context, long retryRate) {
		getSettings(context).edit().putLong(KEY_RETRY_RATE, retryRate).commit();
	}

	/** Failed background syncs since the last success (sent as retryNo). */
	public static int getSyncErrorAttempts(Context context, int defaultValue) {
		return getSettings(context).getInt(KEY_RETRY_NO, defaultValue);
	}

	public static void setSyncErrorAttempts(Context context, int attempts) {
		getSettings(context).edit().putInt(KEY_RETRY_NO, attempts).commit();
	}

	public static boolean getIsPrepay(Context context) {
		return getSettings(context).getBoolean(KEY_IS_PREPAY, false);
	}
}
