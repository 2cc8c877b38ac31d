/*
 * Asks the server to set up a profile for the given account type, using the setup action
 * setProfile with client_features set to SW. A fresh RegistrationVO is left as the response object
 * for processRequest.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

import java.util.HashMap;
import java.util.Map;

public class RegistrationProfileSetupTask extends BaseTask{

    public static final String id = "RegistrationProfileSetupTask";
    private static final long serialVersionUID = 1L;
    public String accountType;
    /**
     * Both pairs lead to RegistrationProfileSetupScreen, so either first-column name opens the
     * same screen.
     */
    private static String pgTypeForwardMapping[][] = { { "profileSetup", "RegistrationProfileSetupScreen" }, { "profileStp", "RegistrationProfileSetupScreen"} };

    public RegistrationProfileSetupTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, String accountType){
        super(mediatorId, handler, runnable);
        this.accountType = accountType;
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
        params.put("draction", "setProfile");
        params.put("acctType", accountType);
        params.put("client_features", "SW");

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // Update the response VO
        taskResultVO.setResponseVO(new RegistrationVO());

        // The response and forward screen are whatever processRequest leaves on the task;
        // RegistrationMediator then caches that response under the forward name.
        processRequest(headers, params);

        return taskResultVO;

    }

}
