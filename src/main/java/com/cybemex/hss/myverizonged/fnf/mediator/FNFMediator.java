package com.cybemex.hss.myverizonged.fnf.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.faq.task.FAQTopicsTask;
import com.cybemex.hss.myverizonged.fnf.task.FNFEligibleLinesScreenTask;
import com.cybemex.hss.myverizonged.fnf.task.FNFHistoryTask;
import com.cybemex.hss.myverizonged.fnf.task.FNFLaunchTask;
import com.cybemex.hss.myverizonged.fnf.task.FNFUpdateConfirmationTask;
import com.cybemex.hss.myverizonged.fnf.vo.FNFUpdateConfirmationVO;

/**
 * This class is used to make the different types of Friends and Family services calls.
 */

public class FNFMediator extends AbstractMediator {

	protected final static String TAG = "FNFMediator";

	/**
	 * The unchecked suppression lets getId narrow its return type to Class<FNFMediator>; each
	 * execute method passes this class to the task it starts.
	 */
	@SuppressWarnings("unchecked")
	public Class<FNFMediator> getId() {
		return FNFMediator.class;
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
	 * This method will take the task result and forward screen as input and will
	 * return the action forward after processing the action result.
	 *
	 * @param vo
	 * @param forwardScreen
	 * @return ActionForward
	 */
	private ActionForward handleActionResult(final TaskResultVO vo, String forwardScreen) {

		// make the Action Forward instance.
		ActionForward actionForward = null;
		// in case of no error
		if (!vo.isError()) {
			// On success the response is cached under the forward screen's name before the forward
			// is built, so the opened screen can look it up by that key.
			ApplicationController.getInstance().cacheData(forwardScreen, vo.getResponseVO());
			actionForward = new ActionForward(forwardScreen, new Intent());
		} 
                
		// Null when the task reported an error, so callers must handle a null forward.
		return actionForward;
	}

        public void executeFNFEligibleLinesAction() {
        // The activity must be a BaseActivity or this cast throws. In every execute method the
        // progress dialog is shown before the task starts.
        ((BaseActivity) activity).showProgressDialog();
        new FNFEligibleLinesScreenTask(this.getId(), handler, runnable).execute();
    }
        public void executeFNFHistoryAction(String pageDirection) {
        ((BaseActivity) activity).showProgressDialog();
        // pageDirection is passed on unchanged; FNFHistoryTask only recognises "first", "new" and
        // "prev".
        new FNFHistoryTask(this.getId(), handler, runnable,pageDirection).execute();
    }

        public void executeFAQScreenAction() {
        ((BaseActivity) activity).showProgressDialog();
        new FAQTopicsTask(this.getId(), handler, runnable).execute();
    }
        public void executeFNFManageListAction() {
        ((BaseActivity) activity).showProgressDialog();
        new FNFLaunchTask(this.getId(), handler, runnable).execute();
    }
        public void executeFNFUpdateAction(FNFUpdateConfirmationVO vo) {
        ((BaseActivity) activity).showProgressDialog();
        new FNFUpdateConfirmationTask(this.getId(), handler, runnable,vo).execute();
    }

}
