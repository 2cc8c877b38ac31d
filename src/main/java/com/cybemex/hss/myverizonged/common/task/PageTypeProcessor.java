/*
 * Maps a server page type string to the name of the screen to show next, and records an error
 * result code when no screen can be chosen. process(ResponseVO) either forwards the response's
 * page type to process(String) or derives a result code from the error heading and message.
 * process(String) looks up the trimmed page type, ignoring case, first in the static table shared
 * by every instance and then in an optional per-instance table set through
 * setPgTypeForwardMapping. The per-instance table wins when both match. Callers read the outcome
 * through getForwardScreen, getResultCode and getPageType after a process call.
 */
package com.cybemex.hss.myverizonged.common.task;

import com.cybemex.hss.myverizonged.common.constant.ErrorConstants;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * This class is used to get the page type corresponding to the responseVO received
 */
public class PageTypeProcessor implements IPageTypeProcessor {
	
	/** Responses which result in the GeneralMessageScreen */
	private static final String RESULT_AUTH_MAX = "auth-max";
	private static final String RESULT_AUTH_LOCK = "auth-lock";
	private static final String RESULT_BUSINESS_USER = "bussnessUserMsg";
	
	private static final String RESULT_AUTHENTICATION_LOCK = "authenticationLock";
	
	private static final String RESULT_QWESTACCOUNT = "qwestAccount";

	/** Responses causing navigation to different screen as per pageType */
	private static final String RESULT_ZIPCODE = "auth";
	
	/**
	 * Shares ZIPScreen with the "auth" key, so both page types open the same screen.
	 */
	private static final String RESULT_SUCCESS_PROVIDE_ZIPCODE = "success_auth_zip";
	
	private static final String RESULT_SSN_MESSAGE = "message";
	private static final String RESULT_ONE_BILL = "onebillbtnvalidate";
	private static final String RESULT_ONE_BILL_ERROR = "oneBillValidateErorPage";
	private static final String RESULT_BILLING_PASSWORD = "bpw_auth";
	private static final String RESULT_SSN = "ssn_auth";
	private static final String RESULT_NO_SSN = "no_ssn";
	
	private static final String RESULT_LOGIN_PAGE = "login";
	private static final String RESULT_LOGIN_LOCK = "loginLock";	
	private static final String RESULT_RESTRICTED_AUTH_LOCK = "restricted_auth_lock";
	
	/** Change Password related responses */
	private static final String RESULT_NEWPASSWORD = "newPassword";
	
	private static final String RESULT_PENDING_ORDER_PAGE = "pendingOrderStatus";
	
	/**
	 * Forgot Password and Reset password Related 
	 */
	private static final String RESULT_SECRET_QUESTION = "secretQuestion";
	private static final String RESULT_RESET_PWD = "resetPassword";
	
	private static final String RESULT_SERVICE_UNAVAILABLE = "serviceNotAvailable";
	private static final String RESULT_ERROR = "error";
	
	private static final String RESULT_SIGNIN_ERROR = "acctManagerForgotPwd";
	private static final String RESULT_INTERCEPT_PROFILESETUP = "validateProfileSetup";
	
 	private static final String RESULT_INVALID_ZIPCODE = "bad-zip";
 	private static final String RESULT_PROFILESETUP_USERID_ERROR = "setUpError";
	
	/** This array holds the mapping for the common parser used in all the Tasks 
	 * As the common PageTypes can be handles by all the Tasks */
 	protected static String[][] comPgTypeForwardMapping = { { RESULT_AUTH_LOCK, "GeneralMessageScreen" },
 															{ RESULT_AUTH_MAX, "GeneralMessageScreen" },
 															{ RESULT_ZIPCODE, "ZIPScreen" },
 															{ RESULT_SSN, "SSNScreen" },
 															{ RESULT_BILLING_PASSWORD, "BPWScreen" },
 															{ RESULT_BUSINESS_USER, "GeneralMessageScreen" }, 
 															{ RESULT_ONE_BILL, "OneBillBtnValidateScreen" },
 															{ RESULT_ONE_BILL_ERROR, "GeneralMessageScreen" },
 															{ RESULT_NO_SSN, "GeneralMessageScreen" }, 
 															{ RESULT_LOGIN_LOCK, "SignInLockScreen" }, 
 															{ RESULT_LOGIN_PAGE, "LoginScreen" },
 															{ RESULT_NEWPASSWORD, "NewPasswordScreen" }, 
 															{ RESULT_SECRET_QUESTION, "CreateSecretQuestionScreen" },
 															{ RESULT_RESET_PWD, "FpResetPasswordScreen" },
 															{ RESULT_SERVICE_UNAVAILABLE, "GeneralMessageScreen" },
 															{ RESULT_PENDING_ORDER_PAGE, "GeneralMessageScreen" },
 															{ RESULT_RESTRICTED_AUTH_LOCK,"GeneralMessageScreen"},
 															{ RESULT_ERROR,"ErrorMessageScreen"},
 															{RESULT_AUTHENTICATION_LOCK,"FpAuthenicationLockScreen"},
 															{RESULT_INVALID_ZIPCODE, "InvalidAuthDialog"},
 															{RESULT_SUCCESS_PROVIDE_ZIPCODE, "ZIPScreen"},
 															{RESULT_SSN_MESSAGE, "GeneralMessageScreen"},
 															{RESULT_QWESTACCOUNT,"GeneralMessageScreen"},
 															{RESULT_SIGNIN_ERROR,"GeneralMessageScreen"},
            													{RESULT_INTERCEPT_PROFILESETUP,"RegistrationProfileSetupScreen"},
 			 													{RESULT_PROFILESETUP_USERID_ERROR,"RedirectProfileSetup"}
 															};
 	
