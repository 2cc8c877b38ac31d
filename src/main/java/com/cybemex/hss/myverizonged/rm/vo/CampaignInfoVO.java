package com.cybemex.hss.myverizonged.rm.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * One campaign entry sent as a response object. Every field starts as null, and each setter stores
 * what it is given without checking or converting it. Callers must therefore expect null for any
 * field that was never set.
 */
public class CampaignInfoVO extends ResponseVO {

    private String campaignID;
    private String campaignTxt;
    private String pageType;
    private String campaignRefID;

    /**
     * @param campaignID
     *            the campaignID to set
     */
    public void setCampaignID(String campaignID) {
        this.campaignID = campaignID;
    }

    /**
     * @return the campaignID
     */
    public String getCampaignID() {
        return campaignID;
    }

    /**
     * @param campaignTxt
     *            the campaignTxt to set
     */
    public void setCampaignTxt(String campaignTxt) {
        this.campaignTxt = campaignTxt;
    }

    /**
     * @return the campaignTxt
     */
    public String getCampaignTxt() {
        return campaignTxt;
    }

    /**
     * @param pageType
     *            the pageType to set
     */
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * @return the pageType
     */
    public String getPageType() {
        return pageType;
    }

    /**
     * @param campaignRefID
     *            the campaignRefID to set
     */
    public void setCampaignRefID(String campaignRefID) {
        this.campaignRefID = campaignRefID;
    }

    /**
     * @return the campaignRefID
     */
    public String getCampaignRefID() {
        return campaignRefID;
    }

}
