/*
 * Lets the user pick a payment amount, and on ACH pages a payment date, from the response stored
 * in session data under this screen's name, then hands the choice to the mediator. onCreate
 * renders the payment methods as rows whose touch handler returns false and whose focus handler
 * does nothing, one tappable row per selectable amount, and, only when the page type is
 * achPayment, a spinner of the next seven days with a heading and a note. A tap on an amount row
 * writes the chosen date and amount into the shared response object and calls either the
 * different-amount or the agreement action on the mediator obtained in onResume. The back key
 * clears this screen's session data and forwards to the account overview.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomSpinnerAdapter;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentSelectAmountMediator;
import com.cybemex.hss.myverizonged.payment.vo.PayMethodVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentSelectAmountResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.SelectAmtVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * PaymentSelectAmountScreen
 */

public class PaymentSelectAmountScreen extends BaseAdapterActivity implements AdapterView.OnItemSelectedListener 
{
		/**
		 * Shared with every amount row's click handler, which writes the chosen date and amount
		 * into it before passing it to the mediator.
		 */
		private PaymentSelectAmountResponseVO paymentSelectAmountResponseVO;
		private PaymentSelectAmountMediator paymentSelectAmountMediator; 
		/**
		 * Stays null unless the page type is achPayment; the row handler reads it only under that
		 * same check.
		 */
		private Spinner dateSpinner;
		private CustomSpinnerAdapter dateAdapter;
		/**
		 * Date strings shown in the spinner; a spinner position indexes straight into this list.
		 */
		private ArrayList<String> dateList = new ArrayList<String>();
		/**
		 * Loop counter kept as a field; each row copies it into a final local, because the field
		 * itself equals the list size once the loop ends.
		 */
		private int j;

