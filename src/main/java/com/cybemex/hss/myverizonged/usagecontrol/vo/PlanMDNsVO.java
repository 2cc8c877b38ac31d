/*
 * Collects line number strings in a list that starts empty. Each setMDN call appends one entry,
 * and getMDN returns the live list.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import java.util.ArrayList;

public class PlanMDNsVO {
	
	private ArrayList<String> mDN = new ArrayList<String>();

	public void setMDN(String mDN) {
		this.mDN.add(mDN);
	}

	public ArrayList<String> getMDN() {
		return mDN;
	}
}
