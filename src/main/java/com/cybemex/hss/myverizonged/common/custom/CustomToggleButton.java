/*
 * A white-text button whose background swaps between two drawables on touch and focus. On click it
 * calls a HomeMediator action chosen by functionalityName. Each initialize overload stores text,
 * drawables and optionally size, padding, name and mediator, then calls setupButton. setupButton
 * applies those values and registers the button as its own click, focus and touch listener. reset
 * reapplies only the look and registers no listeners, so a button that was built only through a
 * constructor and reset does not react.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;

public class CustomToggleButton extends Button implements View.OnClickListener,
		View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Defaults read by setupButton and reset. An initialize overload that replaces one keeps it
	 * for all later calls, including reset.
	 */
	private int textSize = 17;
	private int paddingTop = 5;
	private int paddingBottom = 5;
	private int imageResourceFocused;
	private int imageResourceNotFocused;
	private String btnText;
	private String functionalityName;
	private HomeMediator homeMediator;

	public CustomToggleButton(Context context) {
		super(context);
	}

	public CustomToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Stores the name and mediator but no drawables or listeners; an initialize overload must
	 * still run before the button reacts.
	 */
	public CustomToggleButton(Context context, String functionalityName,
			HomeMediator homeMediator) {
		super(context);
		this.functionalityName = functionalityName;
		this.homeMediator = homeMediator;

	}

	public void initialize(String functionalityName,
			int imageResourceNotFocused, int imageResourceFocused,
			HomeMediator homeMediator) {
		// An empty string gives an image-only button.
		this.btnText = "";
		this.functionalityName = functionalityName;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		this.homeMediator = homeMediator;
		setupButton();
	}

	public void initialize(String functionalityName, String btnText,
			int imageResourceNotFocused, int imageResourceFocused,
			HomeMediator homeMediator) {
		this.btnText = btnText;
		this.functionalityName = functionalityName;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		this.homeMediator = homeMediator;
		setupButton();
	}

	/**
	 * Leaves functionalityName and homeMediator as they were. Clicks therefore dispatch only if
	 * these were set earlier, for example by the three-argument constructor. A null name matches
	 * no branch in onClick.
	 */
	public void initialize(String btnText, int imageResourceNotFocused,
			int imageResourceFocused) {
		this.btnText = btnText;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		setupButton();
	}

	/**
	 * Keeps the current textSize and padding rather than the defaults. Re-registering listeners is
	 * not needed if an initialize call has already happened.
	 */
	public void reset(String btnText, int imageResourceNotFocused,
			int imageResourceFocused) {
		this.btnText = btnText;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;

		this.setText(btnText);
		this.setPadding(0, paddingTop, 0, paddingBottom);
		this.setTextSize(textSize);
		this.setTextColor(Color.WHITE);
		this.setBackgroundResource(imageResourceNotFocused);
		this.setFocusable(true);
	}

	public void initialize(String btnText, int imageResourceNotFocused,
			int imageResourceFocused, int textSize) {
		this.imageResourceFocused = imageResourceFocused;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.btnText = btnText;
		this.textSize = textSize;

		setupButton();
	}

	public void initialize(String btnText, int imageResourceNotFocused,
			int imageResourceFocused, int textSize, int paddingTop,
			int paddingBottom) {
		this.imageResourceFocused = imageResourceFocused;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.btnText = btnText;
		this.textSize = textSize;
		this.paddingTop = paddingTop;
		this.paddingBottom = paddingBottom;
		setupButton();
	}

	public void initialize(String btnText, int imageResourceNotFocused,
			int imageResourceFocused, int textSize, String functionalityName,
			HomeMediator homeMediator) {
		this.imageResourceFocused = imageResourceFocused;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.btnText = btnText;
		this.textSize = textSize;
		this.functionalityName = functionalityName;
		this.homeMediator = homeMediator;
		setupButton();
	}

	/**
	 * Drawable ids must be set before this runs, because the unfocused image is applied at once.
	 */
	public void setupButton() {
		this.setText(btnText);
		this.setPadding(0, paddingTop, 0, paddingBottom);
		this.setTextSize(textSize);
		this.setTextColor(Color.WHITE);
		this.setBackgroundResource(imageResourceNotFocused);
		this.setFocusable(true);
		this.setOnClickListener(this);
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);

	}

	@Override
	public void onClick(View view) {

		// Putting the constant first means a null functionalityName just falls through. A name
		// that matches none of the four strings makes a click do nothing.
		if ("usageButton".equalsIgnoreCase(functionalityName)) {

			this.homeMediator.executeUsageLaunchAction();
		} else if ("billButton".equalsIgnoreCase(functionalityName)) {

			this.homeMediator.executePaymentsLaunchAction();
		} else if ("changePlanButton"
				.equalsIgnoreCase(functionalityName)) {

			this.homeMediator.executeChangePlanLaunchAction();
		} else if ("upgradeButton"
				.equalsIgnoreCase(functionalityName)) {

			this.homeMediator.executeUpgradeButtonAction(false);
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Any action other than ACTION_DOWN restores the normal image, including ACTION_MOVE. The
		// pressed look can therefore vanish as soon as the finger moves.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(imageResourceFocused);
		} else {
			view.setBackgroundResource(imageResourceNotFocused);
		}

		// Returning false leaves the event unconsumed, so the normal click handling still runs and
		// reaches onClick.
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean isFocused) {

		// Focus changes also swap the image, so a focus event can override the image set by touch,
		// and the reverse.
		if (isFocused) {
			view.setBackgroundResource(imageResourceFocused);
		} else {
			view.setBackgroundResource(imageResourceNotFocused);
		}
	}

}
