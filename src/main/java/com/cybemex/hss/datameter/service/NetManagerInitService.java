package com.cybemex.hss.datameter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.util.LogUtil;

/**
 * Initializes the net manager after boot (started by DataMeterReceiver): loads the stored widget
 * values and asks for a server baseline, then stops.
 */
public class NetManagerInitService extends Service {

	private static final String TAG = "NetManagerInitService";

	@Override
	public void onStart(Intent intent, final int startId) {
		LogUtil.d(TAG, "onStart: isBootComplete=" + NetManager.isBootComplete);
		new Thread(new Runnable() {
			@Override
			public void run() {
				NetManager.initNetManager(NetManagerInitService.this, false);
				stopSelf(startId);
			}
		}).start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// NOT BOUNDED SERVICE
		return null;
	}
}
