/*
 * Turns incoming data SMS into usage updates. onReceive joins the user data of every PDU into one
 * string and hands it to processData, which splits it on ';' into positional fields: type,
 * timestamp, usage, category, allowance, unit and reset, with source type at index 11. A message
 * whose field 11 is "R" goes to processMessage, which either triggers a reset or syncs the
 * reported usage. Otherwise a "//VZWDM" message on a device where DataUtils.checkLTEDevice is
 * false is merged with the plan saved in "DataMeterWidgetPrefs" and passed to
 * NetManager.syncServerResponse. getTimestamp converts the field-1 date to epoch milliseconds for
 * both paths.
 */
package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class BinarySMSReceiver extends BroadcastReceiver {
    private final static String TAG = "BINARYSMSReceiver";

    /**
     * Only broadcasts with this action are parsed; any other action reaching onReceive is ignored.
     */
    private final static String ACTION = "android.intent.action.DATA_SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d(TAG, "Receiver started.!");

        if (intent.getAction().equals(ACTION)) {

            // Stays null when the "pdus" array is empty; processData then returns false and the
            // broadcast is not aborted.
            String smsData = null;
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                Object[] pdusObj = (Object[]) bundle.get("pdus");
                for (int i = 0; i < pdusObj.length; i++) {
                    // Each PDU's user data is decoded with the platform default charset and
                    // appended in PDU order, so a multipart message is rebuilt as one string.
                    byte[] userData = SmsMessage.createFromPdu((byte[]) pdusObj[i]).getUserData();
                    if (i == 0) {
                        smsData = new String(userData);
                    } else {
                        smsData = smsData.concat(new String(userData));
                    }
                }
                // processData returns true for any "//VZWDM" message on a non-LTE device,
                // including the case where no allowance is known and nothing is synced.
                if (processData(context, smsData)) {
                    // The message was handled here, so stop further delivery.
                    this.abortBroadcast();
                }
            }
        }
    }

    /**
     * This function defines binary sms/comet processing
     * 
     * @param context
     * @param smsData is binary sms payload.
     * @return true if a //VZWDM message was handled on a non-LTE device, false otherwise.
     */
    public static boolean processData(Context context, String smsData) {

        if (smsData != null) {
            LogUtil.d(TAG, smsData);
            /*
             * Message Format
             *
             * TYPE;TIMESTAMP;USAGE;CATEGORY;ALLOWANCE;UNIT;RESET;LTE;DIRECTION;SOURCEIP;SESSIONID;SOURCETYPE;CRC
             */

            String[] subString;
            String deviceAllowance = null;
            String deviceUnits = null;

           // Delimiters come back as tokens so empty fields can be detected. The array is sized to
           // the total token count, delimiters included, so it always has room for every stored
           // field; slots past i stay null.
           StringTokenizer st = new StringTokenizer(smsData, ";", true);
            subString = new String[st.countTokens()];
            String lastToken = "";
            int i = 0;
            while (st.hasMoreTokens()) {
                String nextToken = st.nextToken();

                if (!nextToken.equals(";")) {
                    subString[i] = nextToken;
                    i++;
                } else {
                    // Example: "A;;B" yields the tokens A, ;, ;, B and stores [A, null, B].
                    // Because lastToken starts as "", a leading ';' adds no null slot, so ";A"
                    // stores [A] and shifts every field down by one.
                    if (nextToken.equals(lastToken)) {
                        // Two consecutive ;; means no value is passed.
                        subString[i] = null;
                        i++;
                    }
                }

                lastToken = nextToken;
            }

            LogUtil.d(TAG, "parsing token done");
            try {
                String sourceType;
                // Read inside try: a message with too few tokens throws
                // ArrayIndexOutOfBoundsException, which is swallowed so processing falls through
                // to the plain path.
                sourceType = subString[11];
                LogUtil.d(TAG, "sourceType: "+ sourceType );
                // Source type "R", in any case, is delegated to processMessage, and false is
                // returned so the broadcast is not aborted.
                if ( sourceType != null && sourceType.equalsIgnoreCase("R") ) {
                    processMessage(context, smsData);
                    return false;
                }
            } catch (Exception e){
                // No source type field; continue with plain processing.
            }

            SharedPreferences dmPref = context.getSharedPreferences(
                    "DataMeterWidgetPrefs", 0);
            // The saved plan gives the fallback allowance. It is checked in the order unlimited,
            // per use, NCC, then a numeric total, and the first flag that is true wins.
            if (dmPref != null) {
                if (dmPref.getBoolean("isUnlimitedPlan", false)) {
                    deviceAllowance = "UNLMTD";
                    deviceUnits = null;
                } else if (dmPref.getBoolean("isPerUsePlan", false)) {
                    deviceAllowance = "Per Use";
                    deviceUnits = null;
                } else if (dmPref.getBoolean("isNCCPlan", false)) {
                    deviceAllowance = "NCC";
                    deviceUnits = null;
                } else {
                    // A stored total of 0 leaves deviceAllowance null. Otherwise the int is
                    // formatted as a float string, so 5 becomes "5.0", and the units default to
                    // "MB".
                    int allowance = dmPref.getInt("dataTotal", 0);
                    if (allowance != 0) {
                        deviceAllowance = Float.toString(allowance);
                    }
                    deviceUnits = dmPref.getString("dataUnits", "MB");
                }
            }

            if (subString[0].equals("//VZWDM")
                    && (DataUtils.checkLTEDevice(context) == false)) {
                int unixTimestamp;
                String dataCategory;
                long deviceUsageAsLong;

                // With neither a message allowance nor a saved one there is nothing to report, yet
                // true is still returned so the broadcast is aborted.
                if (subString[4] == null && deviceAllowance == null) {
                    if (subString[4] == null)
                        LogUtil.d(TAG, "subString 4 is null");
                    LogUtil.d(TAG, "Allowance is null");
                    return true;
                }
                unixTimestamp = (int) (getTimestamp(subString[1]) / 1000);

                // An allowance in the message overrides the saved plan, and its unit in field 5,
                // possibly null, replaces the saved unit.
                if (subString[4] != null) {
                    deviceAllowance = subString[4];
                    deviceUnits = subString[5];
                }

                // Convert the usage to KB according to its unit.
                if (subString[5] == null || subString[5].equals("MB")) {
                    // With a null or "MB" unit, "1.5" gives 1.5 × 1024 = 1536 KB; the long cast
                    // drops any fraction.
                    deviceUsageAsLong = (long) (Float.valueOf(subString[2]) * 1024);
                } else if (subString[5].equals("GB")) {
                    // With "GB" the value is scaled twice: "2" gives 2 × 1024 × 1024 = 2097152 KB.
                    deviceUsageAsLong = (long) (Float.valueOf(subString[2]) * 1024 * 1024);
                } else {
                    // Any other unit takes the field as a whole number already in KB; a value such
                    // as "1.5" throws NumberFormatException, which processData does not catch.
                    deviceUsageAsLong = Long.valueOf(subString[2]);
                }

                // Only a null or exact "D" category counts as domestic; every other value, "W"
                // included, is reported as roaming.
                if (subString[3] != null && !subString[3].equals("D")) {
                    dataCategory = "roaming";
                } else {
                    dataCategory = "domestic";
                }

                if (deviceAllowance != null) {
                    LogUtil.d(TAG, "Data Categoary:" + dataCategory
                            + " deviceUsageAsLong:" + deviceUsageAsLong
                            + " deviceAllowance:" + deviceAllowance
                            + " deviceUnits:" + deviceUnits);
                    LogUtil.d(TAG, "unixTimeStamp:" + unixTimestamp);
                    // Passes true in the comet-push position and -1 where UsageUpdateReceiver
                    // passes its scan rate.
                    NetManager.syncServerResponse(context, dataCategory,
                            deviceUsageAsLong, deviceAllowance, deviceUnits,
                            unixTimestamp, true,-1);
                }
                return true;
            }
        }
        return false;
    }

    /*
     * Parses the SMS date into epoch milliseconds, less the DST savings
     * when the date falls in daylight time.
     */
    private static long getTimestamp(String date) {

        boolean isParseable = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss z");
        // Fallback when parsing fails: the current time is returned, with no DST adjustment.
        Date smsDate = new Date();

        LogUtil.v(TAG, "sdf: yyyy/mm/dd hh:mm:ss z   date: " + date);
        try {
            smsDate = sdf.parse(date);
        } catch (Exception e) {
            isParseable = false;
            LogUtil.pst(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(smsDate);
        // setTime followed by getTimeInMillis returns the same instant, so this equals smsDate's
        // epoch milliseconds.
        long timeInMillis = calendar.getTimeInMillis();

        // Get the time zone
        TimeZone timezone = TimeZone.getDefault();

        // The check uses the device's default zone, not the zone parsed from the message, so
        // whether getDSTSavings (for example 3600000 ms) is subtracted depends on the device's
        // zone.
        boolean inDaylightTime = timezone.inDaylightTime(smsDate);
        if (isParseable && inDaylightTime) {
            int dstSavings = timezone.getDSTSavings();
            timeInMillis = timeInMillis - dstSavings;
        }

        return timeInMillis;
    }

    /*
     * Parse the comet binary message and process it to the device.
     */
    public static void processMessage(Context context, String msg) {
        LogUtil.d(TAG, "Message is from binary SMS receiver");
        StringTokenizer st = new StringTokenizer(msg, ";", true);
        String[] ccesMsg;
        int i=0;
        // Split exactly as in processData, so empty fields become null and a leading ';' shifts
        // the fields.
        ccesMsg = new String[st.countTokens()];
        String lastToken = "";

        // Split on ';', keeping empty fields as null.
        while (st.hasMoreTokens()) {
            String nextToken = st.nextToken();

            if (!nextToken.equals(";")) {
                ccesMsg[i] = nextToken;
                i++;
            } else {
                if (nextToken.equals(lastToken)) {
                    // Two consecutive ;; means no value is passed.
                    ccesMsg[i] = null;
                    i++;
                }
            }

            lastToken = nextToken;
        }
 
        // Never reassigned; forwarded in the comet-push position of syncServerResponse.
        boolean isCometPush = true;
            try {
                String sourceType;
                // Returns without action when field 11 is out of range or holds anything other
                // than "R". A null field 11 is let through.
                sourceType = ccesMsg[11];
                LogUtil.d(TAG,"sourceType: " +  sourceType );
                if ( sourceType != null && !sourceType.equalsIgnoreCase("R") ) {
                   return;
                }
            } catch (Exception e){
                return;
            }
        // Field 6 equal to "T", in any case, requests a reset. A null value throws
        // NullPointerException at the comparison, and the catch below logs it.
        String isReset = ccesMsg[6];
        // Called outside the try; parse errors are handled inside getTimestamp, which falls back
        // to the current time.
        long timestampSeconds = getTimestamp(ccesMsg[1]) / 1000;
        try {
            int unixTimestamp = (int) timestampSeconds;

            if (isReset.equalsIgnoreCase("T")) {
                if (context != null) {
                     LogUtil.d(TAG, "reason: SMS_PUSH_RECEIVED") ;
                     // The reason is stored before processReset is called.
                     PreferenceManager.setRequestReason(context, "SMS_PUSH_RECEIVED");
                     NetManager.processReset(context,true, unixTimestamp,"RESET");
                }
            } else {
                String dataUsage = ccesMsg[2];
                // Unlike processData, the unit field is ignored and the usage is always scaled as
                // MB: "2.5" gives 2560 KB, and longValue drops any fraction.
                Float dataUsageAsFloat = Float.valueOf(dataUsage) * 1024;
                long dataUsageAsLong = dataUsageAsFloat.longValue();
                String category = ccesMsg[3];
                // D, R and W, in any case, map to domestic, roaming and wifi; any other value,
                // null included, is passed through unchanged.
                if (category != null && category.equalsIgnoreCase("D")) {
                    category = "domestic";
                } else if (category != null && category.equalsIgnoreCase("R")) {
                    category = "roaming";
                } else if (category != null && category.equalsIgnoreCase("W")) {
                    category = "wifi";
                }
                // Allowance and units go to NetManager exactly as received, possibly null, with no
                // fallback to the saved plan.
                String allowance = ccesMsg[4];
                String allowanceUnits = ccesMsg[5];
                LogUtil.e(TAG,
                        "Invoking NetManager from Comet::calling NetManager.syncServerResponse");
                NetManager.syncServerResponse(context, category, dataUsageAsLong,
                        allowance, allowanceUnits, unixTimestamp, isCometPush,-1);
            }
        } catch (Exception e) {
            // Any failure in the reset or usage path, such as a non-numeric usage field, is only
            // logged.
            LogUtil.e(TAG, "Exception while processing the message");
            LogUtil.pst(e);
        }
    }
}
