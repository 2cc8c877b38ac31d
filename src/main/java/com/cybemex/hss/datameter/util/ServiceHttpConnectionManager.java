/*
 * Sends form-encoded HTTP POST requests through one shared instance and keeps session cookies
 * between them. A post copies stored cookies into the caller's header map, encodes the params as a
 * form entity, sets Content-Type and Content-Length, and registers an interceptor that adds common
 * and caller headers. It then runs the request and turns the reply into an HttpResponseVO,
 * recording each Set-Cookie header along the way. The client must be supplied through setClient
 * before posting, and performCleanup clears cookies, shuts the client down and drops it. Separate
 * static helpers ask the platform for a high-priority mobile route to the service host.
 */
package com.cybemex.hss.datameter.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.cybemex.hss.datameter.common.vo.HttpCookie;
import com.cybemex.hss.datameter.common.vo.HttpResponseVO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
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

public class ServiceHttpConnectionManager {

	/**
	 * Unchecked, so routeTraffic can abort routing without forcing its callers to declare or catch
	 * it.
	 */
	private static class APNException extends RuntimeException{

		private static final long serialVersionUID = 1692234548853218148L;
		
		/**
		 * Constructs an exception with the given descriptive message.
		 * 
		 * @param detailMessage
		 *            a description of what caused the exception.
		 */
		public APNException(String detailMessage) {
			super(detailMessage);
		}
	}
	
	/**
	 * Written only by the context-based performPost that always adds common headers, and by the
	 * setter; other post variants leave it unchanged.
	 */
	private HttpResponseVO responseContent = null;
	
	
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

	/**
	 * Session cookies shared by every request made through the singleton, kept in arrival order
	 * except that a replaced cookie moves to the end.
	 */
	private Vector<HttpCookie> cookieList;
	public static final String MIME_FORM_ENCODED = "application/x-www-form-urlencoded";
    private static final String TAG = ServiceHttpConnectionManager.class
			.getSimpleName();
	private String mdn = null;

	/**
	 * Null until setClient is called and null again after performCleanup; posting while it is null
	 * fails when headers are registered on it.
	 */
	private DefaultHttpClient client;
	
	public static final int READ_TIMEOUT = 60000;
	
	public static final int CONNECTION_TIMEOUT = 60000;

	public static final int SOCKET_TIMEOUT = 180000;
	
	/**
	 * Compared against the codes that startUsingNetworkFeature returns in routeTraffic.
	 */
	public static final int APN_ALREADY_ACTIVE = 0;
	
	public static final int APN_REQUEST_STARTED = 1;
	
	public static final int APN_TYPE_NOT_AVAILABLE = 2;
	
	public static final int APN_REQUEST_FAILED = 3;
	
	public static final int RUNNABLE_POST_DELAYED = 65000;
	
	/**
	 * Stored as the response code when a reply has no status line.
	 */
	public static final int GENERIC_FAILURE = -1;
	
	/**
	 * Built lazily on first use and then reused, so any change a caller makes to the returned map
	 * affects every later request that adds common headers.
	 */
	private HashMap<String, String> commonReqHeaders;
	private static final String CONTENT_TYPE = "Content-Type";
	private static final String CONTENT_LENGTH = "Content-Length";
	/**
	 * Created eagerly when the class loads, so all callers share one cookie list, one header cache
	 * and one client.
	 */
	private static ServiceHttpConnectionManager instance = new ServiceHttpConnectionManager();
	private ServiceHttpConnectionManager() {
		cookieList = new Vector<HttpCookie>();
	}

	public static ServiceHttpConnectionManager getInstance() {
		return instance;
	}
	
	/**
	 * Returns the same cached map on every call, holding only Content-Language.
	 */
	public HashMap<String, String> createCommonRequestHeaders() {
		if (commonReqHeaders == null) {
			commonReqHeaders = new HashMap<String, String>();
			commonReqHeaders.put("Content-Language", "en-US");
		}
		return commonReqHeaders;
	}

	/**
	 * Convenience overload that fixes the content type to form encoding and leaves the choice of
	 * common headers to the caller.
	 */
	public HttpResponseVO performPost(String url, Map<String, String> headers,
            Map<String, String> params,boolean addCommonHdrs) {
        return performPost(MIME_FORM_ENCODED, url, headers, params,addCommonHdrs);
    }
    
	public HttpResponseVO performPost(String url, Map<String, String> headers,
            Map<String, String> params) {
        return performPost(MIME_FORM_ENCODED, url, headers, params,true);
    }
	
