/*
 * Asks for the number form with drname fandf and draction setupFNF, giving the task result an
 * empty FnfVO before processRequest. It maps the fnfSetup page type to FnfAddNumberScreen and adds
 * nothing beyond the common request parameters.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the Friends & Family form of the setup wizard (drname fandf, draction setupFNF).
 */
public class FnfSetupLaunchTask extends BaseTask {

    public static final String id = "FnfSetupLaunchTask";
    private static final long serialVersionUID = 1L;
    /**
     * Only the fnfSetup page type has a screen here.
     */
    private static String pgTypeForwardMapping[][] = { { "fnfSetup", "FnfAddNumberScreen" } };

    public FnfSetupLaunchTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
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

        params.put("drname", "fandf");
        params.put("draction", "setupFNF");

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // Replaces whatever response object the task result held before the request.
        taskResultVO.setResponseVO(new FnfVO());

        processRequest(headers, params);

        return taskResultVO;
    }
}
