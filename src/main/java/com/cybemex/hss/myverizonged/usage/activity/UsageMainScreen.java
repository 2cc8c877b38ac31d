/*
 * Builds the usage overview screen from a usage response held in session data under the screen's
 * own name. onCreate fills the header, line number and days text, then calls displayUsageDetails,
 * which walks the usage-detail list by index (0 days, 1 minutes, 2 messages, 3 data, 4 hotspot).
 * For each index it points the shared us_* id fields at that tile's views and fills in a progress
 * bitmap, usage text, estimate date, alerts and shared lines. Taps on tiles, the estimate icon and
 * the More Actions popup all forward to the UsageMediator, which is fetched in onResume and
 * released in onPause.
 */
package com.cybemex.hss.myverizonged.usage.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.CustomPopupDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomProgressBar;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.usage.mediator.UsageMediator;
import com.cybemex.hss.myverizonged.usage.vo.GetUsgOverviewRespVO;

import java.text.DecimalFormat;

/**
 * Registers itself as the focus and touch listener for the four tappable tiles, so one pair of
 * handlers gives all of them the same pressed and focused highlight.
 */
public class UsageMainScreen extends BaseAdapterActivity implements View.OnFocusChangeListener, View.OnTouchListener {
	
	/**
	 * Fetched in onResume, not onCreate. Click handlers only run once the activity is resumed, so
	 * by then the field holds the mediator that every tile, menu and estimate action goes through.
	 */
	private UsageMediator usageMediator;
    /**
     * Holds the response read from session data in onCreate. Both onCreate and displayUsageDetails
     * read every label, usage figure and list size from it.
     */
    public GetUsgOverviewRespVO getUsgOverviewRespVO;
    /**
     * The subscriber line passed to each detail action. It is an empty string when the response
     * has no line, so the detail actions still get a non-null argument.
     */
    String currentLine;
    // view and drawable ids of the tile currently being filled in
    public int us_tv_details1;
    public int us_tv_details2;
    public int us_tv_details3;
    public int us_tv_details4;
    public int us_tv_estimate;
    public int us_tv_details5;
    public int us_tv_details6;
    /**
     * Progress bar ImageView id for the current tile; its background is replaced with a generated
     * bitmap.
     */
    public int us_pbId;
    /**
     * Drawable resource shown in the tile's icon view when an alert applies; us_image_id is the id
     * of that view.
     */
    public int us_image_icon;
    public int us_image_id;
    
    public double numerator=0;
    public double denominator=0;
    public double percentage=0;
    
	private CustomPopupDialog popup;
	/**
	 * Gates the minutes, messages, data and hotspot tiles and the More Actions entries. When
	 * false, those tiles are hidden and none of the menu entries are added.
	 */
	public boolean isvalidPlan = true;

