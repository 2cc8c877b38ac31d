/*
 * Runs the secret question update of UpdateSecretQuestionTask unchanged and overrides only the
 * task id, the page type forward table and the response object type, which here is a
 * UsageDataAlertsVO.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

/**
 * Uses the UpdateSecretQuestionTask request with the data usage alerts forwards: "alerts" goes to
 * the alerts screen and "secretQuestion" to an error dialog.
 */
public class UsageAlertUpdateSecretQuestionTask extends UpdateSecretQuestionTask
{

    private static final long serialVersionUID = 1L;
    public static String id = "UsageAlertUpdateSecretQuestionTask";
    /**
     * Shared by every instance; getPgTypeForwardMapping returns this array itself rather than a
     * copy.
     */
    private static String[][] pgTypeForwardMapping = { { "alerts", "UsageDataAlertsScreen" },
            { "secretQuestion", "ErrorDialog" } };

    public UsageAlertUpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId, Handler handler,
            Runnable runnable, String selectSQ, String newSQ, String cNewSQ)
    {
        // selectSQ, newSQ and cNewSQ go to the superclass in the same order; this class stores
        // none of them.
        super(mediatorId, handler, runnable, selectSQ, newSQ, cNewSQ);
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String[][] getPgTypeForwardMapping()
    {
        return pgTypeForwardMapping;
    }

    @Override
    public ResponseVO getResponseVO()
    {
        // A new, empty UsageDataAlertsVO is made on every call.
        return new UsageDataAlertsVO();
    }

}
