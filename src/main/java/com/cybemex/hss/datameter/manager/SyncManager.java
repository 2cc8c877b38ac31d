package com.cybemex.hss.datameter.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.datameter.receiver.SyncManagerReceiver;
import com.cybemex.hss.datameter.service.DataMeterService;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.datameter.util.ServiceHttpConnectionManager;
import com.cybemex.hss.datameter.widget.UpdateWidget;

import java.sql.Date;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton that decides when a baseline sync is sent, runs each attempt's timeout
 * and turns the result into success or a delayed retry.
 */
public class SyncManager {

	private final static String TAG = "SyncManagerDataMeter";
	private volatile static SyncManager syncManager = null;
	private static volatile String error_code = null;
	private static volatile String upgrade_check = null;
	private static AlarmManager alarmManager = null;
	private static volatile boolean isBootingUp = false;
	private static volatile boolean notified = false;
	private Timer timer;
	protected static final long TIMEOUT = 1000 * 60 * 1;
	public volatile boolean startProcessing = false;
	private SyncManager() {
	}

	public static SyncManager getInstance() {
		if (syncManager == null) {
			synchronized (SyncManager.class) {
				// The second null check inside the lock, together with the volatile field, stops
				// concurrent first callers from building two instances.
				if (syncManager == null) {
					syncManager = new SyncManager();
				}
			}
		}
		return syncManager;
	}

