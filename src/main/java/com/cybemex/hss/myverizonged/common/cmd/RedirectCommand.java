/*
 * Mirrors ForwardCommand but calls the controller's redirect, so the target screen starts while
 * the calling activity stays open and its session data is kept. Overloads without an Intent pass a
 * new empty one. Overloads without a screen name use the controller's current screen name.
 */
package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Context;
import android.content.Intent;

public class RedirectCommand implements ICommand {
	
	public void execute(Context context, String screenName, String actionName, Intent intent) {
		ApplicationController.getInstance().redirect(context, screenName, actionName, intent);
	}

	public void execute(Context context, String screenName, String actionName) {
		ApplicationController.getInstance().redirect(context, screenName, actionName, new Intent());
	}

	public void execute(Context context, String actionName, Intent intent) {
		ApplicationController.getInstance().redirect(context, actionName, intent);
	}
	
	public void execute(Context context, String actionName) {
		ApplicationController.getInstance().redirect(context, actionName, new Intent());
	}
	

}
