package com.cybemex.hss.myverizonged.datameter.activity;

import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;

/**
 * The in-app data meter landing page. The data meter issue writes its screen; this holds only what
 * the screens outside the data meter name (the class, for MyFeaturesListMediator's Main Menu).
 */
public class DataMeterLandingPage extends BaseAdapterActivity {

	@Override
	public String getScreenName() {
		return "DataMeterLandingPage";
	}
}
