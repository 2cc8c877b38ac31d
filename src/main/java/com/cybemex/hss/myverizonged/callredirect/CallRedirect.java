/*
 * Watches dialed numbers and, for three short codes, may cancel the call and open
 * WidgetMainActivity instead. That happens only when the stored sysAvail flag is Y, the stored
 * poundValue is still false and WiFi is off. In that case it also records the dialed code as
 * poundValue in the ApplicationController cache and in the MyPrefsFile preferences. Because the
 * stored value is then no longer false, later dials of these codes go through until poundValue is
 * set back to false.
 */
package com.cybemex.hss.myverizonged.callredirect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;

public class CallRedirect extends BroadcastReceiver {

	public static final String NUMBER_BALANCE = "#225";
	public static final String NUMBER_DATA = "#3282";
	public static final String NUMBER_MINUTES = "#646";

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.d("CALL REDIRECT", "ACTION: " + intent.getAction());
		LogUtil.d("CALL REDIRECT", "INFO: " + intent.toString());

		String num = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
		LogUtil.d("CALL REDIRECT", "NUMBER: " + num);

		boolean letItPass = true;
		String original = "";

		 if (ApplicationController.getInstance().appContext == null) {
			 ApplicationController.getInstance().appContext=context.getApplicationContext();
		 }
		 
		if (num != null) {
			// Needs an exact match apart from letter case, so '#225' matches but '*225' or '#2250'
			// do not.
			if(num.equalsIgnoreCase(NUMBER_BALANCE) || num.equalsIgnoreCase(NUMBER_DATA) || num.equalsIgnoreCase(NUMBER_MINUTES)){
				letItPass=false;
				LogUtil.d("CALL REDIRECT", "NUMBER MATCHED!!!");
				original = num;
			}
		}

		// A matched short code opens the app instead of dialing when the system is available and WiFi is off
		if(letItPass==false)
		{
			SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", context.MODE_PRIVATE);
	        // Absent keys default to false, so sysAvail must have been saved as Y for a redirect,
	        // while a poundValue that was never saved counts as false.
	        String sysAvail = settings.getString("sysAvail", "false");
			String poundValue = settings.getString("poundValue", "false");					
			LogUtil.d("Pound Function", "System Status: " + sysAvail + " Pound Value: " + poundValue);
			if(sysAvail.equalsIgnoreCase("Y") && poundValue.equalsIgnoreCase("false"))
			{
					if(!DeviceInfoManager.isWiFiOn())
					{
							LogUtil.d("Pound Function", "WIFI not enabled");
							// Clearing the result data cancels the outgoing call before the app is
							// opened in its place.
							setResultData(null);
							Intent intent1 = new Intent(context,
									WidgetMainActivity.class);
							intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							ApplicationController.getInstance().cacheData("poundValue", original);
							SharedPreferences.Editor ed = ApplicationController.getInstance().appContext.getSharedPreferences("MyPrefsFile",context.MODE_PRIVATE).edit();
				            ed.putString("poundValue",original);
				            ed.commit();
				            LogUtil.d("Pound Function", "Save pound value to sharedPreference " + original);
							context.startActivity(intent1);
					}
			}
		}
	}
}
