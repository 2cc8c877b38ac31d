/*
 * Loads the usage overview. Parameters from getReqParams(true) get drname "myusage" and draction
 * "overview", plus selectedLine when the task was built with a line value. A two-row page-type
 * table and a fresh GetUsgOverviewRespVO are set before processRequest runs. Any exception is only
 * logged, and taskResultVO is returned as it stands. UsageSelectaLineTask sends the same action
 * with the same rows in reverse order and no selectedLine.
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

public class UsageMainTask extends BaseTask {
	
     public UsageMainTask(Class<? extends AbstractMediator> mediatorId, Handler viewHandler, Runnable revertTransistion) {
        super(mediatorId, viewHandler, revertTransistion);
    }
     /**
      * Null after the three-argument constructor, and the request then goes out without
      * selectedLine.
      */
     private String Line = null;
     
     public UsageMainTask(Class<? extends AbstractMediator> mediatorId, Handler viewHandler, Runnable revertTransistion, String LineNumber) {
         super(mediatorId, viewHandler, revertTransistion);
         Line = LineNumber;
     }
     
    /**
     * This is the value getId returns; it ends in "1" and so does not match the class name.
     */
    public static final String id = "UsageMainTask1";
    private static final long serialVersionUID = 1L;

    /**
     * One row pairs "Usage" with "UsageMainScreen" and the other pairs "UsageSelection" with
     * "UsageSelectALineScreen". The whole array is passed on in this order.
     */
    private static String[][] pgTypeForwardMapping = {
        {"Usage", "UsageMainScreen"},
        {"UsageSelection", "UsageSelectALineScreen"}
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
            Map<String, String> requestParam = getReqParams(true);
            requestParam.put("drname", "myusage");
            requestParam.put("draction", "overview");
            // The null check keeps selectedLine out of the request unless a line value was
            // supplied.
            if(Line !=null)
            {
                requestParam.put("selectedLine",Line);
            }
            pageTypeProcessor = new PageTypeProcessor();
            pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
            taskResultVO.setResponseVO(new GetUsgOverviewRespVO());
            processRequest(httpReqHeader, requestParam);

        } catch (Exception e) {
            LogUtil.pst(e);
        }

        return taskResultVO;
    }
}
