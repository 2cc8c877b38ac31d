/*
 * Shows a dialog with no title bar, a rotating spinner image and a message passed in by the
 * caller. The constructor only stores the context and message. The layout is inflated and the
 * animation started in onCreate, which runs when the dialog is first shown.
 */
package com.cybemex.hss.myverizonged.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

public class CustomProgressDialog extends Dialog {

	private Context context;
	private String message;
	protected Animation splashAnimation;

	public CustomProgressDialog(Context context, String message) {
		super(context);
		this.message = message;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws
		// an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.customprogressdialog);

		// load the animation and assign it
		splashAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);

		// Start the spinner animation
		ImageView splashspinner = (ImageView) findViewById(R.id.loading);
		splashspinner.startAnimation(splashAnimation);

		TextView textView = (TextView) findViewById(R.id.customprogressdialog_txt);
		textView.setText(message);
	}

}
