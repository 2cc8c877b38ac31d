/*
 * Caches device identity and connectivity facts in static fields that the rest of the app reads.
 * initialize fetches the telephony and connectivity services, stores an encoded device id, seeds
 * the raw line number, runs the LTE feature check and only then sets initComplete. isLteDevice and
 * isHardwareLteDevice call initialize themselves if it has not yet completed. The phone-number
 * getters build on one another: the ten-digit form is derived from the raw number and may be
 * replaced by a stored Wi-Fi MDN, and the formatted forms cache their first non-empty result. The
 * connectivity checks ask ConnectivityManager through the ApplicationController context on every
 * call, so that context must already be set.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.exception.ConnectivityException;

/**
 * All members are static; the private constructor exists only so this class can create an outer
 * instance for its inner checker classes.
 */
public class DeviceInfoManager {
    protected static String TAG = "DeviceInfoManager";
    protected static String phoneNbrUnformatted;
    protected static String phoneNbrFormatted;
    protected static String phone10Unformatted;
    protected static String phone10Formatted;
    protected static String esn_ = null;
    protected static String deviceName_;
    protected static String _deviceIp = null;
    protected static String userAgent_;
    protected static String appVersion_;
    protected static String displaySize_;
    protected static String osVersion_;
    protected static WifiManager wifiManager;
    protected static TelephonyManager telephonyManager;
    protected static ConnectivityManager connectivityManager;
    private static String meid;
    /**
     * isLTEDevice may follow the server-supplied network type, while isHardwareLTE reflects only
     * the declared system features; both stay false until checkLTEDevice runs.
     */
    private static boolean isLTEDevice = false;
    private static boolean isHardwareLTE = false;
    private static boolean initComplete = false;
    private static boolean isWifiEnabled = false;
    /**
     * When non-null, differing from the device number, and the hardware flag is false, this
     * replaces the number returned by getTenDigitUnformattedPhoneNumber.
     */
    private static  String wifiDeviceMDN = null;
    private static boolean hasIccCard =false;
    
    /**
     * Compared case-insensitively with Build.VERSION.INCREMENTAL in isOldMecha, and only when the
     * device name matches.
     */
    private final static String listOldMecha[] = {"341545","335973","338893"};
    
    public static void initialize(Context appCtx){
 	   DeviceInfoManager.telephonyManager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
 	   DeviceInfoManager.connectivityManager =(ConnectivityManager)  appCtx.getSystemService(Context.CONNECTIVITY_SERVICE);

 	   	// If getDeviceId returns null, encoding is skipped and the empty string is stored as the
 	   	// MEID; an encoding failure is logged and also leaves it empty.
 	   	String meid = telephonyManager.getDeviceId();
    		String encryptedMeid = "";
    	 	
       	if ( ( meid != null ) && ( meid  != null ) ) {
       		try{
   				encryptedMeid = EncryptDecryptUtils.encodeToString(meid);  
   			}catch (Exception ex){
   				LogUtil.d("DeviceInfoManager","initialize() -  meid=" + meid );
   				LogUtil.pst(ex);	
   			}
       	}
       	DeviceInfoManager.setMeid(encryptedMeid);
       	// Clearing it here discards any Wi-Fi MDN set earlier, so setWifiDeviceMDN only takes
       	// effect if called after initialize.
       	wifiDeviceMDN = null;
       	String mdn = null;
       	 try{
       		 // If getLine1Number throws, for example over a missing phone-state permission, the
       		 // catch logs it and the stored raw number keeps its previous value.
       		 mdn = DeviceInfoManager.telephonyManager.getLine1Number();
       		 DeviceInfoManager.setPhoneNbrUnformatted(mdn);
       		// These log calls are not just logging: they compute and cache phone10Unformatted and
       		// phone10Formatted now. Nothing in this class clears phone10Formatted, so a Wi-Fi MDN
       		// set later does not change the formatted value.
       		LogUtil.d(TAG, "PhoneNumber " + getTenDigitUnformattedPhoneNumber());
       		LogUtil.d(TAG, "Formatted PhoneNumber " + getTenDigitFormattedPhoneNumber());      	
       	 }catch (Exception ex){
       		LogUtil.d("DeviceInfoManager", "initialize() -  mdn=" + mdn);
 	    	LogUtil.pst(ex);
       	 }
           
        // Runs before initComplete is set; it needs the context's package manager and stored
        // preferences.
        checkLTEDevice(appCtx);
           
        LogUtil.d(TAG,"Release Version-->" + Build.VERSION.RELEASE);
        LogUtil.d(TAG,"SDK Version-->" + Build.VERSION.SDK);
        LogUtil.d(TAG, "Device " + Build.DEVICE);
        LogUtil.d(TAG, "Host " + Build.HOST);
        LogUtil.d(TAG, "ID " + Build.ID);
        LogUtil.d(TAG, "PRODUCT " + Build.PRODUCT);
        LogUtil.d(TAG, "MODEL " + Build.MODEL);
         		
        // Set last, so if an earlier step throws outside its try block (getDeviceId, for example),
        // the next isLteDevice call runs initialize again.
        initComplete = true;
    }