	/**
	 * These three fields keep their values between process calls on the same instance.
	 * forwardScreen and resultCode are only assigned, never cleared, so a screen found earlier
	 * stays visible to later calls.
	 */
	private String pageType = null;
	private String forwardScreen = null;
	private String resultCode = null;

	/**
	 * Optional caller-supplied rows of {pageType, screenName}, which must be set before
	 * process(String) to be consulted.
	 */
	private String[][] pgTypeForwardMapping = null;

	@Override
	public void process(ResponseVO responseVO) {
		String errMsg = "";
		if (responseVO.getErrInfo().getErrMsg() != null) {
			errMsg = responseVO.getErrInfo().getErrMsg();
			// Keep only the part after the first '|'
			int index = errMsg.indexOf("|") + 1;
			// With no '|' indexOf returns -1, so index is 0 and the whole message is kept;
			// "X|UsageControl" becomes "UsageControl".
			errMsg = errMsg.substring(index);
		}

		String UsageControl = "UsageControl";
		// Page info, when present, takes priority over every error check below, even if the error
		// fields are also filled.
		if (responseVO != null && responseVO.getPageInfo() != null){
			process(responseVO.getPageInfo().getPageType());
		} else if (responseVO.getErrInfo().getErrHdg() != null
				&& (responseVO.getErrInfo().getErrHdg()
					.equalsIgnoreCase("Alert Settings")
					|| responseVO.getErrInfo().getErrHdg()
							.equalsIgnoreCase("Alert Set Saved"))) {
			// Either alert heading, matched ignoring case, yields the alert error code whatever
			// the message text is.
			resultCode = ErrorConstants.ERROR_CODE_ALERT_ERROR;
		} else if (errMsg.equalsIgnoreCase(UsageControl)) {
			resultCode = UsageControl;
		} else {
			// Any response without page info, an alert heading or the usage-control message falls
			// back to the result code "2".
			resultCode = "2";
		}

		return;
	}

	@Override
	public void process(String pageType) {
		// The raw value is stored first so that getPageType reports null or empty input as it was
		// received.
		this.pageType = pageType;

		// check null page type
		if ((null == pageType) || "".equalsIgnoreCase(pageType)) {
			// Check the forwardScreen / pageType
			if (null == forwardScreen) {
				// General Flow Exception : Didn't get any valid response from the server
				resultCode = ErrorConstants.ERROR_CODE_UNKNOWN_PAGETYPE;
			}
			// An empty page type only counts as unknown when no earlier call on this instance set
			// forwardScreen; otherwise the old screen is kept.
			return;
		}

		// Trimming before the lookups lets " login " match the "login" key.
		pageType = pageType.trim();
		this.pageType = pageType;

		// Match on with common set of mappings 
		for (String[] element : comPgTypeForwardMapping) {
			// Keys are compared ignoring case, and the loop has no break, so if two rows shared a
			// key the later one would win.
			if (element[0].equalsIgnoreCase(pageType)) {
				forwardScreen = element[1];
			}
		}

		// Match on with specific mappings
		if (null != pgTypeForwardMapping) {
			for (String[] element : pgTypeForwardMapping) {
				// A specific mapping overrides any common match found above and ends the lookup at
				// its first hit.
				if (element[0].equalsIgnoreCase(pageType)) {
					forwardScreen = element[1];
					// Mapping found
					return;
				}
			}
		}

		// Check the forwardScreen / pageType
		if (null == forwardScreen) {
			// General Flow Exception: Didn't find any mapping for the
			// received page type
			resultCode = ErrorConstants.ERROR_CODE_UNKNOWN_PAGETYPE;
		}
		// Reaching here means no specific row matched, and resultCode only gets the unknown code
		// if the common table and earlier calls also left forwardScreen null.
		return;
	}

	@Override
	public void setPgTypeForwardMapping(String[][] pgTypeForwardMapping) {
		this.pgTypeForwardMapping = pgTypeForwardMapping;
	}

	@Override
	public String getForwardScreen() {
		return forwardScreen;
	}

	@Override
	public String getResultCode() {
		return this.resultCode;
	}

	@Override
	public String getPageType() {
		return this.pageType;
	}

}
