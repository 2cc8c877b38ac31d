package com.cybemex.hss.myverizonged.common.mediator;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.activity.IBaseActivity;
import com.cybemex.hss.myverizonged.common.cache.AppCacheManager;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.DialogUtil;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.usage.vo.UsageDataAlertsVO;

import java.util.Collection;
import java.util.HashMap;

/**
 * Abstract Mediator from which all Mediators are extended. It keeps track of
 * the running tasks, processes their results and navigates to the next Screen.
 * 
 */
public abstract class AbstractMediator {
	/**
	 * The handler.
	 */
	protected Handler handler = new Handler();
	/**
	 * The base activity.
	 */
	protected IBaseActivity activity;
	/**
	 * The runnable.
	 */
	protected Runnable runnable = new Runnable() {
		// Timeout body, run when the handler fires it. Only a task still RUNNING under
		// currentTaskId is cancelled and removed, after the progress dialog is dismissed. A
		// finished or missing task is left for process().
		public void run() {
			LogUtil.d(getTag(), "AbstractMediator-Timer, "
					+ "Timer triggered.. on Screen " + getId());
			// The lookup uses currentTaskId at the moment the timer fires, not the id current when
			// it was posted.
			BaseTask task = retrieveCachedResult(currentTaskId);
			LogUtil.d(getTag(), "AbstractMediator-Timerr, "
							+ "Timer Base task got " + task);
			if (task != null) {
				LogUtil.d(getTag(), "AbstractMediator-Timerr, "
								+ "Timer task status got " + task.getStatus());
				if (task.getStatus() == AsyncTask.Status.RUNNING) {
					LogUtil.d(getTag(),"AbstractMediator-Timerr, Timer Clearing task result");
					if(null != activity) {
						activity.dismissProgressDialog();
					}
					LogUtil.d(getTag(),"AbstractMediator-Timer, Task Cancelled.... ");
					clearCachedResult(currentTaskId);
				}
			}
		}
	};
	/**
	 * The currentTaskId.
	 */
	protected String currentTaskId = "None";
	/**
	 * The app controller.
	 */
	protected ApplicationController appController = ApplicationController.getInstance();

	/**
	 * The Task cache.
	 */
	protected HashMap<String, BaseTask> taskCache = new HashMap<String, BaseTask>();

	/**
	 * Gets the handler.
	 * 
	 * @return the handler
	 */
	public Handler getHandler() {
		return handler;
	}

	/**
	 * Sets the handler.
	 * 
	 * @param handler
	 *            the new handler
	 */
	public void setHandler(final Handler handler) {
		this.handler = handler;
	}

	/**
	 * Gets the runnable.
	 * 
	 * @return the runnable
	 */
	public Runnable getRunnable() {
		return runnable;
	}

	/**
	 * Sets the runnable.
	 * 
	 * @param runnable
	 *            the new runnable
	 */
	public void setRunnable(final Runnable runnable) {
		this.runnable = runnable;
	}

	/**
	 * Gets the current task id.
	 * 
	 * @return the current task id
	 */
	public String getCurrentTaskId() {
		return this.currentTaskId;
	}

	/**
	 * Sets the currentTaskID.
	 * 
	 * @param currentTaskID
	 *            the new currentTaskID
	 */
	public void setCurrentTaskId(final String currentTaskID) {
		this.currentTaskId = currentTaskID;
	}

	/**
	 * Gets the task.
	 * 
	 * @param taskId
	 *            the task id
	 * @return the task
	 */
	public BaseTask getTask(final String taskId) {
		return taskCache == null ? null : taskCache.get((taskId));
	}

	/**
	 * registers a callback for the mediator.
	 * 
	 * @param _activity
	 *            The activity that the mediator will notify when results from
	 *            server are received.
	 */
	public void registerCallback(final IBaseActivity _activity) {
		// Passing null has the same effect as unregisterCallback(). A result that finishes while
		// no activity is registered is then discarded by process().
		this.activity = _activity;
		if (activity != null) {
			LogUtil.d(getTag(),
					"AbstractMediator-registerCallback, Registering " + "Activity "
							+ activity.getClass().getSimpleName());
		}
	}

	/**
	 * unregisters a callback for the mediator.
	 */
	public void unregisterCallback() {
		this.activity = null;
	}

	/**
	 * callback for handling an already cached task result.
	 */
	public void handleTaskCallBack() {
		// Unlike process(), this does not check the task status. Any cached task is processed with
		// whatever result it holds.
		BaseTask task = retrieveCachedResult(currentTaskId);
		LogUtil.d(getTag(),
				"AbstractMediator - handleTaskCallBack called Task got"
						+ " is.." + task);
		LogUtil.d(getTag(),
				"AbstractMediator - handleTaskCallBack called activity got "
						+ "is.." + activity);
		if (task != null && activity != null) {
			processResultsAndNavigation(task);
		}
	}

