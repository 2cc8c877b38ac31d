/*
 * One entry of an ItemInfoListVO: hdg and type strings plus one ItemMsgInfoVO, which stays null
 * until setItemMsgInfo runs.
 */
package com.cybemex.hss.myverizonged.setupwizard.registration.vo;

public class ItemInfoVO {

	private static final long serialVersionUID = 1L;

	private String hdg;
	private String type;
	private ItemMsgInfoVO itemMsgInfoVO;

	public String getHdg() {
		return hdg;
	}

	public void setHdg(String hdg) {
		this.hdg = hdg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ItemMsgInfoVO getItemMsgInfo() {
		return itemMsgInfoVO;
	}

	/**
	 * Replaces the held object, unlike the list setters nearby; it is stored by reference, so
	 * later changes to it show here.
	 */
	public void setItemMsgInfo(ItemMsgInfoVO itemMsgInfoVO) {
		this.itemMsgInfoVO = itemMsgInfoVO;
	}

}
