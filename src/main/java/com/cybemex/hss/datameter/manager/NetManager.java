package com.cybemex.hss.datameter.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.cybemex.hss.datameter.receiver.NetMeterReceiver;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.widget.UpdateWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Keeps the data meter's usage per category: the last server figure plus what the device
 * counters added since. From the domestic figure it computes the widget's values (UpdateWidget's
 * static fields, through the DataUtils unit helpers), stores them in DataUtils.PREFS_NAME and
 * asks the widget to redraw. Resets clear the stored values and ask SyncManager for a new
 * baseline.
 */
public class NetManager {

	private static final String TAG = "NetManager";

	public static final String CATEGORY_DOMESTIC = "domestic";
	public static final String ALLOWANCE_PER_USE = "Per Use";
	public static final String ALLOWANCE_UNLIMITED = "UNLMTD";
	public static final String ALLOWANCE_NCC = "NCC";

	/** Set by DataMeterReceiver on BOOT_COMPLETED or "datameter.retry". */
	public static volatile boolean isBootComplete = false;
	/** True once initNetManager ran in this process. */
	public static volatile boolean isNetManagerInit = false;
	/** True while the last server figure was older than the one already applied. */
	private static volatile boolean staleProcessing = false;

	private static final HashMap<String, CategoryUsage> categories = new HashMap<String, CategoryUsage>();

	private static class CategoryUsage {
		/** Server figure plus device usage counted since, in KB; -1 = not known. */
		long usedKB = -1;
		/** Last device counter reading (rx + tx) in KB; -1 = none yet. */
		long counterKB = -1;
	}

	/**
	 * Loads the stored widget values. With isUpdateReceived false (no usable figures stored)
	 * a server baseline is requested, after boot with SyncManager's boot delay.
	 */
	public static void initNetManager(Context context, boolean isUpdateReceived) {
		LogUtil.d(TAG, "initNetManager: isUpdateReceived=" + isUpdateReceived
				+ " isBootComplete=" + isBootComplete);
		synchronized (NetManager.class) {
			loadWidgetValues(getSettings(context));
			isNetManagerInit = true;
		}
		UpdateWidget.startUpdate(context);
		if (!isUpdateReceived) {
			SyncManager syncManager = SyncManager.getInstance();
			if (isBootComplete) {
				syncManager.onBootTrue();
			}
			syncManager.attemptSyncBaseline(context, false);
		}
	}

	/**
	 * Starts a new cycle (server reset) or a new line (new SIM): all stored widget values are
	 * cleared, and a server figure dated before a server reset counts as stale. Then the widget
	 * is redrawn and a baseline is sent at once.
	 */
	public static void processReset(Context context, boolean isServerReset, int timestamp,
			String reason) {
		LogUtil.d(TAG, "processReset: " + reason + " serverReset=" + isServerReset
				+ " timestamp=" + timestamp);
		synchronized (NetManager.class) {
			DataUtils.clearSharedPreferences(context, reason);
			SharedPreferences settings = getSettings(context);
			if (isServerReset) {
				settings.edit().putInt("lastSyncServerTimestamp", timestamp).commit();
			}
			for (CategoryUsage usage : categories.values()) {
				usage.usedKB = -1;
			}
			staleProcessing = false;
			loadWidgetValues(settings);
		}
		UpdateWidget.startUpdate(context);
		SyncManager.getInstance().attemptSyncBaseline(context, true);
	}

