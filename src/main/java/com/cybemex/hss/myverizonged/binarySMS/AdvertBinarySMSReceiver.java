/*
 * Listens for data SMS broadcasts, joins the user data of every PDU into one string and splits it
 * into semicolon-separated fields. When the first field is the plan-upgrade marker, the broadcast
 * is aborted and, if a second field is present, a notification shows that text and opens
 * WidgetMainActivity with the plan_upgrade extra set to true. The shared ApplicationController
 * context is filled in first when it is still null, so later code has a context even when this
 * receiver runs first.
 */
package com.cybemex.hss.myverizonged.binarySMS;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.RemoteViews;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.main.activity.WidgetMainActivity;

import java.util.StringTokenizer;

public class AdvertBinarySMSReceiver extends BroadcastReceiver {
	private static final String TAG = "BINARY SMS";

	static final String ACTION = "android.intent.action.DATA_SMS_RECEIVED";

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.d(TAG, "Receiver started.!");
		 if (ApplicationController.getInstance().appContext == null) {
		        LogUtil.d(TAG, "onReceive::new thread ::ApplicationController.getInstance().appContext==null");
		        ApplicationController.getInstance().appContext = context.getApplicationContext();
		    }
		if (intent.getAction().equals(ACTION)) {
			Bundle bundle = intent.getExtras();
			if (bundle == null)
				return;
			Object[] pdusObj = (Object[]) bundle.get("pdus");
			int i;
			String str = null;
			// Payloads are joined in PDU array order, so a message sent in several parts is
			// rebuilt; with an empty PDU array str stays null and the method returns.
			for (i = 0; i < pdusObj.length; i++) {

				if (i == 0) {
					str = new String(SmsMessage.createFromPdu(
							(byte[]) pdusObj[0]).getUserData());

				} else {
					str = str.concat(new String(SmsMessage.createFromPdu(
							(byte[]) pdusObj[i]).getUserData()));
				}
			}
			if (str == null) {
				return;
			}

			LogUtil.d(TAG, str);

			// Split on ';', keeping empty fields as null entries
			StringTokenizer st = new StringTokenizer(str, ";", true);

			// The array is sized by token count, delimiters included, so it has spare null slots
			// at the end: '//VZWPLANUPGRADE;Hi' gives three tokens and fills ['//VZWPLANUPGRADE',
			// 'Hi', null].
			String[] subString = new String[st.countTokens()];
			int j = 0;
			String lastToken = "";
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (!token.equals(";")) {
					subString[j] = token;
					j++;
				} else if (token.equals(lastToken)) {
					subString[j] = null;
					j++;
				}
				lastToken = token;
			}
			LogUtil.d(TAG, "parsing token done");

			if (subString[0].equals("//VZWPLANUPGRADE")) {

				// Stops lower-priority receivers from getting this ordered broadcast, so the
				// marker message goes no further.
				this.abortBroadcast();

				if (subString.length > 1 && subString[1] != null) {
					LogUtil.d(TAG, "Plan upgrade message received is "
							+ subString[1]);

					RemoteViews contentView = new RemoteViews(
							context.getPackageName(),
							R.layout.price_plan_notification);
					contentView.setImageViewResource(R.id.notification_image,
							R.drawable.my_verizon_v2);
					contentView.setTextViewText(R.id.notification_text,
							subString[1]);

					Intent notfyIntent = new Intent(context,
							WidgetMainActivity.class);
					notfyIntent.putExtra("plan_upgrade", true);
					notfyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					PendingIntent contentIntent = PendingIntent.getActivity(
							context, 0, notfyIntent, 0);

					// notification text
					CharSequence contentText = subString[1];
					// notification title
					CharSequence contentTitle = "Price Plan Notification";

					NotificationManager mNotificationManager = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification note = new Notification(
							R.drawable.my_verizon_v2, contentText,
							System.currentTimeMillis());
					note.flags = Notification.FLAG_AUTO_CANCEL;
					note.setLatestEventInfo(context, contentTitle, contentText,
							contentIntent);
					note.contentView = contentView;
					note.contentIntent = contentIntent;
					// Using the text's hash as the id means a repeat of the same text replaces the
					// earlier notification instead of adding another.
					mNotificationManager.notify(subString[1].hashCode(), note);

				}
			}
		}
	}
}
