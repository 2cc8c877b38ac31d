/*
 * Applies values carried as intent extras on a background thread. A retry rate is stored through
 * PreferenceManager whenever its extra is present, and a usage report reaches
 * NetManager.syncServerResponse only when all seven usage extras are present.
 */
package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;

/**
 * This class applies retry rate and usage updates passed as intent extras.
 */
public class UsageUpdateReceiver extends BroadcastReceiver{

	/**
	 * Keys of the intent extras read in onReceive.
	 */
	public static final String PREF_RETRYRATE = "retryRate";
	public static final String PREF_CATEGORY = "category";
	public static final String PREF_USAGEINKB = "usageinkb";
	public static final String PREF_ALLOWANCE = "allowance";
	public static final String PREF_DATAUNITS = "dataUnits";
	public static final String PREF_TIMESTAMP = "timestamp";
	public static final String PREF_ISCOMETPUSH = "isCometPush";
	public static final String PREF_SCANRATE = "scanRate";

	private static final String TAG = "UsageUpdateReceiver";


	@Override                                                                            
	public void onReceive(final Context context, final Intent intent) {          

		LogUtil.d(TAG, "UsageUpdateReceiver Intent: " + intent.toString());

		new Thread(new Runnable() {

			@Override
			public void run() {

				// The current server retry rate is the fallback, used only when the extra holds a
				// non-long value.
				if (intent.hasExtra(PREF_RETRYRATE)) {
					PreferenceManager
					.setRetryRate(
							context,
							intent.getLongExtra(
									PREF_RETRYRATE,
									PreferenceManager.getServerRetryRate(context)));
				}

				// Missing any one of these seven extras skips the update; the defaults below apply
				// only when an extra has the wrong type.
				if (intent.hasExtra(PREF_CATEGORY)
						&& intent.hasExtra(PREF_USAGEINKB)
						&& intent.hasExtra(PREF_ALLOWANCE)
						&& intent.hasExtra(PREF_DATAUNITS)
						&& intent.hasExtra(PREF_TIMESTAMP)
						&& intent.hasExtra(PREF_ISCOMETPUSH)
						&& intent.hasExtra(PREF_SCANRATE)) {

					String category = intent.getStringExtra(PREF_CATEGORY);
					long usageinKB = 0;
					usageinKB = intent.getLongExtra(PREF_USAGEINKB, 0);
					String allowance = intent.getStringExtra(PREF_ALLOWANCE);
					String dataUnits = intent.getStringExtra(PREF_DATAUNITS);
					int timestamp = 0;
					timestamp = intent.getIntExtra(PREF_TIMESTAMP, 0);
					boolean isCometPush = false;
					isCometPush = intent.getBooleanExtra(PREF_ISCOMETPUSH,
							false);
					int scanRate = 0;
					scanRate = intent.getIntExtra(PREF_SCANRATE, 0);

					// scanRate goes in the position where BinarySMSReceiver passes -1.
					NetManager.syncServerResponse(context, category,
							usageinKB, allowance, dataUnits, timestamp,
							isCometPush, scanRate);
				}

			}}
		).start();
	}
}
