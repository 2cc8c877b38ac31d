/*
 * Accumulates included feature strings; setIncFeat appends to the list created in the constructor,
 * so getIncFeat never returns null.
 */
package com.cybemex.hss.myverizonged.myplan.vo;

import java.util.ArrayList;

public class IncFeatsVO {

	private ArrayList<String> incFeat;

	public IncFeatsVO(){
		incFeat = new ArrayList<String>();
	}

	public void setIncFeat(String incFeat) {
		this.incFeat.add(incFeat);
	}

	public ArrayList<String> getIncFeat() {
		return incFeat;
	}

}
