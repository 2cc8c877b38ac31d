/*
 * Defines a list-row LinearLayout that inflates its item layout only when one of the three
 * setLayoutValues overloads is called, picking the layout by a screen-name string. "List" rows
 * register themselves as click, focus and touch listener and highlight their background. "History"
 * rows get no listeners. The own onClick is empty, so callers override it to react to taps. Phone
 * numbers get dashes inserted after the third and sixth characters.
 */
package com.cybemex.hss.myverizonged.fnf.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * This class is used to create the view in run time according to the size of our list.
 * It is used in ManageNumberList Screen and History Numbers Screen.
 * 
 * 
 */

public class FNFRelativeLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
	
	/**
	 * Kept so setLayoutValues can inflate the item layout later rather than in the constructor.
	 */
	public Context context;
	
	
	public FNFRelativeLayout(Context context) {
	super(context);
	this.context = context;
	}
	
	public FNFRelativeLayout(Context context,AttributeSet attrs) {
	super(context,attrs);
	this.context = context;
	}


	/*
	 *  Inflates the item layout for the given screen
	 *    
	 */
	
	private void initializeLayout(Context context, String screenName)
	{

			// Names are compared ignoring case. Any other string inflates nothing, so the later
			// findViewById calls return null.
			if("History".equalsIgnoreCase(screenName))
			{
				LayoutInflater.from(context).inflate(R.layout.fnfhistoryitem, this,true);
			
			}
			else if ("List".equalsIgnoreCase(screenName))
			{
				LayoutInflater.from(context).inflate(R.layout.fnfmanagelistitem, this,true);
				  setOnClickListener(this);
				  setOnFocusChangeListener(this);
				  setOnTouchListener(this);
				  setFocusable(true);
			}
	
	}
	
	
	public void setLayoutValues(int id, String contactName, String contactNum, String status, int gridWidth, String screenName) {
		
		// create dynamic views
		
		initializeLayout(context, screenName);
		
		TextView contactNameView = (TextView)findViewById(R.id.contactname);
		// The name is prefixed with three spaces.
		contactNameView.setText("   " 	+ contactName);
		
		TextView contactNumView = (TextView)findViewById(R.id.contactnum);
		
		
		// Format the number as XXX-XXX-XXXX
		String newNum = "";
		// Adds a dash after indexes 2 and 5 whatever the length: "1234567890" becomes
		// "123-456-7890", "12345" becomes "123-45" and "123" becomes "123-".
		for (int i = 0 ; i<contactNum.length(); i++) {
   	       
    		  newNum = newNum + contactNum.charAt(i);
    		  if((i == 2) || (i==5)){
    		  newNum = newNum + "-";
    		  }
    		  
    	  }
		
		
		 contactNumView.setText(newNum);
		 
		TextView statusView = (TextView)findViewById(R.id.activependingdate);
		statusView.setText(status);
	
		// Only the row created with id 0 hides its R.id.line view.
		if(id==0){
			TextView horizontalView = (TextView)findViewById(R.id.line);
			horizontalView.setVisibility(View.GONE);
		}
		
		
	}
	
	/**
	 * History overload: it has no id, so the divider is never hidden, and each field gets a text
	 * label prefix.
	 */
	public void setLayoutValues(String contactNum,String contactName, String dateAdded, String dateUpdated, String updatedBy, String reason, String screenName) {
		
		initializeLayout(context, screenName);
		
		 String newNum = "";
		 
		 for (int i = 0 ; i<contactNum.length(); i++) {
	   	       
	    		  newNum = newNum + contactNum.charAt(i);
	    		  if((i == 2) || (i==5)){
	    		  newNum = newNum + "-";
	    		  }
	    		  
		}
		
		TextView nameandnumberview = (TextView)findViewById(R.id.nameAndNumber);
		// Number and name share one view, separated by two spaces.
		nameandnumberview.setText(newNum+"  "+contactName);
	
		TextView addedDateview = (TextView)findViewById(R.id.addedDate);
		addedDateview.setText("Added: "+dateAdded);
		
		
		TextView endDateview = (TextView)findViewById(R.id.endDate);
		endDateview.setText("Updated: "+dateUpdated);
		
		TextView updatedByview = (TextView)findViewById(R.id.updatedBy);
		updatedByview.setText("Updated By: "+updatedBy);
		
		TextView reasonview = (TextView)findViewById(R.id.reason);
		reasonview.setText("Reason: "+reason);
	}
	
	
	/**
	 * Overload for empty slots: the given text goes into the name view, no number is set and the
	 * status always shows "--".
	 */
	public void setLayoutValues(int id, String contactNumber,  int gridWidth, String screenName) {
		
		// create dynamic views
		
		initializeLayout(context, screenName);
		
		TextView contactNumberView = (TextView)findViewById(R.id.contactname);
		contactNumberView.setText(contactNumber);
		
		
		TextView statusView = (TextView)findViewById(R.id.activependingdate);
		statusView.setText("--");
				
	}
	
	/*
	 *  View functionalities
	 */

	public void onClick(View v) {
	}

	/**
	 * A focused row shows the focused drawable; resource 0 clears the background when focus
	 * leaves.
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		if(hasFocus)
			view.setBackgroundResource(R.drawable.list_focused);
		else
			view.setBackgroundResource(0x00000000);
	}

	/**
	 * Only ACTION_DOWN highlights the row; move, up and cancel clear it. Returning false leaves
	 * the event unconsumed, so the click listener still fires.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.drawable.list_focused);
		else
			v.setBackgroundResource(0x00000000);
		return false;
	}
}
