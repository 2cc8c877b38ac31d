/*
 * Runs the usage-control screens: each public execute method shows the progress dialog, then
 * either starts a background task (launch, review, delete or save) with this mediator's id,
 * handler and runnable, or goes straight to a named screen through a command from ObjectFactory.
 * When a task finishes, handleResult maps its forward screen name to the next step. The name
 * "UsageControlSuccessDialog" opens a dialog built from the answer's page info, whose OK button
 * returns to the home screen. Any other name becomes an ActionForward. The line-clicked flag on
 * the controller's usage-control auth answer decides whether that forward carries
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.cybemex.hss.myverizonged.usagecontrol.mediator;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.PageInfoVO;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageControlConfirmTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageControlDeleteTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageControlReviewandSubmitTask;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageDataAllowanceLaunchTask;

import java.util.ArrayList;

public class UsageControlMediator extends AbstractMediator
{
	@Override
	public Class<? extends AbstractMediator> getId()
	{
		return UsageControlMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask task)
	{
		return handleActionResult(task);

	}

	/**
	 * Returns null for the success dialog, because the dialog does its own navigation; for every
	 * other forward screen it returns a forward built from the shared intent.
	 */
	private ActionForward handleActionResult(BaseTask task)
	{

		ActionForward actionForward = null;
		Intent newIntent = new Intent();
		// The launch task sets this flag only when it is started for a specific line, so screens
		// reached after choosing a line clear the activities above their target.
		if(ApplicationController.getInstance().getUsgCtrlAuthRespVO().getLineMdnClicked())
		{
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		if ("UsageControlSuccessDialog".equals(task.getForwardScreen()))
		{
			showUsageControlConfirmSuccessDialog(task);
		}

		else
		{
			// The forward screen name is passed through unchanged, so a task's page-type mapping
			// decides which screen opens.
			actionForward = new ActionForward(task.getForwardScreen(), newIntent);
		}
		return actionForward;
	}

	private void showUsageControlConfirmSuccessDialog(BaseTask task)
	{
		// The answer's page heading and messages are the dialog's header and text.
		PageInfoVO pageInfo = task.getTaskResultVO().getResponseVO().getPageInfo();
		// Runs on the mediator's activity, cast to Context; the anonymous subclass replaces click
		// and key handling for this one dialog.
		CustomDialog cd = new CustomDialog((Context) activity, pageInfo.getScrnMsgInfo().getScrnMsgString(),
				pageInfo.getScrnHdg(), 4)
		{
			@Override
			public void onClick(View view)
			{
				// Only the OK button does anything; clicks on other views are ignored.
				if (R.id.dialogOkButton == view.getId())
				{
					try
					{
						dismiss();
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						// The home screen class is looked up by name at run time; if the lookup or
						// start fails, the exception is logged after the dialog is already
						// dismissed.
						intent.setClass(getContext(), Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
						getContext().startActivity(intent);
					}
					catch (Exception e)
					{
						LogUtil.pst(e);
					}
				}
			}

			// The back key does not close this dialog.
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event)
			{
				if (keyCode == KeyEvent.KEYCODE_BACK)
				{
					return false;
				}
				return super.onKeyDown(keyCode, event);
			}
		};
		cd.show();
	}

	/**
	 * Uses ICommand.FORWARD with CLEAR_TOP, while the other navigation methods here use ICommand.REDIRECT.
	 */
	public void executeAppendToAllowanceScreen()
	{
		// This local shadows the inherited field with a BaseActivity cast, which is needed to
		// reach showProgressDialog.
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
		cmd.execute((Context) activity, "DataUsageAllowanceScreen", intent);
	}

	/**
	 * With a null line the constructor without a line is used, so the launch task sends no
	 * usageMdn and leaves the line-clicked flag unset.
	 */
	public void executeDataAllowanceLaunchAction(String Line)
	{

		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		if (Line != null)
		{
			new UsageDataAllowanceLaunchTask(getId(), handler, runnable, Line).execute();
		}
		else
			new UsageDataAllowanceLaunchTask(getId(), handler, runnable).execute();
	}

	public void executeSetThresholdAction(String clickedIndex)
	{
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		Intent intent = new Intent();
		// The clicked row ("1", "2" or "3") is handed to the next screen under this extra key,
		// even when it is null.
		intent.putExtra("com.cybemex.hss.myverizonged.usagecontrol.setorstopdatausagescreen", clickedIndex);
		// REDIRECT starts the next screen directly, with no background request.
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, "UsageControlSetorStopDataUsageScreen", intent);
	}

	public void executeAlertNotifyAction()
	{
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		Intent intent = new Intent();
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, "WhoToAlertScreen", intent);
	}

	/**
	 * The lists become indexed request keys in the task; for example, one email address sends
	 * emailAlrt[0].
	 */
	public void executeConfirmUsageControlReviewAction(ArrayList<String> txtAlrts, ArrayList<String> emailAlrts, String allowance, String stopData, String usageMdn)
	{
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		new UsageControlReviewandSubmitTask(getId(), handler, runnable, txtAlrts, emailAlrts, allowance, stopData, usageMdn).execute();
	}

	/**
	 * Delete and save both map the "usageControlSuccess" page type to the success dialog handled
	 * above.
	 */
	public void executeConfirmUsageControlDeleteAction(String usageMdn)
	{
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		new UsageControlDeleteTask(getId(), handler, runnable, usageMdn).execute();
	}

	public void executeConfirmUsageControlSaveAction(String usageMdn)
	{
		BaseActivity activity = (BaseActivity) this.activity;
		activity.showProgressDialog();
		new UsageControlConfirmTask(getId(), handler, runnable, usageMdn).execute();
	}

}
