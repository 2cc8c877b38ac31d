/*
 * Builds the home screen from the upgrade-check response held by the app controller. It adds
 * usage, bill and plan panels to a view flipper only when the matching info is present, picks the
 * starting panel, and shows the alert and upgrade dialogs. Swipes on any panel go through one
 * GestureDetector into SwipeMotion, which moves the flipper and writes the shown panel's tag back
 * into the response as its current-view indicator, so later screens and onResume can use it.
 * onResume refreshes the panels, acts on pending session requests and either starts RMService or
 * restarts the offers banner, which reposts itself through the static updateRMHandler until
 * onPause removes it.
 */
package com.cybemex.hss.myverizonged.home.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseAdapterHomeActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.custom.BillOverviewPanel;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog2Buttons;
import com.cybemex.hss.myverizonged.common.custom.CustomToggleImageView;
import com.cybemex.hss.myverizonged.common.custom.CustomViewFlipper;
import com.cybemex.hss.myverizonged.common.custom.PlanOverviewPanel;
import com.cybemex.hss.myverizonged.common.custom.UsageOverviewPanel;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.HttpCookie;
import com.cybemex.hss.myverizonged.home.mediator.HomeMediator;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.rm.service.RMService;
import com.cybemex.hss.myverizonged.rm.vo.MyOffersResponseVO;

import java.util.Vector;

/**
 * Home screen showing the usage, bill and plan overview panels and the rotating offers banner.
 */
public class HomeScreen extends BaseAdapterHomeActivity {

	/**
	 * These IDs are passed to upgradeCheckDialog to choose between the mandatory and the optional
	 * upgrade dialog.
	 */
	public static final int MANDATORY_UPGRADE_DIALOG_ID = 2;
	public static final int OPTIONAL_UPGRADE_DIALOG_ID = 1;

