/*
 * Drives the My Features list screen by starting background tasks and turning their results into
 * screen forwards or a dialog. Each execute action shows the progress dialog, then starts a task
 * that is given this mediator's id, handler and runnable, so its result comes back through
 * handleResult. handleResult picks a handler by the current task id: launch results forward with
 * the feature MDN as an extra, and confirm results show a success dialog or forward. Any other
 * result forwards to the task's own forward screen. Before the process task runs, the cached
 * feature list is compared field by field to build the add and remove lists.
 */
package com.cybemex.hss.myverizonged.myfeatures.mediator;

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
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.common.vo.response.UsageInfoVO;
import com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.task.ConfirmMyFeaturesTask;
import com.cybemex.hss.myverizonged.myfeatures.task.MyFeaturesLaunchTask;
import com.cybemex.hss.myverizonged.myfeatures.task.ProcessMyFeaturesConflictTask;
import com.cybemex.hss.myverizonged.myfeatures.task.ProcessMyFeaturesTask;
import com.cybemex.hss.myverizonged.myfeatures.vo.ConfirmMyFeaturesResponseVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatCatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatVO;
import com.cybemex.hss.myverizonged.myfeatures.vo.FeatureListResponseVO;

import java.util.ArrayList;

public class MyFeaturesListMediator extends AbstractMediator {

	/**
	 * Shown instead of starting a task when the comparison finds no feature whose selection
	 * changed.
	 */
	private static final String NO_FEATURE_CHANGES_INFO_MSG = "Please select Feature(s) to Add or Remove.";

	/**
	 * Feature names, each ending in ";". setAddRemoveList rebuilds this on every process action,
	 * and "" means nothing to add.
	 */
	private String addFeatureList = "";

	/**
	 * Same format as addFeatureList; "" means nothing to remove.
	 */
	private String removeFeatureList = "";

	/**
	 * Set just before the success dialog is shown, because the dialog's OK handler reads the
	 * source ID from its AppInfo to choose the next screen.
	 */
	private ResponseVO responseVO;

	@Override
	public ActionForward handleResult(BaseTask task) {
		String forwardScreen = task.getForwardScreen();

		LogUtil.d("MyFeaturesListMediator.handleResult()", "start - forwardScreen=" + forwardScreen);

		ActionForward forward = null;

		// The launch id is compared ignoring case. The confirm id is compared exactly against the
		// class simple name "ConfirmMyFeaturesTask", which is also that task's id constant.
		// Process and conflict results fall through to the generic forward.
		if (MyFeaturesLaunchTask.id.equalsIgnoreCase(getCurrentTaskId())) {
			forward = handleMyFeaturesLaunchActionResult(task);
		} else if ( ConfirmMyFeaturesTask.class.getSimpleName().equals(getCurrentTaskId()) ) {
			forward = handleMyFeaturesConfirmActionResult(task);
		} else {
			forward = handleActionResult(task.getTaskResultVO(), forwardScreen);
		}

		return forward;
	}


	/**
	 * The feature goes into the cache under the description screen's key before the redirect, so
	 * that screen can read it once it opens.
	 */
	public void executeFeatureDescriptionAction(final FeatVO myFeatureDetails) {
		// show/hold the progress dialog when this action was triggered
		BaseActivity act = (BaseActivity) this.activity;
		act.showProgressDialog();

		//put the MyFeatureVO object to the cache
		cacheData("MyFeaturesDescriptionScreen", myFeatureDetails);

		ICommand myFeatureDescriptionCommand = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		myFeatureDescriptionCommand.execute((Context) this.activity, "MyFeaturesDescriptionScreen", new Intent());
	}

	public void executeConfirmFeatureAction() {
		// show/hold the progress dialog when this action was triggered
		BaseActivity act = (BaseActivity) this.activity;
		act.showProgressDialog();
		// No add or remove lists are passed. The confirm task builds its request from the common
		// parameters and the cached featuremdn.
		new ConfirmMyFeaturesTask(this.getId(), this.handler, this.runnable).execute();
	}

