package com.cybemex.hss.myverizonged.mobile2mobile.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.constant.Constants;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mobile2mobile.vo.MToMMsgRespVO;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the mobile-to-mobile message and forwards to the mobile-to-mobile screen.
 */
public class Mobile2MobileTask extends BaseTask {

    public static final String id = "Mobile2MobileTask";
    private static final long serialVersionUID = 1L;
    private static String pgTypeForwardMapping[][] = { { Constants.DRACTION_MTOM_MSG, "Mobile2MobileScreen" } };

    public Mobile2MobileTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable) {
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
        params.put("drname", Constants.DRNAME_M2M);
        params.put("draction", Constants.DRACTION_MTOM_MSG);
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new MToMMsgRespVO());
        processRequest(headers, params);
        return taskResultVO;
    }
}
