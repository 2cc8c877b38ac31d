package com.cybemex.hss.myverizonged.payment.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.ModifyPasswordTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.payment.vo.PaymentResponseVO;

/**
 * Keeps the parent's constructor arguments and overrides the id, the page type mapping and the
 * response type; the answer is adjusted to the payment screens' VOs as the launch task does.
 */
public class PaymentsModifyPasswordTask extends ModifyPasswordTask {

    private static final long serialVersionUID = 1L;

    public static String id = "PaymentsModifyPasswordTask";

	public PaymentsModifyPasswordTask(Class<? extends AbstractMediator> mediatorId, Handler handler, Runnable runnable,
			String currentPwd, String newPwd,String confPassWd) {
		
		super(mediatorId, handler, runnable,currentPwd,newPwd,confPassWd);
	}
	
	@Override
	public String getId() {

		return id;

	}

	@Override
	protected TaskResultVO performBackgroundProcessing() {

		super.performBackgroundProcessing();
		adjustPaymentVO();
		return taskResultVO;

	}

	/**
	 * Maps each page type in the response to the screen or dialog to show. "error", "qwestAccount"
	 * and "bussnessUserMsg" all go to PaymentAccountErrorScreen.
	 */
	private static String[][] pgTypeForwardMapping = {

	{ "pmtSecMsg", "PaymentSecurityInfoScreen" },

	{ "paymentOverview", "PaymentAccountOverviewScreen" },

	{ "error", "PaymentAccountErrorScreen" },

	{ "qwestAccount", "PaymentAccountErrorScreen" },

	{ "bussnessUserMsg", "PaymentAccountErrorScreen" },

	{ "newPassword", "ErrorDialog" },

	{ "paymentHistorySuccess", "PaymentHistoryScreen" },

	{ "autoPayEnrollMain", "AutoPayEnrollScreen" },

	{ "autoPayModifyMain", "AutoPayManageScreen" },

	{ "editAccountSuccess", "EditAccountScreen" },

	{ "managePaperlessOptions", "AutoPayPaperlessBillingEnrolledScreen" },

	{ "enrollPaperlessOptions", "AutoPayPaperlessBillingSignUpScreen" },

	};

	@Override
	public String[][] getPgTypeForwardMapping() {

		return pgTypeForwardMapping;

	}

	/**
	 * A new PaymentResponseVO is built on every call, so callers never share one.
	 */
	@Override
	public ResponseVO getResponseVO() {
		return new PaymentResponseVO();
	}

}
