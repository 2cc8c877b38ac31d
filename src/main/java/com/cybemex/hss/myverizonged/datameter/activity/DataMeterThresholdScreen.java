/*
 * Shows the data meter's alert threshold screen from the data details answer cached under this
 * screen's name, with a fixed instruction text and a Save button.
 */
package com.cybemex.hss.myverizonged.datameter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO;

/**
 * The usage levels of the data meter's alerts (50, 75, 90 and 100 % of the allowance). The code
 * holds no request that saves them, so Save closes the screen.
 */
public class DataMeterThresholdScreen extends BaseAdapterActivity {

	@Override
	public String getScreenName() {
		return "DataMeterThresholdScreen";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.datameterthresholdscreen);

			UpgradeCheckDataDetailsRespVO dataDetailsVO = (UpgradeCheckDataDetailsRespVO) appController
					.getSessionData(getScreenName());
			// The heading (getScrnHdg), not the sub-heading, fills the sub-heading view, and only
			// when the page info has one.
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnHdg() != null) {
				((TextView) findViewById(R.id.datameterthreshold_subheading)).setText(dataDetailsVO.getPageInfo()
						.getScrnHdg());
			}
			((TextView) findViewById(R.id.datameterthreshold_thresholdtxt))
					.setText("Choose the share of your data allowance at which to be alerted.");
			findViewById(R.id.datameterthreshold_save).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing before finish drops the answer the landing page cached under this
					// name, so it does not outlive the screen.
					appController.clearCurrentScreenSessionData(getScreenName());
					finish();
				}
			});
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
}
