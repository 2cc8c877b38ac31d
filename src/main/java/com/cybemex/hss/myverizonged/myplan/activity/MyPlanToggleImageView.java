/*
 * The view does nothing until init runs. init stores the mediator, both images and the target MDN,
 * and registers the view as its own click, focus and touch listener. A click asks the mediator to
 * open the features of the stored MDN. Touch and focus changes switch between the two images.
 */
package com.cybemex.hss.myverizonged.myplan.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cybemex.hss.myverizonged.myfeatures.mediator.MyFeaturesListMediator;

/**
 * Arrow image that opens the features of another line (the previous or next MDN of the account).
 */
public class MyPlanToggleImageView extends ImageView implements
		View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

	private int imageResourceFocused;
	private int imageResourceNotFocused;
	private MyFeaturesListMediator mediator;
	private String mdn;

	public MyPlanToggleImageView(Context context) {
		super(context);
	}

	public MyPlanToggleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(MyFeaturesListMediator mediator, int imageResourceNotFocused, int imageResourceFocused,
			String mdn) {
		this.mediator = mediator;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		this.mdn = mdn;
		this.setImageResource(imageResourceNotFocused);

		this.setFocusable(true);
		this.setOnClickListener(this);
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);
	}

	@Override
	public void onClick(View view) {
		mediator.executeMyFeaturesLaunchAction(mdn);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Any action other than ACTION_DOWN, such as move, up or cancel, restores the unfocused
		// image.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((ImageView) view).setImageResource(imageResourceFocused);
		} else {
			((ImageView) view).setImageResource(imageResourceNotFocused);
		}
		// Returning false leaves the touch unconsumed, so the click listener still gets the tap.
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean isFocused) {
		if (isFocused) {
			((ImageView) view).setImageResource(imageResourceFocused);
		} else {
			((ImageView) view).setImageResource(imageResourceNotFocused);
		}
	}
}
