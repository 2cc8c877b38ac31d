package com.cybemex.hss.myverizonged.rm.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.home.vo.UpgradeCheckResponseVO;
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
 * 
 * @description Retention Management(RM) mediator implementation.
 */

public class RMMediator extends AbstractMediator {

	//attributes
	private UpgradeCheckResponseVO upgradeCheckResponseVO;	
	
	@Override
	public Class<? extends AbstractMediator> getId() {
		return RMMediator.class;
	}
	
	/**
	 * The task's forward screen serves both as the key for the cached response and as the screen
	 * to open.
	 */
	@Override
	public ActionForward handleResult(BaseTask task) {
		ActionForward forward = handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
		return forward;
	}
	
	/**
	 * Returns null when the task reports an error; only a successful response is cached and
	 * forwarded.
	 */
	private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {
		
		ActionForward actionForward = null;
				
		// taskResultVO must not be null, since isError() is called on it directly. The new Intent
		// carries no extras; the response travels through the controller cache instead.
		if (!taskResultVO.isError()) {
			//Store the response into a common singleton object.
			ApplicationController.getInstance().cacheData(forwardScreen, taskResultVO.getResponseVO());
			//forward to next screen.
			actionForward = new ActionForward(forwardScreen, new Intent());
		}
		
		return actionForward;
	}		   
	
	/**
	 * Maps a campaign page type to a launch action. link must not be null; RMActivity passes only
	 * non-null page types. Matching ignores case, so "bill_01" selects the bill action. An
	 * unmatched type starts no task and closes the progress dialog again.
	 */
	public void executeTask(String link) {
		((BaseActivity) activity).showProgressDialog();
		// Read fresh on every call. Branches that pass the MDN dereference this response and its
		// account info, so both must be present for those links.
		upgradeCheckResponseVO = ApplicationController.getInstance().getUpgradeCheckResponseVO();
		
		// Each action below shows the progress dialog again before starting its task.
		if(link.equalsIgnoreCase("BILL_01")) {
			executeBillPillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		} else if(link.equalsIgnoreCase("PLAN_01")) {
			executePlanPillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());	
		}  else if(link.equalsIgnoreCase("DEVICE_01")) {
			executeDevicePillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}  else if(link.equalsIgnoreCase("PROFILE_01")) {
			executeProfilePillarLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}  else if(link.equalsIgnoreCase("USG_DET_01")) {
			executeUsageLaunchAction();
		}  else if(link.equalsIgnoreCase("CHGPLAN_01")) {
			executeChangePlanLaunchAction();
		}  else if(link.equalsIgnoreCase("CHGFEAT_01")) {
			executeMyFeaturesLaunchAction();				
		}  else if(link.equalsIgnoreCase("PMT_01")) {
			executePaymentsLaunchAction();
		}  else if(link.equalsIgnoreCase("APO_01")) {
			// Autopay reuses PaymentsLaunchTask, asking for the AutoPay page (subFunction autoPay).
			executeAutopayLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}  else if(link.equalsIgnoreCase("CHGADD_01")) {
			executeAddressChangeAction();
		}  else if(link.equalsIgnoreCase("EQPELG_01")) {
			executeEquipmentEligibilityAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}  else if(link.equalsIgnoreCase("BILPRNT_01")) {
			executeBillReprintLaunchAction(upgradeCheckResponseVO.getAcctInfo().getDeviceMDN());
		}  else {
			// No task for this page type: close the dialog and drop the campaign IDs of the offer.
			((BaseActivity) activity).dismissProgressDialog();
			ApplicationController.getInstance().setRMCampaignID(null);
			ApplicationController.getInstance().setRMReferenceID(null);
		}
	}
	
	//method to javabean
	public void executeBillPillarLaunchAction(String mdn){
		((BaseActivity) activity).showProgressDialog();
		// Each launch task is built with this mediator's ID, handler and runnable, then started at
		// once.
		new BillPillarLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to javabean
	public void executePlanPillarLaunchAction(String mdn){
		((BaseActivity) activity).showProgressDialog();
		new PlanPillarLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to javabean
	public void executeDevicePillarLaunchAction(String mdn){
		((BaseActivity) activity).showProgressDialog();
		new MyDeviceLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to javabean
	public void executeProfilePillarLaunchAction(String mdn){
		((BaseActivity) activity).showProgressDialog();
		new MyProfileLaunchTask(getId(), handler, runnable).execute();
	}	
	//method to my support javabean
	public void executeSupportPillarLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new MySupportTask(getId(), handler, runnable).execute();
	}
	
	//method to my features
	public void executeMyFeaturesLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new MyFeaturesLaunchTask(getId(), handler, runnable, "").execute();
	}
	
	//method to change plan
	public void executeChangePlanLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new PlanChangeLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to my usage
	public void executeUsageLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new UsageSelectaLineTask(getId(), handler, runnable).execute();
	}
	
	//method to launch payments
	public void executePaymentsLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to launch min detail
	public void executeMinDetailLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new UsageMinuteDetailsTask(getId(), handler, runnable).execute();
	}
	
	//method to launch data detail
	public void executeDataDetailLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new UsageDataDetailsTask(getId(), handler, runnable).execute();
	}
	
	//method to launch my bill last bill summary
	public void executeMyBillLaunchAction(){
		((BaseActivity) activity).showProgressDialog();
		new MyBillLastBillSummaryTask(getId(), handler, runnable).execute();
	}
	
	public void executeUpgradeButtonAction(Boolean featuresFlag){
		((BaseActivity) activity).showProgressDialog();
		// Starts the same PlanChangeLaunchTask as executeChangePlanLaunchAction.
		new PlanChangeLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to launch address change
	public void executeAddressChangeAction() {
		((BaseActivity) activity).showProgressDialog();
		new AddressChangeLaunchTask(getId(), handler, runnable).execute();
	}
	
	//method to launch equipment eligibility
	public void executeEquipmentEligibilityAction(String mdn) {
		((BaseActivity) activity).showProgressDialog();
		// Equipment eligibility is the only action that hands the MDN on to its task.
		new EquipmentEligibilityLaunchTask(getId(), handler, runnable, mdn).execute();
	}
	
	//method to launch autopay
	public void executeAutopayLaunchAction(String mdn) {
		((BaseActivity) activity).showProgressDialog();
		new PaymentsLaunchTask(getId(), handler, runnable, "autoPay").execute();
	}
	
	//method to launch bill reprint
	public void executeBillReprintLaunchAction(String mdn) {
		((BaseActivity) activity).showProgressDialog();
		new BillReprintLaunchTask(getId(), handler, runnable).execute();
	}
}
