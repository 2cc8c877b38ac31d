package com.cybemex.hss.datameter.common.vo.response;

/**
 * The data meter's error information of a response; the members are the app's common ErrInfoVO.
 * The parser builds the common ErrInfoVO for an ErrInfo element, so ResponseVO keeps a copy of
 * it as this class.
 */
public class ErrInfoVO extends com.cybemex.hss.myverizonged.common.vo.response.ErrInfoVO {

	private static final long serialVersionUID = 1L;

	public ErrInfoVO(com.cybemex.hss.myverizonged.common.vo.response.ErrInfoVO errInfo) {
		setErrCd(errInfo.getErrCd());
		setErrLvl(errInfo.getErrLvl());
		setErrMsg(errInfo.getErrMsg());
		setErrHdg(errInfo.getErrHdg());
		getErrUsrMsgList().addAll(errInfo.getErrUsrMsgList());
		setName(errInfo.getName());
		setBlocksInfoVO(errInfo.getBlocksInfoVO());
	}
}
