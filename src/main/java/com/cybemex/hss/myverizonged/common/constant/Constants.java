/*
 * Holds the string and number literals shared across the program: one endpoint address, a few
 * sentences of text and a large set of short keys and values, grouped by the comments below. The
 * class has no methods and no instance state. Every field is public static final; four are int,
 * one is a String array and all the others are String. Apart from the array, each field is set
 * from a literal, so javac copies its value into every class that reads it, and a changed value
 * reaches those classes only after they are recompiled. Several fields share one value, so code
 * that compares strings cannot tell those fields apart.
 */
package com.cybemex.hss.myverizonged.common.constant;

/**
 * Every member is static, so callers read fields as Constants.NAME; no field depends on an
 * instance, and creating an object of this class adds nothing.
 */
public class Constants {

	/**
	 * This is the one field holding a full https address with scheme and host; every other String
	 * here is a short word or a sentence.
	 */
	public static final String URL="https://gateway.example/SelfServeRichClient/servlet/RichClientGateway";
	
	// error message for session time out
public static final String SESSION_TIMEOUT_ERROR_MESSAGE = "Your session has expired.  Click Close to exit My Verizon.";
	
	// generic error message
	public static final String LOCAL_GENERIC_USER_FRIENDLY_STATUS_MESSAGE ="Cannot process your request at this moment. We apologize for this inconvenience. Please try later. Thank you.";
 	
	
	/**
	 * UPDATESYNCDATA and UPDATESYNCPRECENT are plain int constants and are inlined like the
	 * strings; their product in int arithmetic is 512000 * 10 = 5120000, far below
	 * Integer.MAX_VALUE, so it does not wrap.
	 */
	public static final int UPDATESYNCDATA = 512000;
	public static final int UPDATESYNCPRECENT = 10;
	
	public static final String POUNDVALUE = "poundValue";
	
	
	public static final String RETRY_RATE = "retryRate";
	public static final String SCAN_RATE = "scanRate";
	
	public static final String LOCAL_DB="localDB";
	public static final String LOCAL_CITY="localCity";
	public static final String LOCAL_ZIP="localZip";
	public static final String LOCAL_STATE="localState";
	
	/**
	 * Unlike camelCase keys such as PARAM_ZIPCODE, this group uses lower-case words joined by
	 * underscores. ID holds build_id rather than id, so match on the field's value, not on what
	 * its name suggests.
	 */
	public static final String SCREEN_SIZE= "screen_size";
	public static final String ID= "build_id";
	public static final String FW_VERSION= "fw_version";
	public static final String DEVICE_NAME= "device_name";
	public static final String CURRENT_APP_VERSION= "current_app_version";
	public static final String CLIENT_TYPE_NAME= "type";
	/**
	 * The key and its value sit in two fields. The value android2 is a fixed literal, so it stays
	 * the same on every device.
	 */
	public static final String CLIENT_TYPE= "android2";	
	public static final String FINGERPRINT="fingerprint";
	public static final String MODEL="model";
	public static final String INCREMENTAL="incremental";
	public static final String SDK="sdk";
	public static final String NETWORK_TYPE="NetworkType";
 	/**
 	 * NetworkType starts with a capital letter and 4G uses an upper-case G; String.equals is
 	 * case-sensitive, so "4g" or "networkType" would not match.
 	 */
 	public static final String NETWORK_TYPE_4G="4G";
 	/**
 	 * Content-Language is the standard HTTP header name, and en-US is a standard language tag of
 	 * the form that header carries; the two fields give the name and the value separately.
 	 */
 	public static final String CONTENT_LANGUAGE_NAME= "Content-Language";
	public static final String CONTENT_LANGUAGE= "en-US";
	/**
	 * The array has four entries at indices 0 to 3. An array can't be a compile-time constant, so
	 * its contents are read from this class at run time rather than inlined. final fixes only the
	 * reference, not the elements. A lookup such as Arrays.asList(DEVICES).contains(s) uses
	 * equals, so case and spacing must match exactly.
	 */
	public static final String[] DEVICES={"HTC Mecha","google_sdk","DROID2","generic"};
	
	public static final String ERROR_CODE= "error_code";
	
 
	/**
	 * A dotted three-part string. Compared as text, "16.0.0" sorts before "9.0.0" because '1' <
	 * '9', so ordering two versions needs each part parsed as a number.
	 */
	public static final String VERSION = "16.0.0";
	/**
	 * USAGE_UNLIMITED and USAGE_PERUSE hold the same text as UNLIMITED and PERUSE under MYUSAGE.
	 * Either pair matches the same input, and a string switch that uses both fields of a pair as
	 * case labels will not compile, because the labels are duplicates.
	 */
	public static final String USAGE_UNLIMITED = "UNLMTD";
	
	/**
	 * The value has a space and capital letters; equals is case-sensitive, so "per use" or
	 * "PerUse" will not match it.
	 */
	public static final String USAGE_PERUSE = "Per Use";
	public static final String USAGE_NCC = "NCC";
	
	public static final String BOARD = "board";
	public static final String BRAND="brand";
	public static final String JAVA="java";
	
	
	public static final String TASK = "task";
	public static final String FIRST_LETTER="firstLetter";
	/**
	 * The value is lookupmethod, all in lower case. Match on that value, not on the field's
	 * spelling.
	 */
	public static final String LOOPUP_METHOD="lookupmethod";
	
	
	

	//field entry
	public static final String PARAM_INTERCEPT_USERID="userId";
	/**
	 * Four different strings relate to the billing password: billing-password here,
	 * PARAM_BILLPASSWORD billPassword, PARAM_BPW bpw and BPW with the spaced, capitalized label.
	 * None of them equals another, so each place must use the exact field it expects.
	 */
	public static final String PARAM_PROFILE_BPW="billing-password"; 
	public static final String PARAM_CONFIRM_PWD="confirmPassword";
	/**
	 * PARAM_NEWPASSWORD, PARAM_NEW_PWD and RESULT_NEWPASSWORD all hold newPassword, so any of the
	 * three matches the same string.
	 */
	public static final String PARAM_NEWPASSWORD="newPassword";
	public static final String PARAM_PASSWORD="password";
	
	
	/**
	 * Fully qualified class names held as plain text. The compiler does not check them, so moving
	 * or renaming those classes leaves these strings pointing at names that no longer exist until
	 * they are edited by hand.
	 */
	public static final String HOME_SCREEN_CLASS = "com.cybemex.hss.myverizonged.home.activity.HomeScreen";
	public static final String DM_LANDINGPAGE_CLASS="com.cybemex.hss.myverizonged.datameter.activity.DataMeterLandingPage";
 
	
	public static final String PARAM_PAYMENTS_CARDNUM="cardNumber";
	public static final String PARAM_PAYMENTS_CARDMONTH="cardMonth";
	public static final String PARAM_PAYMENTS_CARDYEAR="cardYear";
	/**
	 * Seven separate zip strings exist: cardZip here, cardZipCode, zipCode, billingZip,
	 * billingZipCode, zip and newZipCd. They are all distinct, so a value stored under one is not
	 * found under another.
	 */
	public static final String PARAM_PAYMENTS_CARDZIP="cardZip";
	public static final String PARAM_NOTIFYTYPE="notifyType";
	public static final String PARAM_ZIPCODE="zipCode";
	public static final String PARAM_AUTO_ZIP="billingZipCode";
	public static final String PARAM_PAYMENTS_ACOUNTNUM="achAccNum";
	public static final String PARAM_PAYMENTS_ROUTINGNUM="achRoutingNum";
	public static final String PARAM_PAYMENTS_ACCOUNTNAME="achName";
	
