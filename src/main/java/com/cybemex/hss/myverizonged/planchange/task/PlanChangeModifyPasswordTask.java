/*
 * Reuses the password change task for the plan change flow, swapping in its own id, forward
 * mapping and response type through overrides. The request itself comes from ModifyPasswordTask.
 * This class only decides which screen each plan change result key leads to, and it makes the
 * response a PlanChangeResponseVO registered with the ApplicationController.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

public class PlanChangeModifyPasswordTask extends ModifyPasswordTask {

    private static final long serialVersionUID = 1L;
    public static String id = "PlanChangeModifyPasswordTask";
    private static final String RESULT_PLANCHANGE_SINGLEPLAN = "planChgMainSingle";
    private static final String RESULT_PLANCHANGE_MULTIPLEPLAN = "planChgMainMulti";
    private static final String RESULT_PLANCHANGE_TERMS_SINGLEPLAN = "planChgMainSingleEmpl";
    private static final String RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN = "planChgMainMultiEmpl";
    /**
     * Unlike in the launch task, a single-line result here leads to the minutes screen; the
     * newPassword key leads to the error dialog.
     */
    private static String[][] pgTypeForwardMapping = {
            { RESULT_PLANCHANGE_SINGLEPLAN, "PlanChangeMinutesScreen" },
            { RESULT_PLANCHANGE_MULTIPLEPLAN, "PlanChangeSelectionScreen" },
            { RESULT_PLANCHANGE_TERMS_SINGLEPLAN, "PlanChangeTermsScreen" },
            { RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN, "PlanChangeTermsScreen" },
            { "newPassword", "ErrorDialog" }
        };

    public PlanChangeModifyPasswordTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler, Runnable onErrorRunnable, String oldPasswd, String newPasswd,
            String confirmPasswd) {
        super(mediatorClsRef, rspHandler, onErrorRunnable, oldPasswd, newPasswd, confirmPasswd);
    }

    @Override
    public String getId() {

        return id;
    }

    /**
     * Returns the shared static array itself, so a caller that changes its contents changes them
     * for every instance.
     */
    @Override
    public String[][] getPgTypeForwardMapping() {

        return pgTypeForwardMapping;
    }

    @Override
    public ResponseVO getResponseVO() {

        // Returns a new instance on each call. It becomes the plan change data that the plan change
        // screens read from the application controller, as the launch task's does.
        PlanChangeResponseVO planChangeResponseVO = new PlanChangeResponseVO();
        // Registering happens inside the getter, so each call replaces the controller's current
        // and original data with a new empty object.
        ApplicationController.getInstance().setPlanChangeResponseVO(planChangeResponseVO);
        ApplicationController.getInstance().setOriginalPlanChangeResponseVO(planChangeResponseVO);
        return planChangeResponseVO;
    }

}
