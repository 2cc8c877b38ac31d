package com.cybemex.hss.myverizonged.payment.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

/**
 * Select amount answer: payment method, amount choices, different amount texts and agreement;
 * payDt, payAmt, screen, ccid and type are set by the client.
 */
public class PaymentSelectAmountResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<PayMethodVO> payMethodVO = new ArrayList<PayMethodVO>();
	private ArrayList<SelectAmtVO> selectAmtVO = new ArrayList<SelectAmtVO>();
	private ArrayList<PayDiffVO> payDiffVO = new ArrayList<PayDiffVO>();
	private ArrayList<AgrmntVO> agrmntVO = new ArrayList<AgrmntVO>();
	private String payDt;
	private String payAmt;
	private String screen;
	private String ccid;
	private String type;

	public ArrayList<PayMethodVO> getPayMethod() {
		return payMethodVO;
	}
	/**
	 * Appends one entry; getPayMethod returns the live list, in insertion order.
	 */
	public void setPayMethod(PayMethodVO payMethodVO) {
		this.payMethodVO.add(payMethodVO);
	}
	public ArrayList<SelectAmtVO> getSelectAmt() {
		return selectAmtVO;
	}
	/**
	 * Appends one entry; getSelectAmt returns the live list, in insertion order.
	 */
	public void setSelectAmt(SelectAmtVO selectAmtVO) {
		this.selectAmtVO.add(selectAmtVO);
	}
	public ArrayList<PayDiffVO> getPayDiff() {
		return payDiffVO;
	}
	/**
	 * Appends one entry; getPayDiff returns the live list, in insertion order.
	 */
	public void setPayDiff(PayDiffVO payDiffVO) {
		this.payDiffVO.add(payDiffVO);
	}
	public ArrayList<AgrmntVO> getAgrmnt() {
		return agrmntVO;
	}
	/**
	 * Appends one entry; getAgrmnt returns the live list, in insertion order.
	 */
	public void setAgrmnt(AgrmntVO agrmntVO) {
		this.agrmntVO.add(agrmntVO);
	}
	public String getPayDt() {
		return payDt;
	}
	public void setPayDt(String payDt) {
		this.payDt = payDt;
	}
	public String getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(String payAmt) {
		this.payAmt = payAmt;
	}
	public String getScreen() {
		return screen;
	}
	public void setScreen(String screen) {
		this.screen = screen;
	}
	public String getCcid() {
		return ccid;
	}
	public void setCcid(String ccid) {
		this.ccid = ccid;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
