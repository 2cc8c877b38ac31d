/*
 * Starts the usage screens' background tasks and turns their results into navigation. Each execute
 * method shows the activity's progress dialog, then starts one task with this mediator's id,
 * handler and runnable. For tasks that take a line number, a null MDN selects the task constructor
 * without one. When a task finishes, handleResult caches its response under the task's forward
 * screen and returns a forward to that screen, or null if the task reported an error.
 */
package com.cybemex.hss.myverizonged.usage.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.usage.task.UsageDataAlertNotifyTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataAlertsLaunchTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataDeleteNotifyTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataDetailsTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataSaveNotifyTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataSaveThresholdTask;
import com.cybemex.hss.myverizonged.usage.task.UsageDataSetThresholdTask;
import com.cybemex.hss.myverizonged.usage.task.UsageEstimateTask;
import com.cybemex.hss.myverizonged.usage.task.UsageHelpTask;
import com.cybemex.hss.myverizonged.usage.task.UsageHotSpotDetailsTask;
import com.cybemex.hss.myverizonged.usage.task.UsageMainTask;
import com.cybemex.hss.myverizonged.usage.task.UsageMessageDetailsTask;
import com.cybemex.hss.myverizonged.usage.task.UsageMinuteDetailsTask;
import com.cybemex.hss.myverizonged.usage.vo.NotifySaveVO;
import com.cybemex.hss.myverizonged.usage.vo.ThresholdSaveVO;
import com.cybemex.hss.myverizonged.usagecontrol.task.UsageDataAllowanceTask;

public class UsageMediator extends AbstractMediator {

	/**
	 * This class object is the id handed to every task started here.
	 */
	public Class<? extends AbstractMediator> getId() {
		return UsageMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask baseTask) {
		
		// The plain forward is always built first and is replaced only for data alert tasks, so
		// for those the response is cached twice under the same key with the same value.
		ActionForward actionForard =  handleActionResult(baseTask.getTaskResultVO(),
				baseTask.getForwardScreen());
		// The current task id is compared, ignoring case, against six data alert task names.
		// Because the literals are the receivers, a null task id matches none of them and keeps
		// the plain forward.
		if("UsageDataAlertsLaunchTask".equalsIgnoreCase(getCurrentTaskId())
				||"UsageDataSetThresholdTask".equalsIgnoreCase(getCurrentTaskId())
				||"UsageDataAlertNotifyTask".equalsIgnoreCase(getCurrentTaskId())
				||"UsageDataSaveThresholdTask".equalsIgnoreCase(getCurrentTaskId())
				||"UsageDataSaveNotifyTask".equalsIgnoreCase(getCurrentTaskId())
				||"UsageDataDeleteNotifyTask".equalsIgnoreCase(getCurrentTaskId())){
			// Data alert results use an intent with FLAG_ACTIVITY_CLEAR_TOP, which in Android
			// makes starting an activity already in the task close the activities above it rather
			// than stacking a new copy.
			actionForard =  handleDataAlertsActionResult(baseTask.getTaskResultVO(),
					baseTask.getForwardScreen());
		}
		return actionForard;
	}

	private ActionForward handleActionResult(
			final TaskResultVO taskResultVO, final String forwadScreen) {
		ActionForward actionFwd = null;

		// On error nothing is cached and null is returned, leaving the caller without a forward.
		if (!taskResultVO.isError()) {
			// The response is cached under the forward screen's name, which is the key the target
			// screen reads back, as UsageSelectALineScreen does with its own name.
			ApplicationController.getInstance().cacheData(forwadScreen, taskResultVO.getResponseVO());

			actionFwd = new ActionForward(forwadScreen, new Intent());

		}
		return actionFwd;
	}
	
	private ActionForward handleDataAlertsActionResult(
			final TaskResultVO taskResultVO, final String forwadScreen) {
		ActionForward actionFwd = null;
		
		if (!taskResultVO.isError()) {
			Intent mIntent = new Intent();
			mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			ApplicationController.getInstance().cacheData(forwadScreen, taskResultVO.getResponseVO());

			actionFwd = new ActionForward(forwadScreen, mIntent);

		}
		return actionFwd;
	}
	
