/*
 * Starts a background task for each home-screen action and turns the finished result into the next
 * screen. Each execute method first shows the progress dialog on the activity, which must be a
 * BaseHomeActivity or the cast throws. It then builds a task from this mediator's id and the
 * shared handler and runnable, and calls execute. When a task is handed back to handleResult, a
 * result without an error has its response cached under the task's forward screen name and yields
 * an ActionForward to that screen. An error yields null. executeRMOfferAction does not use a task:
 * it redirects straight to the RMActivity screen through a command.
 */
package com.cybemex.hss.myverizonged.home.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseHomeActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.task.BillPillarLaunchTask;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintLaunchTask;
import com.cybemex.hss.myverizonged.mybill.task.MyBillLastBillSummaryTask;
import com.cybemex.hss.myverizonged.mydevice.task.MyDeviceLaunchTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesLaunchTask;
import com.cybemex.hss.myverizonged.myplan.task.EquipmentEligibilityLaunchTask;
import com.cybemex.hss.myverizonged.myplan.task.PlanPillarLaunchTask;
import com.cybemex.hss.myverizonged.mysupport.task.MySupportTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsLaunchTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.AddressChangeLaunchTask;
import com.cybemex.hss.myverizonged.profile.task.MyProfileLaunchTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataDetailsTask;
import com.cybemex.hss.myverizonged.usage.task.UsageMinuteDetailsTask;
import com.cybemex.hss.myverizonged.usage.task.UsageSelectaLineTask;

/**
 * Mediator classes are responsible for managing data exchange and processing
 * between the Views and the Domain Layer.
 * 
 * 
 */
public class HomeMediator extends AbstractMediator {

	protected static final String TAG = "HomeMediator";

	/**
	 * Every task below receives this class object as its mediator id.
	 */
	@Override
	public Class<HomeMediator> getId() {
		return HomeMediator.class;
	}

	/**
	 * This method will retrieve the forward screen from the Task object and
	 * pass it to the calling class for display.
	 * @param baseTask {@link BaseTask}
	 * @return {@link ActionForward}
	 */
	@Override
	public ActionForward handleResult(BaseTask baseTask) {

		// The forward screen is read from the task passed in, not looked up by task id, so
		// whichever task finished decides the destination.
		return handleActionResult(
				baseTask.getTaskResultVO(), baseTask.getForwardScreen());
	}

	/**
	 * Executes the {@link BillPillarLaunchTask} Task
	 */
	public void executeBillPillarLaunchAction(String mdnName) {

		((BaseHomeActivity) activity).showProgressDialog();
		// The dialog is shown before execute so it is already visible while the task runs. The
		// mdnName argument is not read here.
		BillPillarLaunchTask bpLTask = new BillPillarLaunchTask(getId(),
				handler, runnable);
		bpLTask.execute();
	}

	/**
	 * Executes the {@link PlanPillarLaunchTask} Task
	 */
	public void executePlanPillarLaunchAction(String mdnName) {

		((BaseHomeActivity) activity).showProgressDialog();
		PlanPillarLaunchTask ppLTask = new PlanPillarLaunchTask(getId(),
				handler, runnable);
		ppLTask.execute();
	}

	/**
	 * Executes the {@link MyDeviceLaunchTask} Task
	 */
	public void executeDevicePillarLaunchAction(String mdnName) {

		((BaseHomeActivity) activity).showProgressDialog();
		MyDeviceLaunchTask dpLTask = new MyDeviceLaunchTask(getId(), handler,
				runnable);
		dpLTask.execute();
	}

	/**
	 * Executes the {@link MyProfileLaunchTask} Task
	 */
	public void executeProfilePillarLaunchAction(String mdnName) {

		((BaseHomeActivity) activity).showProgressDialog();
		MyProfileLaunchTask profileLaunchTask = new MyProfileLaunchTask(getId(),
				handler, runnable);

		profileLaunchTask.execute();
	}

	/**
	 * Takes no line argument and starts the support task with the same dialog-then-execute steps
	 * as the pillar launches.
	 */
	public void executeSupportPillarLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();

