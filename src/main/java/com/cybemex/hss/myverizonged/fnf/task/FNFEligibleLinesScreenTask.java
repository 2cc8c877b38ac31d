/*
 * Fetches the friends and family eligible lines: FNFMediator.executeFNFEligibleLinesAction shows a
 * progress dialog and then executes this task with the mediator's handler and runnable. In the
 * background step the task adds its two fixed request parameters and installs its page type
 * mapping. It then attaches an empty FNFResponseVO to the inherited taskResultVO, hands headers
 * and parameters to the inherited processRequest, and returns that same result object.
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
 * This is the Task which obtains the eligible lines
 */


public class FNFEligibleLinesScreenTask extends BaseTask {
    private static final long serialVersionUID = 1L;
    public static final String id = "FNFEligibleLinesScreenTask";
    /**
     * A single row of two strings, handed to a new PageTypeProcessor before each request; its
     * second string, FNFEligibleLinesScreen, is a screen name.
     */
    private static String[][] pgTypeForwardMapping = {
        {"eligibleLines", "FNFEligibleLinesScreen"},

    };
    /**
     * Base task constructor.
     *
     * @param handler
     * @param runnable
     */
    public FNFEligibleLinesScreenTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable) {
        super(sClass, handler, runnable);


    }

    public String getId() {
        return FNFEligibleLinesScreenTask.id;
    }


   protected TaskResultVO performBackgroundProcessing() {
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);

        param.put("draction", "fnfEligLines");
        param.put("drname", "fandf");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new FNFResponseVO());
        processRequest(headers, param);

        return taskResultVO;
    }
}
