package com.cybemex.hss.myverizonged.setupwizard.manage.vo;

import java.util.ArrayList;

/**
 * The setup items of the account hub after registration.
 */
public class ItemInfoListVO {

	private static final long serialVersionUID = 1L;

	private ArrayList<ItemInfoVO> itemInfoVO = new ArrayList<ItemInfoVO>();

	public ArrayList<ItemInfoVO> getItemInfo() {
		return itemInfoVO;
	}
	/**
	 * Appends one entry; getItemInfo returns the live list, in insertion order.
	 */
	public void setItemInfo(ItemInfoVO itemInfoVO) {
		this.itemInfoVO.add(itemInfoVO);
	}
}
