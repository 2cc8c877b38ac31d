package com.cybemex.hss.myverizonged.setupwizard.manage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the registration (setup wizard) with drname setup and draction setupRegistration. A
 * registered account answers MVMMenu, one not yet registered notRegister; both open
 * RegistrationScreen, which reads the page type.
 */
public class LaunchSetupWizardTask extends BaseTask{

    public static final String id = "LaunchSetupWizardTask";
    private static final long serialVersionUID = 1L;
    private static String pgTypeForwardMapping[][] = { { "MVMMenu", "RegistrationScreen" }, { "notRegister", "RegistrationScreen"} };

    public LaunchSetupWizardTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable){
        super(mediatorId, handler, runnable);
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing(){

        TaskResultVO taskResultVO = getTaskResultVO();

        Map<String, String> headers = new HashMap<String, String>();
        Map<String, String> params = getReqParams(true);

        // Add the Form Param values
        params.put("drname", "setup");
        params.put("draction", "setupRegistration");

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // Update the response VO
        taskResultVO.setResponseVO(new RegistrationVO());

        processRequest(headers, params);

        return taskResultVO;

    }

}
