/*
 * Shows the data meter's estimate note. It reads the data details answer cached under this
 * screen's name and fills the sub-heading and the message text from its page info as HTML. Its
 * button closes the screen. The landing page and the pie chart screen cache that answer under this
 * same name just before they navigate here.
 */
package com.cybemex.hss.myverizonged.datameter.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO;

/**
 * What the data meter's figures are: the page's sub-heading and its note on estimated usage.
 */
public class DataMeterEstimateScreen extends BaseAdapterActivity {

	@Override
	public String getScreenName() {
		return "DataMeterEstimateScreen";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.datameterestimatescreen);

			UpgradeCheckDataDetailsRespVO dataDetailsVO = (UpgradeCheckDataDetailsRespVO) appController
					.getSessionData(getScreenName());
			// Each text is set only when the answer has it; otherwise the view keeps what the
			// layout gives it.
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnSbHdg() != null) {
				((TextView) findViewById(R.id.datameterestimate_subheading)).setText(Html.fromHtml(dataDetailsVO
						.getPageInfo().getScrnSbHdg()));
			}
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnMsgInfo() != null
					&& dataDetailsVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null) {
				((TextView) findViewById(R.id.datameterestimate_txt)).setText(Html.fromHtml(dataDetailsVO
						.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}
			findViewById(R.id.datameterestimate_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The cached answer is cleared before finish, so the entry stored under this
					// screen's name does not stay in the session store after the screen closes.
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
