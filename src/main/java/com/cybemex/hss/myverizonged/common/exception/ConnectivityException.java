package com.cybemex.hss.myverizonged.common.exception;

/**
 * The Class ConnectivityException.
 */
public class ConnectivityException extends Exception {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	/** The error code. */
	private String errorCode_;
	/** The error message. */
	private String errorMessage_;
	/** The user friendly error message. */
	private String userFriendlyErrorMessage_;

	/**
	 * Instantiates a new connectivity exception.
	 * 
	 * @param errorCode
	 *            the error code
	 * @param errorMessage
	 *            the error message
	 * @param userFriendlyErrorMessage
	 *            the user friendly error message
	 */
	public ConnectivityException(final String errorCode,
			final String errorMessage, final String userFriendlyErrorMessage) {
		// The super constructor gets no message, so getMessage() and the default toString() carry
		// none of these three values. Callers must read them through the getters below.
		this.errorCode_ = errorCode;
		this.errorMessage_ = errorMessage;
		this.userFriendlyErrorMessage_ = userFriendlyErrorMessage;
	}

	/**
	 * Gets the error code.
	 * 
	 * @return the error code
	 */
	public String getErrorCode_() {
		return this.errorCode_;
	}

	/**
	 * Sets the error code.
	 * 
	 * @param errorCode
	 *            the new error code
	 */
	public void setErrorCode_(final String errorCode) {
		// The fields stay mutable after construction, so a handler can rewrite the code or
		// messages before passing the exception on.
		this.errorCode_ = errorCode;
	}

	/**
	 * Gets the error message.
	 * 
	 * @return the error message
	 */
	public String getErrorMessage_() {
		return this.errorMessage_;
	}

	/**
	 * Sets the error message.
	 * 
	 * @param errorMessage
	 *            the new error message
	 */
	public void setErrorMessage_(final String errorMessage) {
		this.errorMessage_ = errorMessage;
	}

	/**
	 * Gets the user friendly error message.
	 * 
	 * @return the user friendly error message
	 */
	public String getUserFriendlyErrorMessage_() {
		return this.userFriendlyErrorMessage_;
	}

	/**
	 * Sets the user friendly error message.
	 * 
	 * @param userFriendlyErrorMessage
	 *            the new user friendly error message
	 */
	public void setUserFriendlyErrorMessage_(
			final String userFriendlyErrorMessage) {
		this.userFriendlyErrorMessage_ = userFriendlyErrorMessage;
	}

}
