/*
 * Shows the payment terms and conditions from a PaymentTermsVO held in the session under this
 * screen's name: a heading, a sub-heading, an HTML message and one tappable row per term. Tapping
 * a row, Reject or Accept hands off to one of two mediators, which onResume fetches and resumes.
 * onCreate runs before onResume, but the listeners read the mediator fields only when clicked, by
 * which time onResume has set them. Accept caches an acceptTerms flag and picks the next screen
 * from the VO's nextScreen value, and setup errors are logged and shown as a generic dialog.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentAccountOverviewMediator;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentTermsAndConditionsMediator;
import com.cybemex.hss.myverizonged.payment.vo.PaymentTermsVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.RejectTermsVO;
import com.cybemex.hss.myverizonged.payment.vo.TermInfoVO;

public class PaymentTermsAndConditionsScreen extends BaseAdapterActivity {
	
	private PaymentTermsAndConditionsMediator paymentTermsAndConditionsMediator;
	private PaymentAccountOverviewMediator paymentAccountOverviewMediator;
	private PaymentTermsVO paymentTermsVO;
	/**
	 * The loop counter is a field, so each list listener captures its own final copies (position,
	 * hasNext) instead of reading i when clicked.
	 */
	private int i;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymenttermsandconditionsscreen);
			/* Updating the UI with the data received from VO */
			paymentTermsVO = (PaymentTermsVO) ApplicationController.getInstance().getSessionData("PaymentTermsAndConditionsScreen");
			addHeading(paymentTermsVO.getPageInfo().getScrnHdg());
			
			TextView subHeading = (TextView)findViewById(R.id.paymenttermsandconditions_subheading);
			subHeading.setText(paymentTermsVO.getPageInfo().getScrnSbHdg());
			
			TextView txtMsg = (TextView)findViewById(R.id.paymenttermsandconditions_txt);
			// Only the first screen message is shown, and Html.fromHtml renders its markup into
			// styled text.
			txtMsg.setText(Html.fromHtml(paymentTermsVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0)));
			LinearLayout linkList1 = (LinearLayout)findViewById(R.id.paymenttermsandconditions_list);
			// Only the first TermInfo entry is used. size is its term count, and zero terms builds
			// no rows and sets no hasNext.
			final int size = paymentTermsVO.getTermInfo().get(0).getTerm().size();
			for(i=0; i<size; i++){
				// position is 1-based, so the third row (i = 2) sends "3" to the details action.
				final int position = i+1;
				// hasNext is false only for the last term. With 3 terms it is true, true, false.
				final Boolean hasNext = ((i==(size-1))?false:true);
				// The CustomListItem instance is not kept; it receives linkList1 and the 0-based
				// index i, and its onClick override carries the per-term action with the captured
				// position and hasNext.
				new CustomListItem(this, paymentTermsVO.getTermInfo().get(0).getTerm().get(i), R.drawable.list_arrow, linkList1, i, true, "none"){
                    public void onClick(View v) {
                    	paymentTermsAndConditionsMediator.executeTermsAndConditionsDetailsAction(Integer.toString(position), hasNext);	/*call command*/
                    }};
			}
			CustomToggleButton rejectBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditions_rejectbtn);
			rejectBtn.initialize("Reject", R.drawable.secondary_button, R.drawable.secondary_button_focus);
			rejectBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View paramView) {
                    // Only the first RejectTermsVO in the list is passed on to the reject action.
                    paymentTermsAndConditionsMediator
						.executeRejectTermsAndConditionsAction(paymentTermsVO.getRejectTerms().get(0)); /*call command*/
                }
            });

			CustomToggleButton acceptBtn = (CustomToggleButton) findViewById(R.id.paymenttermsandconditions_acceptbtn);
			acceptBtn.initialize("Accept", R.drawable.button, R.drawable.button_focus);
			acceptBtn.setOnClickListener(new View.OnClickListener() {
                // Accept first stores acceptTerms = true in AppCacheManager, then compares
                // nextScreen ignoring case. PaymentNewAccountScreen and PaymentSelectAmountScreen
                // both go through the account overview mediator, the latter with the first
                // PmtAcctInfoVO, and any other value simply closes this screen.
                public void onClick(View paramView) {              	
                	// Caching data here
                	AppCacheManager.cacheData("acceptTerms", true);
                	/* call command here */
                	if( paymentTermsVO.getNextScreen().equalsIgnoreCase("PaymentNewAccountScreen")) 
                		paymentAccountOverviewMediator.executePaymentNewAccountAction();
                	else if(paymentTermsVO.getNextScreen().equalsIgnoreCase("PaymentSelectAmountScreen")) 
                		paymentAccountOverviewMediator.executePaymentSelectAmountAction(paymentTermsVO.getPmtAcctInfo().get(0));
                	else
                		finish();
                }
            });
		
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			hideMenuButton2And3();
		} catch (Exception e) {
				LogUtil.pst(e);
				DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		/* capture the corresponding mediator */
		paymentTermsAndConditionsMediator = (PaymentTermsAndConditionsMediator) getMediator(PaymentTermsAndConditionsMediator.class);
		resumeMediator(paymentTermsAndConditionsMediator);
		
		paymentAccountOverviewMediator = (PaymentAccountOverviewMediator) getMediator(PaymentAccountOverviewMediator.class);
		resumeMediator(paymentAccountOverviewMediator);
	}

	@Override
	public String getScreenName() {
		// The same string serves as the session key read in onCreate and as the log tag in
		// onResume.
		return "PaymentTermsAndConditionsScreen";
	}
}
