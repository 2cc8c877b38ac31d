package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * CustomChangePlan.java - This will be the custom plan item widget, showing a plan message, its price and a check mark for the current plan
 * 
 */

public class CustomChangePlan extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener{

	ImageView checkMark;
	/**
	 * Constructs a plan item and initializes the content layout
	 * @param context
	 */
	public CustomChangePlan(Context context ){
		super(context);
		initializeLayout(context);
	}
	/**
	 * Constructs a plan item with the given context and attributes
	 * @param context
	 * @param attrs
	 */
	public CustomChangePlan(Context context, AttributeSet attrs){
		super(context, attrs);
		initializeLayout(context);
	}
	
	/**
	 * currentPlanFlag is unboxed, so a null value throws NullPointerException.
	 */
	public CustomChangePlan(Context context, String messageTxt, String price, Boolean currentPlanFlag){
		super(context);
		initializeLayout(context);
		TextView message = (TextView) findViewById(R.id.customplanchange_txt);
		message.setText(messageTxt);
		TextView priceTxt = (TextView) findViewById(R.id.customplanchange_price);
		priceTxt.setText(price);
		checkMark = (ImageView) findViewById(R.id.customplanchange_checkmark);
		if(currentPlanFlag==true){
			checkMark.setVisibility(View.VISIBLE);
		}
		else{
			// INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not
			// they show the current plan.
			checkMark.setVisibility(View.INVISIBLE);
		}
	}
	
	
	/**
	 * checkMark is assigned only by the four-argument constructor, so call this only on items
	 * built that way; a null changeFlag throws on unboxing.
	 */
	public void changeCheckMark(Boolean changeFlag){
		if(changeFlag==true){
			checkMark.setVisibility(View.VISIBLE);
		}
		else{
			checkMark.setVisibility(View.INVISIBLE);
		}
	}
	

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.customplanchangescreen, this, true);
		setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			// Zero clears the background entirely rather than restoring a drawable.
			v.setBackgroundResource(0);
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			v.setBackgroundResource(0);
		}
		// Returning false lets the touch continue to click handling.
		return false;
	}
	
}
