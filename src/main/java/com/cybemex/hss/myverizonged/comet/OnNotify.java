/*
 * Handles pushed usage messages. Each start request spawns a worker thread that reads the message
 * from the intent, parses it and then stops the service. Messages are semicolon-separated fields:
 * 11 is a source type, 6 a reset flag, 1 a timestamp, 2 a usage figure, 3 a category, and 4 and 5
 * allowance units. Reset messages go to NetManager.processReset and all others to
 * NetManager.syncServerResponse. The intent overload also acknowledges the push and hands non-R
 * source types to BinarySMSReceiver, while the string-only overload drops them.
 */
package com.cybemex.hss.myverizonged.comet;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.receiver.BinarySMSReceiver;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.push.vzwservice.service.Comet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class OnNotify extends Service {
    private static final String TAG = "OnNotify";
    final String sample_message = "Free Verizon Wireless SMS. Your data usage as of YYYY/mm/dd hh:mm AM/PM GMT is <usage> MB.";
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Highest start id passed to killSelf so far; worker threads share it, so it is only updated
     * inside the synchronized killSelf.
     */
    private int maxStartId;

    /** Processes the pushed message on a worker thread, then stops the service. */
    @Override
    public void onStart(final Intent intent, final int startId) {
        LogUtil.d(TAG, "Service Started: Starting new Thread with intent"
                + intent.toString());
        // Each start gets its own thread, so several messages can be processed at once and finish
        // in any order.
        new Thread(new Runnable() {
            public void run() {
                LogUtil.d(TAG,
                        "Service Started: Starting new Thread with ThreadID: "
                                + Thread.currentThread().getId());
                String msg = Comet.getMessage(intent);
                LogUtil.d(TAG, msg);
                processMessage(intent, msg, OnNotify.this);

                killSelf(startId);
            }
        }).start();
    }
    /**processMessage(String) handles cces message for SMS 
     * @param msg
     * @param context
     * <p>
     * Splits the cces message and processes it as a reset message or a data usage message.
     * </p>
     */
    public static void processMessage(String msg, Context context) {
        LogUtil.d(TAG, "Message is from binary SMS receiver");
        // Fields fill array slots in order and an empty field between two delimiters becomes null;
        // the array is sized by token count including delimiters, so trailing slots stay null.
        StringTokenizer st = new StringTokenizer(msg, ";", true);
		String[] ccesMsg = new String[st.countTokens()];
		int j = 0;
		String lastToken = "";
		String token;
		boolean isCometPush=true;

		while (st.hasMoreTokens()) {
			token = st.nextToken();
			if (!token.equals(";")) {
				ccesMsg[j] = token;
				j++;
			} else if (token.equals(lastToken)) {
				ccesMsg[j] = null;
				j++;
			}

			lastToken = token;
		}
		
		
		// A message with fewer than twelve tokens throws on index 11 and is dropped without
		// logging; a null source type is treated like R, and processing goes on.
		try {
            String sourceType = ccesMsg[11];
            LogUtil.d(TAG, "sourceType: " + sourceType);
            if (sourceType != null && !sourceType.equalsIgnoreCase("R")) {
                return;

            }
        } catch (Exception e) {
            return;
        }
		
		
		String isReset = ccesMsg[6];
		 //Timestamp conversion.
        long timestamp = getTimestamp(ccesMsg[1]) / 1000;
        int requestTimestamp;
       try
       {
        // The millisecond value from getTimestamp, divided by 1000, is narrowed to int seconds:
        // 1500000000123 ms becomes 1500000000.
        requestTimestamp = (int) timestamp;
        // A reset runs only when there is a context; a null reset field throws here and lands in
        // the catch below, which only logs.
        if (isReset.equalsIgnoreCase("T")) {
        	 if (context != null) {
                 LogUtil.d(TAG, "reason-COMET_PUSH_RECEIVED");
                 PreferenceManager.setRequestReason(context, "COMET_PUSH_RECEIVED");
                 NetManager.processReset(context, true, requestTimestamp, "RESET");
        	 }
		} else {
	     //converting usage to bytes.
	     long dataUsageAsLong = (long) (Float.valueOf(ccesMsg[2]) * 1024f);
					// Usage was the field times 1024, truncated, so '1.5' yields 1536, and a
					// non-numeric field throws into the catch below. Category codes D, R and W
					// become domestic, roaming and wifi; any other value, including null, is
					// passed on unchanged.
					String category = ccesMsg[3];
					if (category != null && category.equalsIgnoreCase("D")) {
						category="domestic";
					} else if (category != null
							&& category.equalsIgnoreCase("R")) {
						category="roaming";
					} else if (category != null
							&& category.equalsIgnoreCase("W")) {
						category="wifi";
					}
					
					String unitOfDataAllowance = ccesMsg[4];
					String dataUnits = ccesMsg[5];
					LogUtil.e(TAG, "Invoking NetManager from Comet::calling NetManager.syncServerResponse");
					NetManager.syncServerResponse(context, category,
							dataUsageAsLong, unitOfDataAllowance, dataUnits,
							requestTimestamp,isCometPush,-1);             
		
				}
       }
       catch (Exception e) {
           LogUtil.e(TAG,"Exception while processing the message");
            LogUtil.pst(e);
        }
        
    }
    
    /**
     * Parses the same way as the string overload, but forwards non-R source types to
     * BinarySMSReceiver with the raw message and acknowledges the push to Comet before a reset or
     * sync.
     */
    public static void processMessage(Intent intent, String msg, Context context) {
        {
        	LogUtil.d(TAG, "Message is from Comet");        	
        	StringTokenizer st = new StringTokenizer(msg, ";", true);
    		String[] ccesMsg = new String[st.countTokens()];
    		int j = 0;
    		String lastToken = "";
    		String token;
    		boolean isCometPush=true;
    		while (st.hasMoreTokens()) {
    			token = st.nextToken();
    			if (!token.equals(";")) {
    				ccesMsg[j] = token;
    				j++;
    			} else if (token.equals(lastToken)) {
    				ccesMsg[j] = null;
    				j++;

   			}

    			lastToken = token;
    		}
    		
    		try {
                String sourceType = ccesMsg[11];
                LogUtil.d(TAG, "sourceType: " + sourceType);
                if (sourceType != null && !sourceType.equalsIgnoreCase("R")) {
                    //Pass the binary SMS to binary SMS processor. binary SMS comes as cces message and need to be processed.
                	BinarySMSReceiver.processData(context, msg);
                	return;

                }
            } catch (Exception e) {
                return;
            }
    		
    		String isReset = ccesMsg[6];
    		 //Timestamp conversion.
            long timestamp = getTimestamp(ccesMsg[1]) / 1000;
            int requestTimestamp;
           try
           {
            requestTimestamp = (int) timestamp;
            if (isReset.equalsIgnoreCase("T")) {
            	try {
                    // Acknowledges without a message id when the intent came by SMS; a failure is
                    // logged, and the reset still runs.
                    Comet.acknowledgeMessage(context,
                            Comet.isFromSMS(intent) ? null : Comet
                                    .getMessageID(intent)); 
                    
                } catch (Exception e) {
                    LogUtil.e(TAG,"Exception while acknowledge message");
                    LogUtil.pst(e);
                }
            	 LogUtil.d(TAG, "reason-COMET_PUSH_RECEIVED");
                 PreferenceManager.setRequestReason(context, "COMET_PUSH_RECEIVED");
                 NetManager.processReset(context, true, requestTimestamp, "RESET");
            } else {
		     //converting usage to bytes.
		     long dataUsageAsLong = (long) (Float.valueOf(ccesMsg[2]) * 1024f);
						String category = ccesMsg[3];
						if (category != null && category.equalsIgnoreCase("D")) {
							category="domestic";
						} else if (category != null
								&& category.equalsIgnoreCase("R")) {
							category="roaming";
						} else if (category != null
								&& category.equalsIgnoreCase("W")) {
							category="wifi";
						}
						
						String unitOfDataAllowance = ccesMsg[4];
						String dataUnits = ccesMsg[5];
						// Reached only after the usage parse succeeds, so a bad usage field skips
						// the acknowledgement as well as the sync.
						try {
                            Comet.acknowledgeMessage(context, Comet.isFromSMS(intent) ? null : Comet
                            		.getMessageID(intent));
                        } catch (Exception e) {
                            LogUtil.e(TAG, "Exception while acknowledge message");
                            LogUtil.pst(e);
                        }
						
						LogUtil.e(TAG, "Invoking NetManager from Comet::calling NetManager.syncServerResponse");
						NetManager.syncServerResponse(context, category,
								dataUsageAsLong, unitOfDataAllowance, dataUnits,
								requestTimestamp,isCometPush,-1);             
			
					}
           }
           catch (Exception e) {
               LogUtil.e(TAG,"Exception while processing the message");
                LogUtil.pst(e);
            }
            
        }

	}  
    
    /**
     * Parses 'MM/dd/yy HH:mm:ss z' text into epoch milliseconds. If parsing fails, null input
     * included, the current time is used and no daylight shift is applied. When the parsed instant
     * falls in daylight time for the device's default zone, that zone's DST savings, for example
     * 3600000 ms, are subtracted.
     */
    private static long getTimestamp(final String date) {
        SimpleDateFormat sdf;
        /**CCES timestamp format is MM/dd/yy HH:mm:ss z*/
        String format = "MM/dd/yy HH:mm:ss z";
        sdf = new SimpleDateFormat(format);
        Date smsDate = new Date();
        LogUtil.v("OnNotify", "sdf: " + format + "   date: " + date);
        boolean error = false;
        try {
            smsDate = sdf.parse(date);
        } catch (Exception e){
            LogUtil.pst(e);
            error = true;
        }

        Calendar smsCal = Calendar.getInstance();
        smsCal.setTime(smsDate);
        long smsTimestamp = smsCal.getTimeInMillis();
        //Daylight saving time consideration for a parsed timestamp.
        TimeZone tz = TimeZone.getDefault();
        boolean inDaylight = tz.inDaylightTime(smsDate);
        if (!error && inDaylight) {
            int dst = tz.getDSTSavings();
            smsTimestamp = smsTimestamp - dst;
        }

        return smsTimestamp;
    }


    /**
     * Passes the highest start id seen so far to stopSelf, so the service stops only if no later
     * start request has arrived; the synchronized modifier keeps concurrent worker threads from
     * racing on maxStartId.
     */
    protected synchronized void killSelf(final int startId) {
        if (maxStartId < startId) {
            maxStartId = startId;
        }
        stopSelf(maxStartId);
    }
}
