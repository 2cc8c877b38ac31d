/*
 * Requests a page of friends and family history, choosing the request by the direction string that
 * FNFMediator.executeFNFHistoryAction passes in. The direction is kept from construction and read
 * only in performBackgroundProcessing, which then has the inherited processRequest fill a new
 * FNFHistoryResponseVO.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFHistoryResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the Task which obtains the history details
 */


public class FNFHistoryTask extends BaseTask {
    private static final long serialVersionUID = 1L;
    public static final String id = "FNFHistoryTask";
    private static String[][] pgTypeForwardMapping = {
        {"friendsFamilyHistory", "FNFHistoryScreen"},
    };
    /**
     * Compared case-insensitively against first, new and prev; it must not be null, since
     * equalsIgnoreCase is called on it.
     */
    protected String pageDirection;

    public FNFHistoryTask(final Class<? extends AbstractMediator> sClass, final Handler handler, final Runnable runnable,String _pageDirection) {
        super(sClass, handler, runnable);
        pageDirection=_pageDirection;
    }

    public String getId() {
        return FNFHistoryTask.id;
    }


   protected TaskResultVO performBackgroundProcessing() {
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);
        param.put("drname", "fandf");
        // first sends draction fnfHistory with pagingIndic N. new and prev both send
        // fnfHistorynandp and pass the direction through unchanged as actionFlow, so PREV is sent
        // as PREV. Any other value adds no draction at all, leaving only drname.
        if(pageDirection.equalsIgnoreCase("first"))
        {
        param.put("draction", "fnfHistory");
        param.put("pagingIndic", "N");
        }
        else if(pageDirection.equalsIgnoreCase("new"))
        {
        param.put("draction", "fnfHistorynandp");
        param.put("actionFlow", pageDirection);
        }
        else if(pageDirection.equalsIgnoreCase("prev"))
        {
        param.put("draction", "fnfHistorynandp");
        param.put("actionFlow", pageDirection);
        }

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new FNFHistoryResponseVO());
        processRequest(headers, param);

        return taskResultVO;
    }
}
