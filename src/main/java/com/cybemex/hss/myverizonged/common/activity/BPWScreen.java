/*
 * Shows a billing password prompt built from a cached ResponseVO, and passes a non-blank entry
 * together with the cached task to BPWMediator for validation. onCreate reads the cached response
 * and task, fills the heading and up to two HTML warning labels, and wires the Continue button, a
 * Forgot Password link and the menu buttons. The mediator is fetched and registered in onResume
 * and unregistered in onPause. Any exception during setup is logged and reported with a generic
 * error dialog.
 */
package com.cybemex.hss.myverizonged.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.mediator.BPWMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.ScrnMsgInfoVO;

import java.util.ArrayList;

public class BPWScreen extends BaseAdapterActivity {

	/**
	 * Shown when Continue is pressed with an empty or whitespace-only entry, and the mediator is
	 * then not called.
	 */
	private static final String LOCAL_USER_MESSAGE_ERROR= "Please enter your billing password";
	/**
	 * Assigned in onResume rather than onCreate, so it is null until the screen first resumes.
	 */
	private BPWMediator bpwMediator;

	EditText etBPW = null;
	private String task;

	private CustomToggleButton continueButton;
	
	/**
	 * Overriden onCreate method to display the BPW screen, handle user actions on the screen and make the relevant
	 * calls to the BPWMediator. 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			LogUtil.d(getScreenName(), " onCreate..........");
			super.onCreate(savedInstanceState);
			setContentView(R.layout.bpwscreen);

			// Fetch ResponseVO from cache
			ResponseVO resp = (ResponseVO)getSessionData("BPWScreen");
			// Read once here and later handed, with the entered password, to the mediator's
			// validate action.
			task = (String)getSessionData("task");

			// Update screen header 
			addHeading(resp.getPageInfo().getScrnHdg());

			// Update screen messages.
			if(resp.getPageInfo().getScrnMsgInfo() != null){
				ArrayList<String> scrnMsgList = resp.getPageInfo().getScrnMsgInfo().getScrnMsg();
				TextView warningLabel = null;
				// Only the first two messages are shown, each in its own label; further entries
				// are ignored, and a null entry leaves its label hidden.
				int msgCount = scrnMsgList.size();

				if(msgCount > 0 && scrnMsgList.get(0) != null) {
					warningLabel = (TextView)findViewById(R.id.warninglabel1);
					warningLabel.setVisibility(View.VISIBLE);
					warningLabel.setText(Html.fromHtml(scrnMsgList.get(0)));
				}
				if(msgCount > 1 && scrnMsgList.get(1) != null) {
					warningLabel = (TextView)findViewById(R.id.warninglabel2);
					warningLabel.setVisibility(View.VISIBLE);
					warningLabel.setText(Html.fromHtml(scrnMsgList.get(1)));
				}
			}

			// EditText element to enter the billing password
			etBPW = (EditText)findViewById(R.id.bpwdata);

			// Button to submit the BPW for validation
			CustomToggleButton continueButton = (CustomToggleButton)findViewById(R.id.bpw_continuebtn);
			continueButton.initialize("Continue", R.drawable.button, R.drawable.button_focus);
			continueButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(final View view) {
					String bpw = etBPW.getText().toString();

					//Clear BPW from the screen
					etBPW.setText("");
					
					// Display an error dialog if the BPW is empty
					if(bpw == null || bpw.trim().length() == 0){
						DialogUtil.showErrorDialog(BPWScreen.this, LOCAL_USER_MESSAGE_ERROR);
						return;
					}
					
					bpwMediator.executeValidateBPWAction(task, bpw);
				}
				
			}); 
			
			//When the user clicks on the Forgot Password link
			TextView ctvForgetPwd = (TextView) findViewById(R.id.bpw_forgetpwdtxt);
            SpannableString spanText = new SpannableString(Html.fromHtml("Forgot Password?"));
            ClickableSpan mClickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                	// Builds a ResponseVO in the same shape the server response uses, caches it
                	// under the GeneralMessageScreen key and then redirects there, so that screen
                	// reads this heading and message from the cache.
                	ScrnMsgInfoVO scrMsgInfoVO = new ScrnMsgInfoVO();
                	scrMsgInfoVO.setScrnMsg("Please contact customer service by dialing *611 from your VZW phone for further assistance.");
                	
                	PageInfoVO pageInfoVO = new PageInfoVO();
                	pageInfoVO.setScrnHdg("Forgot Billing Pin");
                	pageInfoVO.setScrnMsgInfo(scrMsgInfoVO);
                	ResponseVO messageResponseVO = new ResponseVO();
                	messageResponseVO.setPageInfo(pageInfoVO);
                	
                	ApplicationController.getInstance().cacheData("GeneralMessageScreen", messageResponseVO);

                	ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
            		Intent intent = new Intent();

            		cmd.execute(BPWScreen.this, "GeneralMessageScreen", intent);
                }
            };
            // The span covers the whole text, so a tap anywhere on it runs onClick; the
            // LinkMovementMethod set below is what lets the TextView pass taps to the span.
            spanText.setSpan(mClickable, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ctvForgetPwd.append(spanText);
            ctvForgetPwd.setMovementMethod(LinkMovementMethod.getInstance());
			
			// Set Menu button text
			setMenuButton1Text("Back");
			// Back clears this screen's session data and finishes; Main Menu forwards to the home
			// screen, or to the data meter landing page when sourceID is DataMeterLTE.
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			
			// Hide the third Menu button
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
			return;
		}
	}

	@Override
	public void onResume(){
		super.onResume();

		LogUtil.d(getScreenName(), "onResume called..........");
		
		// getMediator clears every cached mediator except BPWMediator before returning it;
		// resumeMediator then registers this activity as its callback and calls process.
		bpwMediator = (BPWMediator)getMediator(BPWMediator.class);
		
		resumeMediator(bpwMediator);
	}

	@Override
	public void onSaveInstanceState(Bundle outstate){
		super.onSaveInstanceState(outstate);
	}

	@Override
	public void onPause(){
		super.onPause();
		// Unregisters this activity as the mediator's callback; onResume registers it again.
		clearActivityFromMediator(bpwMediator);
		LogUtil.d(getScreenName(), "pause called");
	}

	@Override
	public String getScreenName() {
		// Also the key used to clear this screen's session data on Back.
		return "BPWScreen";
	}
}
