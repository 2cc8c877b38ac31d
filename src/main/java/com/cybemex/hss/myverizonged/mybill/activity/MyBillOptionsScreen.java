/*
 * Builds the bill options menu from a response object stored in session data under this screen's
 * name: a heading, the first message line, then two lists of tappable rows. Links typed "big" go
 * into the big list and links typed "regular" into the regular list. Each row's click handler
 * matches the link name, ignoring case, and calls the matching mediator launch action. The
 * mediator is only assigned in onResume, so the handlers rely on onResume having run before a tap.
 * Any exception during setup is logged and a generic error dialog is shown instead.
 */
package com.cybemex.hss.myverizonged.mybill.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomBigListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.mybill.mediator.MyBillMediator;
import com.cybemex.hss.myverizonged.mybill.vo.HomeBillOptRespVO;

public class MyBillOptionsScreen extends BaseAdapterActivity {
	
	/**
	 * Read again at click time by the row handlers, so the link looked up on a tap comes from this
	 * object rather than from a copy.
	 */
	public HomeBillOptRespVO homeBillOptRespVO;
	/**
	 * Null until onResume assigns it; the row click handlers call through it.
	 */
	public MyBillMediator myBillMediator;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mybilloptionsscreen);
			
            // The session key equals the value returned by getScreenName. A missing entry gives
            // null, and the first getter call then throws into the catch below.
            homeBillOptRespVO = (HomeBillOptRespVO) ApplicationController.getInstance().getSessionData("MyBillOptionsScreen");
            
            addHeading(homeBillOptRespVO.getPageInfo().getScrnHdg());
            
            TextView message = (TextView)findViewById(R.id.mybilloptions_txt);
            // Only the first message entry is shown; an empty list throws and ends in the error
            // dialog.
            message.setText(homeBillOptRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
            
			LinearLayout linearLayoutBgLst = (LinearLayout)findViewById(R.id.mybilloptions_biglist);			
			// Each pass walks the whole link list, so a link whose type is neither "big" nor
			// "regular" gets no row at all.
			for (int i = 0; i < homeBillOptRespVO.getLinkList().getLink().size(); i++) {
				// A final copy of the loop counter lets the anonymous handler capture the row's
				// position in the link list.
				final int index = i;
				if(homeBillOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("big")) {
					new CustomBigListItem(this, homeBillOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										  R.drawable.list_arrow, linearLayoutBgLst) {
						
						@Override
						public void onClick(View v) {
							// A link name that matches none of the four branches makes the tap do
							// nothing.
							if ("usage".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())) {
								myBillMediator.executeUsageLaunchAction();
							}
							else if ("payment".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executePaymentsLaunchAction();
							}
							else if ("bill".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executeMyBillLaunchAction();
							}
							else if ("autopay".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executeAutoPayLaunchAction("autoPay");
							}
						}				
					};
				}				
			}	
			
			LinearLayout linearLayoutLst = (LinearLayout)findViewById(R.id.mybilloptions_list);
			for (int i = 0; i < homeBillOptRespVO.getLinkList().getLink().size(); i++) {
				final int index = i;
				if(homeBillOptRespVO.getLinkList().getLink().get(i).getType().equalsIgnoreCase("regular")) {
					// The position passed is the link's index in the full list, not among regular
					// rows; with links [big, regular] the regular row gets 1.
					new CustomListItem(this, homeBillOptRespVO.getLinkList().getLink().get(i).getHdg(), 
										   R.drawable.list_arrow, linearLayoutLst, i, true, "none") {
						
						@Override
						public void onClick(View v) {
							if ("manage payment".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())) {
								myBillMediator.executeEditPaymentAccountsLaunchAction("paymentAccount");
							}
							else if ("paperless billing".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executePaperlessBillingLaunchAction("paperless");
							}
							else if ("last bill copy".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executeBillReprintLaunchAction();
							}
							else if ("payment history".equalsIgnoreCase(homeBillOptRespVO.getLinkList().getLink().get(index).getName())){
								myBillMediator.executePaymentHistoryLaunchAction("showPaymentHistory");
							}
						}				
					};
				}				
			}
            
            // The bottom bar shows Back and Main Menu; the third button is hidden.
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

	@Override	
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		myBillMediator = (MyBillMediator)getMediator(MyBillMediator.class);
		resumeMediator(myBillMediator);	    
	}
	
	@Override
	public String getScreenName() {
		return "MyBillOptionsScreen";
	}
}
