package com.cybemex.hss.myverizonged.faq.mediator;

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
import com.cybemex.hss.myverizonged.faq.task.FAQAnswersTask;
import com.cybemex.hss.myverizonged.faq.task.FAQSubTopicsTask;

/**
 * Starts the FAQ requests (sub topics of a topic, questions of a sub topic) and forwards their
 * results; opens the answer of a question on the questions screen.
 */
public class FAQMediator extends AbstractMediator {

	/**
	 * Intent extra of the answer screen: the position of the chosen question.
	 */
	public static final String QUESTION_POSITION = "com.cybemex.hss.myverizonged.faq.QUESTION_POSITION";

	@Override
	public Class<FAQMediator> getId() {
		return FAQMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask task) {
		LogUtil.d(getId().getName(), "handleResult() - forwardScreen=" + task.getForwardScreen());
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}

	/**
	 * Returns null when the task reported an error; on success the response is cached under the
	 * forward screen's name.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {
		ActionForward actionFwd = null;
		if (!taskResultVO.isError()) {
			ApplicationController.getInstance().cacheData(forwardScreen, taskResultVO.getResponseVO());
			actionFwd = new ActionForward(forwardScreen, new Intent());
		}
		return actionFwd;
	}

	public void executeFetchSubTopicsAction(String topicId) {
		((BaseActivity) activity).showProgressDialog();
		new FAQSubTopicsTask(getId(), handler, runnable, topicId).execute();
	}

	/**
	 * The FAQ topic linked from a help page.
	 */
	public void executeFetchUsageHelpSubTopicsAction(String topicId) {
		executeFetchSubTopicsAction(topicId);
	}

	public void executeFetchAnswersAction(String subtopicId) {
		((BaseActivity) activity).showProgressDialog();
		new FAQAnswersTask(getId(), handler, runnable, subtopicId).execute();
	}

	/**
	 * The answer is already in the questions answer, so no request is made.
	 */
	public void executeAnswerAction(int position) {
		Intent intent = new Intent();
		intent.putExtra(QUESTION_POSITION, position);
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, "FAQAnswerScreen", intent);
	}
}
