package com.cybemex.hss.myverizonged.help.vo;

/**
 * This class will hold the help response data from API.
 * 
 */
public class HelpVO {

	private static final long serialVersionUID = 1L;

	/**
	 * All fields are plain strings with no checks, and each stays null until its setter is called.
	 */
	private String helpText;
	private String helpTitle;
	private String drActionName;
	/**
	 * These are error fields inside the payload itself, separate from TaskResultVO.isError, which
	 * the mediators check.
	 */
	private String errorCode;
	private String errorMessage;
	private String name;

	/**
	 * The four heading and body pairs (usage, minutes, messaging, data) parallel the four usage
	 * help actions that HelpTask sends as one "usage-help" request.
	 */
	private String usageHdg;
	private String usageBody;

	private String minsHdg;
	private String minsBody;

	private String msgHdg;
	private String msgBody;

	private String dataHdg;
	private String dataBody;

	/**
	 * Each FAQ title is paired with its topic id, one pair for in-calling and one for roaming.
	 */
	private String inCallingFaqTitle;
	private String inCallingFaqTopicId;
	private String roamingFaqTitle;
	private String roamingFaqTopicId;

	/**
	 * @return the roamingFaqTopicId
	 */
	public String getRoamingFaqTopicId() {
		return roamingFaqTopicId;
	}

	/**
	 * @param roamingFaqTopicId
	 *            the roamingFaqTopicId to set
	 */
	public void setRoamingFaqTopicId(String roamingFaqTopicId) {
		this.roamingFaqTopicId = roamingFaqTopicId;
	}

	/**
	 * @return the roamingFaqTitle
	 */
	public String getRoamingFaqTitle() {
		return roamingFaqTitle;
	}

	/**
	 * @param roamingFaqTitle
	 *            the roamingFaqTitle to set
	 */
	public void setRoamingFaqTitle(String roamingFaqTitle) {
		this.roamingFaqTitle = roamingFaqTitle;
	}

	/**
	 * @return the inCallingFaqTopicId
	 */
	public String getInCallingFaqTopicId() {
		return inCallingFaqTopicId;
	}

	/**
	 * @param inCallingFaqTopicId
	 *            the inCallingFaqTopicId to set
	 */
	public void setInCallingFaqTopicId(String inCallingFaqTopicId) {
		this.inCallingFaqTopicId = inCallingFaqTopicId;
	}

	/**
	 * @return the inCallingFaqTitle
	 */
	public String getInCallingFaqTitle() {
		return inCallingFaqTitle;
	}

	/**
	 * @param inCallingFaqTitle
	 *            the inCallingFaqTitle to set
	 */
	public void setInCallingFaqTitle(String inCallingFaqTitle) {
		this.inCallingFaqTitle = inCallingFaqTitle;
	}

	/**
	 * @return the usageHdg
	 */
	public String getUsageHdg() {
		return usageHdg;
	}

	/**
	 * @param usageHdg
	 *            the usageHdg to set
	 */
	public void setUsageHdg(String usageHdg) {
		this.usageHdg = usageHdg;
	}

	public String getUsageBody() {
		return usageBody;
	}

	public void setUsageBody(String usageBody) {
		this.usageBody = usageBody;
	}

	public String getMinsHdg() {
		return minsHdg;
	}

	public void setMinsHdg(String minsHdg) {
		this.minsHdg = minsHdg;
	}

	public String getMinsBody() {
		return minsBody;
	}

	public void setMinsBody(String minsBody) {
		this.minsBody = minsBody;
	}

	public String getMsgHdg() {
		return msgHdg;
	}

	public void setMsgHdg(String msgHdg) {
		this.msgHdg = msgHdg;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}

	public String getDataHdg() {
		return dataHdg;
	}

	public void setDataHdg(String dataHdg) {
		this.dataHdg = dataHdg;
	}

	public String getDataBody() {
		return dataBody;
	}

	public void setDataBody(String dataBody) {
		this.dataBody = dataBody;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the helpText
	 */
	public String getHelpText() {
		return helpText;
	}

	/**
	 * @param helpText
	 *            the helpText to set
	 */
	public void setHelpText(String helpText) {
		this.helpText = helpText;
	}

	/**
	 * @return the helpTitle
	 */
	public String getHelpTitle() {
		return helpTitle;
	}

	/**
	 * @param helpTitle
	 *            the helpTitle to set
	 */
	public void setHelpTitle(String helpTitle) {
		this.helpTitle = helpTitle;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode
	 *            the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage
	 *            the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param drActionName
	 *            the drActionName to set
	 */
	public void setDrActionName(String drActionName) {
		this.drActionName = drActionName;
	}

	/**
	 * @return the drActionName
	 */
	public String getDrActionName() {
		return drActionName;
	}

}
