/*
 * Deletes one stored payment account in the background. The caller gives the account's info and
 * whether it is a card; the task picks the delete action from that and sends the account's last
 * four digits as the account to delete. Both mapped page types, cardDeleted and achdeleted, lead
 * to the same EditAccountDeleteConfirmScreen.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will delete a stored card or checking account
 */
public class PaymentDeleteAccountTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentDeleteAccountTask";
	private PmtAcctInfoVO pmtAcctInfoVO;
	private String checkOrCard;
	private static String[][]pgTypeForwardMapping = {
		{"cardDeleted", "EditAccountDeleteConfirmScreen"}
		, {"achdeleted", "EditAccountDeleteConfirmScreen"}
	};

	public PaymentDeleteAccountTask (
			final Class<? extends AbstractMediator> mediatorId,
			final Handler serviceHandler,
			final Runnable uiHandler,
			final PmtAcctInfoVO _pmtAcctInfoVO,
			final String _checkOrCard) {
		super(mediatorId, serviceHandler, uiHandler);
		pmtAcctInfoVO = _pmtAcctInfoVO;
		checkOrCard = _checkOrCard;
	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {
		TaskResultVO taskResultVO = getTaskResultVO();
		/* set parameters for request(headers and reqParameters) */
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> reqParameters = getReqParams(true);
		reqParameters.put("drname", "payment");
		// Matching ignores case, so "Card" or "CARD" also sends deleteCard; any other value,
		// "check" for one, sends deleteACH, and a null checkOrCard throws a NullPointerException
		// here.
		if(checkOrCard.equalsIgnoreCase("card")){
			reqParameters.put("draction", "deleteCard");
		}else{
			reqParameters.put("draction", "deleteACH");
		}
		// The account to delete is named by getLast4 alone; nothing else from pmtAcctInfoVO is
		// sent, and a null pmtAcctInfoVO throws here.
		reqParameters.put("deleteAccNum", pmtAcctInfoVO.getLast4());
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new ResponseVO());
		processRequest(headers,reqParameters);

		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentDeleteAccountTask.id;
	}
}
