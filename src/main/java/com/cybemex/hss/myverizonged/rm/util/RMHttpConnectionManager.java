/*
 * Sends form-encoded HTTP POST requests through one shared Apache HTTP client and wraps each reply
 * in an HttpResponseVO holding headers, status code and body. Each post adds stored cookies,
 * Content-Type and Content-Length to the caller's header map. It then installs a request
 * interceptor on the client that copies those headers, and optionally a shared Content-Language
 * header, onto the outgoing request when it executes. The cookie vector is taken from
 * HttpConnectionManager, so both managers read and update the same list. Static helpers build the
 * common device parameters sent with requests and route traffic to a host over the high-priority
 * mobile network feature, arming an alarm-driven refresh broadcast once a route exists. setClient
 * must be called before any post, because the client is never created here.
 */
package com.cybemex.hss.myverizonged.rm.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;

import com.cybemex.hss.datameter.util.DataUtils;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.util.ApnRefreshReceiver;
import com.cybemex.hss.myverizonged.common.util.DeviceInfoManager;
import com.cybemex.hss.myverizonged.common.util.EncryptDecryptUtils;
import com.cybemex.hss.myverizonged.common.util.HttpConnectionManager;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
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

/**
 * A common http client api to perform Post requests.
 */
public class RMHttpConnectionManager {

    /**
     * Filled lazily by createCommonRequestHeaders and reused on every later call, so a caller that
     * edits the returned map changes the headers of later requests.
     */
    private HashMap<String, String> commonReqHeaders;

    private static final String TAG = RMHttpConnectionManager.class.getSimpleName();

    /**
     * Overwritten by each createCommonReqParams call; it holds the phone number read most
     * recently.
     */
    private static String mdn = null;

    /**
     * Stored as the response code when a reply carries no status line.
     */
    public static final int GENERIC_FAILURE = -1;

    /**
     * Codes compared with the result of ConnectivityManager.startUsingNetworkFeature in
     * routeTraffic; only 0 and 1 let routing go on, and any other value makes it throw
     * APNException.
     */
    public static final int APN_ALREADY_ACTIVE = 0;
    public static final int APN_REQUEST_STARTED = 1;
    public static final int APN_TYPE_NOT_AVAILABLE = 2;
    public static final int APN_REQUEST_FAILED = 3;

    /**
     * Delay in milliseconds (30 seconds) between a successful route and the refresh alarm firing.
     */
    public static final int APN_REFRESH_TIME = 30000;
    public static final int APN_REFRESH_TIMEOUT = 900000;

    /**
     * Wall-clock time at which routeTraffic last armed the refresh alarm.
     */
    public static long httpStartTime;

    /**
     * Only the two-argument performPost overload updates this; every other overload leaves it
     * unchanged.
     */
    private HttpResponseVO responseContent = null;

    /**
     * Taken once when the singleton is built; storeCookie and addCookiesInfo read and change this
     * shared vector directly.
     */
    private Vector<HttpCookie> cookieList = HttpConnectionManager.getInstance().getCookieList();

    /**
     * Supplied from outside through setClient; every post uses it both to install the header
     * interceptor and to execute the request.
     */
    private DefaultHttpClient client;
    /**
     * singleton instance
     */
    private static RMHttpConnectionManager instance = new RMHttpConnectionManager();

    /**
     * A private constructor to prevent direct instantiation from outside this
     * class and implementing factory pattern for it to return a single instance
     * throughout the application lifecycle.
     */
    private RMHttpConnectionManager() {
    }

    /**
     * @return the response
     */
    public HttpResponseVO getResponseContent() {
        return responseContent;
    }

    /**
     * @param responseContent the response to set
     */
    public void setResponseContent(HttpResponseVO responseContent) {
        this.responseContent = responseContent;
    }

    public DefaultHttpClient getClient() {
        return client;
    }

    public void setClient(DefaultHttpClient client) {
        this.client = client;
    }

    /**
     * Get singleton instance.
     */
    public static RMHttpConnectionManager getInstance() {
        return instance;
    }

