/*
 * Collects device identity and connectivity facts into static state shared by all callers.
 * initialize() must run first: it stores the telephony and connectivity services, an encoded
 * device ID and the raw line number, and it sets the LTE flags through LteChecker. isLteDevice and
 * isHardwareLteDevice call it lazily. The phone-number getters derive and cache ten-digit and
 * formatted forms, and may substitute a separately set WiFi MDN. Connectivity checks query system
 * services on every call, and model checks read Build fields, with IccChecker refreshing the
 * shared ICC-present flag.
 */
package com.cybemex.hss.datameter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.cybemex.hss.myverizonged.common.util.EncryptDecryptUtils;
import com.cybemex.hss.datameter.common.exception.ConnectivityException;

public class DeviceInfoManager {
	protected static WifiManager wifiManager;
	protected static String _deviceIp;
	protected static ConnectivityManager connectivityManager;
	protected static TelephonyManager telephonyManager;
	protected static String appVersion_;
	protected static String userAgent_;
	protected static String osVersion_;
	protected static String deviceName_;
	protected static String displaySize_;
	protected static String TAG = "DeviceInfoManager";
	protected static String phoneNbrUnformatted;
	protected static String phoneNbrFormatted;
	protected static String phone10Unformatted;
	protected static String phone10Formatted;
	protected static String esn_;
	private static String iccid;
	private static String meid;

	/**
	 * isLTEDevice is the flag callers get from isLteDevice; isHardwareLTE reflects only the
	 * feature and ICC checks and is never forced on by SDK level.
	 */
	private static boolean isLTEDevice = false;
	private static boolean isHardwareLTE = false;
	
	/**
	 * Raised only at the very end of initialize, so the lazy callers keep re-running initialize
	 * until it has finished once.
	 */
	private static boolean initComplete = false;
	private static boolean isWifiEnabled = false;
	
	/**
	 * Written only through setHasIccCard, which IccChecker calls; getDeviceName and isXOOMLTE
	 * refresh it right before reading it.
	 */
	private static boolean hasIccCard=false;

	public static void initialize(Context pContext) {
		telephonyManager = (TelephonyManager) pContext.getSystemService(Context.TELEPHONY_SERVICE);
		connectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null device ID, or an exception from encodeToString, leaves an empty string as the
		// stored MEID.
		String meid = telephonyManager.getDeviceId();
		String meidValue = "";
		if (meid != null) {
			try {
				meidValue = EncryptDecryptUtils.encodeToString(meid);
			} catch (Exception e) {
				LogUtil.d("DeviceInfoManager", "initialize() -  meid="+meid);
				LogUtil.pst(e);
			}
		}
		setMeid(meidValue);
		// Cleared before the log calls below because getTenDigitUnformattedPhoneNumber would
		// otherwise prefer a leftover WiFi MDN.
		DeviceInfoManager.wifiDeviceMDN=null;
		String mdn = null;
		try {
			// mdn is the full string returned by the phone including the country code prefix
			mdn = telephonyManager.getLine1Number();
			// Stored first because both ten-digit getters logged below derive from this field. The
			// formatted one caches its first non-empty result here.
			setPhoneNbrUnformatted(mdn); // save it as is.
			LogUtil.d(TAG, "PhoneNumber " + getTenDigitUnformattedPhoneNumber());// last 10 digits of the mdn 
			LogUtil.d(TAG, "Formatted PhoneNumber "	+ getTenDigitFormattedPhoneNumber());// last 10 digits of mdn formatted as (nnn)-nnn-nnnn
		} catch (Exception e) {
			LogUtil.d("DeviceInfoManager", "initialize() -  mdn="+mdn);
			LogUtil.pst(e);
		}
		
		checkLTEDevice(pContext);
		
		LogUtil.d(TAG, "Release Version-->" + Build.VERSION.RELEASE);
		LogUtil.d(TAG, "SDK Version-->" + Build.VERSION.SDK);
		// Besides logging, this fills the deviceName_ cache and refreshes hasIccCard.
		LogUtil.d(TAG, "Device " + getDeviceName(pContext));
		LogUtil.d(TAG, "Host " + Build.HOST);
		LogUtil.d(TAG, "ID " + Build.ID);
		LogUtil.d(TAG, "PRODUCT " + Build.PRODUCT);
		LogUtil.d(TAG, "MODEL " + Build.MODEL);
		initComplete = true;
	}

