/*
 * Builds the screen for editing who gets the data usage alerts of one line, from the
 * UsageDataAlertsVO left in session data under the screen's name. onCreate fills the labels from
 * the screen messages and builds one row per stored contact number and email, registering each
 * EditText in phoneFields or emailFields. Save validates those fields and hands the non-empty
 * values to the mediator as indexed parameters. A row's remove icon asks the mediator to delete
 * the stored value. The mediator is fetched in onResume, so the click handlers and
 * reloadDataAlerts rely on onResume having run.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.AlrtNotifyVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifyInfoVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveContactVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveEmailVO;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows who receives the data usage alerts of a line: the required numbers, then one editable
 * field per contact number and per email of the alert notify info. Save sends every non-empty
 * field; the remove icon next to a stored entry deletes it.
 */
public class UsageDataAlertNotifyScreen extends BaseAdapterActivity {

	// VO reference for this activity
	public UsageDataAlertsVO usageDataAlertsVO;
	public UsageMediator usageMediator;
	public NotifySaveVO notifySaveVO = new NotifySaveVO();
	public ArrayList<EditText> phoneFields = new ArrayList<EditText>();
	/**
	 * Fields are kept in the order their rows were created; saveNotify reads them back in this
	 * order, which sets the parameter indices.
	 */
	public ArrayList<EditText> emailFields = new ArrayList<EditText>();

	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.usagedataalertnotifyscreen);

			// A missing entry leaves this null and the next line throws, which the catch below
			// turns into the error dialog.
			usageDataAlertsVO = (UsageDataAlertsVO) ApplicationController.getInstance().getSessionData("UsageDataAlertNotifyScreen");

			addHeading(usageDataAlertsVO.getPageInfo().getScrnHdg());

			// Positions are fixed: 0 is the line number, 1 the label for the user's own line, 2
			// the body message, and the last two the field prompts; fewer than three entries
			// throws and lands in the catch.
			List<String> scrnMsg = usageDataAlertsVO.getPageInfo().getScrnMsgInfo().getScrnMsg();

			TextView number = (TextView) findViewById(R.id.usagedataalertnotify_number);
			number.setText(scrnMsg.get(0));

			TextView myLine = (TextView) findViewById(R.id.usagedataalertnotify_myline);
			// Compares against the device's own formatted number, ignoring case, so the own-line
			// label shows only when the alerts are for this phone.
			if (scrnMsg.get(0).equalsIgnoreCase(DeviceInfoManager.getPhoneNbrFormatted())) {
				myLine.setText(scrnMsg.get(1));
			} else {
				myLine.setVisibility(View.GONE);
			}

			TextView subheading = (TextView) findViewById(R.id.usagedataalertnotify_subheading);
			subheading.setText(usageDataAlertsVO.getPageInfo().getScrnSbHdg());

			TextView message = (TextView) findViewById(R.id.usagedataalertnotify_message);
			message.setText(scrnMsg.get(2));

			AlrtNotifyVO alrtNotifyVO = usageDataAlertsVO.getAlrtInfo().getAlrtNotify();

			TextView requiredNumber = (TextView) findViewById(R.id.usagedataalertnotify_requirednumber);
			for (NotifyInfoVO notifyInfoVO : alrtNotifyVO.getNotifyInfo()) {
				if (notifyInfoVO.getVal().equalsIgnoreCase("required")) {
					// Html.fromHtml turns the trailing <br/> into a line break, so several
					// required names stack one per line.
					requiredNumber.append(Html.fromHtml(notifyInfoVO.getNm() + "<br/>"));
				}
			}

			// As on the usage controls alert screen, the last two messages prompt for numbers and
			// emails.
			TextView phoneLabel = (TextView) findViewById(R.id.usagedataalertnotify_phonenumber);
			phoneLabel.setText(Html.fromHtml(scrnMsg.get(scrnMsg.size() - 2)));

			TextView emailLabel = (TextView) findViewById(R.id.usagedataalertnotify_email);
			emailLabel.setText(Html.fromHtml(scrnMsg.get(scrnMsg.size() - 1)));

			TextView emailMaxChar = (TextView) findViewById(R.id.usagedataalertnotify_email_maxchar);
			// Matches the 35-character LengthFilter that createEntryRow puts on email fields.
			emailMaxChar.setText("Max 35 Characters");

			LinearLayout listNum = (LinearLayout) findViewById(R.id.usagedataalertnotify_listnum);
			// Either list may be absent; then no rows are added for it and Save sends nothing of
			// that kind.
			if (alrtNotifyVO.getContactNbrList() != null) {
				for (String contactNbr : alrtNotifyVO.getContactNbrList().getContactNbr()) {
					listNum.addView(createEntryRow(contactNbr, true));
				}
			}

			LinearLayout listEmail = (LinearLayout) findViewById(R.id.usagedataalertnotify_listemail);
			if (alrtNotifyVO.getEmailList() != null) {
				for (String email : alrtNotifyVO.getEmailList().getEmail()) {
					listEmail.addView(createEntryRow(email, false));
				}
			}

			CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.usagedataalertnotify_cancelbtn);
			cancelBtn.initialize("Cancel", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Leaves without saving, so edits typed into the fields are dropped.
					finish();
				}
			});

			CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.usagedataalertnotify_savebtn);
			saveBtn.initialize("Save", R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					saveNotify();
				}
			});

			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);

			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);

			hideMenuButton3();

		} catch (Exception e) {
			// Any failure while building the screen, including missing session data or a short
			// message list, ends here with the screen possibly half filled.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * One editable entry: a number (digits only, at most 10) or an email (at most 35 characters).
	 * A stored entry also gets a remove icon that deletes it on the server.
	 */
	private RelativeLayout createEntryRow(final String value, final boolean isPhone) {
		RelativeLayout relativeLayout = new RelativeLayout(this);

		EditText editText = new EditText(this);
		InputFilter[] inputFilterArray = new InputFilter[1];
		if (isPhone) {
			inputFilterArray[0] = new InputFilter.LengthFilter(10);
			editText.setInputType(InputType.TYPE_CLASS_PHONE);
			// Dashes are stripped so a stored "555-123-4567" becomes "5551234567", which fits the
			// 10-character filter and passes isValidPhoneNumber unchanged.
			editText.setText(value.replaceAll("-", ""));
			phoneFields.add(editText);
		} else {
			inputFilterArray[0] = new InputFilter.LengthFilter(35);
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
			editText.setText(value);
			emailFields.add(editText);
		}
		editText.setFilters(inputFilterArray);

		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		textParams.leftMargin = 10;
		// The right margin leaves room for the remove icon, which is aligned to the parent's right
		// edge.
		textParams.rightMargin = 50;
		relativeLayout.addView(editText, textParams);

		// A blank value gets no remove icon, since there is nothing stored to delete.
		if (!"".equals(value)) {
			ImageView remove = new ImageView(this);
			remove.setImageResource(R.drawable.remove_button);
			remove.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Uses the value captured when the row was built, so it deletes the stored
					// entry even if the user has since edited the field text.
					usageMediator.execusteDeleteNotifyAction(isPhone ? "contactNbr" : "email", value,
							usageDataAlertsVO.getMdn());
				}
			});
			RelativeLayout.LayoutParams removeParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			removeParams.rightMargin = 10;
			removeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			removeParams.addRule(RelativeLayout.CENTER_VERTICAL);
			relativeLayout.addView(remove, removeParams);
		}
		return relativeLayout;
	}

	/**
	 * Checks the entered numbers and emails; if all are valid, sends the non-empty ones as
	 * contactNbr0.. and email0.. parameters.
	 */
	private void saveNotify() {
		ArrayList<String> phones = new ArrayList<String>();
		for (EditText field : phoneFields) {
			String phone = field.getText().toString().trim();
			// Empty fields are skipped, so clearing a field drops it from the save without an
			// error.
			if (!"".equals(phone)) {
				if (!isValidPhoneNumber(phone)) {
					DialogUtil.showErrorDialog(this, "Number entered is not valid.");
					return;
				}
				// Values are compared after trimming, so " 5551234567" and "5551234567" count as
				// the same number.
				if (phones.contains(phone)) {
					DialogUtil.showErrorDialog(this, "Please remove duplicate number. Thank you.");
					return;
				}
				phones.add(phone);
			}
		}

		ArrayList<String> emails = new ArrayList<String>();
		for (EditText field : emailFields) {
			String email = field.getText().toString().trim();
			if (!"".equals(email)) {
				// Any invalid entry aborts the whole save before any parameter is built, so
				// nothing partial reaches the mediator.
				if (!isEmailAddress(email)) {
					DialogUtil.showErrorDialog(this, "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.");
					return;
				}
				emails.add(email);
			}
		}

		for (int i = 0; i < phones.size(); i++) {
			NotifySaveContactVO notifySaveContactVO = new NotifySaveContactVO();
			// Indices count only the kept entries: fields "", "5551234567", "5559876543" give
			// contactNbr0=5551234567 and contactNbr1=5559876543.
			notifySaveContactVO.setParamName("contactNbr" + i);
			notifySaveContactVO.setParamValue(phones.get(i));
			notifySaveVO.setNotifySaveContact(notifySaveContactVO);
		}
		for (int i = 0; i < emails.size(); i++) {
			NotifySaveEmailVO notifySaveEmailVO = new NotifySaveEmailVO();
			notifySaveEmailVO.setParamName("email" + i);
			notifySaveEmailVO.setParamValue(emails.get(i));
			notifySaveVO.setNotifySaveEmail(notifySaveEmailVO);
		}
		usageMediator.execusteSaveNotifyAction(notifySaveVO, usageDataAlertsVO.getMdn());
	}

	/**
	 * Accepts an address with text before the "@" and a domain holding a dot with text on both
	 * sides of it.
	 */
	private boolean isEmailAddress(String str) {
		int at = str.indexOf("@");
		// Rejects a missing "@" (index -1) and one at the start (index 0), as in "@x.com".
		if (at <= 0) {
			return false;
		}
		String domain = str.substring(at + 1);
		int dot = domain.indexOf(".");
		return dot > 0 && dot < domain.length() - 1;
	}

	/**
	 * Accepts exactly ten digits with no separators.
	 */
	private boolean isValidPhoneNumber(String str) {
		Pattern pattern = Pattern.compile("\\d{10}");
		Matcher matcher = pattern.matcher(str);
		// matches() requires the whole string to be the ten digits, so "555-123-4567" and
		// eleven-digit input both fail.
		return matcher.matches();
	}

	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is looked up here rather than in onCreate, and Android runs onResume before
		// the screen takes input, so the button handlers find it set.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
	}

	/**
	 * Reloads the data usage alerts of the line, after a save or delete the server accepted.
	 */
	public void reloadDataAlerts(String mdn) {
		usageMediator.executeDataAlertsLaunchAction(mdn);
	}

	/**
	 * Drops the entries collected by a save the server refused, so the next Save sends only the
	 * fields as they are then.
	 */
	public void clearLocalCache() {
		notifySaveVO = new NotifySaveVO();
	}

	public String getScreenName() {
		return "UsageDataAlertNotifyScreen";
	}

}