    /**
     * Builds the map only on the first call; later calls return that same instance, including any
     * changes callers made to it.
     */
    public HashMap<String, String> createCommonRequestHeaders() {
        if (commonReqHeaders == null) {
            commonReqHeaders = new HashMap<String, String>();
            commonReqHeaders.put("Content-Language", "en-US");
        }
        return commonReqHeaders;
    }

    public HttpResponseVO performPost(String serviceUrl, Map<String, String> headers,
            Map<String, String> data, boolean addCommonHdrs) {
        // Form-encoded post to a caller-chosen URL; the flag decides whether the shared
        // Content-Language header is added.
        return performPost("application/x-www-form-urlencoded", serviceUrl, headers, data, addCommonHdrs);
    }

    public HttpResponseVO performPost(String serviceUrl, Map<String, String> headers,
            Map<String, String> data) {
        // Same as the previous overload, with the common headers always added.
        return performPost("application/x-www-form-urlencoded", serviceUrl, headers, data, true);
    }

    /**
     * This method handles post request with url encoded parameters to the
     * default gateway url.
     *
     * @param headers
     * @param data
     * @param addCommonHdrs
     */
    public HttpResponseVO performPost(Map<String, String> headers, Map<String, String> data, boolean addCommonHdrs) {
        // Posts to the fixed gateway URL and, unlike the two-argument form, does not store the
        // result in responseContent.
        return performPost("application/x-www-form-urlencoded", "https://mobile.example/SelfServeRichClient/servlet/RichClientGateway", headers, data, addCommonHdrs);
    }

    public HttpResponseVO performPost(Map<String, String> headers, Map<String, String> data) {
        // Keeps the result so that getResponseContent returns it after this call.
        responseContent = performPost("application/x-www-form-urlencoded", "https://mobile.example/SelfServeRichClient/servlet/RichClientGateway", headers, data, true);
        return responseContent;
    }

    /**
     * This is a common post request where data type can be set using the
     * contentType parameter.
     */
    private HttpResponseVO performPost(String contentType, String serviceUrl,
            Map<String, String> headers, Map<String, String> data, boolean addCommonHdrs) {
        HttpPost method;
        // In test mode the URL entered on the test screen replaces serviceUrl entirely.
        if (ApplicationController.getInstance().isTest()) {
            method = new HttpPost(EnterMdnTestScreen.serverURL);
            LogUtil.d(TAG, "  making HTTP Post to url - " + EnterMdnTestScreen.serverURL);
        } else {
            method = new HttpPost(serviceUrl);
            LogUtil.d(TAG, "  making HTTP Post to url - " + serviceUrl);
        }
        // The caller's header map is changed in place: it gains Cookie, Content-Type and
        // Content-Length, so it must be non-null and mutable, or the put calls below throw.
        addCookiesInfo(headers);
        LogUtil.d(TAG, "!!!!!!Cookie info added......");
        // The body is built before addContentHeader because Content-Length is taken from its
        // encoded size.
        UrlEncodedFormEntity postData = createPostData(data);
        LogUtil.d(TAG, "!!!!!!Created Post Data......");
        addContentHeader(postData, headers, contentType);
        LogUtil.d(TAG, "!!!!!!Client got is ......" + client);
        // The interceptor reads the header map when the request runs, so it sees the entries added
        // just above.
        addRequestHeaders(client, headers, addCommonHdrs);
        // A null entity, which happens when data is null or empty, sends the post with no body.
        method.setEntity(postData);

        // Null is returned when the transport fails; otherwise a value object is returned even for
        // error status codes.
        return execute(client, method);
    }

    private void addContentHeader(UrlEncodedFormEntity postData, Map<String, String> headers,
            String contentType) {
        // Overwrites any Content-Type the caller already put in the map.
        headers.put("Content-Type", contentType);
        // Example: data {a=1, b=2} encodes to "a=1&b=2", seven bytes, so the header becomes "7";
        // with no data the value is "0".
        headers.put("Content-Length", postData == null ? "0" : String.valueOf(postData
                .getContentLength()));
    }

