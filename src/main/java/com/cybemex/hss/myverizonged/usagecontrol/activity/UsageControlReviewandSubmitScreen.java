/*
 * Shows a review screen for a pending usage-control change, built from a response object that an
 * earlier step stored in session data under the key "UsageControlReviewandSubmitScreen". onCreate
 * fills the layout's text views from the page's screen messages and from the first three
 * usage-control entries, and builds an HTML list of who gets alerts. The phone number from screen
 * message 1 is stripped of dashes and kept in mdn, which the Submit button hands to the mediator.
 * The mediator is only fetched in onResume, so Submit and reloadDataAllowance rely on onResume
 * having run. Any exception while building the view is logged and shown as a generic error dialog.
 */
package com.cybemex.hss.myverizonged.usagecontrol.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usagecontrol.mediator.UsageControlMediator;
import com.cybemex.hss.myverizonged.usagecontrol.vo.NotifyInfoVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtlVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlRevRespVO;

public class UsageControlReviewandSubmitScreen extends BaseAdapterActivity 
{	
	/**
	 * Set in onResume and used by the Submit click and reloadDataAllowance; it is null until
	 * onResume runs.
	 */
	public UsageControlMediator usageControlMediator;
	private UsgCtrlRevRespVO usgCtrlRevRespVO;
	/**
	 * Ten digits without dashes when screen message 1 contains dashes, otherwise that message as
	 * given; stays null if message 1 is null.
	 */
	private String mdn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.usagecontrolreviewandsubmit);
			usgCtrlRevRespVO = (UsgCtrlRevRespVO) ApplicationController.getInstance().getSessionData("UsageControlReviewandSubmitScreen");
			// Only the heading is guarded against a null page info; the lines below call
			// getPageInfo() directly, so a null there ends in the catch block.
			if(usgCtrlRevRespVO.getPageInfo()!= null && usgCtrlRevRespVO.getPageInfo().getScrnHdg() != null){
				addHeading(usgCtrlRevRespVO.getPageInfo().getScrnHdg());
			}
					
			TextView subheading = (TextView)findViewById(R.id.screenmsg_review_and_submit_dataallowance);
			if(usgCtrlRevRespVO.getPageInfo().getScrnSbHdg()!= null){
				subheading.setText(usgCtrlRevRespVO.getPageInfo().getScrnSbHdg().toUpperCase());
			}
			
			TextView confirmTxtheading = (TextView)findViewById(R.id.confirm_txt_review_and_submit_dataallowance);
			// Screen messages are read by fixed index (0, 1, 3, 4 and 5), so a list shorter than
			// six entries throws and lands in the catch block.
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)!= null){
				confirmTxtheading.setText(Html.fromHtml(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)));
			}
						
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)!= null){
				mdn=formatWithoutDash(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
			}
			
			TextView mdn_txt = (TextView)findViewById(R.id.data_allowance_mdn_txt);
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1)!= null){
				mdn_txt.setText(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
			}
						
			TextView dataAllowanceTxt = (TextView)findViewById(R.id.data_allowance_txt);
			// The usage-control list is read by position: entry 0 is the data allowance, entry 1
			// the stop-data option and entry 2 the alerts.
			if(usgCtrlRevRespVO.getUsgCtl().get(0).getText() != null)
			{
				dataAllowanceTxt.setText(usgCtrlRevRespVO.getUsgCtl().get(0).getText());	
			}
			
			TextView allowanceAmt = (TextView)findViewById(R.id.data_allowance_amt);
			if(usgCtrlRevRespVO.getUsgCtl().get(0)!= null){
				// For "UNLMTD" or "Per Use" the unit is left out: limit 500 with max "UNLMTD"
				// shows "500MB (of UNLMTD)", while max 2 with unit "GB" shows "500MB (of 2GB)".
				if(usgCtrlRevRespVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("UNLMTD") || usgCtrlRevRespVO.getUsgCtl().get(0).getMax().equalsIgnoreCase("Per Use")){
					allowanceAmt.setText(""+usgCtrlRevRespVO.getUsgCtl().get(0).getLimit()+"MB " +"(of "+usgCtrlRevRespVO.getUsgCtl().get(0).getMax()+")" );
				}
				else{
					allowanceAmt.setText(""+usgCtrlRevRespVO.getUsgCtl().get(0).getLimit()+"MB " +"(of "+usgCtrlRevRespVO.getUsgCtl().get(0).getMax()+usgCtrlRevRespVO.getUsgCtl().get(0).getUnit()+")" );
				}
			}
							
			TextView stopDataTxt = (TextView)findViewById(R.id.stop_data_txt);
			if(usgCtrlRevRespVO.getUsgCtl().get(1).getName() != null)
			{
				stopDataTxt.setText(usgCtrlRevRespVO.getUsgCtl().get(1).getName());
			}
			
			TextView stopOptionSelected = (TextView)findViewById(R.id.stop_data_option_selected);
			if(usgCtrlRevRespVO.getUsgCtl().get(1).getText() != null)
			{
				stopOptionSelected.setText(usgCtrlRevRespVO.getUsgCtl().get(1).getText());
			}
			///Alerts txt
			TextView alertTxt = (TextView)findViewById(R.id.alert_txt);
			if(usgCtrlRevRespVO.getUsgCtl().get(2).getText() != null)
			{
				alertTxt.setText(usgCtrlRevRespVO.getUsgCtl().get(2).getText());
			}
			TextView alertMdns    = (TextView)findViewById(R.id.mdns_having_alert);
			String whoToAlertText = "";
			String phoneText 	  = "";
			String emailText 	  = "";
			// Keeps the first required name from being preceded by a line break.
			Boolean firstTime 	  = true;
			// Sorts named entries into three strings: required TEXT names, other TEXT phone
			// numbers, and entries of any non-TEXT type as emails. They are joined in that order,
			// whatever their order in the list.
			for(int i=0; i < usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().size(); i++)
			{
				String name = usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().get(i).getModifiednm();  // Name
				String type = usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().get(i).getAlrt();       // Type
				String required = usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().get(i).getVal();
				// entries without a name are skipped
				if(name != null && !name.equalsIgnoreCase(""))
				{ 
					if(type.equalsIgnoreCase("TEXT"))
					{
						if(required.equalsIgnoreCase("required")){
							if(firstTime)
							{
								whoToAlertText += name;
								firstTime = false;
							}
							else
								{
								whoToAlertText += "<br/>"+name;
								} 
						}
						else
						{
							String fname = usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().get(i).getNm();
							// An entry whose modified name still matches getNm is shown plain; a
							// changed one is shown in green.
							if(name.equalsIgnoreCase(fname))
							{
								phoneText += "<br/>"+formatWithDash(name);
							}
							else 
							{
								// highlight entries whose value differs from the original
								phoneText += "<br/><font color='#3F9142'>"+formatWithDash(name) +"</font>";
							}
						}
					}
					else
					{
						//email
						String femail = usgCtrlRevRespVO.getUsgCtl().get(2).getNotifyInfo().get(i).getNm();
						if(name.equalsIgnoreCase(femail))
						{
							emailText += "<br/>"+name;
						}
						else
						{
							emailText += "<br/><font color='#3F9142'>"+name+"</font>";
						}
					}
					// The text is rebuilt on every named entry, so the last pass holds all of
					// them; with no named entries the view keeps its layout text.
					alertMdns.setText(Html.fromHtml(whoToAlertText+phoneText+emailText));
				}	
			}	
				
			TextView mesgTwo = (TextView)findViewById(R.id.msg_two_txt);
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3)!= null){
				mesgTwo.setText(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3));
			}
			
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4)!= null){
				// Message 4 is appended to the same view as message 3, after two line breaks.
				mesgTwo.append(Html.fromHtml("<br/><br/>"+usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4)));
			}
			
			TextView changEffectTxt = (TextView)findViewById(R.id.bottom_msg_review_data_allowance);
			if(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(5)!= null){
				changEffectTxt.setText(usgCtrlRevRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(5));
			}
			
			CustomToggleButton submitBtn=(CustomToggleButton)findViewById(R.id.review_submit_btn_data_allowance);
			submitBtn.initialize("Submit", R.drawable.button , R.drawable.button_focus);
			// Submit sends the dash-free mdn captured in onCreate to the mediator.
			submitBtn.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					usageControlMediator.executeConfirmUsageControlSaveAction(mdn);
				}
			});
		
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}catch(Exception e){
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this,"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * Expects dashed input as "XXX-XXX-XXXX" and keeps characters 0–2, 4–6 and 8–11, so
	 * "555-123-4567" becomes "5551234567". Input without a dash is returned unchanged; dashed
	 * input shorter than 12 characters throws.
	 */
	public static String formatWithoutDash(String originalNumber) {
	       String formattedOutput = originalNumber;
	       if(originalNumber.contains("-")) {
	              StringBuffer phone10 = new StringBuffer();
	              phone10.append(originalNumber.substring(0, 3));
	              phone10.append(originalNumber.substring(4, 7));
	              phone10.append(originalNumber.substring(8, 12));
	             
	              formattedOutput = phone10.toString();
	       }
	       return formattedOutput;
	}
	/**
	 * Inverse of formatWithoutDash: "5551234567" becomes "555-123-4567". Dashed input is returned
	 * as is; undashed input shorter than 6 characters throws.
	 */
	private String formatWithDash(String mdn){
		return mdn.contains("-") ? mdn : mdn.substring(0, 3) + "-" + mdn.substring(3, 6) + "-"
				+ mdn.substring(6);
	}
	
	/**
	 * Asks the mediator to relaunch the data allowance flow with no argument; needs onResume to
	 * have set the mediator.
	 */
	public void reloadDataAllowance(){
		usageControlMediator.executeDataAllowanceLaunchAction(null);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Fetched on every resume, which also covers the first display after onCreate.
		usageControlMediator = (UsageControlMediator) getMediator(UsageControlMediator.class);
		resumeMediator(usageControlMediator);

	}
	@Override
	public String getScreenName() {
		return "UsageControlReviewandSubmitScreen";
	}

}
