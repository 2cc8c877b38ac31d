/*
 * Shows a balance overview and the stored payment accounts from a PaymentResponseVO kept in
 * session data under this screen's name, and builds the More Actions popup menu. onCreate renders
 * the balance rows and copies changed past-due and current-balance values into session cache and
 * the upgrade-check bill details. It also fills menuList, whose strings the popup handler later
 * compares against each tapped view's tag. Taps on account rows and popup entries go through the
 * mediator, which is fetched in onResume. onResume also dismisses any open popup and, when the
 * intent carries the Refresh extra, asks the mediator to refresh.
 */
package com.cybemex.hss.myverizonged.payment.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomListItem;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleButton;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.home.vo.BillDtlVO;
import com.cybemex.hss.myverizonged.payment.mediator.PaymentAccountOverviewMediator;
import com.cybemex.hss.myverizonged.payment.vo.BalInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.BalOvrInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtInfoVO;

/**
 * This class launches 'PaymentAccountOverviewScreen'.
 * 
 */
public class PaymentAccountOverviewScreen extends BaseAdapterActivity{

	/**
	 * Session response, read in onCreate and again by each account row's click handler.
	 */
	private PaymentResponseVO paymentResponseVO;
	/**
	 * Assigned in onResume; every click handler on this screen calls through it.
	 */
	private PaymentAccountOverviewMediator paymentAccountOverviewMediator;
	/**
	 * Menu bar text view for More Actions, turned red when the popup opens and white when an entry
	 * is picked.
	 */
	private TextView moreactions;
	/**
	 * Rebuilt on each More Actions click and dismissed on resume.
	 */
	private CustomPopupDialog popup;
	/**
	 * Loop counter held as a field; each row captures its own final copy as index.
	 */
	private int j;

