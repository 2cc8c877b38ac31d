/*
 * Measures mobile data on LTE devices from the kernel's per-interface counters. onReceive checks
 * once per receiver instance whether the device is LTE and, if so, starts a ProcessCategoryTask.
 * processDevFile first lets intializeRadioInterfaces replace the interface-name list with the
 * non-blank lines of VZW_INTERNET_INTERFACE_NAME_FILE, except on "mecha". It then sums received
 * and sent bytes of matching lines in DEV_FILE and records them as domestic KB through
 * NetManager.addCategoryActivity. Both static methods lock on the class, so the shared list is
 * never swapped mid-scan.
 */
package com.cybemex.hss.datameter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.datameter.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This class starts the category processing on LTE devices when it
 * receives a broadcast.
 */
public class NetMeterReceiver extends BroadcastReceiver {

	private static final String TAG = "NetMeterService";

	private final static String DEV_FILE = "/proc/self/net/dev";

	private final static String VZW_INTERNET_INTERFACE_NAME_FILE = "/system/etc/vzwinternetapn";


	/**
	 * Fragments matched by substring against interface names. Once replaced from the file, the
	 * static list stays replaced for the life of the process.
	 */
	private static String[] CELL_INTERFACES_GENERIC = {"rmnet", "pdp", "ppp", "l2k" };
	private static synchronized void intializeRadioInterfaces(Context context) {
		if (DeviceInfoManager.getDeviceName(context).equalsIgnoreCase(
				"mecha")) {
			LogUtil.d(
					TAG,
					"Device Mecha: number of interfaces monitored "
							+ NetMeterReceiver.CELL_INTERFACES_GENERIC.length);
		} else {
			File vzw_apn = new File(VZW_INTERNET_INTERFACE_NAME_FILE);
			LogUtil.d(TAG,"VZW APN file exists  "+vzw_apn.exists());
			// When the file is missing or a read fails, the current list is kept, because the
			// array is swapped only after the whole file is read. A file of only blank lines
			// empties the list, and processDevFile then reports zero.
			if (vzw_apn.exists()) {
				try {
					FileReader fstream = new FileReader(
							VZW_INTERNET_INTERFACE_NAME_FILE);
					BufferedReader in = new BufferedReader(fstream, 500);

					String vzwapnInterfacename;
					ArrayList<String> radioInterfaceList = new ArrayList<String>();
					while ((vzwapnInterfacename = in.readLine()) != null) {
						if (vzwapnInterfacename.trim().length() > 0) {
							// Lines are stored untrimmed, so any surrounding spaces become part of
							// the substring match.
							radioInterfaceList.add(vzwapnInterfacename);
							LogUtil.d(TAG,"vzwapnInterfacename: "
									+ vzwapnInterfacename);
						}
					}
					NetMeterReceiver.CELL_INTERFACES_GENERIC = new String[radioInterfaceList
							.size()];
					radioInterfaceList
							.toArray(NetMeterReceiver.CELL_INTERFACES_GENERIC);
					LogUtil.d(
							TAG,
							"CELL_INTERFACES_GENERIC Length : "
									+ NetMeterReceiver.CELL_INTERFACES_GENERIC.length);

					in.close();
					fstream.close();
				} catch (FileNotFoundException e) {
					LogUtil.e(TAG, "VZWAPPAPNFILE NOT FOUND ", e);
				} catch (IOException e) {
					LogUtil.e(TAG, "UNABLE TO CONNECT TO VZWAPPAPNFILE", e);
				}
			}
		}
	}


	/**
	 * Static and shared across instances, while isLTECheckInvoked is per instance, so each new
	 * receiver instance repeats the check.
	 */
	private static boolean isLTEDevice = false;

	private ProcessCategoryTask processCategory = null;

	String isLTECheckInvoked = null;

	/**
	 * On LTE devices, starts a ProcessCategoryTask for each received intent.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtil.d(TAG, "onReceive callied with intent :::" + intent.toString());

		if (null == isLTECheckInvoked) {
			isLTEDevice = DataUtils.checkLTEDevice(context);
			isLTECheckInvoked = "";
		}

		if (isLTEDevice) {
			try {
				processCategory = new ProcessCategoryTask(context);
				processCategory.start();
			} catch (Exception e) {
				LogUtil.e(TAG, "The exception is = ", e);
			}
		}
	}



	/**
	 * This function checks for the available data interfaces and gets the data
	 * and attributes it to domestic.
	 * 
	 * @param context
	 * @return integer containing Unix timestamp.
	 */
	public static synchronized int processDevFile(Context context) {

		long bytesMobileRx = 0;
		long bytesMobileTx = 0;
		long kbytesMobileRx = 0;
		long kbytesMobileTx = 0;

		NetMeterReceiver.intializeRadioInterfaces(context);

		try {
			FileReader fstream = new FileReader(NetMeterReceiver.DEV_FILE);
			BufferedReader in = new BufferedReader(fstream, 500);
			String line;

			for (String interfaceName : NetMeterReceiver.CELL_INTERFACES_GENERIC) {
				LogUtil.d(TAG, "Cell interfaces monitored : " + interfaceName);
			}

			while ((line = in.readLine()) != null) {
				line = line.trim();
				// A line such as "rmnet0: 3000 5 0 0 0 0 0 0 2048 ..." splits into segs[0]
				// "rmnet0", received bytes at segs[1] and sent bytes at segs[9]; header lines
				// carry no listed fragment.
				String[] segs = line.split("[: ]+");
				for (String cellInterfaceName : NetMeterReceiver.CELL_INTERFACES_GENERIC) {
					// An interface whose name contains more than one listed fragment is added once
					// per match.
					if (segs[0].contains(cellInterfaceName)) {
						LogUtil.d(TAG,
								"Radio Interfaces available on device:  "
										+ segs[0]);
						bytesMobileRx += Long.valueOf(segs[1]);
						bytesMobileTx += Long.valueOf(segs[9]);
						// Integer division of the running totals: 3000 received bytes give 2 KB.
						kbytesMobileRx = (bytesMobileRx / 1024);
						kbytesMobileTx = (bytesMobileTx / 1024);
					}
				}
			}
			in.close();
			fstream.close();

		} catch (FileNotFoundException e) {
			LogUtil.e(TAG, "Could not read ", e);
		} catch (IOException e) {
			LogUtil.e("StatsProcessor", "unable to connect", e);

		}
		// Epoch seconds. The activity is recorded even when the file could not be read, with both
		// totals then 0.
		int unixTimestamp = (int) (System.currentTimeMillis() / 1000);
		NetManager.addCategoryActivity(context, "domestic", kbytesMobileRx,
				kbytesMobileTx, unixTimestamp);
		LogUtil.v(TAG, "Domestic DATA: " + kbytesMobileRx + " "
				+ kbytesMobileTx);
		return unixTimestamp;
	}

}
