package com.cybemex.hss.myverizonged.setupwizard.manage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * The account hub answer after registration: the list of setup items.
 */
public class ManageMVVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private ItemInfoListVO itemInfoListVO;

	public ItemInfoListVO getItemInfoList() {
		return itemInfoListVO;
	}
	public void setItemInfoList(ItemInfoListVO itemInfoListVO) {
		this.itemInfoListVO = itemInfoListVO;
	}
}
