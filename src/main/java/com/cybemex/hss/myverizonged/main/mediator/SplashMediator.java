/*
 * Drives the splash screen's startup. executeAppInitAction sets up device info and a fresh HTTP
 * client, then starts either the application initialization task or the data meter landing task,
 * based on the cached source ID and the widgetInvoked flag. When a task finishes, handleResult
 * routes its result code by the task's forward screen: it either returns an ActionForward to the
 * next screen or shows an error dialog whose OK button cleans up and closes the splash activity.
 * The "poundValue" entry in shared preferences links these paths, since a success resets it to
 * "false" and a dismissed error dialog dials it when set. executeforNetManagerInitAction runs the
 * landing task under a static lock.
 */
package com.cybemex.hss.myverizonged.main.mediator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.RetrieveSSOToken;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.datameter.task.DataMeterLandingTask;
import com.cybemex.hss.myverizonged.main.activity.SplashScreen;
import com.cybemex.hss.myverizonged.main.task.ApplicationInitializaionTask;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SplashMediator extends AbstractMediator {

	protected static final String TAG = "SplashMediator";

	/**
	 * Static, so every mediator instance shares it; while true it sends the next startup to the
	 * landing task, and each landing task run resets it to false.
	 */
	public static boolean widgetInvoked = false;

	private static Context mContext = ApplicationController.getInstance().appContext;

	/**
	 * Set only under the class monitor in aquireLock; volatile so the write in releaseLock is seen
	 * by threads spinning in executeforNetManagerInitAction.
	 */
	private static volatile boolean mediatorLocked = false;
	
	/**
	 * Holds the most recent error dialog; each showErrorDialog call replaces it.
	 */
	public CustomDialog cd = null;

	@Override
	public ActionForward handleResult(BaseTask task) {
		LogUtil.d(TAG, "handleResult called Task= " + task.getId());
		ActionForward forward;
		// Landing page results go to handleActionResult; all others, including a null forward
		// screen, go to the initialization handler.
		if("DataMeterLandingPage".equalsIgnoreCase(task.getForwardScreen())) {
			forward = handleActionResult(task);
		} else {
			forward = handleAppInitActionActionResult(task);	
		}		
		return forward;
	}

	/**
	 * Method to display Error dialog on splash screen.
	 * 
	 * @param msg
	 */
	public void showErrorDialog(String msg) {
		
		cd = new CustomDialog((Context) activity, msg, CustomDialog.ERROR) {

			@Override
			public void onClick(View v) {
				if (R.id.dialogOkButton == v.getId()) {
					
					// Both the controller and the shared HTTP connection manager are cleaned up
					// before the activity finishes.
					if (appController != null) {
						appController.performCleanup();
					}
					HttpConnectionManager httpConnectionManager = HttpConnectionManager.getInstance();
					if (httpConnectionManager != null) {
						httpConnectionManager.performCleanup();
					}
					SplashScreen splashScreen = (SplashScreen) activity;
					
				
					dismiss();
					
					// a stored pound value means the call is rerouted to IVR
					SharedPreferences prefs = appController.appContext.getSharedPreferences("MyPrefsFile", 0);
					String poundValue = prefs.getString("poundValue", "false");
					LogUtil.d(TAG, "the pound value is " + poundValue);
					
					// Any stored value other than "false" (case-insensitive) places a call; an
					// absent key yields the default "false", so no call is made.
					if (!poundValue.equalsIgnoreCase("false")) {
						LogUtil.d(TAG, "#function call failed, reroute to IVR");
						Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ poundStringConvertor(poundValue)));
						splashScreen.startActivity(callIntent);
					}
					// The splash activity finishes whether or not a call was started.
					splashScreen.finish();
				}
			}

		};
		cd.show();
	}

	
	private String poundStringConvertor(String poundValue) {
		// Replaces the first character with the percent-encoded '#' used in the tel: URI, so
		// "#123" becomes "%23123"; an empty value would make substring(1) throw.
		String retString = "%23" + poundValue.substring(1);
		
		LogUtil.d(TAG, "retString from poundStringConvertor is " + retString);
		return retString;
	}
	
	
	
	/**
	 * Method to execute ApplicationInitialization Action
	 */
	public void executeAppInitAction() {

		try {
			String dispaly ="";
			// The display string stays empty when no activity is attached, and it is passed to the
			// initialization task as is.
			if (activity != null) {
				initializeDeviceInfoManager();
				 dispaly = getDisplay((SplashScreen)activity);
			}

			// On an authorized LTE device, a task starts only if an SSO token has been retrieved,
			// otherwise nothing is started; the token flag is cleared before the client is built.
			if (DataUtils.AuthLTEDeviceCheck(mContext)) {
				
				if (RetrieveSSOToken.tokenString != null) {
					RetrieveSSOToken.clearFlag();
					initializeHttpClient();
					String sourceId = (String) AppCacheManager.getSessionData("sourceID");
					// Initialization runs unless the source ID is "DataMeterLTE" or the widget
					// flag is set; either condition sends startup straight to the landing task.
					if (!"DataMeterLTE".equalsIgnoreCase(sourceId) && !widgetInvoked) {
						new ApplicationInitializaionTask(getId(), handler, runnable, dispaly).execute(new String[0]);
					} else {
						DataMeterLandingTask dmlt = new DataMeterLandingTask(getId(), handler, runnable);
						dmlt.execute(new String[0]);
						widgetInvoked = false;
					}
					
				}
			} else {
				initializeHttpClient();
				String sourceId = (String) AppCacheManager.getSessionData("sourceID");
				if (!"DataMeterLTE".equalsIgnoreCase(sourceId) && !widgetInvoked) {
					new ApplicationInitializaionTask(getId(), handler, runnable, dispaly).execute(new String[0]);
				} else {
					DataMeterLandingTask dmlt = new DataMeterLandingTask(getId(), handler, runnable);
					dmlt.execute(new String[0]);
					widgetInvoked = false;
				}
			} 
		} catch (Exception e) {
			LogUtil.pst(e);
			showErrorDialog("Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
		
	}
	
	
	private static String getDisplay(Activity activity)
	{
		String Value ="";
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Width comes first, so a 1080 by 1920 portrait display gives "1080x1920".
		Value = metrics.widthPixels + "x" + metrics.heightPixels;
		
		return Value;
	}

	/**
	 * Handles the result of ApplicationInitialization
	 * 
	 * @param task
	 * @return ActionForward
	 */
	private ActionForward handleAppInitActionActionResult(BaseTask task) {
		LogUtil.d(TAG, "handleVersionCheckActionResult called...");
		ActionForward actionForward = null;
		try {
			String taskResultCode = task.getTaskResultVO().getTaskResultCode();
			// Checks run in order: connection error, then codes 1, 2, 3 and 5, then the forward
			// screen; only a HomeScreen result with a code other than 13011 returns a non-null
			// forward.
			if (ErrorConstants.ERROR_CODE_HTTP_CONNECTION_ERROR.equals(taskResultCode)) {
				showErrorDialog("There was an error communicating with the server.");
			}
			else if("2".equalsIgnoreCase(taskResultCode) || 
					"3".equalsIgnoreCase(taskResultCode) || 
					"5".equalsIgnoreCase(taskResultCode) || 
					"1".equalsIgnoreCase(taskResultCode) ) {
				showErrorDialog(getUserFriendlyMsg(task));
			}
			else if ("HomeScreen".equals(task.getForwardScreen())) {
				if ("13011".equalsIgnoreCase(taskResultCode)) {
					showErrorDialog(getUserFriendlyMsg(task));
				} else {
					Intent intent = new Intent();
					// This intent carries FLAG_ACTIVITY_NEW_TASK, unlike the landing page intent
					// built in handleActionResult.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					actionForward = new ActionForward(task.getForwardScreen(), intent);
					clearPoundValue();
				}
			} else {
				// unknown result code came, show error
				showErrorDialog(getUserFriendlyMsg(task));
			}
		} catch (Exception e) {
			// An exception, such as a missing result VO, is only logged, so null is returned and
			// no dialog is shown.
			LogUtil.pst(e);
		}
		return actionForward;
	}
	
	
	/**
	 * Method to handle services data 
	 * @param task
	 * @return
	 */
	private ActionForward handleActionResult(BaseTask task) {
		ActionForward actionForward = null;
		String resultCode = task.getTaskResultVO().getTaskResultCode();
		Intent intent;
		if (ErrorConstants.ERROR_CODE_HTTP_CONNECTION_ERROR.equals(resultCode)) {
			showErrorDialog("There was an error communicating with the server.");
		}
		else if("2".equalsIgnoreCase(resultCode) || 
				"3".equalsIgnoreCase(resultCode) || 
				"5".equalsIgnoreCase(resultCode) || 
				"1".equalsIgnoreCase(resultCode) ) {
			showErrorDialog(getUserFriendlyMsg(task));
		} 
		else if ("13011".equalsIgnoreCase(resultCode)) {
			showErrorDialog(getUserFriendlyMsg(task));
		} 
		else {
			// For codes not listed above, a result flagged as an error returns null without any
			// dialog.
			if (task.getTaskResultVO().isError()) {
				return actionForward;
			}
			else {
				// The response is cached under the forward screen name before the forward is
				// built.
				ApplicationController.getInstance().cacheData(task.getForwardScreen(), task.getTaskResultVO().getResponseVO());
				intent = new Intent();
				
				actionForward = new ActionForward(task.getForwardScreen(), intent);
				clearPoundValue();
			}
		}
		return actionForward;
	}
	
	private void clearPoundValue() {
		// Writes back the "false" default, so a later error dialog places no call; commit writes
		// synchronously.
		SharedPreferences.Editor ed2 = appController.appContext.getSharedPreferences("MyPrefsFile", 0).edit();
		ed2.putString("poundValue", "false");
		ed2.commit();
		LogUtil.d(TAG, "clean pound value to sharedPreference");	
		
	}
	
	
	/**
	 * Method to initialize the DeviceIfoManager
	 */
	private void initializeDeviceInfoManager() {
		DeviceInfoManager.initialize(ApplicationController.getInstance().appContext);
	}

	/**
	 * Method to initialize Http Client
	 */
	private void initializeHttpClient() {

		DefaultHttpClient client = getHttpClient();
		HttpConnectionManager.getInstance().setClient(client);

		LogUtil.d(TAG, "Http client initialized..");
		
	}

	/**
	 * Method to create DefaultHttpClient with required parameters for Network
	 * Calls
	 * 
	 * @return DefaultHttpClient
	 */
	private DefaultHttpClient getHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		// Both timeouts come from HttpConnectionManager constants, and each initializeHttpClient
		// call replaces the manager's client with this new instance.
		HttpConnectionParams.setConnectionTimeout(httpParams, HttpConnectionManager.CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, HttpConnectionManager.SOCKET_TIMEOUT);
		return new DefaultHttpClient(httpParams);
	}

	/**
	 * Runs the data meter landing task synchronously for the network manager
	 */
	public synchronized TaskResultVO executeforNetManagerInitAction() {
		
		
		// Spins until aquireLock succeeds; the method is already synchronized on this instance, so
		// the static flag serializes runs across separate mediator instances.
		while(!aquireLock()) {
			//wait for lock to be released
		}
		DataMeterLandingTask dmlt = new DataMeterLandingTask(getId(), handler, runnable);
		// Resets the task's sync error counter before each run.
		dmlt.syncErrorAttempts = 0;
		// The result is read as soon as execute returns, which matches the synchronous run
		// described in the method comment.
		dmlt.execute(new String[0]);
		widgetInvoked = false;
		releaseLock();
		return dmlt.getTaskResultVO();
	}

	private void releaseLock() {
		mediatorLocked = false;
	}

	private boolean aquireLock() {
		// The class monitor makes the check and the set one atomic step across all instances.
		synchronized (SplashMediator.class) {
			if(!mediatorLocked) {
				mediatorLocked = true;
				return true;
			}
			return false;
		}
	}

	@Override
	public Class<SplashMediator> getId() {
		return SplashMediator.class;
	}

}
