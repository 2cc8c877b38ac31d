package com.cybemex.hss.myverizonged.common.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.BillDtlVO;
import com.cybemex.hss.myverizonged.home.vo.BillInfoVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

/**
 * BillOverviewPanel.java -- This is used inside BillOverview sub-panel
 * 
 */
public class BillOverviewPanel extends LinearLayout {

	UpgradeCheckResponseVO upgradeCheckResponseVO;
	HomeMediator homeMediator;
	Boolean refreshFlag=false;
	
	/**
	 * Constructs an Bill Overview Panel
	 * @param context
	 */
	public BillOverviewPanel(Context context) {
		super(context);
		initializeLayout(context);
	}
	
	/**
	 * Constructs an Bill Overview Panel with given context and attributes
	 * @param context
	 * @param attrs
	 */
	public BillOverviewPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeLayout(context);
	}
	
	/**
	 * Constructs an Bill Overview Panel with given view object, from model
	 * 
	 * @param context
	 * @param vo model object
	 * @param mediator
	 */
	public BillOverviewPanel(Context context, UpgradeCheckResponseVO vo,HomeMediator mediator) {
		super(context);
		// The model and mediator are stored before initializeLayout, because the setup it runs
		// reads them at once.
		this.upgradeCheckResponseVO=vo;
		this.homeMediator=mediator;
		initializeLayout(context);
	}
	
	/**
	 * Initializes the content layout and attaches it to current {@link LinearLayout}
	 * @param context
	 */
	private void initializeLayout(Context context) {
		LayoutInflater.from(context).inflate(R.layout.common_custom_billoverviewpanel, this, true);
		if(upgradeCheckResponseVO!=null)
			setupBillOverviewPanel(context);		
	}
	
	
/**
 * Swaps in a new model and rebuilds the rows. Once set, refreshFlag stays true, so every later
 * setup clears the old rows first instead of appending duplicates.
 */
public void refreshBillOverviewPanel(Context context,UpgradeCheckResponseVO vo) {
		this.upgradeCheckResponseVO=vo;
		refreshFlag=true;
		setupBillOverviewPanel(context);
	}

	/**
	 * Setup BillOverviewPanel with the given context
	 * 
	 * @param context
	 */	
	public void setupBillOverviewPanel(Context context) {
		BillInfoVO vo = upgradeCheckResponseVO.getBillInfo();
		this.setTag("bill");
		TextView heading = (TextView)findViewById(R.id.billoverviewpanel_heading);
		heading.setText(vo.getHdg());
		LinearLayout infoLayout=(LinearLayout)findViewById(R.id.billoverviewpanel_infolayout);
		// Only refreshes clear the container; the first setup runs on the freshly inflated layout.
		if(refreshFlag)
			infoLayout.removeAllViews();
		for(int i=0;i<vo.getBillDtl().size();i++){
			BillDtlVO detailVO=vo.getBillDtl().get(i);
			int lineItemColor=Color.BLACK;
			// Past-due rows are red. The name match ignores case, but the zero check below is an
			// exact string match, so a value such as "$0" is still shown.
			if(detailVO.getNm().equalsIgnoreCase("PstDue"))
				lineItemColor=Color.RED;
			// a past due amount of zero is not shown
			if(detailVO.getNm().equalsIgnoreCase("PstDue")&& detailVO.getData().equalsIgnoreCase("$0.00"))
				continue;
			else{
			OverviewLineItem item = new OverviewLineItem(context, detailVO.getMsg(), detailVO.getData(),Boolean.valueOf(true), lineItemColor);
			infoLayout.addView(item);
			}
		}
		CustomToggleButton billButton = (CustomToggleButton)findViewById(R.id.billoverviewpanel_button);
		// No button is shown when its label is null, empty or "NA", ignoring case.
		if(vo.getBtn()==null || vo.getBtn().equalsIgnoreCase("") || vo.getBtn().equalsIgnoreCase("NA")){
			billButton.setVisibility(View.GONE);
		}else{
			billButton.initialize(vo.getBtn(), R.drawable.button, R.drawable.button_focus, 14, "billButton", homeMediator);
		}
	}

}
