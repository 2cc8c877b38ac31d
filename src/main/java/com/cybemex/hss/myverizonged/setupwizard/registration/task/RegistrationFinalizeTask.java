/*
 * Completes registration by sending the chosen secret question number and answer with the setup
 * action manageRegistration. It then publishes the resulting ManageMVVO through
 * ApplicationController.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.manage.vo.ManageMVVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.HashMap;
import java.util.Map;

public class RegistrationFinalizeTask extends BaseTask{

    public static final String id = "RegistrationFinalizeTask";
    public RegistrationVO registrationVO;
    private static final long serialVersionUID = 1L;

    /**
     * These pairs are handed to PageTypeProcessor. The second pair yields RedirectSecretQSetup,
     * which RegistrationMediator treats as an error dialog rather than a screen.
     */
    private static String pgTypeForwardMapping[][] = { { "manageMyVerizon", "ManageMyVerizonScreen" }, { "secretQuestionError", "RedirectSecretQSetup"} };

    public RegistrationFinalizeTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, RegistrationVO registrationVO){
        super(mediatorId, handler, runnable);
        this.registrationVO = registrationVO;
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
        params.put("draction", "manageRegistration");
        params.put("secretQstnNo", registrationVO.getQuestion());
        params.put("secretQstnAns", registrationVO.getAnswer());

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // Update the response VO
        taskResultVO.setResponseVO(new ManageMVVO());

        // The fresh ManageMVVO is set as the response before processRequest, and the cast after it
        // relies on the response object still being a ManageMVVO.
        processRequest(headers, params);

        ManageMVVO manageMVVO = ((ManageMVVO)taskResultVO.getResponseVO());
        // The ManageMVVO is stored on the shared controller whether or not the result is an error.
        ApplicationController.getInstance().setManageMVVO(manageMVVO);

        return taskResultVO;

    }

}
