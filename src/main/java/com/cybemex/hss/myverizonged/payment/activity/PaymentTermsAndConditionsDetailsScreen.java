/*
 * Shows one section of the payment terms and conditions, read from the object stored in session
 * data under this screen's name, and steps to the following section. onCreate renders the heading,
 * subheading and messages separated by blank lines, wires a Back button that just finishes this
 * activity, and wires a Next button that is hidden when the stored object says no section follows.
 * Next computes the following position, and whether another section comes after it, from the term
 * list stored under the terms list screen's key, then asks the mediator obtained in onResume to
 * show it.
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
import com.cybemex.hss.myverizonged.payment.mediator.PaymentTermsAndConditionsMediator;
import com.cybemex.hss.myverizonged.payment.vo.PaymentTermsVO;
import com.cybemex.hss.myverizonged.payment.vo.TermInfoVO;

public class PaymentTermsAndConditionsDetailsScreen extends BaseAdapterActivity	
{
	
	private PaymentTermsAndConditionsMediator paymentTermsAndConditionsMediator;
	/**
	 * Its position string and hasNext flag drive the Next button.
	 */
	private PaymentTermsVO paymentTermsVO;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	try
		{
			super.onCreate( savedInstanceState );
			setContentView(R.layout.paymenttermsandconditionsdetailsscreen );
			paymentTermsVO = (PaymentTermsVO)ApplicationController.getInstance().getSessionData("PaymentTermsAndConditionsDetailsScreen");
			addHeading(paymentTermsVO.getPageInfo().getScrnHdg());
			TextView subHeadingTextView = (TextView) findViewById(R.id.paymenttermsandconditionsdetails_subheading);
    		subHeadingTextView.setText(paymentTermsVO.getPageInfo().getScrnSbHdg());  
    
    		TextView scrnMsgTextView = (TextView) findViewById(R.id.paymenttermsandconditionsdetails_txt);
    		
    		int size = paymentTermsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().size();
    		for(int i=0; i<size; i++)
			{
    			String scrnMsg = paymentTermsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(i);
    			// Messages are appended as plain text; only the separators are rendered through
    			// HTML, and none follows the last message.
    			scrnMsgTextView.append(scrnMsg);
    			
    			if(i!=size-1)
    			{
    				scrnMsgTextView.append(Html.fromHtml( "<br/><br/>"));
    			}
    			
      		}
    		
    		CustomToggleButton backBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditionsdetails_backbtn);
    		backBtn.initialize( "Back" , R.drawable.secondary_button, R.drawable.secondary_button_focus );
    		backBtn.setOnClickListener(new View.OnClickListener() 
			{
            	public void onClick(View v) 
            	{
            		// Finishing returns to whichever activity started this one; no mediator call
            		// is made.
            		finish();
            	}
            });
    		
    		CustomToggleButton exitBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditionsdetails_nextbtn);
			if(!paymentTermsVO.getHasNext())
			{
				// Hidden before initialize, but the listener is still attached; a GONE view
				// receives no clicks.
				exitBtn.setVisibility(View.GONE);
			}
    		exitBtn.initialize( "Next" , R.drawable.button, R.drawable.button_focus );
    		exitBtn.setOnClickListener(new View.OnClickListener() 
			{
            	public void onClick(View v) 
            	{
            		Boolean hasNext = true;
            		// The position must be an integer string. A parse failure here happens inside
            		// the click handler, outside onCreate's catch. The next section has a Next button
            		// only if the terms list screen lists one after it.
            		int count = Integer.parseInt(paymentTermsVO.getPosition())+1;
            		// The size of the first term-info entry's term list is the number of sections:
            		// with three terms, position "1" gives count 2, below 3, so Next stays;
            		// position "2" gives 3, so hasNext becomes false.
            		PaymentTermsVO termsListVO = (PaymentTermsVO)ApplicationController.getInstance().getSessionData("PaymentTermsAndConditionsScreen");
            		// No further section after the last listed term
            		if(count >= termsListVO.getTermInfo().get(0).getTerm().size())
            		{
            			hasNext = false;
            		}
            		// The next position goes to the mediator as a string together with the
            		// computed flag.
            		paymentTermsAndConditionsMediator.executeTermsAndConditionsDetailsAction(Integer.toString(count),hasNext);
            		
            	}
            });
			
			//Back button at the bottom with the help of Menu component
			setMenuButton1Text("Back");
        	addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
        	hideMenuButton2And3();
        	
		}
    	
		catch (Exception e) 
		{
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
		 // Assigned on every resume; the Next handler uses it, so clicks rely on onResume having
		 // run first.
		 paymentTermsAndConditionsMediator = (PaymentTermsAndConditionsMediator) getMediator(PaymentTermsAndConditionsMediator.class);
		 resumeMediator( paymentTermsAndConditionsMediator );
	}
	
	/**
	* {@inheritDoc}
	*/
	@Override
	public String getScreenName()
	{
		return "PaymentTermsAndConditionsDetailsScreen";
	}

	
}
