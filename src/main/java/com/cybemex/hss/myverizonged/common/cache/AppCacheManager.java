/*
 * Wraps one process-wide SessionCache with read-through loading. fetchData returns the cached
 * value for a key and, only on a miss, asks this manager's IFetcher and stores any non-null result
 * under that key. The static helpers read and write the shared cache directly, without a fetcher.
 * The typed getters log a wrong-type entry and return null instead of throwing.
 */
package com.cybemex.hss.myverizonged.common.cache;

import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class AppCacheManager {
	
	private static final SessionCache sessionCache = SessionCache.getInstance();
	private IFetcher fetcher;
	
	/**
	 * fetcher must not be null, because the manager registers itself on it right away.
	 */
	public AppCacheManager(IFetcher fetcher) {
		this.fetcher = fetcher;
		fetcher.setAppCacheManager(this);
	}

	
	public Object fetchData(String key) {
		//Check if there's data in session
		Object obj = sessionCache.getSessionData(key);
		
		if (obj == null){
			//Check if there's a fetcher to fetch the data 
			if (fetcher != null) {
				//get the data from server
				obj = fetcher.fetch();
			
				//cache the data
				if (obj != null) {
					sessionCache.cacheData(key, obj);
				}	
			}			
		}


		return obj;
	}
	
	public ResponseVO fetchResponseVO(String key) {
		ResponseVO resp = null;
		try {
			resp = (com.cybemex.hss.myverizonged.common.vo.response.ResponseVO) fetchData(key);
		}
		catch (Exception e) {
			LogUtil.pst(e);
		}
		
		return resp;
	}


	
	public static Object getSessionData(String key) {
		return sessionCache.getSessionData(key);
	}
	
	
	public static Boolean getBoolean(String key) {
		Boolean obj = null;
		
		try {
			obj = (Boolean) getSessionData(key);
		}
		catch (Exception e) {
			LogUtil.pst(e);
		}
		
		return obj;
	}
	
	
	public static String getString(String key) {
		String str = null;
		
		try {
			str = (String) getSessionData(key);
		}
		catch (Exception e) {
			LogUtil.pst(e);
		}
		
		return str;
	}
	
	public static Integer getInteger(String key){
		Integer integer = null;
		try{
			integer = (Integer)getSessionData(key);
		}
		catch(Exception e){
			LogUtil.pst(e);
		}
		return integer;
	}
	
	public static void cacheData(String key, java.lang.Object value) {
		sessionCache.cacheData(key, value);
	}
	
	public static void clearAllSessionData() {
		sessionCache.clearAllSessionData();
	}
	
	public static void clearCurrentScreenSessionData(String screenName) {
		sessionCache.clearCurrentScreenSessionData(screenName);
	}
	
	public static void clearSessionData(String name) {
		sessionCache.cleaSessionData(name);
	}
}
