/*
 * Coordinates the plan-change screens. Once its input is accepted, each execute method shows the
 * current activity's progress dialog and then either starts a background task bound to this
 * mediator's id, handler and runnable, or navigates directly through a redirect or forward
 * command. handleResult turns a finished task into an ActionForward for that task's forward
 * screen. The confirm task is the exception: on success it updates the cached upgrade-check data
 * and shows a dialog that leads back to the home screen. The activity field must hold a
 * BaseActivity whenever an action runs, because each method that shows progress casts it.
 */
package com.cybemex.hss.myverizonged.planchange.mediator;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeConfirmTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeDetailsTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeReviewTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeSelectPlanTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeSubmitTask;
import com.cybemex.hss.myverizonged.planchange.vo.ConfirmPlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanChangeResponseVO;
import com.cybemex.hss.myverizonged.planchange.vo.PlanInfoVO;

import java.util.ArrayList;

public class PlanChangeMediator extends AbstractMediator {

	/**
	 * The branch is chosen from the current task id, not from the task passed in.
	 */
	@Override
	public ActionForward handleResult(BaseTask _task) {
		String forwardScreen = _task.getForwardScreen();
		LogUtil.d("PlanChangeMediator.handleResult()", "start - forwardScreen=" + forwardScreen);
		ActionForward fwd;
		// Only the confirm task's result gets special handling, a success dialog with a null
		// forward. Every other task, and a confirm that did not succeed, forwards to its own
		// forward screen.
		if (PlanChangeConfirmTask.class.getSimpleName().equals(getCurrentTaskId())) {
			fwd = handlePlanChangeConfirmActionResult(_task);
		} else {
			fwd = handleActionResult(_task);
		}
		return fwd;
	}

