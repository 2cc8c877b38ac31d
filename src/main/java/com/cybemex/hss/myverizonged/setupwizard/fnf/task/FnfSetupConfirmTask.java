/*
 * Builds the confirm request from the contact list and sends it through processRequest with an
 * FnfVO as the response object. When the server reports anything other than Success, it caches the
 * error info for the number form. The contact list is fixed at construction and is read only in
 * the background step.
 */
package com.cybemex.hss.myverizonged.setupwizard.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfContactsVO;
import com.cybemex.hss.myverizonged.setupwizard.fnf.vo.FnfVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Submits the numbers entered in the setup wizard (drname fandf, draction setupFNFConfirm):
 * nbrOfMDN, then mdn1/desc1 to mdnN/descN. When the server turns numbers down, its error info
 * (errMsg: the numbers, comma separated) is cached so that FnfAddNumberScreen drops them.
 */
public class FnfSetupConfirmTask extends BaseTask {

    public static final String id = "FnfSetupConfirmTask";
    private static final long serialVersionUID = 1L;
    /**
     * A page type of fnfSuccess opens FnfSuccessScreen.
     */
    private static String pgTypeForwardMapping[][] = { { "fnfSuccess", "FnfSuccessScreen" } };
    private ArrayList<FnfContactsVO> contactsList;

    public FnfSetupConfirmTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
            ArrayList<FnfContactsVO> contactsList) {
        super(mediatorId, handler, runnable);
        this.contactsList = contactsList;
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
        params.put("draction", "setupFNFConfirm");
        // Numbering starts at 1: two contacts give nbrOfMDN=2, mdn1, desc1, mdn2, desc2; an empty
        // list sends nbrOfMDN=0 and no pairs.
        params.put("nbrOfMDN", Integer.toString(contactsList.size()));
        for (int i = 0; i < contactsList.size(); i++) {
            params.put("mdn" + (i + 1), contactsList.get(i).getNumber());
            params.put("desc" + (i + 1), contactsList.get(i).getDescription());
        }

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);

        // The FnfVO is put in place before processRequest and read back as an FnfVO after it.
        taskResultVO.setResponseVO(new FnfVO());

        processRequest(headers, params);

        FnfVO fnfVO = (FnfVO) taskResultVO.getResponseVO();
        // Each guard is checked before the next, so a missing errInfo or errMsg skips the cache.
        // "Success" in any case also skips it, and any other message is cached.
        if (fnfVO.getErrInfo() != null && fnfVO.getErrInfo().getErrMsg() != null
                && !fnfVO.getErrInfo().getErrMsg().equalsIgnoreCase("Success")) {
            ApplicationController.getInstance().cacheData("com.cybemex.hss.myverizonged.setupwizard.fnf.BadNumber",
                    fnfVO.getErrInfo());
        }
        return taskResultVO;
    }
}