    /**
     * The More Actions button text, turned red while its popup is open and back to white when an
     * item in it is tapped.
     */
    private TextView moreactions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usagemainscreen);
		
		// The cast assumes the session entry is a GetUsgOverviewRespVO. Any failure in this
		// method, including a missing entry, falls to the catch block and shows the generic error
		// dialog.
		getUsgOverviewRespVO = (GetUsgOverviewRespVO) ApplicationController.getInstance().getSessionData("UsageMainScreen");
		
		//get page heading
		addHeading(getUsgOverviewRespVO.getPageInfo().getScrnHdg());
		
		
		//get mdn
		TextView mdn = (TextView) findViewById(R.id.usagemain_mdn);
		// Without a line the field shows a single space and currentLine becomes empty, which keeps
		// formatWithDash away from a null value.
		if (getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getLine() == null) {
			currentLine = "";
			mdn.setText(" ");
		} else {
			currentLine = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getLine();
			mdn.setText(formatWithDash(currentLine));
		}
		
		//get details1 - end date string
		TextView endDate = (TextView) findViewById(R.id.usagemain_subheading);
		// The first two screen messages fill the subheading and the body, so the response must
		// carry at least two of them.
		endDate.setText((CharSequence)getUsgOverviewRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(0));
		
		//get details1 -  body message
		TextView message = (TextView) findViewById(R.id.usagemain_txt);
		message.setText((CharSequence)getUsgOverviewRespVO.getPageInfo().getScrnMsgInfo().getScrnMsg().get(1));
		
		
		TextView usedDays = (TextView) findViewById(R.id.usagemain_daysusage);		
		// Entry 0 is the days record. Used, max and unit are joined like "12/30 Days"; when used
		// is null, the text in the layout is left unchanged.
		if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getUsed() != null){
			usedDays.setText("" + getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getUsed() + "/" +
					getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getMax() + " " +
					getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getUnit());
		}
		
		// The touch listener only changes the background and returns false, so the click listeners
		// added further down still receive the tap.
		LinearLayout minutesLayout = (LinearLayout)findViewById(R.id.usagemain_minutes);
		minutesLayout.setOnFocusChangeListener(this);
		minutesLayout.setOnTouchListener(this);
		
		LinearLayout messagesLayout = (LinearLayout)findViewById(R.id.usagemain_messages);
		messagesLayout.setOnFocusChangeListener(this);
		messagesLayout.setOnTouchListener(this);
		
		LinearLayout dataLayout = (LinearLayout)findViewById(R.id.usagemain_data);
		dataLayout.setOnFocusChangeListener(this);
		dataLayout.setOnTouchListener(this);
		
		LinearLayout hotSpotLayout = (LinearLayout)findViewById(R.id.usagemain_hotspot);
		hotSpotLayout.setOnFocusChangeListener(this);
		hotSpotLayout.setOnTouchListener(this);
		
		// The hotspot tile needs a fifth usage-detail entry; with four or fewer it is removed from
		// the layout.
		if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().size() < 5) {
			hotSpotLayout.setVisibility(View.GONE);
		}
		// Called before the estimate row is built, so all tiles are filled in before the row is
		// appended to the page.
		displayUsageDetails();
		
		//add estimate layout
		LinearLayout ll_mainpage = (LinearLayout) findViewById(R.id.usage_mainpage);
		// The estimate row is built in code: a "*Estimate" label followed by a 35 by 35 tooltip
		// toggle image. It is appended as the last child of the main page layout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout estimateDetails = new LinearLayout(this);
		estimateDetails.setOrientation(LinearLayout.HORIZONTAL);
		CustomToggleImageView estimateImage = new CustomToggleImageView(this);
		estimateImage.initialize(R.drawable.tooltip, R.drawable.tooltip_focused);
		// Tapping the tooltip image runs the same estimate action as the " Estimate" popup entry.
		estimateImage.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {				
				usageMediator.executeEstimateAction();
			}
		});
		
		//setup textview
		TextView estimateText = new TextView(this);
		estimateText.setTextSize(14);
		estimateText.setTextColor(Color.BLACK);
		estimateText.setText("*Estimate");
		estimateText.setPadding(10, 0, 10, 0);
		estimateDetails.addView(estimateText, params);
		
		//add link icon
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(35, 35);
		// The bottom margin raises the icon relative to the label beside it in the horizontal row.
		params1.bottomMargin=10;
		estimateDetails.addView(estimateImage, params1);
		ll_mainpage.addView(estimateDetails);
		
		LinearLayout usage_shared_minutes = (LinearLayout)findViewById(R.id.usagemain_minutes);
		if (!isvalidPlan) {
			usage_shared_minutes.setVisibility(View.GONE);
		}
		// Each tile's click sends currentLine to the matching mediator detail action, the same
		// calls the popup entries make.
		usage_shared_minutes.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				usageMediator.executeMinuteDetailsAction(currentLine);					
			}
		});
		
		
		
		//handle action for messages
		LinearLayout usage_messages = (LinearLayout)findViewById(R.id.usagemain_messages);
		if (!isvalidPlan) {
			usage_messages.setVisibility(View.GONE);
		}
		
		usage_messages.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				usageMediator.executeMessageDetailsAction(currentLine);				
			}
		});
		
		//handle action for data
		LinearLayout usage_data = (LinearLayout)findViewById(R.id.usagemain_data);
		if (!isvalidPlan) {
			usage_data.setVisibility(View.GONE);
		}
		
		usage_data.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				usageMediator.executeDataDetailsAction(currentLine);				
			}
		});
		
		//handle action for hotspot
		LinearLayout usage_hotspot = (LinearLayout)findViewById(R.id.usagemain_hotspot);
		// The same rule as above (hotspot needs five or more entries) is combined with the plan
		// check.
		if (!isvalidPlan || getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().size() < 5) {
			usage_hotspot.setVisibility(View.GONE);
		}
		
		usage_hotspot.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				usageMediator.executeHotspotDetailsAction(currentLine);				
			}
		});
			
			// The menu strings, with their leading space, are also the tags the popup compares
			// against in addMoreActionsBtnOnClick. An entry renamed here without changing the
			// comparisons there would stop doing anything.
			if(isvalidPlan == true){
			menuList.add(" Minute Details");
			menuList.add(" Message Details");
			menuList.add(" Data Details");
			
			// " HotSpot Details" appears only when the list has more than four entries, matching
			// the condition that shows the hotspot tile.
			if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().size()>4){
				menuList.add(" HotSpot Details");
			}
			menuList.add(" Estimate");
			menuList.add(" Usage Help");
			}
			
			setMenuButton1Text("Back");
			addBackOrCancelBtnOnClick(R.id.menulayout_btn1);
			
			setMenuButton2Text("Main Menu");
			addMainMenuBtnOnClick(R.id.menulayout_btn2);
			
			setMenuButton3Text("More Actions");
			addMoreActionsBtnOnClick(R.id.menulayout_btn3);
			
		}catch(Exception e){
			LogUtil.pst(e);
			DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. " +
	        "We apologize for this inconvenience. Please try later. Thank you.");
		}
	}

	/**
	 * Builds a fresh CustomPopupDialog from the inherited menuList on every tap, anchored to the
	 * tapped button. The popup's onClick resets the button colour, highlights the chosen row and
	 * maps the row's tag to a mediator call.
	 */
	public void addMoreActionsBtnOnClick(final int resource) {
		final TextView tvMore = (TextView) findViewById(resource);
		tvMore.setOnClickListener(new View.OnClickListener() {			
			
			@Override
			public void onClick(View v) {
				// The popup is kept in a field so onResume can dismiss one still open after coming
				// back from another screen.
				moreactions = (TextView) findViewById(resource);
				moreactions.setTextColor(Color.RED);
				popup = new CustomPopupDialog(UsageMainScreen.this, menuList, moreactions){
				
					@Override
					public void onClick(final View view) {
						moreactions.setTextColor(Color.WHITE);
						TextView tv = (TextView)findViewById(view.getId());
						popup.highlightText(tv);
						
						
					
						 // Tags are matched case-insensitively against the exact strings added to
						 // menuList, including the leading space. A tag matching none of them does
						 // nothing beyond the highlight.
						 if(view.getTag().toString().equalsIgnoreCase(" Minute Details")){	
				        		usageMediator.executeMinuteDetailsAction(currentLine); 
				        	}
				        	
				        	else if(view.getTag().toString().equalsIgnoreCase(" Message Details")){	
				        		usageMediator.executeMessageDetailsAction(currentLine); 
				        	}
				        	
				        	else if(view.getTag().toString().equalsIgnoreCase(" HotSpot Details")){	
				        		usageMediator.executeHotspotDetailsAction(currentLine); 
				        	}
				        	
				        	else if(view.getTag().toString().equalsIgnoreCase(" Data Details")){	
				        		usageMediator.executeDataDetailsAction(currentLine);	
				        	}
				        	
				        	else if(view.getTag().toString().equalsIgnoreCase(" Estimate")){	
				        		usageMediator.executeEstimateAction();  
				        	}
				        	
				        	else if(view.getTag().toString().equalsIgnoreCase(" Usage Help")){	
				        		// Help is requested with the key "usageMain" for this screen.
				        		usageMediator.executeHelpAction("usageMain");  
			    			}
					}
				};
				popup.show(); 
			}
		});
	}
	
	/**
	 * Fills every tile in one pass over the usage-detail list. Each index first points the shared
	 * us_* id fields at its own tile's views and sets the unit strings, and the shared code below
	 * then fills in those views. A branch sets only the ids that later steps read for its index:
	 * the days tile sets no alert, estimate or icon ids, and the hotspot tile sets no shared-line
	 * ids.
	 */
	public void displayUsageDetails(){
		
		// unit is printed after the max figure and unitUsed after the used figure. Both are reset
		// on each index so a value from a previous tile is not carried over.
		String unit = "";
		String unitUsed = "";
		
		for(int i=0; i < getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().size() ;i++){
			
			if(i == 0){
				//Initializing views for date tile under linearlayout "usagemain_enddate"
				us_tv_details1 = R.id.usagemain_enddate;
				us_tv_details2 = R.id.usagemain_daysusage;      //textview children of linearlayout for end date
				us_pbId = R.id.usagemain_daysbar; 				//progress bar view
				unit = new String(" Days");
				unitUsed = new String("");
			}
			
			else if(i == 1){
				//Initializing views for minutes tile under linearlayout "usagemain_minutes"
				us_tv_details1 = R.id.usagemain_minutestxt;
				us_tv_details2 = R.id.usagemain_minutesusage;   //textview children of linearlayout for minutes
				us_tv_details3 = R.id.usagemain_minutesalert;
				us_tv_details5 = R.id.usagemain_minutessharedlines;
				us_tv_details6 = R.id.usagemain_minutesline;
				us_tv_estimate = R.id.usagemain_minutesestimate;
				us_pbId = R.id.usagemain_minutesbar;				
				us_image_id = R.id.usagemain_minutesimage; 
				us_image_icon = R.drawable.phone_alert_icon;
				unit = new String("");
				unitUsed = new String("");
			}
			
			else if(i == 2){
				//Initializing views for messages tile under linearlayout "usagemain_messages"
				us_tv_details1 = R.id.usagemain_messagestxt;
				us_tv_details2 = R.id.usagemain_messagesusage;  //textview children of linearlayout for messages
				us_tv_details3 = R.id.usagemain_messagesalert;
				us_tv_details5 = R.id.usagemain_messagessharedlines;
				us_tv_details6 = R.id.usagemain_messagesline;
				us_tv_estimate = R.id.usagemain_messagesestimate;
				us_pbId = R.id.usagemain_messagesbar;				
				us_image_id = R.id.usagemain_messagesimage;
				us_image_icon = R.drawable.messages_alert_icon;
				unit = new String("");
				unitUsed = new String("");
			}
			
			else if(i == 3){
				//Initializing views for data tile under linearlayout "usagemain_data"
				us_tv_details1 = R.id.usagemain_datatxt;
				us_tv_details2 = R.id.usagemain_datausage;      //textview children of linearlayout for data
				us_tv_details3 = R.id.usagemain_dataalert;
				us_tv_details4 = R.id.usagemain_datausageconversion;
				us_tv_details5 = R.id.usagemain_datasharedlines;
				us_tv_details6 = R.id.usagemain_dataline;
				us_tv_estimate = R.id.usagemain_dataestimate;
				us_pbId = R.id.usagemain_databar;
				us_image_id = R.id.usagemain_dataimage;
				us_image_icon = R.drawable.data_alert_icon;
				// For data, a max of "NA" drops the unit after the max while keeping it after the
				// used figure. With unit "GB", used "1.5" and max "NA" the tile reads "1.5GB/NA".
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit() != null){
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax().equalsIgnoreCase("NA"))
						unit = new String("");
					else
						unit = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit());
				}
				else{
					unit = new String("");
				}
				
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit() != null){
					unitUsed = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit());
				}
				else{
					unitUsed = new String("");
				}
				
			}
			
			else if(i == 4){
				//Initializing views for hotspot tile under linearlayout "usagemain_hotspot"
				us_tv_details1 = R.id.usagemain_hotspottxt;
				us_tv_details2 = R.id.usagemain_hotspotusage;            //textview children of linearlayout for hotspot
				us_tv_details3 = R.id.usagemain_hotspotalert;
				us_tv_details4 = R.id.usagemain_hotspotusageconversion;
				us_pbId = R.id.usagemain_hotspotbar;
				us_tv_estimate = R.id.usagemain_hotspotestimate;
				us_image_icon = R.drawable.tether_alert_icon;
				us_image_id = R.id.usagemain_hotspotimage;
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit() != null){
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax().equalsIgnoreCase("NA"))
						unit = new String("");
					else
						unit = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit());
				}
				else{
					unit = new String("");
				}
				
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit() != null){
					unitUsed = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUnit());
				}
				else{
					unitUsed = new String("");
				}
				
				// The hotspot tile gets the plain tether icon at 45 by 70 here. The alert step
				// below may swap it for the alert icon at 60 by 90.
				ImageView tetherIcon = (ImageView) findViewById(us_image_id);
				tetherIcon.setImageResource(R.drawable.tether_icon);
				LinearLayout.LayoutParams phoneiconParams = new LinearLayout.LayoutParams(45,70);
				phoneiconParams.leftMargin = 7;
				phoneiconParams.rightMargin = 7;
				tetherIcon.setLayoutParams(phoneiconParams);
			}
			
			// This depends only on the list size, so every pass of the loop sets the same
			// visibility: the separator and the hotspot alert show only when a fifth entry exists.
			TextView dataSeparator = (TextView) findViewById(R.id.usagemain_dataseparator);
			TextView hotspotAlert = (TextView) findViewById(R.id.usagemain_hotspotalert);
			if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().size()>4){
				dataSeparator.setVisibility(View.VISIBLE);
				hotspotAlert.setVisibility(View.VISIBLE);
			}else{
				
				dataSeparator.setVisibility(View.GONE);
				hotspotAlert.setVisibility(View.GONE);
			}
			
			
			
			
			TextView date = (TextView) findViewById(us_tv_details1);
			// The days tile shows the billing end date; every other tile shows its entry's own
			// text.
			if(i == 0){
				date.setText(getUsgOverviewRespVO.getUsgInfo().getEndDt());
			}
			else{
				date.setText(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getText());				
			}
			
			TextView temp_tv2 = (TextView) findViewById(us_tv_details2);
			
			// Only usage tiles have an estimate line. It shows "Estimate as of " plus the entry's
			// date, or a fixed fallback when the date is null.
			if(i != 0){		
				TextView temp_est = (TextView) findViewById(us_tv_estimate);	
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getEstDt() != null)
					temp_est.setText("Estimate as of " + getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getEstDt());
				else{
					temp_est.setText("Estimate date unavailable");
				}
			}
			
			// The days bar is built from entry 0's used and max with a shared figure of 0.0. The
			// flag is set on CustomProgressBar just before the call, and used must parse as a
			// number.
			if(i == 0){
				CustomProgressBar.setDaysBarFlag(true);
				ImageView custom_pb = (ImageView) findViewById(us_pbId);
				String usedDays = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getUsed();			
				String maxDays = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(0).getMax();				
				Bitmap customProgBar_days = CustomProgressBar.generateCustomBar(200,8,Double.parseDouble(usedDays),0.0,maxDays);
				// The generated bitmap is wrapped and set as the ImageView background, replacing
				// any earlier bar for that view.
				Drawable progressbarDrawable = new BitmapDrawable(customProgBar_days);
				custom_pb.setBackgroundDrawable(progressbarDrawable);
				
			}
			else{
				ImageView custom_pb = (ImageView) findViewById(us_pbId);
				String allowance = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax();
				String indUsage = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed();
				
				TextView indusg = (TextView)findViewById(us_tv_details2);
				
				// The hotspot bar and its text colour are set only when its used figure is
				// present; otherwise the bar keeps its layout default.
				if(i == 4){
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed() != null){
						indUsage = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed();
						allowance = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax();
						Bitmap customProgBar_msg = CustomProgressBar.generateCustomBar(200,8,Double.parseDouble(indUsage),0.0,allowance);
						Drawable progressbarDrawable = new BitmapDrawable(customProgBar_msg);
						custom_pb.setBackgroundDrawable(progressbarDrawable);						
						// The usage text colour is read from CustomProgressBar right after the bar
						// is generated, in the same step.
						indusg.setTextColor(CustomProgressBar.getColorCode());
	
						
					}
				}
				else if(i == 1 || i == 2 || i == 3){
					
					indUsage = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed();
					String sharedUsage = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrUsed();
					allowance = getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax();
					
					// Missing individual or shared figures become "0" so the parse calls get a
					// number. Only the bar uses these defaults; the text below still checks the
					// raw value for null.
					if(sharedUsage == null)
						sharedUsage = "0";
					if(indUsage == null)
						indUsage = "0";
					
					Bitmap customProgBar_min = CustomProgressBar.generateCustomBar(200,8,Double.parseDouble(indUsage),Double.parseDouble(sharedUsage),allowance);
					Drawable progressbarDrawable = new BitmapDrawable(customProgBar_min);
					custom_pb.setBackgroundDrawable(progressbarDrawable);
					
					indusg.setTextColor(CustomProgressBar.getColorCode());
					
					
					// The shared-lines box and its divider start hidden and are shown only when
					// the entry carries shared-line info.
					LinearLayout tv_sharedLines = (LinearLayout) findViewById(us_tv_details5);
					tv_sharedLines.setVisibility(View.GONE);
					
					TextView tv_draw_a_line = (TextView) findViewById(us_tv_details6);
					tv_draw_a_line.setVisibility(View.GONE);
					
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrLineInfo() != null){
						tv_sharedLines.setVisibility(View.VISIBLE);
						tv_draw_a_line.setVisibility(View.VISIBLE);
						// One right-aligned row per shared line. The first row starts with the
						// bold label and gets a top margin of 5; the last row gets a bottom margin
						// of 5. With a single line, that one row gets both margins.
						for(int r=0; r<getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrLineInfo().getLine().size(); r++) {
							TextView sharedText = new TextView(this);
							sharedText.setTextColor(Color.BLACK);
							sharedText.setTextSize(12);
							sharedText.setGravity(Gravity.RIGHT);
							LinearLayout.LayoutParams params;
							if(r == 0){
								 params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								params.topMargin=5;
								sharedText.setText(Html.fromHtml("<b>"+
										getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrLineInfo().getLbl() +" "));
							}
							else{
								 // Rows after the first fill the parent width, so their right
								 // gravity lines them up at the box's right edge.
								 params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							}
							// Each shared number is dashed by formatWithDash, for example
							// "5551234567" becomes "555-123-4567".
							sharedText.append(formatWithDash(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrLineInfo()
									.getLine().get(r)));
							if(r == getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrLineInfo().getLine().size() - 1){
								params.bottomMargin=5;
							}
							
							tv_sharedLines.addView(sharedText,params);
						}
														
					}
				}
				
				TextView temp_tv3 = (TextView) findViewById(us_tv_details3);
				// Hidden first, then made visible either by CustomProgressBar reporting an alert
				// or by the entry's own alert heading.
				temp_tv3.setVisibility(View.GONE);
				
				// An alert reported by CustomProgressBar shows the screen's alert image, the
				// tile's alert text and the tile's alert icon. For the hotspot tile this happens
				// only when a used figure exists, since its bar is not built otherwise.
				if(CustomProgressBar.shownAlert() == 1 && (i != 4 || getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed() != null)){
					ImageView alert_icon = (ImageView)findViewById(R.id.usagemain_alertimage);
					alert_icon.setVisibility(View.VISIBLE);
					temp_tv3.setVisibility(View.VISIBLE);	
					
					ImageView phoneicon = (ImageView)findViewById(us_image_id);
					phoneicon.setImageResource(us_image_icon);
					LinearLayout.LayoutParams phoneiconParams = new LinearLayout.LayoutParams(60,90);
					phoneiconParams.rightMargin = 10;
					phoneicon.setLayoutParams(phoneiconParams);
				
				}
				// The heading is shown in bold. The message is added on a new line only when a
				// heading exists, so a message without a heading is not shown.
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getAlrtInfo() != null){
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getAlrtInfo().getAlrtHdg()!= null){
						temp_tv3.setText(Html.fromHtml("<b>"+getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getAlrtInfo().getAlrtHdg()+"</b>"));
						temp_tv3.setVisibility(View.VISIBLE);
						if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getAlrtInfo().getAlrtMsg()!= null)
						{
							temp_tv3.append(Html.fromHtml("<br/>"));
							temp_tv3.append(Html.fromHtml(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getAlrtInfo().getAlrtMsg()));	
							
						}
					}
					
				}
				
				
				// For the minutes and messages tiles this id still holds whatever an earlier pass
				// left in it. It is used only inside the i == 3 or i == 4 checks.
				TextView tempUsage_KB_MB_GB = (TextView) findViewById(us_tv_details4);
				
				// With no used figure the tile reads "Info N/A" in black, and data and hotspot
				// also hide the alternate-units line.
				if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed() == null){
					temp_tv2.setText("Info N/A");
					temp_tv2.setTextColor(Color.BLACK);
					// Only the data and hotspot tiles have an alternate-units line.
					if(i==3 || i==4)
						tempUsage_KB_MB_GB.setVisibility(View.GONE);
				}
				else{
					String tempString;
					// The shared figure is preferred over the individual one when present, so both
					// the main text and the alternate units show shared usage.
					if(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrUsed() != null)
						tempString = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getShrUsed());
					else
						tempString = new String(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getUsed());
					
					if(i==3 || i==4){
						String alternateUnits = formulateAlternateUnitsString(tempString, unitUsed);
						tempUsage_KB_MB_GB.setText(alternateUnits);
					}
					
					
					// Built as bold used plus unitUsed, then "/", then the max, then unit, all
					// after the bold part in black. With used "300", max "450" and empty units it
					// reads "300/450".
					temp_tv2.setText(Html.fromHtml("<b>"+tempString + unitUsed + "</b>"));
					temp_tv2.append(Html.fromHtml("<font color='#000000'>" + "/" + "</font>"));
					temp_tv2.append(Html.fromHtml("<font color='#000000'>" + getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax() + "</font>"));
					// When the max is "UNLMTD" or "Per Use", no unit follows it, giving for
					// example "1.2GB/UNLMTD".
					if("UNLMTD".equalsIgnoreCase(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax()) ||
							"Per Use".equalsIgnoreCase(getUsgOverviewRespVO.getUsgInfo().getUsgOverview().getUsgDtl().get(i).getMax()) ){
						
					}else{
						temp_tv2.append(Html.fromHtml("<font color='#000000'>" + unit + "</font>"));
					}
					
					
				}
				// Keeps the combined usage text on one line.
				temp_tv2.setSingleLine();					
			}
			
			
										
		}
	
		
	}

	/**
	 * Converts a data figure into the two other units, using 1024 between steps. "2" in MB gives
	 * "2048.0KB |0.002GB", and "512" in KB gives "0.50MB |0.000GB". Any unit other than MB or KB
	 * is treated as GB, so "1.5" gives "1572864.0KB |1536.00MB".
	 */
	private String formulateAlternateUnitsString(String data, String units) {
		
		// data must parse as a number; a failure here throws out of displayUsageDetails to
		// onCreate's catch block.
		double data_converted = Double.parseDouble(data);
		String AlternateUnits;
						
		if(units.equalsIgnoreCase("MB")) {
			AlternateUnits = String.valueOf(roundToDecimals(data_converted*1024,1))+ "KB |" + roundToDecimals(data_converted/1024, 3)+ "GB";
		} else if(units.equalsIgnoreCase("KB")) {
			AlternateUnits = String.valueOf(roundToDecimals(data_converted/1024,2))+ "MB |" + roundToDecimals(data_converted/1048576,3)+ "GB";
		} else {
			AlternateUnits = String.valueOf(roundToDecimals(data_converted*1024*1024,1))+ "KB |" + roundToDecimals(data_converted*1024,2)+ "MB";
		}
		LogUtil.d(getScreenName(), "formulateAlternateUnitsString is " + AlternateUnits);
		return AlternateUnits;
	}
	
	/**
	 * Rounds with Math.round at the given power of ten, then formats with a fixed number of
	 * places. For example 3.14159 with 2 becomes 314 and then "3.14". Counts 1 and 2 give one and
	 * two places; any other count is printed with three.
	 */
	public static String roundToDecimals(double fl, int roundToThisManyDecimalPoints) {
	    double pow =  Math.pow(10, roundToThisManyDecimalPoints);
	    double tmpFl = Math.round( fl * pow );
	    double ret = tmpFl/pow;
	    DecimalFormat usage;
	    if (roundToThisManyDecimalPoints==1) {
	    	usage = new DecimalFormat("0.0");	
	    } else if (roundToThisManyDecimalPoints ==2) {
	    	usage = new DecimalFormat("0.00");
	    } else if (roundToThisManyDecimalPoints ==3) {
	    	usage = new DecimalFormat("0.000");
	    } else {
	    	usage = new DecimalFormat("0.000");
	    }
	    
	    return usage.format(ret);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus == true) {
			view.setBackgroundResource(R.drawable.list_focused);
		} else {
			view.setBackgroundResource(0);
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.list_focused);
		} else {
			view.setBackgroundResource(0);
		}
		return false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d(getScreenName(), "onResume called..........");	
		// The mediator is fetched and resumed on every resume, so click handlers always use the
		// instance tied to the current foreground session.
		usageMediator = (UsageMediator) getMediator(UsageMediator.class);
		resumeMediator(usageMediator);
		 // Closes a More Actions popup that was still open when the activity left the foreground.
		 if (popup != null)
         popup.dismiss();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Detaches this activity from the mediator while paused; onResume attaches it again.
		clearActivityFromMediator(usageMediator);
	}

	@Override
	public String getScreenName() {
		// Used as the log tag and returned to the base activity as this screen's name.
		return "UsageMainScreen";
	}
	
	/**
	 * Inserts dashes after the third and sixth characters. The input must have at least six
	 * characters or substring throws, which onCreate's catch block turns into the error dialog.
	 */
	private String formatWithDash(String mdn) {
		return new StringBuilder(mdn.substring(0, 3)).append("-")
				.append(mdn.substring(3, 6)).append("-")
				.append(mdn.substring(6)).toString();
	}
}
