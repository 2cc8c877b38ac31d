/*
 * Runs the password change of ModifyPasswordTask unchanged and overrides only what the superclass
 * asks for: the task id, the page type forward table and the response object type, which here is a
 * UsageDataAlertsVO.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

/**
 * Uses the ModifyPasswordTask request with the data usage alerts forwards: "alerts" goes to the
 * alerts screen and "newPassword" to an error dialog.
 */
public class UsageAlertModifyPasswordtask extends ModifyPasswordTask
{
    private static final long serialVersionUID = 1L;
    public static String id = "UsageAlertModifyPasswordTask";
    /**
     * One array is shared by every instance, and getPgTypeForwardMapping returns the array itself
     * rather than a copy.
     */
    private static String[][] pgTypeForwardMapping = { { "alerts", "UsageDataAlertsScreen" },
            { "newPassword", "ErrorDialog" } };

    public UsageAlertModifyPasswordtask(Class<? extends AbstractMediator> mediatorId, Handler handler,
            Runnable runnable, String cPassWord, String newPassWord, String cNewPassWord)
    {
        // All six arguments go to the superclass in the same order; this class keeps none of them.
        super(mediatorId, handler, runnable, cPassWord, newPassWord, cNewPassWord);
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
        // Each call makes a new, empty UsageDataAlertsVO, so no earlier reply is carried over.
        return new UsageDataAlertsVO();
    }
}
