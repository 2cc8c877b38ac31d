/*
 * Validates the user's password for the plan change flow, optionally together with a plan to
 * change, and maps the result key to the next screen or to an error dialog.
 * performBackgroundProcessing adds only the values that are set and records the flow name in the
 * controller's cache. It then registers one new PlanChangeResponseVO as both the current and the
 * original plan change data before calling processRequest.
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

public class PlanChangeValidateLoginTask extends BaseTask {

    private static final long serialVersionUID = 1L;
    public static String id = "PlanChangeValidateLoginTask";
    private static final String RESULT_PLANCHANGE_TERMS_SINGLEPLAN = "planChgMainSingleEmpl";
    private static final String RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN = "planChgMainMultiEmpl";
    /**
     * The login key leads to the error dialog, and both Empl keys lead to the terms screen.
     */
    private static String[][] pgTypeForwardMapping = {
                { "planChgMainSingle",
                        "PlanChangeSelectionScreen" },
                { "planChgMainMulti",
                        "PlanChangeSelectaLineScreen" },
                { RESULT_PLANCHANGE_TERMS_SINGLEPLAN, "PlanChangeTermsScreen" },
                { RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN, "PlanChangeTermsScreen" },
                { "login", "ErrorDialog" }
        };
    private ApplicationController appController = ApplicationController.getInstance();
    /**
     * This value is sent under the password key.
     */
    private String login;
    private String prcPlanIdToChange;

    public PlanChangeValidateLoginTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler, Runnable onErrorRunnable, String _login,
            String prcPlanIdToChange) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.login = _login;
        this.prcPlanIdToChange = prcPlanIdToChange;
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
        // Only null is skipped here, so an empty string is still sent as the password.
        if (null != login) {
            requestParams.put("password", login);
        }
        // Both null and empty strings are skipped: an empty string adds nothing, while P1 adds
        // prcPlanIdToChange=P1.
        if (null != prcPlanIdToChange && !"".equals(prcPlanIdToChange)) {
            requestParams.put("prcPlanIdToChange", prcPlanIdToChange);
        }

        ApplicationController.getInstance().cacheData("drName", "planChange");
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChangeResponseVO());
        // Both setters get the same instance, so the current and original plan change data are one
        // object.
        appController.setPlanChangeResponseVO((PlanChangeResponseVO) taskResultVO.getResponseVO());
        appController
                .setOriginalPlanChangeResponseVO((PlanChangeResponseVO) taskResultVO
                        .getResponseVO());

        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