	public void executeFeatureConflictAction(String conflictJson) {
		LogUtil.d("MyFeaturesListMediator", "executeFeatureConflictAction()");
		// show/hold the progress dialog when this action was triggered
		BaseActivity act = (BaseActivity) this.activity;
		act.showProgressDialog();
		new ProcessMyFeaturesConflictTask(this.getId(), this.handler, this.runnable, conflictJson).execute();
	}

	/**
	 * Example: feature A has selected "Y" and updated "N", and feature B has selected "N" and
	 * updated "Y". This gives remove "A;" and add "B;", so the task starts. If both lists are
	 * empty, only the info dialog appears, with no progress dialog and no task.
	 */
	public void executeProcessFeatureAction() {
		setAddRemoveList();

		if ( "".equals(addFeatureList) && "".equals(removeFeatureList) ) {
			//Produce an error message that no changes to the features have been selected
			DialogUtil.showInfoDialog((Context) this.activity, NO_FEATURE_CHANGES_INFO_MSG);
		} else {
			// show/hold the progress dialog when this action was triggered
			BaseActivity act = (BaseActivity) this.activity;
			act.showProgressDialog();

			new ProcessMyFeaturesTask(this.getId(), this.handler, this.runnable, addFeatureList, removeFeatureList).execute();
		}
	}

	/**
	 * Both lists are cleared first because the loop appends with +=, so names from an earlier call
	 * would otherwise pile up. If the cached list or its categories are missing, both lists stay
	 * "" and the caller shows the info dialog.
	 */
	private void setAddRemoveList() {
		removeFeatureList = "";
		addFeatureList = "";
		FeatureListResponseVO featureListResponseVO = (FeatureListResponseVO) getSessionData("MyFeaturesListScreen");
		if ( featureListResponseVO != null && featureListResponseVO.getFeatCats() != null && featureListResponseVO.getFeatCats().getFeatCat() != null ) {

			ArrayList<FeatCatVO> featureCategories = featureListResponseVO.getFeatCats().getFeatCat();
			for (FeatCatVO featCat : featureCategories) {
				ArrayList<FeatVO> features = featCat.getFeat();
				for (FeatVO feature : features) {
					// A null selection counts as not "Y". A feature whose two fields agree lands
					// in neither list.
					if ("Y".equals(feature.getSelected()) && !"Y".equals(feature.getUpdatedSelection())) {
						removeFeatureList += feature.getName() + ";";
					}

					if (!"Y".equals(feature.getSelected()) && "Y".equals(feature.getUpdatedSelection())) {
						addFeatureList += feature.getName() + ";";
					}
				}
			}
		}
	}

