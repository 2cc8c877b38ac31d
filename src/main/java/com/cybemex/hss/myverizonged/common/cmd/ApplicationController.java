/*
 * Holds app-wide state in one eagerly created singleton and turns named actions into screen
 * changes. forward, redirect and processNavigation resolve an action through retrieveAction and
 * start the activity class named by the action's target. retrieveAction looks the action up on a
 * screen from ScreenMappingsVO and falls back to a global screen action. forward, and FORWARD-type
 * actions in processNavigation, also finish the caller. A per-class mediator cache is filled
 * lazily by getMediator and emptied by the clear methods. Session data calls pass through to
 * AppCacheManager, and performCleanup resets screen state, session cache, mediators and campaign
 * IDs together.
 */
package com.cybemex.hss.myverizonged.common.cmd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cybemex.hss.myverizonged.common.activity.IBaseActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.ActionVO;
import com.cybemex.hss.myverizonged.common.vo.ScreenMappingsVO;
import com.cybemex.hss.myverizonged.common.vo.ScreenVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;
import com.cybemex.hss.myverizonged.rm.vo.MyOffersResponseVO;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ManageMVVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class ApplicationController implements IApplicationController {
    
	// Upgrade check response
	private UpgradeCheckResponseVO upgradeCheckResponseVO;
	
	// Whether the login task should be run
	private static boolean doLogin = true;
	
	/**
	 * Created when the class loads; with the private constructor, getInstance always returns this
	 * object.
	 */
	private static ApplicationController instance = new ApplicationController();
	private String TAG = "ApplicationController";
	/**
	 * Set to -1 by performCleanup.
	 */
	private int orientation;
	/**
	 * Only stored and returned here; retrieveAction reads screen actions from ScreenMappingsVO
	 * instead.
	 */
	private HashMap<String, ArrayList<ActionVO>> navigationMap;
	/**
	 * The overloads that take no screen name resolve actions against this value, so it must name
	 * the screen currently showing before they run; performCleanup sets it to null.
	 */
	private String currentScreenName;

	private boolean isTest = false;

	// for testing only
	private String testMdn = "";

	/**
	 * Keyed by mediator class; getMediator and cacheMediator(mediator) use the mediator's own
	 * getId() as the key.
	 */
	private HashMap<Class<? extends AbstractMediator>, AbstractMediator> mediatorCache =  new HashMap<Class<? extends AbstractMediator>, AbstractMediator>();

	/**
	 * Three-slot arrays until a setter replaces them; the setters store the caller's array itself.
	 */
	private String[] messageFeatCatVO = new String[3];
	private String[] dataFeatCatVO = new String[3];
	private PlanChangeResponseVO planChangeResponseVO;
	private PlanChangeResponseVO originalPlanChangeResponseVO;
	private PlanChgReviewResponseVO planChgReviewResponseVO;
	// Show Upgrade Available dialog
	private String showUpgradeAvailableDialog = "";
	// Upgrade Status
	private String upgradeCheckStatus = "";
	// Usage control validate-login response
	private UsgCtrlValidateLoginRespVO usgCtrlAuthRespVO;
	private MyOffersResponseVO myOffersResponseVO;

	public Context appContext = null;

	public boolean processSessionTimeoutInProgress = false;

    private String wifiUserId = null;
    private String wifiPass = null;


    // Campaign and reference IDs
	private String campaignID = null;
	private String referenceID = null;
	private ApplicationController() {
	}
	
	public ManageMVVO getManageMVVO() {
		return manageMVVVO;
	}

	public void setManageMVVO(ManageMVVO manageMVVVO) {
		this.manageMVVVO = manageMVVVO;
	}

	public boolean isTest() {
		return this.isTest;
	}
	
	public void setTest(boolean isTest) {
		this.isTest = isTest;
	}
	
	public String getTestMdn() {
		return testMdn;
	}

	public void setTestMdn(String testMdn) {
		this.testMdn = testMdn;
	}

	private ManageMVVO manageMVVVO;
	
	
	public static ApplicationController getInstance() {
		return instance;
	}
	
	public String getCurrentScreenName() {
		return this.currentScreenName;
	}
	
	public void setCurrentScreenName(String currentScreenName) {
		this.currentScreenName = currentScreenName;
	}
	
	public int getOrientation() {
		return this.orientation;
	}
	
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public HashMap<String, ArrayList<ActionVO>> getNavigationMap() {
		return this.navigationMap;
	}

	public void setNavigationMap(
			HashMap<String, ArrayList<ActionVO>> navigationMap) {
		this.navigationMap = navigationMap;
	}

	/**
	 * context must be both an IBaseActivity and an Activity. Any exception, including a failed
	 * cast or an unknown target class, is logged and not rethrown, so the caller gets no sign of
	 * failure. When no action matches, nothing happens beyond a log line.
	 */
	public void forward(Context context, String screenName, String actionName,
			Intent intent) {

		try {
			ActionVO actionVO = this.retrieveAction(actionName, screenName);

			if (actionVO != null) {

				LogUtil.d(TAG, "ACTION VO = " + actionVO.toString());
				intent.setClass(context, Class.forName(actionVO.getActionTarget()));
				context.startActivity(intent);
				// The session entry is removed only after startActivity, and only when the caller
				// reports a screen name; a null name skips the clear, but the caller is still
				// finished.
				if (((IBaseActivity)context).getScreenName() != null)
					clearCurrentScreenSessionData(((IBaseActivity)context).getScreenName());
				((Activity)context).finish();
			}
			else {
				LogUtil.d(TAG, "ACTION VO = null");
			}
			
		} catch (Exception ex) {
			LogUtil.pst(ex);
		}
	}
	
	/**
	 * Same steps as the four-argument forward, but resolves the action on currentScreenName.
	 */
	public void forward(Context context, String actionName, Intent intent) {

		try {
			ActionVO actionVO = this.retrieveAction(actionName,
					currentScreenName);
			
			if (actionVO != null) {
				LogUtil.d(TAG, "ACTION VO = " + actionVO.toString());
				
				intent.setClass(context,
						Class.forName(actionVO.getActionTarget()));
				
				context.startActivity(intent);
				if (((IBaseActivity)context).getScreenName() != null)
					clearCurrentScreenSessionData(((IBaseActivity)context).getScreenName());
				((Activity)context).finish();
			} else {
				LogUtil.d(TAG, "ACTION VO = null");
			}
		} catch (Exception ex) {
			LogUtil.pst(ex);
		}
	}

	/**
	 * Starts the target without finishing the caller or clearing its session data, so the caller
	 * stays on the back stack. An unmatched action does nothing, and exceptions are logged.
	 */
	public void redirect(Context context, String screenName, String actionName,
			Intent intent) {

		try {
			ActionVO actionVO = this.retrieveAction(actionName, screenName);
			if (actionVO != null) {
				intent.setClass(context, Class.forName(actionVO.getActionTarget()));
				context.startActivity(intent);
			}
		} catch (Exception ex) {
			LogUtil.pst(ex);
		}

	}
	
	/**
	 * Same as the four-argument redirect, using currentScreenName.
	 */
	public void redirect(Context context, String actionName, Intent intent) {

    try {
      ActionVO actionVO = this.retrieveAction(actionName,
          currentScreenName);
      if (actionVO != null) {
        intent.setClass(context,
            Class.forName(actionVO.getActionTarget()));
        context.startActivity(intent);
      }
    } catch (Exception ex) {
      LogUtil.pst(ex);
    }

  }

  /**
   * If no installed app can view the URL, startActivity throws ActivityNotFoundException, which is
   * not caught here.
   */
  public void invokeBrowser(Context context,String url) {
	  Intent i = new Intent(Intent.ACTION_VIEW);  
	  Uri u = Uri.parse(url);  
	  i.setData(u);  
	  context.startActivity(i);
	}
	
	public void invokeDialPad(Context context, String telNbr) {
	  // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
	  Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+telNbr));
	  context.startActivity(intent);
	}

	/**
	 * Resolves against currentScreenName, and activity must also be an Activity. Only
	 * ClassNotFoundException is caught; any other exception reaches the caller.
	 */
	public void processNavigation(IBaseActivity activity, String actionName, Intent intent) {      

			try {
										
				LogUtil.d(TAG, "actionName got is..... " + actionName);
				LogUtil.d(TAG, "currentScreenName got is..... "
						+ currentScreenName);
	
				ActionVO actionVO = this.retrieveAction(actionName,
						currentScreenName);
	
				if (actionVO != null) {
	
					LogUtil.d(TAG, "Action Name is... " + actionName);
					LogUtil.d(TAG, "Context got is... " + activity);
					LogUtil.d(TAG, "Current Screen Name is... "
							+ currentScreenName);
					LogUtil.d(TAG, "Action Target got is..."
							+ actionVO.getActionTarget());
					LogUtil.d(TAG, "intent got is... " + intent);
					LogUtil.d(TAG, "ActionType got is... "
							+ actionVO.getActionType());
					
					// A target name with no matching class throws ClassNotFoundException here,
					// before any activity starts.
					intent.setClass((Activity)activity,
							Class.forName(actionVO.getActionTarget()));
					((Activity)activity).startActivity(intent);
	
					// Any type other than ICommand.FORWARD leaves the caller open under the new
					// screen.
					if (actionVO.getActionType() == ICommand.FORWARD) {
						((Activity)activity).finish();
						LogUtil.d(TAG, "Finishing activity ");
					}
				} else {
					// With no matching action, the progress dialog is dismissed before the error
					// dialog is shown, and the caller stays on screen.
					LogUtil.d("######  AppController-processNavigation" , "##### Action VO is null.....");
					
					// No action found, so show a generic error message
					activity.dismissProgressDialog();
					DialogUtil.showErrorDialog((Context)activity,
							"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
				}
	
			} catch (ClassNotFoundException e) {
				LogUtil.pst(e);
			}
	}

	/**
	 * Returns null when neither the screen's own action nor the global fallback matches, and every
	 * caller treats null as no navigation.
	 */
	private ActionVO retrieveAction(String actionName, String screenName) {

		ScreenVO screenVO = ScreenMappingsVO.getScreenVO(screenName);

		LogUtil.d(TAG, "!!!!!!!!!!!!!!!!!!ScreenName=" + screenName);
		LogUtil.d(TAG, "!!!!!!!!!!!!!!!!!!ScreenVO=" + screenVO);
		
		ActionVO matchedActionVO = null;

		// An unmapped screenName skips straight to the fallback below.
		if (screenVO != null) {
			matchedActionVO = screenVO.getActionsVO().getActionVO(actionName);
		}

		LogUtil.d(TAG, "ScreenName=" + screenName + ", actionName="
				+ actionName + "===>matchedActionVO=" + matchedActionVO);

		// Fallback that treats actionName as a screen name. Example: screen A has no action Home,
		// but Home is itself a mapped screen, so the result is Home's global screen action.
		if (matchedActionVO == null
				&& ScreenMappingsVO.getScreenVO(actionName) != null) {
			matchedActionVO = ScreenMappingsVO.getScreenVO(actionName)
					.getGlobalScreenActionVo();
			LogUtil.d(TAG, "globalscreen ScreenName=" + screenName
					+ ", actionName=" + actionName + "===>matchedActionVO="
					+ matchedActionVO);
		}

		return matchedActionVO;
	}

	public void cacheData(String key, Object value) {
		AppCacheManager.cacheData(key, value);
	}

	public Object getSessionData(String key) {
		return AppCacheManager.getSessionData(key);
	}

	public void clearAllSessionData() {
		AppCacheManager.clearAllSessionData();
	}

	public void clearCurrentScreenSessionData(String screenName) {
		AppCacheManager.clearCurrentScreenSessionData(screenName);
	}
	
	/**
	 * A second mediator with the same getId() replaces the first.
	 */
	public void cacheMediator(AbstractMediator mediator) {
		 mediatorCache.put(mediator.getId(), mediator);
	}
	
	public void cacheMediator(Class<? extends AbstractMediator> key, AbstractMediator mediator) {
		mediatorCache.put(key, mediator);
	}

	public AbstractMediator retrieveCachedMediator(Class<? extends AbstractMediator> key) {
		return mediatorCache.get(key);
	}

	/**
	 * Clears the handler and results of every cached mediator whose getId() is not key, comparing
	 * Class objects by reference. The mediators stay in the map, so getMediator later returns
	 * these same cleared objects.
	 */
	public void clearAllButOneCachedMediator(Class<? extends AbstractMediator> key) {
		LogUtil.d(TAG, "clearAllButOneCachedMediator called...");
		Collection<AbstractMediator> mediators = mediatorCache.values();
		int mediatorColSize = mediators.size();
		// The loop walks this snapshot array, not the live values view of mediatorCache.
		AbstractMediator[] medArray = mediators.toArray(new AbstractMediator[mediatorColSize]);

		AbstractMediator mediator;
		for (int i = 0, mediatorsArrSize = medArray.length; i < mediatorsArrSize; i++) {
			mediator = medArray[i];

			if (mediator != null && mediator.getId() != key) {
				mediator.clearHandler();
				mediator.clearAllCachedResults();
			}
		}
		LogUtil.d(TAG, "clearAllButOneCachedMediator finished...");
	}
	
	/**
	 * Same pass as clearAllButOneCachedMediator, leaving two mediator classes untouched.
	 */
	public void clearMediatorForHomeScreen(Class<? extends AbstractMediator> key1, Class<? extends AbstractMediator> key2) {
		LogUtil.d(TAG, "clearMediatorForHomeScreen called...");
		Collection<AbstractMediator> mediators = mediatorCache.values();
		int mediatorColSize = mediators.size();
		AbstractMediator[] medArray = mediators.toArray(new AbstractMediator[mediatorColSize]);

		AbstractMediator mediator;
		for (int i = 0, mediatorsArrSize = medArray.length; i < mediatorsArrSize; i++) {
			mediator = medArray[i];
			if (mediator != null && mediator.getId() != key1 && mediator.getId() != key2) {	
				
				mediator.clearHandler();
				mediator.clearAllCachedResults();
			}
		}
		LogUtil.d(TAG, "clearMediatorForHomeScreen finished...");
	}
	
	public void clearAllCachedMediators() {
		//This method clears both handlers and cached results
		clearAllCachedHandlersAndResults();
		// Handlers and results are cleared first, because once the map is emptied the mediators
		// can no longer be reached from here.
		mediatorCache.clear();
		LogUtil.d(TAG, "Cleared All Cached Mediators...");
	}

	public void clearAllCachedHandlersAndResults() {
		Collection<AbstractMediator> mediators = mediatorCache.values();
		int mediatorColSize = mediators.size();
		AbstractMediator[] medArray = mediators.toArray(new AbstractMediator[mediatorColSize]);

		AbstractMediator mediator;
		for (int i = 0, mediatorsArrSize = medArray.length; i < mediatorsArrSize; i++) {
			mediator = medArray[i];

				if (mediator != null) {
			mediator.clearHandler();
					mediator.clearAllCachedResults();
				}
			}
	}
	
	/**
	 * Returns the cached mediator for clazz, or creates one through its no-argument constructor.
	 * The new one is stored under its getId(), so a later call finds it by clazz only when getId()
	 * returns clazz. If instantiation fails, the error is logged, nothing is cached and null is
	 * returned.
	 */
	public AbstractMediator getMediator(Class<? extends AbstractMediator> clazz) {

		AbstractMediator mediator = retrieveCachedMediator(clazz);

		if (mediator == null) {
			try {
				LogUtil.d(TAG, "There's no cached mediator. so creating new....");
				mediator = clazz.newInstance();
				cacheMediator(mediator.getId() , mediator);
			} catch (Exception e) {
				LogUtil.d(TAG, "Unable to instantiate and cache mediator", e);
			}	
		}
		else {
			LogUtil.d(TAG, "There's a cached mediator. reusing the same one...");
		}
		return mediator;
	}

	/**
	 * Any exception stops the remaining steps and is only logged.
	 */
	public void performCleanup() {
		try {	
			orientation = -1;
			currentScreenName = null;
            AppCacheManager.cacheData("acceptTerms", false);  // reset terms acceptance
			
            //Reset the widget main activity source
            WidgetMainActivity.currentSourceID = "Default";
			// Empties the shared SessionCache, the same map that AppCacheManager and its fetchers
			// use.
			clearAllSessionData();
            clearAllCachedMediators();
            
            // Only the offers response and the campaign and reference IDs are reset. The plan
            // change, upgrade check and usage control values keep what they hold.
            setMyOffersResponseVO(null);

            //clear out campaignID and reference Id
            setRMCampaignID(null);
            setRMReferenceID(null);
            
            LogUtil.d(TAG, "!!!Cleaned up all cached data...");
        } catch (Exception e) {
		    LogUtil.pst(e);
        }
	}


	public void setPlanChangeResponseVO(PlanChangeResponseVO planChangeResponseVO) {
		this.planChangeResponseVO = planChangeResponseVO;
	}

	public PlanChangeResponseVO getPlanChangeResponseVO() {
		return this.planChangeResponseVO;
	}
	
	public void setOriginalPlanChangeResponseVO(PlanChangeResponseVO originalPlanChangeResponseVO) {
		this.originalPlanChangeResponseVO = originalPlanChangeResponseVO;
	}

	public PlanChangeResponseVO getOriginalPlanChangeResponseVO() {
		return this.originalPlanChangeResponseVO;
	}
	
	public void setUpgradeCheckResponseVO(UpgradeCheckResponseVO upgradeCheckResponseVO) {
		this.upgradeCheckResponseVO = upgradeCheckResponseVO;
	}

	public UpgradeCheckResponseVO getUpgradeCheckResponseVO() {
		return this.upgradeCheckResponseVO;
	}

	public void setMyOffersResponseVO(MyOffersResponseVO myOffersResponseVO) {
		this.myOffersResponseVO = myOffersResponseVO;
	}

	public MyOffersResponseVO getMyOffersResponseVO() {
		return this.myOffersResponseVO;
	}
	
	/**
	 * Static, so the flag is shared across the app; performCleanup does not reset it.
	 */
	public static void setDoLogin(boolean doLogin) {
		ApplicationController.doLogin = doLogin;
	}

	public static boolean isDoLogin() {
		return doLogin;
	}
	
	// Upgrade Check
	public void setShowUpgradeAvailableDialog(String showUpgradeAvailableDialog) {
		this.showUpgradeAvailableDialog = showUpgradeAvailableDialog;
	}

	public String getShowUpgradeAvailableDialog() {
		return this.showUpgradeAvailableDialog;
	}

	public void setUpgradeCheckStatus(String upgradeCheckStatus) {
		this.upgradeCheckStatus = upgradeCheckStatus;
	}

	public String getUpgradeCheckStatus() {
		return this.upgradeCheckStatus;
	}

	
public String getWifiUser() {
		
		return this.wifiUserId;
	}
	
	public String getWifiPass() {
		
		return this.wifiPass;
	}
	
	/**
	 * Replaces both values together; passing nulls clears them.
	 */
	public void setWifiParams(String wifiUserId_, String wifiPass_) {
	     wifiUserId = wifiUserId_;
	     wifiPass = wifiPass_;
	}
	


	public String[] getMessageFeatCatVO() {
		return messageFeatCatVO;
	}

	public void setMessageFeatCatVO(String[] messageFeatCatVO) {
		this.messageFeatCatVO = messageFeatCatVO;
	}

	public String[] getDataFeatCatVO() {
		return dataFeatCatVO;
	}

	public void setDataFeatCatVO(String[] dataFeatCatVO) {
		this.dataFeatCatVO = dataFeatCatVO;
	}

	
	public PlanChgReviewResponseVO getPlanChgReviewResponseVO() {
		return planChgReviewResponseVO;
	}

	public void setPlanChgReviewResponseVO(PlanChgReviewResponseVO planChgReviewResponseVO) {
		this.planChgReviewResponseVO = planChgReviewResponseVO;
	}


	public UsgCtrlValidateLoginRespVO getUsgCtrlAuthRespVO() {
		return usgCtrlAuthRespVO;
	}

	public void setUsgCtrlAuthRespVO(UsgCtrlValidateLoginRespVO usgCtrlAuthRespVO) {
		this.usgCtrlAuthRespVO = usgCtrlAuthRespVO;
	}

	// getter setter for campaignID and reference ID
	public void setRMCampaignID(String campaignID) {
		this.campaignID = campaignID;
	}

	public String getRMCampaignID() {
		return this.campaignID;
	}

	public void setRMReferenceID(String referenceID) {
		this.referenceID = referenceID;
	}

	public String getRMReferenceID() {
		return this.referenceID;
	}



}
