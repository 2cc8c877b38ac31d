/*
 * Static helpers behind a data-usage widget: unit conversion and rounding of usage and allowance
 * values, date and phone-number formatting, a status-bar notification, device capability checks, a
 * preference reset, and routing mobile traffic to a host. The conversion methods keep no state of
 * their own; they read and overwrite UpdateWidget's static dataUsed, dataUnitsUsed, dataUnits and
 * dataTotal in place, so those fields must be set before they are called. Routing and refresh each
 * pick between the imported APN library, reached through the inner gedAPNPath class, and the
 * platform ConnectivityManager, depending on DeviceInfoManager's device checks.
 */
package com.cybemex.hss.datameter.util;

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
import com.cybemex.hss.datameter.R;
import com.cybemex.hss.datameter.widget.UpdateWidget;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUtils {

	
	public static final String PREFS_NAME = "DataMeterWidgetPrefs";
	public static final int APN_REFRESH_TIME =30000;
	/**
	 * 30 times APN_REFRESH_TIME, which is 900000 in the same units.
	 */
	public static final int APN_REFRESH_TIMEOUT =30*APN_REFRESH_TIME;
	 /**
	  * These codes are compared against the integers that startUsingNetworkFeature returns in both
	  * route methods; GENERIC_FAILURE is also what those methods return when routing gives up.
	  */
	 public static final int GENERIC_FAILURE=-1;
	public static final int APN_ALREADY_ACTIVE=0;
	public static final int APN_REQUEST_STARTED=1;
	public static final int APN_TYPE_NOT_AVAILABLE=2;
	public static final int APN_REQUEST_FAILED=3;
	public static long httpStartTime;
	
	private static final String TAG="DataUtils";
	
	/**
	 * Rounds dataUsed in place: for any unit other than KB it keeps three decimals, so 1.23456
	 * becomes 1234.56, then 1235, then 1.235; for KB the cast drops the fraction, so 512.7 becomes
	 * 512.
	 */
	public static void roundUnits() {
		LogUtil.d("DataMeter", "Rounding Units");
		if (!UpdateWidget.dataUnitsUsed.equalsIgnoreCase( "KB" ))
		{
			float scaledUsage = UpdateWidget.dataUsed*1000;
			scaledUsage = (float)(Math.round(scaledUsage));
			UpdateWidget.dataUsed = scaledUsage/1000;
		}
		else
			UpdateWidget.dataUsed = (int) UpdateWidget.dataUsed;
		LogUtil.d("DataMeter", "Usage: "+UpdateWidget.dataUsed);
	}
	/**
	 * Converts dataUsed from dataUnitsUsed toward the display unit in dataUnits, updating both
	 * fields in place; each step divides by 1024, and unit pairs it cannot handle are only logged.
	 */
	public static void convertUnits() {
		LogUtil.d("DataMeter", "Converting: "+UpdateWidget.dataUnitsUsed+" to "+UpdateWidget.dataUnits);

			// A KB target is never converted to, because nothing here scales a value up; a larger
			// used unit is just logged.
			if(UpdateWidget.dataUnits.equalsIgnoreCase("KB")) {
				// Display all numbers in KB 
				if(!UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
					LogUtil.d("DataMeter","Units Used Mismatch");
				}
			} else if(UpdateWidget.dataUnits.equalsIgnoreCase("MB")) {
				if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
					// Display all numbers in MB
					UpdateWidget.dataUsed /= 1024;
					UpdateWidget.dataUnitsUsed = "MB";	
				} else if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
					// nothing to do numbers already in MB
				} else
					LogUtil.d("DataMeter","Units Used Mismatch");;
			} else if(UpdateWidget.dataUnits.equalsIgnoreCase("GB")) {
				if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
					// Display all numbers in GB
					UpdateWidget.dataUsed /= 1024;
					UpdateWidget.dataUsed /= 1024;
					UpdateWidget.dataUnitsUsed = "GB";;
				} else if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
					// Display all numbers in GB
					UpdateWidget.dataUsed /= 1024;
					UpdateWidget.dataUnitsUsed = "GB";
				} else if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("GB")) {
					// nothing to do numbers already in GB
				} else
					LogUtil.d("DataMeter", "Units Used Mismatch");
			} else {
				// No dataUnits received
				if((UpdateWidget.dataUnitsUsed.equalsIgnoreCase("NA")) && !UpdateWidget.dataUnits.equalsIgnoreCase("NA")) {
					UpdateWidget.dataUnitsUsed=UpdateWidget.dataUnits;
				} else {
					// Scale up while the value still fills a whole larger unit
					while((UpdateWidget.dataUsed/1024) >= 1) {
						if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
							UpdateWidget.dataUsed /= 1024;
							UpdateWidget.dataUnitsUsed = "MB";
						} else if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {	
							UpdateWidget.dataUsed /= 1024;
							UpdateWidget.dataUnitsUsed = "GB";
						} else if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("GB")) {	
							UpdateWidget.dataUsed /= 1024;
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
	 * Normalises the allowance: KB becomes MB first, then an MB value of 1000 or more moves to GB,
	 * so 2048 KB ends as 2 MB and 1500 MB ends as about 1.46 GB.
	 */
	public static void convertAllowance() {
		if(UpdateWidget.dataUnits.equalsIgnoreCase("KB")) {
			UpdateWidget.dataTotal /= 1024;
			UpdateWidget.dataUnits = "MB";
		} 
		
		// Checked after the KB step so an allowance that started in KB can go on to GB in the same
		// call.
		if(UpdateWidget.dataUnits.equalsIgnoreCase("MB")) {
			if(UpdateWidget.dataTotal >= 1000) {
				UpdateWidget.dataTotal /= 1024;
				UpdateWidget.dataUnits = "GB";
			}
		}	
	}
	/**
	 * For per-use, unlimited and NCC plans the display unit is chosen from the usage itself,
	 * because dataUnits is overwritten here; e.g. 2097152 KB is first converted to 2048 MB and
	 * then, being at least 1024, to 2 GB.
	 */
	public static void convertUnitsPerUseUnlmtd() {
		// Per use, unlimited and NCC:
		if( (UpdateWidget.isPerUsePlan) || (UpdateWidget.isUnlimitedPlan) || (UpdateWidget.isNCCPlan) ) {
			if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("KB")) {
				// Display Numbers in MB
				UpdateWidget.dataUnits = "MB";
				convertUnits();
			}	
			if(UpdateWidget.dataUnitsUsed.equalsIgnoreCase("MB")) {
				if(UpdateWidget.dataUsed >= 1024) {
					// Display Numbers in GB
					UpdateWidget.dataUnits = "GB";
					convertUnits();
				}
			}
		} else if(!UpdateWidget.dataUnits.equalsIgnoreCase(UpdateWidget.dataUnitsUsed)) {
			convertUnits();
		}
	}
	/**
	 * Returns whole seconds since the epoch, parsed with SimpleDateFormat in the default locale
	 * and time zone; if parsing fails the exception is logged and the current time is returned
	 * instead.
	 */
	public static int getUnixTimestamp(String strTime, String strFormat){
		SimpleDateFormat sdf= new SimpleDateFormat(strFormat);
		Date smsDate = new Date();
		try{
		smsDate = sdf.parse(strTime );
		}
		catch(Exception e)
		{
			LogUtil.pst(e);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(smsDate);
		return (int) (calendar.getTimeInMillis()/1000);
	}
	
	public static String formatMDNWithDash(String strMDN){
		
		// Null or empty input gives null; other input needs at least six characters or substring
		// throws, and e.g. 5551234567 becomes 555-123-4567.
		if (strMDN==null || strMDN.equalsIgnoreCase("")) {
			strMDN=null;
		}
		else {
			strMDN=strMDN.substring(0, 3) + "-" + strMDN.substring(3, 6) + "-" + strMDN.substring(6);
		}
			
		return strMDN;
		
	}
	
	/**
	 * Returns data converted to toUnits using 1024 steps; it returns 0 when toUnits is null or not
	 * KB, MB or GB, and a non-numeric data throws NumberFormatException. An unrecognised fromUnits
	 * leaves the value unscaled.
	 */
	public static float converToUnits(String fromUnits, String toUnits ,String data)
	{
		float val=0;
		val=data!=null?Float.valueOf(data):0;
		float flUnits=0;
		if(toUnits!=null&&toUnits.equalsIgnoreCase("KB")){
			if(fromUnits!=null&&fromUnits.equalsIgnoreCase("MB")){
				val=val*1024;
			}else if(fromUnits!=null&&fromUnits.equalsIgnoreCase("GB")){
				val=val*1024*1024;
			}
			
			// Results in KB are truncated to a whole number, so 1.5 MB gives 1536 and 0.0005 MB
			// gives 0.
			flUnits=(long)val;
			
		}
		if(toUnits!=null&&toUnits.equalsIgnoreCase("GB")){
			if(fromUnits!=null&&fromUnits.equalsIgnoreCase("MB")){
				val=val/1024;
			}else if(fromUnits!=null&&fromUnits.equalsIgnoreCase("KB")){
				val=val/ (1024*1024);
			}
			
			flUnits=val;
			
		}
		
		if(toUnits!=null&&toUnits.equalsIgnoreCase("MB")){
			if(fromUnits!=null&&fromUnits.equalsIgnoreCase("KB")){
				val=val/1024;
			}else if(fromUnits!=null&&fromUnits.equalsIgnoreCase("GB")){
				val=val*1024;
			}
			flUnits=val;
		}
		
		
		
		return flUnits;
	}
	
	
	/**
	 * Turns a 12-hour time with an AM or PM suffix into 24-hour form, reading the hour as the text
	 * between the last space and the last colon, so a value with seconds does not fit this parse;
	 * input with neither suffix returns null.
	 */
	public static String ConvertDate(String stDt){
		String returnValue=null;
		if (stDt!=null) {

			String upstDt=stDt.toUpperCase();
			
			if(upstDt.contains("PM")){
				 
				 
				 // E.g. 01/02/2012 3:45 PM loses its suffix, hour 3 becomes 15, and 3: is replaced
				 // by 15: to give 01/02/2012 15:45.
				 upstDt=upstDt.replace(" PM", "");
				 int hr12=Integer.valueOf(upstDt.substring(upstDt.lastIndexOf(" ")+1, upstDt.lastIndexOf(":")));
				 
				 // 12 PM is already noon in 24-hour time
				 if (hr12 != 12) {
					 hr12=hr12+12;
				 }
				 // replaceFirst takes a regular expression and replaces the first match in the
				 // whole string, which is the hour only while the date part contains no colon.
				 upstDt=upstDt.replaceFirst(upstDt.substring(upstDt.lastIndexOf(" ")+1, upstDt.lastIndexOf(":")+1), hr12+":");
				 returnValue=upstDt;
				 
			 }else if(upstDt.contains("AM")){
				upstDt=upstDt.replace(" AM", "");
				// 12 AM is midnight, hour 0 in 24-hour time
				if (Integer.valueOf(upstDt.substring(upstDt.lastIndexOf(" ")+1, upstDt.lastIndexOf(":"))) == 12) {
					upstDt=upstDt.replaceFirst(upstDt.substring(upstDt.lastIndexOf(" ")+1, upstDt.lastIndexOf(":")+1), "00:");
				}
				returnValue=upstDt;
				 
			 }
		
		}
		
		return returnValue;
	}
	
	/**
	 * Parses the legacy string SDK field; activity metering is reported for API level 8 and above.
	 */
	public static boolean isAppActivityMeteringAvailable(){
		int apiVersion=Integer.parseInt(android.os.Build.VERSION.SDK);
		boolean isAvailable=false;
		if (apiVersion>=8) {
			isAvailable=true;
		}
		return isAvailable;
	}
	
	/**
	 * Cascades the unit down one step at a time, multiplying by 1024 each step, so 1.5 GB becomes
	 * 1536 MB and then 1572864 KB; an unknown unit gives 0 and a null unit throws.
	 */
	public static long convertToKB(float dataUsed, String ucdataUnitsUsed) {
		
		float dUsed = dataUsed;
		String uDataUnitsUsed = ucdataUnitsUsed;
		
		if (uDataUnitsUsed.equalsIgnoreCase("TB")) {
			dUsed=dUsed*1024;
			uDataUnitsUsed="GB";
		}
		if (uDataUnitsUsed.equalsIgnoreCase("GB")) {
			dUsed=dUsed*1024;
			uDataUnitsUsed="MB";
		}
		if (uDataUnitsUsed.equalsIgnoreCase("MB")) {
			dUsed=dUsed*1024;
			uDataUnitsUsed="KB";
		}
		long dataUsedInKB=0;
		if (uDataUnitsUsed.equalsIgnoreCase("KB")) {
			dataUsedInKB=new Float(dUsed).longValue();
			
		}
		
		return dataUsedInKB;
	}
	
	/**
	 * Posts an auto-cancelling notification with a custom layout whose tap launches an app
	 * component chosen by device type.
	 */
	public static void showNotification(Context context, int statusBarIconID, String statusBarText) {
		
		
		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.widget_datameter_notification);
		contentView.setImageViewResource(R.id.notification_image, statusBarIconID);
		contentView.setTextViewText(R.id.notification_text, statusBarText);
		
		// The PendingIntent to launch our activity if the user selects this notification
		
		ComponentName toLaunch;
		// The target activity depends on isPrime, then API level 11 or above with the hardware LTE
		// check, otherwise a phone app; the package must be installed for the tap to launch
		// anything.
		if(DeviceInfoManager.isPrime(context)){
			 toLaunch =new ComponentName("com.cybemex.hss.myverizonged",
					"com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity");
			}
		else if(Build.VERSION.SDK_INT >= 11)
		{			//For tablet launching of the myverizon app
			if(DataUtils.AuthLTEDeviceCheck(context)) {
				 toLaunch =new ComponentName("com.cybemex.hss.myverizontabletlte",
						"com.cybemex.hss.myverizontabletlte.start.main.StartActivity");
			}
			else{
				 toLaunch =new ComponentName("com.cybemex.hss.myverizontablet",
						"com.cybemex.hss.myverizontablet.start.main.StartActivity");
			}
			
		}
		else
		{
			 toLaunch =new ComponentName("com.cybemex.hss.myverizon",
					"com.cybemex.hss.myverizon.main.activity.WidgetMainActivity");
		}
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(toLaunch);
		
		// FLAG_CANCEL_CURRENT drops any earlier PendingIntent for request code 0 so the newly
		// chosen component is used.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, 
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
				
				CharSequence contentText = statusBarText;
				CharSequence contentTitle = "MyVerizon Notification";
				
				String ns = Context.NOTIFICATION_SERVICE;
				NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(ns);
				
				int icon = statusBarIconID;
				CharSequence tickerText = statusBarText;
				long when = System.currentTimeMillis();
				
				Notification notification = new Notification(icon, tickerText, when);
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
				notification.contentView = contentView;
				notification.contentIntent = contentIntent;
				// The id is the text's hash, so posting the same text again replaces the earlier
				// notification instead of adding another.
				mNotificationManager.notify(statusBarText.hashCode(), notification);
			}

	
	/**
	 * Finds PackageManager.hasSystemFeature by reflection and asks it about two LTE and two eHRPD
	 * feature names; any exception is logged and leaves the result false before the API-level
	 * check below.
	 */
	public static boolean checkLTEDeviceforIntialization(Context context) {
		
		boolean LteDevice = false;
		try {
			PackageManager cm = context.getPackageManager();
			
			LogUtil.d(TAG, "GetClass"+cm.getClass());
			Method[] mtd = cm.getClass().getMethods();
		
			for (int i = 0; i < mtd.length; i++) {
			
				if (mtd[i].getName().equalsIgnoreCase("hasSystemFeature")){
					LogUtil.d(TAG, mtd[i].getName());
					boolean hasLTE = false; // set default to false
					
					hasLTE = ((Boolean) mtd[i].invoke(cm, "com.verizon.hardware.telephony.lte")).booleanValue();
					if (hasLTE == false) {
						hasLTE = ((Boolean) mtd[i].invoke(cm, "com.cybemex.hardware.lte")).booleanValue();
					}
					
					boolean hasEHRPD = ((Boolean) mtd[i].invoke(cm, "com.verizon.hardware.telephony.ehrpd")).booleanValue();
					if (hasEHRPD == false) {
						hasEHRPD = ((Boolean) mtd[i].invoke(cm, "com.cybemex.hardware.ehrpd")).booleanValue();
					}
					LogUtil.d(TAG, "hasLTE = " + hasLTE+"hasEHRPD = " + hasEHRPD);
					/*----------Getting the initial network type from the server updates--*/
					 String serverNetworktype = PreferenceManager.getNetworkType(context);
					 
					 LogUtil.d(TAG,"The serverNetworkType "+serverNetworktype);
					 if(serverNetworktype==null)
					 {
						if (hasLTE || hasEHRPD) {
							LteDevice = true;
						}
					 }
					 else
					 {
						if("4G".equalsIgnoreCase(serverNetworktype))
						{
							LteDevice = true;
						}
						else
						{
							LteDevice=false;
						}
					 }
					 
					  // Only the first method named hasSystemFeature is used.
					  break;
				}
			}
		} catch (Exception e) {
			LogUtil.pst(e);
		}

		// On API level 11 or higher the result is true whatever the feature and server checks
		// found.
		if (Build.VERSION.SDK_INT >= 11)
		{
			LogUtil.d(TAG, "LTE MODE IS FORCED ON!!!!!!!!!!!!!");
    		LteDevice = true;
    	}
			

		return LteDevice;
	}
	
	
	public static boolean checkLTEDevice(Context context) {
		return DeviceInfoManager.isLteDevice(context);
	}
	public static boolean AuthLTEDeviceCheck(Context context){
		return DeviceInfoManager.isHardwareLteDevice(context);
	}
	
	/*
	 * Resets all stored widget values to their defaults.
	 */
	public static void clearSharedPreferences(Context context, String reason) {
		// commit writes synchronously; afterwards dataTotal is 0, units are MB and
		// lastSyncServerTimestamp is -1.
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        
        //Clear all data
        LogUtil.d("DataUtils", "Clearing the sharedPreferences on "+reason);
        editor.putBoolean("receivedUpdate", false);
        editor.putString("dataUnits", "MB");
        editor.putString("dataUnitsUsed", "MB");
        editor.putString("lastUpdate", "N/A");
        editor.putInt("dataTotal", 0);
        editor.putFloat("dataUsed", 0);
        editor.putFloat("progress", 0);
        editor.putBoolean("isUnlimitedPlan", false);
        editor.putBoolean("isPerUsePlan", false);
        editor.putBoolean("isNCCPlan", false);
        editor.putString("cycleEndDate", "N/A");
        editor.putLong("successTime", 0);
        editor.putLong("errorTime", 0);
        editor.putString("MDN", "");
        editor.putInt("retryNo", 0);
        editor.putString("NetworkType", null);
        editor.putLong("scheduledTime", 0);
        editor.putInt("lastSyncServerTimestamp", -1);
        editor.putBoolean("registerPackage", false);
        editor.putFloat("deviceProgress", 0);
        editor.putFloat("serverProgress", 0);
        editor.putString("allowanceType", null);
        editor.putFloat("allowance", 0);
        editor.putBoolean("ISPREPAY",false);
        
        editor.commit();
        LogUtil.d("DataUtils", "Clearing Shared preferences: "+SystemClock.uptimeMillis());
        
	}
	
	public static boolean isAirplaneModeOn(Context context) {
    // A missing airplane-mode setting counts as off.
    return Settings.System.getInt(context.getContentResolver(), 
            Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	} 
	
	/**
	 * Synchronized on the class so only one routing attempt runs at a time; the library path
	 * serves the two device types checked here and the ConnectivityManager path serves all others.
	 */
	public synchronized static int routeTraffic(Context context) {
		LogUtil.d(TAG, "IN:DataMeter-routeTraffic");
		int retVal = -1;
		if(DeviceInfoManager.isXOOMLTE(context) || DeviceInfoManager.isPrime(context)){
			// gedAPNPath is a non-static inner class, so an outer DataUtils instance is needed to
			// create it.
			final gedAPNPath apnObj= (new DataUtils()).new gedAPNPath();
			LogUtil.d(TAG, "calling libAPNRoute");
			retVal = apnObj.libAPNRoute(context);
		}else {
			retVal = vzwAPNRoute(context);
		}
		return retVal;
	}
	
	/**
	 * Starts the high-priority mobile feature and retries until a route to the host is granted,
	 * sleeping 8 seconds per try. On success it returns the last startUsingNetworkFeature code,
	 * APN_ALREADY_ACTIVE. A null context returns -1, and a first result that is neither active nor
	 * started returns GENERIC_FAILURE.
	 */
	private static int vzwAPNRoute(Context mContext) {
		
		int resultCode = -1;
		boolean success = false;
		LogUtil.d(TAG, "IN:DataMeter-vzwAPNRoute");
		if (mContext != null) {
			ConnectivityManager cm = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// Starting a new connection
			resultCode = cm.startUsingNetworkFeature(
					ConnectivityManager.TYPE_MOBILE,
					"enableHIPRI");

			if (resultCode == APN_ALREADY_ACTIVE || resultCode == APN_REQUEST_STARTED) {
				int reset = 0;
				// reset counts tries, so failure is returned after the sixth try, about 48 seconds
				// of sleeping in the calling thread; an interrupt is logged and the loop
				// continues.
				do {
					reset++;
					try {
						Thread.sleep(8000);
					} catch (InterruptedException e) {
						LogUtil.e(TAG, "Interruped", e);
					}
					// While the request is still starting it is re-issued; a route is requested
					// only once it reports active.
					if (resultCode == APN_REQUEST_STARTED) {
						LogUtil.d(TAG,
								"Calling StartUsingNetwork feature as result is APN_started reset: "
										+ reset);
						resultCode = cm.startUsingNetworkFeature(
								ConnectivityManager.TYPE_MOBILE,
								"enableHIPRI");
						LogUtil.d(TAG,
								" After calling StartUsingNetwork feature result: "
										+ resultCode);
					}
					if (resultCode == APN_ALREADY_ACTIVE) {
						success = cm.requestRouteToHost(
								ConnectivityManager.TYPE_MOBILE_HIPRI,
								lookupHost("apn-route.example"));
						LogUtil.d(TAG, "Request route to host TYPE_MOBILE_HIPRI  success ="+success);
					}
					if (!success) {
						if (reset > 5)
							return GENERIC_FAILURE;
					}
				} while (!success);
				LogUtil.d(TAG, "APN Routed successfully requestRouteToHost: "+success);
				LogUtil.d(TAG, "Start routing on VZWApps APN success ="
						+ success+" resultCode ="+resultCode);
				return resultCode;
			}
			resultCode = GENERIC_FAILURE;
		}
		return resultCode;
	}

	@SuppressWarnings("unused")
	private static class APNException extends RuntimeException {
		private static final long serialVersionUID = 1692234548853218148L;
		public APNException(String message)	{
			super(message);
		}
	}
	
	/**
	 * Routing helpers that talk to the imported APN library instead of ConnectivityManager.
	 */
	class gedAPNPath{

        /**
         * Follows the same retry scheme as vzwAPNRoute, but also requires the library to report a
         * connection before it resolves the host and asks for a route. An unresolvable host leaves
         * success false, so the loop keeps trying until the sixth try.
         */
        private int libAPNRoute(final Context mContext) {

            int resultCode = -1;
            boolean success = false;
            LogUtil.d(TAG, "IN:DataMeter-libAPNRoute");
            if (mContext != null) {
                final VZWAPNLib vzwapnlib = VZWAPNLib.getInstance(mContext);
                resultCode = vzwapnlib.startUsingNetworkFeature();

                if (resultCode == DataUtils.APN_ALREADY_ACTIVE || resultCode == DataUtils.APN_REQUEST_STARTED) {
                    int reset = 0;
                    do {
                        reset++;
                        try {
                            Thread.sleep(8000);
                        } catch (final InterruptedException e) {
                            LogUtil.e(TAG, "Interruped", e);
                        }
                        if (resultCode == DataUtils.APN_REQUEST_STARTED) {
                            LogUtil.d(TAG,
                                    "Calling StartUsingNetwork feature as result is APN_started reset: "
                                            + reset);
                            resultCode = vzwapnlib.startUsingNetworkFeature();
                            LogUtil.d(TAG,
                                    " After calling StartUsingNetwork feature result: "
                                            + resultCode);
                        }
                        if (resultCode == DataUtils.APN_ALREADY_ACTIVE && vzwapnlib.isConnected()) {
                            InetAddress inetAddress;
                            try {
                                inetAddress = InetAddress.getByName("apn-route.example");
                                success = vzwapnlib.requestRouteToHost(inetAddress);
                            } catch (final UnknownHostException e) {
                                LogUtil.pst(e);
                            }
                            LogUtil.d(TAG, "Request route to host   success ="
                                    + success);
                        }
                        if (!success) {
                            if (reset > 5) {
                                return DataUtils.GENERIC_FAILURE;
                            }
                        }
                    } while (success == false && success == false);
                    LogUtil.d(TAG, "APN Routed successfully requestRouteToHost: "
                            + success);
                    LogUtil.d(TAG, "Start routing on VZWApps APN success ="
                            + success + " resultCode =" + resultCode);
                    return resultCode;
                }
                resultCode = DataUtils.GENERIC_FAILURE;
            }
            return resultCode;
        }

        /**
         * Re-issues the library's network-feature request to keep the connection in use; its
         * result is ignored.
         */
        public void libAPNRefresh(final Context context) {

            LogUtil.d(TAG, "IN:libAPNRefresh");

            // Starting a new connection
            final VZWAPNLib vzwapnlib = VZWAPNLib.getInstance(context);
            if (vzwapnlib != null) {
                vzwapnlib.startUsingNetworkFeature();
            }
        }
    }

	
	/**
	 * Resolves a host name to an IPv4 address packed into an int with the
	 * first address byte lowest, as requestRouteToHost expects.
	 */
	public static int lookupHost(String hostname) {
		// Returns -1 when the name does not resolve.
		InetAddress inetAddress;
		try {
			inetAddress = InetAddress.getByName(hostname);
		} catch (UnknownHostException e) {
			LogUtil.pst(e);
			return -1;
		}
		byte[] addrBytes;
		int addr;
		addrBytes = inetAddress.getAddress();
		addr = ((addrBytes[3] & 0xff) << 24) | ((addrBytes[2] & 0xff) << 16)
				| ((addrBytes[1] & 0xff) << 8) | (addrBytes[0] & 0xff);
		return addr;
	}
	
	
	
	
/**
 * Unlike routeTraffic, only the isXOOMLTE check selects the library path here, so devices for
 * which only isPrime holds refresh through ConnectivityManager.
 */
public static void doAPNRefresh(Context context, boolean renew) {
        
        LogUtil.d(TAG, "IN:doAPNRefresh");
        
        if (DeviceInfoManager.isXOOMLTE(context) ) {
        	final gedAPNPath apnObj= (new DataUtils()).new gedAPNPath();
			LogUtil.d(TAG, "calling libAPNRefresh");
			apnObj.libAPNRefresh(context);
        } else {
            vzwAPNRefresh(context);
        }
    }
	
	
	/**
	 * Renews the high-priority mobile feature only while that network is already connected;
	 * otherwise it does nothing, and the result code is only logged.
	 */
	public static void vzwAPNRefresh(Context context)
	{
		ConnectivityManager connMgr = (ConnectivityManager)
	                context.getSystemService(Context.CONNECTIVITY_SERVICE);
		int success=0;
		LogUtil.d(TAG, "IN:vzwAPNRefresh");
		 
		     NetworkInfo networkInfo = 
		     connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);  
		                    
		     if (networkInfo != null && networkInfo.isConnected()) {
		     success=connMgr.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE,"enableHIPRI");                
		     LogUtil.d(TAG, "vzwAPNRefresh success ="+success);
		     }
		
	}
	
}