	public void executeHelpAction(String helpType) {
          ((BaseActivity) activity).showProgressDialog();
          new UsageHelpTask(getId(), handler, runnable, helpType).execute();  
	}
	
	public void executeOverviewAction(String MDN) {
          ((BaseActivity) activity).showProgressDialog();
          // A non-null MDN requests that line's data, which is how the select-a-line screen passes
          // each row's number; null uses the constructor without a line number.
          if(MDN != null){
        	  new UsageMainTask(getId(), handler, runnable, MDN).execute();
          }
          else{
        	  new UsageMainTask(getId(), handler, runnable).execute();
          }
	}
	public void executeMinuteDetailsAction(String MDN) {
          ((BaseActivity) activity).showProgressDialog();
          if(MDN != null){
        	  new UsageMinuteDetailsTask(getId(), handler, runnable, MDN).execute();
          }
          else{
        	  new UsageMinuteDetailsTask(getId(), handler, runnable).execute();
          }        
	}
	public void executeMessageDetailsAction(String MDN) {
          ((BaseActivity) activity).showProgressDialog();
          if(MDN != null){
        	  new UsageMessageDetailsTask(getId(), handler, runnable, MDN).execute();
          }
          else{
        	  new UsageMessageDetailsTask(getId(), handler, runnable).execute();
          }        
	}
	public void executeDataDetailsAction(String MDN) {
          ((BaseActivity) activity).showProgressDialog();
          if(MDN != null){
        	  new UsageDataDetailsTask(getId(), handler, runnable, MDN).execute();
          }
          else{
        	  new UsageDataDetailsTask(getId(), handler, runnable).execute();
          }        
	}
	public void executeHotspotDetailsAction(String MDN) {
         ((BaseActivity) activity).showProgressDialog();
         if(MDN != null){
       	  new UsageHotSpotDetailsTask(getId(), handler, runnable, MDN).execute();
         }
         else{
       	  new UsageHotSpotDetailsTask(getId(), handler, runnable).execute();
         }        
	}
	
	/**
	 * The estimate task and the allowance task take no line number, so they have no null branch.
	 */
	public void executeEstimateAction() {
		  ((BaseActivity) activity).showProgressDialog();
		  new UsageEstimateTask(getId(), handler, runnable).execute();
	}
	
	public void executeDataAlertsLaunchAction(String mdn){
		  ((BaseActivity) activity).showProgressDialog();
          if(mdn != null){
        	  new UsageDataAlertsLaunchTask(getId(), handler, runnable, mdn).execute();
          }
          else{
        	  new UsageDataAlertsLaunchTask(getId(), handler, runnable).execute();
          }
	}
	public void executeDataAllowanceLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
        new UsageDataAllowanceTask(getId(), handler, runnable).execute();
	}
	
	
	/**
	 * The threshold and notify actions pass the MDN straight through with no null check, so the
	 * task receives whatever the caller gives, null included.
	 */
	public void executeSetThresholdAction(String MDN){
		((BaseActivity) activity).showProgressDialog();
		new UsageDataSetThresholdTask(getId(), handler, runnable, MDN).execute();
	}
	
	public void executeAlertNotifyAction(String MDN){
		((BaseActivity) activity).showProgressDialog();
		new UsageDataAlertNotifyTask(getId(), handler, runnable, MDN).execute();
	}
	
	public void executeSaveThresholdAction(ThresholdSaveVO thresholdSaveVO,String mdn){
		((BaseActivity) activity).showProgressDialog();
		// Save actions carry their value object together with the line number, and the delete
		// action carries a type and value pair alongside it.
		new UsageDataSaveThresholdTask(getId(), handler, runnable, thresholdSaveVO,mdn).execute();
	}
	
	public void execusteSaveNotifyAction(NotifySaveVO notifySaveVO,String mdn){
		((BaseActivity) activity).showProgressDialog();
		new UsageDataSaveNotifyTask(getId(), handler, runnable, notifySaveVO,mdn).execute();
	}
	
	public void execusteDeleteNotifyAction(String type,String value,String mdn){
		((BaseActivity) activity).showProgressDialog();
		new UsageDataDeleteNotifyTask(getId(), handler, runnable, type,value,mdn).execute();
	}
}
