/*
 * Shows a dialog that cannot be cancelled, with an HTML-formatted message, an optional icon and
 * two buttons whose labels come from the constructor. Every value is stored by the constructor and
 * applied in onCreate. Both buttons send their clicks to this dialog's own onClick.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomDialogCommon2Buttons extends Dialog implements
		android.view.View.OnClickListener {

	private String message;
	public static final int INFO = 0;
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	public static final int NO_IMAGE = -1;
	/**
	 * Defaults to NO_IMAGE, so the one-argument constructor leaves the icon unset.
	 */
	private int dialogType = NO_IMAGE;
	private String button1;
	private String button2;

	public CustomDialogCommon2Buttons(Context context) {
		super(context);

	}

	public CustomDialogCommon2Buttons(Context context, String _message,
			String _button1, String _button2, int _dialogType) {
		super(context);
		this.dialogType = _dialogType;
		this.message = _message;
		this.button1 = _button1;
		this.button2 = _button2;

	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String _message) {
		this.message = _message;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customdialogcommon2buttons);
		TextView mTextView = (TextView) findViewById(R.id.message);
		// The message is parsed as HTML, so its tags are rendered as formatting instead of shown
		// as text.
		mTextView.setText(Html.fromHtml(message));
		ImageView image = (ImageView) findViewById(R.id.image);
		// Only INFO and ERROR set an icon, with ERROR using the help drawable. NO_IMAGE, WARNING
		// and any other code keep the layout's image.
		switch (dialogType) {
		case NO_IMAGE:
			break;
		case INFO:
			image.setImageResource(R.drawable.info);
			break;
		case ERROR:
			image.setImageResource(R.drawable.help);
			break;
		case WARNING:
			break;
		default:
			break;
		}
		// Labels come from button1 and button2, which stay null under the one-argument
		// constructor.
		Button leftButton = (Button) findViewById(R.id.leftButton);
		Button rightButton = (Button) findViewById(R.id.rightButton);
		leftButton.setText(button1);
		leftButton.setOnClickListener(this);
		rightButton.setText(button2);
		rightButton.setOnClickListener(this);
		setCancelable(false);

	}

	public void onClick(View v) {
	}
}
