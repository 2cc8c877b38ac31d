package com.cybemex.hss.myverizonged.myfeatures.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Answer to the features to add and remove: the review (featListInfo), the conflicts to resolve first
 * (conflictList) and the messages of the order system (FOMErrorMsgs).
 */
public class FeatureProcessListResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private FeatListInfoVO featListInfoVO;
	private ConflictListVO conflictListVO;
	private FOMErrorMsgsVO fOMErrorMsgsVO;

	public FeatListInfoVO getFeatListInfo() {
		return featListInfoVO;
	}

	public void setFeatListInfo(FeatListInfoVO featListInfoVO) {
		this.featListInfoVO = featListInfoVO;
	}

	public ConflictListVO getConflictList() {
		return conflictListVO;
	}

	public void setConflictList(ConflictListVO conflictListVO) {
		this.conflictListVO = conflictListVO;
	}

	public FOMErrorMsgsVO getFOMErrorMsgs() {
		return fOMErrorMsgsVO;
	}

	public void setFOMErrorMsgs(FOMErrorMsgsVO fOMErrorMsgsVO) {
		this.fOMErrorMsgsVO = fOMErrorMsgsVO;
	}
}
