package com.cybemex.hss.myverizonged.help.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.help.task.HelpTask;

/**
 * Mediator class responsible for managing data exchange and processing between
 * the Views and the Domain Layers.
 * 
 */
public class HelpMediator extends AbstractMediator {

	/**
	 * This method handles the result if received from server. Gets the forward
	 * screen value from HelpTask and fills the params needed.
	 * 
	 * @param task
	 * @return ActionForward
	 */
	@Override
	public ActionForward handleResult(BaseTask task) {
		LogUtil.d(getId().getName(),
				"!!!!!!!!!!!!!!!!!!!!!!!handleResult called");
		// The task is looked up by the current task id, not taken from the argument, so it must be
		// a HelpTask or the cast throws ClassCastException.
		HelpTask helpTask = (HelpTask) getTask(getCurrentTaskId());
		String forwardScreen = helpTask.getForwardScreen();
		LogUtil.d(getId().getName(), "handleResult() - forwardScreen="
				+ forwardScreen);
		// The result status comes from the task passed in, while the forward screen comes from the
		// task looked up above.
		return handleActionResult(task.getTaskResultVO(),
				forwardScreen);
	}

	/**
	 * This method will be called when a help link is clicked. The respective
	 * help task's action name is set with requested the help link name.
	 * 
	 * @param actionName
	 */
	public void executeHelpAction(String actionName) {

		((BaseActivity) activity).showProgressDialog();

		HelpTask myHelpTask = new HelpTask(getId(), handler, runnable);

		// A new task is made per link click, and its action name must be set before execute()
		// because the background step reads it.
		myHelpTask.setActionName(actionName);
		myHelpTask.execute();
	}

	/**
	 * This method handles the action result. And cache's the responseVO and set
	 * the forward screen name to the ActionForward.
	 * 
	 * @param taskResultVO
	 * @param forwardScreen
	 * @return ActionForward
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO,
			String forwardScreen) {

		LogUtil.d(getId().getName(),
				"!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");

		ActionForward actionForward = null;

		if (taskResultVO.isError() == false) {
			LogUtil.d(getId().getName(),
					"!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");
			// The response is cached under the forward screen name, the same key that goes into
			// the returned ActionForward.
			ApplicationController.getInstance().cacheData(forwardScreen,
					taskResultVO.getResponseVO());
			actionForward = new ActionForward(forwardScreen, new Intent());
		}
		// Stays null when the task result is an error, so callers must handle a null forward.
		return actionForward;
	}

	/**
	 * This method will return the class of HelpMediator
	 * 
	 * @return HelpMediator class
	 */
	@Override
	public Class<HelpMediator> getId() {
		return HelpMediator.class;
	}
}