	/*
	 * Checking for a valid scheduled time. If there is a task scheduled, don't
	 * create a new one. If no tasks scheduled have a variety of checks for the
	 * earliest (lowest) time to schedule a task.
	 */

	
	public synchronized boolean attemptSyncBaseline(Context context,
			boolean scheduled) {

		LogUtil.v(TAG, "Step1: attemptSyncBaseline");
		startProcessing = true;
		// check if alarmManager is already active
		if (alarmManager == null) {
			LogUtil.v(TAG, "AlarmManager Null");
			// The alarm field stays null until scheduleTask first runs in this process, so the
			// first attempt after process start clears the stored error counts and scheduled time.
			resetErrorInfo(context);

		}

		// time of the possible task to schedule
		long triggerTime = 0;

		// Is reset or explicit
		if (scheduled) {
			// An explicit request clears the backoff, cancels the pending alarm and sends at once,
			// whatever time was stored.
			PreferenceManager.setScheduledTime(context, getCurrentTime());
			resetErrorInfo(context);

			triggerTime = 0;

			// cancel any pending alarm
			scheduleTask(context, triggerTime, true);

			// send baseline
			return createBaseline(context);
		}

		// check if a task is already scheduled
		long scheduledTime = PreferenceManager.getScheduledTime(context);

		// A stored time still in the future means an alarm is pending, so this returns false and
		// leaves it alone. A stored time of zero never blocks.
		if (scheduledTime > getCurrentTime()) {
			LogUtil.v(TAG, "Stopped due to already scheduled task");
			LogUtil.v(TAG, "Your time: " + getCurrentTime());
			LogUtil.v(TAG, "Task scheduled time: " + scheduledTime);
			return false;
		} else {
			// GET VITAL INFO
			long serverRate = PreferenceManager.getServerRetryRate(context);
			long lastErrorTime = PreferenceManager.getErrorTime(context);
			int errorCount =  PreferenceManager.getSyncErrorAttempts(context,0);

			// A non-zero server rate replaces the default ten-minute and one-hour steps with one
			// fixed interval for every error count.
			if (serverRate != 0) {
				LogUtil.v(TAG, "Server Retry Rate Fetched");

				if (errorCount == 0) {
					// SWITCH TO SERVER DEFAULT SUCCESS IMMEDIATELY
					if (isBootingUp) {
						LogUtil.v(TAG, "SERVER 0 OnBoot");
						// After boot the first send waits 180000 ms. The boot flag is cleared only
						// on this zero-error path.
						triggerTime = getCurrentTime() + 1000 * 60 * 3; //3 MINUTE TIME DELAY AFTER BOOT
						PreferenceManager.setScheduledTime(context, triggerTime);
						scheduleTask(context, triggerTime, false);
						onBootFalse(); // SWITCH OFF BOOT FLAG
						return true;
					} else {
						LogUtil.v(TAG, "SERVER 0");
						triggerTime = getCurrentTime();
						PreferenceManager.setScheduledTime(context, triggerTime);
						return createBaseline(context);
					}
				} else {
					// Example: with a rate of 600000 and the last error 200000 ms ago, it is too
					// soon, so the alarm is set at lastErrorTime + 600000, which is 400000 ms from
					// now.
					long timeToRetry = getCurrentTime() - lastErrorTime;
					if (timeToRetry >= serverRate) {
						LogUtil.v(TAG, "SERVER 1");
						triggerTime = getCurrentTime();
						PreferenceManager.setScheduledTime(context, triggerTime);
						return createBaseline(context);
					} else {
						triggerTime = lastErrorTime + serverRate;
						PreferenceManager.setScheduledTime(context, triggerTime);
						scheduleTask(context, triggerTime, false);
						return true;
					}
				}
			} else { // MASTER DEFAULTS
				LogUtil.v(TAG, "No Retry Rate (DEFAULT)");
				// Default backoff: with no errors it sends now, after one error it waits 600000
				// ms, and after two or more it waits 3600000 ms, counted from the last error time.
				if (errorCount == 0) {
					// SWITCH TO DEFAULT SUCCESS IMMEDIATELY

					if (isBootingUp) {
						LogUtil.v(TAG, "Default OnBoot");
						triggerTime = getCurrentTime() + 1000 * 60 * 3; //3 MINUTE TIME DELAY AFTER BOOT
						PreferenceManager.setScheduledTime(context, triggerTime);
						scheduleTask(context, triggerTime, false);
						onBootFalse(); // SWITCH OFF BOOT FLAG
						return true;
					} else {
						LogUtil.v(TAG, "DEFAULT 0");
						triggerTime = getCurrentTime();
						PreferenceManager.setScheduledTime(context, triggerTime);
						return createBaseline(context);
					}

				} else if (errorCount == 1) {
					long diff = getCurrentTime() - lastErrorTime;

					if (diff >= 1000 * 60 * 10) // 10 MINS SINCE LAST ATTEMPT

					{
						LogUtil.v(TAG, "DEFAULT 1a");
						triggerTime = getCurrentTime();
						PreferenceManager.setScheduledTime(context, triggerTime);
						return createBaseline(context);
					} else {
						LogUtil.v(TAG, "DEFAULT 1b");
						// Example: if the error was 4 minutes ago, the alarm fires 6 minutes from
						// now.
						triggerTime = lastErrorTime + 1000 * 60 * 10;
						PreferenceManager.setScheduledTime(context, triggerTime);
						scheduleTask(context, triggerTime, false);
						return true;
					}
				} else {
					long diff = getCurrentTime() - lastErrorTime;
					if (diff >= 1000 * 60 * 60) // 1 HOUR SINCE LAST ATTEMPT
					{
						LogUtil.v(TAG, "DEFAULT 2a");
						triggerTime = getCurrentTime();
						PreferenceManager.setScheduledTime(context, triggerTime);
						return createBaseline(context);
					} else {
						LogUtil.v(TAG, "DEFAULT 2b");

						triggerTime = lastErrorTime + 1000 * 60 * 60;
						PreferenceManager.setScheduledTime(context, triggerTime);
						scheduleTask(context, triggerTime, false);
						return true;
					}
				}
			}
		}
	}

