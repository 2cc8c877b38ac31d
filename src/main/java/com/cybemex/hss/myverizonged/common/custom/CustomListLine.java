package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.view.View;

/**
 * One pixel high separator line of the given colour, added between list rows. A width of 0 or
 * less (callers pass getWidth() of a list not yet laid out) spans the width the parent offers.
 */
public class CustomListLine extends View {

	private int lineWidth;

	public CustomListLine(Context context, int width, int color) {
		super(context);
		this.lineWidth = width;
		setBackgroundColor(color);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = lineWidth > 0 ? lineWidth : MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, 1);
	}
}