	public static final String PARAM_DATE="currentDate";
	public static final String PARAM_VALUE="value";
 
	/**
	 * acctType is also the value of PARAM_AUTO_ENROLL_TYPE and PAGETYPE_ACCOUNTTYPE, so these
	 * three fields are interchangeable wherever only the string is compared.
	 */
	public static final String PARAM_ACCOUNTTYPE="acctType";
	public static final String PARAM_ACTIONFLOW="actionFlow";
	public static final String PARAM_REENTERDATA="reenterData";
	public static final String PARAM_GREETINGNAME="greetingName";
	public static final String PARAM_QUESTION_NUMBER="secretQstnNo";
	public static final String PARAM_ANSWER="answer";
	public static final String PARAM_EDITACCOUNT_MODE="mode";
	public static final String PARAM_ACCOUNTLAST4="acctLast4";
	public static final String PARAM_ACCOUNTNAME="acctName";
	public static final String PARAM_SELECTED_ID="selectedId";
	public static final String PARAM_DELTEACC="deleteAccNum";
	public static final String PARAM_REPLACE_ACCOUNT="replaceAccNum";
	public static final String PARAM_NEW_ACCOUNT="newAcctNum";
	public static final String PARAM_NEW_ROUTING="newRoutingNum";
	public static final String PARAM_NEW_NICKNAME="newAcctName";
	public static final String PARAM_RETRY_NUMBER="retryNo";
	public static final String PARAM_PAYAMOUNT="amountToPay";
	public static final String PARAM_PAYMENTS_SAVECARDIND="saveCardInd";
	public static final String PARAM_PAYMENTS_GCNBR="gcNumber";
	public static final String PARAM_PAYMENTS_GCPIN="gcPinNumber";
	/**
	 * PARAM_PAYMENTS_CCID and CCID both hold CCID. CCIDZIP joins the same word to ZIP with a
	 * hyphen, so a startsWith("CCID") test matches both CCID and CCID-ZIP.
	 */
	public static final String PARAM_PAYMENTS_CCID="CCID";
	public static final String PARAM_BILLPASSWORD="billPassword";
	public static final String PARAM_LAST4="last4SSN";
	public static final String PARAM_CURRENT_PASSWORD="currPassword";
	public static final String PARAM_NEW_PWD="newPassword";
	public static final String PARAM_SELECTED_TYPE="selectedType";
	public static final String PARAM_NEW_EXPDATE="newExpDate";
	public static final String PARAM_EMAIL="email";
	/**
	 * The value SetupWizard is declared on the line above the key that carries it, sourceID.
	 * SETUPWIZARD holds the different short form SW, so the two are not equal.
	 */
	public static final String SOURCE_ID_VALUE="SetupWizard";
	public static final String PARAM_SOURCE_ID="sourceID";
	public static final String PARAM_MESSAGE_ID="messageId";
	public static final String PARAM_TIPTYPE="tipType";
	public static final String PARAM_SELECTED_PLAN="selectedPlan";
	public static final String PARAM_PAYMENTS_CARDNAME="cardName";
	public static final String PARAM_BILLING_ZIP="billingZip";
	public static final String PARAM_BPW="bpw";
	public static final String PARAM_OPTIN="optInFlag";



    public static final String  PARAM_AUTO_TCACCEPT="tcAccept";
	public static final String PARAM_AUTO_PAYDATE="dayOfPay"; 
	public static final String PARAM_AUTO_PAPERLESS_OPTIONS="paperlessOptions"; 
	public static final String PARAM_AUTO_PAPERLESS_SUB_OPTIONS="subAction";
	public static final String PARAM_AUTO_ENROLL_TYPE="acctType";
	public static final String PARAM_AUTO_ENROLL_ROUTINGNUM="routingNumber";
	public static final String PARAM_AUTO_ENROLL_ACCTNUM="acctNum";
	/**
	 * Three distinct account keys sit side by side, accountNumber, acctNum and account, along with
	 * PARAM_ACCOUNTNAME's acctName elsewhere; they differ in spelling, not just in case.
	 */
	public static final String PARAM_AUTO_ENROLL_ACCOUNTNUM = "accountNumber";
	public static final String PARAM_AUTO_ENROLL_ACCOUNT = "account";

	
	//secret question
	public static final String QUESTION_ID="questionId";
	public static final String PARAM_SECRET_Q_ANSWER="secretQstnAns";
	public static final String PARAM_SECRET_QUESTION_ID="selectSecretQuestionId";
	public static final String PARAM_SECRET_QUESTION_ANSWER="secretQuestionAnswer";
	public static final String PARAM_SECRET_QUESTION_CONFIRM_ANSWER="secretQuestionConfirmAnswer";

    public static final String PARAM_AUTO_DEENROLL_OPTION ="deEnrollOption";
	public static final String PARAM_AUTO_ENROLL_NEWOPTION="enrollAutoPay";
	public static final String PARAM_AUTO_ENROLL_NICKNAME="nickName";
	public static final String PARAM_AUTO_ENROLL_EXISTINGOPTION="savedAccReviewAutoPay";
    public static final String PARAM_AUTO_SAVEDACH="savedACH";
    public static final String PARAM_AUTO_SAVEDCC="savedCC";

   //mvm Auto pay card
    public static final String PARAM_AUTO_CARDNUMBER="cardNo";
	public static final String PARAM_AUTO_CARDTYPE="cardType";
	public static final String PARAM_AUTO_EXPMONTH="cardExpMonth";
	public static final String PARAM_AUTO_EXPYEAR="cardExpYear";
	public static final String PARAM_AUTO_CARDZIP="cardZipCode";
	/**
	 * Three SSN strings differ: ssn4digit here, last4SSN under PARAM_LAST4 and ssn under
	 * PARAM_SSN.
	 */
	public static final String PARAM_AUTO_SSN="ssn4digit";

	public static final String PARAM_NUM_OF_MDN="nbrOfMDN";
	public static final String PARAM_NUM_OF_EMAIL="nbrOfEmail";
	
	public static final String PARAM_CLIENTFEATURES="client_features";
	public static final String PARAM_INTLCARD="intCardIndic";
	
	//paging
	public static final String PARAM_PAGING_INDIC="pagingIndic";
	
	/**
	 * userID differs from PARAM_INTERCEPT_USERID's userId only in the case of the last letter.
	 * equals treats them as different keys, but equalsIgnoreCase would treat them as the same.
	 */
	public static final String PARAM_USERID="userID";
	
	public static final String PARAM_USAGE_MDN="usageMdn";
	/**
	 * These equal the results of Boolean.toString, so String.valueOf(flag) gives one of them.
	 * Boolean.parseBoolean accepts true in any case, but it returns false for SAVE_YES's Yes and
	 * for NO's N, since those are not the word true.
	 */
	public static final String TRUE="true";
	public static final String FALSE="false";
	public static final String MDN_LIST="MDN_LIST";
	
