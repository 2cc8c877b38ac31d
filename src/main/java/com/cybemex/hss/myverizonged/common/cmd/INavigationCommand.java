/*
 * Navigation by action name from an IBaseActivity, with or without an Intent to carry to the
 * target.
 */
package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Intent;

import com.cybemex.hss.myverizonged.common.activity.IBaseActivity;

public interface INavigationCommand {
  public void execute(IBaseActivity activity, String actionName, Intent intent);

  public void execute(IBaseActivity activity, String actionName);
}
