/*
 * Shows a spinning splash screen and, on each resume, either stops blocked devices with an error
 * dialog that closes the activity, or fetches the splash mediator, drives the SSO token state
 * machine in RetrieveSSOToken and starts app initialization through the mediator. Two static
 * handlers take messages from outside the activity: one turns a positive error code into a dialog
 * through the static mediator, the other passes content provider notifications to the token logic.
 * That static mediator is assigned in onResume and is shared by the handlers and by the pause and
 * destroy cleanup. Pause and destroy dismiss whichever dialog is showing and report the lifecycle
 * change to the token logic, and destroy also clears its flag and token.
 */
package com.cybemex.hss.myverizonged.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.RetrieveSSOToken;
import com.cybemex.hss.myverizonged.main.mediator.SplashMediator;

public class SplashScreen extends BaseAdapterActivity {

	protected static final String TAG = "SplashScreen";
	protected static SplashMediator splashMediator;
	/**
	 * Reads an error code from arg1: 305 and 302 get their own texts, any other positive value is
	 * appended to the generic SSO error string, and zero or negative values show nothing. For
	 * example, arg1 = 7 shows the generic message followed by "7".
	 */
	public static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int msgValue = msg.arg1;
			LogUtil.d(TAG, "message value is " + msgValue);
			if (msgValue == 305) {
				splashMediator.showErrorDialog("This application requires the Verizon Login Client. Please download the Login Client and start the application again. Error Code -"+msgValue);
		 	} else if (msgValue == 302) {
		 		splashMediator.showErrorDialog("Last login did not successfully complete, Please try again");
		 	} else if (msgValue > 0) {
				splashMediator.showErrorDialog(ApplicationController.getInstance().appContext.getString(R.string.sso_error_msg) + msgValue);
			}
		}
	};

    /**
     * Every message, whatever its content, starts a token retrieval with the notification-received
     * event.
     */
    public static Handler contentObserverHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			LogUtil.d(TAG, "A notification has arrived from SSO Content Provider.");
			RetrieveSSOToken.getSSOToken(RetrieveSSOToken.SSOTokenEvent.SSO_EVT_NOTIFICATION_RCVD);
		}

	};


	protected Animation splashAnimation;
	/**
	 * Set by showErrorDialog so that onPause and onDestroy can dismiss it.
	 */
	protected CustomDialog cd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.splashscreen);
			// Either widget source ID sets a static flag on SplashMediator; nothing here resets it
			// for later launches.
			if("DataMeter".equalsIgnoreCase(getIntent().getStringExtra("sourceID"))
					||"DataMeterLTE".equalsIgnoreCase(getIntent().getStringExtra("sourceID"))){
				SplashMediator.widgetInvoked=true;
			}
			LogUtil.d(TAG, "sourceID==="+getIntent().getStringExtra("sourceID"));
			splashAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
			ImageView splashspinner = (ImageView) findViewById(R.id.splashspinner);
			splashspinner.startAnimation(splashAnimation);

		} catch (Exception e) {
			// Any failure during layout or animation setup is logged and shown as a generic error
			// dialog instead of ending the app.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d("Splash Screen", "onResume called..........");
		// Blocked devices get a dialog chosen by isOldMecha and never reach mediator setup, token
		// handling or initialization.
		if (DeviceInfoManager.isDeviceBlocked(this)) {
			LogUtil.d("Splash Screen", "Device is Blocked");
			if (DeviceInfoManager.isOldMecha(this)) {
				showErrorDialog(this.getResources().getString(R.string.mecha_error_msg));
			} else {
				showErrorDialog(this.getResources().getString(R.string.notsupported_error_msg));
			}
		} else {

			// Fetched again on every resume, so the static handlers and the cleanup code use this
			// instance's mediator.
			splashMediator = (SplashMediator) this.getMediator(SplashMediator.class);
			resumeMediator(splashMediator);
            
            // Token handling runs only for devices that pass AuthLTEDeviceCheck and have no token
            // yet.
            if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext) && (RetrieveSSOToken.tokenString == null)) {
            	// A fresh start is sent only when the state machine is idle and no error code is
            	// pending; otherwise a pending code above zero is shown and the resume event is
            	// sent instead.
            	if ((RetrieveSSOToken.SSOTokenState.SSO_STATE_IDLE == RetrieveSSOToken.currentSSOTokenState) &&
            			(RetrieveSSOToken.showErrorAndExit == 0)) {
            		RetrieveSSOToken.getSSOToken(RetrieveSSOToken.SSOTokenEvent.SSO_EVT_START);
            	} else {
            		if (RetrieveSSOToken.showErrorAndExit > 0) {
            			splashMediator.showErrorDialog(ApplicationController.getInstance().appContext.getString(R.string.sso_error_msg) + RetrieveSSOToken.showErrorAndExit);
            		}
            		RetrieveSSOToken.getSSOToken(RetrieveSSOToken.SSOTokenEvent.SSO_EVT_ON_RESUME_CALLED);
            	}

            }
			
			// Runs on every non-blocked resume, whatever the token state.
			initializeApplication();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d(TAG, "onPause called..........");
		// At most one dialog is dismissed per call, because the mediator's dialog is checked only
		// when this activity's own dialog is not showing; clearing the field stops a second
		// dismiss later.
		if (cd != null && cd.isShowing()) {
         	cd.dismiss(); 
         	cd = null;
         	LogUtil.d(TAG, "dismiss my window");
		} else if (splashMediator != null) {
			if (splashMediator.cd != null && splashMediator.cd.isShowing()) {
				splashMediator.cd.dismiss(); 
				splashMediator.cd = null;
				LogUtil.d(TAG, "dismiss window");
			}
		}
		// Sent on every pause, whether or not a dialog was open.
		RetrieveSSOToken.getSSOToken(RetrieveSSOToken.SSOTokenEvent.SSO_EVT_ON_PAUSE_CALLED);
	}

	private void initializeApplication() {
		splashMediator.executeAppInitAction();
	}

	class Starter implements Runnable {
		@Override
        public void run() {
			splashAnimation.start();
		}
	}

	@Override
	public String getScreenName() {
		return this.TAG;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key cleans up controller and HTTP state before default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			appController.performCleanup();
			HttpConnectionManager.getInstance().performCleanup();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (cd != null && cd.isShowing()) {
         	cd.dismiss(); 
         	cd = null;
         	LogUtil.d(TAG, "dismiss my window");
		} else if (splashMediator != null) {
			if (splashMediator.cd != null && splashMediator.cd.isShowing()) {
				splashMediator.cd.dismiss(); 
				splashMediator.cd = null;
				LogUtil.d(TAG, "dismiss window");
			}
		}
		super.onDestroy();
		LogUtil.d(TAG, "onDestroy called");
        // The token flag and token are reset only here, not on pause.
        RetrieveSSOToken.clearFlag();
        RetrieveSSOToken.clearToken();
	}
	
	/**
	 * Replaces any earlier dialog reference; only the OK button reacts, cleaning up controller and
	 * HTTP state, dismissing the dialog and finishing the activity.
	 */
	public void showErrorDialog(String msg) {
        cd = new CustomDialog(SplashScreen.this, msg, CustomDialog.ERROR) {
            @Override
            public void onClick(View v) {
                if (R.id.dialogOkButton == v.getId()) {
                	if (SplashScreen.this.appController != null) {
                		SplashScreen.this.appController.performCleanup();
                	}
                    HttpConnectionManager httpConnectionManager = HttpConnectionManager.getInstance();
                    if( httpConnectionManager != null) {
                		httpConnectionManager.performCleanup();
                    }
                    dismiss();
                    SplashScreen.this.finish();
                }
            }
        };	
        cd.show();
	}
	 
}
