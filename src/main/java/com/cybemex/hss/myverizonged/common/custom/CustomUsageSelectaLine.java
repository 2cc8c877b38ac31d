/*
 * Builds a focusable row that shows one line number in dashed form beside an arrow image. The row
 * is its own click, touch and focus listener, so pressing or focusing it swaps the background
 * between the focused and normal drawables, and getMdn returns the number as passed in.
 */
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

public class CustomUsageSelectaLine extends LinearLayout implements
		View.OnClickListener , View.OnFocusChangeListener , View.OnTouchListener{
	private String mdn; //This object holds mdn value.
	public CustomUsageSelectaLine(Context context) {
		super(context);
		initializeLayout(context);
	}

	public CustomUsageSelectaLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public CustomUsageSelectaLine(Context context, String acctName, int arrow) {
		super(context);

		initializeLayout(context);

		// The raw number is kept here, not the dashed text that is displayed.
		mdn = acctName;
		TextView acctText = (TextView) findViewById(R.id.customusageselectaline_mdn);
		// Splits after the third and sixth characters, so 5551234567 becomes 555-123-4567; a
		// string shorter than six characters makes substring throw.
		String formatMdn = acctName.substring(0, 3) + "-"
				+ acctName.substring(3, 6) + "-" + acctName.substring(6);
		acctText.setText(formatMdn);

		ImageView arrowImage = (ImageView) findViewById(R.id.customusageselectaline_arrow);
		arrowImage.setBackgroundResource(arrow);
	}

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.customusageselectaline,
				this, true);

		setOnClickListener(this);
		setOnTouchListener(this);
		setOnFocusChangeListener(this);
		// Making the row focusable lets focus changes reach onFocusChange.
		setFocusable(true);

	}
	public String getMdn(){
		return this.mdn;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus)
			view.setBackgroundResource(R.drawable.list_focused);
		else
			view.setBackgroundResource(R.drawable.listbackground);

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundResource(R.drawable.list_focused);
		else
			view.setBackgroundResource(R.drawable.listbackground);

		// Returning false leaves the touch unconsumed, so the click listener still receives the
		// tap.
		return false;
	}
}
