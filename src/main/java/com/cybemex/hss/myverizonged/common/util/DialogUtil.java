/*
 * Builds and shows CustomDialog and CustomExitDialog instances, so callers pass only a context and
 * either a message or a ResponseVO. The ResponseVO-based methods join each message line with two
 * HTML line breaks and show nothing when the response or its error info is null. Two methods
 * subclass CustomDialog anonymously so that pressing OK dismisses the dialog and then calls back
 * into the hosting screen.
 */
package com.cybemex.hss.myverizonged.common.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cybemex.hss.myverizonged.R;
import com.cybemex.hss.myverizonged.common.custom.CustomDialog;
import com.cybemex.hss.myverizonged.common.custom.CustomExitDialog;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertNotifyScreen;
import com.cybemex.hss.myverizonged.usage.activity.UsageDataSetThresholdScreen;
import com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen;
import com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlReviewandSubmitScreen;

/**
 * The int passed to CustomDialog selects the dialog style. The methods here pass ERROR for
 * errors, SUCCESS for success and INFO for info.
 */
public class DialogUtil {

    public static void showErrorDialog(Context ctx, String message) {
        CustomDialog cd = new CustomDialog(ctx, message,
                CustomDialog.ERROR);
        cd.show();
    }

	public static void showErrorRedxDialog(Context ctx, String message, String hdg, boolean showPlainText) {
		CustomDialog cd = new CustomDialog(ctx, message, hdg, CustomDialog.ERROR_WITH_REDX, showPlainText);
		cd.show();
	}

	public static void showWarningDialog(Context ctx, String message) {
		CustomDialog cd = new CustomDialog(ctx, message, CustomDialog.WARNING);
		cd.show();
	}

	/**
	 * Any value of exit selects this overload, which shows a CustomExitDialog instead of a plain
	 * CustomDialog.
	 */
	public static void showErrorDialog(Context ctx, String message, boolean exit) {
		CustomExitDialog cd = new CustomExitDialog(ctx, message, CustomDialog.ERROR);
		cd.show();
	}

    public static void showInfoDialog(Context ctx, String message) {
        CustomDialog cd = new CustomDialog(ctx, message, CustomDialog.INFO);
        cd.show();
    }

    public static void showSuccessDialog(Context ctx, String message) {
        CustomDialog cd = new CustomDialog(ctx, message, CustomDialog.SUCCESS);
        cd.show();
    }    
	
    /**
     * Same result as showSuccessDialog(ResponseVO): both pass SUCCESS to showDialog.
     */
    public static void showSuccessWithGreenCheckDialog(Context ctx, ResponseVO resposneVO) {
        showDialog(ctx, resposneVO,CustomDialog.SUCCESS);
    }

    public static void showSuccessDialog(Context ctx, ResponseVO resposneVO) {
        showDialog(ctx, resposneVO,CustomDialog.SUCCESS);
    }

    public static void showErrorDialog(Context ctx, ResponseVO resposneVO) {
        showDialog(ctx, resposneVO,CustomDialog.ERROR);
    }
    
    /**
     * Each message is followed by two breaks, so the list ["A","B"] becomes
     * "A<br/><br/>B<br/><br/>". A null message list still shows the dialog, with the header and an
     * empty body.
     */
    public static void showDialog(Context ctx, ResponseVO resposneVO, int dialogType) {
        if(resposneVO != null && resposneVO.getErrInfo() != null) {
            String message = "";   
            String header = resposneVO.getErrInfo().getErrHdg();
            if(resposneVO.getErrInfo().getErrUsrMsgList() !=null){
            	for(String msg : resposneVO.getErrInfo().getErrUsrMsgList()) {
            		message=message+ msg+"<br/><br/>";
            	}
            }
            CustomDialog cd = new CustomDialog(ctx, message, header, dialogType);
            cd.show();
        }        
    }

