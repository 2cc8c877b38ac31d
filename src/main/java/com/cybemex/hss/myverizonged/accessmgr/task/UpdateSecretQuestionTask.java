/*
 * Abstract background task that submits a chosen secret question id and its answer, given twice,
 * to the accessManager handler. It follows the same order as the password task: request
 * parameters, then a PageTypeProcessor built from the subclass's forward mapping, then the
 * subclass's response object stored in taskResultVO before processRequest runs. There is one extra
 * step. When the response object is a PlanChangeResponseVO, the shared ApplicationController
 * singleton receives that object as both its current and its original plan change response.
 */
package com.cybemex.hss.myverizonged.accessmgr.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;

import java.util.HashMap;
import java.util.Map;

public abstract class UpdateSecretQuestionTask extends BaseTask {

	private static final long serialVersionUID = 1L;
	/**
	 * Singleton fetched once when the task is constructed; it is used only by the plan change
	 * branch below.
	 */
	private ApplicationController appController = ApplicationController.getInstance();

	
	private String selectSecretQuestionId;
	private String secretQuestionAnswer;
	private String secretQuestionConfirmAnswer;
	
	public UpdateSecretQuestionTask(Class<? extends AbstractMediator> mediatorId,
                                    Handler processingHandler, Runnable onCompletion,
                                    String selectSecretQuestionId, String secretQuestionAnswer, String secretQuestionConfirmAnswer) {

		super(mediatorId, processingHandler, onCompletion);
		
		this.selectSecretQuestionId = selectSecretQuestionId;
		this.secretQuestionAnswer = secretQuestionAnswer;
		this.secretQuestionConfirmAnswer = secretQuestionConfirmAnswer;

	}		

	@SuppressWarnings("unchecked")
	@Override
	protected TaskResultVO performBackgroundProcessing() {
		
		Map<String, String> headers = new HashMap<String , String>();
		Map<String, String> params = getReqParams(true);
		params.put("drname", "accessManager");
		params.put("draction", "validateSetupNewSecretQueestion");
		// The answer and its confirmation are both sent as given; nothing here checks that they
		// match.
		params.put("selectSecretQuestionId", selectSecretQuestionId);
		params.put("secretQuestionAnswer", secretQuestionAnswer);
		params.put("secretQuestionConfirmAnswer", secretQuestionConfirmAnswer);

		
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(getPgTypeForwardMapping());

	    taskResultVO.setResponseVO(getResponseVO());

        // When the response is a plan change response, replace the plan change
        // data held by the application controller with this fresh response.
        if(taskResultVO.getResponseVO().getClass().toString().equalsIgnoreCase("class com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO"))
        {
        	// The test compares the exact runtime class name, so an object of a subclass of
        	// PlanChangeResponseVO does not take this branch. Both controller slots receive the
        	// same instance rather than copies, so a change made through one is seen through the
        	// other.
        	appController.setPlanChangeResponseVO((PlanChangeResponseVO)taskResultVO.getResponseVO());
        	appController.setOriginalPlanChangeResponseVO((PlanChangeResponseVO)taskResultVO.getResponseVO());
        }
	    
	    // Runs after the controller has been handed the response object, so the controller already
	    // holds that instance while the request is processed.
	    processRequest(headers, params);
	    
		return taskResultVO;
		
	}
	
    public abstract ResponseVO getResponseVO();
    public abstract String[][] getPgTypeForwardMapping();
}
