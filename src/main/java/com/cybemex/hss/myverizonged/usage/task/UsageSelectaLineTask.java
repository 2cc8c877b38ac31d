/*
 * Loads the same usage overview as UsageMainTask, with drname "myusage" and draction "overview".
 * It never sends selectedLine, because no line can be given at construction. Its page-type table
 * lists the "UsageSelection" row first. The table and a fresh GetUsgOverviewRespVO are set before
 * processRequest, and exceptions are logged with taskResultVO still returned.
 */
package com.cybemex.hss.myverizonged.usage.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.vo.GetUsgOverviewRespVO;

import java.util.HashMap;
import java.util.Map;

public class UsageSelectaLineTask extends BaseTask {
	
     public UsageSelectaLineTask(Class<? extends AbstractMediator> mediatorId, Handler viewHandler, Runnable revertTransistion) {
        super(mediatorId, viewHandler, revertTransistion);
    }
    public static final String id = "UsageSelectaLineTask";
    private static final long serialVersionUID = 1L;

    /**
     * Holds the same two rows as UsageMainTask's table, but with "UsageSelection" first. The whole
     * array is handed to PageTypeProcessor in this order.
     */
    private static String[][] pgTypeForwardMapping = {
        {"UsageSelection", "UsageSelectALineScreen"},
        {"Usage", "UsageMainScreen"}
    };

    @Override
    public String getId() {
        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {

        try {
            LogUtil.d(id, "performBackgroundProcessing()");
            Map<String, String> httpReqHeader = new HashMap<String, String>();
            // Only the base parameters plus drname and draction are sent; this task has no
            // selectedLine to add.
            Map<String, String> requestParam = getReqParams(true);
            requestParam.put("drname", "myusage");
            requestParam.put("draction", "overview");
            pageTypeProcessor = new PageTypeProcessor();
            pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
            taskResultVO.setResponseVO(new GetUsgOverviewRespVO());
            processRequest(httpReqHeader, requestParam);

        } catch (Exception e) {
            // The exception is only logged, so the caller still receives taskResultVO in whatever
            // state it had reached.
            LogUtil.pst(e);
        }

        return taskResultVO;
    }
}