    public static TelephonyManager getTelephonyManager() {
        return telephonyManager;
    }

    public static void setTelephonyManager(TelephonyManager telephonyManager) {
        DeviceInfoManager.telephonyManager = telephonyManager;
    }

    public static ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }

    public static void setConnectivityManager(ConnectivityManager connectivityManager) {
        DeviceInfoManager.connectivityManager = connectivityManager;
    }

    /**
     * In test mode the test MDN overwrites the shared cached number on every call. Otherwise the
     * cached value is kept and only a null or empty one is refreshed from the line number. The
     * result can still be null, and because the field is shared, getTenDigitUnformattedPhoneNumber
     * sees whatever this call wrote.
     */
    public static String getPhoneNbrUnformatted() {
    		
    		if(ApplicationController.getInstance().isTest()){
				phoneNbrUnformatted = ApplicationController.getInstance().getTestMdn();
				if(phoneNbrUnformatted == null || phoneNbrUnformatted.equalsIgnoreCase("") ){
					LogUtil.d(TAG, "Test MDN is NULL using device MDN");
					phoneNbrUnformatted = DeviceInfoManager.telephonyManager.getLine1Number();
				}			
			}else{
				if(phoneNbrUnformatted == null || phoneNbrUnformatted.equalsIgnoreCase("") ){
					LogUtil.d(TAG, "Test MDN is NULL using device MDN");
					phoneNbrUnformatted = DeviceInfoManager.telephonyManager.getLine1Number();
				}
			}	
			if(phoneNbrUnformatted == null  || phoneNbrUnformatted.equalsIgnoreCase("")){ 
				LogUtil.d(TAG, "Test MDN is NULL using device MDN");
				phoneNbrUnformatted = DeviceInfoManager.telephonyManager.getLine1Number();
			}
		
		LogUtil.d(TAG,"PHONE NUMBER = "+ DeviceInfoManager.phoneNbrUnformatted);
		return phoneNbrUnformatted;
        
    }

    public static void setPhoneNbrUnformatted(
            String _phoneNbrUnformatted) {
        DeviceInfoManager.phoneNbrUnformatted = _phoneNbrUnformatted;
    }

    public static String getPhoneNbrFormatted() {
        // Formats once and caches the result; a null or empty result from formatNumber is retried
        // on the next call.
        if (DeviceInfoManager.phoneNbrFormatted == null || phoneNbrFormatted.equalsIgnoreCase("") ) {
            DeviceInfoManager.phoneNbrFormatted = PhoneNumberUtils
                    .formatNumber(getPhoneNbrUnformatted());
        }
		LogUtil.d(TAG,"FORMATTED PHONE NUMBER = "+ DeviceInfoManager.phoneNbrFormatted);

        return DeviceInfoManager.phoneNbrFormatted;
    }
    
    public static void setWifiDeviceMDN(String mdn) {
    	DeviceInfoManager.wifiDeviceMDN = mdn;
        LogUtil.d(TAG,"wifi device MDN is set to "+ wifiDeviceMDN);
    }
    
    public static String getWifiDeviceMDN() {
        LogUtil.d(TAG,"WIFI device MDN = "+ DeviceInfoManager.wifiDeviceMDN);
        return DeviceInfoManager.wifiDeviceMDN;
    }
    
    public static void setMeid(String pMeid) {
		meid = pMeid;
	}

	public static String getMeid() {
		return meid;
	}

    /**
     * The raw number is normalised by length. Null becomes "". An 11-character value loses its
     * first character, so "15551234567" becomes "5551234567". Any other length is kept as is,
     * dashes included. In test mode, calling getPhoneNbrUnformatted first reloads the raw field
     * from the test MDN.
     */
    public static String getTenDigitUnformattedPhoneNumber() {
    	if(ApplicationController.getInstance().isTest()){
    		String number = getPhoneNbrUnformatted();
			if(number != null && !number.equalsIgnoreCase("") ){
    			phone10Unformatted = number.replace("-", "");
    		}
			else{
				LogUtil.d(TAG, "Test MDN is NULL using device MDN");
				phone10Unformatted = DeviceInfoManager.telephonyManager
        		.getLine1Number();
				if (phone10Unformatted != null) {
					phone10Unformatted = phone10Unformatted.replace("-", "");
				}
			}
    	} 
    	StringBuffer phone10 = null;
    	
    	if(DeviceInfoManager.phoneNbrUnformatted == null){
    		String phone = DeviceInfoManager.phoneNbrUnformatted;
    		if (phone == null) {
    			phone = "";
    		}
    		phone10 = new StringBuffer(phone);
    	}
    	else if (DeviceInfoManager.phoneNbrUnformatted.length() == 11) {
    		String phone = DeviceInfoManager.phoneNbrUnformatted;
    		if (phone == null) {
    			phone = "";
    		}
			
			phone10 = new StringBuffer();
			phone10.append(phone.substring(1));
		} else {
			phone10 = new StringBuffer(DeviceInfoManager.phoneNbrUnformatted);
		}
    	DeviceInfoManager.phone10Unformatted = phone10.toString();
        String numberToBeSent = DeviceInfoManager.phone10Unformatted;
        // Example: with the hardware flag false, a device value of "" and a Wi-Fi MDN of
        // "5551234567", the Wi-Fi MDN is returned; if the two match ignoring case, the device
        // value is returned.
        if( !isHardwareLTE && (DeviceInfoManager.wifiDeviceMDN != null) && !DeviceInfoManager.wifiDeviceMDN.equalsIgnoreCase(DeviceInfoManager.phone10Unformatted)){
            numberToBeSent = DeviceInfoManager.wifiDeviceMDN;
            LogUtil.d(TAG, "returning WiFi MDN = "+numberToBeSent);
        }
        else LogUtil.d(TAG, "returning device MDN = " + DeviceInfoManager.phone10Unformatted );
		return numberToBeSent;
    }
	
    public static String getTenDigitFormattedPhoneNumber() {
        // Caches whichever number the first successful call chose, device or Wi-Fi, and keeps it
        // for all later calls.
        if (DeviceInfoManager.phone10Formatted == null || DeviceInfoManager.phone10Formatted.equalsIgnoreCase("")) {
            DeviceInfoManager.phone10Formatted = PhoneNumberUtils
                    .formatNumber(getTenDigitUnformattedPhoneNumber());
        }
        return DeviceInfoManager.phone10Formatted;
    }

    public static boolean setPhoneNumberToTest(String testPhone10Unformatted) {
        return true;
    }
    
    public static String getEsn() {
    	return null;
    }

    /**
     * Takes Build.DEVICE, or "NA" when it is null or blank, and caches it after the first call.
     */
    public static String getDeviceName() {
        if (DeviceInfoManager.deviceName_ == null) {
            if (Build.DEVICE != null && Build.DEVICE.trim().length() > 0) {
                DeviceInfoManager.deviceName_ = Build.DEVICE;
            } else {
                DeviceInfoManager.deviceName_ = "NA";
            }
        }
        return DeviceInfoManager.deviceName_;
    }
    
    public static void setDeviceIp(String deviceIp) {
        DeviceInfoManager._deviceIp = deviceIp;
    }

    public static String getDeviceIp() {
    	return _deviceIp;
    }

    public static String getDisplaySize() {
    	return null;
    }

    public static String getCurrentAppVersion() {
    	return null;
    	
    }

    /**
     * Looks only at the mobile network; Wi-Fi is not considered here, unlike
     * assertDirectConnectivityAvailable.
     */
    public static boolean isDirectConnectivityAvailable() {
        return isRadioOn() && isDataServiceAvailable() && isDirectCoverageAvailable();
    }

    /**
     * A connected Wi-Fi network skips every check. Otherwise the checks run in a fixed order
     * (radio, then coverage, then data state), and the first one that fails decides which message
     * is thrown. The Wi-Fi result is also stored in isWifiEnabled.
     */
    public static void assertDirectConnectivityAvailable()
            throws ConnectivityException {
        DeviceInfoManager.isWifiEnabled = isWiFiOn();
        if(!isWifiEnabled) {
            if (!isRadioOn()) {
                throw new ConnectivityException(
                        ErrorConstants.ERROR_CODE_CONNECTIVITY_ERROR,
                        "Connectivity Error",
                        "The radio on the device is currently turned off or the battery is too low for the radio to be used.\n\nPlease turn the radio on or recharge the battery and try again. Thank you.");
            }

            else if (!isDirectCoverageAvailable()) {
                throw new ConnectivityException(
                        ErrorConstants.ERROR_CODE_CONNECTIVITY_ERROR,
                        "Connectivity Error", "Connectivity not available.");
            }

            else if (!isDataServiceAvailable()) {
                throw new ConnectivityException(
                        ErrorConstants.ERROR_CODE_CONNECTIVITY_ERROR,
                        "Connectivity Error", "Data service unavailable.");
            }
        }
    }
    
    /**
     * True only when the active network is Wi-Fi and in the CONNECTED state; a Wi-Fi link that is
     * still connecting counts as off.
     */
    public static boolean isWiFiOn(){
        boolean result = false;
        ConnectivityManager connMan= (ConnectivityManager) ApplicationController.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connMan.getActiveNetworkInfo();

        if(netInfo!=null){

            if(netInfo.getType()==ConnectivityManager.TYPE_WIFI){
                if(netInfo.getState()==NetworkInfo.State.CONNECTED){
                     result = true;
                }
            }

        }
        return result;
    }

    public static boolean isRadioOn() {
    	boolean radio = false;
    	
    	ConnectivityManager cm = (ConnectivityManager) ApplicationController.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo radioInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		
        // getNetworkInfo returns null when the device has no mobile network type, which is treated
        // as radio off.
        radio = radioInfo != null && radioInfo.isAvailable();

        return radio;
    }

    public static boolean isDataServiceAvailable() {
        // Before initialize sets telephonyManager this reports no data service rather than
        // throwing.
        return DeviceInfoManager.telephonyManager == null ? false : (DeviceInfoManager.telephonyManager
				.getDataState() == TelephonyManager.DATA_CONNECTED);
    }

    public static boolean isDirectCoverageAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationController.getInstance().appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo radioInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return radioInfo != null && radioInfo.isConnected();
    }

    public static boolean isSimulator() {
            return true;
    }
    
    public static String getUserAgent() {
    	return null;
    }
    
    public static String getOSVersion() {
    	return null;
    }
    
    public static String get3PositionOSVersion() {
    	StringBuffer version = new StringBuffer();
    	String input = DeviceInfoManager.getOSVersion();
    	char[] chars = input == null ? new char[0] : input.toCharArray();
    	int cnt = 0;
    	
    	for( int l = 0; l < chars.length; l++ ) {
    		if( chars[l] == '.' ) {
    			cnt++;
    		}
    		if( cnt >= 3) {
    			break;
    		}
    		version.append(chars[l]);
    	}
    	
    	return version.toString();
    	
    }
    
    public static boolean getWifiEnabled(){
    	return isWiFiOn();
    }

    /**
     * On API levels 4 and below the LTE check is skipped and both flags keep their previous
     * values. The inner class is not static, so an outer instance is created just to construct it.
     */
    private static void checkLTEDevice(Context context)
    {
        if(hasSystemFeaturAPI()) {
            DeviceInfoManager devInfoMngr = new DeviceInfoManager();
            LteChecker lteChkr = devInfoMngr.new LteChecker();
            lteChkr.checkLte(context);
        } else {
            LogUtil.d(TAG, "THIS DEVCIE HAS ANDROID API LEVEL 4 OR BELOW");
        }
        LogUtil.d(TAG, "LTESUPORT:" + isLTEDevice);
        LogUtil.d(TAG, "HardWare LTESUPORT:" + isHardwareLTE);
    }

    /**
     * Derives the two LTE flags from declared package-manager features plus the network type
     * stored in preferences.
     */
    class LteChecker {

        public static final String TAG = "LteChecker";
        private void checkLte(Context appContext)
        {
            boolean hasLTE = false;
            boolean hasEHRPD = false;
            boolean isLte = false;
	    	String serverNetworktype;
            if (appContext.getPackageManager().hasSystemFeature("com.verizon.hardware.telephony.lte")
                    || appContext.getPackageManager().hasSystemFeature("com.cybemex.hardware.lte"))
                hasLTE = true;
            if (appContext.getPackageManager().hasSystemFeature("com.verizon.hardware.telephony.ehrpd")
                    || appContext.getPackageManager().hasSystemFeature("com.cybemex.hardware.ehrpd"))
                hasEHRPD = true;
            LogUtil.d(TAG, "hasLTE = " + hasLTE + "hasEHRPD = " + hasEHRPD);
        
            serverNetworktype = PreferenceManager.getNetworkType(appContext);
	    	LogUtil.d(TAG, "The serverNetworkType " + serverNetworktype);
	    	// The stored network type overrides the features: null lets either feature decide,
	    	// "4G" forces true, and any other value forces false even on LTE hardware. The
	    	// hardware flag ignores the stored type entirely.
	    	if(serverNetworktype == null)
	    	{
	    		if(hasLTE || hasEHRPD)
	    			isLte = true;
	    	}
	    	else if("4G".equalsIgnoreCase(serverNetworktype))
	    	{
	    		isLte = true;
	    	}
	    	
            setisLTEDeviceCheck(isLte);
            setHardwareLteCheck( (hasLTE || hasEHRPD) );
        }
    }
    
   
    /**This Static method checks if this is a Moto Mecha LTE or Any Xoom LTE Device
     * 
     * @param context The current Activity Context
     * @return blockedDevice = False for all non Xoom/Mecha Devices
     */
    public static boolean isDeviceBlocked(Context context){
    	
    	// Both checks always run, with no short-circuit, so each logs its result even when the
    	// first one has already matched.
    	boolean retValue = false;
    	if(isXOOMLTE(context))
    		retValue = true;
    	if(isOldMecha(context))
    		retValue = true;
    	
    	LogUtil.d(TAG,"isBlockedDevice = "+retValue);
    	return retValue;
    }
    
    /** * This static method checks whether this is a USIM Xoom or a CDMA Xoom
     * 
     * @param context 
     * @return blockedDevice = False for CDMA versions of Xoom
     */
    public static boolean isXOOMLTE(Context context){
    	boolean retValue = false;
    	context.getPackageManager();
    	// The lowercased model must equal one exact string. The DataUtils check then decides
    	// whether the ICC check runs; that check stores hasIccCard as a side effect, and the
    	// result is true only when a card is present.
    	if(Build.MODEL.toLowerCase().equals("xoom") ){
    		if(DataUtils.AuthLTEDeviceCheck(context)){
    			DeviceInfoManager devInfoMngr = new DeviceInfoManager();
            	IccChecker iccChkr = devInfoMngr.new IccChecker();
            	iccChkr.checkIcc(context);
            	if(hasIccCard)
            		retValue = true;
            	else
            		LogUtil.d(TAG,"Xoom CDMA");
    			
    		}
    		else
    			LogUtil.d(TAG,Build.MODEL.toLowerCase()+"is not Xoom");
    	}
    		else 
    			LogUtil.d(TAG,Build.MODEL.toLowerCase()+"is not eHRPD or LTE Capable");
    	
    	return retValue;
    }
    
    /** This Static method checks if the device is Mecha with any of the incremental verions
     * listed in the listOldMecha[] array, returns false for any other mecha devices
     * 
     * @param context
     * @return blockedDevice  = false for any other mechas and foroid.xoom devices
     */
    public static boolean isOldMecha(Context context){
    	boolean retValue = false;
    	

		// Requires an exact lowercased device-name match; the loop checks every entry, and any
		// match sets the result to true.
		if (Build.DEVICE.toLowerCase().equals("mecha")) {
			String myVersion = Build.VERSION.INCREMENTAL;
			LogUtil.d(TAG,"is Mecha with version = "+myVersion);
			for (int i = 0; i<listOldMecha.length; i++){
				if (myVersion.equalsIgnoreCase(listOldMecha[i])){
					retValue = true;
				}
			}
		} else
			LogUtil.d(TAG,Build.DEVICE.toLowerCase()+ "is not Mecha with");

    	return retValue;
    }

    public static boolean hasSystemFeaturAPI()
    {
        int sdkValue = Build.VERSION.SDK_INT;
        LogUtil.d(TAG, "SDK value is " + sdkValue);

        // SDK_INT above 4 means API level 5 or newer, where hasSystemFeature is available.
        return (sdkValue > 4);
    }

    public static boolean isLteDevice(Context context)
    {
    	// Lazy initialization: the first caller's context is used for the whole initialization,
    	// including the LTE check.
    	if(!initComplete){
    		initialize(context);
    	}
        LogUtil.d(TAG, "LTESUPORT:" + isLTEDevice);
        return isLTEDevice;
    }
    
    public static boolean isHardwareLteDevice(Context context)
    {
    	if(!initComplete){
    		initialize(context);
    	}
        LogUtil.d(TAG, "HardwareLTESUPORT:" + isHardwareLTE);
        return isHardwareLTE;
    }
    
    /**
     * Stays false until isXOOMLTE reaches the ICC check or the setter is called.
     */
    public static boolean isHasIccCard() {
		return hasIccCard;
	}

	public static void setHasIccCard(boolean hasIccCard) {
	    DeviceInfoManager.hasIccCard = hasIccCard;
	}
	
            
