package com.cybemex.hss.myverizonged.findstore.mediator;

import android.content.Context;
import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.BaseActivity;
import com.cybemex.hss.myverizonged.common.cmd.ApplicationController;
import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.cmd.ObjectFactory;
import com.cybemex.hss.myverizonged.common.mediator.AbstractMediator;
import com.cybemex.hss.myverizonged.common.task.BaseTask;
import com.cybemex.hss.myverizonged.common.util.ActionForward;
import com.cybemex.hss.myverizonged.common.util.LogUtil;
import com.cybemex.hss.myverizonged.common.vo.TaskResultVO;
import com.cybemex.hss.myverizonged.findstore.task.FindStoreGetCitiesTask;
import com.cybemex.hss.myverizonged.findstore.task.FindStoreSearchCityTask;
import com.cybemex.hss.myverizonged.findstore.task.FindStoreSearchZipTask;
import com.cybemex.hss.myverizonged.help.task.HelpTask;

/**
 * Store finder: starts the store searches (by ZIP code, or by state, first letter and city) and
 * the store locator help, forwards their results, and opens the screens that show what an
 * earlier answer already holds (a store's details, the legend, the map).
 */
public class FindStoreMediator extends AbstractMediator {

	/**
	 * Intent extras: the state searched by city, and the position of the chosen store.
	 */
	public static final String STATE = "com.cybemex.hss.myverizonged.findstore.STATE";
	public static final String STORE_POSITION = "com.cybemex.hss.myverizonged.findstore.STORE_POSITION";

	@Override
	public Class<FindStoreMediator> getId() {
		return FindStoreMediator.class;
	}

	@Override
	public ActionForward handleResult(BaseTask task) {
		LogUtil.d(getId().getName(), "handleResult() - forwardScreen=" + task.getForwardScreen());
		ActionForward actionFwd = null;
		TaskResultVO taskResultVO = task.getTaskResultVO();
		// Returns null when the task reported an error; on success the response is cached under
		// the forward screen's name.
		if (!taskResultVO.isError()) {
			ApplicationController.getInstance().cacheData(task.getForwardScreen(), taskResultVO.getResponseVO());
			actionFwd = new ActionForward(task.getForwardScreen(), new Intent());
		}
		return actionFwd;
	}

	public void executeSearchZipAction(String zip) {
		((BaseActivity) activity).showProgressDialog();
		new FindStoreSearchZipTask(getId(), handler, runnable, zip).execute();
	}

	public void executeGetCitiesAction(String state, String firstLetter) {
		((BaseActivity) activity).showProgressDialog();
		new FindStoreGetCitiesTask(getId(), handler, runnable, state, firstLetter).execute();
	}

	public void executeSearchCityAction(String city, String zip, String state) {
		((BaseActivity) activity).showProgressDialog();
		new FindStoreSearchCityTask(getId(), handler, runnable, city, zip, state).execute();
	}

	public void executeHelpAction(String actionName) {
		((BaseActivity) activity).showProgressDialog();
		HelpTask helpTask = new HelpTask(getId(), handler, runnable);
		helpTask.setActionName(actionName);
		helpTask.execute();
	}

	public void executeFirstLetterAction(String state) {
		Intent intent = new Intent();
		intent.putExtra(STATE, state);
		redirect("StoreFirstLetterScreen", intent);
	}

	public void executeStoreDetailsAction(int position) {
		Intent intent = new Intent();
		intent.putExtra(STORE_POSITION, position);
		redirect("StoreDetailsScreen", intent);
	}

	public void executeShowMsgAction() {
		redirect("StoreShowMsgScreen", new Intent());
	}

	/**
	 * The map screen reads the address from this extra.
	 */
	public void executeMapAction(String address) {
		Intent intent = new Intent();
		intent.putExtra("com.cybemex.hss.myverizonged.common.activity.ShowLocationMap", (CharSequence) address);
		redirect("ShowLocationMapScreen", intent);
	}

	private void redirect(String screen, Intent intent) {
		ICommand cmd = ObjectFactory.getInstance().getCommand(ICommand.REDIRECT);
		cmd.execute((Context) activity, screen, intent);
	}
}
