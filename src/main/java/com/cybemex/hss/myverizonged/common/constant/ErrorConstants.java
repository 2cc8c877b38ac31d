/*
 * Holds fixed text for the program in two kinds of value: user-facing messages shown when input or
 * a connection fails, and short string codes or keys that tell outcomes apart. The type is an
 * interface with only fields, so every member is implicitly public, static and final. A class that
 * implements it, or any code naming it, reads the values directly without creating anything. The
 * codes are strings, not numbers, so they must be compared with equals, and "2" and "02" would not
 * match.
 */
package com.cybemex.hss.myverizonged.common.constant;

public interface ErrorConstants {

	public final static String FP_ERROR_INVALID_ZIP_ERROR = "Invalid ZIP code format. Please re-enter. Thanks you.";
	/**
	 * Ends in a dash and a space, so on its own it reads as the opening of a sentence with the
	 * required field names still to come, unlike the complete messages around it.
	 */
	public final static String FP_ERROR_EMPTY_FIELD_ERROR = "The following information is required - ";
	
	/**
	 * Unlike the messages, this is one lower-case word, and it differs from ERROR_SUCCESS_CODE
	 * below, which holds "0".
	 */
	public final static String ERROR_SUCCESS = "success";
	public final static String ERROR_INVALID_DESCRIPTION = "Special characters are not allowed.";
	
    public final static String ERROR_USERID = "The User ID you entered is not in a valid format. Please select a User ID that is 6-60 characters. All letters or combination of letter/numbers. No spaces or special characters ( * & # ).";

    public final static String ERROR_PASSWORD = "The New Password you entered is not in a valid format. Your Password must be 8-20 characters. At least one number and one letter. No spaces or special characters (* @ &).";
    
    public final static String ERROR_CONFIRM_PASSWORD = "The entries in the Create New Password and Confirm New Password fields do not match. Please re-enter the passwords. Thank you.";
    
    public final static String ERROR_EMAIL = "The Email Address you entered is not in a valid format. Please enter a correct Email Address. Thank you.";
    
    public final static String ERROR_CONFIRM_EMAIL = "The Email Address does not match the Confirm Email Address. Please enter a correct Email Address. Thank you.";
    
    public final static String ERROR_ANSWER_LENGTH = "The Answer to your Secret Question must be at least 3 and 40 characters in length. Please re-enter your answer. Thank you.";
    
    /**
     * The escaped quote puts a literal double-quote character into the message text.
     */
    public final static String ERROR_INVALID_ANSWER = "The Answer to your Secret Question cannot contain special characters such as \" & # $ @ ( ).";
    
    public final static String ERROR_CONFIRM_ANSWER = "The entries in Enter Answer and Confirm Answer fields do not match.";
    
    public final static String ERROR_SELECT_QUESTION = "Please select a question";
    
    public static final String ERROR_ACCEPT_TERMS = "You must accept the Terms and Conditions to complete Payment. Click on Back to return and accept, or click on Exit to go to the main menu. Thank you. ";
    
    /**
     * Holds the same value as RCErrorConstants.SUCCESS_ERROR_CODE, so a "0" result matches either
     * constant.
     */
    public final static String ERROR_SUCCESS_CODE = "0";
    /**
     * These three are lower-case keys joined by underscores, not readable sentences like the
     * messages above them.
     */
    public final static String ERROR_PARSING_ERROR = "error_parsing_error";
    public final static String ERROR_APN_ROUTING = "apn_routing_failed";
    public final static String ERROR_SESSION_TIMEOUT = "error_session_timeout";

    /**
     * ERROR_CODE_PARSING_ERROR and ERROR_CODE_PARSING_ERROR_2 both hold "2", so a result compared
     * with equals against either matches both, and the two cannot be told apart. The codes in this
     * group are single digits, separate from the five-digit codes below.
     */
    public final static String ERROR_CODE_PARSING_ERROR = "2";
    public final static String ERROR_CODE_PARSING_ERROR_2 = "2";
    public final static String ERROR_CODE_PARSING_ERROR_3 = "3";
    public final static String ERROR_CODE_PARSING_ERROR_5 = "5";
    public final static String ERROR_CODE_ALERT_ERROR = "6";
    public final static String ERROR_CODE_APN_ERROR_4 = "4";

