package com.cybemex.hss.myverizonged.usage.vo;

/**
 * Minute usage for one line. Allowance and usage figures are kept as the strings given, so nothing
 * here parses or adds them. An empty or non-numeric value is stored unchanged.
 */
public class MinDtlVO {
	private static final long serialVersionUID = 1L;
	private String line;
	private String minAllowance;
	private String anyMinUsed;
	private String ngtMinUsed;
	private String mtmMinUsed;
	private String ffMinUsed;
	private String dtlMsg;
	/**
	 * These message fields pair one to one with the four used-minute fields above. Nothing ties
	 * each pair together, so a caller must set both the figure and its message.
	 */
	private String anyMinUsedMsg;
	private String ngtMinUsedMsg;
	private String mtmMinUsedMsg;
	private String ffMinUsedMsg;
	/**
	 * Alert info and estimate time are independent of the minute figures and stay null until set.
	 */
	private AlrtInfoVO alrtInfoVO;
	private String estDtTime;

	public String getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line = line;
	}

	public String getMinAllowance() {
		return minAllowance;
	}

	public void setMinAllowance(String minAllowance) {
		this.minAllowance = minAllowance;
	}

	public String getAnyMinUsed() {
		return anyMinUsed;
	}

	public void setAnyMinUsed(String anyMinUsed) {
		this.anyMinUsed = anyMinUsed;
	}

	public String getNgtMinUsed() {
		return ngtMinUsed;
	}

	public void setNgtMinUsed(String ngtMinUsed) {
		this.ngtMinUsed = ngtMinUsed;
	}

	public String getMtmMinUsed() {
		return mtmMinUsed;
	}

	public void setMtmMinUsed(String mtmMinUsed) {
		this.mtmMinUsed = mtmMinUsed;
	}

	public String getFfMinUsed() {
		return ffMinUsed;
	}

	public void setFfMinUsed(String ffMinUsed) {
		this.ffMinUsed = ffMinUsed;
	}

	/**
	 * @return the alrtInfo
	 */
	public AlrtInfoVO getAlrtInfo() {
		return alrtInfoVO;
	}

	/**
	 * @param alrtInfoVO
	 *            the alrtInfo to set
	 */
	public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
		this.alrtInfoVO = alrtInfoVO;
	}

	/**
	 * @return the estDtTime
	 */
	public String getEstDtTime() {
		return estDtTime;
	}

	/**
	 * @param estDtTime
	 *            the estDtTime to set
	 */
	public void setEstDtTime(String estDtTime) {
		this.estDtTime = estDtTime;
	}

	/**
	 * @param dtlMsg
	 *            the dtlMsg to set
	 */
	public void setDtlMsg(String dtlMsg) {
		this.dtlMsg = dtlMsg;
	}

	/**
	 * @return the dtlMsg
	 */
	public String getDtlMsg() {
		return dtlMsg;
	}

	/**
	 * @param anyMinUsedMsg
	 *            the anyMinUsedMsg to set
	 */
	public void setAnyMinUsedMsg(String anyMinUsedMsg) {
		this.anyMinUsedMsg = anyMinUsedMsg;
	}

	/**
	 * @return the anyMinUsedMsg
	 */
	public String getAnyMinUsedMsg() {
		return anyMinUsedMsg;
	}

	/**
	 * @param ngtMinUsedMsg
	 *            the ngtMinUsedMsg to set
	 */
	public void setNgtMinUsedMsg(String ngtMinUsedMsg) {
		this.ngtMinUsedMsg = ngtMinUsedMsg;
	}

	/**
	 * @return the ngtMinUsedMsg
	 */
	public String getNgtMinUsedMsg() {
		return ngtMinUsedMsg;
	}

	/**
	 * @param mtmMinUsedMsg
	 *            the mtmMinUsedMsg to set
	 */
	public void setMtmMinUsedMsg(String mtmMinUsedMsg) {
		this.mtmMinUsedMsg = mtmMinUsedMsg;
	}

	/**
	 * @return the mtmMinUsedMsg
	 */
	public String getMtmMinUsedMsg() {
		return mtmMinUsedMsg;
	}

	/**
	 * @param ffMinUsedMsg
	 *            the ffMinUsedMsg to set
	 */
	public void setFfMinUsedMsg(String ffMinUsedMsg) {
		this.ffMinUsedMsg = ffMinUsedMsg;
	}

	/**
	 * @return the ffMinUsedMsg
	 */
	public String getFfMinUsedMsg() {
		return ffMinUsedMsg;
	}
}
