/*
 * Validates a plan the user picked and sends every mapped result key back to the selection screen.
 * performBackgroundProcessing adds the chosen plan id to the request and records the flow name in
 * the controller's cache. It then registers a fresh PlanChangeResponseVO as both the current and
 * the original plan change data before calling processRequest.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

import java.util.HashMap;
import java.util.Map;

public class PlanChangeSelectPlanTask extends BaseTask {
    public static String id = "PlanChangeSelectPlanTask";
    private ApplicationController appController = ApplicationController.getInstance();
    private static final long serialVersionUID = 1L;
    private String planId;

    /**
     * All three keys lead to the same screen, so on success the next screen is the same for
     * single-line and multi-line results.
     */
    private static String[][] pgTypeForwardMapping = {
                { "planChgMainSingle",
                        "PlanChangeSelectionScreen" },
                { "planChgMainSingleEmpl",
                        "PlanChangeSelectionScreen" },
                { "planChgMainMulti", "PlanChangeSelectionScreen" }
        };

    public PlanChangeSelectPlanTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler,
            Runnable onErrorRunnable, String planId) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.planId = planId;
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {

        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> requestParams = getReqParams(true);
        requestParams.put("drname", "planChange");
        requestParams.put("draction", "planChangeValidate");
        // planId comes only from the constructor and is sent exactly as given.
        requestParams.put("selectedPlan", planId);

        // Writes the flow name through the controller's cacheData, whereas the launch task writes
        // the same key through AppCacheManager.
        ApplicationController.getInstance().cacheData("drName", "planChange");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChangeResponseVO());

        // Both casts read the same slot, so planChangeResponseVO and originalPlanChangeResponseVO
        // are one object, and the controller's current and original data start out identical.
        PlanChangeResponseVO planChangeResponseVO = (PlanChangeResponseVO) taskResultVO
                .getResponseVO();
        PlanChangeResponseVO originalPlanChangeResponseVO = (PlanChangeResponseVO) taskResultVO
                .getResponseVO();

        appController.setPlanChangeResponseVO(planChangeResponseVO);
        appController.setOriginalPlanChangeResponseVO(originalPlanChangeResponseVO);

        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
