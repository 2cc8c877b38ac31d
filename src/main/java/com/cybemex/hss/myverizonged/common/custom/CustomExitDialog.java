/*
 * Dialog that, when its OK button is pressed, resets the application controller and the HTTP
 * connection manager, dismisses itself, and finishes the activity that opened it.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class CustomExitDialog extends CustomDialog {

	/**
	 * Cast from the constructor's context, which must be an Activity or the cast throws
	 * ClassCastException. It is null only when that context was null.
	 */
	private Activity activity;

	public CustomExitDialog(Context context, String _message,
			int _dialogType) {
		super(context, _message, _dialogType);
		activity = (Activity) context;

		LogUtil.d("CustomExitDialog", "created");
	}

	/**
	 * Clicks on any view other than the OK button do nothing here.
	 */
	public void onClick(View view) {
		LogUtil.d("CustomExitDialog", "----onClick");
		if (R.id.dialogOkButton == view.getId()) {
			ApplicationController appController = ApplicationController
					.getInstance();
			appController.performCleanup();
			HttpConnectionManager.getInstance().performCleanup();
			dismiss();
			if (this.activity != null) {
				LogUtil.d("CustomExitDialog", "----activity finish");
				this.activity.finish();
			}
		}
	}
}