	/**
	 * This method posts the request to the webservice URL
	 * @param headers http request headers
	 * @param params datatraffic input values
	 * @param context applicationcontext
	 * @param addCommonHdrs boolean value, if true posts the headers contained in the createCommonRequestHeaders method 
	 * @return HttpResponseVO 
	 */
	
	public HttpResponseVO performPost(Map<String, String> headers,
			Map<String, String> params,boolean addCommonHdrs,Context context) {
		// The endpoint is chosen from the stored prepay preference, one fixed URL for prepay and
		// another for everything else.
		String URL="";
	
		if(PreferenceManager.getIsPrepay(context)){
			URL = "https://mobile.carrier.example/prepaytablet/prepayservice"; 
		}else{
			URL= "https://mobile.carrier.example/SelfServeRichClient/servlet/RichClientGateway";
		}
		return performPost(MIME_FORM_ENCODED, URL, headers,
				params,addCommonHdrs);
	}
	
	
	/**
	 * Same endpoint choice as the overload above, but always adds common headers and keeps the
	 * result in responseContent as well as returning it.
	 */
	public HttpResponseVO performPost(Map<String, String> headers,Map<String, String> params,
			Context context) {
		String URL="";
		if(PreferenceManager.getIsPrepay(context)){
			URL = "https://mobile.carrier.example/prepaytablet/prepayservice"; 
		}else{
			URL= "https://mobile.carrier.example/SelfServeRichClient/servlet/RichClientGateway";
		}
		responseContent =performPost(MIME_FORM_ENCODED, URL, headers,
				params,true);
		return responseContent;
	}
	
	/**
	 * The headers map must be non-null and writable, because Cookie, Content-Type and
	 * Content-Length are put into it, so the caller's own map is changed.
	 */
	private HttpResponseVO performPost(final String contentType, String URL,
			final Map<String, String> headers, final Map<String, String> params,
			final boolean addCommonHdrs) {
		LogUtil.d(TAG, "  making HTTP Post to url - " + URL);
		addCookiesInfo(headers);
		LogUtil.d(TAG, "!!!!!!Cookie info added......");
		UrlEncodedFormEntity postData = createPostData(params);
		LogUtil.d(TAG, "!!!!!!Created Post Data......");
		// Runs after the entity is built because Content-Length is read from it.
		addContentHeader(postData, headers, contentType);
		LogUtil.d(TAG, "!!!!!!Client got is ......"+client);
		// Headers are not set on the HttpPost directly; the interceptor adds them while the client
		// sends the request.
		addRequestHeaders(client, headers, addCommonHdrs);
		HttpPost method = new HttpPost(URL);
		method.setEntity(postData);
		return  execute(client, method);
	}
	
	private void addContentHeader(UrlEncodedFormEntity postData,
			Map<String, String> headers, String contentType) {
			headers.put(CONTENT_TYPE, contentType);
			// With no params the entity is null and the length is "0"; otherwise it is the encoded
			// form length, for example "a=1&b=2" gives "7".
			headers.put(CONTENT_LENGTH, postData == null ? "0" : String
					.valueOf(postData.getContentLength()));
	}


	/**
	 * Runs inside the interceptor, so common headers are added to the request before the caller's
	 * headers.
	 */
	private void addCommonRequestHeaders(HttpRequest request,
			boolean addCommonHdrs) {
		LogUtil.d(TAG, " Common Request Header called...");
		if (addCommonHdrs) {
			HashMap<String, String> commonHeaders = createCommonRequestHeaders();
			addRequestHeaders(commonHeaders, request);
		}
		LogUtil.d(TAG, " Common Request Header finsihed...");
	}

	/**
	 * Returns a fresh map on every call, left empty when the flag is false.
	 */
	public HashMap<String, String> getReqParams(boolean addCommonReqParams,
			Context context) {

		HashMap<String, String> commonReqParams = new HashMap<String, String>();
		if (addCommonReqParams) {
			createCommonReqParams(commonReqParams, context);
		}
		return commonReqParams;
	}