	/**
	 * This method loads layout with heading, balance overview and stored payment accounts.Creates Back and More Actions buttons.add click listeners to them
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.paymentaccountoverviewscreen);
			// Always the first popup entry; later entries are appended in the order they appear in
			// the popup.
			menuList.add("My Payment History");
			paymentResponseVO = (PaymentResponseVO)ApplicationController.getInstance().getSessionData("PaymentAccountOverviewScreen");
			addHeading(paymentResponseVO.getPageInfo().getScrnHdg());
			TextView subheading = (TextView)findViewById(R.id.paymentaccountoverview_subheading);
			// Only the first balInfo entry is used, for both the subheading and the rows.
			subheading.setText(paymentResponseVO.getBalInfo().get(0).getHdg());
			LinearLayout linearLayout = (LinearLayout)findViewById(R.id.paymentaccountoverview_billoverview);
			for(int i=0; i<paymentResponseVO.getBalInfo().get(0).getBalOvrInfo().size(); i++){
				BalOvrInfoVO balOvrInfoVO = paymentResponseVO.getBalInfo().get(0).getBalOvrInfo().get(i);
				CustomListItem customListItem = new CustomListItem(this) {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
					}
				};
				customListItem.setSeperatorStyles(0xFFC0C0C0, linearLayout.getWidth()-10);
				// The data type picks the value colour: red for "past", green for "total", and
				// black for "bal" and all others.
				if(balOvrInfoVO.getDataType().equalsIgnoreCase("past")){
					customListItem.setStyles(0xFF000000, 0xFFFF0000, "right");
					String pstDue = (String)ApplicationController.getInstance().getSessionData("PastDueAmt");
					// The cache is written only when no value is cached or the cached value
					// differs case-insensitively. For example, a cached "45.00" with an incoming
					// "45.00" skips the update.
					if(pstDue == null || (pstDue != null && !pstDue.equalsIgnoreCase(balOvrInfoVO.getVal()))){
						ApplicationController.getInstance().cacheData("PastDueAmt", balOvrInfoVO.getVal());
						// Bill detail index 1 is overwritten only when its name is PstDue, whereas
						// index 0 is overwritten for the balance without a name check.
						if(appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(1).getNm().equalsIgnoreCase("PstDue")){
							appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(1).setData("$"+balOvrInfoVO.getVal());
						}
					}
				}else if(balOvrInfoVO.getDataType().equalsIgnoreCase("total")){
					customListItem.setStyles(0xFF000000, 0xFF3F9142, "right");
				}else if(balOvrInfoVO.getDataType().equalsIgnoreCase("bal")){
					customListItem.setStyles(0xFF000000, 0xFF000000, "right");
					String curBal = (String)ApplicationController.getInstance().getSessionData("CurrentBalance");
					if(curBal == null || (curBal != null && !curBal.equalsIgnoreCase(balOvrInfoVO.getVal()))){
						ApplicationController.getInstance().cacheData("CurrentBalance", balOvrInfoVO.getVal());
						appController.getUpgradeCheckResponseVO().getBillInfo().getBillDtl().get(0).setData("$"+balOvrInfoVO.getVal());
					}
				}else{
					customListItem.setStyles(0xFF000000, 0xFF000000, "right");
				}
				// Date rows show the value as given; all others get a "$" prefix, so a value of
				// "12.50" shows as "$12.50".
				if(balOvrInfoVO.getDataType().equalsIgnoreCase("date")){
					customListItem.initialize(balOvrInfoVO.getNm(), balOvrInfoVO.getVal(), linearLayout, i, true);
				}else{
					customListItem.initialize(balOvrInfoVO.getNm(), "$" + balOvrInfoVO.getVal(), linearLayout, i, true);	
				}
			}
			TextView paywith = (TextView)findViewById(R.id.paymentaccountoverview_paywith);
			paywith.setText(paymentResponseVO.getPmtInfo().get(0).getHdg());
			LinearLayout linearLayout2 = (LinearLayout)findViewById(R.id.paymentaccountoverview_savedaccounts);

			// The edit and delete entries are added only when the list holds more than two
			// accounts.
			if(paymentResponseVO.getPmtInfo().get(0).getPmtAcctInfo().size() > 2){
				menuList.add("Edit My Stored Accounts");
				menuList.add("Delete My Stored Accounts");
			}

			for(j=0; j<paymentResponseVO.getPmtInfo().get(0).getPmtAcctInfo().size(); j++){
				// Final copies let each row's click handler refer to its own account, not the
				// shared field j.
				final int index = j;
				final PmtAcctInfoVO pmtAcctInfoVO = paymentResponseVO.getPmtInfo().get(0).getPmtAcctInfo().get(index);
				boolean flag = true;
				// An auto-pay row with status "N" is not displayed. Otherwise it is shown, and a
				// "Manage Auto Pay" entry is added for each such row.
				if(pmtAcctInfoVO.getType().equalsIgnoreCase("auto")){
					if(pmtAcctInfoVO.getStatus().equalsIgnoreCase("N")){
						flag = false;
					}else{
						menuList.add("Manage Auto Pay");
					}
				}	
				if(flag){
					CustomListItem customListItem = new CustomListItem(this) {
						@Override
						public void onClick(View v) {
							// A null flag counts as terms not accepted. For CC/ACH and new rows,
							// the terms action receives the target screen name and account so the
							// intended screen can follow.
							Boolean acceptTerms = AppCacheManager.getBoolean("acceptTerms");
							if(pmtAcctInfoVO.getType().equalsIgnoreCase("CC") || pmtAcctInfoVO.getType().equalsIgnoreCase("ACH")){
								if(acceptTerms != null && acceptTerms.booleanValue() == true){
									paymentAccountOverviewMediator.executePaymentSelectAmountAction(paymentResponseVO.getPmtInfo().get(0).getPmtAcctInfo().get(index));
								}else{
									paymentAccountOverviewMediator.executeTermsAndConditionsAction("PaymentSelectAmountScreen", paymentResponseVO.getPmtInfo().get(0).getPmtAcctInfo().get(index));
								}
							}else if(pmtAcctInfoVO.getType().equalsIgnoreCase("new")){
								if(acceptTerms != null && acceptTerms.booleanValue() == true){
									paymentAccountOverviewMediator.executePaymentNewAccountAction();
								}else{
									paymentAccountOverviewMediator.executeTermsAndConditionsAction("PaymentNewAccountScreen", new PmtAcctInfoVO());
								}
							}else if(pmtAcctInfoVO.getType().equalsIgnoreCase("auto")){
								paymentAccountOverviewMediator.executeLaunchAutoPayAction();
							}
						}
					};
					// Rows are added in list order, with index as their position in the layout.
					customListItem.setStyles(0xFF000000, 0xFF7A7A7A, "none");
					customListItem.initialize(pmtAcctInfoVO.getNm(), pmtAcctInfoVO.getLast4(), R.drawable.list_arrow, linearLayout2, index, true);
				}
			}
			// These two entries always end the popup menu.
			menuList.add("About Payments & Credits");
			menuList.add("Terms & Conditions");
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			setMenuButton2Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn2);
			hideMenuButton3();
		}catch(Exception e) {
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}	
	}

	/**
	 * Attaches one listener to both the menu bar text view with the given id and the More Actions
	 * button, so either opens the same popup. Each click builds a new popup from menuList as it
	 * stands.
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				moreactions = (TextView)findViewById(resource);
				moreactions.setTextColor(0xFFFF0000);
				popup = new CustomPopupDialog(PaymentAccountOverviewScreen.this, menuList, moreactions){
					@Override
					public void onClick(View view) {
						moreactions.setTextColor(0xFFFFFFFF);
						// Highlights the tapped entry, then dispatches on its tag; a tag matching
						// none of these strings does nothing.
						TextView tv = (TextView)findViewById(view.getId());
						popup.highlightText(tv);
						if(view.getTag().toString().equalsIgnoreCase("My Payment History")){
							paymentAccountOverviewMediator.executePaymentHistoryAction();
						}else if(view.getTag().toString().equalsIgnoreCase("Edit My Stored Accounts")){
							paymentAccountOverviewMediator.executeEditPaymentAccountsAction();
						}else if(view.getTag().toString().equalsIgnoreCase("Delete My Stored Accounts")){
							paymentAccountOverviewMediator.executeDeletePaymentAccountsAction();
						}else if(view.getTag().toString().equalsIgnoreCase("Manage Auto Pay")){
							paymentAccountOverviewMediator.executeManageAutoPayAction();
						}else if(view.getTag().toString().equalsIgnoreCase("About Payments & Credits")){
							paymentAccountOverviewMediator.executeAboutPaymentsAndCreditsAction();
						}else if(view.getTag().toString().equalsIgnoreCase("Terms & Conditions")){
							// Terms opened from here pass this screen's name and an empty account.
							paymentAccountOverviewMediator.executeTermsAndConditionsAction("PaymentAccountOverviewScreen", new PmtAcctInfoVO());
						}
					}
				};
				popup.show();
			}
		};
		TextView tvMore = (TextView)findViewById(resource);
		tvMore.setOnClickListener(onClickListener);
		CustomToggleButton moreActionsBtn = (CustomToggleButton)findViewById(R.id.paymentaccountoverview_moreactionsbtn);
		moreActionsBtn.initialize("MORE ACTIONS", R.drawable.button, R.drawable.button_focus);
		moreActionsBtn.setOnClickListener(onClickListener);
	}

	/**
	 * This method will call onresume of super class, resume the mediator and refresh the overview when requested
	 */
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");
		paymentAccountOverviewMediator = (PaymentAccountOverviewMediator) getMediator(PaymentAccountOverviewMediator.class);
		resumeMediator(paymentAccountOverviewMediator);
		// Closes a popup left open when leaving, so the screen returns without it.
		if(popup != null){
			popup.dismiss();
		}
		// The extra defaults to false; when true, the refresh runs after the mediator has been
		// resumed above.
		boolean refreshFlag = getIntent().getBooleanExtra("com.cybemex.hss.myverizonged.payment.Refresh", false);
		if(refreshFlag){
			paymentAccountOverviewMediator.executePaymentAccountOverviewRefreshAction();
		}
	}

	@Override
	public String getScreenName() {
		return "PaymentAccountOverviewScreen";
	}
}
