package com.cybemex.hss.myverizonged.usage.vo;

import com.cybemex.hss.myverizonged.common.vo.response.LinkListVO;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Same shape as GetDataDtlVO: a DataInfoVO and a link list on top of ResponseVO, each null until
 * set.
 */
public class GetHotSpotDtlVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private DataInfoVO dataInfoVO;
	private LinkListVO linkListVO;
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

	/**
	 * @return the linkListVO
	 */
	public LinkListVO getLinkList() {
		return linkListVO;
	}

	/**
	 * @param linkListVO the linkListVO to set
	 */
	public void setLinkList(LinkListVO linkListVO) {
		this.linkListVO = linkListVO;
	}
}
