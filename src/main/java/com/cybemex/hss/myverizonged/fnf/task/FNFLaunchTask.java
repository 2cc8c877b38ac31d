/*
 * Starts the manage-list flow: FNFMediator.executeFNFManageListAction shows a progress dialog and
 * executes this task. The background step sends drname fandf with draction ssnAuth and installs a
 * mapping whose three page types all lead to FNFManageListScreen. It then lets the inherited
 * processRequest fill a fresh FNFResponseVO held in taskResultVO.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

public class FNFLaunchTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	
	public static String id = "FNFLaunchTask";
	
	 /**
	  * Rows of two strings given to the page type processor; myFriendsFamily,
	  * friendLevelActivationSuccess and confirmUpdate each pair with FNFManageListScreen.
	  */
	 private static String[][] pgTypeForwardMapping = {
	        {"myFriendsFamily", "FNFManageListScreen"},
	        {"friendLevelActivationSuccess", "FNFManageListScreen"},
	        {"confirmUpdate", "FNFManageListScreen"}
	 }; 

	/**
	 * Base task constructor.
	 *
	 * @param handler next operation
	 * @param runnable for action
	 */
    public FNFLaunchTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable) {
        super(sClass, handler, runnable);
    }

    public String getId() {
        // Each call writes this task's id into AppCacheManager under the key task before returning
        // it, so merely asking for the id overwrites whatever that key held.
        AppCacheManager.cacheData("task", FNFLaunchTask.id);
        return  FNFLaunchTask.id;
    }

    /**
     * (non-Javadoc).
     *
     * @see com.cybemex.hss.myverizonged.common.task.BaseTask#performBackgroundProcessing()
     * @return TaskResultVO: taskResultVO
     */
    protected TaskResultVO performBackgroundProcessing() {
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);
        param.put("drname", "fandf");
        param.put("draction", "ssnAuth");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new FNFResponseVO());
		processRequest(headers, param);
        return taskResultVO;
    }
    
}
