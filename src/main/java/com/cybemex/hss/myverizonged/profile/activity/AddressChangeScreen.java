/*
 * A screen where the user edits a billing address that was pre-filled from session data. onCreate
 * reads an AddressResponseVO stored under this screen's name and fills the headings, the
 * required-fields text, four text fields and a state spinner. It preselects the stored state and
 * wires the Submit button. On Submit, the address, city and zip pass through validateInput: valid
 * input goes to profileMediator, and invalid input produces an error dialog and clears the fields.
 * profileMediator is assigned in onResume, so the click handler relies on onResume having run
 * before the user taps Submit.
 */
package com.cybemex.hss.myverizonged.profile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.profile.mediator.ProfileMediator;
import com.cybemex.hss.myverizonged.profile.vo.AddressResponseVO;

import java.util.ArrayList;

public class AddressChangeScreen extends BaseAdapterActivity implements
		AdapterView.OnItemSelectedListener {

	private ProfileMediator profileMediator;
	private CustomToggleButton submitBtn;
	private EditText etAddress1;
	private EditText etAddress2;
	private EditText etCity;
	/**
	 * This list is static, so every instance of this screen shares one list. getStateList clears
	 * and refills this same object rather than creating a new one.
	 */
	private static ArrayList<String> stateList = new ArrayList<String>();
	private CustomSpinnerAdapter addressChangeAdapter;
	private Spinner spinner;
	private EditText etZip;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.addresschangescreen);

			// The key matches getScreenName(). If the data or its page info is null, the layout
			// shows with no text, no adapter and no click listener.
			final AddressResponseVO addressChangeResponseVO = (AddressResponseVO) getSessionData("AddressChangeScreen");
			if (addressChangeResponseVO != null) {
				if (addressChangeResponseVO.getPageInfo() != null) {
					addHeading(addressChangeResponseVO.getPageInfo()
							.getScrnHdg());
					final TextView subheading = (TextView) findViewById(R.id.myserviceaddresschange_subheading);
					subheading.setText(addressChangeResponseVO.getPageInfo()
							.getScrnSbHdg());
					// Only the message list is null-checked, not getScrnMsgInfo() itself; an
					// exception there is caught below, which logs it and shows the generic error
					// dialog. Only the first message is shown.
					if (addressChangeResponseVO.getPageInfo()
							.getScrnMsgInfo().getScrnMsg() != null
							&& addressChangeResponseVO.getPageInfo()
									.getScrnMsgInfo().getScrnMsg().size() > 0) {
						final TextView required = (TextView) findViewById(R.id.myserviceaddresschange_required);
						required.setText((CharSequence) (addressChangeResponseVO
								.getPageInfo().getScrnMsgInfo().getScrnMsg())
								.get(0));
					}

					etAddress1 = (EditText) findViewById(R.id.myserviceaddresschange_address1field);
					etAddress2 = (EditText) findViewById(R.id.myserviceaddresschange_address2field);
					etCity = (EditText) findViewById(R.id.myserviceaddresschange_cityfield);
					etZip = (EditText) findViewById(R.id.myserviceaddresschange_zipfield);

					// getStateList returns the static list it just refilled, so this assignment
					// leaves stateList pointing at the same object.
					stateList = getStateList(addressChangeResponseVO
							.getStateList());

					spinner = (Spinner) findViewById(R.id.myserviceaddresschange_spinner);
					addressChangeAdapter = new CustomSpinnerAdapter(this,
							stateList, "State");
					spinner.setAdapter(addressChangeAdapter);
					// The listener is registered before the preselection loop below, so the
					// preselected position reaches onItemSelected and from there the adapter.
					spinner.setOnItemSelectedListener(this);

					if (addressChangeResponseVO.getBillAddr() != null) {
						etAddress1.setText(addressChangeResponseVO
								.getBillAddr().getAddrLn1());
						etAddress2.setText(addressChangeResponseVO
								.getBillAddr().getAddrLn2());
						etCity.setText(addressChangeResponseVO.getBillAddr()
								.getCity());

						// The match ignores case and the loop does not break, so if a state
						// appears twice the last match wins. With no match, the spinner keeps its
						// default position.
						for (int i = 0; i < stateList.size(); i++) {
							if (stateList.get(i)
									.equalsIgnoreCase(addressChangeResponseVO
											.getBillAddr().getState())) {
								spinner.setSelection(i);
							}
						}
						etZip.setText(addressChangeResponseVO.getBillAddr()
								.getZipCd());

					}

					submitBtn = (CustomToggleButton) findViewById(R.id.myserviceaddresschange_submitbtn);
					submitBtn.initialize("Submit", R.drawable.button,
							R.drawable.button_focus);
					submitBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View v) {

							// client validation
							String err = "";
							String errMsg1 = validateInput(etAddress1.getText()
									.toString(), -1, "Address");
							final String errMsg2 = validateInput(etCity
									.getText().toString(), -1, "City");
							final String errMsg3 = validateInput(etZip.getText()
									.toString(), 5, "Zip");
							// err is still "" here, so each term becomes either "" or its message
							// plus a comma. For example, address "A", city "Boston" and zip "1234"
							// give "Address," + "" + "Zip," = "Address,Zip,".
							err = (errMsg1 == null ? err : err + errMsg1 + ",")
									+ (errMsg2 == null ? err : err + errMsg2
											+ ",")
									+ (errMsg3 == null ? err : err + errMsg3
											+ ",");
							// err is never null at this point. A length of 1 or less means all
							// three checks passed and err is still "".
							if (err == null || err.length() <= 1) {
								profileMediator
										.executeSubmitAddressChangeAction(
												etAddress1.getText().toString(),
												etAddress2.getText().toString(),
												etCity.getText().toString(),
												spinner.getSelectedItemPosition() < 0 ? null
														: stateList.get(spinner
																.getSelectedItemPosition()),
												etZip.getText().toString());
							} else {
								// The substring drops the trailing comma, so "Address,Zip,"
								// becomes "Please enter a valid Address,Zip. Thank you."
								DialogUtil
										.showErrorDialog(
												v.getContext(),
												"Please enter a valid "
														+ err.substring(0,
																(err.length() - 1))
														+ ". Thank you.");
								etAddress1.setText("");
								etAddress2.setText("");
								etCity.setText("");
								etZip.setText("");
							}

						}
					});

					// The menu buttons are set up only on the path where page info exists.
					setMenuButton1Text("Back");
					addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
					setMenuButton2Text("Main Menu");
					addMainMenuBtnOnClick(R.id.menulayout_btn2);
					hideMenuButton3();
				}
			}

		} catch (final Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent) {
		// no-op

	}

	@Override
	public void onItemSelected(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		// Keeps the adapter's selected position in step with the spinner after each choice.
		addressChangeAdapter.setSelectedPosition(position);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");

		// The mediator is fetched on every resume, and the Submit handler reads this field.
		profileMediator = (ProfileMediator) getMediator(ProfileMediator.class);
		resumeMediator(profileMediator);

	}

	@Override
	public void onSaveInstanceState(final Bundle bundle) {
		// The fields keep their text; super writes their state to the bundle.
		super.onSaveInstanceState(bundle);

	}

	/**
	 * Splits the comma-separated states in the order given and puts them in stateList, which it
	 * returns.
	 */
	private static ArrayList<String> getStateList(final String states) {
		// Clearing the list empties the shared static list before refilling it. A null input
		// leaves the list empty. Parts are not trimmed, so "NY, CA" yields " CA", which later
		// fails the equalsIgnoreCase match against "CA".
		stateList.clear();
		String[] statesArray = new String[0];
		if (states != null) {
			statesArray = states.split(",");
		}
		for (int i = 0; i < statesArray.length; i++) {
			stateList.add(statesArray[i]);
		}
		return stateList;

	}

	/**
	 * Returns null when str is valid and errMsg otherwise; a null str always fails.
	 */
	private String validateInput(final String str, final int len, final String errMsg) {
		String temp = null;
		if (str != null) {
			// With len -1, text of length 0 or 1 falls to the else-if, where length != -1 always
			// holds, so "A" for Address returns "Address". With len 5, "12345" passes and "1234"
			// fails.
			if (len == -1 && str.length() >= 2) {
				temp = null;
			} else if (str.length() != len) {
				temp = errMsg;
			}
		} else {
			temp = errMsg;
		}
		return temp;
	}

	@Override
	public String getScreenName() {
		// This name is also the session key that onCreate reads.
		return "AddressChangeScreen";
	}
}
