/*
 * Builds an autopay card-enrollment form from a value object read from session data, then writes
 * the user's entries back into that same object. onCreate fills the labels, four spinners and
 * three text fields from the object, and wires the Back, Continue and menu buttons. The mediator
 * is only fetched in onResume, so the click handlers depend on the activity having resumed.
 * Continue, and the third menu button in the registration flow, run validate and, when it passes,
 * hand the filled object to the mediator with "card". onSaveInstanceState blanks the three text
 * fields.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayEnrollMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayEnrollVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.ArrayList;

public class AutoPayEnrollCardScreen extends BaseAdapterActivity implements
		AdapterView.OnItemSelectedListener {
	/**
	 * Display width in pixels minus 95, set in onCreate and used as the width of the three text
	 * fields; a 480 px display gives 385.
	 */
	public int screenWidth;
	private AutoPayEnrollVO autoPayEnrollVO;
	/**
	 * Backing lists for the spinners. validate indexes each list by its spinner's selected
	 * position, so each list must keep the same order as the items its adapter shows.
	 */
	private ArrayList<String> cardTypeList = new ArrayList<String>();
	private ArrayList<String> monthList = new ArrayList<String>();
	private ArrayList<String> yearList = new ArrayList<String>();
	private ArrayList<String> dayList = new ArrayList<String>();

	/**
	 * Assigned in onResume rather than onCreate, so it stays null until the first resume.
	 */
	private AutoPayEnrollMediator autoPayEnrollMediator;
	private Spinner cardTypeSpinner, monthSpinner, yearSpinner, daySpinner;
	public TextView menuButton;
	private CustomSpinnerAdapter cardTypeAdapter;
	private CustomSpinnerAdapter monthAdapter;
	private CustomSpinnerAdapter yearAdapter;
	private CustomSpinnerAdapter dayAdapter;
	/**
	 * Inputs whose text validate copies into autoPayEnrollVO; all three are cleared together on
	 * any validation failure.
	 */
	private EditText cardnumberfield, nicknamefield, zipfield;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception while building the form, such as a missing message entry or an empty list
		// in the session object, is logged and reported with a generic error dialog, leaving the
		// screen partly built.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopayenrollcardscreen);
			// Session entry stored under this screen's name; everything below dereferences it
			// without a null check.
			autoPayEnrollVO = (AutoPayEnrollVO) ApplicationController
					.getInstance().getSessionData("AutoPayEnrollCardScreen");
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels - 95;
			LinearLayout.LayoutParams linearLarams = new LinearLayout.LayoutParams(
					screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margin and width apply to every field given this one shared params object.
			linearLarams.leftMargin = 10;
			addHeading(autoPayEnrollVO.getPageInfo().getScrnHdg());

			TextView subheading = (TextView) this
					.findViewById(R.id.autopayenrollcard_subheading);
			subheading.setText(autoPayEnrollVO.getPageInfo().getScrnSbHdg());

			TextView message = (TextView) this
					.findViewById(R.id.autopayenrollcard_txt);
			// Message entries 0 and 1 are joined with two HTML line breaks and rendered as HTML.
			// Across this method the message list is read at indices 0 through 9, so it needs at
			// least ten entries.
			message.setText(Html.fromHtml(autoPayEnrollVO.getPageInfo()
					.getScrnMsgInfo().getScrnMsg().get(0)
					+ "<br/><br/>"
					+ autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
							.getScrnMsg().get(1)));

			TextView required = (TextView) this
					.findViewById(R.id.autopayenrollcard_required);
			required.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(2));

			TextView infoTxt = (TextView) this
					.findViewById(R.id.autopayenrollcard_infotxt);
			infoTxt.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(3));

			TextView cardType = (TextView) this
					.findViewById(R.id.autopayenrollcard_cardtypetxt);
			cardType.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(4));

			// Only the first card-type info entry is read, and its list is copied item by item
			// into cardTypeList.
			int sizeCardType = autoPayEnrollVO.getCardTypeInfo().get(0)
					.getCardType().size();
			for (int i = 0; i < sizeCardType; i++) {
				cardTypeList.add(autoPayEnrollVO.getCardTypeInfo().get(0)
						.getCardType().get(i));
			}

			cardTypeSpinner = (Spinner) this
					.findViewById(R.id.autopayenrollcard_cardtypespinner);
			// The label passed here is the same string that onItemSelected compares with a view's
			// tag to route a selection back to this adapter.
			cardTypeAdapter = new CustomSpinnerAdapter(this, cardTypeList,
					"Card Type");
			cardTypeSpinner.setAdapter(cardTypeAdapter);
			cardTypeSpinner.setOnItemSelectedListener(this);

			TextView cardtxt = (TextView) this
					.findViewById(R.id.autopayenrollcard_cardnumbertxt);
			cardtxt.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(5));

			TextView expDate = (TextView) this
					.findViewById(R.id.autopayenrollcard_expdatetxt);
			expDate.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(6));

			// Months come from the first expiry info's first months entry; years below follow the
			// same nesting.
			int sizeMonth = autoPayEnrollVO.getExpDtInfo().get(0)
					.getMnthsInfo().get(0).getMnth().size();
			for (int j = 0; j < sizeMonth; j++) {
				monthList.add(autoPayEnrollVO.getExpDtInfo().get(0)
						.getMnthsInfo().get(0).getMnth().get(j));
			}
			monthSpinner = (Spinner) this
					.findViewById(R.id.autopayenrollcard_monthspinner);
			monthAdapter = new CustomSpinnerAdapter(this, monthList,
					"Expiration Month");
			monthSpinner.setAdapter(monthAdapter);
			monthSpinner.setOnItemSelectedListener(this);

			int sizeYear = autoPayEnrollVO.getExpDtInfo().get(0).getYrsInfo()
					.get(0).getYr().size();
			for (int k = 0; k < sizeYear; k++) {
				yearList.add(autoPayEnrollVO.getExpDtInfo().get(0).getYrsInfo()
						.get(0).getYr().get(k));
			}
			yearSpinner = (Spinner) this
					.findViewById(R.id.autopayenrollcard_yearspinner);
			yearAdapter = new CustomSpinnerAdapter(this, yearList,
					"Expiration Year");
			yearSpinner.setAdapter(yearAdapter);
			yearSpinner.setOnItemSelectedListener(this);

			TextView nicknametxt = (TextView) this
					.findViewById(R.id.autopayenrollcard_nicknametxt);
			nicknametxt.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(7));

			TextView ziptxt = (TextView) this
					.findViewById(R.id.autopayenrollcard_ziptxt);
			ziptxt.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(8));

			TextView daytxt = (TextView) this
					.findViewById(R.id.autopayenrollcard_paymentdaytxt);
			daytxt.setText(autoPayEnrollVO.getPageInfo().getScrnMsgInfo()
					.getScrnMsg().get(9));

			// Payment days come from the first day-detail entry of the first payment-day info.
			int sizeDay = autoPayEnrollVO.getPmtDayInfo().get(0).getDayDtl()
					.get(0).getDay().size();
			for (int m = 0; m < sizeDay; m++) {
				dayList.add(autoPayEnrollVO.getPmtDayInfo().get(0).getDayDtl()
						.get(0).getDay().get(m));
			}
			daySpinner = (Spinner) this
					.findViewById(R.id.autopayenrollcard_dayspinner);
			dayAdapter = new CustomSpinnerAdapter(this, dayList,
					"Day of the Month");
			daySpinner.setAdapter(dayAdapter);
			daySpinner.setOnItemSelectedListener(this);

			nicknamefield = (EditText) this
					.findViewById(R.id.autopayenrollcard_nicknamefield);
			nicknamefield.setLayoutParams(linearLarams);

			cardnumberfield = (EditText) this
					.findViewById(R.id.autopayenrollcard_cardnumberfield);
			cardnumberfield.setLayoutParams(linearLarams);

			zipfield = (EditText) this
					.findViewById(R.id.autopayenrollcard_zipfield);
			zipfield.setLayoutParams(linearLarams);

			CustomToggleButton backBtn = (CustomToggleButton) this
					.findViewById(R.id.autopayenrollcard_backbtn);
			backBtn.initialize("Back", R.drawable.secondary_button,
					R.drawable.secondary_button_focus);
			backBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Back closes only this activity.
					AutoPayEnrollCardScreen.this.finish();

				}
			});

			CustomToggleButton continueBtn = (CustomToggleButton) this
					.findViewById(R.id.autopayenrollcard_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button,
					R.drawable.button_focus);
			continueBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The mediator is called only when validate returns true, by which point the
					// object holds the card, nickname, zip and the four spinner choices.
					if (validate()) {
						autoPayEnrollMediator.executeValidateAction(
								autoPayEnrollVO, "card");
					}
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			// The heading is compared case-insensitively. The registration flow gets the
			// setup-wizard main menu and a Continue menu button; any other heading gets the
			// regular main menu, and the third button is hidden.
			if (autoPayEnrollVO.getPageInfo().getScrnHdg()
					.equalsIgnoreCase("My Verizon Registration")) {
				setMenuButton2Text("Main Menu");
				addSetupWizardMainMenuBtnOnClick(R.id.menulayout_btn2);

				setMenuButton3Text("Continue");
				addContinueBtnOnClick(R.id.menulayout_btn3);
			} else {
				setMenuButton2Text("Main Menu");
				addMainMenuBtnOnClick(R.id.menulayout_btn2);

				hideMenuButton3();
			}
		} catch (Exception e) {
			LogUtil.pst(e);

			DialogUtil
					.showErrorDialog(
							AutoPayEnrollCardScreen.this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}

	}

	/**
	 * No action, so each adapter keeps whatever position it last recorded.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public String getScreenName() {
		// Same string as the session key read in onCreate, and used as the log tag in onResume.
		return "AutoPayEnrollCardScreen";
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Routes a selection by comparing the selected view's tag with the four labels given to
		// the adapters. A null view, a null tag, or any other tag records nothing.
		if (view != null && view.getTag() != null) {
			if (view.getTag().toString().equalsIgnoreCase("Card Type"))
				cardTypeAdapter.setSelectedPosition(pos);
			else if (view.getTag().toString()
					.equalsIgnoreCase("Expiration Month"))
				monthAdapter.setSelectedPosition(pos);
			else if (view.getTag().toString().equalsIgnoreCase("Expiration Year"))
				yearAdapter.setSelectedPosition(pos);
			else if (view.getTag().toString()
					.equalsIgnoreCase("Day of the Month"))
				dayAdapter.setSelectedPosition(pos);
		}
	}

	/**
	 * Used only in the registration flow. The tapped text turns red before validation and stays
	 * red whether or not validation passes.
	 */
	public void addContinueBtnOnClick(int id) {
		menuButton = (TextView) findViewById(id);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((TextView) v).setTextColor(Color.RED);
				if (validate()) {
					autoPayEnrollMediator.executeValidateAction(
							autoPayEnrollVO, "card");
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up again on every resume and handed to resumeMediator.
		autoPayEnrollMediator = (AutoPayEnrollMediator) getMediator(AutoPayEnrollMediator.class);
		resumeMediator(autoPayEnrollMediator);

	}

	/**
	 * Checks the entered card details, stores them in the VO and clears the
	 * input fields when an entry is invalid.
	 */
	public boolean validate() {
		// Checks run in order: card, nickname and zip must be non-empty, then the card must be at
		// least 13 characters and the zip at least 5. The first failure shows a dialog, blanks all
		// three fields and returns false. Each non-empty value is stored in the object as its
		// check passes, so a later failure leaves the earlier values stored.
		if (cardnumberfield == null
				|| cardnumberfield.getText().toString().equalsIgnoreCase("")) {
			DialogUtil.showErrorDialog(AutoPayEnrollCardScreen.this,
					"Invalid Entry. Please re-enter. Thank you.");
			cardnumberfield.setText("");
			nicknamefield.setText("");
			zipfield.setText("");
			return false;
		} else {
			autoPayEnrollVO.setCard(cardnumberfield.getText().toString());
		}

		if (nicknamefield == null
				|| nicknamefield.getText().toString().equalsIgnoreCase("")) {
			DialogUtil.showErrorDialog(AutoPayEnrollCardScreen.this,
					"Please enter an account nickname. Thank you.");
			cardnumberfield.setText("");
			nicknamefield.setText("");
			zipfield.setText("");
			return false;
		} else {
			autoPayEnrollVO.setName(nicknamefield.getText().toString());
		}

		if (zipfield == null
				|| zipfield.getText().toString().equalsIgnoreCase("")) {
			DialogUtil.showErrorDialog(AutoPayEnrollCardScreen.this,
					"Please enter valid zip code. Thank you.");
			cardnumberfield.setText("");
			nicknamefield.setText("");
			zipfield.setText("");
			return false;
		} else {
			autoPayEnrollVO.setZip(zipfield.getText().toString());
		}
		// Only length is tested, not content. For example, "4111" (4 characters) fails, and any 13
		// characters pass.
		if (cardnumberfield.getText().length() < 13) {
			DialogUtil.showErrorDialog(this,
					"Invalid Entry. Please re-enter. Thank you.");
			cardnumberfield.setText("");
			nicknamefield.setText("");
			zipfield.setText("");
			return false;
		}

		// "1234" fails here; "12345" passes and leads on to storing the spinner choices.
		if (zipfield.getText().length() < 5) {
			DialogUtil.showErrorDialog(this,
					"Please enter valid zip code. Thank you.");
			cardnumberfield.setText("");
			nicknamefield.setText("");
			zipfield.setText("");
			return false;
		} else {
			// The selected positions index the backing lists, so they rely on each adapter showing
			// its list in the same order.
			autoPayEnrollVO.setCardType(cardTypeList.get(cardTypeSpinner
					.getSelectedItemPosition()));
			autoPayEnrollVO.setMonth(monthList.get(
					monthSpinner.getSelectedItemPosition()));
			autoPayEnrollVO.setYear(yearList.get(
					yearSpinner.getSelectedItemPosition()));
			autoPayEnrollVO.setDay(dayList.get(
					daySpinner.getSelectedItemPosition()));
			return true;
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Runs after the superclass saves state. The null checks cover the case where onCreate
		// threw before these fields were assigned.
		super.onSaveInstanceState(outState);
		if (cardnumberfield != null)
			cardnumberfield.setText("");
		if (nicknamefield != null)
			nicknamefield.setText("");
		if (zipfield != null)
			zipfield.setText("");
	}

}
