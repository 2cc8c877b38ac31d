/*
 * Builds one usage row by inflating a row layout into itself and filling its text and image
 * children from constructor arguments. The full constructor sets the list background, stores the
 * screen and mdn values for the getters, inflates, and only then fills the children. The touch and
 * focus handlers swap the view's background between a focused and a normal drawable.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomUsageLine extends LinearLayout implements View.OnClickListener,
		View.OnFocusChangeListener, View.OnTouchListener {

	private String screen;
	private String mdn;
	
	public CustomUsageLine(Context context) {
		super(context);
		initializeLayout(context);
	}

	public CustomUsageLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}

	public CustomUsageLine(Context context, String usagePlanText,
			String usageMin, String usageKB, String estimateText,
			String estimateDateandTime, int usageDetailIcon,
			int listarrowIcon, Drawable drawable, String screen, String mdn) {
		super(context);
		// The background is set on this outer layout, so the handlers below swap it on the same
		// view.
		setBackgroundResource(R.drawable.listbackground);

		this.screen = screen;
		this.mdn = mdn;
		
		// Inflation must come before every findViewById below; until the layout is attached, those
		// lookups find nothing and return null.
		initializeLayout(context);

		TextView usagePlanTextView = (TextView) findViewById(R.id.usage_plan_text);
		usagePlanTextView.setText(usagePlanText);

		TextView usageMinuteTextView = (TextView) findViewById(R.id.usageMinutes);
		usageMinuteTextView.setText(usageMin);

		TextView usageMinutesInKBTextView = (TextView) findViewById(R.id.usageMinutesInKB);
		usageMinutesInKBTextView.setText(usageKB);

		TextView estimateTextView = (TextView) findViewById(R.id.estimate_text);
		estimateTextView.setText(estimateText);

		TextView estimateDateandTimeTextView = (TextView) findViewById(R.id.estimate_date_and_time);
		estimateDateandTimeTextView.setText(estimateDateandTime);

		ImageView usageDetailIconImage = (ImageView) findViewById(R.id.usage_detail_icon);
		usageDetailIconImage.setBackgroundResource(usageDetailIcon);

		ImageView listarrowIconImage = (ImageView) findViewById(R.id.listarrow);
		listarrowIconImage.setBackgroundResource(listarrowIcon);

		ImageView usageCustomProgressBarImage = (ImageView) findViewById(R.id.usage_custom_progressbar);
		// Unlike the two icons above, which take resource ids, the progress bar takes a ready
		// drawable from the caller and uses it as the image's background.
		usageCustomProgressBarImage.setBackgroundDrawable(drawable);
	}

	/**
	 * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout,
	 * then makes the row its own click listener.
	 */
	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.customusageline, this,
				true);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.list_focused);
		} else {

			view.setBackgroundResource(R.drawable.listbackground);
		}

		return false;

	}

	@Override
	public void onFocusChange(View view, boolean hasfocus) {
		if (hasfocus) {
			view.setBackgroundResource(R.drawable.list_focused);
		} else {

			view.setBackgroundResource(R.drawable.listbackground);
		}
	}

	public String getScreen() {
		return screen;
	}

	public String getMdn() {
		return mdn;
	}
}
