/*
 * An Android started service that, on each start request, runs at most one background thread to
 * post a data-details request, parse the XML reply and sync the domestic data usage of the
 * device's own line. onStart reads the retry count, and kickOffProcedure uses the static lock and
 * the alreadyStarted flag to decide whether to launch the thread, refuse the start or stop at
 * once. The thread builds the request parameters and calls processRequest, which may route
 * traffic, posts through the shared ServiceHttpConnectionManager and checks the server's error
 * code. Results and failures pass through the taskResultVO field, and the thread ends by
 * notifying, clearing the flag and stopping the service.
 */
package com.cybemex.hss.datameter.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.IBinder;

import com.cybemex.hss.datameter.common.exception.ConnectivityException;
import com.cybemex.hss.datameter.common.vo.HttpResponseVO;
import com.cybemex.hss.datameter.common.vo.TaskResultVO;
import com.cybemex.hss.datameter.common.vo.response.ErrInfoVO;
import com.cybemex.hss.datameter.common.vo.response.ResponseVO;
import com.cybemex.hss.datameter.manager.NetManager;
import com.cybemex.hss.datameter.manager.SyncManager;
import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.datameter.util.DeviceInfoManager;
import com.cybemex.hss.datameter.util.LogUtil;
import com.cybemex.hss.datameter.util.ParserUtil;
import com.cybemex.hss.datameter.util.PreferenceManager;
import com.cybemex.hss.datameter.util.ServiceHttpConnectionManager;
import com.cybemex.hss.datameter.vo.UpgradeCheckDataDetailsRespVO;
import com.cybemex.hss.datameter.vo.UsgDtlVO;
import com.cybemex.hss.datameter.vo.UsgOverviewVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class DataMeterService extends Service {

	/**
	 * Highest start id recorded by endCommand. killSelf hands it to stopSelf(int), which stops the
	 * service only if it equals the most recent start id, so a start delivered later keeps the
	 * service running.
	 */
	protected int maxStartId = -1;	
	private String TAG = "DataMeterService";
	private static final String Domestic_Category = "DataDomestic";
	public static final String START_FLAG_ACTION = "com.cybemex.hss.myverizon.STARTFLAG";
	/**
	 * Static, so the lock is shared by every instance; it makes the check-and-set of
	 * alreadyStarted in kickOffProcedure atomic.
	 */
	private static Object syncObject = new Object();
	/**
	 * Static reference to the running worker; run sets it back to null when it finishes.
	 */
	public static DatMeterServiceNetworkThread dmsnt = null;
	private ServiceHttpConnectionManager httpConnectionMgr;
	/** testing purposes only */
	private String contentForTesting = null;
	/**
	 * Volatile because the worker thread resets it outside syncObject, and that reset must be
	 * visible to the next onStart.
	 */
	private volatile boolean alreadyStarted = false;
	/**
	 * Read from preferences in onStart and sent to the server as the retryNo parameter.
	 */
	public int syncErrorAttempts=0;
	/**
	 * Replaced by each worker run. performPost, processRequest and checkServerResponse write
	 * result codes into it, and run reads them to pick the notification error code.
	 */
	protected TaskResultVO taskResultVO;
	

	@Override
	public void onStart(final Intent intent, int startId) {
		// Get number of Sync attempts
		syncErrorAttempts = PreferenceManager.getSyncErrorAttempts(this, 0);
		startProcedure(intent, startId);
	}

	/**
	 * 
	 * This is the method that should be called to start the procedure.
	 */
	private void startProcedure(final Intent intent, final int startId) {
		kickOffProcedure(intent, startId);
	}

	/**
	 * Method that actually kicks off the procedure. This basic logic checks to
	 * see if the procedure has alredy been started.
	 * 
	 * Synchronization around the data member "alreadyStarted" is integral to
	 * prevent the possibility of concurrenct HTTP requests for resources making
	 * it into startProcedure simultaneously.
	 *  
	 */
	private void kickOffProcedure(final Intent intent, int startId) {
		// Without the lock, two start requests could both see alreadyStarted as false and start
		// two concurrent requests.
		synchronized (syncObject) {
			// A duplicate start only records its id; the running worker later stops the service
			// with the highest recorded id.
			if (alreadyStarted) {
				/* if alreadyStarted == ture, then end command. */
				endCommand(startId);
			} else {
				// if alreadyStarted == false, WIFI is ON and the hardware is
				// not LTE, then end the service
				if (DeviceInfoManager.getWifiEnabled(this)
						&& !DeviceInfoManager.isHardwareLteDevice(this)) {
					LogUtil.d(TAG,
							"This Xoom is in wifi - No background server pull");

					// Notifies with a fixed code and no message or upgrade action, then stops
					// without any network call.
					SyncManager.getInstance().makeNotify(this, "3334", null,
							null);
					killSelf(startId);
				} else {

					// Set inside the lock before the thread starts, so a start arriving while the
					// thread spins up is already treated as a duplicate.
					alreadyStarted = true;

					dmsnt = new DatMeterServiceNetworkThread(this, startId);
					dmsnt.start();

				}
			}
		}
	}

	/**
	 * Returning null means clients can only start this service, never bind to it.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// NOT BOUNDED SERVICE
		return null;
	}

	/**
	 * Stops this service after performing the end-of-command book keeping.
	 * 
	 * @param startId
	 *            as passed to onStart
	 */
	protected void killSelf(int startId) {
		// Records the id first, so that stopSelf below uses the highest id seen so far.
		endCommand(startId);
		stopSelf(maxStartId);
	}

	/**
	 * Performs some book keeping duties of ending an attempt to execute a HTTP
	 * call.
	 * 
	 * @param startId
	 *            as passed to onStart
	 */
	protected void endCommand(int startId) {
		// Keeps the maximum, not the latest, id: for ids arriving as 1, 3, 2 the value ends at 3.
		if (maxStartId < startId) {
			maxStartId = startId;
		}
	}

	/**
	 * Checks connectivity before posting. On ConnectivityException it copies the exception's code
	 * and messages into taskResultVO and returns null. processRequest then overwrites the code
	 * with "22000" but leaves the messages in place.
	 */
	protected HttpResponseVO performPost(Map<String, String> headers,
			Map<String, String> params, Context context) {

		try {
			DeviceInfoManager.assertDirectConnectivityAvailable(this);
		} catch (ConnectivityException ce) {

			LogUtil.e(TAG, "No Network Connection Available", ce);
			this.taskResultVO.setTaskResultCode(ce.getErrorCode_());
			this.taskResultVO.setErrorMessage(ce.getErrorMessage_());
			this.taskResultVO.setErrorUserFriendlyMessage(ce
					.getUserFriendlyErrorMessage_());
			return null;
		}

		// httpConnectionMgr is assigned only in the worker's run, so this must be reached after
		// run has begun.
		return httpConnectionMgr.performPost(headers,
				params, context);
	}

	/**
	 * Runs one request in three steps: optional traffic routing, then the HTTP post, then XML
	 * parsing and the error check. Each failure leaves a result code in taskResultVO and returns
	 * early.
	 */
	protected void processRequest(Map<String, String> headers,
			Map<String, String> params, Context context) {

		// Returns without setting a result code, so the worker goes on to read the still-empty
		// response object.
		if (DeviceInfoManager.isDeviceBlocked(this)) {
			LogUtil.d(TAG, "Device is Blocked, do not make bg call");
			return;
		}
		/** APN Settings */

		LogUtil.d(TAG, "ProcessRequest() Step 0 -> Setup Routing VZWApps APN");
		// 0 means no routing was attempted, -1 means routing setup threw, and any other value
		// comes from DataUtils.routeTraffic.
		int vzwappsApn = 0;
		boolean isLteDevice = DataUtils.checkLTEDevice(context);
		try {

			// Capure existing network type.
			ConnectivityManager mConnMgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when there is no active network. The resulting
			// exception is caught below, which sets -1.
			int nwType = mConnMgr.getActiveNetworkInfo().getSubtype();
			LogUtil.d(TAG, "ConnectivityMgr Network Type = " + nwType);
			// route only on network subtypes 13 and 14
			if (nwType == 13 || nwType == 14) {

				/*
				 * purpose of putting all checks here, to avoid entering inside
				 * the condition in DataUtils, may not be necessary but good to
				 * have.
				 */
				if (isLteDevice) {
					if (!DeviceInfoManager.getWifiEnabled(context)) {
						LogUtil.d(TAG, "ProcessRequest() LTE Device");
						// only for LTE Devices
						// request for routing and get the APN as it.
						vzwappsApn = DataUtils.routeTraffic(context);
					}
				}
			}
		} catch (Exception e) {
			// ensures in case of exception no routing calls are made and hence
			// stop routing calls to be made
			vzwappsApn = -1;
			LogUtil.d(TAG, "ProcessRequest() EXCEPTION APN is -1");
		}

		// The request proceeds for an LTE device whose routing did not throw, or for an LTE device
		// whose hardware is not LTE even when routing threw. For example, isLteDevice true,
		// vzwappsApn -1 and hardware not LTE still posts. A non-LTE device always takes the else
		// branch.
		if (((isLteDevice && vzwappsApn != -1) || ((isLteDevice) && (!DeviceInfoManager
				.isHardwareLteDevice(context))))) {

			/** POST CALL */
			LogUtil.d(TAG, "ProcessRequest() Step 1 -> Making HTTP CALL");
			String strResult = null;
			// When test content is set, it replaces the network call entirely and is parsed as if
			// it were the server reply.
			if (this.contentForTesting != null) {
				strResult = this.contentForTesting;
			} else {

				HttpResponseVO httpResponseVO = null;

				// Any exception from the post leaves httpResponseVO null and is handled by the
				// check below.
				try {
					httpResponseVO = performPost(headers, params, context);
				} catch (Exception e) {
					LogUtil.pst(e);
					LogUtil.d(
							TAG,
							"EXCEPTION: Connection Manager may have been terminated so cathing any exception thrown as a result operations done on a connection that is shutdown");
				}

				// A missing response or missing body ends the request with result code "22000"
				// before any parsing.
				if ((httpResponseVO == null || httpResponseVO.getContent() == null)) {
					this.taskResultVO
							.setTaskResultCode("22000");
					return;
				} else {

					strResult = httpResponseVO.getContent();
				}
			}
			// Also runs when vzwappsApn is 0 (no routing attempted); stopping is then limited to
			// hardware LTE devices.
			if (vzwappsApn != -1) {
				LogUtil.d(TAG, "ProcessRequest() Stop Routing Traffic");
				if (DeviceInfoManager.isHardwareLteDevice(context)) {
					ServiceHttpConnectionManager.stopRoutingTraffic(context);
				}
			}
			/** CONTENT PARSING */
			LogUtil.d(TAG, "ProcessRequest() Step 2 -> Parsing XML");
			// Parse with the preferred XML parser
			ResponseVO responseVO = taskResultVO.getResponseVO();
			/* to be parsed response */
			ParserUtil
					.parseXmlToResponseVOParser(strResult, responseVO);

			/** SERVER RESPONSE CHECK */
			LogUtil.d(TAG, "ProcessRequest() Step 3 -> Check Response");
			// Both outcomes end the method. The check only decides whether an error code gets
			// recorded.
			if (!checkServerResponse(responseVO)) {
				LogUtil.d(TAG,
						"performPost call return null. checkServerResponse is false..");
				return;
			}

		} else {

			// Non-LTE devices reach this branch with vzwappsApn 0, so the log line is skipped but
			// the routing-failed code is still set.
			if (vzwappsApn == -1) {
				LogUtil.d(TAG, "ProcessRequest() Routing Result -1");
			}
			this.taskResultVO
					.setTaskResultCode("apn_routing_failed");
		}

	}

	/**
	 * Returns true only when the error code equals "0", ignoring case. A null response or error
	 * info sets result code "5". "11000" sets that result code. Four other codes broadcast
	 * START_FLAG_ACTION with a user-type extra. All remaining codes return false and leave the
	 * result code untouched.
	 */
	private boolean checkServerResponse(ResponseVO responseVO) {
		try {
			LogUtil.d(TAG, "checkServerResponse() - start");
			if (responseVO == null || responseVO.getErrInfo() == null) {
				LogUtil.d(TAG,
						"checkServerResponse() responseVO or responseVO.getErrInfo() is null");
				this.taskResultVO
						.setTaskResultCode("5");
				return false;
			}

			String errorCode = responseVO.getErrInfo().getErrCd();
			LogUtil.d(TAG, "checkServerResponse - errorCode=" + errorCode);
			// A null error code throws here and is caught below, which returns false.
			if (errorCode.equalsIgnoreCase("0"))
				return true;
			else {
				if ("11000"
						.equalsIgnoreCase(errorCode)) {
					LogUtil.d(TAG, "checkServerResponse() Session Time Out");
					this.taskResultVO.setTaskResultCode("11000");
				} else {
					LogUtil.d(TAG,
							"### Error in Server Response,Handle the error ###");

					LogUtil.d(TAG, "Starting StartFlagReceiver");
					/* error code 12011 indicate 'MVM Invalid' */
					Intent startFlgIntent = new Intent();
					startFlgIntent.setAction(START_FLAG_ACTION);
					boolean needToSend = false;

					if ("12011".equalsIgnoreCase(errorCode)) {
						// To handle MVM INVALID
						startFlgIntent.putExtra("FLAG_MVM_USER_TYPE",
								"MVM_INVALID");
						needToSend = true;
					}

					/* error code 12012 indicate 'MVM UNKNOWN' */
					else if ("12012".equalsIgnoreCase(errorCode)) {
						startFlgIntent.putExtra("FLAG_MVM_USER_TYPE",
								"MVM_UNKNOWN");
						needToSend = true;
					}

					/* error codes 13015 and 13016 indicate prepay / postpay */
					else if ("13015".equalsIgnoreCase(errorCode)) {
						startFlgIntent.putExtra("FLAG_MVM_USER_TYPE",
								"MVM_PREPAY");
						needToSend = true;
					} else if ("13016".equalsIgnoreCase(errorCode)) {
						startFlgIntent.putExtra("FLAG_MVM_USER_TYPE",
								"MVM_POSTPAY");
						needToSend = true;
					}

					// The broadcast goes out only for the four mapped codes. Other server errors
					// produce no broadcast.
					if (needToSend) {
						sendBroadcast(startFlgIntent);
					}

				}

				return false;
			}
		} catch (Exception e) {
			LogUtil.d(TAG, "EXCEPTION: checkServerResonse()");
			LogUtil.pst(e);
			return false;
		}
	}

	
	
	/**
	 * Worker thread that builds the request, runs processRequest, interprets the parsed result,
	 * notifies, and then releases the service.
	 */
	public class DatMeterServiceNetworkThread extends Thread {

		int startId;
		Context context;
		/**
		 * When this is true by the time processing finishes, the usage sync and the makeNotify
		 * call are both skipped. The cleanup at the end of run still happens.
		 */
		volatile boolean makeNotifycalled=false;

		public boolean isMakeNotifycalled() {
			return makeNotifycalled;
		}

		public void setMakeNotifycalled(boolean makeNotifycalled) {
			this.makeNotifycalled = makeNotifycalled;
		}

		public DatMeterServiceNetworkThread(Context context, int startId) {

			this.startId = startId;
			this.context = context;

		}

		public void run() {

			LogUtil.d(TAG, "DatMeterServiceNetworkThread.Run() - Initalization");
			// A fresh client with the manager's connection and socket timeouts is installed on the
			// singleton before any request is made.
			httpConnectionMgr = ServiceHttpConnectionManager.getInstance();
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, ServiceHttpConnectionManager.CONNECTION_TIMEOUT);
			HttpConnectionParams.setSoTimeout(httpParams, ServiceHttpConnectionManager.SOCKET_TIMEOUT);
			DefaultHttpClient client = new DefaultHttpClient(httpParams);
			ServiceHttpConnectionManager.getInstance().setClient(client);

			HashMap<String, String> commonReqParams = new HashMap<String, String>();
			Map<String, String> headers = new HashMap<String, String>();
			// The manager fills in the common parameters. The fixed keys below then mark this as
			// the data-details request.
			Map<String, String> param = httpConnectionMgr.createCommonReqParams(
					commonReqParams, DataMeterService.this);
			param.put("sourceID", "DataMeterLTE_Service");
			param.put("drname", "upgradecheck");
			param.put("draction", "getDataDetails");
			// Sends the attempt count read in onStart.
			param.put("retryNo", String.valueOf(syncErrorAttempts));
			param.put("upgrade_check_flag", "localDB");
			param.put("fingerprint", android.os.Build.FINGERPRINT);
			// The deviceMode key is included only when the device passes the LTE authorisation
			// check.
			if (DataUtils.AuthLTEDeviceCheck(context))
				param.put("deviceMode", "4G");
			param.put("doLogin", "true");
			// The stored reason is sent once and reset to "UNKNOWN" right after the request, so a
			// later run without a new reason sends "UNKNOWN".
			String requestReason = PreferenceManager.getRequestReason(context);
			param.put("reason", requestReason);

			// A new result object per run, so codes from an earlier run cannot leak into this one.
			taskResultVO = new TaskResultVO();

			/* init the ResponseVO for the upgrade check data details response */
			taskResultVO.setResponseVO(new UpgradeCheckDataDetailsRespVO());
			LogUtil.d(TAG, "Get Service");
			processRequest(headers, param, context);

			LogUtil.d("DataMeterService",
					"reason-clear the reason after processRequest");
			PreferenceManager.setRequestReason(context, "UNKNOWN");

			// DataMeter make notification code will come from here.
			if (!isMakeNotifycalled()) {
				UpgradeCheckDataDetailsRespVO ucdd = (UpgradeCheckDataDetailsRespVO) taskResultVO
						.getResponseVO();
				String error_code = null, error_message = null, upgrade_check = null;
				try {
					// The parsed reply is used only when no result code was recorded. Otherwise
					// the else branch passes that code on as the error code.
					if (ucdd != null && taskResultVO.getTaskResultCode() == null) {
						if (ucdd.getRetryRate() != null) {
							// A non-numeric retry rate makes Long.valueOf throw. The outer catch
							// then turns this into error code "3".
							PreferenceManager.setRetryRate(context,
									Long.valueOf(ucdd.getRetryRate()));
						}
						// read err code
						ErrInfoVO errInfoVO = ucdd.getErrInfo();
						if (errInfoVO != null) {
							LogUtil.d(TAG, "errInfoVO not null");
							if (ucdd.getUpgradeInfo() != null) {
								LogUtil.d(TAG, "ucdd.getUpgradeInfo() not null");
								if (ucdd.getUpgradeInfo().getAction() != null) {
									LogUtil.d(TAG,
											"ucdd.getUpgradeInfo().getAction() not null");
									upgrade_check = ucdd.getUpgradeInfo()
											.getAction();
								}
							}
							error_code = errInfoVO.getErrCd();
							error_message = errInfoVO.getErrCd();
						} else {
							LogUtil.d(TAG, "errInfoVO is null Error");
							// A parsed reply without error info is reported as "2".
							error_code = "2";
						}

						if (ucdd.getUpgradeInfo() != null) {
							PreferenceManager.setNetworkType(context, ucdd
									.getUpgradeInfo().getNetworkType());
						}

							// Walks every usage overview. Only the entry whose line matches the
							// device's number is synced.
							for (int i = 0; i < ucdd.getUsgInfo()
									.getUsgOverviewList().getUsgOverview().size(); i++) {

								// Both numbers go through the same strip-dashes-then-format step,
								// so differences in dashes alone cannot prevent a match.
								String devicemdn = DataUtils
										.formatMDNWithDash(DeviceInfoManager
												.getPhoneNbrUnformatted()
												.replaceAll("-", ""));
								String currentmdn = ((UsgOverviewVO) ucdd
										.getUsgInfo().getUsgOverviewList()
										.getUsgOverview().get(i)).getLine();
								if (currentmdn != null)
									currentmdn = DataUtils
											.formatMDNWithDash(currentmdn
													.replaceAll("-", ""));
								// devicemdn is the receiver, so a null line on the overview simply
								// fails to match.
								if (devicemdn.equals(currentmdn)) {
									for (int j = 0; j < ((UsgOverviewVO) ucdd
											.getUsgInfo().getUsgOverviewList()
											.getUsgOverview().get(i))
											.getUsgDtl().size(); j++) {
										UsgDtlVO usagedetailVo = (UsgDtlVO) (((UsgOverviewVO) ucdd
												.getUsgInfo()
												.getUsgOverviewList()
												.getUsgOverview().get(i))
												.getUsgDtl().get(j));
										String usageUnits = usagedetailVo
												.getUnit();
										String used = usagedetailVo.getUsed();
										String max = usagedetailVo.getMax();
										String category = usagedetailVo
												.getName();
										String maxunits = usagedetailVo
												.getUnitsMax();
										String scanRate = ucdd.getUsgInfo()
												.getScanRate();
										String goodData = ((UsgOverviewVO) ucdd
												.getUsgInfo()
												.getUsgOverviewList()
												.getUsgOverview().get(i))
												.getRealEstDt();
										// Stays -1 when the scan rate is missing, and also when it
										// fails to parse, because that exception is swallowed.
										int scanRateInt = -1;
										if (scanRate != null
												&& !scanRate.equals("")) {// scanRateInt
																			// should
																			// remain
																			// -1,if
																			// scanrate
																			// not
																			// provided.
											try {
												scanRateInt = Integer
														.parseInt(scanRate);
											} catch (Exception e) {
											}

										}
										// Only the DataDomestic category, compared ignoring case,
										// is synced. Other categories are skipped.
										if (Domestic_Category
												.equalsIgnoreCase(category)) {
											// Stays 0 when usageUnits is null. Non-KB units are
											// converted. KB values are parsed as a float and
											// truncated, so "1536.7" becomes 1536.
											long usageinKB = 0;
											if (usageUnits != null
													&& !usageUnits
															.equalsIgnoreCase("KB")) {
												usageinKB = (long) DataUtils
														.converToUnits(
																usageUnits,
																"KB", used);
											}

											if (usageUnits != null
													&& "KB".equalsIgnoreCase(usageUnits)) {
												usageinKB = (long) Float
														.parseFloat(used);
											}
											// With max null, nothing is synced, but the break
											// below still ends the scan of this line's details.
											if (max != null) {
												// default units is KB
												if ((maxunits == null)
														&& (usageUnits != null)) {
													// The max units fall back to the usage units, then
													// to "KB". A max of "NA" is passed on as "NCC".
													maxunits = usageUnits;
												} else if (maxunits == null) {
													maxunits = "KB";
												}
												if (max.equalsIgnoreCase("NA")) {
													max = "NCC";
												}
												if ((max != null)
														&& (maxunits != null)) {
													// get timestamp for each
													// category
													int unixTimestamp = 0;
													// Parses the overview's estimated date with the
													// given pattern. If that fails, it falls back to the
													// current time in seconds.
													try {
														unixTimestamp = DataUtils
																.getUnixTimestamp(
																		((UsgOverviewVO) ucdd
																				.getUsgInfo()
																				.getUsgOverviewList()
																				.getUsgOverview()
																				.get(i))
																				.getEstDt(),
																		"MM/dd/yy hh:mm a");
													} catch (Exception e) {
														LogUtil.pst(e);
														unixTimestamp = (int) (System
																.currentTimeMillis() / 1000);
													}
													LogUtil.v(TAG,
															"category :domestic usageinKB: "
																	+ usageinKB
																	+ " max:  "
																	+ max
																	+ " maxunits: "
																	+ maxunits
																	+ " Timestamp: "
																	+ unixTimestamp);

													boolean isCometPush = false;

													// Sync response from
													// Server with the existing
													// data
													LogUtil.d(TAG,
															"Sync from DataMeterService");

													boolean isLteDevice = DataUtils
															.checkLTEDevice(context);

													// Data flagged "N" on an LTE device is not synced.
													// The break leaves this line's detail loop, and the
													// outer loop moves on to the next overview.
													if (goodData != null
															&& goodData.equalsIgnoreCase("N")
															&& isLteDevice) {

														LogUtil.d(TAG,
																"Bad timestamp from server..Dont sync");
														break;// bad timestamp
																// received
													}

													// good data.Try to sync
													LogUtil.d(TAG,
															"Data received from server is good");
													// Hands the normalised domestic usage, the max and
													// its units, the timestamp and the scan rate to
													// NetManager, flagged as not a push.
													NetManager
															.syncServerResponse(
																	context,
																	"domestic",
																	usageinKB,
																	max,
																	maxunits,
																	unixTimestamp,
																	isCometPush,
																	scanRateInt);
												}
											}
											// Details after the domestic one on this line are not
											// examined.
											break;// Break after finding
													// the Domestic
													// Category
										}
									}
								}
							}
					} else {// no usable answer: the request's own result code
						if ("apn_routing_failed"
								.equalsIgnoreCase(taskResultVO
										.getTaskResultCode())) {
							LogUtil.d(TAG, "APN Routing Error");
						}
						// Carries the code processRequest recorded, such as "22000" or
						// "apn_routing_failed", into the notification.
						error_code = taskResultVO.getTaskResultCode();
					}
				} catch (Exception e) {
					// Any exception while reading the reply replaces whatever error code had been
					// chosen with "3".
					error_code = "3";// Exception while handling the response
					LogUtil.pst(e);
				}

				// the MakeNotification call
				SyncManager.getInstance().makeNotify(context, error_code,
						error_message, upgrade_check);
			}

			// Clearing these lets the next start request launch a new worker. killSelf then stops
			// the service unless a newer start id has arrived.
			dmsnt = null;
			alreadyStarted = false;
			killSelf(startId);
		}
	}
}