	public static final String PARAM_SUBFUNCTION="subFunction";
	// dr, page type name and mode
	public static final String DRNAME_FNF="fandf";
	public static final String PAGETYPE_FNF="fnfSetup";
	public static final String PAGETYPE_FNF_ONEBILL="onebillbtnvalidate";
	
	public static final String PAGETYPE_FNF_CONFIRM="confirmUpdate";
	public static final String PAGETYPE_FNF_SAVED="fnfSuccess";
	
	public static final String PAGETYPE_FNF_MANAGELIST="myFriendsFamily";
	public static final String PAGETYPE_FNF_HISTORY="friendsFamilyHistory";
	public static final String PAGETYPE_FNF_ELIGIBLELINES = "eligibleLines";

	public static final String PAGETYPE_SETUP_ERROR="setUpError";
	public static final String PAGETYPE_PROFILE="MyProfiles";
	public static final String PAGETYPE_PROFILESTP="profileStp";
	public static final String PAGETYPE_PAYTECHERROR = "payTechError";
	public static final String PAGETYPE_SECRETQUESTION="secretQuestion";
	public static final String PAGETYPE_REGISTERED="MVMMenu";
	public static final String PAGETYPE_NOT_REGISTRATION="notRegister";
	public static final String PAGETYPE_PROFILESETUP="profileSetup";

	
	//check and card accounts
	public static final String CURRENT_CHECK="curACH";
	public static final String NEW_ACCOUNT="newACH";
	public static final String NEW_CARD="newCC";
	public static final String CREDITCARD="CC";
	public static final String ACCOUNT="ACH";
	public static final String EXISTING="existing";
	/**
	 * new, delete and edit are single lower-case words; new is also the prefix of many other
	 * values, such as newCC and newPassword, so a startsWith("new") test matches far more than NEW
	 * alone.
	 */
	public static final String NEW="new";
	public static final String DELETE="delete";
	public static final String EDIT="edit";
	
	public static final String PAGETYPE_REQUESTCOPY_SUCCESS="reqBillCopySuccess";
 
	
	
	public static final String PAGETYPE_EDIT_EMAIL_SUCCESS="profileEditEmailSuccess";
	public static final String PAGETYPE_EDIT_USER_ID_SUCCESS="profileEditUserIDSuccess";		
	public static final String PAGETYPE_EDIT_SECRET_QUESTION_SUCCESS="profileChangeSecretQSuccess";	
	public static final String PAGETYPE_PAYMENT_ACCOUNT_OVERVIEW="paymentOverview";
	// Preferences tag names
	public static final String PREFERENCES = "Preferences";
	public static final String PREFERENCES_CHECKED = "PaymentSecurityInfoChecked";
	
	/**
	 * saveResultSuccess starts with PAGETYPE_SAVE's saveResult, so a startsWith(PAGETYPE_SAVE)
	 * test also matches this value. Use equals to tell them apart.
	 */
	public static final String PAGETYPE_EDITACCOUNT_MODIFY="saveResultSuccess";	
	public static final String PAGETYPE_EDITACCOUNT_NOACCOUNTS="editAccountSuccessNoAccts";
	
	public static final String PAGETYPE_LOGIN="login";
	public static final String PAGETYPE_ZIP="auth";
	/**
	 * Both values are upper case, unlike the camelCase page types around them.
	 */
	public static final String INTL_ZIP="INTERNATIONAL";
	public static final String ZIP="ZIP";
	public static final String PAGETYPE_BPW="bpw_auth";
	public static final String PAGETYPE_SSN="ssn_auth";
	public static final String PAGETYPE_INTLZIP="ccZipCodeReEnterSave";
	
	public static final String PAGETYPE_ACHPAYMENT="achPayment";
	public static final String PAGETYPE_ACCOUNTTYPE="acctType";
	public static final String PAGETYPE_CCPAYMENT="ccPayment";
	public static final String PAGETYPE_ACH_ERROR="achpayerror";
	public static final String PAGETYPE_ZIPFAILED_ERROR="zipcodefailed";
	public static final String PAGETYPE_CCIDFAILED_ERROR="ccidfailed";
	public static final String PAGETYPE_CCID_ERROR="cciderror";
	public static final String PAGETYPE_REPLACEEXISTING_CHECKINGACCOUNT="maxachreached";
	public static final String PAGETYPE_REPLACEEXISTING_CARD="maxcards";
	public static final String PAGETYPE_INVALIDCARDNO="ccInvalidCardNo";
	public static final String PAGETYPE_ENTER_NEWCARD="newCardPayment";
	public static final String PAGETYPE_ENTER_NEWGIFTCARD="newGiftCardPayment";	
	public static final String PAGETYPE_REPLACEEXISTING_CONFIRM="replaceResult";	
	public static final String PAGETYPE_DELETEACCOUNT_SUCCESS="achdeleted";
	public static final String PAGETYPE_GIFTCARD_AMOUNT="gcValidateSuccess";	
	public static final String PAGETYPE_GIFTCARD_ZEROAMOUNT = "gcValidateZeroCardBalance";
	public static final String PAGETYPE_GIFTCARD_ERROR="giftcardFailed";
	public static final String PAGETYPE_PAYMENT_ERROR_BE="bussnessUserMsg";
	public static final String PAGETYPE_GIFTCARD_DUPLICATE="dupPaymentError";
	
	public static final String PAGETYPE_CCIDZIP_ERROR="ccidZipCodeError";
	public static final String PAGETYPE_ENTER_NEWCHECKINGACCOUNT="newACHPayment";
	public static final String PAGETYPE_ADDRESS_CHANGE="prfl_addr_display";
	
	
	// other fields
	public static final String SYSAVAIL="sysAvail";
	
	
	// subaction string in paperless billing
	public static final String SUBACTION_DEENROLL="deEnroll";
	public static final String SUBACTION_ENROLL="enroll";
	
	
	
	
	
	
	
	
	// functionality
	public static final String GO_TO_NEXT="gotonext";
	/**
	 * Yes and No are capitalized whole words, while NO is the single letter N and FALSE is false.
	 * A value written with one of these forms does not equal any of the others.
	 */
	public static final String SAVE_YES="Yes";
	public static final String SAVE_NO="No";
	
	
	