    public final static String ERROR_CODE_UNKNOWN_PAGETYPE = "1";
    /**
     * Five-digit codes follow. This one equals RCErrorConstants.SESSION_TIMEOUT_ERROR_CODE, and
     * 21000 and 22000 sit with INFO_DIALOG's 23000 in the same run of steps of one thousand.
     */
    public final static String ERROR_CODE_SESSION_TIMEOUT = "11000";
    public final static String ERROR_CODE_CONNECTIVITY_ERROR = "21000";
    public final static String ERROR_CODE_HTTP_CONNECTION_ERROR = "22000";
    // Delete SSOToken
    public final static String ERROR_CODE_DELETE_SSOTOKEN = "12008";
    public final static String ERROR_CODE_POUND_FUNCTION = "13011";
    public final static String ERROR_PASSWORD_MISMATCH_ERROR = "Your two password entries do not match. Please reconfirm your new password. Thank you.";
    public final static String ERROR_MESSAGE_CONNECTIVITY_ERROR = "Connectivity Error";
    public final static String ERROR_COVERAGE_OFF_USER_FRIENDLY_MESSAGE = "Connectivity not available.";
    public final static String ERROR_DATA_OFF_USER_FRIENDLY_MESSAGE = "Data service unavailable.";
    /**
     * Each \n is a line break, so the message shows as two paragraphs separated by a blank line.
     */
    public final static String ERROR_RADIO_OFF_USER_FRIENDLY_MESSAGE = "The radio on the device is currently turned off or the battery is too low for the radio to be used.\n\nPlease turn the radio on or recharge the battery and try again. Thank you.";
    /**
     * ERROR_USER_MESSAGE_MISSING_DATA_ERROR and ERROR_USER_MESSAGE_EMPTY_ERROR hold identical text
     * ending in a colon and a space, so the displayed text is the same whichever one is chosen.
     */
    public final static String ERROR_USER_MESSAGE_MISSING_DATA_ERROR = "Please enter all required information: ";
    public final static String ERROR_USER_MESSAGE_EMPTY_ERROR = "Please enter all required information: ";
    public final static String ERROR_USER_MESSAGE_HTTP_ERROR = "The server returned an error response.";
    public final static String ERROR_USER_MESSAGE_TRANSPORT_COMM_ERROR = "There was an error communicating with the server.";
    public final static String ERROR_USER_MESSAGE_MISMATCH_ERROR = "Answers do not match. Please re-enter. Thank you.";
    public final static String ERROR_USER_MESSAGE_INCORRECT_LENGTH__ERROR = "Your answer must be from 3-40 characters long. Please re-enter your answer. Thank you.";
    /**
     * The doubled backslash in the source is a single backslash character in the message, and the
     * same holds for ERROR_NEW_PASSWORD_INVALID_FORMAT_ERROR.
     */
    public final static String ERROR_USER_MESSAGE_SPECIAL_CHARACTER_ERROR = "Your answer must not include special characters such as # @ ! > \\ <";
	public final static String ERROR_NICKNAME_EMPTY = "Please enter an account nickname. Thank you.";
	public final static String ERROR_SELECT_SAVE = "The changes made will not be saved. Select 'OK' to continue or Select 'BACK'.";
	public final static String ERROR_INVALID_CURRENT_PASSWORD_ERROR = "Please enter valid Current Password. Thank you.";
    public final static String ERROR_NEW_PASSWORD_INVALID_FORMAT_ERROR = "Your new password must be 8-20 characters, and contain at least one number and one letter. Do not use spaces or special characters such as # @ ! > \\ <.";
    public final static String ERROR_PASSWORD_SAMEAS_USERID = "For your protection, your User ID and Password must be different. Please select another Password. Thank you.";
	public final static String ERROR_PIN_EMPTY = "PIN cannot be empty";
	
    /**
     * Like FP_ERROR_EMPTY_FIELD_ERROR, this ends with a separator, here a colon instead of a dash,
     * so on its own it reads as an incomplete sentence.
     */
    public final static String ERROR_EMPTY_FIELDS = "The following information is required: ";
    public final static String ERROR_GREETING_NAME = "The Greeting Name you entered is not a valid format. 1-10 characters. Any combinations of letters, numbers and most special characters (underscore, space, period, dash, at sign, question mark).";
    public final static String ERROR_NO_PHONE_NUMBER = "You have not entered a phone number.";
    public final static String ERROR_NO_AVAILABLE_NUMBERS = "You dont have any more lines to add";
    public final static String ERROR_NO_SELECTION ="Please make an entry. Thank you.";
    public final static String ERROR_SELF_MDN = "You have entered your mobile number. Please enter a new number. Thank you.";
    /**
     * Although it sits among messages, this holds a five-digit code in the same form as
     * ERROR_CODE_CONNECTIVITY_ERROR, not text.
     */
    public final static String INFO_DIALOG = "23000";

