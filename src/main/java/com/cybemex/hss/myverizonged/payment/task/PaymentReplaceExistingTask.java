/*
 * Replaces a stored payment account with the new one in the background when the account already
 * holds as many as it can. The caller passes the account to replace and the page type of the
 * answer that reported the limit. The page type picks the check or card action, the account goes
 * out as replaceAccNum, and the one mapped result opens PaymentReplaceExistingConfirmScreen.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will replace a stored account with the new one when the account holds the most it can
 */
public class PaymentReplaceExistingTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentReplaceExistingTask";
	private String account;
	private String pageType;
	private static String[][]pgTypeForwardMapping = {
		{"replaceResult", "PaymentReplaceExistingConfirmScreen"}
	};

	public PaymentReplaceExistingTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final String _account,
			final String _pageType) {
		super(mediatorId, serviceHandler, uiHandler);
		account = _account;
		pageType = _pageType;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		// maxachreached asks to replace a checking account, maxcards a card.
		if(pageType.equalsIgnoreCase("maxachreached")){
			reqParameters.put("draction", "replaceCheck");
		}else{
			reqParameters.put("draction", "replaceCard");
		}
		// account is sent as given, with no check here.
		reqParameters.put("replaceAccNum", account);
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentReplaceExistingTask.id;
	}
}