	public static final String DRNAME_ACCESS_MANAGER = "accessManager";
	public static final String DRNAME_ALLOWANCE = "allowance";
	public static final String DRNAME_EXTRAS = "extras";
	public static final String TOPIC_ID="topicId";
	// DRNAMES
	public static final String DRNAME_HOME = "home";
	public static final String DRNAME_MYUSAGE = "myusage";
	public static final String DRNAME_BALANCE = "balance";
	public static final String DRNAME_PLANCHANGE = "planChange";
	public static final String DRNAME_MYFEATURES = "myfeatures";
	public static final String DRNAME_REGISTRATION = "setup";
	/**
	 * mtom here differs from MOBILE2MOBILE's m2m.
	 */
	public static final String DRNAME_M2M="mtom";
	public static final String DRNAME_MYPLAN="myplan";
	public static final String DRNAME_BRP="brp";
	public static final String DRNAME_MY_SERVICES="myservices";
	public static final String DRNAME_CHANGEVOICEMAILPASSWORD="changevoicemailpassword";
	public static final String DRNAME_HELP="help";
	public static final String DRNAME_GIFT_CARD = "giftcard";
	public static final String DRNAME_UPGRADE_CHECK="upgradecheck";
	public static final String DRNAME_DEVICE="device";
	/**
	 * editPassword is held by this field, DRACTION_EDIT_PASSWORD and PAGETYPE_EDITPASSWORD.
	 * EDITPASSWORD holds the different value showEditPassword.
	 */
	public static final String DRNAME_EDIT_PASSWORD="editPassword";
	public static final String DRNAME_EQUIPMENT_ELIGIBILITY="checkEquipmentEligibility";
	
	public static final String DRNAME_ALERT="alert";
	public static final String DRNAME_ADDRESS_CHANGE = "addressChange";
	public static final String DRNAME_FAQ = "faq";
	public static final String FAQ_INDICATOR="faqInd";

	public static final String DRNAME_FINDSTORE="findstore";
	
	public static final String DRNAME_USAGE_CONTROL="usagecontrol";
	/**
	 * PAYMENT holds the same value, payment.
	 */
	public static final String DRNAME_PAYMENT="payment";
	/**
	 * These nine values are the only ones in the class that end in -help, so an endsWith("-help")
	 * test picks out exactly this group.
	 */
	public static final String DRACTION_MYFEATURES_HELP="myfeatures-help";
	public static final String DRACTION_MYPLAN_HELP="myplan-help";
	public static final String DRACTION_USAGE_HELP="usage-help";
	public static final String DRACTION_USAGE_MAIN_HELP="usage-main-help";
	public static final String DRACTION_USAGE_DATA_HELP="usage-data-help";
	public static final String DRACTION_USAGE_MESSAGING_HELP="usage-messaging-help";
	public static final String DRACTION_USAGE_MINUTES_HELP="usage-minutes-help";
	public static final String DRACTION_STORE_LOCATOR_HELP="store-locator-help";
	public static final String DRACTION_PAYMENT_LOCATOR_HELP="payment-locator-help";
	
	public static final String PRODUCT = "product";
	
	
	
	public static final String DRNAME_PROFILE="profile";
	public static final String DRNAME_RM_CAMPAIGN="myOffers";
	
	
	public static final String PAGETYPE_PLANCHANGE_REVIEW = "planChgReview";
	/**
	 * nonRegister differs from PAGETYPE_NOT_REGISTRATION's notRegister by one letter, so the two
	 * are not equal.
	 */
	public static final String NON_REGISTERED ="nonRegister";
	
	
	public static final String DRACTION_EDITACCOUNT="editAccount";
	public static final String DRACTION_PAYMENT_SELECTAMOUNT="paymentSelect";
	public static final String DRACTION_PAYHISTORY="paymentHistory";
	public static final String DRACTION_PAYSECINFO="paySecInfo";
	public static final String DRACTION_TERMDETAILS="termDetails";
	public static final String DRACTION_DELETE_SAVEDCARD="deleteCard";
	public static final String DRACTION_ENTERNEW_CARD="setNewCard";
	public static final String DRACTION_ENTERNEW_CHECKINGACCOUNT="setNewCheck";	
	public static final String DRACTION_UPDATE_SAVEDCARD="updateSavedCard";
	public static final String DRACTION_REPLACEACCOUNT="replaceCheck";
	public static final String DRACTION_VALIDATEZIP="validateZIP";
	public static final String DRACTION_SAVECARD="saveCard";
	public static final String DRACTION_REPLACECARD="replaceCard";
	public static final String DRACTION_PAYMENT_NEWCARD="setNewCardAddtl";
	public static final String DRACTION_PAYMENT_NEWACCOUNT="setNewAccount";
	public static final String PAGETYPE_PAYMENT_NEWACCOUNT="setNewPayAccount";
	public static final String DRACTION_SSN_AUTH="ssnAuth";	
	public static final String DRACTION_REVISE_ORDER="revisedOrder";
	public static final String DRACTION_PWD_AUTH="authSSNPassword";
	public static final String PAGETYPE_SUCCESS ="success";
	/**
	 * PAGETYPE_MYBILL_OPTIONS holds the same billOpt.
	 */
	public static final String PAGETYPE_BILL_OPTIONS="billOpt";
	
	/**
	 * check and card are lower-case words, distinct from the CC and ACH codes under the check and
	 * card accounts comment.
	 */
	public static final String CHECK= "check";
	public static final String CARD= "card";
	
	

	
	
	// MYUSAGE
	public static final String UNLIMITED = "UNLMTD";
	public static final String PERUSE = "Per Use";
	public static final String USAGE = "usage";
	public static final String CCID = "CCID";
	public static final String CCIDZIP = "CCID-ZIP";
	
	//MY PLAN
	public static final String PLAN = "chgplan";
	/**
	 * Some actions use hyphens, like reset-password and set-new-password, and others use
	 * camelCase, like validateNewPassword. Each must be written exactly as held here.
	 */
	public static final String DRACTION_RESET_PASSWORD="reset-password";
	public static final String DRACTION_SET_NEW_PASSWORD="set-new-password";
	public static final String DRACTION_VALIDATE_NEW_PASSWORD="validateNewPassword";
	public static final String DRACTION_VALIDATE_PLANCHANGE="planChangeValidate";
	public static final String DRACTION_CONFIRM_PLANCHANGE="planChangeConfirm";
	/**
	 * PAGETYPE_LOGIN_INTERCEPT_PROFILESETUP holds the same validateProfileSetup.
	 */
	public static final String DRACTION_LOGIN_INTERCEPT="validateProfileSetup";	
	public static final String DRACTION_VALIDATE_BPW="validate-billing-password";
	public static final String DRACTION_CHANGE_USER_ID="chgUsrIDMsg";
	public static final String DRACTION_EDIT_PASSWORD="editPassword";

	public static final String DRACTION_EDIT_EMAIL="editEmail";
	public static final String DRACTION_CHANGE_SECRET_QUESTION="changeSecretQuestion";
	
	/**
	 * DRACTION_VALIDATE_BILLING_ZIPCODE holds the same validate-billing-zipcode.
	 */
	public static final String DRACTION_VALIDATE_ZIP_CODE="validate-billing-zipcode";
	public static final String DRACTION_ABOUTPAYMENTSCREDITS="aboutPmtCrdt";
	public static final String DRACTION_REVIEW_PLANCHANGE="planChangeReview";
	
	//usage control
	public static final String DRACTION_REVIEW_USAGECONTROL="reviewUsageControl"; 
	public static final String DRACTION_SAVE_USAGECONTROL="saveUsageControls"; 
	public static final String DRACTION_DELETE_USAGECONTROL="deleteusagecontrols"; 
	
	
	//MyFeatures
	public static final String FEATURES = "change features";
	public static final String DRACTION_MTOM_MSG="mtomMsg";
	public static final String DRACTION_MTOM_CHECK_PHONE_NUMBERS = "mtom-check-phone-numbers";
	
	
	
	
	
