package com.cybemex.hss.datameter.common.vo.response;

/**
 * The data meter's response VO: the app's common ResponseVO, with the error information handed
 * out as the data meter's ErrInfoVO.
 */
public class ResponseVO extends com.cybemex.hss.myverizonged.common.vo.response.ResponseVO {

	private static final long serialVersionUID = 1L;

	@Override
	public ErrInfoVO getErrInfo() {
		return (ErrInfoVO) super.getErrInfo();
	}

	/**
	 * Called by the parser with the common ErrInfoVO it built; stored as a data meter ErrInfoVO.
	 */
	@Override
	public void setErrInfo(com.cybemex.hss.myverizonged.common.vo.response.ErrInfoVO errInfo) {
		if (errInfo != null && !(errInfo instanceof ErrInfoVO)) {
			errInfo = new ErrInfoVO(errInfo);
		}
		super.setErrInfo(errInfo);
	}
}
