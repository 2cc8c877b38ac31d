/*
 * Response object carrying one campaign list for offers. The setter stores the given
 * CampaignListVO reference and the getter returns it, which is null until set.
 */
package com.cybemex.hss.myverizonged.rm.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

public class MyOffersResponseVO extends ResponseVO {

    private CampaignListVO campaignList;

    /**
     * @param campaignList
     *            the campaignList to set
     */
    public void setCampaignList(CampaignListVO campaignList) {
        this.campaignList = campaignList;
    }

    /**
     * @return the campaignList
     */
    public CampaignListVO getCampaignList() {
        return campaignList;
    }

}
