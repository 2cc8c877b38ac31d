package com.cybemex.hss.myverizonged.payment.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.payment.task.PaymentReentryTask;

/**
 * Submits the CCID and/or ZIP code re-entered for a declined card payment.
 */
public class PaymentInvalidCcidZipMediator extends AbstractMediator {

	protected final static String TAG = "PaymentInvalidCcidZipMediator";

	/**
	 * Each execute method passes this class to the task it starts, so the task's result comes back
	 * to this mediator.
	 */
	@SuppressWarnings("unchecked")
	public Class<PaymentInvalidCcidZipMediator> getId() {
		return PaymentInvalidCcidZipMediator.class;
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
	 * Re-enters the CCID.
	 */
	public void executeCcidReentryAction(String ccid) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentReentryTask(getId(), handler, runnable, "CCID", ccid, null).execute();
	}

	/**
	 * Re-enters the billing ZIP code of the card.
	 */
	public void executeZipReentryAction(String zip) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentReentryTask(getId(), handler, runnable, "ZIP", null, zip).execute();
	}

	/**
	 * Re-enters both.
	 */
	public void executeCcidZipReentryAction(String ccid, String zip) {
		BaseActivity _activity = (BaseActivity) activity;
		_activity.showProgressDialog();
		new PaymentReentryTask(getId(), handler, runnable, "CCID-ZIP", ccid, zip).execute();
	}
}
