/*
 * Sends the store search for a chosen city on BaseTask's background path. The request adds city,
 * ZIP, state and the session's locator type to the common parameters. It uses the same page type,
 * response class and result screen as the ZIP search. Because of that, StoreSearchResultsScreen
 * and StoreShowMsgScreen read a FindStrSrchZipRespVO whichever search produced it.
 * FindStoreMediator.executeSearchCityAction creates and starts it.
 */
package com.cybemex.hss.myverizonged.findstore.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.findstore.vo.FindStrSrchZipRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches the stores of a city (drname findstore, draction searchSTATE); "zipStrSrch" leads to
 * the results. The locator type chosen when the store finder opened is sent along.
 */
public class FindStoreSearchCityTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "FindStoreSearchCityTask";

	/**
	 * This is the same mapping as FindStoreSearchZipTask, so a results page from either search
	 * opens StoreSearchResultsScreen.
	 */
	private static String[][] pgTypeForwardMapping = { { Constants.PAGETYPE_FIND_STORE_ZIP, "StoreSearchResultsScreen" } };

	private String city;
	private String zip;
	private String state;

	public FindStoreSearchCityTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String city, String zip, String state) {
		super(mediatorId, handler, runnable);
		this.city = city;
		this.zip = zip;
		this.state = state;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", Constants.DRNAME_FINDSTORE);
			requestParam.put("draction", Constants.DRACTION_FIND_STORE_SEARCH);
			requestParam.put(Constants.LOCAL_CITY, city);
			// The ZIP goes under LOCAL_ZIP here, while the ZIP search sends it under PARAM_ZIP.
			requestParam.put(Constants.LOCAL_ZIP, zip);
			requestParam.put(Constants.LOCAL_STATE, state);
			// The locator type comes from AppCacheManager session data under the key it is sent
			// with.
			requestParam.put(Constants.STORE_LOCATION_TYPE_REQ, (String) AppCacheManager.getSessionData(Constants.STORE_LOCATION_TYPE_REQ));
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// The response class matches the ZIP search's, so both searches cache the same type
			// under StoreSearchResultsScreen.
			taskResultVO.setResponseVO(new FindStrSrchZipRespVO());
			processRequest(httpReqHeader, requestParam);
		} catch (Exception e) {
			// Exceptions are only logged, and the partly filled taskResultVO is still returned.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
