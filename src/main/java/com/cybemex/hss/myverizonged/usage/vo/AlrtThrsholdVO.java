package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * One data usage alert threshold: its name, text and threshold info entries.
 */
public class AlrtThrsholdVO {
	private static final long serialVersionUID = 1L;
	private String name;
	private String text;
	private ArrayList<ThrsholdInfoVO> thrsholdInfoVO = new ArrayList<ThrsholdInfoVO>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @return the thrsholdInfo list
	 */
	public ArrayList<ThrsholdInfoVO> getThrsholdInfo() {
		return thrsholdInfoVO;
	}

	/**
	 * @param thrsholdInfoVO the thrsholdInfo to add
	 */
	public void setThrsholdInfo(ThrsholdInfoVO thrsholdInfoVO) {
		this.thrsholdInfoVO.add(thrsholdInfoVO);
	}
}
