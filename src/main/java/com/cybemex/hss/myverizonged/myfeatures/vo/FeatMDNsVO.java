package com.cybemex.hss.myverizonged.myfeatures.vo;

/**
 * Adds no members. It gives this package its own type for the MDN list, which
 * FeatureListResponseVO.setFeatMDNs accepts.
 */
public class FeatMDNsVO extends
		com.cybemex.hss.myverizonged.myplan.vo.PlanMDNsVO {
}
