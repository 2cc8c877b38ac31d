/*
 * Response object that gathers campaign entries into one list. Each setCampaignInfo call appends
 * rather than replaces, and getCampaignInfo returns that same list.
 */
package com.cybemex.hss.myverizonged.rm.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.ArrayList;

public class CampaignListVO extends ResponseVO {

    private ArrayList<CampaignInfoVO> campaignInfoVO = new ArrayList<CampaignInfoVO>();

    public void setCampaignInfo(CampaignInfoVO vo) {
        campaignInfoVO.add(vo);
    }

    public ArrayList<CampaignInfoVO> getCampaignInfo() {
        return campaignInfoVO;

    }

}
