package com.cybemex.hss.myverizonged.common.activity;

import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog2Buttons;
import com.cybemex.hss.myverizonged.home.vo.UpgradeInfoVO;

/**
 * The home screen's base: no screen-specific orientation handling, and the upgrade dialog.
 */
public abstract class BaseAdapterHomeActivity extends BaseHomeActivity {

	/** The id HomeScreen passes for a mandatory upgrade. */
	private static final int MANDATORY_UPGRADE = 2;

	public void processLocalPortraitOrientationChanges() {
	}

	public void processLocalLandscapeOrientationChanges() {
	}

	public void processLocalSquareOrientationChanges() {
	}

	/**
	 * Shows the server's upgrade message with Upgrade (opens the market page) and, for a
	 * mandatory upgrade, Exit (closes the app), else Later (only closes the dialog).
	 */
	public void upgradeCheckDialog(final int dialogId) {
		UpgradeInfoVO upgradeInfo = appController.getUpgradeCheckResponseVO().getUpgradeInfo();
		String later = dialogId == MANDATORY_UPGRADE ? "Exit" : "Later";
		new CustomDialog2Buttons(this, upgradeInfo.getUpgradeMsg(), "Upgrade", later, CustomDialog2Buttons.ALERT) {
			@Override
			public void onClick(View v) {
				if (dialogId != MANDATORY_UPGRADE && v.getId() == R.id.customDialog2ButtonsCancelButton) {
					dismiss();
				} else {
					super.onClick(v);
				}
			}
		}.show();
	}
}
