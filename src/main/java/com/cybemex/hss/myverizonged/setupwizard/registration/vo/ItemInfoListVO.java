/*
 * Holds one scrnSbHdg string plus an ordered list of ItemInfoVO entries, which RegistrationVO
 * reaches through getItemInfoList.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

import java.util.ArrayList;

public class ItemInfoListVO {

	private static final long serialVersionUID = 1L;

	private String scrnSbHdg;

	private ArrayList<ItemInfoVO> itemInfoVO = new ArrayList<ItemInfoVO>();

	public String getScrnSbHdg() {
		return scrnSbHdg;
	}

	public void setScrnSbHdg(String scrnSbHdg) {
		this.scrnSbHdg = scrnSbHdg;
	}

	public ArrayList<ItemInfoVO> getItemInfo() {
		return itemInfoVO;
	}

	/**
	 * Appends instead of replacing, so two calls leave two entries in call order; a null argument
	 * is stored as an entry too.
	 */
	public void setItemInfo(ItemInfoVO itemInfoVO) {
		this.itemInfoVO.add(itemInfoVO);
	}

}
