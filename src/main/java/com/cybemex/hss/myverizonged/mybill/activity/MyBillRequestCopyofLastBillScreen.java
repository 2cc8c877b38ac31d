/*
 * Shows the request form for a copy of the last bill, using the response stored in session data
 * under this screen's name. It fills the heading and subheading, the message lines joined by blank
 * lines, and, when bill info is present, an HTML block with the bill date, the mailing address and
 * a dashed phone number. The Request button calls the mediator's last-bill action; the mediator is
 * assigned in onResume. If the page type is "Error", the message is also shown as an error dialog
 * over the filled screen.
 */
package com.cybemex.hss.myverizonged.mybill.activity;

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
import com.cybemex.hss.myverizonged.mybill.mediator.MyBillMediator;
import com.cybemex.hss.myverizonged.mybill.vo.BillAddrVO;
import com.cybemex.hss.myverizonged.mybill.vo.BillInfoVO;
import com.cybemex.hss.myverizonged.mybill.vo.ReqCopyOfLastBillVO;

import java.util.ArrayList;

public class MyBillRequestCopyofLastBillScreen extends BaseAdapterActivity {
	
	private MyBillMediator myBillMediator;
	/**
	 * Kept as a field, though only onCreate reads it here.
	 */
	private ReqCopyOfLastBillVO reqCopyOfLastBillVO;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mybillrequestcopyoflastbillscreen);
			
			this.reqCopyOfLastBillVO= (ReqCopyOfLastBillVO) ApplicationController.getInstance().getSessionData("MyBillRequestCopyofLastBillScreen");
			
			addHeading(reqCopyOfLastBillVO.getPageInfo().getScrnHdg());
			
			final TextView subheading = (TextView)findViewById(R.id.mybillrequestcopyoflastbill_subheading);
			subheading.setText(reqCopyOfLastBillVO.getPageInfo().getScrnSbHdg());
			
			final TextView message = (TextView)findViewById(R.id.mybillrequestcopyoflastbill_txt);			
		    // The message list is joined into one HTML string first, so the blank-line breaks
		    // render as line breaks.
		    message.setText(Html.fromHtml(getScrnMsgString(reqCopyOfLastBillVO.getPageInfo().getScrnMsgInfo().getScrnMsg())));
		    
		    // Without bill info, the bill info view keeps its layout text; getBillInfo also
		    // returns an empty string when the address is missing.
		    if (reqCopyOfLastBillVO.getBillInfo() != null) {
			    final TextView billInfo = (TextView)findViewById(R.id.mybillrequestcopyoflastbill_billinfo);
			    billInfo.setText(Html.fromHtml(getBillInfo(reqCopyOfLastBillVO)));	    	
		    }
		    
		    final CustomToggleButton requestBtn = (CustomToggleButton)findViewById(R.id.mybillrequestcopyoflastbill_requestbtn);
			requestBtn.initialize("Request", R.drawable.button, R.drawable.button_focus);
			requestBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {				
				    // Depends on onResume having set myBillMediator before the user taps.
				    myBillMediator.executeLastBillAction();				   
				}			
			});
            
			// The check runs after all views are filled and the button is wired, so the error
			// dialog opens over a complete screen.
			if ("Error".equalsIgnoreCase(reqCopyOfLastBillVO.getPageInfo().getPageType())) {
				DialogUtil.showErrorDialog(MyBillRequestCopyofLastBillScreen.this, reqCopyOfLastBillVO.getPageInfo().getScrnMsgInfo().getScrnMsgString());
			}			
			
            setMenuButton1Text("Back");
            addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
            setMenuButton2Text("Main Menu");
            addMainMenuBtnOnClick(R.id.menulayout_btn2);
            hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");					
		}
	}

    /**
     * Places "<br/><br/>" only between entries, never before the first; ["A","B"] gives
     * "A<br/><br/>B", and a null or empty list gives "".
     */
    public String getScrnMsgString(ArrayList<String> scrnMsg) {
        String scrnMsgString = "";
        String strBreaks = "";
        if (scrnMsg != null && scrnMsg.size() > 0) {
            for (String msg : scrnMsg) {
                // On the first pass strBreaks is still empty, so the first message is added with
                // no leading separator.
                scrnMsgString = String.valueOf(scrnMsgString) + strBreaks + msg;
                strBreaks = "<br/><br/>";
            }
        }
        return scrnMsgString;
    }
	
    /**
     * Builds the HTML address block from the bill info; the caller guarantees that getBillInfo is
     * non-null.
     */
    private String getBillInfo(ReqCopyOfLastBillVO reqCopyOfLastBillVO) {
		
		String billInfoStr = "";
	    BillInfoVO billInfo = reqCopyOfLastBillVO.getBillInfo();
	    
	    BillAddrVO billAddr = billInfo.getBillAddr();		
	    // With no address the whole block, including the bill date, is dropped.
	    if (billAddr == null) {
	    	return billInfoStr;
	    }
	    
	    final StringBuffer sbBillInfo = new StringBuffer();
	    
	    sbBillInfo.append("<br><b>Bill Date:</b> " + billInfo.getBillDt() + "<br><br><b>Your bill copy will be sent to this address:</b><br>" + billAddr.getAddrLn1() + "<br>");
	    if (billAddr.getAddrLn2() != null && !billAddr.getAddrLn2().equals("")) {
		    sbBillInfo.append(billAddr.getAddrLn2() + "<br>");	        	
	    }
	    
	    if (billAddr.getAddrLn3() != null && !billAddr.getAddrLn3().equals("")) {
		    sbBillInfo.append(billAddr.getAddrLn3() + "<br>");	        	
	    }
	    
	    // Produces, for example, "City,ST 12345<br>", with no space after the comma.
	    sbBillInfo.append(billAddr.getCity() + "," + billAddr.getState() + " " + billAddr.getZipCd() + "<br>");
	    
	    // The phone line is optional, like the extra address lines.
	    if (billInfo.getBillPhone() != null && !billInfo.getBillPhone().equals("")) {
		    sbBillInfo.append(formatWithDash(billInfo.getBillPhone()) + "<br>");	        	
	    }
	    
	    billInfoStr = sbBillInfo.toString(); 
	    
	    return billInfoStr;
	}	
	
	/**
	 * Splits the number after the third and sixth characters: "5551234567" becomes "555-123-4567".
	 * Input shorter than six characters throws StringIndexOutOfBoundsException, which reaches the
	 * catch in onCreate.
	 */
	private String formatWithDash(String mdn) {
		StringBuffer sbMDN = new StringBuffer();
		sbMDN.append(mdn.substring(0, 3));
		sbMDN.append("-");
		sbMDN.append(mdn.substring(3, 6));
		sbMDN.append("-");
		sbMDN.append(mdn.substring(6));
		return sbMDN.toString();
	}	

	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		myBillMediator = (MyBillMediator)getMediator(MyBillMediator.class);
		resumeMediator(myBillMediator);	    
	}
	
	@Override
	public String getScreenName() {
		return "MyBillRequestCopyofLastBillScreen";
	}
}
