/*
 * Sends the chosen plan for review before submission and routes the review result to the review
 * and submit screen. It uses the same draction as PlanChangeReviewTask but sends a single
 * unindexed newPlanId instead of indexed lists. It registers the new PlanChgReviewResponseVO with
 * the ApplicationController before calling processRequest.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

import java.util.HashMap;
import java.util.Map;

public class PlanChangeSubmitTask extends BaseTask {

    private static final long serialVersionUID = 1L;
    public static final String id = "PlanChangeSubmitTask";
    private static final String RESULT_PLANCHANGE_REVIEW = "planChgReview";

    private static String[][] pgTypeForwardMapping = {
            { RESULT_PLANCHANGE_REVIEW, "PlanChangeReviewandSubmitScreen" }
        };

    /**
     * The empty default is always replaced by the constructor argument, which may itself be null.
     */
    private String prcPlanId = "";

    public PlanChangeSubmitTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler, Runnable onErrorRunnable, String prcPlanId) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.prcPlanId = prcPlanId;
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {
        // Debug log tagged with the task id, marking the start of the background work.
        LogUtil.d(id, "performBackgroundProcessing() start");
        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> requestParams = getReqParams(true);
        requestParams.put("drname", "planChange");
        requestParams.put("draction", "planChangeReview");
        requestParams.put("newPlanId", prcPlanId);

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChgReviewResponseVO());
        // The terms and conditions screen reads the review from the application controller.
        ApplicationController.getInstance().setPlanChgReviewResponseVO((PlanChgReviewResponseVO) taskResultVO.getResponseVO());
        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