	public String getMdn() {
		return DeviceInfoManager.getTenDigitUnformattedPhoneNumber();

	}
	/**
	 * This method sets the common request parameters
	 * 
	 * @param context
	 *            application context
	 */
	public HashMap<String, String> createCommonReqParams(HashMap<String, String> commonReqParams,Context context) {

		// Also caches the number in the mdn field as a side effect.
		mdn = getMdn();
		commonReqParams.put("mdn", mdn);
		commonReqParams.put("param2", DeviceInfoManager.getDeviceIp());
		commonReqParams.put("type", "android2");
		commonReqParams.put("current_app_version",
				"17.0.0");
		commonReqParams.put("model", Build.MODEL);
		commonReqParams.put("app_type", "java");
		commonReqParams.put("fw_version", Build.VERSION.RELEASE);
		commonReqParams.put("device_name",
				DeviceInfoManager.getDeviceName(context));
		commonReqParams.put("sourceID", "DataMeterLTE_Service");
		// The subscriber ID is sent as an IMSI device ID only when DataUtils.AuthLTEDeviceCheck
		// accepts the device.
		if(DataUtils.AuthLTEDeviceCheck(context)){
			commonReqParams.put("deviceIdType", "IMSI");
			commonReqParams.put("deviceId",DeviceInfoManager.getTelephonyManager().getSubscriberId());
		}
		// The ICCID is added only for prepay users, matching the prepay endpoint chosen in
		// performPost.
		if(PreferenceManager.getIsPrepay(context))
		{			
			String iccid = DeviceInfoManager.getIccId(context);
			commonReqParams.put("iccid",iccid );
		}
		commonReqParams.put("doLogin", "true");
		return commonReqParams;
	}

	/**
	 * Nothing is registered when there are no caller headers and common headers are off, so an
	 * interceptor left by an earlier call stays in place.
	 */
	private void addRequestHeaders(DefaultHttpClient client,
			final Map<String, String> headers, final boolean addCommonHdrs) {
		if (headers != null && headers.size() > 0 || addCommonHdrs) {
			LogUtil.d(TAG, " inside if logic...");			
			// Each call replaces the interceptor registered by the previous call. It keeps a
			// reference to this call's headers map and runs on every later request sent through
			// that client.
			HttpRequestInterceptor interceptor = new HttpRequestInterceptor() {
				public void process(HttpRequest request, HttpContext context)
						throws HttpException, IOException {
					LogUtil.d(TAG, "!!!!!!!!!Request got is. "+request);
					addCommonRequestHeaders(request, addCommonHdrs);

					addRequestHeaders(headers, request);
				}
			};
			// All anonymous interceptors made here share one class, so removing by class drops the
			// earlier registration before the new one is added.
			client.removeRequestInterceptorByClass(interceptor.getClass());
			client.addRequestInterceptor(interceptor);
		}
	}
	
	private void addRequestHeaders(Map<String, String> headers,
			HttpRequest request ) {
		if (headers != null) {
			for (String key : headers.keySet()) {
				// Keys the request already carries are skipped, so common headers added first win
				// over a caller header of the same name.
				if (!request.containsHeader(key)) {
					LogUtil.d(TAG, "  adding header: " + key + " | "
							+ headers.get(key));
					request.addHeader(key, headers.get(key));
				}
			}
		}
	}
	


