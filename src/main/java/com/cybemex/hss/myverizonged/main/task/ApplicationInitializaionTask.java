/*
 * Builds a startup request from device build details, login flags, session and preference values,
 * then stores the parsed response and passes data-usage figures to a broadcast receiver.
 * performBackgroundProcessing fills the post parameters and hands them to the inherited
 * processRequest. It then reads the response object back from taskResultVO, stores it on the
 * shared ApplicationController, saves its network type and calls updateWidget. updateWidget reads
 * that stored response again. From the third usage detail it derives used kilobytes, allowance,
 * units, scan rate and timestamp, and broadcasts an intent only when the phone-number checks pass.
 * Each constructor sets the static login flag on ApplicationController, and every background run
 * resets it to false.
 */
package com.cybemex.hss.myverizonged.main.task;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.cybemex.hss.datameter.receiver.UsageUpdateReceiver;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.RetrieveSSOToken;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageDtlVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;

import java.util.HashMap;
import java.util.Map;

public class ApplicationInitializaionTask extends BaseTask {
	
	/**The Debug Tag. */
	private static final String TAG = "ApplicationInitializaionTask";

	/** The Constant id. */
	public static final String id = "ApplicationInitializaionTask";
	
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared singleton; updateWidget reads the response back from it rather than from
	 * taskResultVO, so the store in performBackgroundProcessing must come first.
	 */
	private ApplicationController appController = ApplicationController.getInstance();

	/** The PgType - fragment Id mapping. */
	private static String[][] pgTypeForwardMapping ={{"home","HomeScreen"},{"datameter_datadetails","DataMeterHomeScreen"}};
	/**
	 * Sent as the "doLogin" request parameter in string form. It is "true" unless the second
	 * constructor is given loggedIn as true.
	 */
	private String performLogin = "true";
	/**
	 * Passed through unchanged as the "screen_size" request parameter.
	 */
	private String screenSize;

	/**
	 * Instantiates a new application initializaion task.
	 * 
	 * @param mediatorId
	 *            the mediator id
	 * @param failureHandler
	 *            the failure handler
	 * @param successhandler
	 *            the successhandler
	 */
	public ApplicationInitializaionTask(Class< ? extends AbstractMediator> mediatorId, Handler failureHandler, Runnable successhandler, String screenSize) {
		super(mediatorId, failureHandler, successhandler);
		this.screenSize = screenSize;
		// This constructor always asks for a login, through both the static controller flag and
		// the "doLogin" parameter.
		ApplicationController.setDoLogin(true);
		performLogin = "true";
	}

	/**
	 * Instantiates a new application initializaion task.
	 * 
	 * @param mediatorId
	 *            the mediator id
	 * @param failureHandler
	 *            the failure handler
	 * @param successhandler
	 *            the successhandler
	 */
	public ApplicationInitializaionTask(Class< ? extends AbstractMediator> mediatorId, Handler failureHandler, Runnable successhandler, String screenSize, boolean loggedIn) {
		super(mediatorId, failureHandler, successhandler);
		this.screenSize = screenSize;
		// The static flag is false here whatever loggedIn holds; only the request parameter
		// depends on loggedIn.
		ApplicationController.setDoLogin(false);
		
		// The value is inverted: an already logged-in caller sends doLogin "false", and any other
		// caller sends "true".
		if(loggedIn){
			performLogin = "false";
		}else {	
			performLogin = "true";
		}
	}

	@Override
	public String getId() {
		return id;
	}
	
	/**
	 * Perform background processing.
	 * 
	 * @return the task result vo
	 */
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			
			// No headers are added, so an empty map reaches processRequest.
			Map<String, String> headerParams = new HashMap<String, String>();
			// The base parameters are extended in place. A later put replaces an earlier value for
			// the same key, so "draction" can be set twice below.
			Map<String, String> postparams = getReqParams(true);
			postparams.put("drname", "upgradecheck");
			postparams.put("upgrade_check_flag", "localDB");
			postparams.put("incremental", android.os.Build.VERSION.INCREMENTAL);
			postparams.put("sdk", android.os.Build.VERSION.SDK);
			postparams.put("product", android.os.Build.PRODUCT);
			postparams.put("board", android.os.Build.BOARD);
			postparams.put("brand", android.os.Build.BRAND);
			postparams.put("build_id", android.os.Build.ID);
			postparams.put("display", android.os.Build.DISPLAY);
			postparams.put("screen_size", screenSize);
			postparams.put("fingerprint", android.os.Build.FINGERPRINT);
			postparams.put("doLogin", this.performLogin);
			
