/*
 * Inflates an advertisement row from a layout resource and, on request, fills in its text and sets
 * up its button. The constructors do the inflating, so populateValues works only after
 * construction, once the text view and button exist as children.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomAdvertiseItem extends LinearLayout {

	private CustomToggleButton changeMinutesButton;

	public CustomAdvertiseItem(Context context) {
		super(context);
		initializeLayout(context);
	}

	public CustomAdvertiseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.advertiselayout, this,
				true);
	}

	/**
	 * Looks up the children by id on each call, so a second call rewrites the same text and
	 * re-initializes the same button instead of adding views.
	 */
	public void populateValues() {
		TextView textView = (TextView) findViewById(R.id.advertise_text);
		textView.setText("Change Minutes"+"-You're using more minutes Lorem!");

		changeMinutesButton = (CustomToggleButton) findViewById(R.id.changeminutes_btn);
		changeMinutesButton.initialize("Change Minutes", R.drawable.button,
				R.drawable.button_focus);
		changeMinutesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
	}

}
