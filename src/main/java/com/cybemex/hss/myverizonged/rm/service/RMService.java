/*
 * Fetches "myOffers" data in the background each time the service is started. startProcedure
 * launches one RMServiceNetworkThread, which builds a timeout-configured HTTP client, installs it
 * in the RMHttpConnectionManager singleton, and creates a TaskResultVO whose MyOffersResponseVO is
 * also registered with ApplicationController. It then calls processRequest, which may route
 * traffic first, then posts, parses the XML into that shared response object and checks its error
 * code, recording failures as task result codes. Afterwards HomeScreen's handler is signalled and
 * the service stops itself, and the alreadyStarted flag allows the next start.
 */
package com.cybemex.hss.myverizonged.rm.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.util.DataUtils;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.util.ParserUtil;
import com.cybemex.hss.myverizonged.common.vo.HttpResponseVO;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.home.activity.HomeScreen;
import com.cybemex.hss.myverizonged.rm.util.RMHttpConnectionManager;
import com.cybemex.hss.myverizonged.rm.vo.MyOffersResponseVO;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class RMService extends Service {

	/**
	 * Public static reference to the most recently started worker thread.
	 */
	public static RMServiceNetworkThread RMThread = null;
	private final String TAG = "RMService";
	/**
	 * Volatile because it is set on the thread that calls onStart but cleared at the end of the
	 * worker thread.
	 */
	private volatile boolean alreadyStarted = false;
	private RMHttpConnectionManager httpConnectionMgr;
	
	/**
	 * Recreated on each run by the worker thread; processRequest and checkServerResponse write
	 * failure codes into it, so it must be set before processRequest runs.
	 */
	protected TaskResultVO taskResultVO;

	/**
	 * When non-null, processRequest parses this text instead of posting; nothing shown here
	 * assigns it.
	 */
	private String contentForTesting = null;

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtil.d(TAG, "onStart called");
		startProcedure(intent, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.d(TAG, "onBind called");
		return null;
	}

	private void startProcedure(Intent intent, int StartId) {
		// While a worker is running, each further start request is stopped at once by its own
		// startId, so only one worker runs at a time.
		if (!alreadyStarted) {
			alreadyStarted = true;
			RMThread = new RMServiceNetworkThread(
					ApplicationController.getInstance().appContext, StartId);
			RMThread.start();
		} else {
			stopSelf(StartId);
		}
	}

	public class RMServiceNetworkThread extends Thread {

		int startId;
		Context context;

		public RMServiceNetworkThread(Context context, int StartId) {
			startId = StartId;
			this.context = context;
		}

		public void run() {
			LogUtil.d(TAG, "RMServiceNetworkThread.Run() - Initalization");
			try {
				httpConnectionMgr = RMHttpConnectionManager
						.getInstance();
				HttpParams parameters = new BasicHttpParams();
				// Set the timeout in milliseconds until a connection is
				// established.
				int timeoutConnection = 60000;
				// Connect timeout is 60 s and the read timeout 180 s, so one run can block this
				// thread for minutes.
				HttpConnectionParams.setConnectionTimeout(parameters,
						timeoutConnection);
				// Set the default socket timeout (SO_TIMEOUT)
				// in milliseconds which is the timeout for waiting for data.
				int timeoutSocket = 180000;
				HttpConnectionParams.setSoTimeout(parameters, timeoutSocket);
				DefaultHttpClient client = new DefaultHttpClient(parameters);
				// Set the created client in RM HTTP manager
				RMHttpConnectionManager.getInstance().setClient(client);
				Map<String, String> headers = new HashMap<String, String>();
				HashMap<String, String> requestData = new HashMap<String, String>();
				// Create the common request parameters
				requestData = httpConnectionMgr.createCommonReqParams(requestData);
				requestData.put("drname", "myOffers");
				LogUtil.d(TAG, "adding drname = MyOffers");
				
				// Create a Task Result
				taskResultVO = new TaskResultVO();
				// Set the responseVO with a MyOffersResponseVO
				taskResultVO.setResponseVO(new MyOffersResponseVO());
				// Cast responseVO because we know its of type MyOffersResponseVO
				MyOffersResponseVO trObj = (MyOffersResponseVO) taskResultVO.getResponseVO();
				// Set the application controller to hold a reference to this object
				ApplicationController.getInstance().setMyOffersResponseVO(trObj);
				
				
				LogUtil.d(TAG, "Get RM Service");
				// Get RM Service
				processRequest(headers,requestData);
				// Make the call back to the home screen handler for the message result
				Handler mHandler = HomeScreen.getHandler();
				// Message 0 is sent whether the request succeeded or failed; the outcome is held
				// only in taskResultVO. An exception skips this message.
				if (mHandler != null) {
					LogUtil.d(TAG,"send empty RM message to homeScreen ");
					mHandler.sendEmptyMessage(0);
				}
			} catch (Exception e) {
				LogUtil.pst(e);

			}
			// Reached after both success and an exception, so the next onStart can launch a new
			// worker.
			alreadyStarted = false;
			stopSelf(startId);
		}
	}

	protected HttpResponseVO performPost(Map<String, String> headers, Map<String, String> requestData) {
		LogUtil.d(TAG, "directly making the HTTP call for RMService");
		return httpConnectionMgr.performPost(headers, requestData);
	}
	
	protected void processRequest(Map<String, String> headers, Map<String, String> requestData) {
		LogUtil.d(TAG, "ProcessRequest() Step 0 -> Setup Routing VZWApps APN");
		
		boolean checkLTEDevice = false;
		int routingResult = 0;
		HttpResponseVO httpResVO = null;
		// Get Application Context
		Context appContext = ApplicationController.getInstance().appContext;
		
		// Determine if the LTE device
		checkLTEDevice = DataUtils.checkLTEDevice(appContext);
				
		// Routing VZWAPPS APN in case of LTE device, device WIFI is OFF and 4G is ON.
		try {
			ConnectivityManager connManager = (ConnectivityManager) appContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			// With no active network, getActiveNetworkInfo returns null; the exception is caught
			// below and the run ends with "apn_routing_failed".
			int networkType = connManager.getActiveNetworkInfo().getSubtype();
			LogUtil.d(TAG, "ConnectivityMgr Network Type = " + networkType);
			// Routing happens only for subtype 13 or 14 on an LTE device with Wi-Fi off; otherwise
			// routingResult stays 0 and the request goes ahead.
			if (((networkType == 13) || (networkType == 14)) && ( checkLTEDevice == true) && DeviceInfoManager.getWifiEnabled() == false) {
				LogUtil.d(TAG, "ProcessRequest() LTE Device");

				// routeTraffic
				routingResult = DataUtils.routeTraffic(appContext);

			}
		} catch (Exception e) {
			routingResult = -1;
			LogUtil.d(TAG,
					"ProcessRequest() EXCEPTION APN is -1");
		}
		
		// Once APN routing is done, actually make the request..
		if (routingResult != -1) {
			
			String result = null;
			
			if (contentForTesting != null) {
				result = contentForTesting;
			} else {
				
				httpResVO = performPost(headers, requestData);

				// A missing response or missing content records a connection error and skips
				// parsing, leaving the shared response object unfilled.
				if (httpResVO == null || httpResVO.getContent() == null) {
					taskResultVO
							.setTaskResultCode(ErrorConstants.ERROR_CODE_HTTP_CONNECTION_ERROR);
					// ... exit with error
					return;
				}
				
				result = httpResVO.getContent();
			}

			ResponseVO responseVO = taskResultVO.getResponseVO();
			ParserUtil.parseXmlToResponseVOParser(result, responseVO);

			// The result is only logged; any failure code has already been written inside
			// checkServerResponse.
			boolean isValid = checkServerResponse(responseVO);
			
			if (!isValid) {
				LogUtil.d(TAG, "performPost call return null. checkServerResponse is false..");
			}
		} else {
			if (routingResult == -1)
				LogUtil.d(TAG, "ProcessRequest() Routing Result -1");
			taskResultVO
					.setTaskResultCode("apn_routing_failed");
		}
	}
	
	/**
	 * Returns false with code "5" when there is no error info, and false with the session-timeout
	 * code plus a login flag on a timeout. Any other error code, including null, returns true
	 * without setting a code.
	 */
	private boolean checkServerResponse(ResponseVO responseVO) {
		try {
			LogUtil.d(TAG, "checkServerResponse() - start");
			String errCode = null;
			
			if (responseVO == null || responseVO.getErrInfo() == null) {
				LogUtil.d(TAG, "checkServerResponse() responseVO or responseVO.getErrInfo() is null");
				taskResultVO.setTaskResultCode("5");
				return false;
			}

			errCode = responseVO.getErrInfo().getErrCd();
			LogUtil.d(TAG, "checkServerResponse - errorCode=" + errCode);
			// Calling equalsIgnoreCase on the constant lets a null errCode simply fail the match.
			if (ErrorConstants.ERROR_CODE_SESSION_TIMEOUT.equalsIgnoreCase(errCode)) {
				taskResultVO.setTaskResultCode(ErrorConstants.ERROR_CODE_SESSION_TIMEOUT);
				ApplicationController.setDoLogin(true);
				return false;
			}

		} catch (Exception e) {
			LogUtil.d(TAG, "EXCEPTION: checkServerResonse()");
			LogUtil.pst(e);
			return false;
		}
		return true;
	}
	

}
