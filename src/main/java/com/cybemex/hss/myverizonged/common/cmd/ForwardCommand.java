/*
 * Passes each execute call to the shared ApplicationController's forward, which starts the mapped
 * screen and finishes the caller. Overloads without an Intent pass a new empty one. Overloads
 * without a screen name resolve the action on the controller's current screen name.
 */
package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Context;
import android.content.Intent;

public class ForwardCommand implements ICommand {
	
	public void execute(Context context, String screenName, String actionName, Intent intent) {
		ApplicationController.getInstance().forward(context, screenName, actionName, intent);
	}

	public void execute(Context context, String screenName, String actionName) {
		ApplicationController.getInstance().forward(context, screenName, actionName, new Intent());
	}

	public void execute(Context context, String actionName, Intent intent) {
		ApplicationController.getInstance().forward(context, actionName, intent);
	}
	
	public void execute(Context context, String actionName) {
		ApplicationController.getInstance().forward(context, actionName, new Intent());
	}
	

}
