/*
 * First step of the search by city: the user picks the first letter of a city in a state received
 * as an intent extra. onCreate builds a 26-letter spinner and a Continue button. The button sends
 * the state and the chosen letter to FindStoreMediator's get-cities action. The mediator is looked
 * up in onResume, and no cached response is read here.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.findstore.mediator.FindStoreMediator;

import java.util.ArrayList;

/**
 * Store search by city, step 1: the first letter of the city in the state chosen on the store
 * finder; the cities of that state and letter are then requested.
 */
public class StoreFirstLetterScreen extends BaseAdapterActivity {

	private FindStoreMediator findStoreMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.storefirstletterscreen);

			// The state code arrives in the FindStoreMediator.STATE extra. It is final so the
			// Continue listener sends it unchanged.
			final String state = getIntent().getStringExtra(FindStoreMediator.STATE);
			addHeading(getString(R.string.sl_find_store_label));

			TextView subheading = (TextView) findViewById(R.id.subheading);
			subheading.setText("Select the first letter of the city in " + state);

			final ArrayList<String> letters = new ArrayList<String>();
			// Incrementing the char from 'A' through 'Z' gives 26 one-letter strings, in the order
			// the spinner shows.
			for (char c = 'A'; c <= 'Z'; c++) {
				letters.add(String.valueOf(c));
			}
			final Spinner letterSpinner = (Spinner) findViewById(R.id.storefirstletter_firstletterspinner);
			letterSpinner.setAdapter(new CustomSpinnerAdapter(this, letters, "Letter"));

			CustomToggleButton findBtn = (CustomToggleButton) findViewById(R.id.findbtn);
			findBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
			findBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The spinner was built from this same list, so the position maps straight to
					// a letter. For example, position 2 sends "C".
					findStoreMediator.executeGetCitiesAction(state, letters.get(letterSpinner.getSelectedItemPosition()));
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();

		} catch (Exception e) {
			// Any setup failure is logged and shown as the generic error dialog. The activity
			// stays open.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Assigned here, so the Continue listener works only once the screen has resumed.
		findStoreMediator = (FindStoreMediator) getMediator(FindStoreMediator.class);
		resumeMediator(findStoreMediator);
	}

	@Override
	public String getScreenName() {
		return "StoreFirstLetterScreen";
	}
}
