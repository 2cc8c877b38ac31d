/*
 * Reuses the secret question update task for the plan change flow by overriding its id, forward
 * mapping and response type. The request itself comes from UpdateSecretQuestionTask. This class
 * decides where each plan change result key leads and makes the response a PlanChangeResponseVO.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

public class PlanChangeUpdateSecretQuestionTask extends UpdateSecretQuestionTask {

    private static final long serialVersionUID = 1L;
    public static String id = "PlanChangeUpdateSecretQuestionTask";
    private static final String RESULT_SECRET_QUESTION = "secretQuestion";
    private static final String RESULT_PLANCHANGE_SINGLEPLAN = "planChgMainSingle";
    private static final String RESULT_PLANCHANGE_MULTIPLEPLAN = "planChgMainMulti";
    private static final String RESULT_PLANCHANGE_TERMS_SINGLEPLAN = "planChgMainSingleEmpl";
    private static final String RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN = "planChgMainMultiEmpl";
    /**
     * Plan results lead to the same screens as in the launch task; the secretQuestion key appears
     * in two rows, each with a different dialog.
     */
    private static String[][] pgTypeForwardMapping = {
            { RESULT_PLANCHANGE_SINGLEPLAN, "PlanChangeSelectionScreen" },
            { RESULT_PLANCHANGE_MULTIPLEPLAN, "PlanChangeSelectaLineScreen" },
            { RESULT_PLANCHANGE_TERMS_SINGLEPLAN, "PlanChangeTermsScreen" },
            { RESULT_PLANCHANGE_TERMS_MULTIPLEPLAN, "PlanChangeTermsScreen" },
            { RESULT_SECRET_QUESTION, "InvalidAuthDialog" },
            { RESULT_SECRET_QUESTION, "ErrorDialog" }
    };

    public PlanChangeUpdateSecretQuestionTask(
            Class<? extends AbstractMediator> mediatorClsRef, Handler rspHandler,
            Runnable onErrorRunnable, String prcSecQuesnId, String prcSecAnsTxt,
            String prcSecAnsTxtConfirm) {
        super(mediatorClsRef, rspHandler, onErrorRunnable, prcSecQuesnId, prcSecAnsTxt,
                prcSecAnsTxtConfirm);
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    public String[][] getPgTypeForwardMapping() {

        return pgTypeForwardMapping;
    }

    /**
     * Unlike in the password variant, the new object is not registered with the
     * ApplicationController, and each call returns a fresh one.
     */
    @Override
    public ResponseVO getResponseVO() {

        return new PlanChangeResponseVO();
    }

}
