/*
 * Turns screen names from the support menu into actions: the FAQ name starts FAQTopicsTask, the
 * store name sends a redirect command with an extra, and the FNF name starts FNFLaunchTask. Each
 * task gets this mediator's class along with the shared handler and runnable. When a task reports
 * back, handleResult checks the current task id, and an FAQ result is cached as session data
 * before the forward to the FAQ topic screen.
 */
package com.cybemex.hss.myverizonged.mysupport.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.faq.task.FAQTopicsTask;
import com.cybemex.hss.myverizonged.fnf.task.FNFLaunchTask;

public class MySupportMediator extends AbstractMediator {

	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward actionFwd = null;
		// Any task id other than FAQTopicsTask gives null.
		if ("FAQTopicsTask".equalsIgnoreCase(getCurrentTaskId())) {
			actionFwd = handleFAQTopicActionResult(task.getTaskResultVO());
		}
		return actionFwd;
	}

	@Override
	public Class<MySupportMediator> getId() {
		return MySupportMediator.class;
	}

	/**
	 * The progress dialog is shown first, even when forward matches none of the three names, and
	 * each matching branch then runs in turn.
	 */
	public void executeDetailsAction(String forward) {
		((BaseActivity) activity).showProgressDialog();
		LogUtil.d(getId().getName(), "executeDetailsAction - " + forward);
		if (forward.equals("FAQTopicScreen")) {
			FAQTopicsTask faqTopicsTask = new FAQTopicsTask(getId(), handler,
					runnable);
			faqTopicsTask.execute();
		}
		if (forward.equals("FindStoreScreen")) {
			Intent screenIntent = new Intent();
			screenIntent.putExtra(
					"com.cybemex.hss.myverizonged.FIND_STORE_SCREEN",
					"VZW STORE LOCATOR");
			ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
			cmd.execute((Context) activity, "FindStoreScreen", screenIntent);
		}
		if (forward.equals("FNFManageListScreen")) {
			FNFLaunchTask fNFLaunchTask = new FNFLaunchTask(getId(), handler,
					runnable);
			fNFLaunchTask.execute();
		}

	}

	private ActionForward handleFAQTopicActionResult(TaskResultVO taskResultVO) {
		LogUtil.d("MySupportMediator",
				"!!!!!!!!!!!!!!!!!!!!!!!handleFetchTopicsActionResult called");
		ActionForward actionFwd = null;
		// On error nothing is cached and null is returned.
		if (!taskResultVO.isError()) {
			LogUtil.d("MySupportMediator",
					"!!!!!!!!!!!!!!!!!!!!!!!handleFetchTopicsActionResult called");
			// Cached under the target screen's name, the same key the screens here use to read
			// their data.
			ApplicationController.getInstance().cacheData("FAQTopicScreen",
					taskResultVO.getResponseVO());
			actionFwd = new ActionForward("FAQTopicScreen", new Intent());
		}
		return actionFwd;

	}

}
