package com.cybemex.hss.myverizonged.findstore.vo;

import java.util.ArrayList;

public class LctnsVO {
	private static final long serialVersionUID = 1L;

	private ArrayList<LctnVO> lctnVO;

	public LctnsVO(){
		lctnVO = new ArrayList<LctnVO>();

	}

	/**
	 * @return the lctn
	 */
	public ArrayList<LctnVO> getLctn() {
		return lctnVO;
	}

	/**
	 * @param lctnVO the lctn entry to add
	 */
	public void setLctn(LctnVO lctnVO) {
		this.lctnVO.add(lctnVO);
	}

}
