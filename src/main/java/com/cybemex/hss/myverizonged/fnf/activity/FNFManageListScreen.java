/*
 * Builds a list screen from an FNFResponseVO that must already be stored in session data under
 * "FNFManageListScreen". It adds one clickable row per existing entry, then one "Available" row
 * per free slot unless the account's amIndic is "mobileSecure". Clicking a row sets a flag
 * ("existing" or "new") and the selected position on that same response object, caches it under
 * "FNFAddOrEditNumberScreen" and redirects there. The More Actions popup sends the chosen menuList
 * entry to the FNFMediator, which is only assigned in onResume.
 */
package com.cybemex.hss.myverizonged.fnf.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.ExpandableImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.fnf.custom.FNFRelativeLayout;
import com.cybemex.hss.myverizonged.fnf.mediator.FNFMediator;
import com.cybemex.hss.myverizonged.fnf.vo.FNFInfoVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

/**
 * This screen shows the list of contacts already exist in the list and the option to add some more.
 * This screen expects Object of type FNFResponseVO in the session data.
 *
 */

public class FNFManageListScreen extends BaseAdapterActivity {
	
	private FNFResponseVO fnfResponseVO;
	private CustomPopupDialog popup;
	private TextView moreactions;
	private FNFMediator fnfMediator;
	private LinearLayout linearLayout;
	/**
	 * Read when the activity object is constructed, before onCreate; its amIndic value decides in
	 * three places whether rows can be edited and which menu entries appear.
	 */
	private UpgradeCheckResponseVO upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fnfmanagelistscreen);
		// Getting the data from SessionData
		fnfResponseVO= (FNFResponseVO)ApplicationController.getInstance().getSessionData("FNFManageListScreen");
		
		//Setting the heading
		addHeading(fnfResponseVO.getPageInfo().getScrnHdg());
		//Setting the Sub-heading
		TextView subheading = (TextView)findViewById(R.id.fnfmanagelist_subheading);
		// The sub-heading text is treated as HTML, so tags in it are rendered rather than shown
		// literally.
		subheading.setText(Html.fromHtml(fnfResponseVO.getPageInfo().getScrnSbHdg()));
		
		linearLayout = (LinearLayout)findViewById(R.id.fnfmanagelistscreen_list);
		ExpandableImageView expandableImageView = (ExpandableImageView) findViewById(R.id.fnfmanagelist_expandview);
		expandableImageView.init(linearLayout, true, false);
				
		//Setting the screen message
		TextView message = (TextView)findViewById(R.id.fnfmanagelistscreen_txt);
		
		// Index 0 of the screen messages is the body text; indices 3 and 4 are used below, so the
		// message list must hold at least five entries when a confirmation is shown.
		message.setText((CharSequence)fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
		
		
		// Confirmation of an update
		if(fnfResponseVO.getFNFconfUpd() != null && fnfResponseVO.getFNFconfUpd().equalsIgnoreCase("Y"))	{
			// Messages 3 and 4 are joined with two HTML line breaks; the dialog appears only when
			// FNFconfUpd is "Y" in any case, and a null value skips it.
			DialogUtil.showSuccessDialog(this, fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(3)
					+ "<br/> <br/> "
					+ fnfResponseVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(4));
		}
		
		FNFInfoVO fnfInfoVO;
		for(int i=0;i<fnfResponseVO.getFNFInfo().size();i++) {
				
			fnfInfoVO = fnfResponseVO.getFNFInfo().get(i);
			String contactName, contactNum, status;
			// Copied into a final local so each anonymous row keeps its own index rather than the
			// loop's final value.
			final int position = i;

			// A null description is replaced with "" on the shared VO itself. Names of up to 10
			// characters are kept whole, and landscape shows any length. Otherwise portrait cuts
			// to 10 characters plus "...", e.g. "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...".
			if(fnfInfoVO.getDesc() == null){
				fnfInfoVO.setDesc("");
				contactName = "";
			}
			else if(fnfInfoVO.getDesc().length() <=10)
				contactName=fnfInfoVO.getDesc();
			else if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
				contactName=fnfInfoVO.getDesc();
			else
				contactName = fnfInfoVO.getDesc().substring(0,10).concat("...");
			
				
			contactNum = fnfInfoVO.getPhNo();
			
			// "A" in any case gives "Active " with a trailing space, matching the 7 characters of
			// "Pending"; any other value, including null, counts as pending.
			if("A".equalsIgnoreCase(fnfInfoVO.getStat()))
				status = "Active ";
			else
				status = "Pending";
			
			
			FNFRelativeLayout fnfRelativeLayout =  new FNFRelativeLayout(this){
				
				@Override
				public void onClick(View v) {
					// When amIndic is "mobileSecure", tapping an existing row does nothing.
					if(!upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")) {
						fnfResponseVO.setFlag("existing");
						fnfResponseVO.setSelectedPosition(position);
						// The cached object is the same instance, so the flag and position set
						// just above travel with it to the next screen.
						ApplicationController.getInstance().cacheData("FNFAddOrEditNumberScreen", fnfResponseVO);
						ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
								cmd.execute(FNFManageListScreen.this, "FNFAddOrEditNumberScreen", new Intent());
					}
				}
			};
			// The loop index is passed as the row id; id 0 makes the row hide its divider line.
			fnfRelativeLayout.setLayoutValues(i, contactName, contactNum, status, linearLayout.getWidth(),"List");
			linearLayout.addView(fnfRelativeLayout);
		}

		
		if(!upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure") ){
			// Free slots are numbered after the existing entries. With curNos 3 and availNos 2,
			// rows get positions 3 and 4. Both counts are parsed from strings, so a non-numeric
			// value throws NumberFormatException.
			for(int i=Integer.parseInt(fnfResponseVO.getCurNos());i<(Integer.parseInt(fnfResponseVO.getAvailNos())+Integer.parseInt(fnfResponseVO.getCurNos()));i++) {
				
				final int position = i;
				
				FNFRelativeLayout fnfRelativeLayout =  new FNFRelativeLayout(this){
					@Override
					public void onClick(View v) {
						fnfResponseVO.setFlag("new");
						fnfResponseVO.setSelectedPosition(position);
						ApplicationController.getInstance().cacheData("FNFAddOrEditNumberScreen", fnfResponseVO);
						ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
						cmd.execute(FNFManageListScreen.this, "FNFAddOrEditNumberScreen", new Intent());
					}
				
				};
				
				fnfRelativeLayout.setLayoutValues(i,"Available", linearLayout.getWidth(),"List");
				linearLayout.addView(fnfRelativeLayout);
			}
		}
	
		// These labels must match the strings compared against the clicked item's tag in
		// addMoreActionsBtnOnClick.
		menuList.add("View History");
		if(! upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure") ){
		menuList.add("View Eligible Lines");
		}
		menuList.add("FAQ");
		
		setMenuButton1Text("Back");
		addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
		setMenuButton2Text("Main Menu");
		addMainMenuBtnOnClick(R.id.menulayout_btn2);
		setMenuButton3Text("More Actions");
		addMoreActionsBtnOnClick(R.id.menulayout_btn3);
	}
	
	
	
	/**
	 * The button text turns red while the popup is open and white once an item is picked. Items
	 * are dispatched by comparing the clicked view's tag with the menu labels.
	 */
	public void addMoreActionsBtnOnClick(int resource) {
		moreactions = (TextView) findViewById(resource);
		moreactions.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				moreactions.setTextColor(Color.RED);
				popup = new CustomPopupDialog(FNFManageListScreen.this, menuList,
						moreactions) {

					@Override
					public void onClick(View v) {
						moreactions.setTextColor(Color.WHITE);
						// Looks up the clicked item in this activity's view tree by the id of the
						// view that was clicked.
						TextView textView = (TextView) findViewById(v.getId());
						popup.highlightText(textView);
						if ("View History".equalsIgnoreCase(v.getTag()
								.toString())) {
							fnfMediator.executeFNFHistoryAction("first");
						}
						else if("View Eligible Lines".equalsIgnoreCase(v.getTag().toString())){
							fnfMediator.executeFNFEligibleLinesAction();
						}
						else if("FAQ".equalsIgnoreCase(v.getTag().toString())){
							fnfMediator.executeFAQScreenAction();
						}
					}
				};
				popup.show();
			}
		});

	}


	@Override
	public void onResume() {
		super.onResume();
		// The mediator is fetched again on every resume, so popup actions depend on onResume
		// having run. A popup left open when leaving the screen is dismissed on return.
		fnfMediator=(FNFMediator)getMediator(FNFMediator.class);
		resumeMediator(fnfMediator);
		if(popup != null) {
			popup.dismiss();
		}
	}



	@Override
	public String getScreenName() {
		
		// Same string as the session-data key read in onCreate.
		return "FNFManageListScreen";
	}

}
