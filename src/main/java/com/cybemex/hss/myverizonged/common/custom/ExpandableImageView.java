/*
 * Shows a plus or minus icon that hides or shows a linked LinearLayout when clicked. init stores
 * the layout, the starting state and the background style, applies the starting state, and
 * registers the click, touch and focus listeners, so it must run before the icon can toggle
 * anything. The expand field tracks whether the layout is shown, and touch or focus highlights the
 * icon with a drawable chosen by lightOrDark.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cybemex.hss.myverizonged.R;

public class ExpandableImageView extends ImageView implements
		View.OnFocusChangeListener, View.OnTouchListener {
	/**
	 * These drawable ids are static and shared by every instance.
	 */
	private static int plusId = R.drawable.plus;
	private static int minusId = R.drawable.minus;
	private LinearLayout linearLayout = null;
	private boolean expand = false;
	private boolean lightOrDark = false; /*
										 * true: light background; false:
										 * dark background
										 */

	public ExpandableImageView(Context context) {
		super(context);
		// Only this constructor sets the plus icon; the attribute constructors leave the image to
		// the layout attributes or to init.
		setImageResource(plusId);
	}

	public ExpandableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void init(LinearLayout linearLayout, boolean expand,
			boolean lightOrDark) {
		this.linearLayout = linearLayout;
		this.expand = expand;
		this.lightOrDark = lightOrDark;
		// Passing the inverse makes the helper set exactly the requested state: init with expand
		// true calls it with false, which sets expand true, shows the minus icon and makes the
		// layout visible.
		setExpandCollapseOnClick(!expand);
		setImgBtnOnClickListener();
		setOnFocusChangeListener(this);
		setOnTouchListener(this);
		setFocusable(true);
	}

	public boolean isExpand() {
		return expand;
	}

	/**
	 * Changes only the flag; the icon and layout stay as they are until the next click, which
	 * toggles from this value.
	 */
	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	public void setImgBtnOnClickListener() {
		this.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the current state, so a shown layout is hidden and a hidden one is shown.
				setExpandCollapseOnClick(expand);
			}
		});
	}

	/**
	 * The parameter shadows the field: true collapses (field false, plus icon, layout GONE), false
	 * expands (field true, minus icon, layout VISIBLE).
	 */
	private void setExpandCollapseOnClick(boolean expand) {
		if (expand) {
			this.expand = false;
			setImageResource(plusId);
			this.linearLayout.setVisibility(View.GONE);
		} else {
			this.expand = true;
			setImageResource(minusId);
			this.linearLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (lightOrDark) {
				view.setBackgroundResource(R.drawable.list_focused);
			} else {
				view.setBackgroundResource(R.drawable.feature_list_focus);
			}
		} else {

			// Resource id 0 removes the background instead of setting one.
			view.setBackgroundResource(0);// clear background
		}

		return false;
	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus) {
			if (lightOrDark) {
				view.setBackgroundResource(R.drawable.list_focused);
			} else {
				view.setBackgroundResource(R.drawable.feature_list_focus);
			}
		} else {

			view.setBackgroundResource(0);// clear background
		}
	}

}
