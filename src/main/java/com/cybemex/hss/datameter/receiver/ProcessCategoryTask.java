package com.cybemex.hss.datameter.receiver;

import android.content.Context;

/**
 * Reads the device data counters for NetMeterReceiver off the receiver's thread.
 */
public class ProcessCategoryTask extends Thread {

	private Context context;

	public ProcessCategoryTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		NetMeterReceiver.processDevFile(context);
	}
}
