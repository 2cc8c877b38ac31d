/*
 * Sends the same fandf ssnAuth request as FNFLaunchTask. It differs only in its id, in leaving
 * AppCacheManager untouched in getId, and in its page type mapping. performBackgroundProcessing
 * builds the parameters, installs the mapping, attaches a new FNFResponseVO to taskResultVO and
 * passes the request to the inherited processRequest.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the Task which obtains the F&F manage list details
 */


public class FNFManageListTask extends BaseTask {
    private static final long serialVersionUID = 1L;
    public static final String id = "FNFManageListTask";
    /**
     * Unlike FNFLaunchTask's table, this one has no myFriendsFamily row and adds login paired with
     * LoginScreen; the other two rows pair with FNFManageListScreen.
     */
    private static String[][] pgTypeForwardMapping = {
                    {"friendLevelActivationSuccess", "FNFManageListScreen"},
                    {"confirmUpdate", "FNFManageListScreen"},
                    { "login", "LoginScreen" }

    };

    public FNFManageListTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable) {
        super(sClass, handler, runnable);
    }

    public String getId() {
        return FNFManageListTask.id;
    }

    /**
     * (non-Javadoc).
     *
     * @return TaskResultVO: taskResultVO
     * @see com.cybemex.hss.myverizonged.common.task.BaseTask#performBackgroundProcessing()
     */
    protected TaskResultVO performBackgroundProcessing() {
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);
        param.put("draction", "ssnAuth");
        param.put("drname", "fandf");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new FNFResponseVO());
        processRequest(headers, param);

        return taskResultVO;
    }
}
