package com.cybemex.hss.datameter.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.cybemex.hss.datameter.R;
import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.datameter.util.LogUtil;

import java.text.DecimalFormat;

/**
 * The data meter home-screen widget: data used against the allowance, coloured by level, with
 * the time of the figures. It draws what NetManager stored in DataUtils.PREFS_NAME; the public
 * static fields are the working values NetManager and the DataUtils unit helpers compute with.
 */
public class UpdateWidget extends AppWidgetProvider {

	private static final String TAG = "UpdateWidget";

	public static final String ACTION_LAUNCH_DATAMETER = "com.cybemex.hss.myverizonged.LAUNCH_DATAMETER";
	private static final String WIDGET_MAIN_ACTIVITY = "com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity";

	public static float dataUsed = 0;
	public static int dataTotal = 0;
	public static String dataUnits = "MB";
	public static String dataUnitsUsed = "MB";
	public static boolean isPerUsePlan = false;
	public static boolean isUnlimitedPlan = false;
	public static boolean isNCCPlan = false;

	@Override
	public void onUpdate(final Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		LogUtil.d(TAG, "onUpdate: " + appWidgetIds.length + " widget(s)");
		if (!NetManager.isNetManagerInit) {
			final boolean receivedUpdate = context.getSharedPreferences(DataUtils.PREFS_NAME, 0)
					.getBoolean("receivedUpdate", false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					NetManager.initNetManager(context, receivedUpdate);
				}
			}).start();
		}
		appWidgetManager.updateAppWidget(appWidgetIds, buildUpdate(context));
	}

	/**
	 * Redraws every placed data meter widget from the stored values.
	 */
	public static void startUpdate(Context context) {
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context,
				UpdateWidget.class));
		if (appWidgetIds == null || appWidgetIds.length == 0) {
			LogUtil.d(TAG, "startUpdate: no widget placed");
			return;
		}
		LogUtil.d(TAG, "startUpdate: " + appWidgetIds.length + " widget(s)");
		appWidgetManager.updateAppWidget(appWidgetIds, buildUpdate(context));
	}

	/**
	 * Airplane mode and Wi-Fi on a device without LTE hardware (no background sync) get their
	 * own message layouts. Without server figures the message layout says loading, or the error
	 * text once a sync has failed. Otherwise: per-use plan yellow full bar, unlimited green full
	 * bar, NCC (no allowance known) grey bar, else used/allowance above 90 % red, above 75 %
	 * yellow, otherwise green.
	 */
	static RemoteViews buildUpdate(Context context) {
		String packageName = context.getPackageName();
		RemoteViews views;

		if (DataUtils.isAirplaneModeOn(context)) {
			views = new RemoteViews(packageName, R.layout.widget_datameter_airplanemode);
		} else if (DeviceInfoManager.getWifiEnabled(context)
				&& !DataUtils.AuthLTEDeviceCheck(context)) {
			views = new RemoteViews(packageName, R.layout.widget_datameter_wifi);
		} else {
			SharedPreferences settings = context.getSharedPreferences(DataUtils.PREFS_NAME, 0);
			String lastUpdate = settings.getString("lastUpdate", "N/A");

			if (!settings.getBoolean("receivedUpdate", false)) {
				views = new RemoteViews(packageName, R.layout.widget_message);
				int messageId = settings.getInt("retryNo", 0) > 0 ? R.string.widget_error
						: R.string.widget_loading;
				views.setTextViewText(R.id.word_title, context.getString(messageId));
			} else {
				float used = settings.getFloat("dataUsed", 0);
				String usedUnits = settings.getString("dataUnitsUsed", "MB");
				int total = settings.getInt("dataTotal", 0);
				String totalUnits = settings.getString("dataUnits", "MB");
				float progress = settings.getFloat("progress", 0);

				String usedText = formatUsage(used) + " " + usedUnits;
				String allowanceText;
				int barId;
				int barProgress;

				if (settings.getBoolean("isPerUsePlan", false)) {
					views = new RemoteViews(packageName, R.layout.widget_datameter_per);
					barId = R.id.data_bar_yellow;
					barProgress = 100;
					allowanceText = "/Per Use";
				} else if (settings.getBoolean("isUnlimitedPlan", false)) {
					views = new RemoteViews(packageName, R.layout.widget_datameter_green);
					barId = R.id.data_bar_green;
					barProgress = 100;
					allowanceText = "/UNLMTD";
				} else if (settings.getBoolean("isNCCPlan", false)) {
					views = new RemoteViews(packageName, R.layout.widget_datameter_grey);
					barId = R.id.data_bar_grey;
					barProgress = 0;
					allowanceText = "/Info N/A";
				} else {
					// Usage below 1 % still shows on the bar; above 100 % the bar is full.
					if (progress > 0 && progress < 1) {
						progress = 1;
					}
					if (progress > 100) {
						progress = 100;
					}
					if (progress > 90) {
						views = new RemoteViews(packageName, R.layout.widget_datameter_red);
						barId = R.id.data_bar_red;
					} else if (progress > 75) {
						views = new RemoteViews(packageName, R.layout.widget_datameter_yellow);
						barId = R.id.data_bar_yellow;
					} else {
						views = new RemoteViews(packageName, R.layout.widget_datameter_green);
						barId = R.id.data_bar_green;
					}
					barProgress = (int) progress;
					allowanceText = "/" + total + " " + totalUnits;
				}
				LogUtil.d(TAG, "widget shows " + usedText + allowanceText + " (" + barProgress
						+ "%) as of " + lastUpdate);
				views.setTextViewText(R.id.word_title, usedText);
				views.setTextViewText(R.id.word_title2, allowanceText);
				views.setProgressBar(barId, 100, barProgress, false);
			}
			views.setTextViewText(R.id.date, lastUpdate);
		}

		views.setOnClickPendingIntent(R.id.widget, getLaunchIntent(context));
		return views;
	}

	/**
	 * A tap opens the app's WidgetMainActivity with the data meter launch action.
	 */
	private static PendingIntent getLaunchIntent(Context context) {
		Intent intent = new Intent(ACTION_LAUNCH_DATAMETER);
		intent.setComponent(new ComponentName(context, WIDGET_MAIN_ACTIVITY));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private static String formatUsage(float used) {
		return new DecimalFormat("0.###").format(used);
	}
}
