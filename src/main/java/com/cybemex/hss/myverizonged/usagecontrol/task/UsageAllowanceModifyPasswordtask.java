/*
 * Reuses the access-manager password change task in the usage-control flow by swapping its id, its
 * page-type mapping and its response object. A "validate" answer goes to the allowance screen and
 * a "newPassword" answer to the error dialog. Each call to getResponseVO creates a new
 * usage-control login answer and stores it in the controller, replacing whatever answer was there
 * before.
 */
package com.cybemex.hss.myverizonged.usagecontrol.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.usagecontrol.vo.UsgCtrlValidateLoginRespVO;

public class UsageAllowanceModifyPasswordtask extends ModifyPasswordTask
{
    private static final long serialVersionUID = 1L;
    public static String id = "UsageAllowanceModifyPasswordTask";
    /**
     * Pairs of page type and forward screen; the second entry sends a "newPassword" answer to the
     * error dialog instead of a screen.
     */
    private static String[][] pgTypeForwardMapping = { { "validate", "DataUsageAllowanceScreen" },
            { "newPassword", "ErrorDialog" } };

    public UsageAllowanceModifyPasswordtask(Class<? extends AbstractMediator> mediatorId, Handler handler,
            Runnable runnable, String cPassWord, String newPassWord, String cNewPassWord)
    {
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
        // As in the launch and validate-login tasks, the controller holds the answer that the
        // allowance, stop-data and who-to-alert screens edit.
        UsgCtrlValidateLoginRespVO respVO = new UsgCtrlValidateLoginRespVO();
        // The controller now holds this new, empty object, so a line-clicked flag set on an
        // earlier answer no longer applies.
        ApplicationController.getInstance().setUsgCtrlAuthRespVO(respVO);
        return respVO;
    }
}