	private Vector<HttpCookie> cookieList;
	private LinearLayout currentView;
	private CustomViewFlipper flipper;
	private GestureDetector gestureDetector;
	private BillOverviewPanel billOverviewPanel ;
	private PlanOverviewPanel planOverviewPanel ;
	private UsageOverviewPanel usageOverviewPanel ;
	private UpgradeCheckResponseVO upgradeCheckResponseVO ;
	private Animation slideRight, slideLeft ;
	private SwipeMotion swipeMotion ;
	/**
	 * Fetched once when the activity object is built and fetched again in onResume before
	 * resumeMediator is called.
	 */
	private HomeMediator homeMediator =(HomeMediator)getMediator(HomeMediator.class) ;
	private CustomDialog2Buttons cd ;
	/**
	 * alertPopup decides whether the usage alert may be shown in onCreate; alertOpenAtPause
	 * records whether the alert was open at the last onPause, so onSaveInstanceState can re-arm
	 * the AlertPopup session flag.
	 */
	private boolean alertPopup = true ;
	private boolean alertOpenAtPause = false ;
	private final String TAG="HomeScreen";
	/**
	 * Static, so both handlers outlive this instance; RMHandler is created by startRMService and
	 * updateRMHandler is created inside RMHandler's handleMessage once offers have arrived.
	 */
	private static Handler RMHandler, updateRMHandler;
	/**
	 * Starts at -1 so the first run of updateRMDisplay advances to campaign 0; onAdClick reads it
	 * to know which campaign is on screen.
	 */
	private int campaignIndex = -1;
	private LinearLayout rmView;
	private TextView rmText;
	public Animation slideInAnimation;
	public boolean firstAd = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.homescreen);
	
			upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO() ;
			// Every later step reads this response, so without it the activity closes straight
			// away.
			if(upgradeCheckResponseVO == null) {
				finish();
				return;
			}
			// A separate instance from slideRight, although loaded from the same resource, so
			// resetting it for the banner does not disturb the flipper's animation.
			slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right);
			// Create framework object to build the app's views upon.
			flipper = (CustomViewFlipper) findViewById(R.id.homescreen_flipper) ;
			
			//gets XML resources for slide animation
			slideRight = AnimationUtils.loadAnimation(this, R.anim.slide_right);
			slideLeft = AnimationUtils.loadAnimation(this, R.anim.slide_left);
			swipeMotion = new SwipeMotion() ;
			// One detector is shared by the touch listeners of all three panels, so swipes behave
			// the same on each panel.
			gestureDetector = new GestureDetector(this, swipeMotion) ;
	
			// Add Usage and other Panels to the Display
			if(upgradeCheckResponseVO != null){
				if(upgradeCheckResponseVO.getUsageInfo() != null){
					usageOverviewPanel = new UsageOverviewPanel(this, upgradeCheckResponseVO, homeMediator);
	
					// Returning the detector's result matters: because SwipeMotion.onDown returns
					// true, the panel keeps receiving the gesture's later events and onFling can
					// fire.
					usageOverviewPanel.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return gestureDetector.onTouchEvent(event);
						}
					});
	
					// Panels are added in the order usage, bill, plan, and only when present, so a
					// panel's flipper position depends on which earlier panels exist.
					flipper.addView(usageOverviewPanel);
				}
				if(upgradeCheckResponseVO.getBillInfo() != null){
					billOverviewPanel = new BillOverviewPanel(this, upgradeCheckResponseVO, homeMediator);
	
					billOverviewPanel.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return gestureDetector.onTouchEvent(event);
						}
					});
	
					flipper.addView(billOverviewPanel);
				}
	
				if(upgradeCheckResponseVO.getPlanInfo() != null){
					planOverviewPanel = new PlanOverviewPanel(this, upgradeCheckResponseVO, homeMediator);
					planOverviewPanel.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return gestureDetector.onTouchEvent(event);
						}
					});
					flipper.addView(planOverviewPanel);
				}
			}
			/*
			 * display the view user was last one using before navigating away from this View
			 * or if above not present 
			 * display the view user is entitled to see 
			 */
			String flipperView;
			// A saved current-view indicator wins over the home indicator; an empty string counts
			// as absent.
			if(upgradeCheckResponseVO.getCurrentViewIndic()!=null && !upgradeCheckResponseVO.getCurrentViewIndic().equalsIgnoreCase("")){
				flipperView = upgradeCheckResponseVO.getCurrentViewIndic();
			}else{
				flipperView = upgradeCheckResponseVO.getHomeIndic();
			}
			
			// Panels are added in the order usage, bill, plan, so one step is taken for each
			// panel present before the wanted one.
			if(flipperView.equalsIgnoreCase("bill") && billOverviewPanel != null){
				if(usageOverviewPanel != null) flipper.showNext();
			}
			// Example: with all three panels present and "plan" wanted, two showNext calls move
			// from usage to plan; if the wanted panel is absent, no step is taken and the first
			// added panel stays shown.
			if(flipperView.equalsIgnoreCase("plan") && planOverviewPanel != null){
				if(usageOverviewPanel != null) flipper.showNext();
				if(billOverviewPanel != null) flipper.showNext();
			}
			
			// Stores the tag of the panel actually shown, so the indicator names a panel that
			// exists; every panel needs a non-null tag here.
			upgradeCheckResponseVO.setCurrentViewIndic(flipper.getCurrentView().getTag().toString());
			
			rmView = (LinearLayout) findViewById(R.id.RMDisplay);
			rmText = (TextView)findViewById(R.id.RMText);
			// The offers banner stays hidden until updateRMDisplay finds a campaign to show.
			rmView.setVisibility(View.GONE);
			
			// A missing flag counts as "true", so the alert is shown unless the session flag holds
			// some other value.
			String alertString = (String)AppCacheManager.getSessionData("AlertPopup");
			if(alertString != null) {
				if(alertString.equalsIgnoreCase("true")) {
					alertPopup = true;
				} else {
					alertPopup = false;
				}
			} else {
				alertPopup = true;
			}
	
			if(alertPopup) {
				Boolean alrtInfoCheck = false;
				String alrtHdg = "";
				String alrtMsg = "";
				// The account-level alert heading wins; otherwise the usage details are scanned
				// and, since the loop never stops early, the last detail with a heading supplies
				// it.
				if(upgradeCheckResponseVO.getUsageInfo() != null) {		
					if(upgradeCheckResponseVO.getUsageInfo().getAlrtInfo().getAlrtHdg() != null) {
						alrtInfoCheck = true;
						alrtHdg = upgradeCheckResponseVO.getUsageInfo().getAlrtInfo().getAlrtHdg();
						if(upgradeCheckResponseVO.getUsageInfo().getAlrtInfo().getAlrtMsg() != null) {
							alrtMsg = upgradeCheckResponseVO.getUsageInfo().getAlrtInfo().getAlrtMsg();
						}
					} else if(upgradeCheckResponseVO.getUsageInfo().getUsageDtl()!= null){
						for(int i=0; i<upgradeCheckResponseVO.getUsageInfo().getUsageDtl().size(); i++){
							if(upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(i).getAlrtInfo().getAlrtHdg() != null){
								alrtInfoCheck = true;
								alrtHdg = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(i).getAlrtInfo().getAlrtHdg();
								if(upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(i).getAlrtInfo().getAlrtMsg() != null) {
									alrtMsg = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(i).getAlrtInfo().getAlrtMsg();
								}				
							}
						}
					}
					
					final String alrtBtn;
	
					// Users whose amIndic is neither accountHolder nor accountManager get "More
					// Info"; the dialog's click handler matches these exact labels to choose the
					// action.
					if(!upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountHolder") && !upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("accountManager")) {
						alrtBtn = "More Info";
					}else {
						alrtBtn = "Upgrade" ;
					}
	
					if(alrtInfoCheck) {
						// Setting the flag to "false" before showing keeps a later onCreate in
						// this session from showing the alert again, unless onSaveInstanceState
						// sets it back to "true".
						AppCacheManager.cacheData("AlertPopup", "false");
						alertDialog(alrtHdg, alrtMsg, alrtBtn);
	
					}
				}
			}
			// Falls back to "Data Usage" when the screen heading is null or empty.
			if (upgradeCheckResponseVO.getPageInfo().getScrnHdg() != null && !upgradeCheckResponseVO.getPageInfo().getScrnHdg().equals("")){
				addHeading(upgradeCheckResponseVO.getPageInfo().getScrnHdg());
			}else{
				addHeading("Data Usage");
			}
			 
			// navigation arrows are set up only when a bill or plan panel is shown
			if(upgradeCheckResponseVO.getBillInfo()!=null || upgradeCheckResponseVO.getPlanInfo()!=null){
				// Both arrows get the flipper and both slide animations so they can move between
				// panels themselves.
				CustomToggleImageView leftArrow = (CustomToggleImageView)findViewById(R.id.homescreen_leftarrow);
				leftArrow.initialize("LeftArrow", flipper, slideRight, slideLeft,
						R.drawable.left_arrow, R.drawable.leftarrow_focus);
	
				CustomToggleImageView rightArrow = (CustomToggleImageView)findViewById(R.id.homescreen_rightarrow);
				rightArrow.initialize("RightArrow", flipper, slideRight, slideLeft,
						R.drawable.right_arrow, R.drawable.rightarrow_focus);
			}
			
			Button myOffersButton = (Button) findViewById(R.id.homescreen_myoffersbtn);
			
			// The offers button appears here only if an offers response with a campaign list is
			// already cached; otherwise RMHandler may reveal it later.
			if(ApplicationController.getInstance().getMyOffersResponseVO() != null && ApplicationController.getInstance().getMyOffersResponseVO().getCampaignList() != null){
				myOffersButton.setVisibility(View.VISIBLE);
			}else{
				myOffersButton.setVisibility(View.GONE);
			}
			
	
			Button featuresBtn = (Button) findViewById(R.id.homescreen_featuresbtn);
			// Only the mobileSecure indicator hides the features button.
			if(upgradeCheckResponseVO.getAcctInfo().getAmIndic().equalsIgnoreCase("mobileSecure")) {
				featuresBtn.setVisibility(View.GONE);
			} else {
				featuresBtn.setVisibility(View.VISIBLE);			
			}
	
			/**
			 * Show the upgrade dialog if an upgrade is available
			 */
			if(upgradeCheckResponseVO.isUpgradeFlag()){
				// The action is compared ignoring case; any other action string shows no dialog
				// even though the upgrade flag is set.
				if ( "mandatory_upgrade".equalsIgnoreCase(appController.getUpgradeCheckResponseVO().getUpgradeInfo().getAction())) {
					upgradeCheckDialog(MANDATORY_UPGRADE_DIALOG_ID);
				} else if("optional_upgrade".equalsIgnoreCase(appController.getUpgradeCheckResponseVO().getUpgradeInfo().getAction())) {
					upgradeCheckDialog(OPTIONAL_UPGRADE_DIALOG_ID);
				}
			}
	
			// save system availability and wifi allowed flags into shared preferences
			final SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
	
			// cache the preferences
			ApplicationController.getInstance().cacheData("Preferences", settings);
	
			SharedPreferences.Editor editor = settings.edit();
	
			// The defaults "false" and "Y" apply when nothing is stored yet; a value is written
			// only when it differs from the response, ignoring case, and commit writes
			// synchronously.
			String sysAvail = settings.getString("sysAvail", "false");
			if(!sysAvail.equalsIgnoreCase(upgradeCheckResponseVO.getSysAvail())) {
				editor.putString("sysAvail", upgradeCheckResponseVO.getSysAvail());
			}
	
			String wifiAllowed = settings.getString("wifiAllowed", "Y");
			if(!wifiAllowed.equalsIgnoreCase(upgradeCheckResponseVO.getWifiAllowed())) {
				editor.putString("wifiAllowed", upgradeCheckResponseVO.getWifiAllowed());
			}
	
			//apply the changes
			editor.commit();
	
			// check if we need to turn of dm activation indicator
			
			if(upgradeCheckResponseVO.getDmAck() != null && upgradeCheckResponseVO.getDmAck().equalsIgnoreCase("true")) {
				// dmAck is true, so turn of dm activation indic in app prefs
				SharedPreferences.Editor ed = getSharedPreferences("MyVerizonPref", 0).edit();
				// dmAck "true" clears the activation indicator, which lives in a separate
				// preferences file from the one above.
				ed.putBoolean("dmActivationInd", false);
				ed.commit();
			}
	
			//set wifi device mdn
		        if(upgradeCheckResponseVO.getAcctInfo() != null && upgradeCheckResponseVO.getAcctInfo().getDeviceMDN() != null) {
		        	// The device MDN is handed to DeviceInfoManager only when both the account
		        	// info and the MDN are present.
		        	DeviceInfoManager.setWifiDeviceMDN(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN()) ;
		        	LogUtil.d(TAG, "set wifiDevice MDN = " + upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());	        	
		        }
		}catch (Exception e) {
			// Any failure during setup is logged and shown as an error dialog; the activity stays
			// open with whatever views were already built.
			LogUtil.pst(e);
	        DialogUtil.showErrorDialog(this, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
		}
	}
	
	/**
	 * Shows a dialog with "Cancel" and the given label. The click handler picks the action from
	 * the pressed button's text: "Upgrade" launches plan change, "More Info" launches usage, and
	 * any other label only dismisses. If an action throws, the dialog is dismissed and the
	 * activity finishes.
	 */
	public void alertDialog(String heading, String message, String button){
		cd =new CustomDialog2Buttons(this,heading,message,"Cancel",button,4){

			@Override
			public void onClick(View view) {
				try{
					if(((Button)view).getText().toString().equalsIgnoreCase("Upgrade")){
						homeMediator.executeChangePlanLaunchAction();
					}
					else if(((Button)view).getText().toString().equalsIgnoreCase("More Info")){
						//start the usage page
						homeMediator.executeUsageLaunchAction();
					}

					this.dismiss();
				}catch (Exception e){
					this.dismiss();
					finish();
					LogUtil.pst(e);
				}

			}
		};

		cd.show();
	}


	@Override
	public void onResume(){
		super.onResume();
		LogUtil.d(TAG, "onResume called..........");
		// Cleared here so that only a dialog open at the most recent pause counts.
		alertOpenAtPause = false;
				
		homeMediator = (HomeMediator) getMediator(HomeMediator.class);
		resumeMediator(homeMediator);
		// Each present panel is refreshed in place; when a section's info is absent but the
		// indicator still names it, the flipper steps away from that position.
		if(upgradeCheckResponseVO != null){
			if(upgradeCheckResponseVO.getUsageInfo() != null){
				usageOverviewPanel.refreshUsageOverviewPanel(this, upgradeCheckResponseVO);
			}
			else if(upgradeCheckResponseVO.getCurrentViewIndic().equalsIgnoreCase("usage")){
				flipper.showNext();
			}
	
			if(upgradeCheckResponseVO.getBillInfo() != null){
				billOverviewPanel.refreshBillOverviewPanel(this, upgradeCheckResponseVO);
			}
			else if(upgradeCheckResponseVO.getCurrentViewIndic().equalsIgnoreCase("bill")){
				flipper.showPrevious();
			}
	
			if(upgradeCheckResponseVO.getPlanInfo() != null){
				planOverviewPanel.refreshPlanOverviewPanel(this, upgradeCheckResponseVO);
			}
			else if(upgradeCheckResponseVO.getCurrentViewIndic().equalsIgnoreCase("plan")){
				flipper.showNext();
			}
	
			
		}
		
		
		// Check if plan upgrade intent has been received
		String isPlanUpgrade = (String) appController.getSessionData("plan_upgrade");
		
		// The flag is set to "false" before acting so the request runs only once, and an open
		// alert is dismissed first so it does not sit over the next screen.
		if (null != isPlanUpgrade && isPlanUpgrade.equalsIgnoreCase("true")) {
		    LogUtil.d(TAG, "PLAN UPGRADE INTENT RECEIVED");
		    appController.cacheData("plan_upgrade", "false");
		    if (cd != null && cd.isShowing()) {
		      cd.dismiss();
		    }
		    homeMediator.executeChangePlanLaunchAction();
		  }
		
		String poundValue = (String) appController.getSessionData("poundValue");

		// The value is cleared before dispatch, so it is handled once; codes other than the four
		// listed are dropped without any action.
		if (null != poundValue) {
			appController.cacheData("poundValue", null);
		    if (cd != null && cd.isShowing()) {
		      cd.dismiss();
		    }
		    if(poundValue.equalsIgnoreCase("#225")){
		    	homeMediator.executeMyBillLaunchAction();
		    }else if(poundValue.equalsIgnoreCase("#646")){
		    	homeMediator.executeMinDetailLaunchAction();
		    }else if(poundValue.equalsIgnoreCase("#3282")){
		    	homeMediator.executeDataDetailLaunchAction();
		    }else if(poundValue.equalsIgnoreCase("#874")){
		    	homeMediator.executeEquipmentEligibilityAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		    }
		  }
		
		// Offers run only when rmEnabled is "Y". With no cached offers, the service is started
		// only if the HTTP connection manager holds at least one cookie; with cached campaigns,
		// the banner is resumed.
		if(upgradeCheckResponseVO.getRmEnabled() != null && upgradeCheckResponseVO.getRmEnabled().equalsIgnoreCase("Y")){
			
			if(ApplicationController.getInstance().getMyOffersResponseVO() == null){
				if(HttpConnectionManager.getInstance() != null){
					cookieList = HttpConnectionManager.getInstance().getCookieList();
					if (cookieList != null && cookieList.size() != 0) {
						//Start RMService.java as follows
						startRMService();
					}
				}
			}else{
				if(ApplicationController.getInstance().getMyOffersResponseVO().getCampaignList() != null){
					updateRMHandler.post(updateRMDisplay);
				}
			}
		}
	}
	
	@Override
	public void onPause(){
		super.onPause();
		LogUtil.d(TAG, "onPause called .....");
		// Recorded before dismissing, because dismissing makes isShowing return false.
		alertOpenAtPause = cd != null && cd.isShowing();
		if (cd != null && cd.isShowing()) {
			cd.dismiss();
		}
		// Removing the pending runnable stops the banner from cycling while paused; onResume posts
		// it again.
		if(updateRMHandler != null){
			updateRMHandler.removeCallbacks(updateRMDisplay);
			LogUtil.d(TAG, "remove RM call backs");
		}
	}
	
	/**
	 * Creates RMHandler on the thread that runs onResume. Its handleMessage only logs arg1 and
	 * reacts when an offers response with a campaign list is cached: it shows the offers button,
	 * makes a new updateRMHandler and starts the banner. The service start is posted, so it runs
	 * after the current callback returns.
	 */
	private void startRMService(){
		RMHandler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	int msgValue = msg.arg1;

		    	LogUtil.d(TAG, "RM message value is " + msgValue);
		    	if(ApplicationController.getInstance().getMyOffersResponseVO() != null && ApplicationController.getInstance().getMyOffersResponseVO().getCampaignList()!= null){
		    		LogUtil.d(TAG, "we have MyOffers Info");
		    		Button myOffersButton = (Button) findViewById(R.id.homescreen_myoffersbtn);
	    			myOffersButton.setVisibility(View.VISIBLE);
		    		updateRMHandler = new Handler();
		    		updateRMHandler.post(updateRMDisplay);
		    	}

		    }
		};

		RMHandler.post(new Runnable() {
		    @Override
		    public void run() {
		    	LogUtil.d(TAG, "calling the RM service from homeScreen");
		        Intent intent = new Intent(ApplicationController.getInstance().appContext, RMService.class);
		        startService(intent);

		    }
		});
	}
	
	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// Sets AlertPopup back to "true" when the alert is open now or was open at pause, so a
		// recreated screen can show it again.
		if ((cd!= null && cd.isShowing()) || alertOpenAtPause) {
			AppCacheManager.cacheData("AlertPopup", "true");
		}
	}

	@Override
	public String getScreenName() {
		return "HomeScreen";
	}
	/**
	 * Handles swipe motions between the usage, bill and plan panels.
	 */
	private class SwipeMotion implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent arg0) {
			// Returning true here is what lets GestureDetector go on to report the fling.
			return true;
		}

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2,
				float velocityX, float velocityY) {
			currentView = (LinearLayout) flipper.getCurrentView();
			String currentViewTag = (String)currentView.getTag();
			// A positive X velocity uses slideRight and a negative one slideLeft; zero moves
			// nothing but still rewrites the indicator.
			if(velocityX>0){
				flipper.setInAnimation(slideRight);
				// With only the usage panel present, no swipe moves the flipper.
				if(upgradeCheckResponseVO.getBillInfo()!=null || upgradeCheckResponseVO.getPlanInfo()!=null){
					if (currentViewTag.equalsIgnoreCase("usage")) {
						// Example: with only usage and plan panels, a right swipe from usage finds
						// no bill info and calls showPrevious, while a left swipe calls showNext.
						if(upgradeCheckResponseVO.getBillInfo()!=null){
							flipper.showNext();
						}
						else{
							flipper.showPrevious();
						}
					} else if (currentViewTag.equalsIgnoreCase("bill")) {
						if(upgradeCheckResponseVO.getPlanInfo()!=null){
						flipper.showNext();
						}
						else{
							flipper.showPrevious();
						}
					} else if (currentViewTag.equalsIgnoreCase("plan")){
						flipper.showNext();
					}
				}
			}else if(velocityX<0){
				flipper.setInAnimation(slideLeft);
				if(upgradeCheckResponseVO.getBillInfo()!=null || upgradeCheckResponseVO.getPlanInfo()!=null){
					if(currentViewTag.equalsIgnoreCase("usage")){
						if(upgradeCheckResponseVO.getPlanInfo()!=null){
							flipper.showPrevious();
						}
						else{
							flipper.showNext();
						}
					}else if(currentViewTag.equalsIgnoreCase("bill")){
						flipper.showPrevious();
					}else if(currentViewTag.equalsIgnoreCase("plan")){
						if(upgradeCheckResponseVO.getBillInfo()!=null){
							flipper.showPrevious();
						}
						else{
							flipper.showNext();
						}
					}
				}
			}
			// Keeps the indicator in step with the shown panel so onResume and the next onCreate
			// start from it.
			upgradeCheckResponseVO.setCurrentViewIndic(flipper.getCurrentView().getTag().toString());
			return false;
		}

		@Override
		public void onLongPress(MotionEvent arg0) {}

		@Override
		public boolean onScroll(MotionEvent event1, MotionEvent event2,
				float velocityX, float velocityY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent arg0) {}

		@Override
		public boolean onSingleTapUp(MotionEvent arg0) {
			return false;
		}
	}

	/**
	 * Returns null until startRMService has run.
	 */
	public static Handler getHandler() {
		return RMHandler;
	}
	
	// Cycles through the offer campaigns, showing each one for six seconds
	private Runnable updateRMDisplay = new Runnable() { 
			public void run() {
				LogUtil.d(TAG, "updateRMDisplay called");
				
				MyOffersResponseVO offerResponseVO =  ApplicationController.getInstance().getMyOffersResponseVO();
				if(offerResponseVO != null && offerResponseVO.getCampaignList() != null  && offerResponseVO.getCampaignList().getCampaignInfo() != null && offerResponseVO.getCampaignList().getCampaignInfo().size() > 0){
					// Advances round the list: with three campaigns the index goes -1, 0, 1, 2, 0.
					campaignIndex = (campaignIndex + 1) % offerResponseVO.getCampaignList().getCampaignInfo().size();

					
					// Campaigns without a page type are skipped by posting straight away to the
					// next one, without the six-second wait.
					if(offerResponseVO.getCampaignList().getCampaignInfo().get(campaignIndex).getPageType() != null){
						slideInAnimation.reset();
						slideInAnimation.startNow();
						rmText.setText(offerResponseVO.getCampaignList().getCampaignInfo().get(campaignIndex).getCampaignTxt());
						rmView.setVisibility(View.VISIBLE);
						rmView.setAnimation(slideInAnimation);
						// Reposting itself keeps the banner cycling until onPause removes the
						// callback.
						updateRMHandler.postDelayed(this, 6000);
					}else{
						updateRMHandler.post(this);
					}
				}
			}
	 };
	 
	 /**
	 * Handles clicks on the pillar buttons.
	 * 
	 * @param view
	 *            the clicked button.
	 */
	public void buttonPillarOnClick(View view) {
		// Dispatch uses the button's visible text, so layout labels must match these strings, case
		// ignored; the pillar actions get null here, while redirectRMAdvertisement passes the
		// device MDN.
		String buttonText = ((Button) view).getText().toString();
		if ("Bill".equalsIgnoreCase(buttonText)) {
			homeMediator.executeBillPillarLaunchAction(null);
		} else if ("Plan".equalsIgnoreCase(buttonText)) {
			homeMediator.executePlanPillarLaunchAction(null);
		} else if ("Device".equalsIgnoreCase(buttonText)) {
			homeMediator.executeDevicePillarLaunchAction(null);
		} else if ("Profile".equalsIgnoreCase(buttonText)) {
			homeMediator.executeProfilePillarLaunchAction(null);
		} else if ("Change Features".equalsIgnoreCase(buttonText)) {
			homeMediator.executeMyFeaturesLaunchAction();
		} else if ("Support".equalsIgnoreCase(buttonText)) {
			homeMediator.executeSupportPillarLaunchAction();
		} else if ("My Offers".equalsIgnoreCase(buttonText)) {
			homeMediator.executeRMOfferAction(true);
		}
	}
	 
	public void onAdClick(View v){
		// campaignIndex is the campaign last shown by updateRMDisplay.
		LogUtil.d(TAG, "Ad " + campaignIndex + " is clicked");
		redirectRMAdvertisement(ApplicationController.getInstance().getMyOffersResponseVO().getCampaignList().getCampaignInfo().get(campaignIndex).getPageType());
	}
	
	public void redirectRMAdvertisement(String link){
    	ApplicationController appController = ApplicationController.getInstance();
        // The campaign and reference IDs are stored on the controller before any navigation; page
        // types are matched ignoring case, the two URL types are only logged, and unknown types do
        // nothing beyond storing the IDs.
        appController.setRMCampaignID(appController.getMyOffersResponseVO().getCampaignList().getCampaignInfo().get(campaignIndex).getCampaignID());
        appController.setRMReferenceID(appController.getMyOffersResponseVO().getCampaignList().getCampaignInfo().get(campaignIndex).getCampaignRefID());
        if(link.equalsIgnoreCase("BILL_01")){
			homeMediator.executeBillPillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("PLAN_01")){
			homeMediator.executePlanPillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("DEVICE_01")){
			homeMediator.executeDevicePillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("PROFILE_01")){
			homeMediator.executeProfilePillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("USG_DET_01")){
			homeMediator.executeUsageLaunchAction();
		}else if(link.equalsIgnoreCase("CHGPLAN_01")){
			homeMediator.executeChangePlanLaunchAction();
		}else if(link.equalsIgnoreCase("CHGFEAT_01")){
			homeMediator.executeMyFeaturesLaunchAction();
		}else if(link.equalsIgnoreCase("PMT_01")){
			homeMediator.executePaymentsLaunchAction();
		}else if(link.equalsIgnoreCase("APO_01")){
			homeMediator.executeAutopayLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("CHGADD_01")){
			homeMediator.executeAddressChangeAction();
		}else if(link.equalsIgnoreCase("EQPELG_01")){
			homeMediator.executeEquipmentEligibilityAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("BILPRNT_01")){
			homeMediator.executeBillReprintLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}else if(link.equalsIgnoreCase("URLRC_01")){
			LogUtil.d(TAG, "Display URL HS");
		}else if(link.equalsIgnoreCase("URLTAB_01")){
			LogUtil.d(TAG, "Display URL Tablet");
		}
    }

}
