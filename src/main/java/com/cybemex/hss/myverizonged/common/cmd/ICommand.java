package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Context;
import android.content.Intent;

public interface ICommand {

	/**
	 * processNavigation compares the action type against FORWARD. Only then is the calling
	 * activity finished.
	 */
	public final static int REDIRECT = 0;
	public final static int FORWARD = 1;
	public final static int GLOBALSCREEN = 2;
	
	/**
	 * execute the command pattern.
	 * @param context
	 * @param screenName
	 * @param actionName
	 * @param intent
	 */
	public void execute(Context context, String screenName, String actionName, Intent intent);

	/**
	 * execute the command pattern.
	 * @param context
	 * @param screenName
	 * @param actionName
	 */
	public void execute(Context context, String screenName, String actionName);

	/**
	 * execute the command pattern.
	 * @param context
	 * @param actionName
	 * @param intent
	 */
	public void execute(Context context, String actionName, Intent intent);
	
	/**
	 * execute the command pattern.
	 * @param context
	 * @param actionName
	 */
	public void execute(Context context, String actionName);
	
}