    /**
     * Requires non-null error info even though the text comes from the page info's screen
     * messages; the header is null and the style is SUCCESS.
     */
    public static void showScrnMsgDialog(Context ctx, ResponseVO resposneVO) {
        if(resposneVO != null && resposneVO.getErrInfo() != null) {
            String message = "";   	
            if(resposneVO.getPageInfo()!= null && resposneVO.getPageInfo().getScrnMsgInfo() != null && 
            		resposneVO.getPageInfo().getScrnMsgInfo().getScrnMsg() != null) {
            	
            	for(String msg : resposneVO.getPageInfo().getScrnMsgInfo().getScrnMsg()) {
            		message=message+ msg+"<br/><br/>";
            	}
            }
            CustomDialog cd = new CustomDialog(ctx, message, null, CustomDialog.SUCCESS);
            cd.show();
        }
    }

    public static void showErrorDialog(Context ctx, String message, TextView menuButton) {
        CustomDialog cd = new CustomDialog(ctx, message, CustomDialog.ERROR, menuButton );
        cd.show();
    }
    
	
	/**
	 * The screen is identified by comparing getClass().toString(), which is "class " plus the
	 * fully qualified name. Subclasses therefore never match. Code "0" runs reloadDataAlerts with the
	 * MDN. On the alert-notify screen any other code clears the local cache.
	 */
	public static void showAlertErrorDialog(Context ctx, String message, String header, final String ErrorCode,final String _mdn) {

		// Copied into final locals so the anonymous dialog subclass can read them after this
		// method returns.
		final Context activityCtx = ctx;
		final String errorCodeCopy = ErrorCode;
		final String mdn = _mdn;
		CustomDialog cd = new CustomDialog(ctx, message, header, true) {
			public void onClick(View view) {
				// Only the OK button reacts. The dialog is dismissed first, so it closes even if
				// the callback throws; any exception, including a null error code, is logged and
				// swallowed.
				if (R.id.dialogOkButton == view.getId()) {
					try {
						dismiss();
						LogUtil.d("MyDeviceOptionScreen", "!!!!!!!!!!!!!!!!!!!!!!!"+activityCtx.getClass().toString()+"!!!!"+errorCodeCopy);
						 if (activityCtx.getClass().toString().equalsIgnoreCase("class com.cybemex.hss.myverizonged.usage.activity.UsageDataSetThresholdScreen")){
								if ( errorCodeCopy.equalsIgnoreCase("0")){
									((UsageDataSetThresholdScreen)activityCtx).reloadDataAlerts(mdn);
								}
						 }else if ( activityCtx.getClass().toString().equalsIgnoreCase("class com.cybemex.hss.myverizonged.usage.activity.UsageDataAlertNotifyScreen")){
							 if ( errorCodeCopy.equalsIgnoreCase("0")){
									((UsageDataAlertNotifyScreen)activityCtx).reloadDataAlerts(mdn);
								}else {
									((UsageDataAlertNotifyScreen)activityCtx).clearLocalCache();
								}
						 }
					} catch (Exception e) {
						LogUtil.pst(e);
					}
				}
			}
		};
		cd.show();
	}
	
	public static void showUsageControlDialog(Context context,
            ResponseVO responseVO) {
        // responseVO and its error info must be non-null; otherwise this throws before any dialog
        // is shown.
        String header = responseVO.getErrInfo().getErrHdg();
        String msg = responseVO.getErrInfo().getErrUsrMsg();
        final Context ctx = context;
        CustomDialog cd = new CustomDialog(context, msg, header,CustomDialog.SUCCESS_WITH_GREEN_CHECK) {
			public void onClick(View view) {
				if (R.id.dialogOkButton == view.getId()) {
					try {
						dismiss();
						// Uses the same class-name matching as showAlertErrorDialog; on any other
						// screen OK only dismisses the dialog.
						if (ctx.getClass().toString().equalsIgnoreCase("class com.cybemex.hss.myverizonged.usagecontrol.activity.UsageControlReviewandSubmitScreen"))
						((UsageControlReviewandSubmitScreen)ctx).reloadDataAllowance();
						else if (ctx.getClass().toString().equalsIgnoreCase("class com.cybemex.hss.myverizonged.usagecontrol.activity.DataUsageAllowanceScreen"))
							((DataUsageAllowanceScreen)ctx).reloadDataAllowance();
					} catch (Exception e) {
						LogUtil.pst(e);
					}
				}
			}
			
			// Back bypasses CustomDialog's key handling and reports the key as not consumed; every
			// other key is passed to the superclass.
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					
					return false;
				} else {
					return super.onKeyDown(keyCode, event);
				}
			}

		};
		cd.show();



        
    }

}
