/*
 * Confirms a finished payment: onCreate renders the heading, subheading and messages from the
 * object stored in session data under this screen's name, putting the confirmation number after
 * the second message. The OK button and the hardware back key both forward to the home screen with
 * CLEAR_TOP; the back key first clears this screen's session data. Unlike the other payment
 * screens here it fetches no mediator.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSuccessVO;

public class PaymentSuccessScreen extends BaseAdapterActivity	 {
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	try
		{
			super.onCreate( savedInstanceState );

    		setContentView(R.layout.paymentsuccessscreen );
    		PaymentSuccessVO paymentSuccessVO = (PaymentSuccessVO)ApplicationController.getInstance().getSessionData("PaymentSuccessScreen");
    		addHeading(paymentSuccessVO.getPageInfo().getScrnHdg());
    		TextView subHeadingTextView = (TextView) findViewById(R.id.paymentsuccess_subheading);
    		subHeadingTextView.setText(paymentSuccessVO.getPageInfo().getScrnSbHdg());
    		
    		
    		TextView scrMsgTextView = (TextView) findViewById(R.id.paymentsuccess_txt);
    		int size = paymentSuccessVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();
    		for(int i=0; i<size; i++)
			{
    			// Each message is appended as plain text with a trailing space, while the breaks
    			// and the confirmation number go through HTML.
    			String scrnMsg = paymentSuccessVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i)+ " ";
       		   	scrMsgTextView.append(scrnMsg);
    			// First and last messages get one break, the second gets the bold confirmation
    			// number plus a blank line, and messages in between get two breaks. The i!=1 test
    			// sends a two-message page's last message to the confirmation branch. With three
    			// messages: first, break; second, number, two breaks; third, break.
    			if((i==0 || i==size-1) && i!=1)
    	        {
    				scrMsgTextView.append(Html.fromHtml( "<br/>"));
    	        }
    			else if(i==1)
    			{
    				// The confirmation number follows the second message
    				scrMsgTextView.append(Html.fromHtml( "<b>" + paymentSuccessVO.getCnfmNo() + "</b><br/><br/>"));
    			}
    			else
    			{
    				scrMsgTextView.append(Html.fromHtml("<br/><br/>"));	
    			}
      		}
    		
    		CustomToggleButton okBtn = (CustomToggleButton) findViewById(R.id.paymentsuccess_okbtn);
			okBtn.initialize( "OK" , R.drawable.button, R.drawable.button_focus );
    		
			okBtn.setOnClickListener(new View.OnClickListener() 
			{
            	public void onClick(View v) 
            	{
            		Intent intent = new Intent();
					intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
					ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
					// Same target and flag as the back key below, but this screen's session data
					// is not cleared.
					cmd.execute( PaymentSuccessScreen.this, "HomeScreen", intent );
            	}
            });

			//Back and Main Menu buttons at the bottom with the help of Menu component
			setMenuButton1Text("Back");
        	addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        	setMenuButton2Text("Main Menu");
    		// A Main Menu button is wired as the second bottom button, and only the third is
    		// hidden.
    		addMainMenuBtnOnClick(R.id.menulayout_btn2);
    		hideMenuButton3();
		}
    	
		catch (Exception e) 
		{
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{			
    	if (keyCode == KeyEvent.KEYCODE_BACK)
    	{
    		appController.clearCurrentScreenSessionData( getScreenName() );
			Intent intent = new Intent();
			intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			ObjectFactory.getInstance().getCommand(ICommand.FORWARD).execute( PaymentSuccessScreen.this, "HomeScreen", intent );
    	}
    	// The key event still reaches the superclass after forwarding.
    	return super.onKeyDown(keyCode, event);
	}
	
	 /**
	  * Method called when the activity comes in focus
	  */
	 @Override
	 public void onResume()
	 {
		 super.onResume();
		 LogUtil.d(getScreenName() , "onResume called..........");
	}
	 
	 /**
		 * returns the display name for this screen.
		 */
		@Override
		public String getScreenName()
		{
			return "PaymentSuccessScreen";
		}

}
