package com.cybemex.hss.myverizonged.fnf.task;

import android.os.Handler;

import com.cybemex.hss.myverizonged.accessmgr.task.UpdateSecretQuestionTask;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.fnf.vo.FNFResponseVO;

public class FNFUpdateSecretQuestionTask extends UpdateSecretQuestionTask {

	private static final long serialVersionUID = 1L;
    public static String id = "FNFUpdateSecretQuestionTask";
    /**
     * UpdateSecretQuestionTask handles the request. This table routes the three F&F page types to
     * the manage-list screen and "secretQuestion" to ErrorDialog.
     */
    private static String[][] pgTypeForwardMapping = { { "myFriendsFamily", "FNFManageListScreen" },
            { "friendLevelActivationSuccess", "FNFManageListScreen" },
            { "confirmUpdate", "FNFManageListScreen" },{"secretQuestion","ErrorDialog"} };

	/**
	 * Instantiates a new update secret question task.
	 *
	 * @param handler the handler
	 * @param runnable the runnable
	 * @param questionId the question id
	 * @param answer the answer
	 * @param confirmAnswer the confirm answer
	 */
    public FNFUpdateSecretQuestionTask(final Class<? extends AbstractMediator> sClass, final Handler handler,
            final Runnable runnable, final String questionId, final String answer, final String confirmAnswer) {
        super(sClass, handler, runnable, questionId, answer, confirmAnswer);
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String[][] getPgTypeForwardMapping() {
		return pgTypeForwardMapping;
	}

	/**
	 * Returns a fresh FNFResponseVO on each call.
	 */
	@Override
	public ResponseVO getResponseVO() {
		return new FNFResponseVO();
	}
}