	/**
	 * The task sends featureMdn only when it differs from the device MDN, and it always caches the
	 * value for the later confirm request.
	 */
	public void executeMyFeaturesLaunchAction(String featureMdn) {
		LogUtil.d(this.getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!executeMyFeaturesLaunchAction called. featureMdn=" + featureMdn);
		// show/hold the progress dialog when this action was triggered
		((BaseActivity) this.activity).showProgressDialog();
		new MyFeaturesLaunchTask(this.getId(), this.handler, this.runnable, featureMdn).execute();
	}

	public void executeMyFeaturesLaunchAction() {
		// show/hold the progress dialog when this action was triggered
		BaseActivity act = (BaseActivity) this.activity;
		act.showProgressDialog();
		// An empty MDN means no featuremdn parameter is sent, and "" is cached in place of any
		// earlier value.
		new MyFeaturesLaunchTask(this.getId(), this.handler, this.runnable, "").execute();
	}

	/**
	 * Forwards to screenName with an empty Intent; nothing from the result is put into it.
	 */
	private ActionForward handleActionResult(TaskResultVO result, String screenName) {
		LogUtil.d(this.getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleActionResult called");

		String forwardLocation = screenName;

		Intent intent = new Intent();
		ActionForward actionForward = new ActionForward(forwardLocation, intent);
		return actionForward;
	}


	/**
	 * Success returns null because the result is shown as a dialog, not a forward. Other page types
	 * (an error or message page) are forwarded to like any other result.
	 */
	private ActionForward handleMyFeaturesConfirmActionResult(BaseTask task) {
		LogUtil.d(this.getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!handleMyFeaturesConfirmActionResult called");
		// "MyFeaturesSuccessDialog" is the forward that ConfirmMyFeaturesTask maps from page type
		// "featConfirmSuccess".
		if ( "MyFeaturesSuccessDialog".equalsIgnoreCase(task.getForwardScreen()) ) {
			showFeatureConfirmSuccessDialog(task);
			return null;
		}
		return handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
	}


	private void showFeatureConfirmSuccessDialog(BaseTask task) {
		LogUtil.d(this.getId().getName(), "!!!!!!!!!!!!!!!!!!!!!!!showFeatureConfirmSuccessDialog called");
		// The message and heading come from the response's ErrInfo, and a null or empty heading
		// becomes "Success".
		String msg = task.getTaskResultVO().getResponseVO().getErrInfo().getErrUsrMsg();
		String hdg = task.getTaskResultVO().getResponseVO().getErrInfo().getErrHdg();
		if ( hdg == null || "".equals(hdg) ) {
			hdg = "Success";
		}
		updateUpgradeCheck(task.getTaskResultVO().getResponseVO());
		responseVO = task.getTaskResultVO().getResponseVO();
		CustomDialog cd = new CustomDialog((Context) this.activity, msg, hdg, CustomDialog.SUCCESS_WITH_GREEN_CHECK) {
			@Override
			public void onClick(View v) {
				boolean dataMeterFlag = false;
				int id = v.getId();
				try {
					if (R.id.dialogOkButton == id) {
						dismiss();
						// OK dismisses the dialog first. A source ID equal to "DataMeterLTE"
						// (ignoring case) leads to the data meter landing page; anything else
						// leads to the home screen, whose class is loaded by name. Any exception,
						// such as a missing class, is logged and swallowed, leaving the dialog
						// closed and no new screen.
						if(MyFeaturesListMediator.this.responseVO.getAppInfo()!=null 
								&& MyFeaturesListMediator.this.responseVO.getAppInfo().getSourceID()!=null 
								&& MyFeaturesListMediator.this.responseVO.getAppInfo().getSourceID().equalsIgnoreCase("DataMeterLTE") ){
							dataMeterFlag = true;

						}
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						if(dataMeterFlag){
							intent.setClass(this.getContext(),DataMeterLandingPage.class);
						}else{
							intent.setClass(this.getContext(), Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
						}
						this.getContext().startActivity(intent);
					}
				} catch (Exception pst) {
					LogUtil.pst(pst);
				}
			}

			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Back is kept from the superclass handler and reported as unhandled; other keys
				// get the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return false;
				}
				return super.onKeyDown(keyCode, event);
			}
		};
		cd.show();
	}

	private void updateUpgradeCheck(ResponseVO responseVO) {
		// The cast relies on the confirm task having set a ConfirmMyFeaturesResponseVO. Only
		// non-null usage info replaces what the app controller's upgrade check response holds.
		UsageInfoVO usageInfoVO = ((ConfirmMyFeaturesResponseVO) responseVO).getUsageInfo();
		UpgradeCheckResponseVO upgradeCheckResponseVO = appController.getUpgradeCheckResponseVO();
		if(usageInfoVO != null){
			upgradeCheckResponseVO.setUsageInfo(usageInfoVO);
		}

	}




	/**
	 * Puts "myfeatures" into an extra keyed by the forward screen's name, and puts the task's MDN
	 * (possibly "") under "featuremdn".
	 */
	public ActionForward handleMyFeaturesLaunchActionResult(BaseTask task) {
		LogUtil.d("MyPlanMediator", "!!!!!!!!!!!!!!!!!!!!!!!handleMyFeaturesLaunchActionResult called.");
		MyFeaturesLaunchTask myFeaturesLaunchTask = (MyFeaturesLaunchTask) task;
		LogUtil.d("===============", " myFeaturesLaunchTask.getFeatureMdn()=" + myFeaturesLaunchTask.getFeatureMdn());

		Intent intent = new Intent();
		intent.putExtra(task.getForwardScreen(), "myfeatures");
		intent.putExtra("featuremdn", myFeaturesLaunchTask.getFeatureMdn());
		ActionForward actionForward = new ActionForward(task.getForwardScreen(), intent);
		return actionForward;
	}

	@Override
	public Class<MyFeaturesListMediator> getId() {
		return MyFeaturesListMediator.class;
	}

}