	//MY Bill
	public static final String PAYMENT = "payment";
	public static final String FRIENDSANDFAMILY = "fnf";
	public static final String BILL="bill";
	public static final String MOBILE2MOBILE = "m2m";
	/**
	 * Msg and Min are short and capitalized; equals does not match msg or MIN.
	 */
	public static final String MESSAGES= "Msg";
	public static final String MINUTES = "Min";
	public static final String VCAST_VIDEOS = "vCastVideos";
	public static final String VCAST_TONES = "vzwTones";
	public static final String PAST_DUE_AMOUNT ="PastDueAmt";
	public static final String CURRENT_BALANCE="CurrentBalance";
	
	//MyFeatures
	public static final String DRACTION_SETUP_FNF="setupFNF";
	public static final String DRACTION_SETUP_FNF_COUNT="mdnCount";
	public static final String DRACTION_SETUP_FNF_CONFIRM="setupFNFConfirm";
	
	
	//DR action names
	public static final String PAGETYPE_LOGIN_INTERCEPT_PROFILESETUP="validateProfileSetup";
	public static final String PAGETYPE_FORGOT_PWD = "forgotPassword";
	public static final String PAGETYPE_NEW_PWD = "forgotPasswordResetPassword";
	public static final String DRACTION_HOME="getHomeLinks";
	/**
	 * PAGETYPE_MYBILL_OVERVIEW and PAGETYPE_MYBILL_TIP hold the same values as
	 * DRACTION_MYBILL_OVERVIEW and DRACTION_MYBILL_TIP further down.
	 */
	public static final String PAGETYPE_MYBILL_OVERVIEW="getMyBill"; 
	public static final String PAGETYPE_MYBILL_TIP="getMyBillTip"; 
	public static final String PAGETYPE_PASSWORD_CONFIRMATION = "passwordConfirmation";
	public static final String DRACTION_MODIFY_PASSWORD = "modifyPassword";
	public static final String DRACTION_MANAGE_REGISTRATION="manageRegistration";
	public static final String DRACTION_REGISTRATION_LAUNCH="setupRegistration";
	public static final String DRACTION_MYBILL_OVERVIEW="getMyBill"; 
	public static final String DRACTION_MYBILL_TIP="getMyBillTip"; 
	public static final String DRACTION_PROFILE_LAUNCH="setProfile";
	public static final String DRACTION_MYPLAN_OPTIONS="getPlanOption";
	public static final String DRACTION_MYBILL_OPTIONS="getBillOption";
	public static final String DRACTION_FIND_STORE="launchFindStore";
	public static final String DRACTION_FIND_STORE_CITY="getCities";
	public static final String DRACTION_FIND_STORE_ZIP="searchZIP";
	public static final String DRACTION_FIND_STORE_SEARCH="searchSTATE";
	/**
	 * validate is also the value of PAGETYPE_USAGE_DATA_ALLOWANCE.
	 */
	public static final String DRACTION_VALIDATE="validate";
	public static final String DRACTION_SAVEACCOUNT="saveCheck";
	public static final String DRACTION_DELETE_SAVEDCHECK="deleteACH";
	public static final String DRACTION_UPDATE_SAVEDCHECK="updateSavedCheck";
	public static final String DRACTION_INITIAL_PASSWORD_CHANGE = "initiate-password-change";
	public static final String DRACTION_FNF_HISTORY = "fnfHistory";
	public static final String DRACTION_FNF_HISTORY_NEXT = "fnfHistorynandp";
	public static final String DRACTION_FNF_ELIGIBLELINES = "fnfEligLines";
	
	// FAQ 
	public static final String DRACTION_FAQ_TOPIC="faqtopics";
	public static final String DRACTION_FAQ_SUBTOPIC="faqsubtopics";
	public static final String DRACTION_FAQ_ANSWER="faqanswers";
	public static final String PAGETYPE_FAQANSWERS="answers";
	/**
	 * SUBTOPIC_ID_ANSWERS and SUBTOPIC_ID_QUESTIONS both hold subtopicId.
	 */
	public static final String SUBTOPIC_ID_ANSWERS="subtopicId";
	public static final String PAGETYPE_FAQSUBTOPIC="subtopic";
	public static final String SUBTOPIC_ID_QUESTIONS="subtopicId";
	public static final String PAGETYPE_FAQTOPIC="topic";
	public static final String PAGETYPE_FAQQUESTION="question";
	
	public static final String PAGETYPE_USAGE_DATA_ALERTS = "alerts";
	public static final String PAGETYPE_USAGE_DATA_ALERTNOTIFY = "setAlertsNotify";
	public static final String PAGETYPE_USAGE_DATA_SETTHRESHOLD = "setAlerts";
	public static final String PAGETYPE_USAGE_DATA_ALLOWANCE = "validate";
	
	// types for Actions
	public static final String DRACTION_USAGE_DATA_NOTIFY = "setNotify";
	public static final String DRACTION_USAGE_DATA_DELETENOTIFY = "deleteNotify";
	public static final String DRACTION_USAGE_DATA_SAVENOTIFY = "saveNotify";
	public static final String DRACTION_USAGE_DATA_SAVETHRESHOLD = "saveThreshold";
	public static final String DRACTION_USAGE_DATA_THRESHOLD = "setThreshold";
	// page types
	public static final String PAGETYPE_DATAMETER_ESTIMATE ="estimate";
	public static final String PAGETYPE_DATAMETER_HOME ="datameter_datadetails";
	public static final String PAGETYPE_DATAMETER_THRESHOLD = "threshold"; 
	public static final String PAGETYPE_DATAMETER_PIECHART = "piechart";
	
	/**
	 * PAGETYPE_EDITPASSWORD_ERROR holds the same error.
	 */
	public static final String PAGETYPE_PAYMENT_ERROR="error";
	
	public static final String PAGETYPE_MYBILL_OPTIONS = "billOpt";
	
	//REQUEST DATA CONSTANTS
    public static final String DATA_REQUEST_ACTION_NAME="draction";
	public static final String DATA_REQUEST_NAME="drname";
	
	/**
	 * Most task values end in LaunchTask, but ForgotPasswordTask does not, so an
	 * endsWith("LaunchTask") test misses FORGOTPASSWORD_LAUNCH_TASK.
	 */
	public static final String PLAN_LAUNCH_TASK="MyPlanLaunchTask";
	public static final String FEATURES_LAUNCH_TASK="MyFeaturesLaunchTask";
	public static final String VOICEMAIL_LAUNCH_TASK="VoiceMailPwdLaunchTask";
	public static final String PROFILE_LAUNCH_TASK="ProfileLaunchTask";
	public static final String ADDRESSCHANGE_LAUNCH_TASK="AddressChangeLaunchTask";
	public static final String USAGEALERT_LAUNCH_TASK = "UsageDataAlertsLaunchTask";
	public static final String BILLREPRINT_LAUNCH_TASK = "BillReprintLaunchTask";
	public static final String USAGE_ALLOWANCE_LAUNCH_TASK = "UsageDataAllowanceLaunchTask";
	public static final String PLANCHANGE_LAUNCH_TASK = "PlanChangeLaunchTask";
	public static final String BASE_LIST_ACTIVITY_TYPE = "BaseListActivity";
	public static final String BASE_ACTIVITY_TYPE = "BaseActivity";
	public static final String BASE_HOME_ACTIVITY="BaseHomeActivity";
	public static final String FORGOTPASSWORD_LAUNCH_TASK="ForgotPasswordTask";
	public static final String EDITPASSWORD_LAUNCH_TASK="EditPasswordLaunchTask";
 