	/*
	 * @param context, time of scheduled task, switch value to cancel the
	 * pending alarm instead of scheduling one
	 */
	private void scheduleTask(Context context, long triggerTime, boolean cancel) {
		LogUtil.d(TAG, "schedule task at: " + triggerTime);
		Intent syncalarmIntent = new Intent(context, SyncManagerReceiver.class);
		// The same intent and request code 0 give the same PendingIntent each time, so set
		// replaces any earlier sync alarm and cancel finds it.
		PendingIntent syncpendingIntent = PendingIntent.getBroadcast(context, 0,
				syncalarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		if (alarmManager == null) {
			alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
		}

		// if cancel is false then set the alarm at the given time
		if (!cancel) {
			LogUtil.d(TAG, "Task Scheduled");
			// RTC uses wall-clock time and does not wake the device, so the alarm fires at the
			// first wake after triggerTime.
			alarmManager.set(AlarmManager.RTC, triggerTime, syncpendingIntent);

		} else // cancel scheduling
		{
			LogUtil.d(TAG, "Rest Scheduled");
			alarmManager.cancel(syncpendingIntent);
		}

	}

	/*
	 * @param context starts the data meter service and the timeout timer
	 * 
	 * @return - result status
	 */

	public synchronized boolean createBaseline(Context context) {
		LogUtil.v(TAG, "Step2: createBaseline");
		boolean response = true;

		try {

			DeviceInfoManager.initialize(context);
			// These are cleared before the worker starts, so makeNotify accepts exactly one result
			// for this attempt.
			error_code = null; // reset
			notified = false;
			
			final Context ctx = context;
			// The service start and the timer run off the caller's thread. Returning true only
			// means the thread was started, not that the sync succeeded.
			Thread t = new Thread(new Runnable() {
				public void run() {
					LogUtil.v(TAG,"Before executeforNetManagerInitAction()");
					Intent i = new Intent(ctx, DataMeterService.class);
					ctx.startService(i);
					startTimer(ctx);
				}
			});
			t.start();

			LogUtil.v(TAG, "Creating baseline");
		} catch (Exception e) {
			response = false;
			LogUtil.d(TAG, "syncup failed");
			LogUtil.pst(e);
		}
		return response;
	}
	
	private long getCurrentTime() {
		Calendar cal = Calendar.getInstance();
		return cal.getTimeInMillis();
	}

	/**
	 * @param context
	 *            - a general cleanup
	 */

	private void resetErrorInfo(Context context) {
		LogUtil.v(TAG, "reset Error Info");
		PreferenceManager.setSyncErrorAttempts(context, 0);
		PreferenceManager.setErrorTime(context, 0);
		PreferenceManager.setScheduledTime(context, 0);
	}

	/*
	 * @param context -
	 * 
	 * @param errorCode - will be 0 if success, any other value (including
	 * null) results in a retry
	 * 
	 * @param errorMessage - no use here
	 * 
	 * @param upgradecheck - if sync result is successful, this will tell you if
	 * the server has a new upgrade available.
	 * 
	 * @param isUI - This will be true if explicit click is done by the UI. If
	 * true, a success code is accepted even while stale processing is active.
	 */

	public synchronized void setErrorCode(Context context, String errorCode,
			String errorMessage, String upgradeCheck, boolean isUI) {

		LogUtil.v(TAG, "Step 3: setErrorCode= " + errorCode);
		
		// Results that arrive before any attemptSyncBaseline call are only logged.
		if(startProcessing == true){
		
		if (context != null) {

			if (errorCode == null) { // SERVER RESPONSE IS NULL, RETRY
				LogUtil.v(TAG, "A1: NULL CODE");
				// get previous values
				PreferenceManager.setErrorTime(context, getCurrentTime());
				// The error time and count feed the backoff in attemptSyncBaseline. A null code
				// counts as a failure.
				PreferenceManager.setSyncErrorAttempts(context,
						(PreferenceManager.getSyncErrorAttempts(context,0)) + 1);
				setUpgradeCheck(null); // null it
				PreferenceManager.setSuccessTime(context, 0); // zero out the
																// last sucess
																// time

				error_code = errorCode;

				LogUtil.v(TAG, "Sync Error Code: " + error_code);
				// prepare new Info
				long triggerTime = 0;
				// cancel any pending alarm
				scheduleTask(context, triggerTime, true);

				// The alarm is cancelled and the scheduled time zeroed so the retry call below
				// passes the already-scheduled check and recomputes from the new count.
				PreferenceManager.setScheduledTime(context, triggerTime);
				LogUtil.d(TAG, "reason: SERVER_ERROR_CODE" + error_code);
				PreferenceManager.setRequestReason(context, "SERVER_NULL_ERRO_CODE");
				// This call re-enters the same monitor. Since the error time was just set to now,
				// any positive retry interval gives a new alarm rather than an immediate send.
				attemptSyncBaseline(context, false);
			}

			// SUCCESSFUL TRANSMISSION OF BASELINE
			else if (errorCode.equalsIgnoreCase("0")) {

				LogUtil.v(TAG, "B1: SUCCESS CODE");
				// A non-UI success while NetManager reports stale processing is handled exactly
				// like a failure and retried. A success triggered from the UI is always accepted.
				if(isUI==false && NetManager.isStaleProcessing()) //Ensuring that task not used for explicit call obsoletes send later
				{
					// PreviousValues
					PreferenceManager.setErrorTime(context, getCurrentTime());
					PreferenceManager.setSyncErrorAttempts(context,
							(PreferenceManager.getSyncErrorAttempts(context,0)) + 1);
					setUpgradeCheck(null); // null it
					PreferenceManager.setSuccessTime(context, 0); // zero out the
																	// last sucess
																	// time

					error_code = errorCode;

					LogUtil.v(TAG, "Sync Error Code: " + error_code);
					// prepare new Info
					long triggerTime = 0;
					// cancel any pending alarm
					scheduleTask(context, triggerTime, true);

					PreferenceManager.setScheduledTime(context, triggerTime);
					LogUtil.d(TAG, "reason: SERVER_SUCCESS_CODE");
					PreferenceManager.setRequestReason(context, "SERVER_SUCCESS_CODE");
					
					attemptSyncBaseline(context, false);					
					
				}
				
				else 
				{
				
				// Success clears the backoff and cancels any alarm but schedules nothing new.
				PreferenceManager.setSuccessTime(context, getCurrentTime());

				// clear out all errors
				resetErrorInfo(context);

				// RESET
				long triggerTime = 0;

				// cancel any pending alarm
				scheduleTask(context, triggerTime, true);

				if (upgradeCheck == null) {

					// check NULL
					setUpgradeCheck(null);
					LogUtil.v(TAG, "B2a: NULL UPGRADE CHECK");

				} else {
					// ACTUAL VALUE
					LogUtil.v(TAG, "B2b: UPGRADE CHECK: " + upgradeCheck);
					setUpgradeCheck(upgradeCheck);

				}

				error_code = errorCode;

				LogUtil.v(TAG, "Sync Error Code: " + error_code);
				}
			} else if(errorCode.equalsIgnoreCase("apn_routing_failed")) 
			{
				
				// This code is matched case-insensitively and handled like any other failure, but
				// with its own request reason.
				LogUtil.v(TAG, " F1: APN ROUTING NOT ACTIVE ON 4G LTE");
				// PreviousValues
				PreferenceManager.setErrorTime(context, getCurrentTime());
				PreferenceManager.setSyncErrorAttempts(context,
						(PreferenceManager.getSyncErrorAttempts(context,0)) + 1);
				setUpgradeCheck(null); // null it
				PreferenceManager.setSuccessTime(context, 0); // zero out the
																// last sucess
																// time

				error_code = errorCode;

				LogUtil.v(TAG, "Sync Error Code: " + error_code);
				// prepare new Info
				long triggerTime = 0;
				// cancel any pending alarm
				scheduleTask(context, triggerTime, true);

				PreferenceManager.setScheduledTime(context, triggerTime);
				LogUtil.d(TAG, "reason: APN_ROUTING_FAILED");
				PreferenceManager.setRequestReason(context, "APN_ROUTING_FAILED");
				
				attemptSyncBaseline(context, false);
			
				
			}
			// ERROR TRANSMISSION OF BASELINE
			else {
				LogUtil.v(TAG, "C1: FAIL CODE");
				// get previous values
				PreferenceManager.setErrorTime(context, getCurrentTime());
				PreferenceManager.setSyncErrorAttempts(context,
						(PreferenceManager.getSyncErrorAttempts(context,0)) + 1);
				setUpgradeCheck(null); // null it
				PreferenceManager.setSuccessTime(context, 0); // zero out the
																// last sucess
																// time

				error_code = errorCode;

				LogUtil.v(TAG, "Sync Error Code: " + error_code);
				// prepare new Info
				long triggerTime = 0;
				// cancel any pending alarm
				scheduleTask(context, triggerTime, true);

				PreferenceManager.setScheduledTime(context, triggerTime);
				LogUtil.d(TAG, "reason: Alarm Scheduled");
				// The code is appended without a separator, for example "SERVER_ERROR_CODE500".
				PreferenceManager.setRequestReason(context, "SERVER_ERROR_CODE"+error_code);
				attemptSyncBaseline(context, false); // reschedules; the error
														// info is kept

			}
			// The widget is redrawn from the stored result, so a failed sync shows its error text at once.
			UpdateWidget.startUpdate(context);
		}
		else // No context present
		{
			LogUtil.v(TAG, "D1: CONTEXT NULL EXIT");

		}
		}
		else
		{
			LogUtil.v(TAG,"E1: Processing Not Started (OK)");
		}

	}

	/*
	 * @return error code String of the last sync result
	 */
	public synchronized String getErrorCode() {
		return error_code;
	}

	/*
	 * @return upgradeCheck String, if null, server had baseline error
	 */
	public synchronized String getUpgradeCheck() {
		return upgrade_check;
	}

	/*
	 * @param upgradecheck String
	 */
	private void setUpgradeCheck(String upgradecheck) {
		upgrade_check = upgradecheck;
	}
	
	/*
	*Starts timer which will close the syncengine on timeout 
	* @param context
	* @return boolean which represents the success or failure of timer start
	*/
	private boolean startTimer(Context context) {
		boolean success = false;
		try {
			cancelTimer();
			timer = new Timer();
			// The timeout fires 120000 ms (two minutes) after the service is started.
			// java.sql.Date serves only as a java.util.Date here.
			Date timeToRun = new Date(System.currentTimeMillis() + 120000L); // Add
																				// the
																				// given
																				// time
																				// to
																				// the
																				// current
																				// time
			timer.schedule(new TimeOutTask(context), timeToRun); // schedule the
																	// task in
																	// timer
			success = true;
		} catch (Exception e) // treat unknown exception as error
		{
			LogUtil.e(TAG, "Problem while creating the timer for timeout");
			// A timer that cannot start is reported as failure code 22000, which goes down the
			// retry path.
			makeNotify(context, "22000", null, null);
			LogUtil.pst(e);
		}
		return success;
	}
	
	/*
	* Cancels timer
	*/

	private void cancelTimer() {
		try {
			if (timer != null) {
				timer.cancel(); // cancel the timer,
			}
		} catch (Exception e) // mark this exception as error
		{
			LogUtil.e(TAG, "Exception while closing the timer" + e.toString());
	               LogUtil.pst(e);
		} finally {
			timer = null;
		}
	}
	/*
	* A timer task to be executed after the time out
	*/
	class TimeOutTask extends TimerTask {

		private Context context;

		public TimeOutTask(Context context) {
			// The application context is kept so a pending timeout does not hold on to the
			// caller's context.
			this.context = context.getApplicationContext();
		}

		public void run() {
			closeOnTimeout(context); // call the method to close on timeout
		}
	}
	/*
	 * Upon timeout, process is notified for failure and cleaned up
	 */
	private void closeOnTimeout(Context context) {
		if (DataMeterService.dmsnt != null) {
			DataMeterService.dmsnt.setMakeNotifycalled(true);
		}
		LogUtil.v(TAG, "Notifying it from time out..." + this);
		// A timeout is reported as code 1, a failure, so it raises the error count and schedules a
		// retry.
		makeNotify(context, "1", "TIMEOUT", null);
		LogUtil.v(TAG, "calling cleanup()." + this);
		LogUtil.v(TAG, "cleanup() completed" + this);
	}

	/*
	 * Process notified here and cleaned up.
	 */

	public synchronized void makeNotify(Context context, String errCode,
			String errMessage, String upgradecheck) {

		LogUtil.v(TAG, "Cancelling timer " + this);
		// The timer is cancelled on every call, duplicates included, so the timeout cannot fire
		// after a result has arrived.
		cancelTimer();
		LogUtil.v(TAG, "Timer cancelled " + this);

		// Only the first result after createBaseline is processed; a late timeout or a second
		// report is dropped.
		if (notified == false) {
			notified = true;
			setErrorCode(context, errCode, errMessage, upgradecheck, false);

			if (!"3334".equalsIgnoreCase(errCode)) // No cleanup on runtime
			{
				cleanup(context);
			}

		}

	}

	/**
	 * Send clean up message to the syncengine
	 * 
	 * @param context
	 */
	private void cleanup(Context context) {
		LogUtil.v(TAG, "cleanupup(): starting" + this);

		ServiceHttpConnectionManager.getInstance().performCleanup(context);

		LogUtil.v(TAG, "cleanupup(): ending" + this);
	}
	
	// Boot flag when phone gets ON
	public synchronized void onBootTrue()
	{
		// While this flag is set, the next zero-error attempt is delayed three minutes instead of
		// sending at once.
		isBootingUp=true;
	}
	// Should be called once a minimum immediate task is made available
	private void onBootFalse()
	{
		// Called only on the zero-error paths in attemptSyncBaseline, after the delayed alarm has
		// been set.
		isBootingUp = false;
	}
	
}
