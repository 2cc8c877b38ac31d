/*
 * Checked exception that carries an error code, a technical message and a user-facing message as
 * separate fields, each readable and replaceable after construction through its getter and setter
 * pair.
 */
package com.cybemex.hss.datameter.common.exception;

public class ConnectivityException extends Exception{
	
	private static final long serialVersionUID = 1L;
	private String errorCode_;
	private String errorMessage_;
	private String userFriendlyErrorMessage_;

	public ConnectivityException(String errorCode, String errorMessage,
			String userFriendlyErrorMessage) {
		// The no-argument super call leaves the standard detail message null, so getMessage()
		// returns null and callers must read the three values through the getters instead.
		super();
		this.errorCode_ = errorCode;
		this.errorMessage_ = errorMessage;
		this.userFriendlyErrorMessage_ = userFriendlyErrorMessage;
	}

	public String getErrorCode_() {
		return errorCode_;
	}

	public void setErrorCode_(String errorCode_) {
		this.errorCode_ = errorCode_;
	}

	public String getErrorMessage_() {
		return errorMessage_;
	}

	public void setErrorMessage_(String errorMessage_) {
		this.errorMessage_ = errorMessage_;
	}
	public String getUserFriendlyErrorMessage_() {
		return userFriendlyErrorMessage_;
	}

	public void setUserFriendlyErrorMessage_(String userFriendlyErrorMessage_) {
		this.userFriendlyErrorMessage_ = userFriendlyErrorMessage_;
	}
	
}