	public static final String FOUR_G_DEVICES_NOT_SUPPORTED="Currently this application is not supported on your device.";
	
	/**
	 * These are lower-case and camelCase strings; the two int fields below them are numbers, not
	 * keys.
	 */
	public static final String UPGRADE_CHECK_FLAG = "upgrade_check_flag";
	public static final String TIME_OF_ERROR = "errorTime";
	public static final String TIME_OF_SUCCESS = "successTime";
	public static final String TIME_OF_SCHEDULED_TASK = "scheduledTime";
	/**
	 * ERRORRETRY is six times ERRORFIRSTRETRY, so on the scale set by the 10-minute comment below
	 * it is 60 minutes. Multiplied in int arithmetic by 597 or more, it passes Integer.MAX_VALUE
	 * and wraps; ERRORRETRY * 1000 gives -694967296, so widen to long first.
	 */
	public static final int ERRORRETRY = 3600000;
	public static final int ERRORFIRSTRETRY = 600000;// 10 minutes
	
	/**
	 * These three lower-case category values are distinct.
	 */
	public static final String CATEGORY_DOMESTIC = "domestic";
    public static final String CATEGORY_ROAMING = "roaming";
    public static final String CATEGORY_WIFI = "wifi";
    
    public static final String PAGETYPE_DUPLICATE_ERROR="duplicatePayment";
    public static final String ACCOUNT_MEMBER = "mobileSecure";
    public static final String ACCOUNT_MANAGER = "accountManager";
    public static final String DEVICE_MODE="deviceMode";
 
    public static final String PAYMENT_SHOW_HISTORY="showPaymentHistory";
    public static final String PAYMENT_BALANCE="bal";
    public static final String PAYMENT_DUE_DATE="date";	
	public static final String PAYMENT_GOBACK_DIFFAMOUNT="goBackToDifferentAmount";    
    
    /**
     * These are lower-case paging words; equals does not match First or NEXT.
     */
    public static final String FIRST="first";
    public static final String NEXT="next";
    public static final String PREV="prev";
    
    /**
     * total, diff and past are short lower-case values; PAYMENT_ACCOUNTS holds a two-word value
     * with a space.
     */
    public static final String PAYMENT_TOTAL="total";
    public static final String PAYMENT_DIFFERENT_AMOUNT="diff";
    public static final String PAYMENT_ACCOUNTS="manage payment";
    public static final String PAYMENT_PASTDUE="past";
    
    public static final String PAYMENT_PAPERLESS_BILLING="paperless";
    public static final String PAYMENT_GIFTCARD_BALANCE="gcBal";
	
    public static final String PAYMENT_AUTOPAY="autoPay";
    
    
    public static final String PAGETYPE_DELETECARD_SUCCESS="cardDeleted";
    public static final String PAGETYPE_DELETEACCOUNT="deleteAccountSuccess";
    public static final String PAGETYPE_EDITEMAIL="profileEditEmail";
    public static final String PAGETYPE_EDITPASSWORD="editPassword";
    public static final String PAGETYPE_EDITPASSWORD_ERROR="error";
    public static final String PAGETYPE_PAYMENT_CARDINFORMATION="validatedSuccess";
    public static final String PAGETYPE_PAYMENT_CARDINFORMATION_NOCCID="validatedSuccessWithoutCCID";
    public static final String PAGETYPE_PLANCHANGE_FEATUREDETAILS="planChgSelectFeature";
    public static final String PAGETYPE_PLANCHANGE_SINGLEPLAN="planChgMainSingle";
    public static final String PAGETYPE_PLANCHANGE_MULTIPLEPLAN="planChgMainMulti";
    
    
    public static final String PAGETYPE_PLANCHANGE_MINUTESDETAILS="planChgSelectPlan";
    public static final String DRACTION_PLANCHANGE_DETAILS="planChangeSelect";
    
    public static final String PAGETYPE_PAYMENT_SUCCESS="paymentSuccess";
    public static final String PAGETYPE_MVM_HOME="home";
        
    public static final String PAGETYPE_PLANCHANGE_TERMS_MULTIPLEPLAN="planChgMainMultiEmpl";
    public static final String PAGETYPE_PLANCHANGE_TERMS_SINGLEPLAN="planChgMainSingleEmpl";
    public static final String PAGETYPE_PLAN_OPTIONS="planOpt";
        
    public static final String REGISTER = "register";
    
	/**
	 * The value has spaces. Placed in a URL query, it would need encoding; URLEncoder.encode with
	 * UTF-8 turns last bill copy into last+bill+copy.
	 */
	public static final String REQUEST_BILL = "last bill copy";
	public static final String MANAGE_AUTOPAY = "enroll";
    /**
     * mvm is lower case, so equals does not match MVM.
     */
    public static final String MANAGE_MYVERIZON = "mvm";
	
	public static final String MANAGE_FNF = "fnf";
	public static final String PLAN_UPGRADE="plan_upgrade";
	public static final String PAYMENT_EDIT_ACCOUNT="paymentAccount";
	
	public static final String PAGETYPE_USAGE_CONTROL_CONFIRM_SUCCESS="usageControlSuccess";
	
	public static final String DEVICE_PROGRESS="deviceProgress";
	public static final String SERVER_PROGRESS="serverProgress";
	public static final String WIFIALLOWED="wifiAllowed";
	
	public static final String STORE_LOCATION_TYPE_REQ = "storelocationtypereq";
	
	/**
	 * deleteallacct and keep are unrelated strings. Any value that is neither one matches neither
	 * field.
	 */
	public static final String DELETE_ALL_PAYMENT_ACCT = "deleteallacct";
	public static final String KEEP_ALL_PAYMENT_ACCT = "keep";
	
	public static final String DELETE_AUTO_PAY_ACCT = "deleteautopayacct";
	public static final String FEATURE_MDN = "featuremdn";
	/**
	 * OPTIONAL_UPGRADE holds optional_upgrade, another snake_case value; the two differ only in
	 * their first word.
	 */
	public static final String MANDATORY_UPGRADE = "mandatory_upgrade";
	/**
	 * validateSSN differs from DRACTION_VALIDATE_SSN's validate-ssn and DRACTION_SSN_AUTH's
	 * ssnAuth.
	 */
	public static final String DRACTION_VALIDATESSN = "validateSSN";
	public static final String DRACTION_AUTOPAY_DEACTIVATE = "deActivateAutoPay";
	public static final String DRACTION_AUTOPAY_LAUNCH = "manageAutoPay";
	
	public static final String DRACTION_AUTOPAY_LAUNCH_DEACTIVATE = "getDeActivateAutoPayOption";
	public static final String DRACTION_AUTOPAY_LAUNCH_SUSPEND = "getSuspendAutoPayOption";
	
