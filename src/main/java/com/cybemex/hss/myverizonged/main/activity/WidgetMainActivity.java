/*
 * Handles widget taps: it marks data-meter launches on LTE devices, shows a one-time widget
 * notification, caches the launch parameters in AppCacheManager and then forwards to another
 * screen before closing itself. Routing sends test mode to an MDN entry screen,
 * non-LTE-authenticated devices with WiFi on and allowed to a WiFi login screen, and everything
 * else to SplashScreen. Any failure falls back to a generic error dialog.
 */
package com.cybemex.hss.myverizonged.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

/**
 * Activity to handle the widget tap events. 
 * 
 */
public class WidgetMainActivity extends Activity {

	public static String currentSourceID = "Default";
	private String TAG = "WidgetMainActivity";

	String currentSource = null;
	String newSource = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			LogUtil.d(TAG, "OnCreate Called....");

			// Intialize the DeviceInfoManager class
			DeviceInfoManager.initialize(ApplicationController.getInstance().appContext);
            // DeviceInfoManager is initialized before this and the later DeviceInfoManager
            // queries.
            boolean isLTE=DeviceInfoManager.isLteDevice(ApplicationController.getInstance().appContext);
            
            // Only the LAUNCH_DATAMETER action, compared without case, on an LTE device rewrites
            // sourceID to "DataMeterLTE"; getIntent returns the same intent, so the sourceID read
            // below sees the new value.
            if(getIntent().getAction()!=null&&getIntent().getAction().equalsIgnoreCase("com.cybemex.hss.myverizonged.LAUNCH_DATAMETER")
            		&&isLTE){
            	
            	getIntent().putExtra("sourceID", "DataMeterLTE");
            	
            }
            
			if (!PreferenceManager.getWidgetNotified(WidgetMainActivity.this)) {
				LogUtil.d(TAG, "Widget Notification is about to be sent to the UI");
				
				// The flag is set before the notification is shown, so it appears at most once;
				// prime devices are marked but never shown it.
				PreferenceManager.setWidgetNotified(WidgetMainActivity.this, true);
				LogUtil.d(TAG, "no advertising notification");
				if (!DeviceInfoManager.isPrime(WidgetMainActivity.this)) {
					DataUtils.showNotification(ApplicationController.getInstance().appContext, R.drawable.my_verizon_v2, getString(R.string.text_widget_notification));
				}
			}

			Intent intent = getIntent();
			boolean planUpgrade = intent.getBooleanExtra("plan_upgrade", false);

			String sourceId = intent.getStringExtra("sourceID");
			LogUtil.d(TAG, "CURRENT SOURCEID IN WIDGETMAINACTIVITY IS ===" + sourceId);
			// Stored as the string "true" or "false"; a missing extra gives "false".
			AppCacheManager.cacheData("plan_upgrade", planUpgrade ? "true" : "false");			
            				
			// IDs of up to 19 characters are cached, while null or longer values remove any
			// previous session value; for example, "DataMeterLTE" (12 characters) is cached.
			if (sourceId != null && sourceId.length() < 20) {
				AppCacheManager.cacheData("sourceID", sourceId);
			} else {
				AppCacheManager.clearSessionData("sourceID");
			}

			launchSplashScreen();

		} catch (Exception e) { // safety net for any exception
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}


	private void launchSplashScreen() {
		try {
			Intent intent = new Intent();
			SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
			// Defaults to "Y", so WiFi login stays allowed until the preference says otherwise.
			String wifiAllowed = settings.getString("wifiAllowed", "Y");
			if (ApplicationController.getInstance().isTest()) {
				// Targets are loaded by class name, so a missing class ends in the
				// ClassNotFoundException handler below.
				intent.setClass(this, Class.forName("com.cybemex.hss.myverizonged.main.activity.EnterMdnTestScreen"));
				if(ApplicationController.getInstance().getSessionData("poundValue")!=null){
					LogUtil.d(TAG, "call from pound function, clear stack");
					 // When poundValue session data exists, CLEAR_TOP closes the activities above
					 // an existing instance of the target in the task.
					 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   }
			} else
					// Check the connection type.
					if (!(DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext))
							&& DeviceInfoManager.isWiFiOn() && wifiAllowed.equalsIgnoreCase("Y")) {
				intent.setClass(this, Class.forName("com.cybemex.hss.myverizonged.common.activity.WifiLoginScreen"));
			} else {
				// Otherwise launch the splash screen
				intent.setClass(this, Class.forName("com.cybemex.hss.myverizonged.main.activity.SplashScreen"));
				if(ApplicationController.getInstance().getSessionData("poundValue")!=null){
					LogUtil.d(TAG, "call from pound function, clear stack");
					 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				   }
			}

			startActivity(intent);

		} catch (ClassNotFoundException e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		} finally {
			// Runs in finally, so this activity closes whether the launch succeeded or failed.
			finish();
		}
	}

}
