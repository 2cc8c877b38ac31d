/*
 * Each constructor builds its row at once, so colours, alignment and separator settings must be in
 * place before addRow runs: the seven-argument constructors set align first and keep the default
 * black colours, while a subclass can call the one-argument constructor, then setStyles or
 * setSeperatorStyles, then addRow. Calling a setter later changes only rows this object builds
 * afterwards. Touch and focus swap the row's background between two drawables. onClick does
 * nothing here, so a subclass that overrides it receives the row's clicks.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * List row built in code (HTML title, optional value, optional view at the right) and added to the
 * given LinearLayout, after a CustomListLine when line is true and position is not 0. Not a View:
 * it listens to the row's clicks, focus and touches. Align "left"/"right" gives the value a 2/5
 * column with that alignment; "none" puts it after the title.
 */
public class CustomListItem implements View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

	/**
	 * Context used to create every child view and the separator line.
	 */
	private Context context;
	/**
	 * Read only when addRow runs, so setStyles must come before it to take effect.
	 */
	private int titleColor = Color.BLACK;
	private int valueColor = Color.BLACK;
	/**
	 * Compared without case; any value other than left or right acts like none.
	 */
	private String align = "none";
	private int seperatorColor = 0xFFD0D0D0;
	/**
	 * 0 makes CustomListLine take the width the parent offers.
	 */
	private int seperatorWidth = 0;

	public CustomListItem(Context context) {
		this.context = context;
	}

	public CustomListItem(Context context, String title, String value, LinearLayout linearLayoutParent,
			int position, boolean line, String align) {
		this(context);
		this.align = align;
		initialize(title, value, linearLayoutParent, position, line);
	}

	/**
	 * Image variant: the value is null, so the row is the title plus the image.
	 */
	public CustomListItem(Context context, String title, int resource, LinearLayout linearLayoutParent,
			int position, boolean line, String align) {
		this(context);
		this.align = align;
		initialize(title, null, resource, linearLayoutParent, position, line);
	}

	public CustomListItem(Context context, String title, View rightView, LinearLayout linearLayoutParent,
			int position, boolean line, String align) {
		this(context);
		this.align = align;
		addRow(null, title, null, rightView, linearLayoutParent, position, line);
	}

	public void initialize(String title, String value, LinearLayout linearLayoutParent, int position,
			boolean line) {
		addRow(null, title, value, null, linearLayoutParent, position, line);
	}

	public void initialize(String title, String value, int resource, LinearLayout linearLayoutParent,
			int position, boolean line) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(resource);
		addRow(null, title, value, imageView, linearLayoutParent, position, line);
	}

	/**
	 * Returns the toggle view so the caller keeps a handle on the right-hand image after the row
	 * is built.
	 */
	public CustomToggleImageView initializeAndReturnView(String title, String value, int resource,
			int resourceFocused, LinearLayout linearLayoutParent, int position, boolean line) {
		CustomToggleImageView toggleImageView = new CustomToggleImageView(context);
		toggleImageView.initialize(resource, resourceFocused);
		addRow(null, title, value, toggleImageView, linearLayoutParent, position, line);
		return toggleImageView;
	}

	public void setStyles(int titleColor, int valueColor, String align) {
		this.titleColor = titleColor;
		this.valueColor = valueColor;
		this.align = align;
	}

	public void setSeperatorStyles(int color, int width) {
		this.seperatorColor = color;
		this.seperatorWidth = width;
	}

	protected void addRow(View leftView, String title, String value, View rightView,
			LinearLayout linearLayoutParent, int position, boolean line) {
		// Position 0 never gets a line, so no separator appears above the first row.
		if (line && position > 0) {
			linearLayoutParent.addView(new CustomListLine(context, seperatorWidth, seperatorColor));
		}

		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER_VERTICAL);
		rowLayout.setBackgroundResource(R.drawable.listbackground);
		rowLayout.setPadding(10, 10, 10, 10);

		if (leftView != null) {
			LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			leftParams.rightMargin = 5;
			rowLayout.addView(leftView, leftParams);
		}

		// The value column needs both a value and align left or right; with a null value, align
		// has no effect on the layout.
		boolean valueColumn = value != null && ("left".equalsIgnoreCase(align) || "right".equalsIgnoreCase(align));

		TextView titleView = new TextView(context);
		titleView.setText(Html.fromHtml(title));
		titleView.setTextSize(15);
		titleView.setTextColor(titleColor);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Weights split the space left after the wrap-content views: with a value column the title
		// gets 3 and the value 2, so 300 spare pixels become 180 and 120; otherwise the title
		// alone, with weight 1, fills all leftover width and pushes the value and the right view
		// to the row's right end.
		titleParams.weight = valueColumn ? 3.0f : 1.0f;
		rowLayout.addView(titleView, titleParams);

		if (value != null) {
			TextView valueView = new TextView(context);
			valueView.setText(value);
			valueView.setTextSize(15);
			valueView.setTextColor(valueColor);
			LinearLayout.LayoutParams valueParams;
			if (valueColumn) {
				valueParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
				valueParams.weight = 2.0f;
				valueView.setGravity(("right".equalsIgnoreCase(align) ? Gravity.RIGHT : Gravity.LEFT)
						| Gravity.CENTER_VERTICAL);
			} else {
				valueParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			// Margins and padding here are raw pixels, not scaled for screen density.
			valueParams.leftMargin = 5;
			rowLayout.addView(valueView, valueParams);
		}

		if (rightView != null) {
			LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rightParams.leftMargin = 5;
			rowLayout.addView(rightView, rightParams);
		}

		linearLayoutParent.addView(rowLayout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// Focusable so key navigation can reach the row and onFocusChange fires.
		rowLayout.setFocusable(true);
		rowLayout.setOnClickListener(this);
		rowLayout.setOnFocusChangeListener(this);
		rowLayout.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN highlights; move, up and cancel all restore the normal background.
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.list_focused);
		} else {
			v.setBackgroundResource(R.drawable.listbackground);
		}
		return false;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			v.setBackgroundResource(R.drawable.list_focused);
		} else {
			v.setBackgroundResource(R.drawable.listbackground);
		}
	}
}
