/*
 * Shows a two-button dialog with an optional heading, a message and an icon chosen from an integer
 * type code. The constructors only store these values, and onCreate builds the view from them, so
 * they must be set before the dialog is first shown. The first button dismisses the dialog and
 * opens a store search page through an ACTION_VIEW intent. The second dismisses it and starts the
 * home screen activity with a clear-top flag and an exit extra. The back key cannot cancel the
 * dialog, because setCancelable(false) is called at the end of onCreate.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.util.LogUtil;

public class CustomDialog2Buttons extends Dialog implements
		android.view.View.OnClickListener {
	private String button1;
	private String button2;
	private int dialogType;
	private String heading;
	private String message;
	/**
	 * Type codes for dialogType. onCreate maps each code to an icon, while WARNING and unknown
	 * codes leave the image view as the layout set it.
	 */
	public static final int INFO = 0;

	public static final int ERROR = 1;

	public static final int WARNING = 2;
	public static final int MYVERIZON = 3;
	public static final int ALERT = 4;

	/**
	 * Leaves every field unset, so the button labels and the message are null when onCreate runs.
	 */
	public CustomDialog2Buttons(Context context) {
		super(context);

	}

	public CustomDialog2Buttons(Context context, String _message,
			String _button1, String _button2, int _dialogType) {
		super(context);
		this.dialogType = _dialogType;
		this.message = _message;
		this.button1 = _button1;
		this.button2 = _button2;

	}

	public CustomDialog2Buttons(Context context, String heading,
			String _message, String _button1, String _button2, int _dialogType) {
		super(context);
		this.dialogType = _dialogType;
		this.heading = heading;
		this.message = _message;
		this.button1 = _button1;
		this.button2 = _button2;
	}

	public String getMessage() {
		return this.message;
	}

	public void setMessage(String _message) {
		this.message = _message;
	}

	/**
	 * Builds the whole view from the fields. FEATURE_NO_TITLE is requested first because window
	 * features must be requested before setContentView.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customdialog2buttons);
		Button upgradeButton = (Button) findViewById(R.id.customDialog2ButtonsUpgradeButton);
		upgradeButton.setText(button1);
		Button cancelButton = (Button) findViewById(R.id.customDialog2ButtonsCancelButton);
		cancelButton.setText(button2);
		ImageView image = (ImageView) findViewById(R.id.customDialog2ButtonsImage);
		// Forces the icon to 30 by 30 pixels with a 5-pixel right margin, replacing any size given
		// in the layout file.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				30, 30);
		layoutParams.rightMargin = 5;
		image.setLayoutParams(layoutParams);
		TextView mTextView1Row = (TextView) findViewById(R.id.customDialog2ButtonsMessage);
		// With a heading, the heading fills the first text row, and a non-empty message goes into
		// a second row that is padded and made visible. The message must not be null here, since
		// equalsIgnoreCase is called on it. Without a heading, the message alone fills the first
		// row.
		if (heading != null) {

			mTextView1Row.setText(heading);

			if (!message.equalsIgnoreCase("")) {
				TextView mTextView2Row = (TextView) findViewById(R.id.customDialog2ButtonsMessage2);

				mTextView2Row.setPadding(0, 5, 0, 0);
				mTextView2Row.setText(message);
				mTextView2Row.setVisibility(View.VISIBLE);
			}

		} else
			mTextView1Row.setText(message);
		switch (dialogType) {
		case INFO:
			image.setImageResource(R.drawable.info);
			break;
		case ERROR:
			image.setImageResource(R.drawable.help);
			break;
		case WARNING:
			break;
		case MYVERIZON:
			image.setImageResource(R.drawable.my_verizon_v2);
			break;
		case ALERT:
			image.setImageResource(R.drawable.alert_icon);

			break;
		default:
			break;
		}
		upgradeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		setCancelable(false);
	}

	@Override
	public void onClick(View v) {

		// A view has one id, so at most one of these two separate checks matches per click. Each
		// branch dismisses the dialog before starting the next activity.
		if (R.id.customDialog2ButtonsUpgradeButton == v.getId()) {
			dismiss();
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			Uri uri = Uri
					.parse("http://market.android.com/search?q=pname:com.cybemex.hss.myverizonged");
			intent1.setData(uri);
			getContext().startActivity(intent1);

		}
		if (R.id.customDialog2ButtonsCancelButton == v.getId()) {

			// The home activity class is looked up by name at runtime. If it cannot be found, the
			// exception is only logged and nothing is started, but the dialog has already been
			// dismissed.
			try {
				dismiss();
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("com.cybemex.hss.myverizonged.common.activity.Exit_Application", "Exit_Application");
				intent.setClass(
						getContext(),
						Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
				getContext().startActivity(intent);
			} catch (ClassNotFoundException e) {
				LogUtil.pst(e);
			}
		}
	}

}
