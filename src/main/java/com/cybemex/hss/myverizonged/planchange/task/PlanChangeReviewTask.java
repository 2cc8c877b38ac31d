/*
 * Sends the plan change review request and routes the review result to the review and submit
 * screen. It flattens per-line plan and feature choices into indexed request parameters. Two
 * constructors cover a short form, with only old plan ids and the new plan title, and a full form
 * with every list and the line count. performBackgroundProcessing writes whichever fields are set,
 * then registers one new PlanChgReviewResponseVO with the ApplicationController before calling
 * processRequest.
 */
package com.cybemex.hss.myverizonged.planchange.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChgReviewResponseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlanChangeReviewTask extends BaseTask {
    public static String id = "PlanChangeReviewTask";
    private ApplicationController appController = ApplicationController.getInstance();
    private static final long serialVersionUID = 1L;

    /**
     * The lists are kept by reference, so any changes the caller makes before the background work
     * runs are the ones that get sent.
     */
    private ArrayList<String> oldPlanId;
    private String newPlanTtl;
    private ArrayList<String> newPlanId;
    private ArrayList<String> newPlanCatCd;
    private ArrayList<String> newLineMsgFeat;
    private ArrayList<String> newLineDataFeat;
    private ArrayList<String> line;
    /**
     * A value of zero or less leaves nbrOfLines out of the request; the short constructor leaves
     * it at zero.
     */
    private int numberOfLines;

    private static String[][] pgTypeForwardMapping = {
        { "planChgReview", "PlanChangeReviewandSubmitScreen" }
    };

    /**
     * Leaves newPlanId, newPlanCatCd, both feature lists and line null, so only newPlanTtl and the
     * oldPlanId entries are added.
     */
    public PlanChangeReviewTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler,
            Runnable onErrorRunnable, ArrayList<String> oldPlanId, String newPlanTtl) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.oldPlanId = oldPlanId;
        this.newPlanTtl = newPlanTtl;
    }

    public PlanChangeReviewTask(Class<? extends AbstractMediator> mediatorClsRef,
            Handler rspHandler,
            Runnable onErrorRunnable, ArrayList<String> newPlanId, ArrayList<String> oldPlanId,
            ArrayList<String> newPlanCatCd, ArrayList<String> newLineMsgFeat,
            ArrayList<String> newLineDataFeat, ArrayList<String> line, int numberOfLines,
            String newPlanTtl) {
        super(mediatorClsRef, rspHandler, onErrorRunnable);
        this.newPlanId = newPlanId;
        this.oldPlanId = oldPlanId;
        this.newPlanCatCd = newPlanCatCd;
        this.newLineMsgFeat = newLineMsgFeat;
        this.newLineDataFeat = newLineDataFeat;
        this.line = line;
        this.newPlanTtl = newPlanTtl;
        this.numberOfLines = numberOfLines;
    }

    @Override
    public String getId() {

        return id;
    }

    @Override
    protected TaskResultVO performBackgroundProcessing() {

        Map<String, String> headers = new HashMap<String, String>();

        Map<String, String> requestParams = getReqParams(true);
        requestParams.put("drname", "planChange");
        requestParams.put("draction", "planChangeReview");
        // The title is put even when it is null; it is not checked like the other fields.
        requestParams.put("newPlanTtl", newPlanTtl);
        // For example, 3 lines are sent as the string 3.
        if (numberOfLines > 0)
            requestParams.put("nbrOfLines", Integer.toString(numberOfLines));
        // For each new plan
        if (newPlanId != null && newPlanId.size() > 0) {
            // Each element becomes its own key, indexed by its position: a list of A and B gives
            // newPlanId[0]=A and newPlanId[1]=B. Null and empty lists add nothing, and the lists
            // are not checked for equal lengths.
            for (int i = 0; i < newPlanId.size(); i++) {
                requestParams.put("newPlanId[" + i + "]", newPlanId.get(i));
            }
        }

        // For each old plan
        if (oldPlanId != null && oldPlanId.size() > 0) {
            for (int i = 0; i < oldPlanId.size(); i++) {
                requestParams.put("oldPlanId[" + i + "]", oldPlanId.get(i));
            }
        }

        // For each new plan category code
        if (newPlanCatCd != null && newPlanCatCd.size() > 0) {
            for (int i = 0; i < newPlanCatCd.size(); i++) {
                requestParams.put("newPlanCatCd[" + i + "]", newPlanCatCd.get(i));
            }
        }

        // For each new Line messaging feature code
        if (newLineMsgFeat != null && newLineMsgFeat.size() > 0) {
            for (int i = 0; i < newLineMsgFeat.size(); i++) {
                requestParams.put("newLineMsgFeat[" + i + "]", newLineMsgFeat.get(i));
            }
        }

        // For each new Data messaging feature code
        if (newLineDataFeat != null && newLineDataFeat.size() > 0) {
            for (int i = 0; i < newLineDataFeat.size(); i++) {
                requestParams.put("newLineDataFeat[" + i + "]", newLineDataFeat.get(i));
            }
        }

        // For each line
        if (line != null && line.size() > 0) {
            for (int i = 0; i < line.size(); i++) {
                requestParams.put("line[" + i + "]", line.get(i));
            }
        }

        pageTypeProcessor = new PageTypeProcessor();
        pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
        taskResultVO.setResponseVO(new PlanChgReviewResponseVO());
        PlanChgReviewResponseVO planChangeResponseVO = (PlanChgReviewResponseVO) taskResultVO
                .getResponseVO();
        // The controller gets the same object that taskResultVO holds, so other code can reach the
        // review result through it.
        appController.setPlanChgReviewResponseVO(planChangeResponseVO);
        processRequest(headers, requestParams);

        return taskResultVO;
    }

}
