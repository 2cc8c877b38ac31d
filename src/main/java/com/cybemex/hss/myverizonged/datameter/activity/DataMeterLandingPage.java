/*
 * Builds the data meter landing screen from the data details answer cached under its own name:
 * sub-heading, cycle end date, one usage row per line and a disclaimer, each taken from the answer
 * when present. Three buttons hand the same answer on to the pie chart, threshold and estimate
 * screens by caching it under the target's name and then navigating there. Each of those screens
 * reads its session data under its own getScreenName, so the two strings must match.
 */
package com.cybemex.hss.myverizonged.datameter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomUsageDataLayoutLTE;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.datameter.vo.UpgradeCheckDataDetailsRespVO;
import com.cybemex.hss.myverizonged.datameter.vo.UsgInfoVO;

/**
 * The in-app data meter, opened from the widget: the cycle end date and the data usage of each line
 * from the data details answer that DataMeterLandingTask cached under this screen's name.
 */
public class DataMeterLandingPage extends BaseAdapterActivity {

	/**
	 * Kept in a field because the forward click handlers read it later, at click time.
	 */
	private UpgradeCheckDataDetailsRespVO dataDetailsVO;

	@Override
	public String getScreenName() {
		return "DataMeterLandingPage";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.datameter_datameterlandingpage);

			dataDetailsVO = (UpgradeCheckDataDetailsRespVO) appController.getSessionData(getScreenName());
			// With nothing cached, the screen shows the error dialog and stops before any view is
			// filled or any button is wired.
			if (dataDetailsVO == null) {
				DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
				return;
			}
			addHeading(dataDetailsVO);

			TextView subHeading = (TextView) findViewById(R.id.datameter_datameterlandingpage_subheading);
			// A missing sub-heading or cycle end date hides its view rather than leaving it blank;
			// the disclaimer below has no such else branch.
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnSbHdg() != null) {
				subHeading.setText(Html.fromHtml(dataDetailsVO.getPageInfo().getScrnSbHdg()));
			} else {
				subHeading.setVisibility(View.GONE);
			}

			UsgInfoVO usgInfoVO = dataDetailsVO.getUsgInfo();
			TextView cycleEndDate = (TextView) findViewById(R.id.datameter_datameterlandingpage_cycleenddate);
			if (usgInfoVO != null && usgInfoVO.getCycEndDt() != null) {
				cycleEndDate.setText("Cycle Ends: " + usgInfoVO.getCycEndDt());
			} else {
				cycleEndDate.setVisibility(View.GONE);
			}

			// One row per line of the account
			LinearLayout lines = (LinearLayout) findViewById(R.id.datameter_datameterlandingpage_lineslayout);
			if (usgInfoVO != null && usgInfoVO.getUsgOverviewList() != null) {
				// getUsgOverview never returns null, because the list is created with its object,
				// so only getUsgOverviewList needs the check. An empty list adds no rows, and each
				// row is given the whole usage info and its index i.
				for (int i = 0; i < usgInfoVO.getUsgOverviewList().getUsgOverview().size(); i++) {
					CustomUsageDataLayoutLTE line = new CustomUsageDataLayoutLTE(this);
					line.addElements(usgInfoVO, null, i);
					lines.addView(line);
				}
			}

			TextView disclaimer = (TextView) findViewById(R.id.datameter_datameterlandingpage_disclaimer);
			if (dataDetailsVO.getPageInfo() != null && dataDetailsVO.getPageInfo().getScrnMsgInfo() != null
					&& dataDetailsVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null) {
				disclaimer.setText(Html.fromHtml(dataDetailsVO.getPageInfo().getScrnMsgInfo().getScrnMsgString()));
			}

			addForwardOnClick(R.id.datameterhome_piechartbtn, "DataMeterPieChartScreen");
			addForwardOnClick(R.id.datameterhome_thresholdbtn, "DataMeterThresholdScreen");
			addForwardOnClick(R.id.datameterhome_estimatebtn, "DataMeterEstimateScreen");

			// The first menu button is labelled "Exit" but wired to the shared back-or-cancel
			// action; the other two menu buttons are hidden.
			setMenuButton1Text("Exit");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * The data details answer is handed on to the next screen under its name.
	 */
	private void addForwardOnClick(int buttonId, final String screenName) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The answer is cached again on every click, just before navigating, so each visit
				// to the target finds it under its name.
				appController.cacheData(screenName, dataDetailsVO);
				appController.processNavigation(DataMeterLandingPage.this, screenName, new Intent());
			}
		});
	}
}
