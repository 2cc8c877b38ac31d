/*
 * Builds an editable block of three notification contacts, either phone numbers or email
 * addresses, from a usage-control value object. The constructor picks a prompt from the end of the
 * screen message list, then scans the notify entries twice: once to size the phone and email
 * arrays, once to fill them, removing dashes from phone numbers. The three edit fields are filled
 * from the chosen array, each with a length limit and input type for that kind. Callers read the
 * stored values through getPhoneList or getEmailList and the edited text through the getUpdated
 * methods.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtlVO;

public class CustomUsageNotifyLine extends LinearLayout {
	/**
	 * The three edit fields are assigned only in the value-object constructor, and the getUpdated
	 * methods read them.
	 */
	public EditText item1;
	public EditText item2;
	public EditText item3;
	/**
	 * The stored contacts from the notify entries, with phone numbers undashed; each array's
	 * length comes from the counting pass.
	 */
	public String[] phoneNm;
	public String[] emailNm;

	public CustomUsageNotifyLine(Context context) {
		super(context);
		initializeLayout(context);
	}

	public CustomUsageNotifyLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public CustomUsageNotifyLine(Context context, UsgCtlVO usgCtlVO,
			Boolean isPhone) {
		super(context);

		initializeLayout(context);

		TextView notifyText = (TextView) findViewById(R.id.customusagenotifyline_text);

		if (isPhone) {

			// The phone prompt is the second-to-last screen message and the email prompt the last;
			// with five messages, indexes 3 and 4.
			int phonePromptIndex = usgCtlVO.getLink().getScrnMsgInfo().getScrnMsg().size() - 2;

			notifyText.setText(Html.fromHtml(usgCtlVO.getLink()
					.getScrnMsgInfo().getScrnMsg().get(phonePromptIndex)));
		} else {

			int emailPromptIndex = usgCtlVO.getLink().getScrnMsgInfo().getScrnMsg().size() - 1;

			// The size hint is appended as a new HTML line and matches the 35-character filter set
			// below.
			notifyText.setText(Html.fromHtml(usgCtlVO.getLink()
					.getScrnMsgInfo().getScrnMsg().get(emailPromptIndex)
					+ "<br/>Max 35 Characters"));
		}

		// The first pass only counts: a TEXT alert, in any case, adds a phone slot unless its
		// value is "required" in any case, and every other alert adds an email slot. The second
		// pass applies the same test, so the counts and indexes line up.
		int phoneNmSize = 0;
		int emailNmSize = 0;
		for (int i = 0; i < usgCtlVO.getNotifyInfo().size(); i++) {
			if (usgCtlVO.getNotifyInfo().get(i).getAlrt().equalsIgnoreCase(
					"TEXT")) {
				if (!usgCtlVO.getNotifyInfo().get(i).getVal()
						.equalsIgnoreCase("required")) {
					phoneNmSize++;
				}

			} else {
				emailNmSize++;
			}
		}

		phoneNm = new String[phoneNmSize];
		emailNm = new String[emailNmSize];
		int phoneIndex = 0;
		int emailIndex = 0;

		for (int i = 0; i < usgCtlVO.getNotifyInfo().size(); i++) {
			if (usgCtlVO.getNotifyInfo().get(i).getAlrt().equalsIgnoreCase(
					"TEXT")) {
				if (!usgCtlVO.getNotifyInfo().get(i).getVal()
						.equalsIgnoreCase("required")) {
					String modifiedNm = usgCtlVO.getNotifyInfo().get(i).getModifiednm();
					// A null number stays null, because formatWithoutDash calls contains on its
					// argument.
					phoneNm[phoneIndex] = modifiedNm == null ? null : formatWithoutDash(modifiedNm);
					phoneIndex++;
				}

			} else {
				emailNm[emailIndex] = usgCtlVO.getNotifyInfo().get(i)
						.getModifiednm();
				emailIndex++;
			}
		}

		// One filter array is reused for all three fields; each branch stores the same limit for
		// its kind, 10 characters for a phone number and 35 for an email address.
		InputFilter[] inputFilterArray = new InputFilter[1];
		item1 = (EditText) findViewById(R.id.customusagenotifyline_item1);
		if (isPhone) {

			inputFilterArray[0] = new InputFilter.LengthFilter(10);
			// Entries 0, 1 and 2 of the chosen array fill the three fields, so the counting pass
			// must have found at least three contacts of that kind.
			item1.setText(phoneNm[0]);
			item1.setFilters(inputFilterArray);
			item1.setInputType(InputType.TYPE_CLASS_PHONE);
		} else {

			inputFilterArray[0] = new InputFilter.LengthFilter(35);
			item1.setText(emailNm[0]);

			item1.setFilters(inputFilterArray);

			item1.setInputType(InputType.TYPE_CLASS_TEXT);

		}

		item2 = (EditText) findViewById(R.id.customusagenotifyline_item2);
		if (isPhone) {

			inputFilterArray[0] = new InputFilter.LengthFilter(10);
			item2.setText(phoneNm[1]);
			item2.setFilters(inputFilterArray);
			item2.setInputType(InputType.TYPE_CLASS_PHONE);
		} else {

			inputFilterArray[0] = new InputFilter.LengthFilter(35);
			item2.setText(emailNm[1]);

			item2.setFilters(inputFilterArray);

			item2.setInputType(InputType.TYPE_CLASS_TEXT);

		}
		item3 = (EditText) findViewById(R.id.customusagenotifyline_item3);
		if (isPhone) {

			inputFilterArray[0] = new InputFilter.LengthFilter(10);
			item3.setText(phoneNm[2]);
			item3.setFilters(inputFilterArray);
			item3.setInputType(InputType.TYPE_CLASS_PHONE);
		} else {

			inputFilterArray[0] = new InputFilter.LengthFilter(35);
			item3.setText(emailNm[2]);

			item3.setFilters(inputFilterArray);

			item3.setInputType(InputType.TYPE_CLASS_TEXT);

		}

	}

	public String[] getPhoneList() {
		return phoneNm;
	}

	public String[] getEmailList() {
		return emailNm;
	}

	/**
	 * Returns the current text of the three fields in order; getUpdatedEmailList builds the same
	 * array, so which kind it holds depends on the constructor's isPhone flag.
	 */
	public String[] getUpdatedPhoneList() {

		String[] phoneNums = {item1.getText().toString(),
				item2.getText().toString(), item3.getText().toString() };
		return phoneNums;
	}

	public String[] getUpdatedEmailList() {

		String[] emails = { item1.getText().toString(),
				item2.getText().toString(), item3.getText().toString() };
		return emails;
	}

	/**
	 * Expects dashes at positions 3 and 7, as in 555-123-4567, and keeps characters 0-2, 4-6 and
	 * 8-11, giving 5551234567. Input without any dash comes back unchanged, and characters after
	 * position 11 are dropped.
	 */
	public static String formatWithoutDash(String phone) {
		String phoneWithoutDash = phone;

		if (phone.contains("-")) {
			StringBuffer phone10 = new StringBuffer();

			phone10.append(phone.substring(0, 3));
			phone10.append(phone.substring(4, 7));
			phone10.append(phone.substring(8, 12));

			phoneWithoutDash = phone10.toString();
		}
		return phoneWithoutDash;
	}

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.customusagenotifyline,
				this, true);
	}
}
