/*
 * Links the mobile-to-mobile screens to their check task. executeCheckNumbersAction shows the
 * progress dialog on the attached activity and starts Mobile2MobileCheckTask. handleResult
 * forwards to the screen the task resolved, using an empty Intent.
 */
package com.cybemex.hss.myverizonged.mobile2mobile.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.mobile2mobile.task.Mobile2MobileCheckTask;

import java.util.ArrayList;

/**
 * Starts the mobile-to-mobile check of the numbers entered and forwards to its result.
 */
public class Mobile2MobileMediator extends AbstractMediator {

	@Override
	public Class<Mobile2MobileMediator> getId() {
		return Mobile2MobileMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask task) {
		// The forward is built without looking at the task's result.
		return new ActionForward(task.getForwardScreen(), new Intent());
	}

	public void executeCheckNumbersAction(ArrayList<String> phoneNumbers) {
		((BaseActivity) activity).showProgressDialog();
		// The task gets this mediator's id, handler and runnable, which it is given for its
		// result.
		new Mobile2MobileCheckTask(getId(), handler, runnable, phoneNumbers).execute();
	}
}
