package com.cybemex.hss.myverizonged.common.activity;

import android.os.Bundle;

/**
 * Base of the home screen. The upgrade dialog's Exit (CustomDialog2Buttons) restarts the home screen
 * with CLEAR_TOP and the exit extra; the restarted home screen finishes, which closes the app.
 */
public abstract class BaseHomeActivity extends BaseActivity {

	private static final String EXIT_APPLICATION = "com.cybemex.hss.myverizonged.common.activity.Exit_Application";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getStringExtra(EXIT_APPLICATION) != null) {
			finish();
		}
	}
}
