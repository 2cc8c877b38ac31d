package com.cybemex.hss.myverizonged.common.vo.response;

/**
 * Value Object (VO) holding application information of a response (the source id).
 */
public class AppInfoVO {

    private static final long serialVersionUID = 1L;

    private String sourceID;

    public String getSourceID() {
        return sourceID;
    }
    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }
}
