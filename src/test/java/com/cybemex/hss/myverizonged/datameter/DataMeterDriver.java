package com.cybemex.hss.myverizonged.datameter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.hss.datameter.R;
import com.cybemex.hss.datameter.service.DataMeterService;
import com.cybemex.hss.datameter.widget.UpdateWidget;
import com.cybemex.hss.myverizonged.support.AppDriver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import gateway.Gateway;

/**
 * Runs the data meter as Android does: the widget host's update, alarms, broadcasts and started services.
 * The data meter keeps its state in static fields for the life of a process; each test starts as a new process.
 */
final class DataMeterDriver {

	/** The sync workers that the services started in this test began. */
	private static final List<Thread> syncs = new ArrayList<>();

	private DataMeterDriver() {
	}

	/** The stand-in reset, the data meter as newly installed, and the device on the mobile network with this number. */
	static Gateway start(String mdn) {
		// A sync still answering from an earlier test would write into this one's stored values
		AppDriver.waitUntil(() -> DataMeterService.dmsnt == null);
		Gateway g = AppDriver.gateway();
		newProcess();
		app().getSharedPreferences("DataMeterWidgetPrefs", 0).edit().clear().commit();
		AppDriver.setMdn(mdn);
		TelephonyManager tm = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDataState(TelephonyManager.DATA_CONNECTED);
		return g;
	}

	/** The data meter's process state as a new process has it (what it stored stays). */
	static void newProcess() {
		clear("com.cybemex.hss.datameter.manager.SyncManager", "syncManager", null, "alarmManager", null,
				"isBootingUp", false, "notified", false, "error_code", null);
		clear("com.cybemex.hss.datameter.manager.NetManager", "isBootComplete", false, "isNetManagerInit", false,
				"staleProcessing", false);
		clear("com.cybemex.hss.datameter.util.DeviceInfoManager", "initComplete", false, "deviceName_", null,
				"phone10Formatted", null, "phoneNbrUnformatted", null);
		clear("com.cybemex.hss.datameter.service.DataMeterService", "dmsnt", null);
		clear("com.cybemex.hss.myverizonged.main.mediator.SplashMediator", "widgetInvoked", false);
		categories().clear();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Places the data meter widget on the home screen (the host asks the provider for its first update). */
	static int placeWidget() {
		// The host draws each update on its own thread; here updates come from the app's threads, so each gets new views.
		shadowOf(AppWidgetManager.getInstance(app())).setAlwaysRecreateViewsDuringUpdate(true);
		return shadowOf(AppWidgetManager.getInstance(app())).createWidget(UpdateWidget.class, R.layout.widget_message);
	}

	static View widget(int id) {
		return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(id);
	}

	/** The widget's text: usage and allowance (or message), then the "as of" time when shown. */
	static String widgetText(int id) {
		return text(widget(id), R.id.word_title) + text(widget(id), R.id.word_title2);
	}

	/** The progress of the widget's bar and the bar shown (green, yellow, red, grey); null when it has none. */
	static String widgetBar(int id) {
		String[] names = { "green", "yellow", "red", "grey" };
		int[] ids = { R.id.data_bar_green, R.id.data_bar_yellow, R.id.data_bar_red, R.id.data_bar_grey };
		for (int i = 0; i < ids.length; i++) {
			ProgressBar bar = (ProgressBar) widget(id).findViewById(ids[i]);
			if (bar != null) {
				return names[i] + " " + bar.getProgress();
			}
		}
		return null;
	}

	static String text(View root, int id) {
		TextView t = (TextView) root.findViewById(id);
		return t == null ? "" : t.getText().toString();
	}

	/** Runs the main looper and the services that were started until the condition holds. */
	static void runUntil(BooleanSupplier condition) {
		AppDriver.waitUntil(() -> {
			runStartedServices();
			return condition.getAsBoolean();
		});
	}

	/** Starts the services that the app asked for, as Android does. */
	static void runStartedServices() {
		Intent intent;
		int startId = 1;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			try {
				@SuppressWarnings("unchecked")
				Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
				Robolectric.buildService(cls, intent).create().startCommand(0, startId++);
				if (DataMeterService.dmsnt != null && !syncs.contains(DataMeterService.dmsnt)) {
					syncs.add(DataMeterService.dmsnt);
				}
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Where a test ends: waits until each sync that it started has finished. On a device the process outlives the
	 * worker; here the test environment is torn down after the test, and a worker still running would die under it.
	 */
	static void finish() {
		AppDriver.waitUntil(() -> syncs.stream().noneMatch(Thread::isAlive));
		syncs.clear();
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
	}

	/** Fires the next alarm set for the given receiver class (its time has come); false if none is set. */
	static boolean fireAlarm(Class<?> receiver) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			Intent i = shadowOf(alarm.operation).getSavedIntent();
			if (i.getComponent() != null && receiver.getName().equals(i.getComponent().getClassName())) {
				alarms().fireAlarm(alarm);
				return true;
			}
		}
		return false;
	}

	/** The scheduled alarm time for the receiver class; -1 if none. */
	static long alarmTime(Class<?> receiver) {
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
			Intent i = shadowOf(alarm.operation).getSavedIntent();
			if (i.getComponent() != null && receiver.getName().equals(i.getComponent().getClassName())) {
				return alarm.getTriggerAtMs();
			}
		}
		return -1;
	}

	/** The data meter's stored values (DataUtils.PREFS_NAME). */
	static Map<String, ?> prefs() {
		return app().getSharedPreferences("DataMeterWidgetPrefs", 0).getAll();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, ?> categories() {
		try {
			Field f = Class.forName("com.cybemex.hss.datameter.manager.NetManager").getDeclaredField("categories");
			f.setAccessible(true);
			return (Map<String, ?>) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void clear(String className, Object... fieldsAndValues) {
		try {
			Class<?> c = Class.forName(className);
			for (int i = 0; i < fieldsAndValues.length; i += 2) {
				Field f = c.getDeclaredField((String) fieldsAndValues[i]);
				f.setAccessible(true);
				f.set(null, fieldsAndValues[i + 1]);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
