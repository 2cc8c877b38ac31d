/*
 * Shows a help tip chosen by the checkOrCard intent extra. "cobranded" reads a
 * PaymentSelectAmountResponseVO from the session, and any other value reads an EnterNewPaymentVO
 * and picks its entry by the tooltipIndex extra. The heading, sub-heading and an HTML message come
 * from that source. Close finishes the screen, the menu offers Back and Main Menu, and setup
 * errors are logged and shown as a generic dialog.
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
import com.cybemex.hss.myverizonged.payment.vo.AgrmntVO;
import com.cybemex.hss.myverizonged.payment.vo.CardInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.CheckInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.CobrandedVO;
import com.cybemex.hss.myverizonged.payment.vo.EnterNewPaymentVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;

public class PaymentToolTipScreen extends BaseAdapterActivity {
	private String hdg, sbHdg;
	/**
	 * msg starts empty rather than null because the card branch builds it by appending.
	 */
	private String msg = "";

	@Override
    public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymenttooltipscreen);
			
			/* Updating the UI with the data received from VO */
			String flag = getIntent().getStringExtra("com.cybemex.hss.myverizonged.payment.checkOrCard");
			
			
			// The flag is compared ignoring case. If the extra is missing, flag is null, this call
			// throws, and the catch shows the error dialog.
			if(flag.equalsIgnoreCase("cobranded")){
				PaymentSelectAmountResponseVO selectAmountVO = (PaymentSelectAmountResponseVO) ApplicationController.getInstance().getSessionData("PaymentToolTipScreen");
				hdg = selectAmountVO.getPageInfo().getScrnHdg();
				// The sub-heading is screen message 1 and the body is message 2 of the first
				// cobranded entry of the first agreement.
				sbHdg = selectAmountVO.getAgrmnt().get(0).getCobranded().get(0).getScrnMsg().get(1);
				msg = selectAmountVO.getAgrmnt().get(0).getCobranded().get(0).getScrnMsg().get(2);
			}
			else{
				EnterNewPaymentVO enterNewPaymentVO = (EnterNewPaymentVO) ApplicationController.getInstance().getSessionData("PaymentToolTipScreen");
				// The index defaults to -1 when the extra is missing. get(-1) on the tip lists
				// below then throws, and the catch handles it.
				int index = getIntent().getIntExtra("com.cybemex.hss.myverizonged.payment.tooltipIndex",-1);
				
				hdg = enterNewPaymentVO.getPageInfo().getScrnHdg();
				
				// "check" takes a single tip message; every other non-cobranded flag falls through
				// to the card tips.
				if(flag.equalsIgnoreCase("check")){
					sbHdg = enterNewPaymentVO.getCheckInfo().get(index).getTipHdg();
					msg = enterNewPaymentVO.getCheckInfo().get(index).getTipMsg();
				}
				else{
					sbHdg = enterNewPaymentVO.getCardInfo().get(index).getTipHdg();
					
					final int size = enterNewPaymentVO.getCardInfo().get(index).getTipMsg().size();
					// Joins the card tip parts with a blank-line break between them: parts A, B
					// and C become A<br/><br/>B<br/><br/>C, with no separator after the last. Zero
					// parts leave msg empty.
					for(int i=0; i<size; i++){
						msg = 
							msg + enterNewPaymentVO.getCardInfo().get(index).getTipMsg().get(i);
						if(i!=(size-1)) msg = msg + "<br/><br/>";
					}
				}
			}
					
			addHeading(hdg);
			
			TextView subHeading = (TextView)findViewById(R.id.paymenttooltip_subheading);
			subHeading.setText(sbHdg);
			
			TextView txtMsg = (TextView)findViewById(R.id.paymenttooltip_txt);
			// Html.fromHtml turns the <br/> separators built above into line breaks.
			txtMsg.setText(Html.fromHtml(msg));
		
			CustomToggleButton closeBtn = (CustomToggleButton)findViewById(R.id.paymenttooltip_btn);
			closeBtn.initialize("Close", R.drawable.button, R.drawable.button_focus);
			closeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {                
                    finish();
                }
            });

			/*Menu Button*/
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

	/** Called when the activity will start interacting with the user. */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
	}

	@Override
	public String getScreenName() {
		// The same string is the session key read in onCreate and the log tag in onResume.
		return "PaymentToolTipScreen";
	}
}
