/*
 * Starts the plan change flow by sending the authorization request and choosing the first screen
 * from the result key. Before the request it records the flow name in AppCacheManager. It then
 * registers one new PlanChangeResponseVO with the ApplicationController as both the current and
 * the original plan change data, so later code can reach the response object through the
 * controller.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

import java.util.HashMap;
import java.util.Map;

public class PlanChangeLaunchTask extends BaseTask {

    public static final String id = "PlanChangeLaunchTask";
    private static final long serialVersionUID = 1L;
    /**
     * Single-line and multi-line results lead to different screens, while both Empl variants lead
     * to the terms screen.
     */
    private static String[][] pgTypeForwardMapping = {
            { "planChgMainSingle", "PlanChangeSelectionScreen" },
            { "planChgMainMulti", "PlanChangeSelectaLineScreen" },
            { "planChgMainSingleEmpl", "PlanChangeTermsScreen" },
            { "planChgMainMultiEmpl", "PlanChangeTermsScreen" }
        };
    private ApplicationController appController = ApplicationController.getInstance();

    public PlanChangeLaunchTask(Class<? extends AbstractMediator> mediatorClsRef, Handler rspHandler,
            Runnable onErrorRunnable) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
    }

    @Override
    public String getId() {

        // Every call to getId also writes this id under the task key in the cache, so the method
        // has a side effect beyond returning the id.
        AppCacheManager.cacheData("task",id);
        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {

        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> requestParams = getReqParams(true);
        requestParams.put("drname", "planChange");
        requestParams.put("draction", "planChangeAuth");

        AppCacheManager.cacheData("drName", "planChange");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChangeResponseVO());
        // The same instance is stored twice, so current and original are one object here, and a
        // change made through either reference shows in both.
        appController.setPlanChangeResponseVO((PlanChangeResponseVO) taskResultVO.getResponseVO());
        appController
                .setOriginalPlanChangeResponseVO((PlanChangeResponseVO) taskResultVO.getResponseVO());
        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