	/**
	 * Applies a server figure (usage in KB as of timestamp, allowance as a number in units or
	 * "Per Use" / "UNLMTD" / "NCC"; a null allowance keeps the stored one). A figure older than
	 * the last one applied is dropped and marks stale processing. Domestic figures feed the
	 * widget. scanRate (ms) above 0 sets how often the device counters are read.
	 */
	public static void syncServerResponse(Context context, String category, long usageKB,
			String allowance, String units, int timestamp, boolean isCometPush, int scanRate) {
		LogUtil.d(TAG, "syncServerResponse: category=" + category + " usageKB=" + usageKB
				+ " allowance=" + allowance + " units=" + units + " timestamp=" + timestamp
				+ " isCometPush=" + isCometPush + " scanRate=" + scanRate);
		synchronized (NetManager.class) {
			SharedPreferences settings = getSettings(context);
			int lastTimestamp = settings.getInt("lastSyncServerTimestamp", -1);
			if (timestamp < lastTimestamp) {
				LogUtil.d(TAG, "stale server figure: " + timestamp + " < " + lastTimestamp);
				staleProcessing = true;
				return;
			}
			staleProcessing = false;

			CategoryUsage usage = getCategory(category);
			usage.usedKB = usageKB;
			if (!isDomestic(category)) {
				LogUtil.d(TAG, "recorded " + category + " usage, not shown on the widget");
				return;
			}

			String allowanceType;
			float allowanceValue = 0;
			if (allowance == null) {
				allowanceType = settings.getString("allowanceType", null);
				allowanceValue = settings.getFloat("allowance", 0);
			} else if (ALLOWANCE_PER_USE.equalsIgnoreCase(allowance)) {
				allowanceType = ALLOWANCE_PER_USE;
			} else if (ALLOWANCE_UNLIMITED.equalsIgnoreCase(allowance)) {
				allowanceType = ALLOWANCE_UNLIMITED;
			} else {
				try {
					allowanceValue = Float.parseFloat(allowance);
					allowanceType = units == null ? "MB" : units.toUpperCase();
				} catch (NumberFormatException e) {
					// "NCC", "NA" or anything else without a number: no allowance known
					allowanceType = ALLOWANCE_NCC;
				}
			}

			SharedPreferences.Editor editor = settings.edit();
			float progress = computeWidgetValues(editor, usageKB, allowanceType, allowanceValue);
			editor.putFloat("progress", progress);
			editor.putFloat("serverProgress", progress);
			editor.putFloat("deviceProgress", progress);
			editor.putBoolean("receivedUpdate", true);
			editor.putString("lastUpdate", formatTimestamp(timestamp));
			editor.putInt("lastSyncServerTimestamp", timestamp);
			String mdn = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getLine1Number();
			if (mdn != null) {
				editor.putString("MDN", mdn);
			}
			editor.commit();
		}
		if (scanRate > 0) {
			scheduleScan(context, scanRate);
		}
		UpdateWidget.startUpdate(context);
	}

	/**
	 * Takes a device counter reading (received and sent KB since the counters started). The
	 * growth since the previous reading is added to the category's usage; for domestic usage
	 * with a server figure stored, the widget is updated.
	 */
	public static void addCategoryActivity(Context context, String category, long rxKB,
			long txKB, int timestamp) {
		boolean widgetChanged = false;
		synchronized (NetManager.class) {
			CategoryUsage usage = getCategory(category);
			long counterKB = rxKB + txKB;
			long deltaKB = 0;
			if (usage.counterKB >= 0) {
				// a lower reading means the counters restarted (reboot)
				deltaKB = counterKB >= usage.counterKB ? counterKB - usage.counterKB : counterKB;
			}
			usage.counterKB = counterKB;
			LogUtil.d(TAG, "addCategoryActivity: " + category + " counterKB=" + counterKB
					+ " deltaKB=" + deltaKB);

			if (deltaKB > 0) {
				SharedPreferences settings = getSettings(context);
				boolean shownOnWidget = isDomestic(category)
						&& settings.getBoolean("receivedUpdate", false);
				if (usage.usedKB < 0 && shownOnWidget) {
					usage.usedKB = DataUtils.convertToKB(settings.getFloat("dataUsed", 0),
							settings.getString("dataUnitsUsed", "MB"));
				}
				if (usage.usedKB >= 0) {
					usage.usedKB += deltaKB;
				}
				if (shownOnWidget) {
					SharedPreferences.Editor editor = settings.edit();
					float progress = computeWidgetValues(editor, usage.usedKB,
							settings.getString("allowanceType", null),
							settings.getFloat("allowance", 0));
					editor.putFloat("progress", progress);
					editor.putFloat("deviceProgress", progress);
					editor.putString("lastUpdate", formatTimestamp(timestamp));
					editor.commit();
					widgetChanged = true;
				}
			}
		}
		if (widgetChanged) {
			UpdateWidget.startUpdate(context);
		}
	}

	/**
	 * SyncManager treats a successful background sync as failed while this is true.
	 */
	public static boolean isStaleProcessing() {
		return staleProcessing;
	}

