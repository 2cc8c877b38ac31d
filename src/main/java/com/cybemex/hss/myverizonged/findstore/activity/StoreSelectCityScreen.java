/*
 * Second step of the search by city: lists the cities returned for the chosen state and letter,
 * reading the response cached under this screen's name. onCreate fills a spinner from the city
 * info's cities array and sets up a Search button. The button sends the selected city's name and
 * ZIP, plus the state, to FindStoreMediator's city search. The mediator is looked up in onResume.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.findstore.mediator.FindStoreMediator;
import com.cybemex.hss.myverizonged.findstore.vo.FindStrGetCtyRespVO;
import com.cybemex.hss.myverizonged.findstore.vo.LclCtyZipVO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Store search by city, step 2: the cities of the state that start with the chosen letter
 * ("city-ZIP"); the stores of the chosen city are then searched.
 */
public class StoreSelectCityScreen extends BaseAdapterActivity {

	private FindStoreMediator findStoreMediator;

	// VO reference for this activity
	public FindStrGetCtyRespVO findStrGetCtyRespVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.storeselectcityscreen);

			// The session key is the same string that getScreenName returns.
			findStrGetCtyRespVO = (FindStrGetCtyRespVO) ApplicationController.getInstance().getSessionData("StoreSelectCityScreen");
			addHeading(findStrGetCtyRespVO);

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText(findStrGetCtyRespVO.getPageInfo().getScrnSbHdg());

			final Spinner citySpinner = (Spinner) findViewById(R.id.storeselectcity_cityspinner);
			// The spinner shows getCitiesArray(), but the Search click reads getLclCtyZip() at the
			// same position. Both must list the cities in the same order and count, so position 0
			// in one is position 0 in the other.
			citySpinner.setAdapter(new CustomSpinnerAdapter(this,
					new ArrayList<String>(Arrays.asList(findStrGetCtyRespVO.getLclCtyZipInfo().getCitiesArray())), "City"));

			CustomToggleButton findBtn = (CustomToggleButton) findViewById(R.id.findbtn);
			findBtn.initialize("Search", R.drawable.button, R.drawable.button_focus);
			findBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Read at click time from the spinner's current selection, so a change made
					// after the screen opened is honoured.
					LclCtyZipVO city = findStrGetCtyRespVO.getLclCtyZipInfo().getLclCtyZip().get(citySpinner.getSelectedItemPosition());
					// The state comes from the response's city info, not from the previous
					// screen's intent extra.
					findStoreMediator.executeSearchCityAction(city.getCty(), city.getZip(),
							findStrGetCtyRespVO.getLclCtyZipInfo().getState());
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Any setup failure is logged and turned into the generic error dialog.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The Search listener reads this field, so it must be set, and it is set again on each
		// resume.
		findStoreMediator = (FindStoreMediator) getMediator(FindStoreMediator.class);
		resumeMediator(findStoreMediator);
	}

	@Override
	public String getScreenName() {
		return "StoreSelectCityScreen";
	}
}
