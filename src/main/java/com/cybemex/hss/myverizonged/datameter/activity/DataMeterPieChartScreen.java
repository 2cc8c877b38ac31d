/*
 * Shows one line's data usage from the data details answer cached under this screen's name. It
 * picks the line whose number equals the device's unformatted phone number, else the first, and
 * formats that number as three, three and the remaining digits. It then turns the line's first
 * usage detail into a progress value and a text legend. The Estimate button caches the same answer
 * under the estimate screen's name before navigating, as the landing page does for this screen.
 */
package com.cybemex.hss.myverizonged.datameter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgDtlVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgOverviewVO;

/**
 * The device's line from the data meter: data used against the allowance as a share of the chart,
 * with a link to what the estimate means.
 */
public class DataMeterPieChartScreen extends BaseAdapterActivity {

	@Override
	public String getScreenName() {
		return "DataMeterPieChartScreen";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.datameterpiechartscreen);

			final UpgradeCheckDataDetailsRespVO dataDetailsVO = (UpgradeCheckDataDetailsRespVO) appController
					.getSessionData(getScreenName());
			addHeading(dataDetailsVO);

			// The device's own line, else the first one
			UsgOverviewVO line = dataDetailsVO.getUsgInfo().getUsgOverviewList().getUsgOverview().get(0);
			// The loop has no break, so when several overviews match the device number the last
			// one wins; an empty overview list makes get(0) above throw, which ends in the outer
			// catch.
			for (UsgOverviewVO overview : dataDetailsVO.getUsgInfo().getUsgOverviewList().getUsgOverview()) {
				if (DeviceInfoManager.getPhoneNbrUnformatted().equals(overview.getLine())) {
					line = overview;
				}
			}
			// For "1234567890" the text becomes "123-456-7890"; a number shorter than six
			// characters makes substring throw, and the outer catch takes it.
			String mdn = line.getLine();
			((TextView) findViewById(R.id.datameterpiechart_number)).setText(mdn.substring(0, 3) + "-"
					+ mdn.substring(3, 6) + "-" + mdn.substring(6));
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnSbHdg() != null) {
				((TextView) findViewById(R.id.datameterpiechart_subheading)).setText(Html.fromHtml(dataDetailsVO
						.getPageInfo().getScrnSbHdg()));
			}
			((TextView) findViewById(R.id.datameterpiechart_cycle)).setText("Cycle Ends: "
					+ dataDetailsVO.getUsgInfo().getCycEndDt());

			UsgDtlVO usgDtlVO = line.getUsgDtl().get(0);
			String legend = usgDtlVO.getUsed() + " " + usgDtlVO.getUnit() + " used of " + usgDtlVO.getMax();
			int percentage = 0;
			try {
				// The int cast truncates toward zero: used "1.5" of max "2" with unit "GB" gives
				// 75 and the legend "1.5 GB used of 2 GB (75%)", while "1.99" of "2" gives 99. A
				// null used or max throws NullPointerException rather than NumberFormatException,
				// so it passes this catch and reaches the outer one.
				percentage = (int) (Float.valueOf(usgDtlVO.getUsed()) / Float.valueOf(usgDtlVO.getMax()) * 100);
				legend = legend + " " + usgDtlVO.getUnit() + " (" + percentage + "%)";
			} catch (NumberFormatException e) {
				// "Per Use", "UNLMTD" or no allowance: nothing to chart
			}
			((ProgressBar) findViewById(R.id.datameterpiechart_piechart)).setProgress(percentage);
			((TextView) findViewById(R.id.datameterpiechart_piechartlegend)).setText(legend);

			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnMsgInfo() != null
					&& dataDetailsVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null) {
				((TextView) findViewById(R.id.datameterpiechart_txt)).setText(Html.fromHtml(dataDetailsVO
						.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Estimate");
			findViewById(R.id.menulayout_btn2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					appController.cacheData("DataMeterEstimateScreen", dataDetailsVO);
					appController.processNavigation(DataMeterPieChartScreen.this, "DataMeterEstimateScreen", new Intent());
				}
			});
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
}