	/**
	 * Moves from the terms page to the next step without a server call. Page type
	 * planChgMainSingleEmpl leads to the minutes screen, and any other value, including null,
	 * leads to the selection screen. The data stored under the terms screen's name is copied under
	 * the next screen's name before the redirect.
	 */
	public void executeAgreeTermsAction(String pagetype) {
		LogUtil.d("PlanChangeMediator", "executePlanChangeTermsAction()");
		BaseActivity bActivity = (BaseActivity) activity;
		String nextScreen;
		bActivity.showProgressDialog();
		if ("planChgMainSingleEmpl".equals(pagetype)) {
			nextScreen = "PlanChangeMinutesScreen";
		} else {
			nextScreen = "PlanChangeSelectionScreen";
		}
		cacheData(nextScreen, getSessionData("PlanChangeTermsScreen"));
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, nextScreen, new Intent());
	}

	public void executeSelectPlanAction(final String planId) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeSelectPlanTask(getId(), this.handler, this.runnable, planId).execute();
	}

	/**
	 * Full review request with parallel per-line lists and a line count. The overload below sends
	 * only the old plan ids and the new total.
	 */
	public void executeChangePlanReviewAction(ArrayList<String> newPlanId, ArrayList<String> oldPlanId, ArrayList<String> newPlanCatCd, ArrayList<String> newLineMsgFeat, ArrayList<String> newLineDataFeat, ArrayList<String> line, int numberOfLines, String newPlanTtl) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeReviewTask(getId(), this.handler, this.runnable, newPlanId, oldPlanId, newPlanCatCd, newLineMsgFeat, newLineDataFeat, line, numberOfLines, newPlanTtl).execute();
	}

	public void executeChangePlanReviewAction(ArrayList<String> oldPlanId, String newPlanTtl) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeReviewTask(getId(), this.handler, this.runnable, oldPlanId, newPlanTtl).execute();
	}

	public void executePlanDetailsChangeAction(String planId) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeDetailsTask(getId(), this.handler, this.runnable, planId).execute();
	}

	/**
	 * Opens the terms screen without running a task, so that screen expects the review response to
	 * be stored in the application controller already.
	 */
	public void executeTermsandConditionsAction() {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		Intent intent = new Intent();
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
		cmd.execute((Context) activity, "PlanChangeTermsandConditionsScreen", intent);
	}

	public void executeFeatureDetailsChangeAction(String featureId, String featureName, String lineMDN) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeDetailsTask(getId(), this.handler, this.runnable, featureId, featureName, lineMDN).execute();
	}

	public void executeConfirmPlanChangeAction() {
		LogUtil.d("PlanChangeMediator", "executeConfirmPlanChangeAction()");
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		new PlanChangeConfirmTask(getId(), this.handler, this.runnable).execute();
	}

	/**
	 * If the selection screen is already in the task, CLEAR_TOP closes the activities above it
	 * instead of stacking a new copy.
	 */
	public void executeAppendToSelectionScreen() {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.FORWARD);
		cmd.execute((Context) activity, "PlanChangeSelectionScreen", intent);
	}

	/**
	 * The line's number travels as an extra under the selectALine key. clearTop lets the caller
	 * decide whether activities above an existing line selection screen are closed.
	 */
	public void executeLineSelectionScreen(String mdn, boolean clearTop) {
		BaseActivity bActivity = (BaseActivity) activity;
		bActivity.showProgressDialog();
		Intent intent = new Intent();
		if (clearTop) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		intent.putExtra("com.cybemex.hss.myverizonged.planchange.selectALine", mdn);

		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, "PlanChangeLineSelectionScreen", intent);
	}

	/**
	 * Looks for an available plan marked selected that is not the current plan, comparing "Y"
	 * without regard to case. If several plans qualify, the last one wins: with A selected and
	 * current and B selected and not current, B's price plan id is sent. With no match, only an
	 * info dialog appears, and no progress dialog or task starts.
	 */
	public void executeSubmitPlanChangeAction(PlanChangeResponseVO planChangeResponseVO) {
		LogUtil.d("PlanChangeMediator", "executeSubmitPlanChangeAction()");
		String prcPlanId = null;
		final ArrayList<PlanInfoVO> planInfoVOs = planChangeResponseVO.getAvailPlanInfoList().getPlanInfo();
		for (final PlanInfoVO planInfoVo : planInfoVOs) {
			if ("Y".equalsIgnoreCase(planInfoVo.getSelected()) && !"Y".equalsIgnoreCase(planInfoVo.getIsMyPlan())) {
				prcPlanId = planInfoVo.getPrcPlanId();
			}
		}
		if (prcPlanId != null) {
			BaseActivity bActivity = (BaseActivity) activity;
			bActivity.showProgressDialog();
			new PlanChangeSubmitTask(getId(), this.handler, this.runnable, prcPlanId).execute();
		} else {
			DialogUtil.showInfoDialog((Context) activity, "Please select a plan to change.");
		}
	}

	private ActionForward handlePlanChangeConfirmActionResult(BaseTask task) {
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handlePlanChangeConfirmActionResult called");
		// Success shows the dialog and returns null, so the mediator itself does not navigate. Any
		// other forward screen (an error or message page) is forwarded to like any other result.
		if ("PlanChangeSuccessDialog".equals(task.getForwardScreen())) {
			showPlanChangeConfirmSuccessDialog(task);
			return null;
		}
		return handleActionResult(task);
	}

	/**
	 * The text is the first screen message, a space and the effective date. Each backslash-n
	 * character pair becomes an HTML break. The upgrade-check cache is updated before the dialog
	 * appears.
	 */
	private void showPlanChangeConfirmSuccessDialog(BaseTask task) {
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!showFeatureConfirmSuccessDialog called");
		final String message;
		String effDt = ((ConfirmPlanChangeResponseVO) task.getTaskResultVO().getResponseVO()).getEffDt();
		message = task.getTaskResultVO().getResponseVO().getPageInfo().getScrnMsgInfo().getScrnMsg().get(0) + " " + effDt;
		String htmlMessage = message.replace("\\n", "<br>");
		String header = task.getTaskResultVO().getResponseVO().getPageInfo().getScrnHdg();
		updateUpgradeCheck(task.getTaskResultVO().getResponseVO());
		CustomDialog cd = new CustomDialog((Context) activity, htmlMessage, header, CustomDialog.SUCCESS_WITH_GREEN_CHECK, false) {
			public void onClick(View v) {
				// OK dismisses the dialog and opens the home screen with CLEAR_TOP. If home is
				// already in the task, this closes the plan-change screens above it. A failure to
				// load the class is only logged.
				if (R.id.dialogOkButton == v.getId()) {
					try {
						dismiss();
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.setClass(getContext(), Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
						getContext().startActivity(intent);
					} catch (Exception e) {
						LogUtil.pst(e);
					}
				}
			}

			// For Back this returns false without calling the parent handler, so the dialog's
			// default Back handling is skipped and OK remains the way out.
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return false;
				} else {
					return super.onKeyDown(keyCode, event);
				}
			}

		};
		cd.show();
	}

	/**
	 * Joins messages with two HTML breaks between them and none at the ends: [a, b, c] gives
	 * a<br/><br/>b<br/><br/>c, and an empty list gives an empty string.
	 */
	public static String getScrnMsgString(ArrayList<String> msg) {
		String stringValue = "";
		String separator = "";
		for (String str : msg) {
			stringValue += separator + str;
			separator = "<br/><br/>";
		}
		return stringValue;
	}

	public static String getScrnMsgString(String msg) {
		return msg;
	}

	/**
	 * The response must be a ConfirmPlanChangeResponseVO, and the controller must already hold an
	 * upgrade-check response. Only non-null usage or plan info replaces the cached values, so a
	 * partial response keeps the rest.
	 */
	private void updateUpgradeCheck(ResponseVO responseVO) {
		UsageInfoVO usageInfoVO = ((ConfirmPlanChangeResponseVO) responseVO).getUsageInfo();
		com.cybemex.hss.myverizonged.home.vo.PlanInfoVO planInfoVO = ((ConfirmPlanChangeResponseVO) responseVO).getUpgradePlanInfo();

		UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
		if (usageInfoVO != null) {
			upgradeCheckResponseVO.setUsageInfo(usageInfoVO);
		}
		if (planInfoVO != null) {
			upgradeCheckResponseVO.setPlanInfo(planInfoVO);
		}
	}

	private ActionForward handleActionResult(BaseTask task) {
		LogUtil.d(getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");
		ActionForward fwd = new ActionForward(task.getForwardScreen(), new Intent());
		return fwd;
	}

	/**
	 * The class object is the id passed to every task, and its name serves as the log tag.
	 */
	@Override
	public Class<PlanChangeMediator> getId() {
		return PlanChangeMediator.class;
	}
}
