package com.cybemex.hss.myverizonged.datameter.activity;

import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;

/**
 * The data meter's landing page (issue 10 writes it; this placeholder lets the usage screens compile).
 */
public class DataMeterLandingPage extends BaseAdapterActivity {

	@Override
	public String getScreenName() {
		return "DataMeterLandingPage";
	}
}
