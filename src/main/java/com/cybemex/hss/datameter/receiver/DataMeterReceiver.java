/*
 * Reacts on a background thread to boot, a "datameter.retry" action and airplane-mode changes.
 * Boot and retry set NetManager.isBootComplete and start NetManagerInitService. Airplane mode
 * turning on refreshes the widget at once. Airplane mode turning off waits MDN_CHANGE_DELAY,
 * compares the phone number with the saved "MDN" to choose between a NEW_SIM_INSERTED reset and an
 * initNetManager call, then refreshes the widget. For any non-null action, initNetManager also
 * runs when neither isNetManagerInit nor isBootComplete is set.
 */
package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cybemex.hss.datameter.R;
import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.service.NetManagerInitService;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.datameter.widget.UpdateWidget;

import java.util.Timer;
import java.util.TimerTask;

/*
 * This receiver listens to
 * ACTION_BOOT_COMPLETED
 * ACTION_AIRPLANE_MODE_CHANGED.
 * 
 * After device boots up we initialize net manager in a separate service.
 * When airplane mode gets changed, we need to fetch correct Mobile DATA for updating the widget.
 * 
 */

public class DataMeterReceiver extends BroadcastReceiver {

    private static final String TAG = "DataMeterReceiver";
    /**
     * The same preferences file BinarySMSReceiver reads for the saved plan; here it supplies "MDN"
     * and "allowanceType" and receives "receivedUpdate".
     */
    public static final String PREFS_NAME = "DataMeterWidgetPrefs";
    /**
     * 5 × 1000 = 5000 ms between airplane mode turning off and the SIM check.
     */
    private static final int MDN_CHANGE_DELAY = 5*1000; 
    
    @Override                                                                            
    public void onReceive(final Context context, final Intent intent) {          

        LogUtil.d(TAG, "DataMeterReceiver Intent: " + intent.toString());
        // All work runs on a new thread, so onReceive returns at once; context and intent are
        // captured as finals.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The flag is stored before the notification is shown, so later broadcasts skip
                // this block whatever isPrime returns.
                if (!PreferenceManager.getWidgetNotified(context)) {
                    PreferenceManager.setWidgetNotified(context, true);
                    if (!DeviceInfoManager.isPrime(context)) {
                        DataUtils.showNotification(context, R.drawable.my_verizon_v2, context
                                .getString(R.string.text_widget_notification));
                    }
                }

                // A broadcast with no action gets only the notification check above.
                if (intent.getAction() != null) {
                    final 	SharedPreferences settings = context.getSharedPreferences(
                            PREFS_NAME, 0);

                    if (intent.getAction().equals(
                            Intent.ACTION_BOOT_COMPLETED) || "datameter.retry".equals(intent.getAction())) {
                        LogUtil.d(TAG, "Boot complete Intent");
                        // Set before the check below, so that initNetManager fallback never runs
                        // for boot or retry.
                        NetManager.isBootComplete = true ;
                        // Initialize the net manager in its own service
                        context.startService(new Intent(context, NetManagerInitService.class));
                        
                    } else if (intent.getAction().equals(
                            Intent.ACTION_AIRPLANE_MODE_CHANGED)) {

                        LogUtil.d(TAG, "Airplane mode changed event");
                        boolean bEnabled = false ;
                        // Read with a default of 0; any non-zero value counts as on.
                        int airplaneMode = Settings.System.getInt(
                                context.getContentResolver(),
                                Settings.System.AIRPLANE_MODE_ON, 0);
                        if (airplaneMode != 0) {
                            bEnabled = true ; 
                        }
                        
                        if (bEnabled) {
                            LogUtil.d(TAG,
                                    "Airplane mode turned ON,updating the widget...");
                            UpdateWidget.startUpdate(context);
                        } else {
                            try {
                                // The timer fires once after the delay, and cancelling it inside
                                // the task ends the timer's thread.
                                final Timer t = new Timer();
                                t.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        t.cancel();
                                        LogUtil.d(TAG,"Airplane mode turned OFF,updating the widget");
                                        waitBeforeUpdate(context, settings);                
                                    }
                                }, MDN_CHANGE_DELAY);
                            } catch (Exception e) {
                                LogUtil.pst(e);
                            }
                        }
                    }
                    // Reached after either branch, so an airplane-mode change before boot
                    // completion also runs initNetManager with false.
                    if (!NetManager.isNetManagerInit && !NetManager.isBootComplete ){
                        LogUtil.d(TAG, "Calling initNetManager from DataMeterReceiver:  " + intent.toString());
                        NetManager.initNetManager(context, false);
                    }
                    
                }
                
            }
            private void waitBeforeUpdate(Context context, SharedPreferences settings ) {
                LogUtil.d(TAG,"IN:WaitBeforeUpdate");
                String sAllowType =null ; 
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String teleMgrMDN = telephonyManager.getLine1Number();
                String sharedPrefMDN = settings.getString("MDN", "");
                // The saved "MDN" defaults to "", so when nothing is saved any non-empty number
                // other than "0" counts as a new SIM; a null number never does.
                if(teleMgrMDN != null && !teleMgrMDN.equals(sharedPrefMDN) && !teleMgrMDN.equals("0")) {
                    // New SIM is inserted, clearing the saved allowance.
                    LogUtil.d(TAG, "new SIM inserted");
                    // Epoch seconds at detection, passed as the reset time.
                    int updateTime = (int) (System.currentTimeMillis() / 1000);
                    SharedPreferences allowancePref = context.getSharedPreferences("SaveAllowancePref", 0);

                    SharedPreferences.Editor allowanceEditor = allowancePref.edit();
                    // putString with null removes the key, so the saved allowance and unit are
                    // cleared before the reset.
                    allowanceEditor.putString("savedAllowance", null);
                    allowanceEditor.putString("savedUnit", null);
                    allowanceEditor.commit();

                    LogUtil.d(TAG, "reason: NEW_SIM_INSERTED") ;
                    PreferenceManager.setRequestReason(context, "NEW_SIM_INSERTED");
                    NetManager.processReset(context, false, updateTime,"new SIM inserted");
                } else {
                    sAllowType =  settings.getString("allowanceType", null);
                    LogUtil.d(TAG, "sAllowType = " + sAllowType);
                    if(sAllowType != null ) {
                        // Allowance type is known; mark the update and initialize with it
                        SharedPreferences.Editor editor = settings.edit();
                        // commit writes synchronously, so receivedUpdate is stored before
                        // initNetManager(true) runs.
                        editor.putBoolean("receivedUpdate", true);
                        editor.commit();
                        NetManager.initNetManager(context, true);
                    } else {
                        // No allowance type saved yet.
                        NetManager.initNetManager(context, false);
                    }
                }
                // Runs in both branches, after the reset or initialization call returns.
                UpdateWidget.startUpdate(context);
            }

        }).start();
        
    }                                                                                

}
