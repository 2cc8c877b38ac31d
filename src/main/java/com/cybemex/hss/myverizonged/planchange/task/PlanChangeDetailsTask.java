/*
 * Requests the details of one selected plan or feature and sends either mapped result key to the
 * plan change screen. The constructor chosen decides which fields are set.
 * performBackgroundProcessing turns those fields into request parameters and prepares a
 * PlanChangeSelectionRespVO that already carries the line number before calling processRequest. A
 * non-null featureName switches the request from a plan selection to a feature selection on one
 * line.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeSelectionRespVO;

import java.util.HashMap;
import java.util.Map;

public class PlanChangeDetailsTask extends BaseTask {

    public static final String id = "PlanChangeDetailsTask";
    private static final long serialVersionUID = 1L;
    private static String[][] pgTypeForwardMapping = {
                { "planChgSelectPlan", "PlanChangeScreen" },
                { "planChgSelectFeature", "PlanChangeScreen" }
    };
    /**
     * These fields are public and mutable, so callers may set them after construction; they are
     * read only when the background work runs.
     */
    public String planId;
    /**
     * Null means a plan selection; any non-null value, even an empty string, means a feature
     * selection.
     */
    public String featureName = null;
    public String lineMDN;

    /**
     * Leaves planId, featureName and lineMDN null, so selectedId is put as null and selectedType
     * as plan.
     */
    public PlanChangeDetailsTask(Class<? extends AbstractMediator> mediatorClsRef, Handler rspHandler,
            Runnable onErrorRunnable) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
    }

    public PlanChangeDetailsTask(Class<? extends AbstractMediator> mediatorClsRef, Handler rspHandler,
            Runnable onErrorRunnable, String planId) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.planId = planId;
    }

    public PlanChangeDetailsTask(Class<? extends AbstractMediator> mediatorClsRef, Handler rspHandler,
            Runnable onErrorRunnable, String planId, String featureName, String lineMDN) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.planId = planId;
        this.featureName = featureName;
        this.lineMDN = lineMDN;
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
        requestParams.put("draction", "planChangeSelect");
        requestParams.put("selectedId", planId);
        // For example, featureName X with lineMDN Y sends selectedType X and lineMdn Y. With
        // featureName null, selectedType is plan and lineMdn is left out.
        if (featureName != null) {
            requestParams.put("selectedType", featureName);
            requestParams.put("lineMdn", lineMDN);
        } else
            requestParams.put("selectedType", "plan");

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChangeSelectionRespVO());
        // The line number is copied into the response object even for plan selections, where it
        // may be null.
        PlanChangeSelectionRespVO vo = (PlanChangeSelectionRespVO) taskResultVO.getResponseVO();
        vo.setLineMDN(lineMDN);
        taskResultVO.setResponseVO(vo);
        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