	/**
	 * Sets UpdateWidget's values for usedKB against the allowance (allowanceType is "Per Use",
	 * "UNLMTD", "NCC", null = not known, or the unit of allowance) and puts them in editor.
	 * Returns the percentage of the allowance used (0 without a numeric allowance).
	 */
	private static float computeWidgetValues(SharedPreferences.Editor editor, long usedKB,
			String allowanceType, float allowance) {
		UpdateWidget.isPerUsePlan = ALLOWANCE_PER_USE.equalsIgnoreCase(allowanceType);
		UpdateWidget.isUnlimitedPlan = ALLOWANCE_UNLIMITED.equalsIgnoreCase(allowanceType);
		UpdateWidget.isNCCPlan = allowanceType == null
				|| ALLOWANCE_NCC.equalsIgnoreCase(allowanceType);

		float allowanceKB = 0;
		if (UpdateWidget.isPerUsePlan || UpdateWidget.isUnlimitedPlan || UpdateWidget.isNCCPlan) {
			UpdateWidget.dataTotal = 0;
			UpdateWidget.dataUnits = "MB";
		} else {
			UpdateWidget.dataTotal = (int) allowance;
			UpdateWidget.dataUnits = allowanceType;
			DataUtils.convertAllowance();
			allowanceKB = DataUtils.converToUnits(allowanceType, "KB", String.valueOf(allowance));
		}

		UpdateWidget.dataUsed = usedKB;
		UpdateWidget.dataUnitsUsed = "KB";
		DataUtils.convertUnitsPerUseUnlmtd();
		DataUtils.roundUnits();

		float progress = allowanceKB > 0 ? usedKB * 100f / allowanceKB : 0;

		editor.putFloat("dataUsed", UpdateWidget.dataUsed);
		editor.putString("dataUnitsUsed", UpdateWidget.dataUnitsUsed);
		editor.putInt("dataTotal", UpdateWidget.dataTotal);
		editor.putString("dataUnits", UpdateWidget.dataUnits);
		editor.putBoolean("isPerUsePlan", UpdateWidget.isPerUsePlan);
		editor.putBoolean("isUnlimitedPlan", UpdateWidget.isUnlimitedPlan);
		editor.putBoolean("isNCCPlan", UpdateWidget.isNCCPlan);
		editor.putString("allowanceType", allowanceType);
		editor.putFloat("allowance", allowance);
		LogUtil.d(TAG, "widget values: " + UpdateWidget.dataUsed + " " + UpdateWidget.dataUnitsUsed
				+ " of " + UpdateWidget.dataTotal + " " + UpdateWidget.dataUnits + " ("
				+ progress + "%) type=" + allowanceType);
		return progress;
	}

	private static void loadWidgetValues(SharedPreferences settings) {
		UpdateWidget.dataUsed = settings.getFloat("dataUsed", 0);
		UpdateWidget.dataUnitsUsed = settings.getString("dataUnitsUsed", "MB");
		UpdateWidget.dataTotal = settings.getInt("dataTotal", 0);
		UpdateWidget.dataUnits = settings.getString("dataUnits", "MB");
		UpdateWidget.isPerUsePlan = settings.getBoolean("isPerUsePlan", false);
		UpdateWidget.isUnlimitedPlan = settings.getBoolean("isUnlimitedPlan", false);
		UpdateWidget.isNCCPlan = settings.getBoolean("isNCCPlan", false);
	}

	/**
	 * Repeating alarm to NetMeterReceiver, which reads the device counters.
	 */
	private static void scheduleScan(Context context, int scanRate) {
		Intent intent = new Intent(context, NetMeterReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + scanRate,
				scanRate, pendingIntent);
		LogUtil.d(TAG, "device counters read every " + scanRate + " ms");
	}

	private static CategoryUsage getCategory(String category) {
		String key = isDomestic(category) ? CATEGORY_DOMESTIC : category.toLowerCase();
		CategoryUsage usage = categories.get(key);
		if (usage == null) {
			usage = new CategoryUsage();
			categories.put(key, usage);
		}
		return usage;
	}

	/** A missing category counts as domestic. */
	private static boolean isDomestic(String category) {
		return category == null || CATEGORY_DOMESTIC.equalsIgnoreCase(category);
	}

	private static String formatTimestamp(int timestamp) {
		return new SimpleDateFormat("M/d/yy h:mm a").format(new Date(timestamp * 1000L));
	}

	private static SharedPreferences getSettings(Context context) {
		return context.getSharedPreferences(DataUtils.PREFS_NAME, Context.MODE_PRIVATE);
	}
}