    public final static String ERROR_900_AREA_CODE = "You cannot enter a 900 area code.";
    public final static String ERROR_DIRECTORY_ASSISTANCE_NO = "You cannot enter a directory assistance number.";
    public final static String ERROR_INVALID_AREA_CODE = "Please enter a different number. Thank you.";
    public final static String ERROR_INVALID_PHONE_NUMBER_LENGTH = "Invalid Phone Number length.";
    public final static String FIND_STORE_FORMAT_ERRROR = "Invalid Zip code format. Please re-enter. Thank you.";
    public final static String ERROR_DUPLICATE_NUMBER = "Please remove duplicate number. Thank you.";
    /**
     * An identifier-style value with no spaces, unlike the sentences around it.
     */
    public final static String INVALID_AUTHENTICATION_DIALOG = "InvalidAuthDialog";
    /**
     * Has the same text as ERROR_NO_AVAILABLE_NUMBERS, so either constant gives the same message.
     */
    public final static String ERROR_NO_AVAIL_NOS = "You dont have any more lines to add";
    public final static String ERROR_ZIP_EMPTY = "Please enter valid zip code. Thank you.";
    public final static String ERROR_INVALID_ZIP = "The zip code you have entered does not match our records. Please enter your zip code. Thank you.";
    public final static String ERROR_GIFTCARD_EMPTY = "Gift card number cannot be empty";
    public final static String ERROR_INVALID_SSN = "The last 4 digits of the social security number you entered does not match our record.";
    public final static String ERROR_INVALID_BPW = "The password you have entered does not match our records. Please enter your billing password. Thank you.";
    public final static String ERROR_INVALID_LOGIN = "The login code you have entered does not match our records. Please enter your login code. Thank you.";
    public final static String ERROR_INVALID_PHONE = "Number entered is not valid.";

    /**
     * These three constants share one message, so a user sees no difference between an empty card
     * number, a wrong card length and an invalid account number.
     */
    public final static String ERROR_CARDNUMBER_EMPTY = "Invalid Entry. Please re-enter. Thank you.";
    public final static String ERROR_INVALID_CARD_LENGTH = "Invalid Entry. Please re-enter. Thank you.";
    public final static String ERROR_INVALID_ACCOUNT_NUMBER = "Invalid Entry. Please re-enter. Thank you.";
    /**
     * Has the same text as ERROR_ZIP_EMPTY, so an empty ZIP and a ZIP of the wrong length read
     * identically.
     */
    public final static String ERROR_INVALID_ZIP_LENGTH = "Please enter valid zip code. Thank you.";
    public final static String ERROR_MY_SUPPORT = "Cannot launch My Support at this moment. We apologize for this inconvenience. Please try again later.";

    public final static String ERROR_INVALID_CHARACTER = "Invalid Character. Please enter digits only. Thanks you.";
    public final static String ERROR_INVALID_CHECKINGACCOUNT_LENGTH = "Invalid Length. Account Number too short.";
    public final static String ERROR_INVALID_ROUTING_LENGTH = "Invalid Length. Routing Number must be a 9-digit number.";
    public final static String ERROR_INVALID_PIN_LENGTH = "Invalid Length. PIN must be a 6-digit number.";
    public final static String ERROR_INVALID_GIFTCARD_LENGTH = "Invalid Length. Gift Card number should be 11 or 16 digits. Please verify and enter correctly. Thank you.";
    public final static String ERROR_INVALID_LENGTH = "Invalid Length. Please enter a valid length. Thank you.";
    /**
     * Ends with "valid " and a trailing space, so on its own it is an unfinished sentence that
     * needs a field name after it.
     */
    public final static String ERROR_MISSING_ENTRY = "Please enter valid ";
    
    /**
     * A hyphenated lower-case key rather than a message, unlike the rest of this block.
     */
    public final static String DRACTION_PAYMENT_GC_HELP = "payment-giftcard-help";

	
}
