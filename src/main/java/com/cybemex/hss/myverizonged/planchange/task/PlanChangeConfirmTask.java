/*
 * Sends the plan change confirmation request and maps a successful result to the success dialog.
 * performBackgroundProcessing builds the request parameters and installs a PageTypeProcessor with
 * this task's forward mapping. It also places an empty ConfirmPlanChangeResponseVO on the
 * inherited taskResultVO, then calls processRequest and returns that same result object.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.ConfirmPlanChangeResponseVO;

import java.util.HashMap;
import java.util.Map;

public class PlanChangeConfirmTask extends BaseTask {

    private static final long serialVersionUID = 1L;
    public static final String id = "PlanChangeConfirmTask";
    private static final String RESULT_PLANCHANGE_CONFIRM_SUCCESS = "planChangeSuccess";

    /**
     * Each row pairs a result key with a target name for the PageTypeProcessor; only the success
     * key is mapped here.
     */
    private static String[][] pgTypeForwardMapping = {
            { RESULT_PLANCHANGE_CONFIRM_SUCCESS, "PlanChangeSuccessDialog" }
        };

    public PlanChangeConfirmTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler, Runnable onErrorRunnable) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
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
        requestParams.put("draction", "planChangeConfirm");

        // Both the processor and the response object are assigned before processRequest is called,
        // so they are in place on the inherited fields for the whole request.
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new ConfirmPlanChangeResponseVO());

        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
