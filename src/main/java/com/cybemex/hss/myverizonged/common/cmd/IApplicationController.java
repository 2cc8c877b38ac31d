package com.cybemex.hss.myverizonged.common.cmd;

import android.content.Context;
import android.content.Intent;

/**
 * forward replaces the calling screen with the target, while redirect opens the target on top of
 * it. The overloads without screenName resolve the action against the current screen.
 */
public interface IApplicationController {
    /**
     * forward the request
     * @param context
     * @param screenName
     * @param actionName
     * @param intent
     */
    public void forward(Context context, String screenName, String actionName, Intent intent);
    
    public void forward(Context context, String actionName, Intent intent);

    /**
     * redirect the request
     * @param context
     * @param screenName
     * @param actionName
     * @param intent
     */
    public void redirect(Context context, String screenName, String actionName, Intent intent);
    
    public void redirect(Context context, String actionName, Intent intent);
}
