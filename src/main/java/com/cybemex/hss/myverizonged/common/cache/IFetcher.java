/*
 * Loads data for AppCacheManager on a cache miss and is told which manager owns it.
 */
package com.cybemex.hss.myverizonged.common.cache;

public interface IFetcher {
	 public Object fetch();
	 public void setAppCacheManager(AppCacheManager appCacheManager);
}
