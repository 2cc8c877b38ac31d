/*
 * Shows a confirmation page for a new payment method, built from an EnterNewPaymentVO kept in
 * session data under this screen's name, and hands that VO to the mediator when Continue is
 * pressed. The VO's id picks the branch in both onCreate and the Continue handler. Id 0 uses page
 * info and checkInfo rows, id 1 uses the first cnfmInfo entry and cardInfo rows, and any other id
 * uses page info with cardInfo rows. The mediator is only looked up in onResume, which the
 * activity lifecycle runs before the user can click. Any exception during setup is logged and
 * shown as an error dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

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
import com.cybemex.hss.myverizonged.payment.mediator.EnterNewPaymentConfirmMediator;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.CnfmInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;

/**
 * This class launches 'EnterNewPaymentConfirmScreen'.
 * 
 */
public class EnterNewPaymentConfirmScreen extends BaseAdapterActivity{

	/**
	 * Heading, subheading, header text and row count, chosen in onCreate by the id branch; size is
	 * the number of check or card rows to render.
	 */
	private String hdg;
	private String sbHdg;
	private String hdrTxt;
	private int size;
	/**
	 * Assigned in onResume, not onCreate, so it is null until the screen first resumes.
	 */
	private EnterNewPaymentConfirmMediator enterNewPaymentConfirmMediator;
	/**
	 * The session VO, whose id and save value drive both rendering and the Continue action.
	 */
	private EnterNewPaymentVO enterNewPaymentVO;
	
	/**
	 * This method loads layout with heading and text.Creates Back and continue button.add click listeners to them
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.enternewpaymentconfirmscreen);
			// If there is no session entry, getId throws a NullPointerException, which the catch
			// below turns into the error dialog.
			enterNewPaymentVO = (EnterNewPaymentVO)ApplicationController.getInstance().getSessionData("EnterNewPaymentConfirmScreen");
			if(enterNewPaymentVO.getId() == 0){
				hdg = enterNewPaymentVO.getPageInfo().getScrnHdg();
				sbHdg = enterNewPaymentVO.getPageInfo().getScrnSbHdg();
				// Only the first screen message is used; the appended "<br/>" makes the header end
				// with a line break once rendered by Html.fromHtml.
				hdrTxt = enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) + "<br/>";
				// The count comes from checkInfo for id 0 and from cardInfo otherwise, matching
				// the list the loop below reads.
				size = enterNewPaymentVO.getCheckInfo().size();
			}else if(enterNewPaymentVO.getId() == 1){
				hdg = enterNewPaymentVO.getCnfmInfo().get(0).getHdg();
				sbHdg = enterNewPaymentVO.getCnfmInfo().get(0).getSbHdg();
				hdrTxt = enterNewPaymentVO.getCnfmInfo().get(0).getMsg() + "<br/>";
				size = enterNewPaymentVO.getCardInfo().size();
			}else{
				hdg = enterNewPaymentVO.getPageInfo().getScrnHdg();
				sbHdg = enterNewPaymentVO.getPageInfo().getScrnSbHdg();
				hdrTxt = enterNewPaymentVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) + "<br/>";
				size = enterNewPaymentVO.getCardInfo().size();
			}
			addHeading(hdg);
			TextView subheading = (TextView)findViewById(R.id.enternewpaymentconfirm_subheading);
			subheading.setText(sbHdg);
			TextView headingTxt = (TextView)findViewById(R.id.enternewpaymentconfirm_hdgtxt);
			headingTxt.setText(Html.fromHtml(hdrTxt));
			TextView message = (TextView)findViewById(R.id.enternewpaymentconfirm_txt);
			// Each row is a message followed by its bold value. For example, size 3 renders row0,
			// a blank line, row1, a blank line, row2, with no trailing break. With size 0 nothing
			// is appended.
			for(int i=0; i<size; i++){
				if(enterNewPaymentVO.getId() == 0){
					message.append(Html.fromHtml(enterNewPaymentVO.getCheckInfo().get(i).getMsg() + " <b>" + enterNewPaymentVO.getCheckInfo().get(i).getVal() + "</b>"));
				}else{
					message.append(Html.fromHtml(enterNewPaymentVO.getCardInfo().get(i).getMsg() + " <b>" + enterNewPaymentVO.getCardInfo().get(i).getVal() + "</b>"));
				}
				if(i != (size-1)){	
					message.append(Html.fromHtml("<br/><br/>"));
				}
			}

			CustomToggleButton backBtn = (CustomToggleButton)findViewById(R.id.enternewpaymentconfirm_backbtn);
			backBtn.initialize("Back", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			backBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			CustomToggleButton continueBtn = (CustomToggleButton)findViewById(R.id.enternewpaymentconfirm_continuebtn);
			continueBtn.initialize("Continue", R.drawable.button, R.drawable.button_focus);
			continueBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(enterNewPaymentVO.getId() == 0){
						// A save value of "Yes" (case-insensitive) runs the save-checking-account
						// action; any other value continues without saving.
						if(enterNewPaymentVO.getSave().equalsIgnoreCase("Yes")){
							enterNewPaymentConfirmMediator.executeSaveCheckingAccountAction(enterNewPaymentVO);
						}else{
							enterNewPaymentConfirmMediator.executeCheckingAccountContinueAction(enterNewPaymentVO);
						}
					}else if(enterNewPaymentVO.getId() == 1){
						// For id 1 the same card action is called either way, with the save choice
						// passed as "Y" or "N".
						if(enterNewPaymentVO.getSave().equalsIgnoreCase("Yes")){
							enterNewPaymentConfirmMediator.executeNewCardConfirmContinueAction(enterNewPaymentVO, "Y");
						}else{
							enterNewPaymentConfirmMediator.executeNewCardConfirmContinueAction(enterNewPaymentVO, "N");
						}
					}else{
						// For any other id, "Yes" saves the card; anything else continues without
						// saving.
						if(enterNewPaymentVO.getSave().equalsIgnoreCase("Yes")){
							enterNewPaymentConfirmMediator.executeSaveCardAction(enterNewPaymentVO);
						}else{
							enterNewPaymentConfirmMediator.executeNewCardInfoConfirmContinueAction(enterNewPaymentVO);
						}
					}
				}
			});
			// Only menu button 1 is shown, acting as Back.
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();
		}catch(Exception e) {
			// The screen stays with whatever was set before the failure, and a generic error
			// dialog is shown over it.
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}	
	}

	/**
	 * This method will call onresume of super class and resume the mediator
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// Fetched on every resume and then resumed; the Continue handler reads this field when
		// clicked.
		enterNewPaymentConfirmMediator = (EnterNewPaymentConfirmMediator) getMediator(EnterNewPaymentConfirmMediator.class);
		resumeMediator(enterNewPaymentConfirmMediator);	
	}

	@Override
	public String getScreenName() {
		return "EnterNewPaymentConfirmScreen";
	}

}
