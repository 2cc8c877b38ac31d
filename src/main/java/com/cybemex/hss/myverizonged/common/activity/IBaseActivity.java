/*
 * Contract for screens: a screen name, an activity type, showing and dismissing a progress dialog,
 * and hooks for portrait, landscape and square orientation changes.
 */
package com.cybemex.hss.myverizonged.common.activity;

public interface IBaseActivity 
{
    public abstract String getScreenName();
    public abstract String getActivityType();
    
    public abstract void showProgressDialog();
    public abstract void dismissProgressDialog();
    
    public void processLocalPortraitOrientationChanges();    
    public void processLocalLandscapeOrientationChanges();
    public void processLocalSquareOrientationChanges();
}
