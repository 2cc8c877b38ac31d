/*
 * Saves the user's edits to the friends and family list: FNFMediator.executeFNFUpdateAction shows
 * a progress dialog and runs this task with an FNFUpdateConfirmationVO. The background step
 * flattens that VO into request parameters (counts, non-empty position and original lists, then
 * the name/value status entries) and sends draction saveFriendsNumber through processRequest.
 * After the reply, it caches the error info whenever the reply's message is not Success.
 */
package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFStatusVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFUpdateConfirmationVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FNFUpdateConfirmationTask extends BaseTask {
    private static final long serialVersionUID = 1L;
    public static final String id = "FNFUpdateConfirmationTask";
    /**
     * Set once by the constructor; performBackgroundProcessing calls its list and string getters
     * directly, so the VO and each value those getters return must be non-null.
     */
    protected FNFUpdateConfirmationVO vo;
    private static String[][] pgTypeForwardMapping = {
                { "confirmUpdate", "FNFManageListScreen" }
    };

    /**
     * Base task constructor.
     *
     * @param handler
     * @param runnable
     */
 public FNFUpdateConfirmationTask(final Class<? extends AbstractMediator> sClass, final Handler handler,
            final Runnable runnable, FNFUpdateConfirmationVO _vo) {
        super(sClass, handler, runnable);
        vo=_vo;
    }

    public String getId() {
        return FNFUpdateConfirmationTask.id;
    }

    protected TaskResultVO performBackgroundProcessing() {
        // This local shadows the inherited field of the same name; the response VO is attached to,
        // read back from and returned as the object getTaskResultVO gives.
        final TaskResultVO taskResultVO = getTaskResultVO();
        final Map<String, String> headers = new HashMap<String, String>();
        final Map<String, String> param = getReqParams(true);
        param.put("draction", "saveFriendsNumber");
        param.put("drname", "fandf");
        final ArrayList<FNFStatusVO> ActNumberVOList = vo.getFnfActAddNumberVOList();
        final ArrayList<FNFStatusVO> ActNameVOList = vo.getFnfActAddNameVOList();
        final ArrayList<FNFStatusVO> ActDeleteVOList = vo.getFnfActDeleteVOList();
        final ArrayList<FNFStatusVO> PenAddNumberVOList = vo.getFnfPenAddNumberVOList();
        final ArrayList<FNFStatusVO> PenAddNameVOList = vo.getFnfPenAddNameVOList();
        final ArrayList<FNFStatusVO> PenDeleteVOList = vo.getFnfPenDeleteVOList();
        final ArrayList<FNFStatusVO> MobileNumberVOList = vo.getFnfMobileNumberVOList();
        final ArrayList<FNFStatusVO> DescriptionVOList = vo.getFnfDescriptionVOList();
        int n;
        int loop;
        // in the added count, only add the mobile numbers whose value is non-null
        n = 0;
        // Both counts come from the number lists only. For example, three active numbers and one
        // pending number give activeCnt 3 and pendingCnt 1, whatever the name and delete lists
        // hold.
        param.put("activeCnt", Integer.toString(ActNumberVOList.size()));
        param.put("pendingCnt", Integer.toString(PenAddNumberVOList.size()));
        // Each of the six list strings is sent only when non-empty, so an empty string leaves its
        // key out of the request entirely.
        if (!vo.getActPositionList().equalsIgnoreCase("")) {
            param.put("actPositionList", vo.getActPositionList());
        }
        if (!vo.getActOriginalNumList().equalsIgnoreCase("")) {
            param.put("actOriginalNumList", vo.getActOriginalNumList());
        }
        if (!vo.getActOriginalDescList().equalsIgnoreCase("")) {
            param.put("actOriginalDescList", vo.getActOriginalDescList());
        }
        if (!vo.getPenPositionList().equalsIgnoreCase("")) {
            param.put("penPositionList", vo.getPenPositionList());
        }
        if (!vo.getPenOriginalNumList().equalsIgnoreCase("")) {
            param.put("penOriginalNumList", vo.getPenOriginalNumList());
        }
        if (!vo.getPenOriginalDescList().equalsIgnoreCase("")) {
            param.put("penOriginalDescList", vo.getPenOriginalDescList());
        }
        // Each status entry becomes a parameter keyed by its name. Because all lists share one
        // map, a name appearing in two lists keeps the value put last, in the order active number,
        // name, delete, then pending number, name, delete.
        if (ActNumberVOList.size() > 0) {
            for (loop = 0; loop < ActNumberVOList.size(); loop++) {
                param.put(ActNumberVOList.get(loop).getName(), ActNumberVOList.get(loop).getValue());
            }
        }
        if (ActNameVOList.size() > 0) {
            for (loop = 0; loop < ActNameVOList.size(); loop++) {
                param.put(ActNameVOList.get(loop).getName(), ActNameVOList.get(loop).getValue());
            }
        }
        if (ActDeleteVOList.size() > 0) {
            for (loop = 0; loop < ActDeleteVOList.size(); loop++) {
                param.put(ActDeleteVOList.get(loop).getName(), ActDeleteVOList.get(loop).getValue());
            }
        }
        if (PenAddNumberVOList.size() > 0) {
            for (loop = 0; loop < PenAddNumberVOList.size(); loop++) {
                param.put(PenAddNumberVOList.get(loop).getName(), PenAddNumberVOList.get(loop).getValue());
            }
        }
        if (PenAddNameVOList.size() > 0) {
            for (loop = 0; loop < PenAddNameVOList.size(); loop++) {
                param.put(PenAddNameVOList.get(loop).getName(), PenAddNameVOList.get(loop).getValue());
            }
        }
        if (PenDeleteVOList.size() > 0) {
            for (loop = 0; loop < PenDeleteVOList.size(); loop++) {
                param.put(PenDeleteVOList.get(loop).getName(), PenDeleteVOList.get(loop).getValue());
            }
        }
        // Mobile numbers and descriptions are parallel lists read at the same index, so the
        // description list must be at least as long as the number list. A null number skips both
        // itself and its description: for values [a, null, b], n ends at 2 and the description at
        // index 1 is never sent.
        if (MobileNumberVOList.size() > 0) {
            for (loop = 0; loop < MobileNumberVOList.size(); loop++) {
                if (MobileNumberVOList.get(loop).getValue() != null) {
                    n++;
                    param.put(MobileNumberVOList.get(loop).getName(), MobileNumberVOList.get(loop).getValue());
                    param.put(DescriptionVOList.get(loop).getName(), DescriptionVOList.get(loop).getValue());
                }
            }
        }
        // Sent after the loop, so it counts only the non-null numbers found above.
        param.put("addedCnt", Integer.toString(n));
        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new FNFResponseVO());
        processRequest(headers, param);
        // Read back after processRequest and cast, since the VO attached above is an
        // FNFResponseVO; getErrInfo and its message must be non-null for the check below.
        final FNFResponseVO fnfResponseVO = (FNFResponseVO) taskResultVO.getResponseVO();
        // cache the error info of an unsuccessful update so the bad number can be picked up later
        if (!(fnfResponseVO.getErrInfo().getErrMsg().equalsIgnoreCase("Success"))) {
            // Stored in ApplicationController under this fixed key, replacing any earlier entry; a
            // reply whose message is success in any letter case caches nothing.
            ApplicationController.getInstance().cacheData("com.cybemex.hss.myverizonged.fnf.BadNumber",
                    fnfResponseVO.getErrInfo());
        }
        return taskResultVO;
    }
}
