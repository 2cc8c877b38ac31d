/*
 * Sends each call to ApplicationController.processNavigation, which resolves the action on the
 * current screen name. The overload without an Intent passes a new empty one.
 */
package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.IBaseActivity;

public class NavigationCommand implements INavigationCommand {
	
	public void execute(IBaseActivity activity, String actionName, Intent intent) {
		ApplicationController.getInstance().processNavigation(activity, actionName, intent);
	}

	public void execute(IBaseActivity activity, String actionName) {
		ApplicationController.getInstance().processNavigation(activity, actionName, new Intent());
	}
}
