package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * CustomBigListItem.java - This will be the custom list item widget, which will contain relative layout as parent view and have a child of image view to display arrow 
 * 
 */

public class CustomBigListItem implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener{

	/**
	 * This class is not a View itself: it wraps this RelativeLayout and serves as its click, focus
	 * and touch listener.
	 */
	private RelativeLayout relativeLayout = null;

	/**
	 * Constructs a List Item and initializes the content layout
	 * @param context
	 */
	public CustomBigListItem(Context context ){
		relativeLayout = new RelativeLayout(context);
	}
	/**
	 * Constructs a List Item with the given context and attributes
	 * @param context
	 * @param attrs
	 */
	public CustomBigListItem(Context context, AttributeSet attrs){
		relativeLayout = new RelativeLayout(context, attrs);
	}
	
	/**
	 * Only this constructor styles the row, adds it to linearLayoutParent and attaches the
	 * listeners; the other two leave a bare layout that is attached nowhere.
	 */
	public CustomBigListItem(Context context, String title, int resource, LinearLayout linearLayoutParent){
		
		relativeLayout = new RelativeLayout(context);
		relativeLayout.setBackgroundResource(R.drawable.listbackground);
		//setting the layout parameters for image view, this is needed to place the arrow accordingly
		RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(21, 26);
		layoutParamsImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParamsImage.topMargin = 10;
		
		//setting the layout parameters for linearlayout to place the list items in between margins
		LinearLayout.LayoutParams layoutParamsLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsLayout.bottomMargin = 5;
		
		TextView textView = new TextView(context);
		textView.setText(Html.fromHtml(title));
		textView.setTextSize(17);
		textView.setTextColor(Color.BLACK);
		textView.setPadding(10, 10, 0, 10);
		relativeLayout.addView(textView);
		
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(resource);
		relativeLayout.addView(imageView, layoutParamsImage);
		linearLayoutParent.addView(relativeLayout, layoutParamsLayout);
		
		relativeLayout.setFocusable(true);
		relativeLayout.setOnClickListener(this);;
		relativeLayout.setOnFocusChangeListener(this);
		relativeLayout.setOnTouchListener(this);
	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The row is highlighted only while pressed: any other action, including a move, restores
		// the normal background. Returning false lets the event go on to click handling.
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			v.setBackgroundResource(R.drawable.listbackground);
		}
		return false;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			v.setBackgroundResource(R.drawable.list_focused);
		}else{
			v.setBackgroundResource(R.drawable.listbackground);
		}
	}
	
}
