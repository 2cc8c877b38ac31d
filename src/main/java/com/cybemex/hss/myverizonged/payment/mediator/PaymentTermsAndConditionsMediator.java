package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentTermsAndConditionsDetailsTask;
import com.cybemex.hss.myverizonged.payment.vo.RejectTermsVO;

/**
 * Makes the payment terms and conditions calls and shows the rejection text.
 */
public class PaymentTermsAndConditionsMediator extends AbstractMediator {

	protected final static String TAG = "PaymentTermsAndConditionsMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentTermsAndConditionsMediator> getId() {
		return PaymentTermsAndConditionsMediator.class;
	}

	/**
	 * This method will handle the action result and will return the action
	 * forward.
	 *
	 * @param task : is an instance of BaseTask
	 * @return ActionForward : An instance of ActionForward
	 */
	public ActionForward handleResult(final BaseTask task) {
		// Routes a finished task to the screen that the task named as its forward screen.
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}

	/**
	 * Caches the response under the forward screen's name, where the opened screen looks it up.
	 *
	 * @param vo
	 * @param forwardScreen
	 * @return ActionForward, null when the task reported an error
	 */
	private ActionForward handleActionResult(final TaskResultVO vo, String forwardScreen) {
		ActionForward actionForward = null;
		if (!vo.isError()) {
			ApplicationController.getInstance().cacheData(forwardScreen, vo.getResponseVO());
			actionForward = new ActionForward(forwardScreen, new Intent());
		}
		return actionForward;
	}

	/**
	 * Gets the text of one term (1-based position); hasNext tells whether a Next button follows.
	 */
	public void executeTermsAndConditionsDetailsAction(String position, Boolean hasNext) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentTermsAndConditionsDetailsTask(getId(), handler, runnable, position, hasNext).execute();
	}

	/**
	 * Shows what rejecting the terms means; the text came with the terms.
	 */
	public void executeRejectTermsAndConditionsAction(RejectTermsVO rejectTermsVO) {
		cacheData("PaymentTermsAndConditionsRejectScreen", rejectTermsVO);
		appController.processNavigation(activity, "PaymentTermsAndConditionsRejectScreen", new Intent());
	}
}
