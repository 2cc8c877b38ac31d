package com.cybemex.hss.myverizonged.myfeatures.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * My features answer: the feature categories and the MDNs the user can switch between.
 */
public class FeatureListResponseVO extends ResponseVO {

	private static final long serialVersionUID = 1L;

	private FeatCatsVO featCatsVO;
	private FeatMDNsVO featMDNsVO;

	public FeatCatsVO getFeatCats() {
		return featCatsVO;
	}
	public void setFeatCats(FeatCatsVO featCatsVO) {
		this.featCatsVO = featCatsVO;
	}
	public FeatMDNsVO getFeatMDNs() {
		return featMDNsVO;
	}
	public void setFeatMDNs(FeatMDNsVO featMDNsVO) {
		this.featMDNsVO = featMDNsVO;
	}
}