	public static TelephonyManager getTelephonyManager() {
		return telephonyManager;
	}

	public static void setTelephonyManager(TelephonyManager pTelephonyManager) {
		DeviceInfoManager.telephonyManager = pTelephonyManager;
	}

	public static ConnectivityManager getConnectivityManager() {
		return connectivityManager;
	}

	public static void setConnectivityManager(ConnectivityManager pConnectivityManager) {
		DeviceInfoManager.connectivityManager = pConnectivityManager;
	}

	public static String getPhoneNbrUnformatted() {
		// A null or empty value falls back to the live line number, which is then cached. This
		// needs telephonyManager, so initialize or setTelephonyManager must come first.
		if ((phoneNbrUnformatted == null) || phoneNbrUnformatted.equalsIgnoreCase("")) {
			LogUtil.d(TAG, "Test MDN is NULL using device MDN");
			phoneNbrUnformatted = telephonyManager.getLine1Number();
		}
		LogUtil.d(TAG, "PHONE NUMBER = " + phoneNbrUnformatted);
		return phoneNbrUnformatted;
	}

	/**
	 * Set the full string phone number returned by the phone without any further modifications.
	 * @param _phoneNbrUnformatted - full telephone number including the country code prefix, not modified in any way.
	 */
	public static void setPhoneNbrUnformatted(String _phoneNbrUnformatted) {
		DeviceInfoManager.phoneNbrUnformatted = _phoneNbrUnformatted;
	}

	/**
	 * Return full string phone number formatted, should look like (country code prefix) (nnn)-nnn-nnnn
	 * @return the formatted full phone number
	 */
	public static String getPhoneNbrFormatted() {
		// Formatted once and cached, so a later setPhoneNbrUnformatted is not reflected unless the
		// cache is still null or empty.
		if ((DeviceInfoManager.phoneNbrFormatted == null) || phoneNbrFormatted.equalsIgnoreCase("")) {
			DeviceInfoManager.phoneNbrFormatted = PhoneNumberUtils
					.formatNumber(DeviceInfoManager.getPhoneNbrUnformatted());
		}
		LogUtil.d(TAG, "FORMATTED PHONE NUMBER = " + phoneNbrFormatted);
		return DeviceInfoManager.phoneNbrFormatted;
	}
	
	private static String wifiDeviceMDN = null;
	
	public static void setWifiDeviceMDN(String mdn){
		wifiDeviceMDN = mdn;
		LogUtil.d(TAG, "wifi device MDN is set to "+wifiDeviceMDN);
		
	}
	
	public static String getWifiDeviceMDN(){
		LogUtil.d(TAG, "WIFI device MDN = "+wifiDeviceMDN);
		return wifiDeviceMDN;
	}
	
	public static void setMeid(String pMeid) {
		meid = pMeid;
	}
	
	public static String getMeid() {
		return meid;
	}

	/**
	 * Returns the phone number returned by the phone, with the first digit dropped if it is 11 characters long.
	 * On a non-LTE hardware device a differing WiFi device MDN, if set, is returned instead.
	 * 
	 * @return unformatted ten digit phone number
	 */
	public static String getTenDigitUnformattedPhoneNumber() {
		String wifiMDN = null;
		// Reads the field directly, so unlike getPhoneNbrUnformatted there is no fallback to the
		// live line number; null is treated as empty.
		String mdn = DeviceInfoManager.phoneNbrUnformatted;//full string returned by the phone
		if (mdn == null) {
			mdn = "";
		}

		StringBuffer p10;
		// Example: "15551234567" (11 chars) becomes "5551234567". A 10-char value, or a 12-char
		// "+15551234567", is kept unchanged.
		if (mdn.length() == 11) { // strip the first digit (country code)
			p10 = new StringBuffer();
			p10.append(mdn.substring(1));
		} else {
			p10 = new StringBuffer(mdn);
		}
		// Recomputed on every call, overwriting the previously cached ten-digit value.
		DeviceInfoManager.phone10Unformatted = p10.toString();		
		// The WiFi MDN wins only when there is no hardware LTE, it is set, and it differs ignoring
		// case. Example: with isHardwareLTE false, device "5551234567" and WiFi MDN "5559876543"
		// returns "5559876543".
		if(!isHardwareLTE && DeviceInfoManager.wifiDeviceMDN!=null && !DeviceInfoManager.wifiDeviceMDN.equalsIgnoreCase(DeviceInfoManager.phone10Unformatted)){			
					LogUtil.d(TAG, "returning WiFi MDN = "+DeviceInfoManager.wifiDeviceMDN);
					wifiMDN = DeviceInfoManager.wifiDeviceMDN;
		}else{
			LogUtil.d(TAG, "returning device MDN = "+DeviceInfoManager.phone10Unformatted);
			wifiMDN = DeviceInfoManager.phone10Unformatted;
		}
		return (wifiMDN);
	}

