/*
 * Starts plan-related background tasks and turns each finished task into an ActionForward that
 * names the next screen. Six execute methods show the activity's progress dialog and run a task
 * built from this mediator's id, handler and runnable. When a task finishes, handleResult picks a
 * result handler from getCurrentTaskId(). Three other execute methods run no task and instead open
 * a fixed URI with an ACTION_VIEW intent. The activity field must be both a BaseActivity and a
 * Context: every execute method casts it to BaseActivity, and the URI methods also cast it to
 * Context.
 */
package com.cybemex.hss.myverizonged.myplan.mediator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.fnf.task.FNFLaunchTask;
import com.cybemex.hss.myverizonged.mobile2mobile.task.Mobile2MobileTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesLaunchTask;
import com.cybemex.hss.myverizonged.myplan.task.EquipmentEligibilityLaunchTask;
import com.cybemex.hss.myverizonged.planchange.task.PlanChangeLaunchTask;
import com.cybemex.hss.myverizonged.setupwizard.manage.task.LaunchSetupWizardTask;

public class MyPlanMediator extends AbstractMediator{
	protected static final String TAG = "MyPlanMediator";

	/**
	 * The returned class is the mediator id passed to every task constructor in this class.
	 */
	@Override
	public Class<MyPlanMediator> getId() {

		return MyPlanMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward nextStep =
				null;

		// Two task ids get their own handlers: the one in MyFeaturesLaunchTask.id and the literal
		// "PlanChangeLaunchTask", both compared ignoring case. Every other id takes the generic
		// path, so nextStep stays null there when the task reports an error.
		if (MyFeaturesLaunchTask.id.equalsIgnoreCase(getCurrentTaskId())) {
			nextStep = handleMyFeaturesLaunchActionResult(task);



		}else if("PlanChangeLaunchTask".equalsIgnoreCase(getCurrentTaskId())){
			nextStep = handlePlanChangeLaunchActionResult(task);
		}else{
			nextStep = handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
		}

		return nextStep;
	}

	public void executeMyFeaturesLaunchAction(String mdn) {

		((BaseActivity)activity).showProgressDialog();
		MyFeaturesLaunchTask task = new MyFeaturesLaunchTask(this.getId(), handler, runnable, mdn);
		task.execute();

	}

	public void executeFriendsAndFamilyLaunchAction(){
		((BaseActivity)activity).showProgressDialog();

		FNFLaunchTask task = new FNFLaunchTask(this.getId(), handler, runnable);
		task.execute();
	}

	public void executeMobile2MobileLaunchAction(){
		((BaseActivity)activity).showProgressDialog();
		Mobile2MobileTask task = new Mobile2MobileTask(this.getId(), handler, runnable);
		task.execute();
	}
	public void executeSetupWizardAction(){
		((BaseActivity)activity).showProgressDialog();
		new LaunchSetupWizardTask(this.getId(), handler, runnable).execute();

	}


	public void executeEquipmentEligibilityLaunchAction(String mdn){
		((BaseActivity)activity).showProgressDialog();
		EquipmentEligibilityLaunchTask task = new EquipmentEligibilityLaunchTask(this.getId(), handler, runnable,mdn);
		task.execute();
	}

	public void executeChangePlanLaunchAction(){
		((BaseActivity)activity).showProgressDialog();
		PlanChangeLaunchTask task = new PlanChangeLaunchTask(this.getId(), handler, runnable);
		task.execute();
	}
	
	/**
	 * Opens an app store search for a fixed package name through whatever activity handles market:
	 * URIs; no task runs, so handleResult is never reached for this action.
	 */
	public void executeVCASTTonesAction(){
		((BaseActivity)activity).showProgressDialog();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
    	final Uri data = Uri.parse("market://search?q=pname:com.cybemex.hs.android.modlite");
    	intent.setData(data);
    	((Context)activity).startActivity(intent);
	}
	
	public void executeVCASTVideosAction(){
		((BaseActivity)activity).showProgressDialog();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
    	final Uri data = Uri.parse("market://search?q=pname:com.pv.android.verizon.avod");
    	intent.setData(data);
    	((Context)activity).startActivity(intent);
	}
	
	/**
	 * Same pattern as the two methods above, but the https URI resolves to an activity that views
	 * web links.
	 */
	public void executeFamilyLocatorAction(){
		((BaseActivity)activity).showProgressDialog();
		final Intent intent = new Intent(Intent.ACTION_VIEW);
    	final Uri data = Uri.parse("https://family-app.example/?platform=RC/");
    	intent.setData(data);
    	((Context)activity).startActivity(intent);
	}

	/**
	 * The extra's key is the forward screen name itself, with the value "planChange", and the
	 * forward targets that same screen. The task's error flag is not consulted here.
	 */
	public ActionForward handlePlanChangeLaunchActionResult(BaseTask task) {
		Intent feature = new Intent();
		feature.putExtra(task.getForwardScreen(), "planChange");
		ActionForward returnAF = new ActionForward(task.getForwardScreen(), feature);
		return returnAF;

	}
	public ActionForward handleMyFeaturesLaunchActionResult(BaseTask task) {
		 // handleResult calls this only when the current task id matches MyFeaturesLaunchTask.id.
		 // A task of any other type reaching this line throws ClassCastException.
		 MyFeaturesLaunchTask myFeaturesLaunchTask = (MyFeaturesLaunchTask) task;
		Intent feature = new Intent();
		feature.putExtra(task.getForwardScreen(), "myfeatures");
		// Passes the mdn carried back by the task under "featuremdn", alongside the "myfeatures"
		// marker keyed by the screen name.
		feature.putExtra("featuremdn", myFeaturesLaunchTask.getFeatureMdn());


			ActionForward returnAF = new ActionForward(task.getForwardScreen(), feature);
			return returnAF;


	}

	/**
	 * On success, caches the response in the ApplicationController singleton under the forward
	 * screen name, then forwards with an empty Intent. When isError() is true, nothing is cached
	 * and null is returned.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {
		ActionForward nextStep = null;

		if(!taskResultVO.isError()) {
			ApplicationController.getInstance().cacheData(forwardScreen, taskResultVO.getResponseVO());
			nextStep = new ActionForward(forwardScreen, new Intent());
		}

		return nextStep;
	}
}
