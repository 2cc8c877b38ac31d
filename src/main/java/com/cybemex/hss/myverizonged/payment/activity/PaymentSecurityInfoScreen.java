/*
 * Shows a payment security notice built from the page data stored in session data under this
 * screen's name, lets the user tick a box so it is not shown again, and continues to the account
 * overview through the mediator. onCreate reads the response object, fills the heading, subheading
 * and message text, and wires the Continue button. onResume fetches the mediator that the button's
 * handler calls, so the handler depends on onResume having run before any click. The tick is
 * written to the shared preferences object kept in session data before the mediator navigates.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentSecurityInfoMediator;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

/**
 * PaymentSecurityInfoScreen Activity which extends the abstract
 * BaseAdapterActivity to display the information provided for the PaymentSecurityInfoScreen
 */
public class PaymentSecurityInfoScreen extends BaseAdapterActivity  {

		/**
		 * Response read from session data in onCreate and handed unchanged to the mediator when
		 * Continue is pressed.
		 */
		private PaymentResponseVO paymentResponseVO;
		private PaymentSecurityInfoMediator paymentSecurityInfoMediator;
		private CheckBox checkBox;
		
		
		/**
		 * Method called during the creation of this Activity
		 */
		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			try
			{
				LogUtil.d(getScreenName() , " onCreate..........");
				super.onCreate(savedInstanceState);
				setContentView(R.layout.paymentsecurityinfoscreen);
				// The session key is this screen's name; if nothing is stored there, the next line
				// throws and the catch below shows the error dialog instead of the screen.
				paymentResponseVO = (PaymentResponseVO)ApplicationController.getInstance().getSessionData("PaymentSecurityInfoScreen");
				PageInfoVO pageinfoVo = paymentResponseVO.getPageInfo();
				addHeading(pageinfoVo.getScrnHdg());					
				TextView subHeadingTextView = (TextView) findViewById(R.id.paymentsecurityinfo_subheading);
				// The subheading is wrapped in bold tags and rendered as HTML, so any markup
				// inside the text is interpreted too.
				subHeadingTextView.setText(Html.fromHtml( "<b>" + pageinfoVo.getScrnSbHdg() + "</b>"));
				
				TextView scrnMsgTextView = (TextView) findViewById(R.id.paymentsecurityinfo_txt);
				
				int size = pageinfoVo.getScrnMsgInfo().getScrnMsg().size();
				for(int i=0 ; i<size; i++)
				{
					String scrnMsg = pageinfoVo.getScrnMsgInfo().getScrnMsg().get(i);
					// Each message ends with one break and every message but the last gets a
					// second one, giving a blank line between messages: two messages render as
					// first, blank line, second, break.
					scrnMsgTextView.append(Html.fromHtml( scrnMsg+ "<br/>")); 
					if(i!= size-1)
					{
						scrnMsgTextView.append(Html.fromHtml( "<br/>"));
					}
				}
				
				checkBox = (CheckBox) findViewById(R.id.paymentsecurityinfo_checkbox);
				CustomToggleButton continueBtn = (CustomToggleButton) findViewById(R.id.paymentsecurityinfo_btn);
				continueBtn.initialize( "Continue" , R.drawable.button, R.drawable.button_focus );
				
				continueBtn.setOnClickListener(new View.OnClickListener() 
				{
	            	@Override
	            	public void onClick(View v) 
	            	{
	            		// Remember the user's choice not to show this screen again
	            		if(checkBox.isChecked())
	            		{
		            		SharedPreferences pref = (SharedPreferences) ApplicationController.getInstance().getSessionData("Preferences");
	        				SharedPreferences.Editor editor = pref.edit();		        				
	        				// Stored as a string flag under a fixed key; commit writes
	        				// synchronously before the mediator moves to the next screen.
	        				editor.putString("PaymentSecurityInfoChecked", "DoNotShow");
	        				editor.commit();
	        			}
	        			// Runs whether or not the box is ticked; the mediator field was assigned
	        			// in onResume, which precedes any click.
	        			paymentSecurityInfoMediator.executeAccountOverviewAction(paymentResponseVO);
	            	}
                });
				
				
				//Back button at the bottom with the help of Menu component
				setMenuButton1Text("Back");
	        	addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
	        	hideMenuButton2And3();
        	}
			
			catch (Exception e) 
			{
				// Any exception while building the screen ends up here: it is logged and a generic
				// error dialog is shown.
				LogUtil.pst(e);
				DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
			}
		}
		
		/**
		 * Method called when the activity comes in focus
		 */
		 @Override
		 public void onResume()
		 {
			 super.onResume();
			 LogUtil.d(getScreenName() , "onResume called..........");
			 paymentSecurityInfoMediator = (PaymentSecurityInfoMediator) getMediator(PaymentSecurityInfoMediator.class);
			 resumeMediator( paymentSecurityInfoMediator );
		}
		
        /**
         * returns the display name for this screen.
         */
		@Override
		public String getScreenName()
		{
			return "PaymentSecurityInfoScreen";
		}

}
