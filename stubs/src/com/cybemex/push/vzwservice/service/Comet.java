// Stand-in for the maker's push library (not served by any registry). A pushed message arrives as an
// intent with the extras "message" (the ';'-separated usage message), "messageID" and "fromSMS";
// acknowledging broadcasts ACTION_ACK with the message id.
package com.cybemex.push.vzwservice.service;

import android.content.Context;
import android.content.Intent;

public class Comet {

	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_MESSAGE_ID = "messageID";
	public static final String EXTRA_FROM_SMS = "fromSMS";
	public static final String ACTION_ACK = "com.cybemex.push.vzwservice.ACK";

	public static String getMessage(Intent intent) {
		return intent.getStringExtra(EXTRA_MESSAGE);
	}

	public static String getMessageID(Intent intent) {
		return intent.getStringExtra(EXTRA_MESSAGE_ID);
	}

	public static boolean isFromSMS(Intent intent) {
		return intent.getBooleanExtra(EXTRA_FROM_SMS, false);
	}

	public static void acknowledgeMessage(Context context, String messageId) {
		Intent ack = new Intent(ACTION_ACK);
		ack.putExtra(EXTRA_MESSAGE_ID, messageId);
		context.sendBroadcast(ack);
	}
}
