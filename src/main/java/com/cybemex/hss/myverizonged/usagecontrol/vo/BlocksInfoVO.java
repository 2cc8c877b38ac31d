/*
 * Collects DataBlocksVO entries in one list that starts empty and only grows. Each setDataBlocks
 * call appends, and getDataBlocks returns the live list.
 */
package com.cybemex.hss.myverizonged.usagecontrol.vo;

import java.util.ArrayList;

public class BlocksInfoVO {
	
	private static final long serialVersionUID = 1L;
	
	private ArrayList<DataBlocksVO> dataBlocks = new ArrayList<DataBlocksVO>();
	
	public void setDataBlocks(DataBlocksVO obj){
		dataBlocks.add(obj);
	}
	
	public ArrayList<DataBlocksVO> getDataBlocks(){
		return dataBlocks;
	}

}
