package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Data detail response: ResponseVO plus one DataInfoVO and a link list, both null until set.
 */
public class GetDataDtlVO extends ResponseVO {
	
	private static final long serialVersionUID = 1L;
	
	private DataInfoVO dataInfoVO;
	private LinkListVO linkListVO;
	
	/**
	 * @return the linkList
	 */
	public LinkListVO getLinkList() {
		return linkListVO;
	}
	/**
	 * @param linkListVO the linkList to set
	 */
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}
	/**
	 * @return the dataInfo
	 */
	public DataInfoVO getDataInfo() {
		return dataInfoVO;
	}

	/**
	 * @param dataInfoVO the dataInfo to set
	 */
	public void setDataInfo(DataInfoVO dataInfoVO) {
		this.dataInfoVO = dataInfoVO;
	}
}
