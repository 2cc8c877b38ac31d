/*
 * An image button that, on click, moves a ViewFlipper of panels tagged "usage", "bill" and "plan"
 * left or right, depending on whether functionalityName is "LeftArrow" or "RightArrow". The move
 * skips a panel when the upgrade-check response lacks that panel's data. The response is taken
 * from the ApplicationController singleton by the five-argument constructor or the six-argument
 * initialize. After each click the visible panel's tag is written back to the response. Touch and
 * focus swap between two images. Any exception during a click is logged and reported with an error
 * dialog.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

public class CustomToggleImageView extends ImageView implements
		View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

	private int imageResourceFocused;
	private int imageResourceNotFocused;
	private String functionalityName;

	private ViewFlipper flipper;
	private LinearLayout currentView;
	private Animation slideLeft;
	private Animation slideRight;
	private ApplicationController appController;
	/**
	 * Holds the object the controller returned at construction or initialize time. It is not
	 * fetched again on click.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO;

	public CustomToggleImageView(Context context) {
		super(context);

	}

	public CustomToggleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CustomToggleImageView(String functionalityName, Context context,
			ViewFlipper flipper, Animation slideRight, Animation slideLeft) {
		this(context);
		this.functionalityName = functionalityName;
		this.flipper = flipper;
		this.slideLeft = slideLeft;
		this.slideRight = slideRight;
		appController = ApplicationController.getInstance();
		upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
	}

	public void initialize(String functionalityName, ViewFlipper flipper,
			Animation slideRight, Animation slideLeft,
			int imageResourceNotFocused, int imageResourceFocused) {
		this.functionalityName = functionalityName;
		this.flipper = flipper;
		this.slideLeft = slideLeft;
		this.slideRight = slideRight;
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		appController = ApplicationController.getInstance();
		upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
		this.setImageResource(imageResourceNotFocused);

		setListeners();
	}

	/**
	 * Sets only the images and listeners. The flipper, animations, name and response must already
	 * come from the five-argument constructor, or a click ends in the error dialog.
	 */
	public void initialize(int imageResourceNotFocused, int imageResourceFocused) {
		this.imageResourceNotFocused = imageResourceNotFocused;
		this.imageResourceFocused = imageResourceFocused;
		this.setImageResource(imageResourceNotFocused);
		setListeners();
	}

	public void setListeners() {

		this.setFocusable(true);
		this.setOnClickListener(this);
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);

	}

	@Override
	public void onClick(View view) {
		try {
			// Each flipper child must be a LinearLayout with a String tag. Otherwise the cast
			// fails and the catch below shows the error dialog.
			currentView = (LinearLayout) flipper.getCurrentView();
			String currentViewTag = (String) currentView.getTag();

			// Flip to the neighbouring panel, skipping panels without data
			if ("LeftArrow".equalsIgnoreCase(functionalityName)) {
				flipper.setInAnimation(slideLeft);

				// Taking the panels in the cyclic order usage, bill, plan, where showPrevious and
				// showNext wrap around, Left from usage normally reaches plan. Without plan info
				// it goes forward to bill instead.
				if (currentViewTag.equalsIgnoreCase("usage")) {
					if (upgradeCheckResponseVO.getPlanInfo() != null) {
						flipper.showPrevious();
					} else {
						flipper.showNext();
					}
				} else if (currentViewTag.equalsIgnoreCase("bill")) {
					flipper.showPrevious();
				} else if (currentViewTag.equalsIgnoreCase("plan")) {
					if (upgradeCheckResponseVO.getBillInfo() != null) {
						flipper.showPrevious();
					} else {
						flipper.showNext();
					}
				}
			} else if ("RightArrow".equalsIgnoreCase(functionalityName)) {

				flipper.setInAnimation(slideRight);

				// In the same order, Right from usage reaches bill if bill info exists, otherwise
				// plan. Right from bill without plan info calls showPrevious and lands back on
				// usage.
				if (currentViewTag.equalsIgnoreCase("usage")) {
					if (upgradeCheckResponseVO.getBillInfo() != null) {
						flipper.showNext();
					} else {
						flipper.showPrevious();
					}
				} else if (currentViewTag.equalsIgnoreCase("bill")) {
					if (upgradeCheckResponseVO.getPlanInfo() != null) {
						flipper.showNext();
					} else {
						flipper.showPrevious();
					}
				} else if (currentViewTag.equalsIgnoreCase("plan")) {
					flipper.showNext();
				}

			}
			// Runs even when the tag matched no branch and nothing flipped, so the recorded tag
			// always matches the panel now shown.
			upgradeCheckResponseVO
					.setCurrentViewIndic(flipper.getCurrentView().getTag()
							.toString());
		} catch (Exception e) {
			// The broad catch also covers a null flipper, a null tag or a null response.
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							view.getContext(),
							"Cannot process your request at this moment. We apologize for this inconvenience. "
									+ "Please try later. Thank you.");
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// Only ACTION_DOWN shows the focused image; every later action, including moves, restores
		// the normal one. Returning false lets click handling continue.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((ImageView) view).setImageResource(imageResourceFocused);
		} else {
			((ImageView) view).setImageResource(imageResourceNotFocused);
		}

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