    /**
     * Adds a list of common request headers to request. these common headers
     * are:- content-language: en-US
     */
    private void addCommonRequestHeaders(HttpRequest request, boolean addCommonHdrs) {
        LogUtil.d(TAG, " Common Request Header called...");
        // When the flag is false no headers are added here.
        if (addCommonHdrs) {
            HashMap<String, String> commonHeaders = createCommonRequestHeaders();
            addRequestHeaders(commonHeaders, request);
        }
        LogUtil.d(TAG, " Common Request Header finsihed...");
    }

    public HashMap<String, String> getReqParams(boolean addCommonReqParams) {
        // Returns a new map on each call, left empty when the flag is false.
        HashMap<String, String> commonReqParams = new HashMap<String, String>();

        if (addCommonReqParams) {
            createCommonReqParams(commonReqParams);
        }
        return commonReqParams;
    }

    public static String getMdn() {
        // Read from the device on each call; nothing is cached.
        return DeviceInfoManager.getTenDigitUnformattedPhoneNumber();
    }

    /**
     * Fills in the common request parameters sent with every request, plus the
     * device identifiers used to authenticate the device.
     */
    public HashMap<String, String> createCommonReqParams(HashMap<String, String> commonReqParams) {
        // Fills the given map in place and returns it; outside test mode, only devices that pass
        // the LTE check get the IMSI identifier pair.
        LogUtil.d(TAG, "---createCommonReqParams---");
        mdn = getMdn();
        commonReqParams.put("mdn", mdn);
        // param2 carries the device IP address.
        commonReqParams.put("param2", DeviceInfoManager.getDeviceIp());
        commonReqParams.put("type", "android2");
        commonReqParams.put("current_app_version", "16.0.0");
        commonReqParams.put("model", android.os.Build.MODEL);
        commonReqParams.put("app_type", "java");
        commonReqParams.put("fw_version", android.os.Build.VERSION.RELEASE);
        commonReqParams.put("device_name", DeviceInfoManager.getDeviceName());
        // Test mode picks one of two helpers depending on whether the test screen asked to use
        // real device data; both also set mdn again.
        if (ApplicationController.getInstance().isTest() && EnterMdnTestScreen.useDeviceInfo == false) {
            commonReqParams = testingMDNScreen(commonReqParams);

        } else if (ApplicationController.getInstance().isTest() && EnterMdnTestScreen.useDeviceInfo) {
            commonReqParams = testingMDNScreenUseDevice(commonReqParams);

        } else if (!ApplicationController.getInstance().isTest() && (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext))) {
            commonReqParams.put("deviceIdType", "IMSI");
            commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
        }
        // The session value is sent only when it is present and non-empty.
        String sourceId = (String) AppCacheManager.getSessionData("sourceID");
        if (sourceId != null && !"".equals(sourceId)) {
            commonReqParams.put("sourceID", sourceId);
        }
        return commonReqParams;
    }

    /**
     * Picks the identifier for test runs: forced LTE or an LTE-capable device sends IMSI, using
     * the typed validation number when one was entered and the SIM subscriber ID otherwise; other
     * devices send an MEID encoded through EncryptDecryptUtils.encodeToString, taken from the
     * typed number or from the device.
     */
    private static HashMap<String, String> testingMDNScreen(HashMap<String, String> commonReqParams) {
        if (EnterMdnTestScreen.forceLTE == true) {
            commonReqParams.put("deviceIdType", "IMSI");
            // A null or empty validation number falls back to the SIM subscriber ID.
            if (EnterMdnTestScreen.validationNumber == null || EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
                commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
                LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
            } else {
                commonReqParams.put("deviceId", EnterMdnTestScreen.validationNumber);
                LogUtil.d(TAG, "IMSI: " + EnterMdnTestScreen.validationNumber);
            }
        } else if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {
            commonReqParams.put("deviceIdType", "IMSI");
            if (EnterMdnTestScreen.validationNumber == null || EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
                commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
                LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
            } else {
                commonReqParams.put("deviceId", EnterMdnTestScreen.validationNumber);
                LogUtil.d(TAG, "IMSI: " + EnterMdnTestScreen.validationNumber);
            }
        } else {
            // If encoding throws, only a log line is written and the MEID entry is left out of the
            // map.
            if (EnterMdnTestScreen.validationNumber == null || EnterMdnTestScreen.validationNumber.equalsIgnoreCase("")) {
                try {
                    commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(DeviceInfoManager.getMeid()));
                } catch (GeneralSecurityException e) {
                    // The number at the end of each failure message tells which branch failed: 2
                    // for the device MEID, 1 for the typed number, and 3 in
                    // testingMDNScreenUseDevice.
                    LogUtil.d(TAG, "MEID Encryption Failed 2");
                } catch (IOException e) {
                    LogUtil.d(TAG, "MEID Encryption Failed 2");
                }
                LogUtil.d(TAG, "MEID: " + DeviceInfoManager.getMeid());
            } else {
                try {
                    commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(EnterMdnTestScreen.validationNumber));
                } catch (GeneralSecurityException e) {
                    LogUtil.d(TAG, "MEID Encryption Failed 1");
                } catch (IOException e) {
                    LogUtil.d(TAG, "MEID Encryption Failed 1");
                }
                LogUtil.d(TAG, "MEID: " + EnterMdnTestScreen.validationNumber);
            }
        }
        // Sets mdn again from the same device source that createCommonReqParams already used.
        commonReqParams.put("mdn", DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
        LogUtil.d(TAG, "MDN: " + DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
        return commonReqParams;
    }

    /**
     * Same choice of identifier as testingMDNScreen, but the typed validation number is ignored
     * and device values are always used.
     */
    private static HashMap<String, String> testingMDNScreenUseDevice(HashMap<String, String> commonReqParams) {
        if (EnterMdnTestScreen.forceLTE == true) {
            commonReqParams.put("deviceIdType", "IMSI");
            commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
            LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
        } else if (DataUtils.AuthLTEDeviceCheck(ApplicationController.getInstance().appContext)) {
            commonReqParams.put("deviceIdType", "IMSI");
            commonReqParams.put("deviceId", DeviceInfoManager.getTelephonyManager().getSubscriberId());
            LogUtil.d(TAG, "IMSI: " + DeviceInfoManager.getTelephonyManager().getSubscriberId());
        } else {
            try {
                commonReqParams.put("MEID", EncryptDecryptUtils.encodeToString(DeviceInfoManager.getMeid()));
            } catch (GeneralSecurityException e) {
                LogUtil.d(TAG, "MEID Encryption Failed 3");
            } catch (IOException e) {
                LogUtil.d(TAG, "MEID Encryption Failed 3");
            }
            LogUtil.d(TAG, "MEID: " + DeviceInfoManager.getMeid());
        }
        commonReqParams.put("mdn", DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
        LogUtil.d(TAG, "MDN: " + DeviceInfoManager.getTenDigitUnformattedPhoneNumber());
        return commonReqParams;
    }

    /**
     * Adds request headers. if values provided.
     */
    private void addRequestHeaders(DefaultHttpClient client, final Map<String, String> headers, final boolean addCommonHdrs) {
        // Nothing is installed when there are no caller headers and common headers are off.
        if ((headers != null && headers.size() > 0) || addCommonHdrs) {
            LogUtil.d(TAG, " inside if logic...");
            // The interceptor captures this call's header map and flag, and applies them to each
            // request the client sends until it is replaced.
            HttpRequestInterceptor interceptor = new HttpRequestInterceptor() {
                @Override
                public void process(final HttpRequest request, final HttpContext context)
                        throws HttpException, IOException {
                    LogUtil.d(TAG, "!!!!!!!!!Request got is. " + request);
                    // Common headers go on first, and because existing keys are skipped, the
                    // shared Content-Language value wins over a caller entry with the same name.
                    addCommonRequestHeaders(request, addCommonHdrs);
                    addRequestHeaders(headers, request);
                }
            };
            // Every call creates the same anonymous class, so removing by class drops the
            // interceptor left by the previous post; without this, each post would add another
            // interceptor and older header maps would still be applied.
            client.removeRequestInterceptorByClass(interceptor.getClass());
            client.addRequestInterceptor(interceptor);
        }
    }

    /**
     * Adds the request headers provided by the user to the request
     */
    private void addRequestHeaders(Map<String, String> headers, HttpRequest request) {
        if (headers != null) {
            for (String key : headers.keySet()) {
                // Headers already on the request are not added twice, so a header set earlier, for
                // example by the client or the method, takes precedence over the map.
                if (!request.containsHeader(key)) {
                    LogUtil.d(TAG, "  adding header: " + key + " | " + headers.get(key));
                    request.addHeader(key, headers.get(key));

                }
            }
        }
    }

    /**
     * Create url encoded parameters to post to server if data is available
     */
    private UrlEncodedFormEntity createPostData(Map<String, String> data) {
        // Returns null for null or empty data, and also when encoding throws; in both cases the
        // post is sent without a body.
        UrlEncodedFormEntity postData = null;
        if (data != null && data.size() > 0) {
            // create nvps and add the keys and values to it
            List<NameValuePair> nvps = new ArrayList<NameValuePair>();
            for (String key : data.keySet()) {
                LogUtil.d(TAG, "  adding param: " + key + " | " + data.get(key));
                nvps.add(new BasicNameValuePair(key, data.get(key)));
            }

            try {
                // This UrlEncodedFormEntity constructor uses the library's default charset,
                // ISO-8859-1.
                postData = new UrlEncodedFormEntity(nvps);
            } catch (UnsupportedEncodingException e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        }
        return postData;
    }

    /**
     * Service methods to execute the Http Request.
     */
    private HttpResponseVO execute(DefaultHttpClient client, HttpRequestBase method) {
        // Runs the request with a handler that turns the reply into an HttpResponseVO; protocol
        // errors return null, and I/O errors abort the method and then return null.
        LogUtil.d(TAG, "  execute invoked");
        ResponseHandler<HttpResponseVO> responseHandler = new ResponseHandler<HttpResponseVO>() {

            @Override
            public HttpResponseVO handleResponse(final HttpResponse response) {
                HttpEntity entity = response.getEntity();
                HttpResponseVO responseVO = new HttpResponseVO();
                try {
                    // Headers and status code are stored before the body is read, so if reading
                    // the body fails the value object still carries them, with content left null.
                    storeIncomingHeaders(response,responseVO);
                    LogUtil.d(TAG, "*******************Before response.getEntity()...");
                    entity = response.getEntity();
                    LogUtil.d(TAG, "*******************After response.getEntity()...");
                    // EntityUtils.toString reads the whole stream into a String, using the charset
                    // from Content-Type or ISO-8859-1 when none is given.
                    String content = entity == null ? null : EntityUtils.toString(entity);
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
            LogUtil.d(TAG, "***********************Before making HTTP call....");
            // The elapsed time is only logged.
            long start = System.currentTimeMillis();
            result = client.execute(method, responseHandler);
            long elapsedTimeMillis = System.currentTimeMillis() - start;
            LogUtil.d(TAG, "************************After finishing HTTP call....");
            LogUtil.d(TAG, "Total Time taken...." + elapsedTimeMillis);
            LogUtil.d(TAG, " request completed");

        } catch (ClientProtocolException e) {
            LogUtil.d(TAG, e.getMessage(), e);
        } catch (IOException e) {
            LogUtil.d(TAG, e.getMessage(), e);
            // Aborting releases the connection held by the failed request.
            method.abort();
        }

        return result;
    }

    /**
     * Copies every response header into the value object one at a time, then stores the status
     * code, or -1 when there is no status line.
     */
    public void storeIncomingHeaders(HttpResponse response, HttpResponseVO resposeVO) {
        Header[] allHdrs = response.getAllHeaders();
        int allHdrsLen = allHdrs.length;
        Header header;

        for (int i = 0; i < allHdrsLen; i++) {
            header = allHdrs[i];
            resposeVO.setHeader(header.getName(), header.getValue());
            LogUtil.d(TAG, "  header.getName()=" + header.getName() + " | header.getValue()=" + header.getValue());
        }
        StatusLine statusLine = response.getStatusLine();
        if(null!=statusLine){
            resposeVO.setResponseCode(statusLine.getStatusCode());
        }
        else{
            resposeVO.setResponseCode(GENERIC_FAILURE);
        }
        LogUtil.d(TAG, "  StatusCode"+resposeVO.getResponseCode());
    }

    public void storeIncomingCookies(HttpResponse response){
        // Passes each Set-Cookie header value to storeCookie in the order received, so a later
        // header for the same cookie replaces an earlier one.
        Header[] cookieHdrs = response.getHeaders("Set-Cookie");
        int cookieHdrsLen = cookieHdrs.length;
        Header hdr;
        String cookie;

        for (int i = 0; i < cookieHdrsLen; i++) {
            hdr = cookieHdrs[i];
            cookie = hdr.getValue();
            LogUtil.d("HTTPConnectionmanager StoreIncomingCookies: ", "storing cookie... ");

            storeCookie(cookie);
        }

    }


    /**
     * Builds one Cookie header from the shared list: the first entry is rendered with value(true)
     * and each later one with value(false) appended. Example: three stored cookies give
     * elementAt(0).value(true) followed by the values of elements 1 and 2. With an empty list no
     * Cookie header is added; otherwise any Cookie entry the caller put in the map is replaced.
     */
    public  void addCookiesInfo(Map<String, String> headers) {
        if (cookieList.size() != 0) {
            StringBuffer cookieHeader = new StringBuffer();
            cookieHeader.append(cookieList.elementAt(0).value(true));

            HttpCookie cookie;
            int i;
            int n = cookieList.size();
            for (i = 1; i < n; i++) {
                cookie = cookieList.elementAt(i);
                cookieHeader.append(cookie.value(false));
            }
            LogUtil.d(TAG, "Setting cookies: " + n);
            headers.put("Cookie", cookieHeader.toString());
        }
    }

    /**
     * Merges one Set-Cookie value into the shared list: a matching cookie (by equals) is removed,
     * and it is put back at the end as the new cookie unless the new Max-Age is "0". A new cookie
     * with Max-Age "0" and no match is never stored.
     */
    public  void storeCookie(String cookie) {
        HttpCookie newCookie = new HttpCookie(cookie);
        HttpCookie oldCookie;
        boolean exists = false;
        int i = 0;
        // The index only moves forward when there is no match, and the loop stops at the first
        // match, so at most one entry is replaced per call.
        while (i < cookieList.size()) {
            oldCookie = cookieList.elementAt(i);
            if (newCookie.equals(oldCookie)) {
                LogUtil.d(TAG, "storeCookie: newCookie=" + newCookie.id() + " ---- oldCookie="
                        + oldCookie.id());
                if (newCookie.maxAge_ != null && newCookie.maxAge_.equals("0")) {
                    LogUtil.d(TAG, "Remove cookie: i=" + i + "  newCookie=" + newCookie.id());
                    cookieList.removeElementAt(i);
                    exists = true;
                    break;
                } else {
                    LogUtil.d(TAG, "Replacing cookie: " + newCookie.id());
                    cookieList.removeElementAt(i);
                    // A replaced cookie moves to the end of the list, which changes its place in
                    // the header built by addCookiesInfo.
                    cookieList.addElement(newCookie);
                    exists = true;
                    break;
                }
            } else {
                i++;
            }
        }

        if (!exists && (newCookie.maxAge_ == null || !newCookie.maxAge_.equals("0"))) {
            LogUtil.d(TAG, "Adding cookie: " + newCookie.id());
            cookieList.addElement(newCookie);
        }
    }

    /**
     * Static and synchronized, so concurrent callers route one at a time. It asks for the
     * high-priority mobile feature, then loops, sleeping 8 seconds per pass, asking again while
     * the answer is still "started" and requesting a route to the resolved host once the feature
     * is active. Returns -1 when the context is null, otherwise the last feature result.
     */
    public static synchronized int routeTraffic(Context mContext) {
        int resultcode = -1;
        boolean success = false;
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            resultcode = cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE,
                    "enableHIPRI");
            if (resultcode == APN_ALREADY_ACTIVE
                    || resultcode == APN_REQUEST_STARTED) {
                int reset = 0;
                do {
                    // The counter goes up before the check below, so the sixth pass without
                    // success throws: six sleeps of 8000 ms, about 48 seconds.
                    reset++;
                    try {
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged, and the loop goes on.
                        LogUtil.e(TAG, "Interruped", e);
                    }
                    if(resultcode == APN_REQUEST_STARTED){
                        LogUtil.d(TAG,
                                "Calling StartUsingNetwork feature as result is APN_started reset: "
                                        + reset);
                        resultcode = cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE,
                            "enableHIPRI");
                        LogUtil.d(TAG, " After calling StartUsingNetwork feature result: "+resultcode);
                    }
                    if (resultcode == APN_ALREADY_ACTIVE) {
                        success = cm.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI,
                                lookupHost("mobile.example"));
                        LogUtil.d(TAG, "Request route to host TYPE_MOBILE_HIPRI  success ="
                                + success);
                    }
                    if (!success && reset > 5) {
                        throw new APNException("Routing to request failed");
                    }
                } while (!success);

                LogUtil.d(TAG, "APN Routed successfully requestRouteToHost: " + success);
                if (success) {
                    // Cancels any earlier refresh alarm before arming a new one, so only one is
                    // pending.
                    AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                    if (ApnRefreshReceiver.pendingIntent != null) {
                        alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
                        ApnRefreshReceiver.pendingIntent = null;
                        LogUtil.d(TAG, "cancel pending Intent for alarm manager");
                    }

                    // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before
                    // creating the new one, so only the new one is valid.
                    ApnRefreshReceiver.pendingIntent = PendingIntent.getBroadcast(mContext,
                            0,
                            new Intent(mContext, ApnRefreshReceiver.class),
                            PendingIntent.FLAG_CANCEL_CURRENT);
                    // One-shot alarm on wall-clock time that wakes the device, firing
                    // APN_REFRESH_TIME (30 seconds) after routing succeeds.
                    alarmManager.set(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + APN_REFRESH_TIME,
                            ApnRefreshReceiver.pendingIntent);
                    httpStartTime = System.currentTimeMillis();
                    LogUtil.d(TAG, "completed setApnRefreshAlarm at time " + httpStartTime);
                }
            } else {
                // Any first result other than already active or started fails at once, without
                // retrying.
                throw new APNException("APN Routing Failed with code: " + resultcode);
            }
            LogUtil.d(TAG, "Start routing on VZWApps APN success =" + success + " resultCode ="
                    + resultcode);
        }
        return resultcode;
    }

    /**
     * Cancels the refresh alarm and clears the shared PendingIntent when one is set; returns -1 in
     * every case.
     */
    public static int stopRoutingTraffic(Context mContext) {
        int success = -1;
        if (mContext != null && ApnRefreshReceiver.pendingIntent != null) {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(ApnRefreshReceiver.pendingIntent);
            ApnRefreshReceiver.pendingIntent = null;
            LogUtil.d(TAG, "cancel pending Intent for alarm manager");
        }
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            LogUtil.d(TAG, "Stopping routing on VZWApps APN success resultCode ="
                    + success);
        }
        return success;
    }

    /**
     * Resolves the host and packs its first four address bytes into an int with the first byte in
     * the lowest bits, the layout requestRouteToHost takes. Example: bytes {10, 1, 2, 3} give
     * 0x0302010A, which is 50462986. An unknown host returns -1.
     */
    public static int lookupHost(String hostname) {
        InetAddress inetAddress;
        try {
            inetAddress = InetAddress.getByName(hostname);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return -1;
        }
        byte[] addrBytes;
        int addr;
        addrBytes = inetAddress.getAddress();
        // Masking with 0xff stops bytes above 127 from sign-extending into the higher bits.
        addr = ((addrBytes[3] & 0xff) << 24)
                | ((addrBytes[2] & 0xff) << 16)
                | ((addrBytes[1] & 0xff) << 8)
                | (addrBytes[0] & 0xff);
        return addr;
    }

    /**
     * Unchecked, so callers of routeTraffic need not declare it, but an uncaught one propagates
     * out of the caller.
     */
    public static class APNException extends RuntimeException {
        public APNException(String msg)
        {
            super(msg);
        }
    }
}
