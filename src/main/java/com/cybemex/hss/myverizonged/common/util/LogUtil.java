/*
 * Static pass-throughs to android.util.Log at debug, error and verbose levels. Each wraps the
 * message in String.valueOf, so a null message is logged as the text null instead of being passed
 * on as null.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.util.Log;

/**
 * The app's logger, over android.util.Log.
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg, Throwable t) {
		Log.d(tag, String.valueOf(msg), t);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, String.valueOf(msg));
	}

	/** Logs a throwable's stack trace. */
	public static void pst(Throwable t) {
		// getStackTraceString turns the trace into one string, so it is logged as a single error
		// entry.
		Log.e("LogUtil", Log.getStackTraceString(t));
	}
}