	/**
	 * Invoked when the Task is cancelled.
	 */
	public void handleClearTaskCallBack() {
		LogUtil.d(getTag(), "handleClearTaskCallBack()");
		// Order: drop and cancel the task, stop the timeout timer, then dismiss the dialog. A
		// still-pending timer would otherwise fire against the removed id.
		clearCachedResult(getCurrentTaskId());
		clearHandler();
		if (null != activity) {
			LogUtil.d(getTag(),
					"handleClearTaskCallBack() - "
							+ activity.getScreenName());
			// Clear The ProgressDialog
			activity.dismissProgressDialog();
		}
	}

	/**
	 * processes the result.
	 */
	public void process() {
		// FINISHED with an activity runs result handling and navigation. FINISHED without one
		// discards the result, so a later registerCallback cannot recover it. RUNNING only shows
		// progress. PENDING is ignored.
		BaseTask task = retrieveCachedResult(currentTaskId);
		if (task != null) {
			LogUtil.d(getTag(),
					"AbstractMediator-process Task status got is.." + task.getStatus() + ". currentTaskId=" + currentTaskId);
			switch (task.getStatus()) {
			case FINISHED:
				if (activity != null) {
					processResultsAndNavigation(task);
					LogUtil.d(getTag(),
							"AbstractMediator-process, Activity is not null..");
				} else {
					LogUtil.d(getTag(),"Alex  AbstractMediator-process, Activity is null..");
					clearCachedResult(getCurrentTaskId());
					clearHandler();
				}
				break;
			case RUNNING:
				if (activity != null) {
					LogUtil.d(
							getTag(),"AbstractMediator-process, Invoking show Progress dialog..");
					// The splash screen is matched by its screen name and never gets a progress
					// dialog.
					if(!("SplashScreen".equals(activity.getScreenName()))) {
						activity.showProgressDialog();
					}
				}
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * This method is used to process the results and the navigation.
	 * 
	 * @param task
	 *            The task which we need to process.
	 */
	private void processResultsAndNavigation(final BaseTask task) {
		// Navigation happens only when processResults returns a forward. Every dialog branch
		// returns null.
		ActionForward forward = processResults(task);
		processNavigation(forward);
	}

	/**
	 * This method is used to process the results.
	 * 
	 * @param task
	 *            The task which we need to process.
	 * 
	 * @return Returns the action forward.
	 */
	private ActionForward processResults(final BaseTask task) {
		// Returns null and clears nothing when no activity is registered. Result code 11000 is
		// checked first and wins over every other branch. Each branch that shows a dialog leaves
		// forward null, so the finally block dismisses progress.
		LogUtil.d(getTag(),"processResults - start");
		ActionForward forward = null;
		// check whether valid ResultVO object
		// if yes, cache it and move to side effect after checking other required
		// conditions
		if (activity != null) {
			try {
				if (task != null && task.getTaskResultVO() != null
						&& task.getTaskResultVO().getResponseVO() != null) {
					String resultCode = task.getTaskResultVO()
							.getTaskResultCode();
					LogUtil.d(getTag(),
							"processResults - resultCode=" + resultCode);
					// validate session
					if (ErrorConstants.ERROR_CODE_SESSION_TIMEOUT.equals(resultCode)) {
						// Set before the timeout dialog is shown. Only the dialog's OK button
						// clears it.
						appController.processSessionTimeoutInProgress = true;
						processSessionTimeout(getUserFriendlyMsg(task));
					} else if ("ApplicationInitializaionTask".equals(task
							.getId())
							|| "DataMeterLandingTask".equals(task.getId()) ) {
						// These two task ids reach handleResult whatever their result code, except
						// 11000.
						cacheData(task.getForwardScreen(), task
								.getTaskResultVO().getResponseVO());
						forward = handleResult(task);
						LogUtil.d(
								getTag(),"handleResult called for ApplicationInitializaionTask");
					} else if ("2".equalsIgnoreCase(resultCode)
							|| "3".equalsIgnoreCase(resultCode)
							|| "5".equalsIgnoreCase(resultCode)
							|| "4".equalsIgnoreCase(resultCode)
							|| ErrorConstants.ERROR_CODE_CONNECTIVITY_ERROR.equalsIgnoreCase(resultCode)
							|| ErrorConstants.ERROR_CODE_UNKNOWN_PAGETYPE.equalsIgnoreCase(resultCode)) {
						DialogUtil.showWarningDialog((Context)activity, getUserFriendlyMsg(task));						
					} else if (ErrorConstants.ERROR_CODE_HTTP_CONNECTION_ERROR.equals(resultCode)) {
						DialogUtil.showInfoDialog((Context)activity, getUserFriendlyMsg(task));

					} else if (ErrorConstants.INFO_DIALOG.equals(resultCode)) {
						DialogUtil.showInfoDialog(
								(Context) activity,
								"There was an error communicating with the server.");
					} else if (ErrorConstants.ERROR_CODE_ALERT_ERROR.equals(resultCode)) {
						// Code 6 expects the response to be a UsageDataAlertsVO with error info. A
						// cast or null failure lands in the Throwable catch, which shows the
						// generic error.
						DialogUtil.showAlertErrorDialog((Context)activity, task.getTaskResultVO().getResponseVO().getErrInfo().getErrUsrMsg(), task.getTaskResultVO().getResponseVO().getErrInfo().getErrHdg(), task.getTaskResultVO().getResponseVO().getErrInfo().getErrCd(), ((UsageDataAlertsVO)task.getTaskResultVO().getResponseVO()).getMdn());
					}else if ("UsageControl".equals(resultCode)) {
						DialogUtil.showUsageControlDialog((Context)activity, task.getTaskResultVO().getResponseVO());
					} else {
						LogUtil.d("-----------Abstract Mediator",
								"forwardscreen: " + task.getForwardScreen());
						cacheData(task.getForwardScreen(),
								task.getTaskResultVO().getResponseVO());
						forward = handleResult(task);
						LogUtil.d(getTag(), "handleResult called");
					}
				} else {
					// Reached when the task, its result or its response is null.
					DialogUtil.showErrorDialog((Context)activity, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
					LogUtil.d(getTag(),
							"ErrorDialog: else task is null or taskResult "
									+ "is null "+"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
				}
			} catch (Throwable t) {
				// Throwable also covers Errors and anything thrown by a subclass's handleResult.
				LogUtil.e(getTag(), "Throwable: " + t.getMessage(), t);
				LogUtil.d(getTag(), "ErrorDialog: else "+"Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
				DialogUtil.showErrorDialog((Context)activity, "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.");
				forward = null;
			} finally {
				// Always runs: removes and cancels the entry under currentTaskId and stops the
				// timer. The progress dialog stays up only when a forward will navigate.
				clearCachedResult(getCurrentTaskId());
				clearHandler();
				if (forward == null) {
					LogUtil.d(getTag(), "processResults() - finally ");
					// Clear The ProgressDialog
					activity.dismissProgressDialog();
				}
			}
		}
		LogUtil.d(getTag(), "processResults - end" + ". actionName="
				+ (forward == null ? "null" : forward.getActionName()));
		return forward;
	}
	
	/**
	 * Builds the message shown to the user from the task's error info, or the
	 * default error message when there is none.
	 * 
	 * @param task
	 *            the task
	 * @return the user friendly message
	 */
	protected String getUserFriendlyMsg(BaseTask task) {
		// Precondition: the task's result and response are non-null. A message that is empty or
		// the text "null" counts as absent. A real message gets two HTML line breaks appended.
		String userFriendlyMsg = "Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.";
		ResponseVO responseVO = task.getTaskResultVO().getResponseVO();
		if(responseVO.getErrInfo() != null) {
			String errUsrMsgHdr = responseVO.getErrInfo().getErrUsrMsg();					
			if (!(errUsrMsgHdr == null) && !"".equals(errUsrMsgHdr) && !"null".equalsIgnoreCase(errUsrMsgHdr)) {
				userFriendlyMsg = errUsrMsgHdr
						+ "<br/><br/>";
			}
		}
		return userFriendlyMsg;
	}

	/**
	 * This method is used to process the navigation.
	 * 
	 * @param forward
	 *            The forward.
	 */
	private void processNavigation(final ActionForward forward) {
		if (forward != null) {
			LogUtil.d(getTag(),
					"AbstractMediator-processNavigation, Forward is not null");
			appController.processNavigation(activity, forward.getActionName(),
					forward.getIntent());
		}
	}

	/**
	 * caches the result.
	 * 
	 * @param key
	 *            the key
	 * @param task
	 *            the BaseTask
	 */
	public void cacheResult(final String key, final BaseTask task) {
		// A task already stored under the same key is replaced without being cancelled.
		if (taskCache != null) {
			taskCache.put(key, task);
		}
	}

	/**
	 * returns the cached result.
	 * 
	 * @param key
	 *            the key
	 * 
	 * @return the BaseTask
	 */
	public BaseTask retrieveCachedResult(final String key) {
		return taskCache == null ? null : taskCache.get(key);
	}

	/**
	 * clears all the cached results.
	 */
	public void clearAllCachedResults() {
		if (taskCache != null) {
			Collection<BaseTask> tasks = taskCache.values();
			// The loop runs over a snapshot array, so cancelling cannot disturb iteration over the
			// map's live values view.
			BaseTask[] taskArr = tasks.toArray(new BaseTask[tasks.size()]);
			for (BaseTask task : taskArr) {
				cancelTask(task);
			}
			taskCache.clear();
		}
		LogUtil.d(getTag(),
				"AbstractMediator-clearAllCachedResults, "
						+ "Cleared All results for mediator " + getId());
	}

	/**
	 * clears the cached result for a provided key.
	 * 
	 * @param key
	 *            the key
	 */
	public void clearCachedResult(final String key) {
		if (taskCache != null) {
			// For an unknown key, get returns null, cancelTask ignores it and remove does nothing.
			BaseTask task = taskCache.get(key);
			cancelTask(task);
			taskCache.remove(key);
			LogUtil.d(getTag(), "AbstractMediator-clearCachedResult, "
					+ "Cleared Cached result with key " + key);
		}
	}

	private void cancelTask(final BaseTask task) {
		if (task != null && !task.isCancelled()) {
			// true lets cancel interrupt the task's background thread if it is running.
			task.cancel(true);
		}
	}

	/**
	 * clears the Handler.
	 */
	public void clearHandler() {
		Runnable r = getRunnable();
		Handler h = getHandler();
		if (h != null && r != null) {
			// Removes only pending posts of the current runnable. One swapped out by setRunnable
			// after posting is not removed.
			h.removeCallbacks(r);
			LogUtil.d(getTag(), "AbstractMediator-clearHandler, "
					+ "Timer task successfully cleaned up for mediator "
					+ getId());
		}
	}

	/**
	 * Processes the Session Timeout.
	 */
	public void processSessionTimeout(String userFriendlyStatusMessage) {
		LogUtil.d(getTag(), "Status code: session timeout");
		// Cached even when no activity is registered and no dialog is shown.
		AppCacheManager.cacheData("AlertPopup", "true");
		if (activity != null) {
			final CustomDialog cd = new CustomDialog((Context) activity, 
					userFriendlyStatusMessage, CustomDialog.INFO) {
				@Override
				public void onClick(View v) {
					final int dialogId = v.getId();
					try {
						if ((R.id.dialogOkButton == (dialogId))) {
							appController.processSessionTimeoutInProgress = false;
							dismiss();
							/*
							 * To exit from the parent activity which opens the page.
							 */
							Intent intent = new Intent();
							// The EXIT_APP extra with CLEAR_TOP lets the target screen close the
							// activities above it. A sourceID of "DataMeter" or "DataMeterLTE" picks the
							// data meter landing page. Any other or null sourceID goes to the home
							// screen.
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.putExtra("EXIT_APP", true);
							Object sourceID = ApplicationController.getInstance().getSessionData("sourceID");
							if("DataMeter".equals(sourceID) || "DataMeterLTE".equals(sourceID)) {
								// Class lookup by name. A ClassNotFoundException is caught below
								// and only logged, leaving the dialog dismissed.
								intent.setClass(getContext(), Class.forName("com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage"));
							} else {
								intent.setClass(getContext(), Class.forName("com.cybemex.hss.myverizonged.home.activity.HomeScreen"));
							}
							
							getContext().startActivity(intent);
						}
					} catch (Exception e) {
						LogUtil.pst(e);
					}
				}
			};
			cd.show();
		}
	}

	/**
	 * Provides ability to cache any needed data in local cache.
	 * 
	 * @param key
	 *            The key on which the data is cached.
	 * @param value
	 *            The data to be cached.
	 */
	public static void cacheData(String key, Object value) {
		AppCacheManager.cacheData(key, value);
	}

	/**
	 * Retrieve the cached data.
	 * 
	 * @param key
	 *            The key where the session data is cached and finally to be
	 *            retrieved from.
	 * 
	 * @return The data cached.
	 */
	public static Object getSessionData(String key) {
		return AppCacheManager.getSessionData(key);
	}

	/**
	 * Gets the tag.
	 * 
	 * @return the tag
	 */
	public String getTag() {
		// Subclasses must return a non-null class from getId(), or every log call here throws.
		return getId().getSimpleName();
	}

	/**
	 * Returns the id.
	 * 
	 * @return the id
	 */
	public abstract Class<? extends AbstractMediator> getId();

	/**
	 * Handle result.
	 * 
	 * @param task
	 *            the task
	 * @return the action forward
	 */
	public abstract ActionForward handleResult(BaseTask task);
}
