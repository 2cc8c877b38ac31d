package com.cybemex.hss.myverizonged.mybill.mediator;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.mybill.task.BillReprintLaunchTask;
import com.cybemex.hss.myverizonged.mybill.task.MyBillLastBillSummaryTask;
import com.cybemex.hss.myverizonged.mybill.task.MyBillLastBillTask;
import com.cybemex.hss.myverizonged.mybill.task.MyBillToolTipTask;
import com.cybemex.hss.myverizonged.payment.task.PaymentsLaunchTask;
import com.cybemex.hss.myverizonged.usage.task.UsageSelectaLineTask;

/**
 * This class will handle all the MyBill specific events & call the necessary views & tasks
 */
public class MyBillMediator extends AbstractMediator {
  /**
   * Log tag for this mediator.
   */
  protected static final String TAG = "MyBillMediator";
  @Override
  public Class<MyBillMediator> getId() {
    return MyBillMediator.class;
  }
  @Override
  public ActionForward handleResult(BaseTask task) {
    ActionForward forward;
    // Task ids are compared ignoring case. An id that matches neither branch uses the default
    // branch, which takes the forward screen from the task argument.
    if ("MyBillLastBillTask".equalsIgnoreCase(getCurrentTaskId())) {
      forward = handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
    } else {
      if ("MyBillToolTipTask".equalsIgnoreCase(getCurrentTaskId())) {
        // For the tool tip task, the forward screen comes from the task registered under the
        // current task id, not from the task argument.
        MyBillToolTipTask myBillToolTipTask = (MyBillToolTipTask)getTask(getCurrentTaskId());
        String forwardScreen = myBillToolTipTask.getForwardScreen();
        forward = handleActionResult(task.getTaskResultVO(), forwardScreen);
      } else {
        forward = handleActionResult(task.getTaskResultVO(), task.getForwardScreen());
      }
    }
    return forward;
  }
  /**
   * This method will execute the task & load usage screen for selected line
   */
  public void executeUsageLaunchAction() {
    ((BaseActivity)activity).showProgressDialog();
    // Each launch action shows the progress dialog before starting its task, so the dialog is up
    // while the request runs in the background.
    new UsageSelectaLineTask(getId(), handler, runnable).execute();
  }
  /**
   * This method will execute the payments launch task
   */
  public void executePaymentsLaunchAction() {
    ((BaseActivity)activity).showProgressDialog();
    new PaymentsLaunchTask(getId(), handler, runnable).execute();
  }
  /**
   * This method will execute the mybill Launch screen
   */
  public void executeMyBillLaunchAction() {
    ((BaseActivity)activity).showProgressDialog();
    new MyBillLastBillSummaryTask(getId(), handler, runnable).execute();
  }
  /**
   * This method will execute for auto pay screen
   */
  public void executeAutoPayLaunchAction(String nextScreen) {
    ((BaseActivity)activity).showProgressDialog();
    // Auto pay, edit payment accounts, paperless billing and payment history all run
    // PaymentsLaunchTask. Only the nextScreen value sets them apart.
    new PaymentsLaunchTask(getId(), handler, runnable, nextScreen).execute();
  }
  /**
   * This method will execute for edit payment accounts screen
   */
  public void executeEditPaymentAccountsLaunchAction(String nextScreen) {
    ((BaseActivity)activity).showProgressDialog();
    new PaymentsLaunchTask(getId(), handler, runnable, nextScreen).execute();
  }
  /**
   * This method will execute for paperless billing screen
   */
  public void executePaperlessBillingLaunchAction(String nextScreen) {
    ((BaseActivity)activity).showProgressDialog();
    new PaymentsLaunchTask(getId(), handler, runnable,
                           nextScreen).execute();
  }
  /**
   * This method will execute the bill reprint launch task
   */
  public void executeBillReprintLaunchAction() {
    ((BaseActivity)activity).showProgressDialog();
    new BillReprintLaunchTask(getId(), handler, runnable).execute();
  }
  /**
   * This method will execute for payment history screen
   */
  public void executePaymentHistoryLaunchAction(String nextScreen) {
    ((BaseActivity)activity).showProgressDialog();
    new PaymentsLaunchTask(getId(), handler, runnable,
                           nextScreen).execute();
  }
  /**
   * This method will execute the mybill tool tip feeds
   */
  public void executeToolTipAction(String tipType) {
    ((BaseActivity)activity).showProgressDialog();
    new MyBillToolTipTask(getId(), handler, runnable, tipType).execute();
  }
  /**
   * This method will execute the mybill last bill detail feeds
   */
  public void executeLastBillAction() {
    ((BaseActivity)activity).showProgressDialog();
    new MyBillLastBillTask(getId(), handler, runnable).execute();
  }
  /**
   * Caches the response under the forward screen name, then builds the forward, so the target
   * screen can find its data by that key. On error nothing is cached and null is returned.
   */
  private ActionForward handleActionResult(TaskResultVO taskResultVO, String forwardScreen) {
    ActionForward actionForward = null;
    if (!taskResultVO.isError()) {
      ApplicationController.getInstance().cacheData(forwardScreen,
                                                    taskResultVO.getResponseVO());
      // A new, empty Intent is used, so no extras go with the forward. The data is passed only
      // through the cache.
      actionForward = new ActionForward(forwardScreen,
                                        new Intent());
    }
    return actionForward;
  }
}