	/**
	 * Returns null for a null or empty map, and also when encoding fails, which the caller treats
	 * as an empty body.
	 */
	private UrlEncodedFormEntity createPostData(Map<String, String> params) {
		UrlEncodedFormEntity postData = null;
		if (params != null && params.size() > 0) {
			// add post data parameters to post data
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			for (String key : params.keySet()) {
				LogUtil.d(TAG, "  adding param: " + key + " | "
						+ params.get(key));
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
	 * Returns null when the request fails with a protocol or I/O error or when the body cannot be
	 * read; otherwise a VO with headers, status code and content.
	 */
	private HttpResponseVO execute(DefaultHttpClient client, HttpRequestBase method) {
		LogUtil.d(TAG, "  execute invoked");
		ResponseHandler<HttpResponseVO> responseHandler = new ResponseHandler<HttpResponseVO>() {

			@Override
			public HttpResponseVO handleResponse(HttpResponse response) {
				HttpResponseVO responseVO = new HttpResponseVO();
				String content = "";
				HttpEntity entity = response.getEntity();
				try {
					// Cookies are stored before the body is read, so they are kept even if reading
					// the body then fails.
					storeIncomingCookies(response);
					storeIncomingHeaders(response, responseVO);
					LogUtil.d(TAG,"*******************Before response.getEntity()...");
					entity = response.getEntity();
					LogUtil.d(TAG,"*******************After response.getEntity()...");
					// Content stays null when the response has no entity. If reading the body
					// fails, no VO is returned.
					content = entity == null ? null : EntityUtils
							.toString(entity);
					LogUtil.d(TAG,"*******************After EntityUtils.toString...");
					LogUtil.d(TAG, content);
					responseVO.setContent(content);
				} catch (IOException e) {
					LogUtil.d(TAG, e.getMessage(),e);
					return null;
				}

				return responseVO;
			}

		};
		HttpResponseVO result = null;
		try {
			LogUtil.d(TAG,"***********************Before making HTTP call....");
			long start=System.currentTimeMillis();
			result = client.execute(method,
					responseHandler);
			long end=System.currentTimeMillis();
			long timeTaken=end-start;
			LogUtil.d(TAG,"************************After finishing HTTP call....");
			LogUtil.d(TAG,"Total Time taken...."+timeTaken);
			 LogUtil.d(TAG, " request completed");
		} catch (ClientProtocolException e) { 
			LogUtil.d(TAG, e.getMessage(),e);
		} catch (IOException e) { 
				LogUtil.d(TAG, e.getMessage(),e);
			// Aborting releases the connection held by a request that failed part-way.
			method.abort();
		 
		}
		return result;

	}
	
	/**
	 * Any exception during shutdown is logged and swallowed so that cleanup can continue.
	 */
	public void shutDownConnectionManager() {
		try {
			if (client != null && client.getConnectionManager() != null)
				client.getConnectionManager().shutdown();

		} catch (Exception e) {
			LogUtil.pst(e);
		}

	}

	
	 /**
	  * Each header name and value is passed to the VO in the order received; how repeated names
	  * are kept is up to HttpResponseVO.
	  */
	 public void storeIncomingHeaders(HttpResponse response, HttpResponseVO resposeVO)
	    {
	        for (Header header : response.getAllHeaders()) {
	        	resposeVO.setHeader(header.getName(),header.getValue());
	        	LogUtil.d(TAG, "  header.getName()="+header.getName()+" | header.getValue()="+header.getValue());
	        }
	        StatusLine statusLine = response.getStatusLine();
	        // A missing status line is recorded as GENERIC_FAILURE (-1) instead of leaving the
	        // code unset.
	        if(statusLine != null){
	        	resposeVO.setResponseCode(statusLine.getStatusCode());
	        }
	        else
	        	resposeVO.setResponseCode(GENERIC_FAILURE);
	        LogUtil.d(TAG, "  StatusCode"+resposeVO.getResponseCode());
	        
	    }
	
	 /**
	  * Each Set-Cookie header goes through storeCookie in order, so a later header for the same
	  * cookie replaces or removes an earlier one.
	  */
	 public void storeIncomingCookies(HttpResponse response)
	    {
	        Header[] cookies = response.getHeaders("Set-Cookie");
	        int cookiesSize = cookies.length;
	        for (int i=0;i<cookiesSize; i++) {
	            Header hdr = cookies[i];
	            String cookie = hdr.getValue();
	            LogUtil.d("HTTPConnectionmanager StoreIncomingCookies: ","storing cookie... " + hdr.getValue());
	            storeCookie(cookie);
	        }

	    }
	 /**
	  * Leaves the headers untouched when no cookies are stored; otherwise overwrites any Cookie
	  * entry already in the map.
	  */
	 public void addCookiesInfo(Map<String, String> headers){

		 if(cookieList.size()!=0)
	      {
	          StringBuffer cookie = new StringBuffer();
	          // The first cookie is rendered with value(true) and the rest with value(false), then
	          // all are concatenated with no separator added here.
	          cookie.append(cookieList.elementAt(0).value(true));
	          int cookiesSize = cookieList.size();
	          for (int i=1; i<cookiesSize; i++) {
	              HttpCookie ck = cookieList.elementAt(i);
	              cookie.append(ck.value(false));
	          }
	          LogUtil.d(TAG,"Setting cookies: "+cookie.toString());
	          headers.put("Cookie", cookie.toString());
	      }
		 

	 }

	 /**
	  * Handles one Set-Cookie value: update or delete a matching cookie, or add a new one.
	  */
	 public void storeCookie(String cookieStr)
	    {
	        HttpCookie newCookie = new HttpCookie(cookieStr);
	        boolean exists = false;
	        for (int i=0; i<cookieList.size(); i++) {
	            HttpCookie oldCookie = cookieList.elementAt(i);
	            // Matching is decided by HttpCookie.equals; only the first match is handled
	            // because of the break.
	            if (newCookie.equals(oldCookie)) {
	            	LogUtil.d(TAG, "storeCookie: newCookie="+newCookie.id()+" ---- oldCookie="+oldCookie.id());
	                exists = true;
	                // A max-age of "0" deletes the stored cookie instead of replacing it.
	                if(newCookie.maxAge_ != null && newCookie.maxAge_.equals("0")) {
	                	LogUtil.d(TAG, "Remove cookie: i="+i +"  newCookie="+newCookie.id());
	                    cookieList.removeElementAt(i);
	                }
	                else {
	                	LogUtil.d(TAG, "Replacing cookie: "
	                            +newCookie.id());
	                    cookieList.removeElementAt(i);
	                    // The replacement is appended, so an updated cookie moves to the end of
	                    // the list and is sent after the others.
	                    cookieList.addElement(newCookie);
	                }
	                break;
	            }
	        }

	        if (!exists) {
	            // A new cookie that already has a max-age of "0" is never stored.
	            if ((newCookie.maxAge_ == null) || (!newCookie.maxAge_.equals("0"))) {
	            	LogUtil.d(TAG, "Adding cookie: "+newCookie.id());
	            	cookieList.addElement(newCookie);
	            }
	        }
	    }
	 /**
	  * Steps run in order: stop routing, clear cookies, shut down, drop the client; an exception
	  * in one step skips the steps after it.
	  */
	 public void performCleanup(Context mContext) {
		 try {
			 stopRoutingTraffic(mContext);
	            cookieList.clear(); 
	            shutDownConnectionManager();
	            // After this a new client must be set before any further post.
	            client= null;
	            LogUtil.d(TAG,"Clean up complete...");
		 }catch (Exception e) {
			 LogUtil.pst(e);
		 }
		 
	 }

	 /**
	  * Synchronized on the class so only one caller at a time drives the route setup; returns -1
	  * without doing anything when the context is null.
	  */
	 public static synchronized int routeTraffic(Context mContext) {
		 int result=-1;
	        boolean success=false;
	        if (mContext != null)
	        {
	        	ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
	    		 // Asks the platform to enable the high-priority mobile feature; any code other
	    		 // than started or already active throws at once.
	    		 result = cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
	            if (result == APN_REQUEST_STARTED || result==APN_ALREADY_ACTIVE) {
	                int reset=0;
	                // Each pass sleeps 8 seconds first, so a route that never succeeds throws on
	                // the sixth pass after about 48 seconds of waiting.
	                do {
						reset++;
		                try {
							Thread.sleep(8000);
						} catch (InterruptedException e) {
							LogUtil.e(TAG, "Interruped", e);
						}            
		                
		                // While the request is still only started, the feature is requested again
		                // to learn whether it has become active.
		                if ( result==APN_REQUEST_STARTED ) {
		                	LogUtil.d(TAG, "[TYPE_MOBILE_HIPRI]Calling StartUsingNetwork feature as result is APN_started reset: "+reset);
		                	result = cm.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");
		                	LogUtil.d(TAG, " After calling StartUsingNetwork feature result: "+result);
		                	
		                }
		                if(result==APN_ALREADY_ACTIVE )
		                {
		                	// Routing is attempted only once the feature is active, using the host
		                	// resolved to an int by lookupHost.
		                	success = cm.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, lookupHost("mobile.carrier.example"));
		                	LogUtil.d(TAG, "Request route to host   success ="+success);
		                }
		                
		                // A returned code other than started or active leaves success false, so
		                // the loop runs on until this throw.
		                if (!success && reset > 5) {
		                	throw new APNException("Routing to request failed");
		                }               
	                } while (!success && !success);
	                LogUtil.d(TAG, "APN Routed successfully requestRouteToHost: "+success);
	            } else {
	                throw new APNException("APN Routing Failed with code: "+result);
	            }
	            LogUtil.d(TAG,"Start routing on VZWApps APN success ="+success+" resultCode ="+result);
	        }
	        return result;
	    }

	 /**
	  * Logs only when given a context and returns -1 in every case.
	  */
	 public static int stopRoutingTraffic(Context mContext)
	    {
	        int result = -1;
	        if (mContext != null)
	        {
	            LogUtil.d(TAG, "Stopping routing on VZWApps APN success resultCode ="+result);
	        }
	        return result;
	    }
	 /**
	  * Returns -1 when the name cannot be resolved.
	  */
	 public static int lookupHost(String host)
	    {
	        InetAddress inetAddress;
	        try {
	            inetAddress = InetAddress.getByName(host);
	        } catch (UnknownHostException e) {
	        	LogUtil.pst(e);
	            return -1;
	        }
	        byte[] addrBytes;
	        int addr;
	        addrBytes = inetAddress.getAddress();
	        addr = ((addrBytes[3] & 0xff) << 24)
	                | ((addrBytes[2] & 0xff) << 16)
	                | ((addrBytes[1] & 0xff) << 8)
	                | (addrBytes[0] & 0xff);
	        return addr;
	    }


		
}
