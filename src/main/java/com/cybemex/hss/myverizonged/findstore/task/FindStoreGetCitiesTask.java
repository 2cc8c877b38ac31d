/*
 * Builds and sends the request for a state's city list on BaseTask's background path.
 * performBackgroundProcessing starts from the common parameters and adds the store-finder name,
 * the action, the state, the first letter and the locator type. It then registers the page-type
 * mapping and installs an empty FindStrGetCtyRespVO for processRequest to fill.
 * FindStoreMediator.executeGetCitiesAction creates and starts this task with the user's choices.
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
import com.cybemex.hss.myverizonged.findstore.vo.FindStrGetCtyRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the cities of a state that start with a letter (drname findstore, draction getCities);
 * "ctyStrSrch" leads to the city list. The locator type chosen when the store finder opened is
 * sent along.
 */
public class FindStoreGetCitiesTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	public static final String id = "FindStoreGetCitiesTask";

	/**
	 * Only the city-list page type has a target here: StoreSelectCityScreen.
	 */
	private static String[][] pgTypeForwardMapping = { { Constants.PAGETYPE_FIND_STORE_CITY, "StoreSelectCityScreen" } };

	private String state;
	private String firstLetter;

	public FindStoreGetCitiesTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String state, String firstLetter) {
		super(mediatorId, handler, runnable);
		this.state = state;
		this.firstLetter = firstLetter;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		try {
			Map<String, String> httpReqHeader = new HashMap<String, String>();
			// getReqParams(true) supplies the common parameters, and each put below adds its key
			// to them or replaces it.
			Map<String, String> requestParam = getReqParams(true);
			requestParam.put("drname", Constants.DRNAME_FINDSTORE);
			requestParam.put("draction", Constants.DRACTION_FIND_STORE_CITY);
			requestParam.put(Constants.LOCAL_STATE, state);
			requestParam.put("firstLetter", firstLetter);
			// The locator type is read from AppCacheManager session data and sent under the same
			// key it was stored under.
			requestParam.put(Constants.STORE_LOCATION_TYPE_REQ, (String) AppCacheManager.getSessionData(Constants.STORE_LOCATION_TYPE_REQ));
			pageTypeProcessor = new PageTypeProcessor();
			pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
			// The empty response object is set before processRequest runs, so the reply is parsed
			// into a FindStrGetCtyRespVO.
			taskResultVO.setResponseVO(new FindStrGetCtyRespVO());
			processRequest(httpReqHeader, requestParam);
		} catch (Exception e) {
			// Exceptions are only logged, and taskResultVO is returned in whatever state it
			// reached.
			LogUtil.pst(e);
		}
		return taskResultVO;
	}
}
