/*
 * Saves changes to one stored payment account in the background. It sends the account's last four
 * digits, type and new name, and adds the card-only fields when checkOrCard says card. After the
 * request it copies checkOrCard onto the EditAccountModifyVO answer, and the one mapped page type,
 * saveResultSuccess, forwards to EditAccountConfirmScreen.
 */
package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.task.PageTypeProcessor;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.vo.EditAccountModifyVO;
import com.cybemex.hss.myverizonged.payment.vo.PmtAcctInfoVO;

import java.util.HashMap;
import java.util.Map;

/**
 * @function this task will save the changes made to a stored card or checking account
 */
public class PaymentEditAccountModifyTask extends BaseTask {
	private static final long serialVersionUID = 1L;
	public static final String id = "PaymentEditAccountModifyTask";
	private PmtAcctInfoVO pmtAcctInfoVO;
	private String checkOrCard;
	private static String[][]pgTypeForwardMapping = {
		{"saveResultSuccess", "EditAccountConfirmScreen"}
	};

	public PaymentEditAccountModifyTask (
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
		// selectedId carries getLast4 and selectedType getType, so pmtAcctInfoVO must not be null,
		// or this line throws a NullPointerException.
		reqParameters.put("selectedId", pmtAcctInfoVO.getLast4());
		reqParameters.put("selectedType", pmtAcctInfoVO.getType());
		reqParameters.put("newAcctName", pmtAcctInfoVO.getNm());
		// A card also sends its expiry date and ZIP code.
		if(checkOrCard.equalsIgnoreCase("card")){
			reqParameters.put("draction", "updateSavedCard");
			reqParameters.put("newExpDate", pmtAcctInfoVO.getExpDt());
			reqParameters.put("newZipCd", pmtAcctInfoVO.getZipCd());
		}else{
			reqParameters.put("draction", "updateSavedCheck");
		}
		pageTypeProcessor = new PageTypeProcessor();
		pageTypeProcessor.setPgTypeForwardMapping(pgTypeForwardMapping);
		taskResultVO.setResponseVO(new EditAccountModifyVO());
		processRequest(headers,reqParameters);

		// The confirm screen shows card or check rows by this value.
		EditAccountModifyVO editAccountModifyVO = (EditAccountModifyVO)taskResultVO.getResponseVO();
		editAccountModifyVO.setCheckOrCard(checkOrCard);
		taskResultVO.setResponseVO(editAccountModifyVO);
		return taskResultVO;
	}

	@Override
	public String getId() {
		return PaymentEditAccountModifyTask.id;
	}
}
