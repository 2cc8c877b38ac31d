/*
 * Makes no server request. It hands the VO it was given straight back as the response and adopts
 * the VO's forwardScreen, so RegistrationMediator caches that VO under the screen name and
 * forwards to it.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.registration.vo.RegistrationVO;

/**
 * This is Task for Fetching the Persisted Registration Related Information
 * 
 */
public class RegistrationRedirectTask extends BaseTask {

    public static final String id = "RegistrationRedirectTask";
    public RegistrationVO registrationVO;
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public RegistrationRedirectTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable, RegistrationVO registrationVO) {

        super(mediatorId, handler, runnable);
        this.registrationVO = registrationVO;
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {

        TaskResultVO taskResultVO = getTaskResultVO();
        taskResultVO.setResponseVO(registrationVO);
        // No page-type mapping is set here, so the VO's forwardScreen alone decides where the
        // mediator goes next.
        this.setForwardScreen(registrationVO.getForwardScreen());

        return taskResultVO;
    }

}