			// A session pound value is sent as "draction". When there is none, the stored
			// preference is reset to "false" with commit, which writes synchronously before the
			// request goes out.
			String pound = (String)ApplicationController.getInstance().getSessionData("poundValue");
			LogUtil.d(TAG, "the pound value is " + pound);
			if(pound != null){
			  postparams.put("draction", pound);
			}else{
				SharedPreferences.Editor editor = ApplicationController.getInstance().appContext.getSharedPreferences("MyPrefsFile", 0).edit();
				editor.putString("poundValue", "false");
				editor.commit();
				LogUtil.d(TAG, "clean pound value to sharedPreference");
			}
			
			  // LTE-authorised devices are marked with deviceMode "4G". The same check also keeps
			  // them out of the Wi-Fi login branch below.
			  if(DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)){
				  postparams.put("deviceMode", "4G");
				  LogUtil.d(TAG, "deviceMode is 4G");
			  }
			
			 
    		SharedPreferences pref =
    			ApplicationController.getInstance().appContext.getSharedPreferences("MyPrefsFile", 0);
    	    // A missing preference counts as allowed, because the default is "Y".
    	    String wifiAllowed = pref.getString("wifiAllowed", "Y");
    	    
    	    // This branch runs only with Wi-Fi on and a device that is not LTE-authorised. If
    	    // Wi-Fi use is allowed, "draction" becomes validateLogin and overrides any pound
    	    // value. For example, pound "x" with Wi-Fi on and allowed sends validateLogin.
    	    if((DeviceInfoManager.isWiFiOn())&&
					(!DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext))){
    	    	 postparams.put("wifi_enabled", "true");
    	    	 if(wifiAllowed.equalsIgnoreCase("Y")){
    	    		 postparams.put("draction", "validateLogin");
    	    		 postparams.put("authType","logon");
				     postparams.put("userId", ApplicationController.getInstance().getWifiUser());
				     postparams.put("password", ApplicationController.getInstance().getWifiPass());
		    			// Nulls are passed to setWifiParams after the user and password have been
		    			// copied into the parameters.
		    			ApplicationController.getInstance().setWifiParams(null, null);
    	    	 }
    		}

			
			// The static token is added only when present; otherwise the key is left out entirely.
			if(RetrieveSSOToken.tokenString != null){
				postparams.put("SSOToken", RetrieveSSOToken.tokenString);
			}
			
			//Send the Data meter activation flag information in the requests params
								
			SharedPreferences pref_dmActivationInd = ApplicationController.getInstance().appContext.getSharedPreferences("MyVerizonPref", 0);
			
			// This reads a different preferences file from the one above. A missing key defaults
			// to true.
			boolean dmActivationInd = pref_dmActivationInd.getBoolean("dmActivationInd", Boolean.TRUE);
			String dmActivationFlag = "false"; 
			
			//Check for the type of Device i.e Is Data Meter Available on the device										
			if(dmActivationInd && !DeviceInfoManager.isHardwareLteDevice(ApplicationController.getInstance().appContext)){
				dmActivationFlag = "true";
			}
			
			postparams.put("dmActivateInd", dmActivationFlag);
			// The log shows the stored indicator, not the flag actually sent.
			LogUtil.d(TAG, "DATA meter activation Flag is "+dmActivationInd);
			
			contentForTesting = "<UpgradeCheck_Resp nm='GetAcctView'><ErrInfo><errCd>0</errCd><errLvl /><errMsg>Success</errMsg><errUsrMsg /></ErrInfo><NVPairs /><sysAvail>N</sysAvail><homeIndic>usage</homeIndic><UpgradeInfo><action>launchapp</action></UpgradeInfo><AcctInfo><amIndic>accountHolder</amIndic><prePayIndic>false</prePayIndic><fnfIndic>Y</fnfIndic><custType>PE</custType></AcctInfo><UsageInfo><hdg>USAGE OVERVIEW</hdg><cycEndDt>5/15/10</cycEndDt><cycEndDtMsg>Cycle Ends:</cycEndDtMsg><UsageDtl nm='Min'><used>900</used><max>UNLMTD</max></UsageDtl><UsageDtl nm='Msg'><used>200</used><max>Per Use</max></UsageDtl><UsageDtl nm='Data'><used>102400</used><max>NA</max><unit>KB</unit></UsageDtl><UsageDtl nm='CONNECT/HOTSPOT'><used>1</used><max>6</max><unit>GB</unit></UsageDtl><btn>Usage Details</btn></UsageInfo><BillInfo><hdg>BILL OVERVIEW</hdg><BillDtl nm='CurBal'><msg>Current Balance</msg><data>$141.00</data></BillDtl><BillDtl nm='PstDue'><msg>Past due Balance</msg><data>$209.00</data></BillDtl><BillDtl nm='PmtDue'><msg>Payment Due</msg><data>03/03/2010</data></BillDtl><btn>Make Payment</btn></BillInfo><PlanInfo><hdg>PLAN OVERVIEW</hdg><allowPlanChgIndic>Y</allowPlanChgIndic><PlanDtl nm='CurPlan'><msg>My Current Plan:</msg><data>NATIONWIDE BASIC FAMILY SHARE PRIMARY 3000 $140 S4971 1107</data></PlanDtl><PlanDtl nm='PlanPrice'><msg>Price:</msg><data>$99.99/month</data></PlanDtl><PlanDtl nm='PlanDate'><msg>Cycle End Date:</msg><data>06/15/10</data></PlanDtl><btn>Plan Details</btn></PlanInfo><PageInfo><pageType>home</pageType><scrnHdg>My Verizon</scrnHdg><ScrnMsgInfo /></PageInfo></UpgradeCheck_Resp>";
			
			contentForTesting = "<UpgradeCheckResp><ErrInfo><errCd>0</errCd><errMsg>Success</errMsg></ErrInfo><sysAvail>N</sysAvail><homeIndic>usage</homeIndic><wifiAllowed>Y</wifiAllowed><UpgradeInfo><action>launchapp</action><networkType>3G</networkType></UpgradeInfo><AcctInfo><amIndic>accountHolder</amIndic><prePayIndic>false</prePayIndic><fnfIndic>A</fnfIndic><custType>PE</custType><planType>FMY</planType></AcctInfo><UsageInfo><hdg>USAGE OVERVIEW</hdg><cycEndDtMsg>Cycle Ends:</cycEndDtMsg><cycEndDt>8/6/11</cycEndDt><UsageDtl nm='Min'><used>0</used><shrUsed>0</shrUsed><max>NA</max><estMsg>Estimate as of </estMsg><estDt>7/19/11 1:02 PM</estDt><realEstDt>Y</realEstDt></UsageDtl><UsageDtl nm='Msg'><used>0</used><max>250</max><estMsg>Estimate as of </estMsg><estDt>7/19/11 1:02 PM</estDt><realEstDt>Y</realEstDt></UsageDtl><UsageDtl nm='Data'><used>20</used><max>200</max><unit>MB</unit><estMsg>Estimate as of </estMsg><estDt>7/19/11 1:02 PM</estDt><realEstDt>Y</realEstDt></UsageDtl><btn>Usage Details</btn><btn>Change Plan</btn><scanRate>43200000</scanRate></UsageInfo><BillInfo><hdg>BILL OVERVIEW</hdg><BillDtl nm='CurBal'><msg>Current Balance</msg><data>$-2.01</data></BillDtl><BillDtl nm='PstDue'><msg>Past Due Balance</msg><data>$0.00</data></BillDtl><BillDtl nm='PmtDue'><msg>Payment Due</msg><data>7/1/11</data></BillDtl><btn>Make Payment</btn></BillInfo><PlanInfo><hdg>PLAN OVERVIEW</hdg><PlanDtl nm='CurPlan'><msg>My Current Plan:</msg><data>NATIONWIDE TALK FAMILY SHARE PRIMARY 2000 $90 S7044 0110</data></PlanDtl><PlanDtl nm='PlanPrice'><msg>Price:</msg><data>$90.00</data></PlanDtl><PlanDtl nm='PlanDt'><msg>Contract End Date:</msg><data>3/17/12</data></PlanDtl><allowPlanChgIndic>Y</allowPlanChgIndic><btn>Change Plan</btn></PlanInfo><PageInfo><pageType>home</pageType><scrnHdg>My Verizon Mobile</scrnHdg></PageInfo></UpgradeCheckResp>";
			contentForTesting = null;
			// Each run gets a fresh processor configured with the two page-type pairs declared
			// above.
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			
			// An empty UpgradeCheckResponseVO is placed on the result before the request. The
			// object read back afterwards is cast to that same type.
			taskResultVO.setResponseVO(new UpgradeCheckResponseVO());
			super.processRequest(headerParams, postparams);
			UpgradeCheckResponseVO upgradeCheckResponseVo = (UpgradeCheckResponseVO)taskResultVO.getResponseVO();
			
			// Stored even when null; updateWidget then reads this value.
			appController.setUpgradeCheckResponseVO(upgradeCheckResponseVo);
			
			// Store the network type reported by the server
			if ((upgradeCheckResponseVo != null) && (upgradeCheckResponseVo.getUpgradeInfo() != null)) {
				// The network type is saved only when both the response and its upgrade info
				// exist.
				PreferenceManager.setNetworkType(ApplicationController.getInstance().appContext,upgradeCheckResponseVo.getUpgradeInfo().getNetworkType());
			}
			// Called inside the try, so any exception from it is logged and the task result is
			// still returned.
			updateWidget();
			
		} catch (Exception fpe) { // catch fatal processing excetions
			// Failures are only logged; the caller receives taskResultVO in whatever state
			// processing reached.
			LogUtil.pst(fpe);
		}
		// Runs after success and failure alike, so the static login flag is false once every task
		// finishes.
		ApplicationController.setDoLogin(false);
		return taskResultVO;
	}
	
	/**
	 * Works only from the response stored on the controller. When usage info is present, it reads
	 * index 2 of the usage detail list for every usage field.
	 */
	public void updateWidget(){
		String allowance = null;
		String units = null;
		UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
		
		UsageInfoVO uiVO = upgradeCheckResponseVO.getUsageInfo();
		if (uiVO != null) {
			// Grab the data usage from the baseVO object.
			UsageDtlVO us = uiVO.getUsageDtl().get(2);
			String d = us.getUsed();
			
			// Convert to a float
			float used = 0;
			// Null, empty or "na" in any case leaves used at 0 instead of reaching parseFloat.
			if (d != null && !d.equalsIgnoreCase("") && !d.equalsIgnoreCase("na")) {
				used = Float.parseFloat(d);
			}
			
			// Get the unit value
			String unitsUsage = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(2).getUnit();
			
			// Convert to KB
			long totalUsedAslong = DataUtils.convertToKB(used, unitsUsage);
			
			// Starts as the server unit. It is replaced by the saved unit only when the saved
			// allowance is used.
			units = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(2).getUnit();
			
			String max = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(2).getMax();
			
			// This real-estimate flag later decides whether LTE devices skip the broadcast.
			String goodData = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(2).getRealEstDt();
			
			// get mdn stuff
			String devicemdn = DeviceInfoManager.getPhoneNbrUnformatted();
			// Dashes are stripped before comparing, so "12-34" matches a device number "1234".
			String currentmdn = upgradeCheckResponseVO.getAcctInfo().getDeviceMDN();
			// True when the response carries no device number, or when it matches the device's
			// number.
			Boolean continueFlag = false;
			if(currentmdn != null){
				currentmdn = currentmdn.replaceAll("-", "");
			
				if(currentmdn.equals(devicemdn)){
					continueFlag = true;
				}
			}else{
				continueFlag = true;
			}
			
			// If max is not 'NA' or empty
			if(max != null && !max.equals("") && !max.equalsIgnoreCase("na")){
				// A server maximum other than null, empty or "na" in any case wins over any saved
				// allowance.
				allowance = max;
			}else{
				String newallowance = null;
				
				// Get if saved allowance
				SharedPreferences allowanceSettings = ApplicationController.getInstance().appContext.getSharedPreferences("SaveAllowancePref", 0);
				
				// allowance
				newallowance = allowanceSettings.getString("savedAllowance", null);
				
				// unit
				String buckUnits = allowanceSettings.getString("savedUnit", null);
				
				// If we have a saved allowance, and it's the same device mdn
				if (newallowance != null && continueFlag) {
					// A saved allowance and unit are used only for a matching or absent account
					// number.
					allowance = newallowance;
					units = buckUnits;
				} else {
					// Accounts other than 'PE' or 'ME' get no allowance in the widget
					if (!upgradeCheckResponseVO.getAcctInfo().getCustType().equalsIgnoreCase("PE") &&
						!upgradeCheckResponseVO.getAcctInfo().getCustType().equalsIgnoreCase("ME"))
					{
						// Only customer types other than PE and ME get "NCC". PE or ME with
						// nothing saved leaves allowance null, which stops the broadcast below.
						allowance = "NCC";
					}
				}
			}
			
			// -1 stays when the scan rate is missing, empty or not an integer; parse errors are
			// swallowed.
			int scanRateInt = -1;
			
			String scanRate = upgradeCheckResponseVO.getUsageInfo().getScanRate();
			
			// Set scan rate if we have one
			if( scanRate != null && !scanRate.equals("")){
				try{
					scanRateInt = Integer.parseInt(scanRate);
				}catch(Exception ex){}
			}
						
			// getting timestamp to sync
			String estDt = upgradeCheckResponseVO.getUsageInfo().getUsageDtl().get(2).getEstDt();
			// The estimate date is parsed with a two-digit-year, 12-hour pattern with AM/PM.
			int timestamp = DataUtils.getUnixTimestamp(estDt,"MM/dd/yy hh:mm a");
			
			// Sync widget with server data on homepage load, only if
			// both allowance and units are not null and mdns match.
			
			String user_mdn = upgradeCheckResponseVO.getAcctInfo().getDeviceMDN();

			// Get the device MDN  
			String device_mdn = DeviceInfoManager.getPhoneNbrUnformatted();
			// Nothing is broadcast unless allowance, units and the device number are all non-null.
			if(allowance != null && units != null && device_mdn != null){
				
				// Determine if we should update save widget to server. 
				// Either if user MDN isn't found OR if it's the same as device
				boolean saveToServer = (user_mdn == null || device_mdn.equals(user_mdn.replaceAll("-", "")));
				
				if(saveToServer){
		    		LogUtil.d(TAG, "!!!!!!!!!!!!!!!!!!!Device MDN Good");
		    		LogUtil.v(
		    				TAG,
		    				"totalUsedAslong: " + totalUsedAslong +
		    				" allowance: " + allowance +
		    				" units: " + units +
		    				" timestamp: " + timestamp
		    		);
		    		// This path always reports the update as not pushed.
		    		boolean isCometPush = false;
		    		
		    		// Setup Intent for widget update.
		    		Intent intent = new Intent(ApplicationController.getInstance().appContext, UsageUpdateReceiver.class);
					intent.putExtra("category", "domestic");
					intent.putExtra("usageinkb", totalUsedAslong);
					intent.putExtra("allowance", allowance);
					intent.putExtra("dataUnits", units);
					intent.putExtra("timestamp", timestamp);
					intent.putExtra("isCometPush", isCometPush);
					intent.putExtra("scanRate", scanRateInt);
					
					boolean isLteDevice = DataUtils.checkLTEDevice(ApplicationController.getInstance().appContext);
					// The sync is skipped only for an LTE device whose estimate flag is "N" in any
					// case. A null flag still broadcasts.
					if(goodData != null && goodData.equalsIgnoreCase("N") && isLteDevice){
						LogUtil.d(TAG, "Bad timestamp from server..Dont sync");
					}else{
						LogUtil.d(TAG, "Timestamp is good now... Sync Now");
						ApplicationController.getInstance().appContext.sendBroadcast(intent);
					}
		    	}
			}
		}
	}
}
