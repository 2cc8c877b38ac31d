/*
 * Builds a form for entering a new credit card for automatic payment. It fills the labels and four
 * dropdowns from a session value object stored under this screen's name. On Continue it checks the
 * text fields, copies the entries and spinner choices into that same object, and passes it to the
 * mediator with the action "newCC". onCreate fills the lists and views, and onResume fetches the
 * mediator that the Continue handler calls. Any exception during setup is logged and shown as a
 * generic error dialog.
 */
package com.cybemex.hss.myverizonged.autopay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.autopay.mediator.AutoPayModifyMediator;
import com.cybemex.hss.myverizonged.autopay.vo.AutoPayModifyVO;
import com.cybemex.hss.myverizonged.autopay.vo.CardTypeInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.DayDtlVO;
import com.cybemex.hss.myverizonged.autopay.vo.ExpDtInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.MnthsInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.PmtDayInfoVO;
import com.cybemex.hss.myverizonged.autopay.vo.YrsInfoVO;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.ArrayList;

public class AutoPayModifyCardScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener{
	/**
	 * onItemSelected compares view tags with the same label strings that are passed here as each
	 * adapter's third constructor argument, then records the chosen position on the matching
	 * adapter.
	 */
	private CustomSpinnerAdapter cardTypeAdapter;
	private CustomSpinnerAdapter monthAdapter;
	private CustomSpinnerAdapter yearAdapter;
	private CustomSpinnerAdapter dayAdapter;
	private Spinner cardTypeSpinner, monthSpinner, yearSpinner, daySpinner;
	private EditText cardnumberfield, nicknamefield, zipfield;
	private AutoPayModifyMediator autoPayModifyMediator;
	private AutoPayModifyVO autoPayModifyVO;
	/**
	 * Each list is filled once in onCreate from the first entry of the matching info list. On
	 * Continue the spinner's selected position is looked up in that same list.
	 */
	private ArrayList<String> cardTypeList = new ArrayList<String>();
	private ArrayList<String> monthList = new ArrayList<String>();
	private ArrayList<String> yearList = new ArrayList<String>();
	private ArrayList<String> dayList = new ArrayList<String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.autopaymodifycardscreen);
			// The value object is read from session data keyed by getScreenName(). If no entry
			// exists, the first dereference below throws and control goes to the catch block.
			autoPayModifyVO = (AutoPayModifyVO) ApplicationController.getInstance().getSessionData(getScreenName());
			
			addHeading(autoPayModifyVO.getPageInfo().getScrnHdg());
			TextView subheading = (TextView) findViewById(R.id.autopaymodifycard_subheading);
			subheading.setText(autoPayModifyVO.getPageInfo().getScrnSbHdg());
			TextView message = (TextView) findViewById(R.id.autopaymodifycard_txt);
			// Screen messages are indexed by position, 0 through 9. With fewer than ten entries,
			// get throws, the catch shows the error dialog, and the remaining views are left
			// unset.
			message.setText(Html.fromHtml(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) + "<br/><br/>" + autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)));
			TextView required = (TextView) findViewById(R.id.autopaymodifycard_required);
			required.setText(Html.fromHtml(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2) + "<br/><br/><font color='#000000'>" + autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3) + "</font>"));
			TextView cardType = (TextView) findViewById(R.id.autopaymodifycard_cardtypetxt);
			cardType.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4));
			// Only the first CardTypeInfoVO is used. For example, three card types there give a
			// three-row spinner.
			int sizeCardType = autoPayModifyVO.getCardTypeInfo().get(0).getCardType().size();
			for(int i = 0; i < sizeCardType; i++)
				cardTypeList.add(autoPayModifyVO.getCardTypeInfo().get(0).getCardType().get(i));
			cardTypeSpinner = (Spinner)findViewById(R.id.autopaymodifycard_cardtypespinner);
			cardTypeAdapter = new CustomSpinnerAdapter(this, cardTypeList, "Card Type");
			cardTypeSpinner.setAdapter(cardTypeAdapter);
			cardTypeSpinner.setOnItemSelectedListener(this);
			TextView cardtxt = (TextView) findViewById(R.id.autopaymodifycard_cardnumbertxt);
			cardtxt.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(5));
			TextView expDate = (TextView) findViewById(R.id.autopaymodifycard_expdatetxt);
			expDate.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(6));
			// Months come from the first MnthsInfoVO inside the first ExpDtInfoVO.
			int sizeMonth = autoPayModifyVO.getExpDtInfo().get(0).getMnthsInfo().get(0).getMnth().size();
			for(int i = 0; i < sizeMonth; i++)
				monthList.add(autoPayModifyVO.getExpDtInfo().get(0).getMnthsInfo().get(0).getMnth().get(i));
			monthSpinner = (Spinner)findViewById(R.id.autopaymodifycard_monthspinner);
			monthAdapter = new CustomSpinnerAdapter(this, monthList, "Expiration Month");
			monthSpinner.setAdapter(monthAdapter);
			monthSpinner.setOnItemSelectedListener(this);
			// Years come from the first YrsInfoVO of that same first ExpDtInfoVO.
			int sizeYear = autoPayModifyVO.getExpDtInfo().get(0).getYrsInfo().get(0).getYr().size();
			for(int i = 0; i < sizeYear; i++)
				yearList.add(autoPayModifyVO.getExpDtInfo().get(0).getYrsInfo().get(0).getYr().get(i));
			yearSpinner = (Spinner)findViewById(R.id.autopaymodifycard_yearspinner);
			yearAdapter = new CustomSpinnerAdapter(this, yearList, "Expiration Year");
			yearSpinner.setAdapter(yearAdapter);
			yearSpinner.setOnItemSelectedListener(this);
			TextView nicknametxt = (TextView) findViewById(R.id.autopaymodifycard_nicknametxt);
			nicknametxt.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(7));
			TextView ziptxt = (TextView) findViewById(R.id.autopaymodifycard_ziptxt);
			ziptxt.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(8));
			TextView daytxt = (TextView) findViewById(R.id.autopaymodifycard_paymentdaytxt);
			daytxt.setText(autoPayModifyVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(9));
			// Days come from the first DayDtlVO of the first PmtDayInfoVO.
			int sizeDay = autoPayModifyVO.getPmtDayInfo().get(0).getDayDtl().get(0).getDay().size();
			for(int i = 0; i < sizeDay; i++)
				dayList.add(autoPayModifyVO.getPmtDayInfo().get(0).getDayDtl().get(0).getDay().get(i));
			daySpinner = (Spinner)findViewById(R.id.autopaymodifycard_dayspinner);
			dayAdapter = new CustomSpinnerAdapter(this, dayList, "Day of the Month");
			daySpinner.setAdapter(dayAdapter);
			daySpinner.setOnItemSelectedListener(this);
			nicknamefield = (EditText) findViewById(R.id.autopaymodifycard_nicknamefield);
			cardnumberfield = (EditText) findViewById(R.id.autopaymodifycard_cardnumberfield);
			zipfield = (EditText) findViewById(R.id.autopaymodifycard_zipfield);
			CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.autopaymodifycard_backbtn);
			backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			backBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Closes the screen without writing anything to the value object.
					finish();
				}
			});
			CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.autopaymodifycard_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
			continueBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Each emptiness check clears all three text fields, not just the failing one,
					// and returns before the mediator is called.
					if(cardnumberfield != null && !cardnumberfield.getText().toString().equalsIgnoreCase("")){
						// The value object is updated as each check passes. A later failure
						// therefore leaves earlier setCard or setName values on it.
						autoPayModifyVO.setCard(cardnumberfield.getText().toString());
					}else{
						DialogUtil.showErrorDialog(AutoPayModifyCardScreen.this, "Invalid Entry. Please re-enter. Thank you.");
						cardnumberfield.setText("");
						nicknamefield.setText("");
						zipfield.setText("");
						return;
					}
					
					if(nicknamefield != null && !nicknamefield.getText().toString().equalsIgnoreCase("")){
						autoPayModifyVO.setName(nicknamefield.getText().toString());
					}else{
						DialogUtil.showErrorDialog(AutoPayModifyCardScreen.this, "Please enter an account nickname. Thank you.");
						cardnumberfield.setText("");
						nicknamefield.setText("");
						zipfield.setText("");
						return;
					}
					
					if(zipfield != null && !zipfield.getText().toString().equalsIgnoreCase("")){
						autoPayModifyVO.setZip(zipfield.getText().toString());
					}else{
						DialogUtil.showErrorDialog(AutoPayModifyCardScreen.this, "Please enter valid zip code. Thank you.");
						cardnumberfield.setText("");
						nicknamefield.setText("");
						zipfield.setText("");
						return;
					}
					// Length checks run only after all three emptiness checks pass. The card
					// number needs at least 13 characters, so 12 digits fails here.
					if(cardnumberfield.getText().length()<13){
						DialogUtil.showErrorDialog(AutoPayModifyCardScreen.this, "Invalid Entry. Please re-enter. Thank you.");
						cardnumberfield.setText("");
						nicknamefield.setText("");
						zipfield.setText("");
						return;
					}
					// The zip code needs at least 5 characters. For example, "1234" is rejected
					// and all fields are cleared.
					if(zipfield.getText().length()<5){
						DialogUtil.showErrorDialog(AutoPayModifyCardScreen.this, "Please enter valid zip code. Thank you.");
						cardnumberfield.setText("");
						nicknamefield.setText("");
						zipfield.setText("");
						return;
					}
					// Each selected position indexes the list built in onCreate. If a list is
					// empty, the spinner reports AdapterView.INVALID_POSITION (-1), which is not a
					// valid index for get.
					autoPayModifyVO.setCardType(cardTypeList.get(cardTypeSpinner.getSelectedItemPosition()));
					autoPayModifyVO.setMonth(monthList.get(monthSpinner.getSelectedItemPosition()));
					autoPayModifyVO.setYear(yearList.get(yearSpinner.getSelectedItemPosition()));
					autoPayModifyVO.setDay(dayList.get(daySpinner.getSelectedItemPosition()));
					// autoPayModifyMediator is assigned in onResume, which runs before the user
					// can tap this button.
					autoPayModifyMediator.executeModifyValidateAction(autoPayModifyVO, "newCC");
				}
			});
			// The bottom menu shows Back and Main Menu and hides the third button.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {
			// Any failure during setup is logged and reported in a single generic dialog,
			// whichever step threw.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");	
		}
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
		
		// Selections whose row view is null or has no tag are ignored, so the adapter's recorded
		// position stays unchanged.
		if(v == null || v.getTag() == null)
			return;
		
		// Tags are compared case-insensitively with the adapter labels. A tag that matches none of
		// the four labels does nothing.
		if(v.getTag().toString().equalsIgnoreCase("Card Type")){
			cardTypeAdapter.setSelectedPosition(position);
		} else if(v.getTag().toString().equalsIgnoreCase("Expiration Month")){
			monthAdapter.setSelectedPosition(position);
		} else if(v.getTag().toString().equalsIgnoreCase("Expiration Year")){
			yearAdapter.setSelectedPosition(position);
		} else if(v.getTag().toString().equalsIgnoreCase("Day of the Month")){
			dayAdapter.setSelectedPosition(position);
		}
	}
    
	@Override
    public String getScreenName() {
            // This same string is the session-data key read at the start of onCreate.
            return "AutoPayModifyCardScreen";
    }

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is fetched on every resume, so the Continue handler always uses the
		// instance obtained most recently.
		autoPayModifyMediator = (AutoPayModifyMediator) getMediator(AutoPayModifyMediator.class);
		resumeMediator(autoPayModifyMediator);
		// The fields are null-checked because onCreate may have thrown before assigning them.
		// Nickname and card number are cleared on every resume, while the zip field keeps its
		// text.
		if(nicknamefield != null)
			nicknamefield.setText("");
		if(cardnumberfield != null)
			cardnumberfield.setText("");
	}
}
