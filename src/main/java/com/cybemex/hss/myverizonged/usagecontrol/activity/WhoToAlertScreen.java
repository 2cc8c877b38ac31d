/*
 * Lets the user edit who gets usage alerts, using the third entry (index 2) of the usage-control
 * list in the cached login response. onCreate fills labels from that entry and adds one phone
 * editor and one email editor. On Save it checks the edited values, packs them toward the front
 * and writes them into the entry's notify info as modified names. It then stores the response back
 * in ApplicationController and asks the mediator for the next screen. The mediator is set in
 * onResume, which Android runs after onCreate and before any click.
 */
package com.cybemex.hss.myverizonged.usagecontrol.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.custom.CustomUsageNotifyLine;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usagecontrol.mediator.UsageControlMediator;
import com.cybemex.hss.myverizonged.usagecontrol.vo.NotifyInfoVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtlVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WhoToAlertScreen extends BaseAdapterActivity{

	/** Mediator if access to mediator is needed. */
	public UsageControlMediator usageControlMediator;
	/**
	 * Shared response object, changed in place on Save and then stored back in
	 * ApplicationController.
	 */
	public UsgCtrlValidateLoginRespVO usgCtrlAuthResponseVO = null;
	public String []phoneList;
	/**
	 * Filled from the editors on each Save click, then packed in place.
	 */
	public String []phoneListUpdated;
	public String []emailList;
	public String []emailListUpdated;
	public CustomUsageNotifyLine customUsageNotifyLinePhone;
	public CustomUsageNotifyLine customUsageNotifyLineEmail;



	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.whotoalert);
			// A null response or a short list makes a later call throw, and the catch block below
			// handles that.
			usgCtrlAuthResponseVO = ApplicationController.getInstance().getUsgCtrlAuthRespVO();
			if(usgCtrlAuthResponseVO.getPageInfo() != null && usgCtrlAuthResponseVO.getPageInfo().getScrnHdg() != null)
			{
				addHeading(usgCtrlAuthResponseVO.getPageInfo().getScrnHdg());
			}

			TextView number = (TextView) this.findViewById(R.id.usagedataalertnotify_number);
			// Needs at least three usage-control entries and three screen messages. Message 0 is
			// shown as the number, message 1 is the label shown only when that number matches the
			// device, and message 2 is the body text.
			number.setText(usgCtrlAuthResponseVO.getUsgCtl().get(2).getLink().getScrnMsgInfo().getScrnMsg().get(0));

			TextView myLine = (TextView) this.findViewById(R.id.usagedataalertnotify_myline);

			// The compare ignores case against the device's formatted number, and a mismatch hides
			// the label entirely.
			if(usgCtrlAuthResponseVO.getUsgCtl().get(2).getLink().getScrnMsgInfo().getScrnMsg().get(0).equalsIgnoreCase(DeviceInfoManager.getPhoneNbrFormatted()))
			{
				myLine.setText(usgCtrlAuthResponseVO.getUsgCtl().get(2).getLink().getScrnMsgInfo().getScrnMsg().get(1));
			}
			else
			{
				myLine.setVisibility(View.GONE);
			}

			TextView subheading = (TextView) this.findViewById(R.id.usagedataalertnotify_subheading);
			subheading.setText(usgCtrlAuthResponseVO.getUsgCtl().get(2).getLink().getPageInfo().getScrnSbHdg());

			TextView value = (TextView) this.findViewById(R.id.usagedataalertnotify_message);
			value.setText(usgCtrlAuthResponseVO.getUsgCtl().get(2).getLink().getScrnMsgInfo().getScrnMsg().get(2));

			TextView requiredNumber = (TextView) this.findViewById(R.id.usagedataalertnotify_requirednumber);
			// Appends the name of each notify entry whose value is "required", one per line. For
			// example, two required entries give two lines.
			for(int i=0; i<usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().size(); i++)
			{
				if(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getVal().equalsIgnoreCase("required"))
				{
					requiredNumber.append(Html.fromHtml(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getNm()+"<br/>"));

				}
			}

			LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.whotoalert_list);

			// The third argument picks the editor's mode: true for phones here, false for emails
			// below.
			customUsageNotifyLinePhone = new CustomUsageNotifyLine(this, usgCtrlAuthResponseVO.getUsgCtl().get(2), true);
			linearLayout.addView(customUsageNotifyLinePhone);

			customUsageNotifyLineEmail = new CustomUsageNotifyLine(this, usgCtrlAuthResponseVO.getUsgCtl().get(2), false);
			linearLayout.addView(customUsageNotifyLineEmail);

			phoneList = customUsageNotifyLinePhone.getPhoneList();
			emailList = customUsageNotifyLineEmail.getEmailList();

			final CustomToggleButton cancelBtn = (CustomToggleButton) findViewById(R.id.usagedataalertnotify_cancelbtn);
			cancelBtn.initialize("Cancel",R.drawable.secondary_button, R.drawable.secondary_button_focus);
			cancelBtn.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Closes without saving, since modified names are only written on the Save
					// path.
					finish();
				}

			});

			final CustomToggleButton saveBtn = (CustomToggleButton) findViewById(R.id.usagedataalertnotify_savebtn);
			saveBtn.initialize("Save",R.drawable.button, R.drawable.button_focus);
			saveBtn.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					phoneListUpdated = customUsageNotifyLinePhone.getUpdatedPhoneList();
					emailListUpdated = customUsageNotifyLineEmail.getUpdatedEmailList();

					Boolean error = false;
					// Empty fields are skipped. The loop does not stop early, so the dialog call
					// runs once for each invalid number.
					for(int i=0; i<phoneListUpdated.length; i++)
					{
						if(!phoneListUpdated[i].equalsIgnoreCase(""))
						{
							if(!isValidPhoneNumber(phoneListUpdated[i]))
							{
								DialogUtil.showErrorDialog(WhoToAlertScreen.this, "Number entered is not valid.");
								error = true;
							}
						}
					}

					if(!error)
					{
						// Emails are checked only when every phone passed.
						for(int i=0; i<emailListUpdated.length; i++)
						{
							if(!emailListUpdated[i].equalsIgnoreCase(""))
							{
								if(!isEmailAddress(emailListUpdated[i]))
								{
									DialogUtil.showErrorDialog(WhoToAlertScreen.this, "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.");
									error = true;
								}
							}
						}
					}

					if(!error)
					{
						// Compares every pair of non-empty numbers. On the first match, j and i
						// are set to the length, which ends both loops, so only one duplicate
						// dialog is shown.
						for(int i=0; i<phoneListUpdated.length; i++)
						{
							for(int j=0; j<phoneListUpdated.length; j++)
							{
								if(i!=j)
								{
									if(!(phoneListUpdated[i].equalsIgnoreCase("")) && !(phoneListUpdated[j].equalsIgnoreCase("")))
									{
										if(phoneListUpdated[i].equalsIgnoreCase(phoneListUpdated[j]))
										{
											DialogUtil.showErrorDialog(WhoToAlertScreen.this, "Please remove duplicate number. Thank you.");
											error = true;
											j = phoneListUpdated.length;
											i = j;
										}
									}
								}
							}
						}
					}
					if(!error)
					{
						// Packs non-empty numbers to the front of three slots. For example, ["",
						// "a", "b"] becomes ["a", "b", ""]. This needs at most three non-empty
						// entries.
						String[] tempPhone = new String[3];
						tempPhone[0] = "";
						tempPhone[1] = "";
						tempPhone[2] = "";
						int tempPhoneIndex = 0;
						for(int i=0; i<phoneListUpdated.length; i++)
						{
							if(!phoneListUpdated[i].equalsIgnoreCase(""))
							{
								tempPhone[tempPhoneIndex] = phoneListUpdated[i];
								tempPhoneIndex = tempPhoneIndex + 1;
							}
						}

						String[] tempEmail = new String[3];
						tempEmail[0] = "";
						tempEmail[1] = "";
						tempEmail[2] = "";
						int tempEmailIndex = 0;
						for(int i=0; i<emailListUpdated.length; i++)
						{
							if(!emailListUpdated[i].equalsIgnoreCase(""))
							{
								tempEmail[tempEmailIndex] = emailListUpdated[i];
								tempEmailIndex = tempEmailIndex + 1;
							}
						}

						// Uses the phone array's length for both arrays, so both need the same
						// length and no more than three items.
						for(int i=0; i<phoneListUpdated.length; i++)
						{
							phoneListUpdated[i] = tempPhone[i];
							emailListUpdated[i] = tempEmail[i];
						}
						int phoneListIndex = 0;
						int emailListIndex = 0;
						// Hands out packed values in notify-info order. TEXT entries that are not
						// required take the next phone, and required ones keep their name and use
						// no slot. Every other entry takes the next email.
						for(int i=0; i<usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().size(); i++)
						{
							if(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getAlrt().equalsIgnoreCase("TEXT"))
							{
								if(!(usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).getVal().equalsIgnoreCase("required")))
								{
									usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).setModifiednm(phoneListUpdated[phoneListIndex]);
									phoneListIndex = phoneListIndex + 1;
								}
							}
							else
							{
								usgCtrlAuthResponseVO.getUsgCtl().get(2).getNotifyInfo().get(i).setModifiednm(emailListUpdated[emailListIndex]);
								emailListIndex = emailListIndex + 1;
							}
						}
						// The response is stored before navigation, so the next screen reads the
						// new modified names.
						ApplicationController.getInstance().setUsgCtrlAuthRespVO(usgCtrlAuthResponseVO);
						usageControlMediator.executeAppendToAllowanceScreen();
					}

				}

			});

			setMenuButton1Text("Back");  
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);     
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3(); 
		}
		catch (Exception e)
		{
			// Any setup failure is logged and shown as a general error dialog, and the layout may
			// stay partly built.
			LogUtil.pst(e);
			String errorMsg = "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.";  
			DialogUtil.showErrorDialog(WhoToAlertScreen.this, errorMsg);  
		}

	}

	private boolean isEmailAddress(String str) {
		boolean isValidEmail = true;
		String temp;
		if((str.contains("@")) && (str.contains(".")))
		{
			int index = str.indexOf("@");
			if(index == 0)
			{
				isValidEmail = false;
			}
			else
			{
				temp = str.substring(index+1);
				index = temp.indexOf(".");
				// The domain needs a dot that is not its first character.
				if(index <= 0)
				{
					isValidEmail = false;
				}
				else
				{
					// Keeps the text after the first dot of the domain, which must be non-empty.
					temp = temp.substring(index+1);
					if(!(temp.length()>=1))
					{	
						isValidEmail = false;
					}
				}
			}
		}
		else
		{
			isValidEmail = false;
		}

		return isValidEmail;
	}

	/**
	 * matches() needs the whole string to be exactly ten ASCII digits, so "555-123-4567" fails.
	 * The pattern is compiled on every call.
	 */
	private boolean isValidPhoneNumber(String str) {
		Pattern pattern;  
		Matcher matcher;  
		final String PATTERN = "\\d{10}";  

		pattern = Pattern.compile(PATTERN);    
		matcher = pattern.matcher(str);  
		return matcher.matches();  
	}

	@Override
	public String getScreenName() {
		// Also used as the log tag in onResume.
		return "WhoToAlertScreen";
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// The mediator is fetched each time the screen resumes, and the Save handler uses this
		// field for navigation.
		usageControlMediator = (UsageControlMediator) getMediator(UsageControlMediator.class);
		resumeMediator(usageControlMediator);
	}

}
