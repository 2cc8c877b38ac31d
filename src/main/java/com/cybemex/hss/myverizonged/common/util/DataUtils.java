/*
 * Static helpers for the data-meter widget. The unit methods read and rewrite the usage and
 * allowance figures held in UpdateWidget's static fields, scaling between KB, MB, GB and TB by
 * factors of 1024. Other helpers parse and reformat date and phone strings, post a status-bar
 * notification and reset the widget's stored preferences. routeTraffic brings up a high-priority
 * mobile route to a fixed host, either through ConnectivityManager or through the APN library. On
 * success, both routing paths re-arm one refresh alarm held in ApnRefreshReceiver's static
 * PendingIntent.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.cybemex.apnlib.VZWAPNLib;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.datameter.widget.UpdateWidget;
import com.cybemex.hss.myverizonged.R;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUtils {

	private static final String TAG = "DataUtils";
	public static final String PREFS_NAME = "DataMeterWidgetPrefs";
	public static long httpStartTime = 0;
	/**
	 * The routing code compares the int returned by startUsingNetworkFeature with these codes, and
	 * returns them to routeTraffic's callers.
	 */
	public static final int GENERIC_FAILURE = -1;
	public static final int APN_ALREADY_ACTIVE = 0;
	public static final int APN_REQUEST_STARTED = 1;
	public static final int APN_TYPE_NOT_AVAILABLE = 2;
	public static final int APN_REQUEST_FAILED = 3;
	public static final int APN_REFRESH_TIMEOUT = 900000; //15min
	/**
	 * Delay added to the wall-clock time when either routing path arms the APN refresh alarm after
	 * a successful route.
	 */
	public static final int APN_REFRESH_TIME = 30000;//30sec



    /**
     * Rounds dataUsed to three decimals unless the used unit is KB, where it truncates to a whole
     * number: 1.23456 MB gives Math.round(1234.56) = 1235, then 1.235, while 512.9 KB becomes 512.
     */
    public static void roundUnits() {
        LogUtil.d("DataMeter", "Rounding Units");
        if (!UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
            UpdateWidget.dataUsed = Math.round(UpdateWidget.dataUsed * 1000) / 1000.0f;       
        } else {
            UpdateWidget.dataUsed = (int)UpdateWidget.dataUsed;
        }

        LogUtil.d("DataMeter", "Usage: " + UpdateWidget.dataUsed);
    }

    /**
     * Scales dataUsed from dataUnitsUsed into the target dataUnits by dividing by 1024 per step,
     * and updates dataUnitsUsed to match. It only moves toward larger units; a target smaller than
     * the current unit is just logged and the value is left alone.
     */
    public static void convertUnits() {
        LogUtil.d("DataMeter", "Converting: " + UpdateWidget.dataUnitsUsed + " to " + UpdateWidget.dataUnits);
        // A KB target never rescales, since no smaller unit is handled.
        if (UpdateWidget.dataUnits.equalsIgnoreCase("KB")) {
            if (!UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB"))
                LogUtil.d("DataMeter", "Units Used Mismatch");
        } else if (UpdateWidget.dataUnits.equalsIgnoreCase("MB")) {
            if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
                UpdateWidget.dataUsed /= 1024.0f;
                UpdateWidget.dataUnitsUsed = "MB";
            } else if (!UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
                LogUtil.d("DataMeter", "Units Used Mismatch");
            }
        } else if (UpdateWidget.dataUnits.equalsIgnoreCase("GB")) {
            // Two divisions by 1024, so 3145728 KB becomes 3 GB.
            if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
                UpdateWidget.dataUsed /= 1024.0f;
                UpdateWidget.dataUsed /= 1024.0f;
                UpdateWidget.dataUnitsUsed = "GB";
            } else if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
                UpdateWidget.dataUsed /= 1024.0f;
                UpdateWidget.dataUnitsUsed = "GB";
            } else if (!UpdateWidget.dataUnitsUsed.equalsIgnoreCase("GB")) {
                LogUtil.d("DataMeter", "Units Used Mismatch");
            }
        } else {
            // Any target other than KB, MB or GB lands here. If usage is still labelled NA but the
            // target is known, only the label is copied and the value is kept.
            if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("NA") && !UpdateWidget.dataUnits.equalsIgnoreCase("NA")) {
                UpdateWidget.dataUnitsUsed = UpdateWidget.dataUnits;
            } else {
                // Otherwise the unit auto-scales while the value is at least 1024, stepping KB to
                // MB to GB to TB; 2048 MB gives 2 GB and stops. TB or an unknown unit breaks out,
                // so a large TB value can't keep the loop running.
                while ((UpdateWidget.dataUsed/1024.0f) >= 1) {               
                    if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
                        UpdateWidget.dataUsed /= 1024.0f;
                        UpdateWidget.dataUnitsUsed = "MB";
                    } else if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
                        UpdateWidget.dataUsed /= 1024.0f;
                        UpdateWidget.dataUnitsUsed = "GB";
                    } else if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("GB")) {
                        UpdateWidget.dataUsed /= 1024.0f;
                        UpdateWidget.dataUnitsUsed = "TB";
                    } else {
                        LogUtil.d("DataMeter", "Units Used Mismatch");
                        break;
                    }
                }    
            }    
        }
    }
    
    /**
     * Shrinks the integer dataTotal. KB is always turned into MB, then an MB total of 1000 or more
     * becomes GB. The int casts drop fractions, so 1500 MB becomes 1 GB and 512 KB becomes 0 MB.
     */
    public static void convertAllowance() {
        if (UpdateWidget.dataUnits.equalsIgnoreCase("KB")) {
            UpdateWidget.dataTotal = (int) (UpdateWidget.dataTotal / 1024.0f);
            UpdateWidget.dataUnits = "MB";
        } 
        // Not an else: a total just converted from KB is checked again here, so 2097152 KB goes to
        // 2048 MB and then 2 GB in one call.
        if (UpdateWidget.dataUnits.equalsIgnoreCase("MB")) {
            if (UpdateWidget.dataTotal>=1000) {
                UpdateWidget.dataTotal = (int) (UpdateWidget.dataTotal / 1024.0f);
                UpdateWidget.dataUnits = "GB";
            }
        }   
    }
    
    public static void convertUnitsPerUseUnlmtd() {
    
        // For per-use, unlimited or NCC plans the usage unit decides the target, and dataUnits is
        // overwritten to force it. Other plans convert only when the usage unit differs from the
        // allowance unit.
        if (UpdateWidget.isPerUsePlan || UpdateWidget.isUnlimitedPlan || UpdateWidget.isNCCPlan) {
            if (UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) { 
                UpdateWidget.dataUnits = "MB";
                convertUnits();
            }
            // Runs after the KB step, so 2097152 KB first becomes 2048 MB here and then 2 GB in
            // the same call.
            if ( UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB") && UpdateWidget.dataUsed >= 1024) {
                UpdateWidget.dataUnits = "GB";
                convertUnits();
            }
        } else if (! UpdateWidget.dataUnits.equalsIgnoreCase(UpdateWidget.dataUnitsUsed)) {
            convertUnits();
        }
    }
    public static int getUnixTimestamp(String dateTime,String sdfType)	{

		// Parses with the given pattern in the default locale and time zone and returns whole
		// seconds since the epoch.
		SimpleDateFormat sdf = new SimpleDateFormat(sdfType);
		Date smsDate = new Date();
		try {
			// On a parse failure the exception is logged and smsDate keeps its initial new Date(),
			// so the current time is returned.
			smsDate = sdf.parse(dateTime);
		} catch (Exception e) {
			LogUtil.pst(e);
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(smsDate);
		long time = calendar.getTimeInMillis();
		// Dividing by 1000 drops milliseconds. Narrowing the long to int wraps any value above
		// Integer.MAX_VALUE seconds.
		return ((int) (time / (long) 1000));
	}
    public static String formatMDNWithDash(String mdn) {
        
        String formattedMdn = null;
        // Dashes go after the third and sixth characters, so 5551234567 becomes 555-123-4567. Null
        // or empty input returns null, and a non-empty string shorter than six characters makes
        // substring throw.
        if (mdn!=null && !mdn.equalsIgnoreCase("")) {
            formattedMdn = mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-" + mdn.substring(6);
        }
        return formattedMdn;
    }
    
    public static float converToUnits(String fromUnits, String toUnits, String value) {
        
        // Parses value as a float (null gives 0; non-numeric text throws NumberFormatException)
        // and scales it by 1024 per step between KB, MB and GB. An unknown or null target returns
        // 0. An unknown or null source with a known target returns the value unscaled.
        float conversionValue = 0;
        float returnValue = 0;
        if (value != null) {
            conversionValue = Float.valueOf(value);
        }
        // The three target checks are separate ifs, but at most one can match because each tests
        // toUnits against a different unit.
        if (toUnits != null && toUnits.equalsIgnoreCase("KB")) {
            if (fromUnits != null && fromUnits.equalsIgnoreCase("MB")) {
                conversionValue = conversionValue * 1024;
            } else if (fromUnits != null && fromUnits.equalsIgnoreCase("GB")) {
                conversionValue = conversionValue * 1024 *1024;
            }
            // A KB result is truncated through the long cast, e.g. 1.5 MB gives 1536 and 0.0005 MB
            // gives 0.
            returnValue = (long) conversionValue;
        }
        if (toUnits != null && toUnits.equalsIgnoreCase("GB")) {
            if (fromUnits != null && fromUnits.equalsIgnoreCase("MB")) {
                conversionValue = conversionValue/1024;
            } else if (fromUnits != null && fromUnits.equalsIgnoreCase("KB")) {
                conversionValue = conversionValue/(1024*1024);
            }
            returnValue = conversionValue;
        }
        if (toUnits != null && toUnits.equalsIgnoreCase("MB")) {
            if (fromUnits != null && fromUnits.equalsIgnoreCase("KB")) {
                conversionValue = conversionValue/1024;
            } else if (fromUnits != null && fromUnits.equalsIgnoreCase("GB")) {
                conversionValue = conversionValue * 1024;
            } 
            returnValue = conversionValue;
        }
        return returnValue;
    }
    
    public static String ConvertDate(String dateString) {
        
        // Converts a 12-hour time at the end of the string into 24-hour form. It upper-cases the
        // string, drops " AM" or " PM", and rewrites the hour found between the last space and the
        // last colon. "1:30 PM" becomes "13:30" and "12:05 AM" becomes "00:05". Null input, or
        // input with neither marker, returns null.
        int hr12;
        String upstDt = null;
        String returnValue = null;
        String dt24;
        if (dateString!=null) {
            upstDt = dateString.toUpperCase();
            // PM is tested first, so a string containing both markers is handled as PM.
            if (upstDt.contains("PM")) {
                upstDt = upstDt.replace(" PM", "");
                hr12 = Integer.valueOf(upstDt.substring(upstDt.lastIndexOf(" ")+1,upstDt.lastIndexOf(":")));
                // 12 PM is already noon in 24-hour time
                if (hr12 != 12) {
                    hr12 = hr12 + 12;
                }
                // Replaces the old hour and its colon with the new hour, e.g. "1:" with "13:".
                dt24 = upstDt.replaceFirst(upstDt.substring(upstDt.lastIndexOf(" ")+1,upstDt.lastIndexOf(":")+1), hr12 + ":");
                upstDt = dt24;
                returnValue =  upstDt;
            } else if (upstDt.contains("AM")){
                upstDt = upstDt.replace(" AM", "");
                // 12 AM is midnight, hour 0 in 24-hour time
                if (Integer.valueOf(upstDt.substring(upstDt.lastIndexOf(" ")+1,upstDt.lastIndexOf(":"))) == 12) {
                    upstDt = upstDt.replaceFirst(upstDt.substring(upstDt.lastIndexOf(" ")+1,upstDt.lastIndexOf(":")+1), "00:");
                }
                 returnValue =  upstDt;
            }
        }
        return returnValue;
    }

    public static boolean isAppActivityMeteringAvailable() {
        boolean appActivityMeteringAvailable = false;
        // Build.VERSION.SDK holds the API level as a string. Level 8 and above report per-app
        // metering as available.
        int sdkInt = Integer.parseInt(Build.VERSION.SDK);

        if (sdkInt >= 8) {
            appActivityMeteringAvailable = true;
        }
        return appActivityMeteringAvailable;
    }
    
    public static long convertToKB(float allowance, String units) {
    	
    	// Cascades the value down one unit at a time, multiplying by 1024 at each step; 2 GB
    	// becomes 2048 MB and then 2097152 KB. Units other than TB, GB, MB or KB return 0, and
    	// units must be non-null.
    	float myAllowance = allowance;
    	String myUnits = units;
        long allowanceKB = 0;
            
    	// The ifs aren't chained with else, which lets each step feed the next, so TB passes
    	// through GB and MB.
    	if (myUnits.equalsIgnoreCase("TB")){
    		myAllowance = myAllowance*1024;
    		myUnits="GB";
    	}
    	
    	if (myUnits.equalsIgnoreCase("GB")){
    		myAllowance = myAllowance*1024;
    		myUnits="MB";
    	} 
    	
    	if (myUnits.equalsIgnoreCase("MB")){            
    		myAllowance = myAllowance*1024;
    		myUnits="KB";
    	} 
    	
    	if (myUnits.equalsIgnoreCase("KB")) { 
            // The float-to-long conversion drops any fraction of a KB.
            allowanceKB = (new Float(myAllowance)).longValue();
    	} 
    	return allowanceKB;
    }
    
    public static void showNotification(Context context, int statusBarIconID, String statusBarText) {

		// Fills the custom notification layout with the given icon and text.
		RemoteViews contentView = new RemoteViews(
				context.getPackageName(), R.layout.widget_datameter_notification);
		contentView.setImageViewResource(R.id.notification_image,
				statusBarIconID);
		contentView.setTextViewText(R.id.notification_text, statusBarText);
        
		ComponentName toLaunch = null;

		// Chooses the activity the notification opens. isPrime picks one component. Otherwise, on
		// API 11 and up, AuthLTEDeviceCheck chooses between two StartActivity components. Older
		// levels use a main activity in a separate package.
		if (DeviceInfoManager.isPrime(context))
			toLaunch = new ComponentName("com.cybemex.hss.myverizonged",
					"com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity");
		else if (android.os.Build.VERSION.SDK_INT >= 11){
			if (DataUtils.AuthLTEDeviceCheck(context))
				toLaunch = new ComponentName("com.cybemex.hss.myverizontabletlte", "com.cybemex.hss.myverizontabletlte.start.main.StartActivity");
			else
				toLaunch = new ComponentName("com.cybemex.hss.myverizontablet", "com.cybemex.hss.myverizontablet.start.main.StartActivity");
		}
		else
			toLaunch = new ComponentName("com.cybemex.hss.myverizon",
					"com.cybemex.hss.myverizon.main.activity.WidgetMainActivity");

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);

		// The component value for which activity you want to call
		intent.setComponent(toLaunch);

		// FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0, so a tap opens
		// the newest notification's target.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);

		CharSequence contentText = statusBarText;
		CharSequence contentTitle = "MyVerizon Notification";

		// The id comes from the text's hashCode, so posting the same text again replaces the
		// earlier notification instead of adding a second.
		int HELLO_ID = statusBarText.hashCode();
		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = new Notification(statusBarIconID, contentText,
				System.currentTimeMillis());

		// Assigning instead of or-ing leaves AUTO_CANCEL as the only flag, so tapping dismisses
		// the notification.
		n.flags = Notification.FLAG_AUTO_CANCEL;
		n.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
		// Set after setLatestEventInfo so the custom RemoteViews replaces the standard layout that
		// call builds.
		n.contentView = contentView;
		n.contentIntent = contentIntent;
		mNotificationManager.notify(HELLO_ID, n);
	}  

    /**
     * Looks for hasSystemFeature(String) by reflection and stops at the first match. Each capability is
     * checked under two feature names. A network type stored from the server overrides the
     * hardware check: "4G" means LTE and any other value means not LTE. Any exception leaves the
     * result false.
     */
    public static boolean checkLTEDeviceforIntialization(Context context) {
        
        boolean isLteDevice = false;
        PackageManager packageManager = null;

		try {
            packageManager = context.getPackageManager();
            
            LogUtil.d(TAG,"GetClass" + packageManager.getClass());
            // Public methods are scanned for a one-argument hasSystemFeature, and that method is
            // invoked by reflection with each feature name.
            Method[] mtd = packageManager.getClass().getMethods();
            for (int i = 0; i < mtd.length; i++) {

        		if (mtd[i].getName().equalsIgnoreCase("hasSystemFeature") && mtd[i].getParameterTypes().length == 1) {
        			LogUtil.d(TAG, mtd[i].getName());
        			boolean hasLTE = (Boolean)mtd[i].invoke(packageManager, "com.verizon.hardware.telephony.lte"); 
                    if (!hasLTE) {
                        hasLTE = (Boolean)mtd[i].invoke(packageManager, "com.cybemex.hardware.lte"); 
                    }
                    boolean hasEHRPD = (Boolean)mtd[i].invoke(packageManager, "com.verizon.hardware.telephony.ehrpd"); 
                    if (!hasEHRPD) {
                        hasEHRPD = (Boolean)mtd[i].invoke(packageManager, "com.cybemex.hardware.ehrpd"); 
                    }
                    
                    LogUtil.d(TAG, "hasLTE = " + hasLTE + "hasEHRPD = " + hasEHRPD);
                    String serverNetworktype = PreferenceManager.getNetworkType(context);
                    LogUtil.d(TAG, "The serverNetworkType " + serverNetworktype);
                    // With no stored network type, the LTE feature or the eHRPD feature counts as
                    // LTE.
                    if (serverNetworktype == null) {
                        if (hasLTE) {
                            isLteDevice = true;
                        } else if (hasEHRPD) { 
                            isLteDevice = true;
                        }
                    }else if ("4G".equalsIgnoreCase(serverNetworktype)) {
                                isLteDevice = true;
                        }
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.pst(e);
        }
                
        // On API 11 and above the result is true whatever the checks found, even after an
        // exception.
        if (android.os.Build.VERSION.SDK_INT >= 11){
        	LogUtil.d(TAG,"LTE MODE IS FORCED ON!!!!!!!!!!!!!");
        	isLteDevice = true;    
        }
        
        return isLteDevice;
    }
    
    public static boolean checkLTEDevice(Context context) {
    	
    	return DeviceInfoManager.isLteDevice(context);

	}
    
    /**
     * Both checks delegate entirely to DeviceInfoManager. showNotification uses this one to choose
     * between its two API-11 targets.
     */
    public static boolean AuthLTEDeviceCheck(Context context) {

    	return DeviceInfoManager.isHardwareLteDevice(context);
    }
    
    public static void clearSharedPreferences(Context context, String reason) {
        
        // Overwrites the widget's stored values with empty defaults: units back to MB, dates to
        // "N/A", counters, times and figures to 0, and lastSyncServerTimestamp to -1. reason is
        // only logged.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        LogUtil.d(TAG, "Clearing the sharedPreferences on " + reason);
        editor.putBoolean("receivedUpdate", false);
        editor.putString("dataUnits", "MB");
        editor.putString("dataUnitsUsed", "MB");
        editor.putString("lastUpdate", "N/A");
        editor.putInt("dataTotal", 0);
        editor.putFloat("dataUsed", 0f);
        editor.putFloat("progress", 0f);
        editor.putBoolean("isUnlimitedPlan", false);
        editor.putBoolean("isPerUsePlan", false);
        editor.putBoolean("isNCCPlan", false);
        editor.putString("cycleEndDate", "N/A");
        editor.putLong("successTime", 0L);
        editor.putLong("errorTime", 0L);
        editor.putString("MDN", "");    
        editor.putInt("retryNo", 0);
        // Passing null to putString removes the key instead of storing a value.
        editor.putString("NetworkType", null);
        editor.putLong("scheduledTime", 0L);
        editor.putInt("lastSyncServerTimestamp", -1);
        editor.putBoolean("registerPackage", false);
        editor.putFloat("deviceProgress", 0f);
        editor.putFloat("serverProgress", 0f);
        editor.putString("allowanceType", null);  
        editor.putFloat("allowance", 0f);  
        editor.putBoolean("ISPREPAY", false);
        // commit writes synchronously and returns after the write, so reads that follow see the
        // reset values.
        editor.commit();
        long timeS = SystemClock.uptimeMillis();
        LogUtil.d(TAG, "Clearing Shared preferences: " + timeS);
    }
    
    @SuppressWarnings("deprecation")
	public static boolean isAirplaneModeOn(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                                      Settings.System.AIRPLANE_MODE_ON,
                                      0) != 0;

    }
    /**
     * Synchronized on the class, so only one thread runs a routing loop at a time. A loop can
     * block for up to six 8-second sleeps, about 48 seconds. Devices matched by isXOOMLTE or
     * isPrime use the APN library and others use ConnectivityManager.
     */
    public static synchronized int routeTraffic(Context mContext) {
    	LogUtil.d(TAG,"IN:DataMeter-routeTraffic");
		int APNResult = APN_REQUEST_FAILED;
		if (DeviceInfoManager.isXOOMLTE(mContext) || DeviceInfoManager.isPrime(mContext))
		{
			DataUtils du = new DataUtils();
			// gedAPNPath is an inner, non-static class, so a throwaway DataUtils instance is
			// needed to create it.
			DataUtils.gedAPNPath apnObj = du.new gedAPNPath();	
			LogUtil.d(TAG,"calling libAPNRoute");
			APNResult = apnObj.libAPNRoute(mContext);
		}
		else
			APNResult = vzwAPNRoute(mContext);
		return APNResult;
	}
    /**
     * Requests the HIPRI mobile feature, then polls. While the reply is REQUEST_STARTED it asks
     * again; once the reply is ALREADY_ACTIVE it tries requestRouteToHost for the fixed host. Any
     * first reply other than started or active becomes GENERIC_FAILURE. A null context also
     * returns GENERIC_FAILURE.
     */
    private static int vzwAPNRoute(Context mContext){
		
		LogUtil.d(TAG,"IN:DataMeter-vzwAPNRoute");
		boolean success = false;
		int result = GENERIC_FAILURE;
		if (mContext != null)
		{

			ConnectivityManager cm =	 (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			result = cm.startUsingNetworkFeature( ConnectivityManager.TYPE_MOBILE,"enableHIPRI");
	    	if (result == APN_REQUEST_STARTED || result == APN_ALREADY_ACTIVE)
	    	{
	    		// reset counts passes. The check below returns once reset exceeds 5, so the loop
	    		// runs at most six passes.
	    		int reset = 0;
	    		do {
	    			// If we received APN Already active or APN request started, retry every 8 sec
	    			// until requestRouteToHost() succeeds.
	    			reset++;
                    try {
                        // The sleep comes before each attempt, so even an already-active APN waits
                        // 8 seconds before its first route request.
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the pass goes on to its attempt.
                        LogUtil.e(TAG, "Interruped", e);
                    }
	    			if (result == APN_REQUEST_STARTED) {
		    			LogUtil.d(TAG,"Calling StartUsingNetwork feature as result is APN_started reset: " + reset);
		                result = cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE,"enableHIPRI");
		                LogUtil.d(TAG, " After calling StartUsingNetwork feature result: " + result);
	    			}
	    			if (result == APN_ALREADY_ACTIVE) {	    			
		    		// lookupHost packs the resolved address into an int with the first address
		    		// byte lowest, or returns -1 when the name can't be resolved.
		    		success = cm.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, DataUtils.lookupHost("mobile.carrier.example"));
		    		LogUtil.d(TAG,"Request route to host TYPE_MOBILE_HIPRI  success =" + success);
	    			}
		    		
			        // Give up after 6 unsuccessful attempts
		    		if (!success && reset > 5) {
		    			return GENERIC_FAILURE;
		    		} 
		    	
		    	} while (!success && !success);
	    		LogUtil.d(TAG,"APN Routed successfully requestRouteToHost: "+ success);
	    		if (success)
	    		{
		            // On success the refresh alarm is re-armed. Any earlier PendingIntent is
		            // cancelled, a new broadcast to ApnRefreshReceiver is set 30 seconds ahead,
		            // and the start time is stored in HttpConnectionManager.httpStartTime.
		            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		            if (ApnRefreshReceiver.pendingIntent != null)
		            {
		            	alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
		                ApnRefreshReceiver.pendingIntent = null;
		                LogUtil.d(TAG, "cancel pending Intent for alarm manager");
		            }

		            // The static field is shared with libAPNRoute, so whichever path succeeded
		            // last owns the single pending alarm.
		            ApnRefreshReceiver.pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, ApnRefreshReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
		            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + DataUtils.APN_REFRESH_TIME, ApnRefreshReceiver.pendingIntent);
					HttpConnectionManager.httpStartTime = System.currentTimeMillis();
					LogUtil.d(TAG,"completed setApnRefreshAlarm at time " + HttpConnectionManager.httpStartTime);
	    		} //endif for success

				LogUtil.d(TAG,"Start routing on VZWApps APN success =" + success +" resultCode =" + result);

			} //endif for result for APN_REQUSE_STARTED or APN_ALREADY_ACTIVE
	    	else
	    	{
	    		result = GENERIC_FAILURE;
	    	}

		}

		// After a successful route, result is ALREADY_ACTIVE, since the route is only attempted
		// with that reply.
		return result;
	}
    /**
	 * Transform host name in numeric IP address
	 * 
	 */
   public static int lookupHost(String hostname) {
	     
		InetAddress inetAddress;
	        try {
	        	inetAddress = InetAddress.getByName(hostname);
	        } catch (UnknownHostException e) {
	        	LogUtil.pst(e);
	        return GENERIC_FAILURE;
	        }
	        byte[] addrBytes;
	        int addr;
	        addrBytes = inetAddress.getAddress();
	        addr = ((addrBytes[3] & 0xff) << 24)
	                | ((addrBytes[2] & 0xff) << 16)
	                | ((addrBytes[1] & 0xff) << 8)
	                |  (addrBytes[0] & 0xff);

	   return addr;
    }

	public static void doAPNRefresh(Context context, boolean turnTrafficOn) {

		LogUtil.e(TAG, "IN:doAPNRefresh");
		// Only devices matched by isXOOMLTE use the APN library here; every other device goes to
		// vzwAPNRefresh.
		if (DeviceInfoManager.isXOOMLTE(context)) {
			DataUtils du = new DataUtils();
			DataUtils.gedAPNPath apnObj = du.new gedAPNPath();
				LogUtil.d(TAG, "calling libAPNRefresh");
				apnObj.libAPNRefresh(context);
		} else {
			vzwAPNRefresh(context);
		}
	}
	public static void vzwAPNRefresh(Context context) {

		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		LogUtil.d(TAG, "IN:vzwAPNRefresh");
		// The HIPRI feature is renewed only while the HIPRI network reports connected. The reply
		// is only logged.
		NetworkInfo currentInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
		if (currentInfo.isConnected()) {
			int success = connMgr.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
			LogUtil.d(TAG, "vzwAPNRefresh success =" + success);
		}

	}
	/**
	 * Unchecked exception that carries only a message.
	 */
	private static class APNException extends RuntimeException {

		private static final long serialVersionUID = 1692234548853218148L;
		
		public APNException (String message)
		{
			super(message);
		}
	}

	/**
	 * Runs the same request, poll and alarm sequence as vzwAPNRoute, but through the APN library
	 * instance instead of ConnectivityManager.
	 */
	class gedAPNPath {
		public void libAPNRefresh(Context context) {
			LogUtil.d(TAG, "IN:libAPNRefresh");
			VZWAPNLib vzapnInstance = VZWAPNLib.getInstance(context);
			// A null library instance skips the renewal.
			if (vzapnInstance != null)  {
				vzapnInstance.startUsingNetworkFeature();
			}	
		}

		/**
		 * Differs from vzwAPNRoute in three ways. The route is tried only when the library also
		 * reports isConnected. The host is passed as an InetAddress instead of a packed int. A
		 * first reply other than started or active is returned unchanged instead of becoming
		 * GENERIC_FAILURE.
		 */
		private int libAPNRoute(Context mContext){

			LogUtil.d(TAG, "IN:DataMeter-libAPNRoute");
			boolean success = false;
			int result = GENERIC_FAILURE;
			if (mContext != null) {
				// Get the my VZW APN manager
				VZWAPNLib vzwapnlib = VZWAPNLib.getInstance(mContext);

				result = vzwapnlib.startUsingNetworkFeature();
				if (result == APN_REQUEST_STARTED || result == APN_ALREADY_ACTIVE) {
					int reset = 0;
					do {
						reset++;
                        try {
                            Thread.sleep(8000);
                        } catch (InterruptedException e) {
                            LogUtil.e(TAG, "Interruped", e);
                        }
						if (result == APN_REQUEST_STARTED) {
							LogUtil.d(TAG,"Calling StartUsingNetwork feature as result is APN_started reset: "
											+ reset);
							result = vzwapnlib.startUsingNetworkFeature();
							LogUtil.d(TAG, " After calling StartUsingNetwork feature result: "+ result);
						}
						if (result == APN_ALREADY_ACTIVE && vzwapnlib.isConnected()) {
							InetAddress inetAddress = null;
							try {
								// An unresolvable host is only logged. success stays false, and
								// the pass counts toward the six-pass limit.
								inetAddress = InetAddress.getByName("mobile.carrier.example");
								success = vzwapnlib.requestRouteToHost(inetAddress);
							} catch (UnknownHostException e) {
								LogUtil.pst(e);
							}
							LogUtil.d(TAG,"Request route to host   success ="+ success);
						}

						if (!success && reset > 5) {
							return GENERIC_FAILURE;
						} 

					} while (!success && !success);
					LogUtil.d(TAG,"APN Routed successfully requestRouteToHost: " + success);
					if (success) {
						AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		                if (ApnRefreshReceiver.pendingIntent != null) {
		                	alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
		                    ApnRefreshReceiver.pendingIntent = null;
		                    LogUtil.e(TAG, "cancel pending Intent for alarm manager");
		                }
		                // Shares ApnRefreshReceiver.pendingIntent with vzwAPNRoute, so one refresh
		                // alarm exists whichever path succeeded.
		                ApnRefreshReceiver.pendingIntent = PendingIntent.getBroadcast(mContext, 0,
		                                                                      new Intent(mContext, ApnRefreshReceiver.class),
		                                                                      PendingIntent.FLAG_CANCEL_CURRENT);
		                alarmManager.set(AlarmManager.RTC_WAKEUP,
		                                 System.currentTimeMillis() +  DataUtils.APN_REFRESH_TIME,
		                                 ApnRefreshReceiver.pendingIntent);
		    					HttpConnectionManager.httpStartTime = System.currentTimeMillis();
		    					LogUtil.e(TAG, "completed setApnRefreshAlarm at time " + HttpConnectionManager.httpStartTime);
					} // endif for success
				} // endif for result for APN_REQUSE_STARTED or 
					// APN_ALREADY_ACTIVE
				LogUtil.e(TAG, "Start routing on VZWApps APN success ="
						+ success + " resultCode =" + result);
			}
		    
						// This is the last library reply, which is ALREADY_ACTIVE after a
						// successful route.
						return result;
		}

		
	}
	
}