	public static final String DRACTION_AUTOPAY_SUSPEND = "suspendAutoPay";
	public static final String DRACTION_VALIDATECARD = "validateCard";
	public static final String DRACTION_VALIDATECHECK = "validateCheck";
	public static final String DRACTION_VALIDATEGIFTCARD = "validateGC";
	public static final String DRACTION_VALIDATEBPW = "validateBPW";
	public static final String DRACTION_CARDPAY = "cardPayConfirmed";
	public static final String DRACTION_ACHPAY = "achPayConfirmed";
	public static final String DRACTION_GIFTCARD_CONFIRM = "gcPayConfirmed";
	public static final String DRACTION_PAYMENT_CONDITIONS = "termCond";
	public static final String DRACTION_PAYMENT_GIFTCARD = "setNewGC";
	public static final String PAGETYPE_PAYMENT_HISTORY="paymentHistorySuccess";
	public static final String PAGETYPE_PAYMENT_TERMSANDCONDITIONS="termConditionSuccess";
	public static final String PAGETYPE_PAYMENT_TERMSANDCONDITIONS_DETAILS="termDetailSuccess";
	public static final String PAGETYPE_PAYMENT_SERCURITY_INFO="pmtSecMsg";
	public static final String PAGETYPE_PAYMENT_ERROR_QWEST="qwestAccount";
	
	/**
	 * UC and SW are two-letter codes; USAGECONTROLS_SUCCESS_CODE holds the longer UsageControl.
	 */
	public static final String USAGECONTROLS = "UC";
	public static final String USAGECONTROLS_SUCCESS_CODE = "UsageControl";
	public static final String SETUPWIZARD = "SW";
	public static final String ACCOUNT_OWNER = "accountHolder";
	
	
	
	/**
	 * Several page types below share values with earlier fields: newCardPayment with
	 * PAGETYPE_ENTER_NEWCARD and newACHPayment with PAGETYPE_ENTER_NEWCHECKINGACCOUNT. Comparing
	 * strings will not show which field produced the value.
	 */
	public static final String PAGETYPE_AUTOPAY_ENROLL_MAIN = "autoPayEnrollMain";
	public static final String PAGETYPE_AUTOPAY_ENROLL_NEW_CARD = "newCardPayment";
	public static final String PAGETYPE_AUTOPAY_ENROLL_NEW_ACH = "newACHPayment";
	public static final String PAGETYPE_AUTOPAY_ENROLL_ACH_CONFIRM = "newACHReviewPayment";
	public static final String PAGETYPE_AUTOPAY_ENROLL_CARD_CONFIRM = "newCardReviewPayment";
	public static final String PAGETYPE_AUTOPAY_CONFIRMATION = "confirmPayment";
	public static final String PAGETYPE_AUTOPAY_MANAGE = "autoPayModifyMain";
	/**
	 * PAGETYPE_AUTOPAY_MODIFY_CARD and PAGETYPE_AUTOPAY_MODIFY_ACH further down hold these same
	 * two values.
	 */
	public static final String PAGETYPE_AUTOPAY_MODIFY_CUR_CARD = "modifyCCPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_CUR_ACH = "modifyACHPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_NEWCARD = "newCCModifyPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_NEWACH = "newACHModifyPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_VALIDATE_NEWCARD = "newCCModifyReviewPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_VALIDATE_NEWACH = "newACHModifyReviewPayment";
	/**
	 * DRACTION_AUTOPAY_MODIFY holds the same modifyAutoPay, and PAGETYPE_AUTOPAY_SUSPEND_MAIN
	 * holds the same suspendAutoPay as DRACTION_AUTOPAY_SUSPEND.
	 */
	public static final String PAGETYPE_AUTOPAY_MODIFY="modifyAutoPay";
	public static final String PAGETYPE_AUTOPAY_MODIFY_CARD="modifyCCPayment";
	public static final String PAGETYPE_AUTOPAY_MODIFY_ACH="modifyACHPayment";
	public static final String PAGETYPE_AUTOPAY_SUSPEND_MAIN = "suspendAutoPay";
	public static final String PAGETYPE_AUTOPAY_SUSPEND_CONFIRMATION = "suspendConfirmation";
	public static final String PAGETYPE_AUTOPAY_DEACTIVATE_MAIN = "deEnrollOptions";
	public static final String PAGETYPE_AUTOPAY_DEACTIVATE_CONFIRMATION = "deactivateConfirmation";	
	public static final String DRACTION_AUTOPAY_ENROLL_VALIDATE = "validateAutoPay";
	public static final String DRACTION_AUTOPAY_ENROLL_VALIDATE_TERMS = "updateAutoPay";
	public static final String DRACTION_LAUNCH_PAYMENTS = "PaymentAuth";
	public static final String DRACTION_AUTOPAY_MODIFY = "modifyAutoPay";
    /**
     * Saved-account review page types differ between enroll and modify: the enroll forms are
     * savedCardReviewPayment and savedACHReviewPayment, and the modify forms use CC and
     * ModifyReview.
     */
    public static final String PAGETYPE_DUPLICATE_SAVECARD="duplicateCardError";
    public static final String PAGETYPE_AUTOPAY_MODIFY_SAVED_ACH="savedACHModifyReviewPayment";
    public static final String PAGETYPE_AUTOPAY_MODIFY_SAVED_CARD="savedCCModifyReviewPayment";
    public static final String PAGETYPE_AUTOPAY_ENROLL_SAVED_CARD="savedCardReviewPayment";
    public static final String PAGETYPE_AUTOPAY_ENROLL_SAVED_ACH="savedACHReviewPayment";
    public static final String PAGETYPE_AUTOPAY_PAPERLESSBILLING_MANAGE="managePaperlessOptions";
    
    /**
     * The enroll and de-enroll confirmations differ in more than a prefix: one ends in
     * Confirmation after Paperless, the other after PaperlessBill.
     */
    public static final String PAGETYPE_AUTOPAY_PAPERLESSBILLING_ENROLL="enrollPaperlessConfirmation";
    public static final String PAGETYPE_AUTOPAY_PAPERLESSBILLING_DEENROLL="deEnrollPaperlessBillConfirmation";
    public static final String PAGETYPE_AUTOPAY_PAPERLESSBILLING_REGISTER="enrollPaperlessOptions";
    
    public static final String DRACTION_AUTOPAY_LAUNCH_PAPERLESS_BILLING="getPaperlessBillOption";
    public static final String DRACTION_AUTOPAY_ENROLL_PAPERLESS_BILLING="updatePaperlessBill";
	
	public static final String DISPLAY = "display";
	public static final String APP_TYPE = "app_type";
	
	/**
	 * The value has a space and capitals, so it differs from the other billing-password strings.
	 */
	public static final String BPW = "Billing Password";
	public static final String DATA = "Data";

	public static final String THANKYOU_MESSAGE = "Thank you for using My Verizon!";
	public static final String EXIT = "exit";

	public static final String CURRENT_PAGE_NUMBER="currentPageNumber";

	public static final String SW_PAGETITLE="My Verizon Registration";
	public static final String SW_SBHDG = "CONFIRMATION";
	
