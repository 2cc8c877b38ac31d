/*
 * Sends form-encoded POST requests through one shared Apache HttpClient and returns each reply's
 * status, headers and body as an HttpResponseVO. Before a post, a Cookie header is built from
 * cookies saved out of earlier responses. Content-Type and Content-Length also go into the
 * caller's header map, and a request interceptor copies that map, plus optional common headers,
 * onto the outgoing request. getReqParams builds the device and session parameters, and test mode
 * swaps in values and a URL from the test screen. The client must be supplied with setClient
 * before posting; performCleanup clears cookies, shuts the client down and nulls it. routeTraffic
 * and stopRoutingTraffic bring up a high-priority mobile route to the server host and manage the
 * alarm that refreshes it.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.vo.HttpCookie;
import com.cybemex.hss.myverizonged.common.vo.HttpResponseVO;
import com.cybemex.hss.myverizonged.main.activity.EnterMdnTestScreen;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpConnectionManager {

	private static final String TAG = HttpConnectionManager.class.getSimpleName();

	/**
	 * Supplied from outside through setClient and set to null by performCleanup. Every post runs
	 * through it, so a request interceptor registered on it stays in place for later requests.
	 */
	private DefaultHttpClient client;

	/**
	 * Built on the first call to createCommonRequestHeaders and reused afterwards, so a change a
	 * caller makes to the returned map affects every later request.
	 */
	private HashMap<String, String> commonReqHeaders;

	/**
	 * Created eagerly when the class loads; the constructor is private, so getInstance is the only
	 * way to reach it.
	 */
	private static HttpConnectionManager instance = new HttpConnectionManager();

	/**
	 * Only the two-argument performPost that uses the fixed URL stores its result here; the other
	 * overloads leave it unchanged.
	 */
	private HttpResponseVO responseContent = null;

	/**
	 * Cookies in arrival order; storeCookie moves a replaced cookie to the end and addCookiesInfo
	 * sends them in this order.
	 */
	private Vector<HttpCookie> cookieList = new Vector<HttpCookie>();
	
	/**
	 * 1000 × 60 × 15 = 900000 ms, which is fifteen minutes.
	 */
	public static final int APN_REFRESH_TIMEOUT = 1000 * 60 * 15;
	/** refresh time on APN certain interval.*/
	public static final int APN_REFRESH_TIME = 1000 * 30;	
	
	/**
	 * Overwritten by every createCommonReqParams call with the value from getMdn.
	 */
	private String mdn = null;
	public static final String MIME_FORM_ENCODED = "application/x-www-form-urlencoded";
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String CONTENT_LENGTH = "Content-Length";
	/**
	 * All timeouts are in milliseconds: 60 s to connect, 180 s on the socket, 60 s to read, and
	 * 300000 ms (five minutes) for the delayed runnable.
	 */
	public static final int CONNECTION_TIMEOUT = 60000;
	public static final int SOCKET_TIMEOUT = 180000;
	public static final int RUNNABLE_POST_DELAYED = 300000;
	/**
	 * Returned by routeTraffic when no context is given and by lookupHost when the name lookup
	 * fails. It is also stored as the response code when a response has no status line.
	 */
	public static final int GENERIC_FAILURE = -1;
	public static final int READ_TIMEOUT = 60000;
	
	/** Request start time */
	public static long httpStartTime;
	
	/**
	 * routeTraffic compares the value returned by startUsingNetworkFeature against these codes.
	 * Only STARTED and ALREADY_ACTIVE let routing go on; any other code throws APNException.
	 */
	public static final int APN_REQUEST_STARTED = 1;
	public static final int APN_ALREADY_ACTIVE = 0;
	public static final int APN_TYPE_NOT_AVAILABLE = 2;
	public static final int APN_REQUEST_FAILED = 3;

	public HttpResponseVO getResponseContent() {
		return responseContent;
	}

	public void setResponseContent(HttpResponseVO responseContent) {
		this.responseContent = responseContent;
	}

	public DefaultHttpClient getClient() {
		return client;
	}

	public void setClient(DefaultHttpClient client) {
		this.client = client;
	}

	private HttpConnectionManager() {
	}

	/**
	 * @return This returns the singleton instance of the said class.
	 * */

	public static HttpConnectionManager getInstance() {
		return instance;
	}

	public HashMap<String, String> createCommonRequestHeaders() {
		if (commonReqHeaders == null) {
			commonReqHeaders = new HashMap<String, String>();
			commonReqHeaders.put("Content-Language", "en-US");
		}
		return commonReqHeaders;
	}

	public HttpResponseVO performPost(String url, Map<String, String> headers, Map<String, String> params, boolean addCommonHdrs) {
		return performPost(MIME_FORM_ENCODED, url, headers, params, addCommonHdrs);
	}

	public HttpResponseVO performPost(String url, Map<String, String> headers, Map<String, String> params) {
		return performPost(MIME_FORM_ENCODED, url, headers, params, true);
	}
	
	/**
	 * Posts to the fixed gateway URL with form encoding; the result is returned but not stored in
	 * responseContent.
	 */
	public HttpResponseVO performPost(Map<String, String> headers, Map<String, String> params, boolean addCommonHdrs) {
		return performPost(MIME_FORM_ENCODED,
				"https://mobile.carrier.example/SelfServeRichClient/servlet/RichClientGateway",
				headers, params, addCommonHdrs);
	}

	/**
	 * Same as the overload above with common headers on, but also keeps the result in
	 * responseContent for getResponseContent.
	 */
	public HttpResponseVO performPost(Map<String, String> headers, Map<String, String> params) {
		responseContent = performPost(MIME_FORM_ENCODED,
				"https://mobile.carrier.example/SelfServeRichClient/servlet/RichClientGateway",
				headers, params, true);
		return responseContent;
	}

	/**
	 * The headers map must be non-null and mutable because the cookie, content type and content
	 * length are written into it. The map is also handed to the interceptor, so it is read again
	 * later, when the request is sent.
	 */
	private HttpResponseVO performPost(String contentType,
			String url, Map<String, String> headers, Map<String, String> params, boolean addCommonHdrs) {
		HttpPost method;

		// In test mode the url argument is ignored and the address typed on the test screen is
		// used instead.
		if (ApplicationController.getInstance().isTest()) {
			method = new HttpPost(EnterMdnTestScreen.serverURL);
			LogUtil.d(TAG, "  making HTTP Post to url - " + EnterMdnTestScreen.serverURL);
		} else {
			method = new HttpPost(url);
			LogUtil.d(TAG, "  making HTTP Post to url - " + url);
		}

		// Add other headers via interceptor
		addCookiesInfo(headers);
		LogUtil.d(TAG, "!!!!!!Cookie info added......");

		// A null or empty params map gives a null entity, and the post goes out with no body.
		UrlEncodedFormEntity postData = createPostData(params);
		LogUtil.d(TAG, "!!!!!!Created Post Data......");

		// Example: params {a=1} encode to "a=1", so Content-Length becomes "3"; with no params it
		// becomes "0".
		addContentHeader(postData, headers, contentType); 
		LogUtil.d(TAG, "!!!!!!Client got is ......"+client);
		addRequestHeaders(client, headers, addCommonHdrs);

		method.setEntity(postData);

		// Returns null if the transport fails; a reply with any status code still returns a filled
		// value object.
		return execute(client, method);
	}

	/**
	 * Overwrites any Content-Type or Content-Length the caller already put in the map.
	 */
	private void addContentHeader(UrlEncodedFormEntity postData,
			Map<String, String> headers, String contentType) {

		headers.put(CONTENT_TYPE, contentType);
		headers.put(CONTENT_LENGTH, postData == null ? "0" : String.valueOf(postData.getContentLength()));

	}
	
	/**
	 * Runs inside the interceptor before the per-request headers are copied. Because
	 * addRequestHeaders skips names already on the request, a common header such as
	 * Content-Language wins over a caller entry with the same name.
	 */
	private void addCommonRequestHeaders(HttpRequest request, boolean addCommonHdrs){
				
		LogUtil.d(TAG," Common Request Header called...");
		
		if(addCommonHdrs){
			HashMap<String,String> commonHeaders = createCommonRequestHeaders();
			addRequestHeaders(commonHeaders, request);
		}	
		
		LogUtil.d(TAG," Common Request Header finsihed...");
		
	}

	/**
	 * Returns a new map on every call; with false the map is empty and the caller adds everything
	 * itself.
	 */
	public HashMap<String, String> getReqParams(boolean addCommonReqParams) {
		HashMap<String, String> commonReqParams = new HashMap<String, String>();
		if(addCommonReqParams){
			createCommonReqParams(commonReqParams);
		}
		return commonReqParams;
	}

	/**
	 * Reads the number from DeviceInfoManager on each call; it does not return the cached mdn
	 * field.
	 */
	public String getMdn() {
		return DeviceInfoManager.getTenDigitUnformattedPhoneNumber();
	}

	/**
	 * Fills the map the caller passed in. Shared device fields come first, then the device
	 * identifier for the current mode, then sourceID and doLogin. The returned map is the same
	 * instance in every branch, because the test helpers only add to it and return it.
	 */
	public HashMap<String, String> createCommonReqParams(HashMap<String, String> commonReqParams) {
		
		LogUtil.d("HttpConnectionManager","---createCommonReqParams---");
		mdn = getMdn();
		commonReqParams.put("mdn", mdn);
		commonReqParams.put("param2", DeviceInfoManager.getDeviceIp());
		commonReqParams.put("type", "android2");
		commonReqParams.put("current_app_version", "16.0.0");
		commonReqParams.put("model", Build.MODEL);
		commonReqParams.put("app_type", "java");
		commonReqParams.put("fw_version", Build.VERSION.RELEASE);
		commonReqParams.put("device_name", DeviceInfoManager.getDeviceName());
		

		// Three cases: test mode typing the numbers in by hand, test mode reading them from the
		// device, and normal use.
		if (ApplicationController.getInstance().isTest() && EnterMdnTestScreen.useDeviceInfo == false) {
			
			commonReqParams = testingMDNScreen(commonReqParams);

		} else if (ApplicationController.getInstance().isTest() && EnterMdnTestScreen.useDeviceInfo == true) {

			commonReqParams = testingMDNScreenUseDevice(commonReqParams);
		
		} else {
			// Outside test mode an IMSI is sent only when the LTE check passes; otherwise no
			// device identifier field is added.
			if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {
				commonReqParams.put("deviceIdType", "IMSI");
				commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
			}
		}
		
		// Only a non-empty session value is sent; null or "" leaves sourceID out.
		String sourceId = (String) AppCacheManager.getSessionData("sourceID");
		if (sourceId != null && !"".equals(sourceId)) {
			commonReqParams.put("sourceID", sourceId);
		}

		// The flag adds doLogin=true only; when it is off, the key is left out rather than sent as
		// false.
		if(ApplicationController.isDoLogin()){
			LogUtil.d("HttpConnectionManager", "isDoLogin = true");
			commonReqParams.put("doLogin", "true");
		} 

		return commonReqParams;

	}

	/**
	 * With forceLTE, an IMSI is always sent, and a non-empty number from the test screen replaces
	 * the SIM's subscriber id. Without it, the LTE check decides between IMSI and MEID, and the
	 * typed number again takes priority. If encoding the MEID throws, the error is logged and MEID
	 * is left out of the map.
	 */
	private HashMap<String, String> testingMDNScreen(HashMap<String, String> commonReqParams) {
		if (EnterMdnTestScreen.forceLTE == true) {

			commonReqParams.put("deviceIdType", "IMSI");
			if (EnterMdnTestScreen.validationNumber != null && !EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
				commonReqParams.put("deviceId", EnterMdnTestScreen.validationNumber);
				LogUtil.d(TAG, "IMSI: " + EnterMdnTestScreen.validationNumber);
			} else {
				commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
				LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
			}

		} else {
			if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {

				commonReqParams.put("deviceIdType", "IMSI");
				if (EnterMdnTestScreen.validationNumber != null && !EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
					commonReqParams.put("deviceId", EnterMdnTestScreen.validationNumber);
					LogUtil.d(TAG, "IMSI: " + EnterMdnTestScreen.validationNumber);
				} else {
					commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
					LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
				}
			} else {

				if (EnterMdnTestScreen.validationNumber != null && !EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
					try {
						commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(EnterMdnTestScreen.validationNumber));
					} catch (GeneralSecurityException | IOException e) {
						LogUtil.d(TAG, "MEID Encryption Failed 1");
					}
					LogUtil.d(TAG, "MEDI: " + EnterMdnTestScreen.validationNumber);
				} else {
					try {
						commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(DeviceInfoManager.getMeid()));
					} catch (GeneralSecurityException | IOException e) {
						LogUtil.d(TAG, "MEID Encryption Failed 2");
					}
					LogUtil.d(TAG, "MEID: " + DeviceInfoManager.getMeid());
				}

			}
		}
		
		// Puts mdn again from the same source that getMdn reads, replacing the value set at the
		// start.
		commonReqParams.put("mdn", DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
		LogUtil.d(TAG, "MDN: " + DeviceInfoManager.getTenDigitUnformattedPhoneNumber());

		return commonReqParams;
	}

	/**
	 * Same choice between IMSI and MEID as testingMDNScreen, but always from the device's own
	 * values, never from the typed number.
	 */
	private HashMap<String, String> testingMDNScreenUseDevice(HashMap<String, String> commonReqParams) {

		if (EnterMdnTestScreen.forceLTE == true) {
			commonReqParams.put("deviceIdType", "IMSI");
			commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
			LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
		} else {
			if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {
				commonReqParams.put("deviceIdType", "IMSI");
				commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
				LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
			} else {
				try {
					commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(DeviceInfoManager.getMeid()));
				} catch (GeneralSecurityException | IOException e) {
					LogUtil.d(TAG, "MEID Encryption Failed 3");
				}
				LogUtil.d(TAG, "MEID: " + DeviceInfoManager.getMeid());
			}
		}

		commonReqParams.put("mdn", DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
		LogUtil.d(TAG, "MDN: " + DeviceInfoManager.getTenDigitUnformattedPhoneNumber());

		return commonReqParams;
	}

	/**
	 * The interceptor holds on to the headers map and reads it only when the request is sent, so
	 * entries added to the map before execute() still go out. It replaces the interceptor of the
	 * previous request.
	 */
	private void addRequestHeaders(DefaultHttpClient client, final Map<String, String> headers, final boolean addCommonHdrs) {

		// In performPost the map already holds Content-Type and Content-Length at this point, so
		// this branch is always taken there.
		if ((headers != null && headers.size() > 0) || addCommonHdrs) {
			LogUtil.d(TAG,		" inside if logic...");
			HttpRequestInterceptor interceptor = new HttpRequestInterceptor() {

				public void process(HttpRequest request, HttpContext context)
						throws HttpException, IOException {
					LogUtil.d("HTTPConnectionManager......","!!!!!!!!!Request got is. "+request);
					addCommonRequestHeaders(request,addCommonHdrs);
					addRequestHeaders(headers, request);
				}

			};
			// Each call creates an instance of the same anonymous class, which is what lets the
			// removal by class find the interceptor registered by the previous call.
			client.removeRequestInterceptorByClass(interceptor.getClass());
			client.addRequestInterceptor(interceptor);
		}
	}

	/**
	 * Adds a header only if the request does not already have one with that name, so the first
	 * source to set a name keeps it.
	 */
	private void addRequestHeaders(Map<String, String> headers,	HttpRequest request) {
		if (headers != null) {
			for (String key : headers.keySet()) {
				if(!request.containsHeader(key)){
						LogUtil.d(TAG, "  adding header: " + key);
						request.addHeader(key, headers.get(key));
				}
			}
		}
	}

	/**
	 * Example: {a=1, b=x y} encodes to "a=1&b=x+y", with pairs in the map's iteration order. If
	 * the encoding is unsupported, the error is logged and null is returned, as for empty params.
	 */
	private UrlEncodedFormEntity createPostData(Map<String, String> params) {

		UrlEncodedFormEntity postData = null;
		if (params != null && params.size() > 0) {

			List<NameValuePair> nvps = new ArrayList<NameValuePair>();

			for (String key : params.keySet()) {
				LogUtil.d(TAG, "  adding param: " + key + " | "+ params.get(key));
				nvps.add(new BasicNameValuePair(key, params.get(key)));
			}
			try {
				postData = new UrlEncodedFormEntity(nvps);
			} catch (UnsupportedEncodingException e) {
				LogUtil.e(TAG, e.getMessage(), e);
			}
		}

		return postData;
	}

	/**
	 * Runs the request with a response handler, so the client reads the body and releases the
	 * connection before this method returns.
	 */
	private HttpResponseVO execute(final DefaultHttpClient client, final HttpRequestBase method) {

		LogUtil.d(TAG,  "  execute invoked");

		ResponseHandler<HttpResponseVO> responseHandler = new ResponseHandler<HttpResponseVO>() {

			public HttpResponseVO handleResponse(HttpResponse response) {

				response.getEntity();
				HttpResponseVO responseVO = new HttpResponseVO();
				try {
					// Cookies are saved before the body is read, so they are kept even if reading
					// the body then fails.
					storeIncomingCookies(response);
					storeIncomingHeaders(response, responseVO);

					LogUtil.d(TAG, "*******************Before response.getEntity()...");
					HttpEntity responseEntity = response.getEntity();

					LogUtil.d(TAG, "*******************After response.getEntity()...");
					
					// A response without an entity gives null content, not an empty string.
					String content = responseEntity == null ? null : EntityUtils.toString(responseEntity);
					LogUtil.d(TAG, "*******************After EntityUtils.toString...");
					LogUtil.d(TAG, content);

					responseVO.setContent(content);
				} catch (IOException e) {
					LogUtil.d(TAG, e.getMessage(), e);
				}
				return responseVO;

			}
		};

		HttpResponseVO result = null;
		try {
			LogUtil.d(TAG,"***********************Before making HTTP call....");
			long startTime = System.currentTimeMillis();
			result = client.execute(method, responseHandler);
			// Holds the elapsed time of the call in milliseconds, not an end timestamp.
			long endTime = System.currentTimeMillis() - startTime;
			LogUtil.d(TAG,"************************After finishing HTTP call....");
			LogUtil.d(TAG,"Total Time taken...."+endTime);
			LogUtil.d(TAG,  " request completed");
		} catch (ClientProtocolException e) {
			LogUtil.d(TAG, e.getMessage(), e);
		} catch (IOException e) {
			LogUtil.d(TAG, e.getMessage(), e);
			method.abort(); // abort the request and release the connection
		}
		return result;
	}

	/**
	 * Any error during shutdown is logged and swallowed. The client field is left as it is;
	 * performCleanup sets it to null afterwards.
	 */
	public void shutDownConnectionManager() {
		try {
			if (client != null && client.getConnectionManager() != null) {
				client.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			LogUtil.pst(e);
		}
	}

	/**
	 * Copies every header name and value into the value object, then the status code, or -1 when
	 * there is no status line.
	 */
	public void storeIncomingHeaders(HttpResponse response, HttpResponseVO resposeVO) {
		Header[] allHdrs = response.getAllHeaders();
		int allHdrsLen = allHdrs.length;
		for (int i = 0; i < allHdrsLen; i++) {
			Header header = allHdrs[i];
			resposeVO.setHeader(header.getName(), header.getValue());
			LogUtil.d(TAG,  "  header.getName()=" + header.getName());
		}
		StatusLine statusLine = response.getStatusLine();
		if (statusLine != null) {
			resposeVO.setResponseCode(statusLine.getStatusCode());
		} else {
			resposeVO.setResponseCode(GENERIC_FAILURE);
		}

		LogUtil.d(TAG,  "  StatusCode" + resposeVO.getResponseCode());
	}

	/**
	 * Passes each Set-Cookie value to storeCookie in the order the headers arrived.
	 */
	public void storeIncomingCookies(HttpResponse response) {

		Header[] cookieHdrs = response.getHeaders("Set-Cookie");
		int cookieHdrsLen = cookieHdrs.length;
		for (int i = 0; i < cookieHdrsLen; i++) {
			Header hdr = cookieHdrs[i];
			String cookie = hdr.getValue();
			LogUtil.d("HTTPConnectionmanager StoreIncomingCookies: ", "storing cookie... ");
			storeCookie(cookie);
		}
	}


	// Building cookie header to make req
	public void addCookiesInfo(Map<String, String> headers) {
		// The first cookie is written with value(true) and each later one with value(false),
		// joined in list order. An empty list leaves any existing Cookie entry in the map
		// unchanged.
		if (cookieList.size() != 0) {
			StringBuffer cookieHeader = new StringBuffer();
			cookieHeader.append(cookieList.elementAt(0)
					.value(true));
			int cookieListSize = cookieList.size();
			for (int i = 1; i < cookieListSize; i++) {
				HttpCookie cookie = cookieList.elementAt(i);
				cookieHeader.append(cookie.value(false));
			}
			LogUtil.d(TAG,
					"Setting cookies: " + cookieListSize);
			headers.put("Cookie", cookieHeader.toString());
		}
	}

	/**
	 * Returns the live Vector, so changes made by callers affect the next request's Cookie header.
	 */
	public Vector<HttpCookie> getCookieList() {
		return cookieList;
	}

	/**
	 * Matching uses HttpCookie.equals, and only the first match is handled. Example: with the list
	 * [A, B], a new A with max-age "0" leaves [B], while a new A with any other max-age leaves [B,
	 * A]. A cookie not yet in the list that arrives with max-age "0" is dropped.
	 */
	public void storeCookie(String cookie) {
		HttpCookie newCookie = new HttpCookie(cookie);
		boolean exists = false;
		for (int i = 0; i < cookieList.size(); i++) {
			HttpCookie oldCookie = cookieList.elementAt(i);
			if (newCookie.equals(oldCookie)) {
				LogUtil.d(TAG, "storeCookie: newCookie="+ newCookie.id() + " ---- oldCookie="+ oldCookie.id());
				
				exists = true;
				if (newCookie.maxAge_ != null
						&& newCookie.maxAge_.equals("0")) {	
					LogUtil.d(TAG, "Remove cookie: i="+ i + "  newCookie="+ newCookie.id());
					cookieList.removeElementAt(i);
				} else {
					LogUtil.d(TAG, "Replacing cookie: "+ newCookie.id());
					cookieList.removeElementAt(i);
					cookieList.addElement(newCookie);
				}
				break;
			}
		}
		if (!exists) {
			if (newCookie.maxAge_ == null
					|| !newCookie.maxAge_.equals("0")) {
				LogUtil.d(TAG, "Adding cookie: "+ newCookie.id());
				cookieList.addElement(newCookie);
			}
		}
	}

	/**
	 * Stops routing and the refresh alarm, clears cookies, then shuts the client down and drops
	 * it. setClient must be called again before the next post. Any exception is logged and the
	 * remaining steps are skipped.
	 */
	public void performCleanup() {
		try {
			
			Context mContext = ApplicationController.getInstance().appContext;
			HttpConnectionManager.stopRoutingTraffic(mContext);
			cookieList.clear();
			shutDownConnectionManager();
			client = null;
			LogUtil.d(TAG,"Clean up complete...");
		} catch (Exception e) {
			LogUtil.pst(e);
		}
	}

	/**
	 * Synchronized on the class, so concurrent callers route one at a time. The loop sleeps 8 s
	 * per pass and throws once six passes fail, about 48 s of waiting. An interrupt during the
	 * sleep is logged and the loop carries on. Passing a null context returns -1 without touching
	 * the network.
	 */
	public synchronized static int routeTraffic(Context mContext) {
		int resultCode = GENERIC_FAILURE;
		boolean routeToHostResult = false;
		if (mContext != null) {
			ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			resultCode = connectivity.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
			if (resultCode != APN_REQUEST_STARTED && resultCode != APN_ALREADY_ACTIVE) {
				throw new APNException("APN Routing Failed with code: " + resultCode);
			}
			int reset = 0;
			do {
				reset++;
				try {
					// wait 8 seconds between attempts
					Thread.sleep(8000);
				} catch (InterruptedException e) {
					LogUtil.e(TAG, "Interruped", e);
				}
				//If result is REQUEST_STARTED, call startUsingNetworkFeature again
				if (resultCode == APN_REQUEST_STARTED) {
					LogUtil.d(TAG, "Calling StartUsingNetwork feature as result is APN_started reset: " + reset);
					resultCode = connectivity.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
					LogUtil.d(TAG, " After calling StartUsingNetwork feature result: " + resultCode);
				}
				//If result is ALREADY_ACTIVE, call request route to host
				if (resultCode == APN_ALREADY_ACTIVE) {
					// TYPE_MOBILE_HIPRI is the network enabled by "enableHIPRI" above. A route is
					// requested only once the feature reports already active; any other result
					// leaves routeToHostResult false and keeps the loop going.
					routeToHostResult = connectivity.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, lookupHost("mobile.carrier.example"));
					LogUtil.d(TAG, "Request route to host TYPE_MOBILE_HIPRI  success ="+ routeToHostResult);
				}
				if(!routeToHostResult && reset > 5)
					throw new APNException("Routing to request failed");
			} while (routeToHostResult == false);
			LogUtil.d(TAG, "APN Routed successfully requestRouteToHost: " + routeToHostResult);
			
			//setting Apn Refresh alarm for 30 seconds
			if(routeToHostResult){
				AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
				if(ApnRefreshReceiver.pendingIntent!= null )
				{
					alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
					ApnRefreshReceiver.pendingIntent= null;
					LogUtil.d(TAG,"cancel pending Intent for alarm manager");
				}
				/* setting up the Refresh timeout after which the current APN
				 * routing needs to be refreshed and use the APN Route */
				ApnRefreshReceiver.pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, ApnRefreshReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
				// APN_REFRESH_TIME is 30000 ms, so the refresh broadcast fires 30 s from now and
				// wakes the device if it is asleep.
				alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + APN_REFRESH_TIME, ApnRefreshReceiver.pendingIntent);
				// Records when the route became usable.
				httpStartTime = System.currentTimeMillis();
				LogUtil.d(TAG,"completed setApnRefreshAlarm at time "+ httpStartTime );
			}
			LogUtil.d(TAG, "Start routing on VZWApps APN success ="+ routeToHostResult + " resultCode =" + resultCode);
		}
		
		return resultCode;
	}

	/*
	 * This will stop the routing of the APN connection which was initiate
	 * earlier
	 */
	public static int stopRoutingTraffic(Context mContext) {
		// The value is never changed below, so this method returns -1 in every case; callers
		// cannot use it to tell whether anything was stopped.
		int resultCode = -1;
		if(mContext != null && ApnRefreshReceiver.pendingIntent != null)
		{
			AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
			
			alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
			ApnRefreshReceiver.pendingIntent= null;
			LogUtil.d(TAG,"cancel pending Intent for alarm manager");
		}
		if (mContext != null) {
			ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			LogUtil.d(TAG, "Stopping routing on VZWApps APN success resultCode ="+ resultCode);
		}
		
		return resultCode;
	}

	// Packs the host's IPv4 address into an int, lowest byte first, as requestRouteToHost expects
	public static int lookupHost(final String hostname) {
		InetAddress inetAddress;
		try {
			// A failed lookup is logged and returns -1.
			inetAddress = InetAddress.getByName(hostname);
		} catch (UnknownHostException e) {
			LogUtil.pst(e);
			return GENERIC_FAILURE;
		}
		byte[] addrBytes;
		int addr;
		addrBytes = inetAddress.getAddress();
		addr = ((addrBytes[3] & 0xff) << 24) | ((addrBytes[2] & 0xff) << 16)
				| ((addrBytes[1] & 0xff) << 8) | (addrBytes[0] & 0xff);
		return addr;
	}

	/**
	 * Unchecked, so callers of routeTraffic are not required to catch it when routing fails.
	 */
	public static class APNException extends RuntimeException {
		public APNException(String detailMessage) {
			super(detailMessage);
		}
	}
}
