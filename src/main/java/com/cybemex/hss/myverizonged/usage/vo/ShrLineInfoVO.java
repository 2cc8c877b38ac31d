package com.cybemex.hss.myverizonged.usage.vo;

import java.util.ArrayList;

/**
 * Lines sharing a usage category: a label and one number per line element.
 */
public class ShrLineInfoVO {
	private static final long serialVersionUID = 1L;
	private String lbl;
	private ArrayList<String> line = new ArrayList<String>();

	public String getLbl() {
		return lbl;
	}

	public void setLbl(String lbl) {
		this.lbl = lbl;
	}

	public ArrayList<String> getLine() {
		return line;
	}

	public void setLine(String line) {
		this.line.add(line);
	}
}
