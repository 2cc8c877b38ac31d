/*
 * Accumulates MDN strings; setMDN appends to the list created in the constructor, never replacing
 * it.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import java.util.ArrayList;

public class PlanMDNsVO {
	private ArrayList<String> mDN;

	public PlanMDNsVO(){
		mDN = new ArrayList<String>();
	}
	public void setMDN(String mDN) {
		this.mDN.add(mDN);
	}

	public ArrayList<String> getMDN() {
		return mDN;
	}

}
