/*
 * Inflates a list row that shows the given mdn string and switches its background between a
 * focused drawable and a normal drawable on touch or focus. Every constructor inflates the same
 * layout. Only the two-argument constructor sets the text and stores mdn, so getMdn returns null
 * for rows built any other way. This class never registers the touch and focus handlers; they act
 * on whatever view they are attached to.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomSharedInfo extends LinearLayout implements View.OnClickListener,
		View.OnFocusChangeListener, View.OnTouchListener {

	private String mdn;

	public CustomSharedInfo(Context context, String Mdn) {
		super(context);
		mdn = Mdn;

		initializeLayout(context);

		TextView mdnText = (TextView) findViewById(R.id.shared_with_mdn);

		mdnText.setText(Mdn);
	}

	public CustomSharedInfo(Context context) {
		super(context);

		initializeLayout(context);
	}

	public CustomSharedInfo(Context context, AttributeSet attrs) {
		super(context, attrs);

		initializeLayout(context);
	}

	private void initializeLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.sharedwithmdn, this, true);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.list_focused);
		} else {
			v.setBackgroundResource(R.drawable.listbackground);
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// receives it.
		return false;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			view.setBackgroundResource(R.drawable.list_focused);
		} else {
			view.setBackgroundResource(R.drawable.listbackground);
		}
	}

	public String getMdn() {
		return mdn;
	}

}
