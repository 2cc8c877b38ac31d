/*
 * Shows a dialog with a message and an icon picked by type code, built in onCreate from the values
 * the constructor stored. It has no buttons and never changes the cancelable flag. It therefore
 * keeps Dialog's default, and the back key can close it, as can caller code calling dismiss.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class CustomDialogNoButton extends Dialog {

	private String message;
	public static final int INFO = 0;
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	/**
	 * An unset dialogType is 0, which equals INFO, so the one-argument constructor shows the info
	 * icon.
	 */
	private int dialogType;

	public CustomDialogNoButton(Context context) {
		super(context);

	}

	public CustomDialogNoButton(Context context, String _message,
			int _dialogType) {
		super(context);
		this.dialogType = _dialogType;
		this.message = _message;

	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String _message) {
		this.message = _message;
	}

	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.d("CustomDialogNoButton", "onCreate");
		// FEATURE_NO_TITLE must be requested before setContentView.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customdialognobutton);
		ImageView imageView = (ImageView) findViewById(R.id.customdialognobuttonImage);
		TextView textView = (TextView) findViewById(R.id.customdialognobuttonMessage);
		textView.setText(message);
		// ERROR shows the help drawable. WARNING and unknown codes leave the layout's image in
		// place.
		switch (this.dialogType) {
		case INFO:
			imageView.setImageResource(R.drawable.info);
			break;
		case ERROR:
			imageView.setImageResource(R.drawable.help);
			break;
		case WARNING:
			break;
		default:
			break;
		}
		LogUtil.d("CustomDialogNoButton", "after switch");
	}
}
