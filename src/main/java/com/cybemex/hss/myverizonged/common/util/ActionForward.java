package com.cybemex.hss.myverizonged.common.util;

import android.content.Intent;

/**
 * The navigation action that a mediator chose, with the intent that carries its data.
 */
public class ActionForward {

	private String actionName;
	private Intent intent;

	public ActionForward(String actionName, Intent intent) {
		this.actionName = actionName;
		this.intent = intent;
	}

	public String getActionName() {
		return actionName;
	}

	public Intent getIntent() {
		return intent;
	}
}