		MySupportTask supportTask = new MySupportTask(getId(), handler,
				runnable);
		supportTask.execute();

	}

	public void executeMyFeaturesLaunchAction() {
		
		((BaseHomeActivity) activity).showProgressDialog();
		
		// The fourth constructor argument is an empty string; the other launch methods use the
		// three-argument form or a named value.
		MyFeaturesLaunchTask launchTask = new MyFeaturesLaunchTask(getId(), handler, runnable, "");
		launchTask.execute();
	
	}

	/**
	 * Starts the same task type that executeUpgradeButtonAction starts.
	 */
	public void executeChangePlanLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		PlanChangeLaunchTask mChgPlLaunchTask = new PlanChangeLaunchTask(getId(), handler, runnable);
		mChgPlLaunchTask.execute();
		
	}

	/**
	 * Executes the {@link UsageSelectaLineTask} Task
	 */
	public void executeUsageLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		UsageSelectaLineTask mUsageTask = new UsageSelectaLineTask(getId(),
				handler, runnable);

		mUsageTask.execute();
	}

	/**
	 * Executes the {@link PaymentsLaunchTask} Task
	 */
	public void executePaymentsLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		PaymentsLaunchTask paymentsTask = new PaymentsLaunchTask(getId(),
				handler, runnable);

		paymentsTask.execute();
	}

	/**
	 * Executes the {@link UsageMinuteDetailsTask} Task
	 */

	public void executeMinDetailLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		UsageMinuteDetailsTask mUsageTask = new UsageMinuteDetailsTask(getId(),
				handler, runnable);

		mUsageTask.execute();

	}

	/**
	 * Executes the {@link UsageDataDetailsTask} Task
	 */
	public void executeDataDetailLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		UsageDataDetailsTask mUsageTask = new UsageDataDetailsTask(getId(),
				handler, runnable);

		mUsageTask.execute();
	}

	/**
	 * Opens the bill area through MyBillLastBillSummaryTask, a different task from the
	 * BillPillarLaunchTask used by executeBillPillarLaunchAction.
	 */
	public void executeMyBillLaunchAction() {

		((BaseHomeActivity) activity).showProgressDialog();
		MyBillLastBillSummaryTask myBillTask = new MyBillLastBillSummaryTask(
				getId(), handler, runnable);
		myBillTask.execute();

	}

	/**
	 * The Boolean argument is not read, so true and false both start a plain PlanChangeLaunchTask.
	 */
	public void executeUpgradeButtonAction(Boolean value) {

		((BaseHomeActivity) activity).showProgressDialog();
		PlanChangeLaunchTask pclt = new PlanChangeLaunchTask(getId(), handler,
				runnable);

		pclt.execute();
	}
	
	/**
	 * Executes the {@link AddressChangeLaunchTask} Task
	 */
	public void executeAddressChangeAction(){
		((BaseHomeActivity) activity).showProgressDialog();
		AddressChangeLaunchTask addressTask = new AddressChangeLaunchTask(
				getId(), handler, runnable);
		addressTask.execute();
	}

	public void executeEquipmentEligibilityAction(String mdnName) {

		((BaseHomeActivity) activity).showProgressDialog();
		// This method is the only one that hands mdnName on to its task.
		EquipmentEligibilityLaunchTask equipEligTask = new EquipmentEligibilityLaunchTask(
				getId(), handler, runnable, mdnName);
		equipEligTask.execute();
	}

	public void executeAutopayLaunchAction(String mdnName) {
		
		((BaseHomeActivity) activity).showProgressDialog();
		// The launch asks for the AutoPay page (subFunction autoPay), unlike
		// executePaymentsLaunchAction.
		PaymentsLaunchTask autopayLaunchTask = new PaymentsLaunchTask(
				getId(), handler, runnable, "autoPay");
		autopayLaunchTask.execute();
	}

	public void executeBillReprintLaunchAction(String mdnName) {
		
		((BaseHomeActivity) activity).showProgressDialog();
		BillReprintLaunchTask mLaunchTask = new BillReprintLaunchTask(getId(), handler, runnable);
		mLaunchTask.execute();
	}

	/**
	 * Callers get null whenever the result reports an error, so they must handle a null forward. A
	 * null taskResultVO throws on the isError call.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO,
			String forwardScreen) {

		ActionForward actionForward = null;

		if (taskResultVO.isError() == false) {
			// The cache key and the screen in the returned ActionForward are the same string. For
			// example, a forward screen of "HelpScreen" stores the ResponseVO under "HelpScreen"
			// and returns ActionForward("HelpScreen", new Intent()). Caching happens before the
			// forward is built, so the data is in place by the time the forward is returned.
			ApplicationController.getInstance().cacheData(forwardScreen,
					taskResultVO.getResponseVO());

			// The Intent carries no extras, so the cached response is the only data passed to the
			// next screen.
			actionForward = new ActionForward(forwardScreen, new Intent());
		}

		return actionForward;
	}

	/**
	 * The callListingApi argument is not read. No task or handleResult call takes part; the
	 * redirect happens at once.
	 */
	public void executeRMOfferAction(boolean callListingApi) {
		((BaseHomeActivity) activity).showProgressDialog();
		Intent intent = new Intent();
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);

		// The redirect command gets the activity as its Context, the target name "RMActivity" and
		// an empty Intent.
		cmd.execute((Context) activity, "RMActivity", intent);
	}
}
