/*
 * Starts one of several last-four-SSN validation tasks chosen by a task id, and turns a finished
 * task's forward screen into a navigation result. executeValidateSSNAction shows the activity's
 * progress dialog, builds the matching task from this mediator's id, the inherited handler and
 * runnable, and the SSN, then executes it. handleResult reads a task's forward screen and passes
 * it to handleActionResult. That method either shows a mismatch error dialog and returns null, or
 * wraps the screen in an ActionForward.
 */
package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFValidateSSNTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintValidateSSNTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesValidateSSNTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsValidateSSNTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeValidateSSNTask;
import com.cybemex.hss.myverizonged.profile.task.ProfileValidateSSNTask;

public class SSNMediator extends AbstractMediator {
	
	@Override
	public ActionForward handleResult(final BaseTask pBaseTask) {
		
		final String forwardScreen = pBaseTask.getForwardScreen();
		
		// Returns null when the task reported the invalid-auth screen, so callers must accept a
		// null forward.
		return handleActionResult(pBaseTask.getTaskResultVO(),forwardScreen);
	}

	/**
	 * This method executes the task PaymentsValidateSSNTask or FNFValidateSSNTask or MyFeaturesValidateSSNTask or
	 * BillReprintValidateSSNTask or ProfileValidateSSNTask or AddressChangeValidateSSNTask depending
	 * upon the specified pTaskId
	 * @param pTaskId
	 *           represents the specified taskId. Takes values PaymentsLaunchTask or FNFLaunchTask or MyFeaturesLaunchTask or BillReprintLaunchTask or ProfileLaunchTask or AddressChangeLaunchTask 
	 * @param pSSN
	 * 			 represents the users last 4 ssn
	 */
	public void executeValidateSSNAction(final String pTaskId, final String pSSN) {
		
		// The inherited activity must be a BaseActivity, or this cast throws ClassCastException
		// before any task starts.
		final BaseActivity baseActivity = (BaseActivity) activity;
		// The dialog is shown before the id is matched, and an id that matches no branch starts no
		// task.
		baseActivity.showProgressDialog();
		
		// Ids are compared ignoring case, so "paymentslaunchtask" picks this branch too; a null
		// pTaskId throws NullPointerException here.
		if(pTaskId.equalsIgnoreCase("PaymentsLaunchTask")) {
			// Each branch tags its task with getId(), which is SSNMediator.class, and passes the
			// shared handler and runnable and the SSN string as given.
			final PaymentsValidateSSNTask paymentsValidateSSNTask = new PaymentsValidateSSNTask(getId(), handler, runnable, pSSN);
			paymentsValidateSSNTask.execute();
		} else if(pTaskId.equalsIgnoreCase("FNFLaunchTask")) {
			final FNFValidateSSNTask fnfValidateSSNTask = new FNFValidateSSNTask(getId(), handler, runnable, pSSN);
			fnfValidateSSNTask.execute();
		} else if(pTaskId.equalsIgnoreCase("MyFeaturesLaunchTask")) {
			final MyFeaturesValidateSSNTask myFeaturesValidateSSNTask = new MyFeaturesValidateSSNTask(getId(), handler, runnable, pSSN);
			myFeaturesValidateSSNTask.execute();
		}else if(pTaskId.equalsIgnoreCase("BillReprintLaunchTask")) {
			final BillReprintValidateSSNTask billReprintValidateSSNTask = new BillReprintValidateSSNTask(getId(), handler, runnable, pSSN);
			billReprintValidateSSNTask.execute();
		} else if(pTaskId.equalsIgnoreCase("ProfileLaunchTask")) {
			final ProfileValidateSSNTask profileValidateSSNTask = new ProfileValidateSSNTask(getId(), handler, runnable, pSSN);
			profileValidateSSNTask.execute();
		} else if(pTaskId.equalsIgnoreCase("AddressChangeLaunchTask")) {
			final AddressChangeValidateSSNTask addressChangeValidateSSNTask = new AddressChangeValidateSSNTask(getId(), handler, runnable, pSSN);
			addressChangeValidateSSNTask.execute();
		}
	}
	
	/**
	 * @param pTaskResultVO
	 * @param forwardScreen
	 * @return returns the ActionForward
	 */
	private ActionForward handleActionResult(final TaskResultVO pTaskResultVO, final String forwardScreen) {
		// Stays null on the error path so that no navigation happens while the error dialog is
		// shown.
		ActionForward target = null;
		final String errorMessage = "The last 4 digits of the social security number you entered does not match our record.";
		// Putting the constant first lets a null forwardScreen fall through to the else branch
		// without throwing, which yields an ActionForward whose screen is null.
		if("InvalidAuthDialog".equalsIgnoreCase(forwardScreen)) {
			DialogUtil.showErrorDialog((Context) activity, errorMessage);
		}else{
			// A new empty Intent, so the forward carries no extras from the task result.
			target = new ActionForward(forwardScreen, new Intent());
		}
		return target;
	}
	
	/**
	 * Used to uniquely identify a mediator.
	 * @return SSNMediator.class
	 */
	@Override
	public Class<SSNMediator> getId() {
		// Passed as the first constructor argument of every validate task started above.
		return SSNMediator.class;
	}
}
