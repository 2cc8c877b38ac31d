/*
 * Starts a store search, either by ZIP code or by state, without reading any server response of
 * its own. onCreate picks the locator type from the intent and caches it. It then builds the ZIP
 * field and Search button, the state spinner and Search by City button, and three menu buttons.
 * Each listener checks or picks its input and hands it to FindStoreMediator, which onResume looks
 * up. A ZIP search needs exactly five digits. The state button passes the selected state's
 * two-letter code on to the first letter step.
 */
package com.cybemex.hss.myverizonged.findstore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.findstore.mediator.FindStoreMediator;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Start of the store finder: search the stores near a ZIP code, or pick a state to search by city.
 * It needs no server answer; the locator type comes with the intent.
 */
public class FindStoreScreen extends BaseAdapterActivity {

	/**
	 * 51 two-letter codes: the 50 states plus DC. The spinner adapter is built from this same
	 * array, so a selected position indexes it directly.
	 */
	private static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI",
			"ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH",
			"NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA",
			"WV", "WI", "WY" };

	private FindStoreMediator findStoreMediator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.findstorescreen);

			addHeading(getString(R.string.sl_find_store_label));

			// The locator type (e.g. "VZW STORE LOCATOR") is kept for the searches of this visit.
			String locatorType = getIntent().getStringExtra("com.cybemex.hss.myverizonged.FIND_STORE_SCREEN");
			// A missing extra falls back to the default locator type, so the subheading and the
			// cached value are never null.
			if (locatorType == null) {
				locatorType = Constants.VZW_STORE_LOCATOR;
			}
			ApplicationController.getInstance().cacheData(Constants.STORE_LOCATION_TYPE_REQ, locatorType);

			TextView subheading = (TextView) findViewById(R.id.findstore_subheading);
			subheading.setText(locatorType);

			TextView message = (TextView) findViewById(R.id.findstore_txt);
			message.setText(R.string.sl_please_enter_zip_label);

			TextView zipText = (TextView) findViewById(R.id.findstore_ziptxt);
			zipText.setText("ZIP Code:");

			// Final so the Search listener can read the field's text when it is clicked.
			final EditText zip = (EditText) findViewById(R.id.findstore_zip);

			CustomToggleButton zipBtn = (CustomToggleButton) findViewById(R.id.findstore_zipbtn);
			zipBtn.initialize("Search", R.drawable.button, R.drawable.button_focus);
			zipBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Trimmed first, so leading or trailing spaces don't fail the format check.
					String zipCode = zip.getText().toString().trim();
					// String.matches tests the whole string. "12345" passes, while "1234",
					// "123456" and "12345-6789" show the format error and send nothing.
					if (!zipCode.matches("\\d{5}")) {
						DialogUtil.showErrorDialog(FindStoreScreen.this, ErrorConstants.FIND_STORE_FORMAT_ERRROR);
						return;
					}
					findStoreMediator.executeSearchZipAction(zipCode);
				}
			});

			TextView stateText = (TextView) findViewById(R.id.findstore_statetxt);
			stateText.setText(R.string.sl_select_state_label);

			final Spinner stateSpinner = (Spinner) findViewById(R.id.findstore_statespinner);
			stateSpinner.setAdapter(new CustomSpinnerAdapter(this, new ArrayList<String>(Arrays.asList(STATES)), "State"));

			CustomToggleButton stateBtn = (CustomToggleButton) findViewById(R.id.findstore_statebtn);
			stateBtn.initialize("Search by City", R.drawable.button, R.drawable.button_focus);
			stateBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position indexes STATES directly. For example, position 0 sends "AL",
					// the code rather than a full name.
					findStoreMediator.executeFirstLetterAction(STATES[stateSpinner.getSelectedItemPosition()]);
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			setMenuButton3Text("Help");
			// Here the third menu button is shown as Help, while the other store screens hide it.
			// A click asks the mediator for the store locator help.
			findViewById(R.id.menulayout_btn3).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					findStoreMediator.executeHelpAction(Constants.DRACTION_STORE_LOCATOR_HELP);
				}
			});

		} catch (Exception e) {
			// Any failure during setup is logged and reported with an error dialog. Views built
			// before the failure stay on screen.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Looked up on each resume. The click listeners read this field, so they use the mediator
		// current at click time.
		findStoreMediator = (FindStoreMediator) getMediator(FindStoreMediator.class);
		resumeMediator(findStoreMediator);
	}

	@Override
	public String getScreenName() {
		return "FindStoreScreen";
	}
}