	/**
	 * @return formatted phone number as (nnn)-nnn-nnnn
	 */
	public static String getTenDigitFormattedPhoneNumber() {
		// Cached after the first non-empty result, which initialize already produces, so a WiFi
		// MDN set later is not reflected in this value.
		if ((DeviceInfoManager.phone10Formatted == null) || phone10Formatted.equalsIgnoreCase("")) {
			DeviceInfoManager.phone10Formatted = PhoneNumberUtils.formatNumber(DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
		}
		return DeviceInfoManager.phone10Formatted;
	}

	public static String getDeviceName(Context context) {
		// Computed once per process. A null or blank Build.DEVICE yields "NA".
		if (deviceName_ == null) {
			if ((Build.DEVICE != null) && (Build.DEVICE.trim().length() > 0)) {
				(new DeviceInfoManager()).new IccChecker().checkIcc(context);
				// The ICC check just above refreshes hasIccCard. A matching model (lower-cased,
				// exact) with an ICC card gets its own name; every other device uses Build.DEVICE.
				if(Build.MODEL.toLowerCase().equals("xoom")&&hasIccCard){
					deviceName_="xoomlte";
				}else{
					deviceName_ = Build.DEVICE;
				}
			} else {
				deviceName_ = "NA";
			}
		}
		return deviceName_;
	}

	public static String getDeviceIp() {
		return _deviceIp;
	}

	/**
	 * When WiFi is connected, no cellular check runs. Otherwise the checks go in order: mobile
	 * network available, then connected, then data state connected. The first failure picks the
	 * message, and all of them use code "21000".
	 */
	public static void assertDirectConnectivityAvailable(Context context) throws ConnectivityException {
		// The result is also kept in the static isWifiEnabled field.
		isWifiEnabled = isWiFiOn(context);
		if (!isWifiEnabled) {
			if (!isRadioOn(context)) {
				throw new ConnectivityException("21000",
						"Connectivity Error",
						"The radio on the device is currently turned off or the battery is too low for the radio to be used.\n\nPlease turn the radio on or recharge the battery and try again. Thank you.");
							
			} else if (!isDirectCoverageAvailable(context)) {
				throw new ConnectivityException("21000",
						"Connectivity Error", "Connectivity not available.");
			} else if (!isDataServiceAvailable()) {
				throw new ConnectivityException("21000",
						"Connectivity Error", "Data service unavailable.");
			}
		}
	}

	/**
	 * Checks if WiFi is on
	 * @return true - if connected to WiFi; false - otherwise
	 */
	public static boolean isWiFiOn(Context context) {
		// Counts as on only when the active network is WiFi and connected. WiFi that is enabled
		// but not the active connection gives false.
		ConnectivityManager connMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connMan.getActiveNetworkInfo();
		boolean isWiFi = false;
		if (activeNetwork != null
				&& activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
				&& activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
			isWiFi = true;
		}
		return isWiFi;
	}

	public static boolean isRadioOn(Context pContext) {
		ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = null;
		info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Available means the mobile network could be used, not that it is connected. A null
		// NetworkInfo gives false.
		boolean isTurnedOn = info != null && info.isAvailable();
		return (isTurnedOn);
	}

	public static boolean isDataServiceAvailable() {
		// Returns false until initialize or setTelephonyManager has stored a manager.
		return (telephonyManager == null ? false
				: (telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED));
	}

	public static boolean isDirectCoverageAvailable(Context pContext) {
		ConnectivityManager cm=null;
		NetworkInfo info = null;
		cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isConnected = info != null && info.isConnected();
		return (isConnected);
	}

	/**
	 * check the package manager features to see if the device supports LTE
	 */
	private static void checkLTEDevice(Context context) {
		// PackageManager.hasSystemFeature exists only from API level 5, so on older releases both
		// flags keep their previous values.
		if (hasSystemFeaturAPI()) {
			(new DeviceInfoManager()).new LteChecker().checkLte(context);

		} else {
			LogUtil.d(TAG, "THIS DEVCIE HAS ANDROID API LEVEL 4 OR BELOW");
		}
		
		// Logged before the override below, so the logged LTE value can differ from the one
		// finally stored.
		LogUtil.d(TAG, "LTESUPORT:" + isLTEDevice);
		LogUtil.d(TAG, "HardWare LTESUPORT:" + isHardwareLTE);
		// From API level 11, isLTEDevice is set true whatever LteChecker found; isHardwareLTE is
		// left as detected.
		if (Build.VERSION.SDK_INT >= 11) {
			LogUtil.d(TAG, "LTE MODE IS FORCED ON!!!!!!!!!!!!!");
			isLTEDevice = true;
		}
		
	}

	/**
	 * check SDK version to check if it's above API lever 4
	 * 
	 * @return boolean
	 */
	public static boolean hasSystemFeaturAPI() {
		int sdkVersion = Build.VERSION.SDK_INT;
		LogUtil.d(TAG, "SDK value is " + sdkVersion);

		if (sdkVersion > 4) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return true if the device is treated as an LTE device
	 */
	public static boolean isLteDevice(Context context) {
		// Initializes lazily on first use; later calls return the stored flag without re-checking
		// the device.
		if(!initComplete){
			initialize(context);
		}
		LogUtil.d(TAG, "LTESUPORT:" + DeviceInfoManager.isLTEDevice);
		return isLTEDevice;
	}
	public static boolean isHardwareLteDevice(Context context) {
		if(!initComplete){
			initialize(context);
		}
		LogUtil.d(TAG, "HardwareLTESUPORT:" + DeviceInfoManager.isHardwareLTE);
		return isHardwareLTE;
	}	

	protected static void setHardwareLteCheck(boolean isLte) {
		DeviceInfoManager.isHardwareLTE = isLte;
	}

	protected static void setisLTEDeviceCheck(boolean isLte) {
		DeviceInfoManager.isLTEDevice = isLte;
	}

	private DeviceInfoManager() {
	}

	/**
	 * Non-static inner class, so callers create it through a throwaway DeviceInfoManager. It
	 * reports through the static setters rather than returning a value.
	 */
	class LteChecker {

		public static final String TAG = "LteChecker";

		/**
		 * call package manager to check if the LTE / eHRPD features are supported
		 */
		private void checkLte(Context context) {
			boolean hasLTE = false;
			boolean hasEHRPD = false;
	        boolean lteDevice = false;
			
			// Each feature is looked up under a primary name and then an alternate one; either one
			// counts.
			hasLTE = context.getPackageManager().hasSystemFeature(
					"com.verizon.hardware.telephony.lte");

			if (!hasLTE) {
				hasLTE = context.getPackageManager().hasSystemFeature(
						"com.cybemex.hardware.lte");
			}
			

			hasEHRPD = context.getPackageManager().hasSystemFeature(
					"com.verizon.hardware.telephony.ehrpd");

			if (!hasEHRPD) {
				hasEHRPD = context.getPackageManager().hasSystemFeature(
						"com.cybemex.hardware.ehrpd");
			}

			
			LogUtil.d(TAG, "hasLTE = " + hasLTE + "hasEHRPD = " + hasEHRPD);
	        String serverNetworkType = null;

	        // A stored network type overrides the feature checks: when present, only "4G" (any
	        // case) marks the device LTE even if LTE features exist. When absent, either feature
	        // does.
	        serverNetworkType = PreferenceManager.getNetworkType(context);
			
	        LogUtil.d(TAG, "The serverNetworkType "+serverNetworkType);
	        if(serverNetworkType==null){
				if (hasLTE || hasEHRPD) {
					lteDevice = true;
				}	        	
	        }else{
	            if ("4G".equalsIgnoreCase(serverNetworkType)){
	            	lteDevice = true;
	            }
	        }	
			
        // For this model, the ICC card decides everything. Present sets all three flags true;
        // absent sets all three false, overriding both the features and the stored network type.
        if(Build.MODEL.toLowerCase().equals("xoom")){
				//only xoom 3G LTE will return true
        		if(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.hasIccCard()){
        			lteDevice = true;
        			hasLTE = true;   
        			hasEHRPD = true;
        		}
        		else{
        			LogUtil.d(TAG, "set XOOM 3G LTE Params as false");
        			lteDevice = false;
 			    	hasLTE=false;
 			    	hasEHRPD= false;
        		}
        }
			DeviceInfoManager.setisLTEDeviceCheck(lteDevice);
			// The hardware flag is true when LTE or eHRPD was found, after the model override.
			DeviceInfoManager.setHardwareLteCheck((hasLTE || hasEHRPD));
		}
	}

	/**
	 * Same test as isWiFiOn, but it does not update isWifiEnabled; the local variable hides the
	 * static field of the same name.
	 */
	public static boolean getWifiEnabled(Context context) {
		boolean isWiFi = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null
				&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
				&& activeNetInfo.getState() == NetworkInfo.State.CONNECTED) {
			isWiFi = true;

		}

		return isWiFi;

	}
	
	  /**
	   * Build.VERSION.INCREMENTAL values, compared ignoring case, for which isOldMecha reports a
	   * match.
	   */
	  private final static String listOldMecha[] = { "341545","335973","338893" };

	/**
	 * A device is blocked only when isOldMecha matches; no other criterion is applied.
	 */
	public static boolean isDeviceBlocked(Context context){

		boolean blocked=false;		
		
		if(isOldMecha(context)){
			blocked=true;
		}
		
		return blocked;
	}

	/**
	 * Returns true only when the model matches, DataUtils.AuthLTEDeviceCheck passes and an ICC
	 * card is present. The ICC check runs only after the first two pass, and it refreshes the
	 * shared hasIccCard flag.
	 */
	@SuppressWarnings("deprecation")
	public static boolean isXOOMLTE(Context context){
		boolean isXOOMLTE=false;
		if(Build.MODEL.toLowerCase().equals("xoom")){
			if(DataUtils.AuthLTEDeviceCheck(context)){
				(new DeviceInfoManager()).new IccChecker().checkIcc(context);
				if(hasIccCard)
					isXOOMLTE= true;
	        }
		}
		LogUtil.v(TAG, "XOOMLTE = "+isXOOMLTE);
		return isXOOMLTE;
	}
	public static boolean isOldMecha(Context context){
		boolean mecha=false;
		// Needs the lower-cased device name to match exactly and then any listed incremental
		// version. A matching device with an unlisted version returns false.
		if(Build.DEVICE.toLowerCase().equals("mecha")){
			String myVersion=Build.VERSION.INCREMENTAL;
			LogUtil.d(TAG, "is Mecha with version = "+myVersion);
			for (int i=0; i < listOldMecha.length; i++){
				if (myVersion.equalsIgnoreCase(listOldMecha[i])){
					mecha=true;
				}
			}
		}
		else{
			LogUtil.d(TAG, Build.DEVICE.toLowerCase()+"is not Mecha");
		}
		return mecha;
	}	

	public static String getIccId(Context context) {
		
		// Read fresh on every call and also kept in the static iccid field; the value is written
		// to the debug log.
		TelephonyManager tm=(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		iccid =  tm.getSimSerialNumber();
		
		LogUtil.d("SIM Serial No :",   tm.getSimSerialNumber());
		return iccid;
		
	}

	public static boolean isHasIccCard() {
		return hasIccCard;
	}

	public static void setHasIccCard(boolean hasIccCard) {
		DeviceInfoManager.hasIccCard = hasIccCard;
	}
	
	/**
	 * Used only to refresh hasIccCard; callers read the flag right after calling checkIcc.
	 */
	class IccChecker {

		public static final String TAG = "iccChecker";

		/**
		 * ask the telephony manager whether an ICC card is present
		 */
		private void checkIcc(Context context) {
			TelephonyManager tm =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			setHasIccCard(tm.hasIccCard());
		}

	}

	public static boolean isPrime(Context context) {

		boolean prime = false;
		// True only for one device codename, compared ignoring case.
		if(Build.DEVICE.equalsIgnoreCase("toro")){
			prime=true;
		}
		return prime;
	}

}
