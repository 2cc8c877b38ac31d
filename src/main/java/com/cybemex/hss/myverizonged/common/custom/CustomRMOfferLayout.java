package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomRMOfferLayout extends LinearLayout implements View.OnClickListener {

	private String message;
	public Context context;
	private CustomListLine listLine;
	private int lineWidth = 0;
	private int lineColor = 0xFFD0D0D0;

	public CustomRMOfferLayout(Context context, String message) {
		super(context);
		this.message = message;
		initializeLayout(context);
	}

	private void initializeLayout(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.customrmofferlayout, this, true);
		// Registering a listener makes the whole row clickable, even though onClick does nothing.
		setOnClickListener(this);

		// MATCH_PARENT width lets the row stretch across its parent, while its height wraps the
		// inflated content.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// this to make Layout expand as well
		this.setLayoutParams(params);
		TextView title = (TextView) findViewById(R.id.RMText);
		title.setText(message);
		ImageView RMImage = (ImageView) findViewById(R.id.RMImage);

	}

	/*
	 * METHOD CUSTOMLIST SEPERATOR LINE Will add a grey line to the
	 * rowLayout
	 */

	public void setListSeperator(Context mCon, LinearLayout rowLayout) {

		// The width is taken from the first layout a line is added to and
		// reused afterwards.
		if (lineWidth == 0) {
			// getWidth() is 0 before the row has been laid out, so lineWidth stays 0 and is read
			// again on the next call.
			lineWidth = rowLayout.getWidth();
		}
		listLine = new CustomListLine(mCon, lineWidth, lineColor);
		rowLayout.addView(listLine);

	}

	@Override
	public void onClick(View v) {

	}

}
