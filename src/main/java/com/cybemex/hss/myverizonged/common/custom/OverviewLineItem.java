/*
 * Builds one row with an HTML label, an optional value text and an optional separator line, all
 * set once in the detailed constructor.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class OverviewLineItem extends LinearLayout {
	public OverviewLineItem(Context context) {
		super(context);
		initializeLayout(context);
	}

	public OverviewLineItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	/**
	 * The label is parsed as HTML so callers can embed font tags. A null value hides the value
	 * text entirely, textColor applies only to that value, and showLine false hides the separator
	 * view.
	 */
	public OverviewLineItem(Context context, String lbl, String value,
			Boolean showLine, int textColor) {
		super(context);

		initializeLayout(context);

		TextView planOverviewLbl = (TextView) findViewById(R.id.overviewlineitem_lbl);
		planOverviewLbl.setText(Html.fromHtml(lbl));

		TextView planOverviewVal = (TextView) findViewById(R.id.overviewlineitem_val);

		if (value != null) {
			planOverviewVal.setText(value);
			planOverviewVal.setTextColor(textColor);
		} else {
			planOverviewVal.setVisibility(View.GONE);
		}

		if (!showLine) {
			TextView planOverLine = (TextView) findViewById(R.id.overviewlineitem_line);
			planOverLine.setVisibility(View.GONE);
		}
	}

	private void initializeLayout(Context context) {
		// Attaching to this view makes the label, value and line views its children, so the
		// lookups in the constructor find them.
		LayoutInflater
				.from(context)
				.inflate(R.layout.common_custom_overviewlineitem, this, true);
	}
}