		@Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	    	try
			{
	    		super.onCreate( savedInstanceState );
	    	
	    		setContentView(R.layout.paymentselectamountscreen );
	    
	    		paymentSelectAmountResponseVO = (PaymentSelectAmountResponseVO)ApplicationController.getInstance().getSessionData("PaymentSelectAmountScreen");
	    		addHeading(paymentSelectAmountResponseVO.getPageInfo().getScrnHdg());
	    		TextView subHeadingTextView = (TextView) findViewById(R.id.paymentselectamount_subheading);
	    		subHeadingTextView.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnSbHdg());
	    		
	    		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.paymentselectamount_accountlist);
	    		
	    		for(int i = 0; i < paymentSelectAmountResponseVO.getPayMethod().size(); i++)
	    		{	    			
	    			PayMethodVO payMethod = paymentSelectAmountResponseVO.getPayMethod().get(i);
	    			// Method rows show the message followed by the bold name, with the last four
	    			// digits as the value.
	    			new CustomListItem(this , payMethod.getMsg() + " <b>" + payMethod.getNm() + "</b>" , payMethod.getLast4() , linearLayout, i, true,"none") 
	    			{
	    				@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}

						@Override
						public void onFocusChange(View v, boolean hasFocus) {
						}
	                };
	    		}
	    		
	    		TextView listTextView = (TextView) findViewById(R.id.paymentselectamount_listhdg);
	    		// The first screen message is the amount list heading; on achPayment pages the
	    		// second and third are read below, so such pages need at least three messages.
	    		listTextView.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));

	    		LinearLayout linearLayout1 = (LinearLayout) findViewById(R.id.paymentselectamount_selectlist);
	    		for( j=0; j<paymentSelectAmountResponseVO.getSelectAmt().size(); j++)
	    		{
	    			final int index = j;
	    	       	CustomListItem customListItem = new CustomListItem(this) 
	    	    	{
			            @Override
			            public void onClick(View v) 
			            {	
			            	// On ACH pages the spinner's current position picks the date string
			            	// stored as the pay date before either action runs.
			            	if(paymentSelectAmountResponseVO.getPageInfo().getPageType().equalsIgnoreCase("achPayment"))
			            		paymentSelectAmountResponseVO.setPayDt(dateList.get(dateSpinner.getSelectedItemPosition()));
			            	// A "diff" row goes to the different-amount action without setting an
			            	// amount; any other type copies that row's amount into the response
			            	// before the agreement action.
			            	if(paymentSelectAmountResponseVO.getSelectAmt().get(index).getDataType().equalsIgnoreCase("diff"))
			            	{
			            		paymentSelectAmountMediator.executeDifferentAmountAction(paymentSelectAmountResponseVO);
			            	}
			            	else
			            	{
			            		paymentSelectAmountResponseVO.setPayAmt(paymentSelectAmountResponseVO.getSelectAmt().get(index).getAmt());
			            		paymentSelectAmountMediator.executeAgreementAction(paymentSelectAmountResponseVO);
			            	}
			            }
	    			};
	    			SelectAmtVO selectAmt = paymentSelectAmountResponseVO.getSelectAmt().get(j);
	    			// The data type picks the style: "past" draws the amount in red and "total" in
	    			// a separate fixed color, both with "right"; every other type stays black with
	    			// "none".
	    			if(selectAmt.getDataType().equalsIgnoreCase("past"))
	    			{
	    				customListItem.setStyles(Color.BLACK,Color.RED,"right");
	    			}
	    			else if(selectAmt.getDataType().equalsIgnoreCase("total"))
	    			{
	    				customListItem.setStyles(Color.BLACK,-12611262,"right");
	    			}
	    			else
	    			{
	    				customListItem.setStyles(Color.BLACK,Color.BLACK,"none");
	    			}
	    			customListItem.initialize( selectAmt.getMsg(), selectAmt.getAmt(), R.drawable.list_arrow, linearLayout1, j, true ) ; 
	    		}	    		
	    		
	    		if(paymentSelectAmountResponseVO.getPageInfo().getPageType().equalsIgnoreCase("achPayment"))
	    		{
	    			TextView dateTextView = (TextView) findViewById(R.id.paymentselectamount_datehdg);
	    			dateTextView.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
	    			dateTextView.setVisibility(View.VISIBLE);
	    			
	    			// Seven date strings starting today are copied into dateList, which backs the
	    			// spinner adapter.
	    			String[] datelist = PaymentSelectAmountScreen.getDateList();
					for(int i = 0 ; i < datelist.length ; i++)
					{
						dateList.add(datelist[i]);
					}

					dateSpinner = (Spinner) findViewById(R.id.paymentselectamount_datespinner);
					dateAdapter = new CustomSpinnerAdapter(this, dateList, "Date");
					dateSpinner.setVisibility(View.VISIBLE);
					dateSpinner.setAdapter(dateAdapter);
					// This activity receives selections so the adapter can track the chosen
					// position.
					dateSpinner.setOnItemSelectedListener(this);
					
					TextView noteTextView = (TextView) findViewById(R.id.paymentselectamount_note);
					noteTextView.setText(paymentSelectAmountResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(2));
					noteTextView.setVisibility(View.VISIBLE);
	    		}
	    		
	    		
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
           
		@Override
		public void onNothingSelected(AdapterView<?> parent) 
		{
			
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) 
		{						
			// Only tells the adapter the new position; the row click handler reads the spinner
			// position itself.
			dateAdapter.setSelectedPosition(position);			
		}
		
		
		/**
		 * Returns the next seven days, starting today, as month/day/year.
		 */
		private static String[] getDateList() 
		{
			Vector<String> objdateList = new Vector<String>();
			Calendar objcal = Calendar.getInstance();
			long lDate = System.currentTimeMillis();

			for (int i = 0; i < 7; i++) {
				// Adds i whole days in milliseconds to the current time; the int product is
				// largest at i = 6, 518400000, which fits in an int.
				long millis = lDate + (24 * 60 * 60 * 1000 * i);
				objcal.setTime(new Date(millis));
				// Calendar months are zero-based, hence the plus one; no zero padding is added, so
				// January the fifth renders as 1/5/ followed by the year.
				objdateList.addElement("" + (objcal.get(Calendar.MONTH) + 1) + "/" 
				+ objcal.get(Calendar.DAY_OF_MONTH) + "/" 
				+ objcal.get(Calendar.YEAR));
			}

			// Copies the seven entries, in order, into a plain array.
			String[] lpickdate = { objdateList.elementAt(0).toString(),
					objdateList.elementAt(1).toString(),
					objdateList.elementAt(2).toString(),
					objdateList.elementAt(3).toString(),
					objdateList.elementAt(4).toString(),
					objdateList.elementAt(5).toString(),
					objdateList.elementAt(6).toString()};
			return lpickdate;
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) 
		{			
	    	if (keyCode == KeyEvent.KEYCODE_BACK)
	    	{
	    		// Back clears this screen's session data and forwards to the account overview with
	    		// CLEAR_TOP; the key is then still passed to the superclass.
	    		appController.clearCurrentScreenSessionData( getScreenName() );
				Intent intent = new Intent();
				intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				ObjectFactory.getInstance().getCommand(ICommand.FORWARD).execute( PaymentSelectAmountScreen.this, "PaymentAccountOverviewScreen", intent );
	    	}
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
			 // The mediator used by every amount row handler is fetched here, which runs before
			 // any row can be tapped.
			 paymentSelectAmountMediator = (PaymentSelectAmountMediator) getMediator(PaymentSelectAmountMediator.class);
			 resumeMediator( paymentSelectAmountMediator );
		}
		 
		/**
		 * returns the display name for this screen.
		 */
		@Override
		public String getScreenName()
		{
			return "PaymentSelectAmountScreen";
		}
      
}