protected static void setHardwareLteCheck(boolean isHardwareLte) {
        DeviceInfoManager.isHardwareLTE = isHardwareLte;
    }

    protected static void setisLTEDeviceCheck(boolean isLte) {
        DeviceInfoManager.isLTEDevice = isLte;
    }

    /**
      * Checks whether this is UMID/PRIME phone
      *
      * Returns true for prime otherwise returns false
      */
    
    public static boolean isPrime(Context context)
    {
       // True only when Build.DEVICE equals the single name below, ignoring case; the context
       // argument is not read.
       boolean isPrime = false ;

                        LogUtil.d(TAG, "device name = " + Build.DEVICE);
       if (Build.DEVICE.equalsIgnoreCase("toro"))
		{
           //TORO is prime device.
           isPrime = true ;
        }
       return isPrime;

     }


    /**
     * Reads hasIccCard from the context's telephony service and stores it through the static
     * setter, so the result is shared across the whole class.
     */
    class IccChecker{
        public static final String TAG = "iccChecker";
        private void checkIcc(Context context){
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            DeviceInfoManager.setHasIccCard(tm.hasIccCard());
        }//checkIcc ends
    }//IccChecker ends
    


    
    /**
     * Blocks construction from outside; only this class creates instances, for its inner checkers.
     */
    private DeviceInfoManager(){
    }
}
