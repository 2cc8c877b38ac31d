/*
 * Maps outcome names to string codes in two groups. Result codes are five digits in runs starting
 * 11, 12 and 13, with "0" for success. Severity levels are single digits from "0" to "3". All
 * fields are public, static and final, so they are read through the class name without an
 * instance.
 */
package com.cybemex.hss.myverizonged.common.constant;

public class RCErrorConstants {

    public static final String SUCCESS_ERROR_CODE = "0";

    public static final String INVALID_SSN_ERROR_CODE = "12000";

    public static final String INVALID_PWD_ERROR_CODE = "12001";

    public static final String MDN_MISMATCH_ERROR_CODE = "12002";
    
    public static final String ACCOUNT_LOCKED_ERROR_CODE = "12003";
    
    public static final String CPNI_LESS_30DAYS_ERROR_CODE = "12004";
    
    public static final String DUPLICATE_REQUEST_ERROR_CODE = "12005";
    
	public static final String NOT_AUTHENTICATED_ERROR_CODE = "12006";

	public static final String WRONG_URL_ERROR_CODE = "11001";
    
    public static final String COMMUNICATION_ERROR_CODE = "11002";
    
    public static final String DEFAULT_EXCEPTION_ERROR_CODE = "13000";
    
    public static final String UNKNOWN_DRNAME_ERROR_CODE = "13001";
    
    public static final String UNKNOWN_DRACTION_ERROR_CODE = "13002";
    
    public static final String MISSING_DATA_IN_SESSION_ERROR_CODE = "13003";

    public static final String BACK_END_DATA_ERROR_CODE = "13004";
    
    public static final String BAD_INPUT_DATA_ERROR_CODE = "13005";
    
    public static final String BACK_END_SERVICE_UNAVAILABLE_ERROR_CODE = "13006";

    public static final String GENERIC_ERROR_CODE = "13007";
    
    public static final String ONE_BILL_VALIDATION_ERROR_CODE = "13008";

    
    /**
     * The levels are single digits, so comparing them as strings gives the same order as their
     * numeric values.
     */
    public static final String SUCCESS_ERROR_LEVEL = "0";
    
    public static final String WARNING_ERROR_LEVEL = "1";
    
    public static final String RECOVERABLE_ERROR_LEVEL = "2";
    
    public static final String CRITICAL_ERROR_LEVEL = "3";
    
    public static final String NO_SESSION_ERROR_CODE = "11003";
  //Code For Session Timeout
    public final static String SESSION_TIMEOUT_ERROR_CODE = "11000";
    
}
