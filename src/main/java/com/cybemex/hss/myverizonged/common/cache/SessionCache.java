/*
 * Keeps one process-wide map from string key to cached object, created when the class loads and
 * reached through getInstance. A write replaces any earlier value under the same key, and a read
 * of a missing key returns null. Each of the two single-entry clear methods removes only the entry
 * named by its argument.
 */
package com.cybemex.hss.myverizonged.common.cache;

import com.cybemex.hss.myverizonged.common.util.LogUtil;

import java.util.HashMap;

public class SessionCache  {

    /**
     * Created at class load, so getInstance returns this same object.
     */
    private static SessionCache instance = new SessionCache();
    private HashMap<String, Object> sessionCacheMap = new HashMap<String, Object>();

    private SessionCache() {
    }


    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }

        return instance;
    }

    public void cacheData(String key, Object obj) {
        sessionCacheMap.put(key, obj);
        LogUtil.d("SessionCache", "!!!cacheData key="+key);
    }

    public void clearAllSessionData() {
        sessionCacheMap.clear();
        LogUtil.d("SessionCache", "clearAllSessionData - !!!!Cleared all session data from sessionCacheMap");
    }

    public Object getSessionData(String key) {
        return sessionCacheMap.get(key);
    }

    public void clearCurrentScreenSessionData(String screenName) {
    	// The screen name is used directly as the key, so this removes one entry, not every entry
    	// a screen stored.
    	sessionCacheMap.remove(screenName);
        LogUtil.d("SessionCache", "!!!Cleared session data for Screen "+screenName);
    }

	public void cleaSessionData(String name) {
		sessionCacheMap.remove(name);
        LogUtil.d("SessionCache", "!!!Cleared session data for "+name);
	}    
}
