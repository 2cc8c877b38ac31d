package com.cybemex.hss.myverizonged.common.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;

/**
 * CustomDialog.java - This class is used to show simple dialog to the user and is a generic widget to be used across the application
 */
public class CustomDialog extends Dialog implements View.OnClickListener{

	/** 
	 * Dialog type to have Information Red Box.
	 */
	public static final int INFO = 0;
	
	public static final int WARNING = 2;
	
	/** 
	 * Dialog type to have Error/Warning Help Red Box.
	 */
	public static final int ERROR = 1;
	
	/** 
	 * Dialog type to have success Green Box.
	 */
	public static final int SUCCESS = 3;
	
	/** 
	 * Dialog type to have success Green Box with check.
	 */
	public static final int SUCCESS_WITH_GREEN_CHECK = 4;
	
	/** 
	 * Dialog type to have error Red Box with redx.
	 */
	public static final int ERROR_WITH_REDX = 5;
		
	/** 
	 * @param Message defines the Non-default text to be displayed
	 */
	private String message;
	
	/** 
	 * @param Message defines the Header to be displayed
	 */
	private String header;
	
	private TextView menuButton;
	
	private int dialogType;
	
	//Checking flag to whether to show HTML message, and by default it will show HTML message.
	private boolean showPlainText = false;
	
	/**
	 * When set, the image is hidden and the button text becomes "OK".
	 */
	private boolean noImage = false;

		
	/** 
	 * To display default message in Information Red Box.
	 * @param _context context from which it is called.
	 */
	public CustomDialog(Context _context) {
		super(_context );	    
	}
	
	/** 
	 * Display the custom message (passing Message String) in the one of the below type of messages.
	 * It doesn't contain bold Header content added before the message content,
	 * @param _context context from which it is called.
	 * @param _message custom message to be displayed.
	 * @param _dialogType dialog type.
	 */
	public CustomDialog(Context _context, String _message, int _dialogType) {
		super(_context );	
		dialogType = _dialogType;
		message = _message;
	}
	
	public CustomDialog(Context _context, String _message, int _dialogType, TextView menuButton) {
		super(_context );	
		dialogType = _dialogType;
		message = _message;
		this.menuButton = menuButton;
	}
	
	/** 
	 * Display the custom message (passing Header, Message String) in the one of the below type of messages.
	 * It does contain specific header content in big bold text.
	 * @param _context context from which it is called.
	 * @param _message custom message to be displayed.
	 * @param _header Header Content to be displayed.
	 * @param _dialogType dialog type.
	 */
	public CustomDialog(Context _context, String _message, String _header, int _dialogType) {
		super(_context );	
		dialogType = _dialogType;
		message = _message;
		header = _header;
	}
	
	/** 
	 * Display the custom message (passing Header, Message String) in the one of the below type of messages.
	 * It does contain specific header content in big bold text.
	 * @param _context context from which it is called.
	 * @param _message custom message to be displayed.
	 * @param _header Header Content to be displayed.
	 * @param _dialogType dialog type.
	 * @param _plainText plainText flag, whether to display plain message (or) HTML message.
	 */
	public CustomDialog(Context _context, String _message, String _header, int _dialogType, boolean _plainText) {
		super(_context);	
		dialogType = _dialogType;
		message = _message;
		header = _header;
		showPlainText = _plainText;
	}
	
	/**
	 * dialogType is left at 0, which is INFO.
	 */
	public CustomDialog(Context _context, String _message, String _header, boolean _noImage) {
		super(_context );	
		message = _message;
		header = _header;
		noImage = _noImage;
		
	}
	/**
	 * @return the message to be shown to the user
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message sets the message to be shown to the user
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // Window features must be requested before setContentView, or Android throws.
	    requestWindowFeature(Window.FEATURE_NO_TITLE); 
	    
		setContentView(R.layout.customdialog);
		
		Button closeButton = (Button) findViewById(R.id.dialogOkButton);
		ImageView image = (ImageView) findViewById(R.id.dialogImage);
		TextView txtView = (TextView) findViewById(R.id.dialogMessage);
		
		// Initializing content, show header content if exists
		if (header != null) {
			// The header is set first and the message appended after it, so the header stays on
			// top, followed by two line breaks.
			txtView.setText(Html.fromHtml("<b>" + header+ "</b><br/><br/>"));
		}

		// Checking plain Text flag, if plainText flag is false, then it will show HTML text, else it will show plain Message
		if(message == null){
			// No message was given, so the layout's default text is kept.
		}else if(showPlainText){
			txtView.append(message);
		}else{
			//	HTML formatting
			txtView.append(Html.fromHtml(message));
		}
		
		// Types without a case, WARNING and SUCCESS, keep whatever image the layout defines.
		switch (dialogType) {
		case INFO:
			image.setImageResource(R.drawable.info);//Information
			break;
		case SUCCESS_WITH_GREEN_CHECK:
			image.setImageResource(R.drawable.greencheckmark);//Success
			break;
		case ERROR_WITH_REDX:
			image.setImageResource(R.drawable.redx);
			break;
		case ERROR:
			image.setImageResource(R.drawable.help);//Error
			break;
		}
		
		if(noImage)
		{
			image.setVisibility(View.GONE);
			closeButton.setText("OK");
		}
		
		closeButton.setPadding(5, 0, 5, 5);		
		// With cancelling disabled below, this button is the only way the dialog closes.
		closeButton.setOnClickListener(this);
		
		// custom dialog is noncancelable dialog
		this.setCancelable(false);
	}
	
	@Override
	public void onClick(View v) {
		// Restores the caller's menu button text to white, if one was passed, before dismissing.
		if (R.id.dialogOkButton == v.getId()) {
			if(this.menuButton!=null)
				menuButton.setTextColor(Color.WHITE);
			dismiss();
			
		} 
	}
}