	/**
	 * DataMeterLTE starts with DataMeter, so a startsWith(DATAMETER) test matches both values; use
	 * equals to tell them apart.
	 */
	public static final String DATAMETER="DataMeter";
	public static final String DATAMETER_LTE="DataMeterLTE";
	public static final String OPTIONAL_UPGRADE="optional_upgrade";
	
	public static final String DRACTION_VALIDATE_SSN = "validate-ssn";
	public static final String RM_CAMPAIGN_ID = "campaignID";
	public static final String RM_REFERENCE_ID = "campaignRefID";
	
	/**
	 * The value holds a slash and upper-case letters.
	 */
	public static final String TETHER = "CONNECT/HOTSPOT";
	public static final String DONOTSHOW="DoNotShow";
	
	/**
	 * myprofiles differs from PAGETYPE_PROFILE's MyProfiles only in letter case; equals treats
	 * them as different, equalsIgnoreCase as equal.
	 */
	public static final String DRACTION_LAUNCH_PROFILE = "myprofiles";
	
	public static final String DRACTION_LAUNCH_MY_FEATURES = "FeatureAuth";
	
	public static final String DRACTION_SECRETQUESTION = "createSecretQ";
	
	public static final String DRACTION_CONFIRM_FEATURE_UPDATE="myFeaturesConfirm";
	public static final String DRACTION_FEATURE_UPDATE = "myfeaturesprocessList";
	
	/**
	 * PAGETYPE_FORGOT_PWD holds the same forgotPassword.
	 */
	public static final String DRACTION_FORGOT_PWD = "forgotPassword";
	
	public static final String DRACTION_VALIDATE_LOGIN = "validateLogin";
	
	public static final String PAGETYPE_SAVE="saveResult";
	public static final String PAGETYPE_ZIP_ERROR="reenterzipcode";
	  // added for third party    
    public static final String VALIDATION_ID = "deviceId";
    public static final String VALIDATION_TYPE = "deviceIdType";
    
    
    public static final String PAGETYPE_MANAGEMYVERIZON="manageMyVerizon";
	
	/**
	 * set, who and title are short lower-case words.
	 */
	public static final String ALERT_THRESHOLD = "set";
	public static final String ALERT_NOTIFY = "who";
	public static final String ALERT_TITLE = "title";
	
	/**
	 * N is a single upper-case letter.
	 */
	public static final String NO = "N";

	/**
	 * From here to the end of the class, the fields are in ASCII order of name. Several repeat
	 * earlier values: EMAIL and PARAM_EMAIL hold email, RESULT_NEWPASSWORD holds newPassword, and
	 * RESULT_SECRET_QUESTION holds the same secretQuestion as PAGETYPE_SECRETQUESTION.
	 */
	public static final String ACCEPT_TERMS = "acceptTerms";
	public static final String ALLOWANCE_TYPE = "allowanceType";
	public static final String AUTHAGNTFLAG = "authAgntFlag";
	public static final String AUTO = "auto";
	public static final String AUTOPAY = "autopay";
	public static final String COBRANDED = "cobranded";
	public static final String CONTACTNUM = "contactNbr";
	public static final String DRACTION_AUTH = "auth";
	public static final String DRACTION_EDIT_EMAIL_CONFIRM = "editEmailCnfm";
	public static final String DRACTION_FP_CREATE_NEWPASSWORD = "validateForgotPasswordResetPassword";
	public static final String DRACTION_FP_SECRET_QUESTION = "validateForgotPasswordSecretQuestion";
	public static final String DRACTION_INTERCEPT_USERID_REENTRY = "updateUserId";
	public static final String DRACTION_LAUNCH_PLANCHANGE = "planChangeAuth";
	public static final String DRACTION_MYDEVICES = "getDeviceOption";
	public static final String DRACTION_NEW_PASSWORD = "new-password";
	public static final String DRACTION_SAVE_SECRET_QUESTION = "validateChangeSecretQuestion";
	public static final String DRACTION_SAVE_USER_ID = "chgUsrID";
	public static final String DRACTION_SERVICES_CHANGE_ADDRESS = "changeAddress";
	public static final String DRACTION_UPDATE_SECRET_QUESTION = "validateSetupNewSecretQueestion";
	public static final String DRACTION_VALIDATE_BILLING_ZIPCODE = "validate-billing-zipcode";
	public static final String EDITPASSWORD = "showEditPassword";
	public static final String EMAIL = "email";
	public static final String FAMILY_LOCATOR = "family locator";
	public static final String FNF_LAUNCH_TASK = "FNFLaunchTask";
	/**
	 * IMSI and MEID are upper case, while MDN_NAME holds lower-case mdn.
	 */
	public static final String IMSI = "IMSI";
	public static final String IP_NAME = "param2";
	public static final String MDN_NAME = "mdn";
	public static final String MEID = "MEID";
	public static final String PAGETYPE_EDITACCOUNT = "editAccountSuccess";
	public static final String PAGETYPE_FIND_STORE_CITY = "ctyStrSrch";
	public static final String PAGETYPE_FIND_STORE_LAUNCH = "findStore";
	public static final String PAGETYPE_FIND_STORE_ZIP = "zipStrSrch";
	public static final String PAGETYPE_FNF_ACTIVATION_SUCCESS = "friendLevelActivationSuccess";
	public static final String PAGETYPE_MYFEATURES = "myFeaturesList";
	public static final String PAGETYPE_PAYMENT_AND_CREDIT = "paymentAndCredit";
	public static final String PAGETYPE_SECRET_QUESTION = "forgotPswdSecretQuetion";
	public static final String PAGETYPE_SECRET_Q_ERROR = "secretQuestionError";
	public static final String PAGETYPE_USAGE_CONTROL_REVIEWANDSUBMIT = "Review";
	public static final String PAGETYPE_VALIDATE_CARD_CONFIRM = "validateCardSuccess";
	public static final String PAGETYPE_VALIDATE_CHECK_CONFIRM = "validateCheckSuccess";
	/**
	 * PAPERLESS and PAYMENT_HISTORY hold two-word values with spaces, unlike
	 * PAYMENT_PAPERLESS_BILLING's single word paperless.
	 */
	public static final String PAPERLESS = "paperless billing";
	public static final String PAPERLESS_OPTION_WITHOUT_AUTOPAY = "withoutautopay";
	public static final String PARAM_SSN = "ssn";
	public static final String PARAM_ZIP = "zip";
	public static final String PARAM_ZIPCD = "newZipCd";
	public static final String PAYMENTINFO = "paymentinfo";
	public static final String PAYMENT_HISTORY = "payment history";
	public static final String PAYMENT_LAUNCH_TASK = "PaymentsLaunchTask";
	public static final String PROFILE = "edit profile";
	public static final String RESULT_NEWPASSWORD = "newPassword";
	public static final String RESULT_SECRET_QUESTION = "secretQuestion";
	/**
	 * These two values are upper case with spaces; they differ only in their middle word.
	 */
	public static final String VZW_PAYMENT_LOCATOR = "VZW PAYMENT LOCATOR";
	public static final String VZW_STORE_LOCATOR = "VZW STORE LOCATOR";

}
