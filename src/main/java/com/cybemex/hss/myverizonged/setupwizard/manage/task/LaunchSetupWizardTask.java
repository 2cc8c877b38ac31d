package com.cybemex.hss.myverizonged.setupwizard.manage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the setup wizard: the registration screen for a user who is not registered, or the
 * My Verizon menu for one who is.
 */
public class LaunchSetupWizardTask extends BaseTask {

    public static final String id = "LaunchSetupWizardTask";
    private static final long serialVersionUID = 1L;
    private static String pgTypeForwardMapping[][] = { { Constants.PAGETYPE_NOT_REGISTRATION, "RegistrationScreen" },
            { Constants.PAGETYPE_REGISTERED, "RegistrationScreen" } };

    public LaunchSetupWizardTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
        super(mediatorId, handler, runnable);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {
        TaskResultVO taskResultVO = getTaskResultVO();
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> params = getReqParams(true);
        params.put("drname", Constants.DRNAME_REGISTRATION);
        params.put("draction", Constants.DRACTION_REGISTRATION_LAUNCH);
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new RegistrationVO());
        processRequest(headers, params);
        return taskResultVO;
    }
}
