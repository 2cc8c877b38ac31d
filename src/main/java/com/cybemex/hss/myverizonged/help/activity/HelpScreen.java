/*
 * Shows a help page whose HTML text comes from the ResponseVO stored in session data under this
 * screen's name, with Back and Main Menu buttons. onCreate loads that VO, renders its screen
 * message and wires the buttons, turning any exception into a log entry and an error dialog.
 * onResume fetches the FAQMediator. setUnsageMinHelp splits a string around two custom link tags
 * and rebuilds it in a TextView with two clickable spans that ask that mediator for FAQ
 * sub-topics.
 */
package com.cybemex.hss.myverizonged.help.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.faq.mediator.FAQMediator;
import com.cybemex.hss.myverizonged.help.vo.HelpVO;

public class HelpScreen extends BaseAdapterActivity {

	private ResponseVO myHelpVO;
	private FAQMediator faqMediator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.helpscreen);
			myHelpVO = (ResponseVO) getSessionData(getScreenName());
			addHeading(myHelpVO);
			String helpText = "";
			// helpText stays empty when the screen message or its string is missing, so the view
			// shows nothing instead of failing; a missing page info still throws and ends in the
			// catch below.
			if(myHelpVO.getPageInfo().getScrnMsgInfo() != null && myHelpVO.getPageInfo().getScrnMsgInfo().getScrnMsgString() != null){
				helpText = myHelpVO.getPageInfo().getScrnMsgInfo().getScrnMsgString();
			}
			TextView message = (TextView) findViewById(R.id.help_txt);
			message.setText(Html.fromHtml(helpText));
			setMenuButton1Text("Back"); 
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		} catch (Exception e) {
			LogUtil.pst(e);
			DialogUtil
					.showErrorDialog(
							HelpScreen.this,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
	
	@Override
	public String getScreenName() {
		return HelpScreen.class.getSimpleName();
	}
	
	private void setUnsageMinHelp(String str,TextView helpText,HelpVO myHelpVO){  
		
	    String ROAMING_FAQ_TAG_START = "<roamingFAQLink>";  
	    String ROAMING_FAQ_TAG_END = "</roamingFAQLink>";  
	    String INCALLING_FAQ_TAG_START = "<inCallingFAQLink>";  
	    String INCALLING_FAQ_TAG_END = "</inCallingFAQLink>";  
	    
	    String frontPortion = "";
	    String roamingLinkText = "";
	    String midPortion = "";
	    String inCallingLinkText = "";
	    String endPortion = "";
	    
	    // These are the indexes of the four tags; -1 means absent, and since every check below
	    // uses > 0, a tag at position 0 also counts as absent. Example: "See
	    // <roamingFAQLink>Roaming</roamingFAQLink> or
	    // <inCallingFAQLink>Calling</inCallingFAQLink>" gives iStart 4, iEnd 27, iincallingStart
	    // 48 and iincallingEnd 73, so the pieces are "See ", "Roaming", " or ", "Calling" and an
	    // empty end.
	    int iStart = str.indexOf(ROAMING_FAQ_TAG_START);  
	    int iEnd = str.indexOf(ROAMING_FAQ_TAG_END);   
	    int iincallingStart = str.indexOf(INCALLING_FAQ_TAG_START);  
	    int iincallingEnd = str.indexOf(INCALLING_FAQ_TAG_END);   
	    
	    if(iStart > 0){
	    	frontPortion = str.substring(0, iStart);
	    }
	    
	    if(iEnd > 0 && iStart > 0){
	    	if(iEnd > (iStart+ROAMING_FAQ_TAG_START.length())){
	    		roamingLinkText = str.substring(iStart+ROAMING_FAQ_TAG_START.length(), iEnd);   
	    	}
	    }
	    
	    if(iEnd > 0 && iincallingStart > 0){
	    	// The middle text is taken only when the in-calling start tag lies after the roaming
	    	// end tag; otherwise midPortion stays empty.
	    	if(iincallingStart > (iEnd+ROAMING_FAQ_TAG_END.length())){
	    		
	    		midPortion = str.substring(iEnd+ROAMING_FAQ_TAG_END.length(), iincallingStart);   
	    	}
	    }
	    
	    if(iincallingStart > 0 && iincallingEnd > 0){
	    	if(iincallingEnd > (iincallingStart+INCALLING_FAQ_TAG_START.length())){
	    		inCallingLinkText = str.substring(iincallingStart+INCALLING_FAQ_TAG_START.length(), iincallingEnd);   
	    	}
	    }
	    
	    if(iincallingEnd > 0){
	    	// This holds whenever the end tag was found, so endPortion is everything after it,
	    	// possibly an empty string.
	    	if(iincallingEnd+INCALLING_FAQ_TAG_END.length() <= str.length()){
	    		endPortion = str.substring(iincallingEnd+INCALLING_FAQ_TAG_END.length());   
	    	}
	    }
	    
	    helpText.setText(Html.fromHtml(frontPortion));     
	    // Both FAQ topic ids travel on the view as "roamingId-inCallingId". The click handlers
	    // split on "-", so an id containing "-" would shift which part each link sends.
	    helpText.setTag(myHelpVO.getRoamingFaqTopicId()+"-"+myHelpVO.getInCallingFaqTopicId());
		SpannableString spn1 = new SpannableString(roamingLinkText);     
		ClickableSpan clickableSpan1 = new ClickableSpan() {
			@Override
		    public void onClick(View view) {
				// The view passed in is the TextView holding the span, so its tag gives the ids,
				// and index 0 is the roaming topic. faqMediator is read at click time, so it is
				// the one set by the latest onResume.
				String[] position = ((String)view.getTag()).split("-");
				faqMediator.executeFetchUsageHelpSubTopicsAction(position[0]);
		    }
		};  
	    spn1.setSpan(clickableSpan1, 0, spn1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);     
	    helpText.append(spn1);   
	    
	    helpText.append(Html.fromHtml(midPortion));
	    SpannableString spn2 = new SpannableString(inCallingLinkText);
		ClickableSpan clickableSpan2 = new ClickableSpan() {
			@Override
		    public void onClick(View view) {
				String[] position = ((String)view.getTag()).split("-");
				faqMediator.executeFetchUsageHelpSubTopicsAction(position[1]);
		    }
		}; 	    
	    spn2.setSpan(clickableSpan2, 0, spn2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);     
	    helpText.append(spn2);  
	    
	    helpText.append(Html.fromHtml(endPortion));
	    
	    // LinkMovementMethod routes taps on the spans to their onClick handlers; without it the
	    // link text would not respond.
	    helpText.setMovementMethod(LinkMovementMethod.getInstance());  
	} 
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		// obtain reference to mediator		
		faqMediator = (FAQMediator) this.getMediator(FAQMediator.class);
		resumeMediator(faqMediator);
	}
}
