package com.cybemex.hss.myverizonged.common.activity;

/**
 * Base of the app's screens: BaseActivity with no screen-specific orientation handling.
 */
public abstract class BaseAdapterActivity extends BaseActivity {

	public void processLocalPortraitOrientationChanges() {
	}

	public void processLocalLandscapeOrientationChanges() {
	}

	public void processLocalSquareOrientationChanges() {
	}

	/** The width of the display in pixels. */
	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}
}
