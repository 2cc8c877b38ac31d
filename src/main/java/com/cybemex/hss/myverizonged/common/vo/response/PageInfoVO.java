package com.cybemex.hss.myverizonged.common.vo.response;

/**
 * Value Object (VO) holding the page information of a response: page type, screen heading,
 * screen sub-heading and screen messages.
 */
public class PageInfoVO {

    private static final long serialVersionUID = 1L;

    private String pageType;
    private String scrnHdg;
    private String scrnSbHdg;
    private ScrnMsgInfoVO ScrnMsgInfo;

    public String getPageType() {
        return pageType;
    }
    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
    public String getScrnHdg() {
        return scrnHdg;
    }
    public void setScrnHdg(String scrnHdg) {
        this.scrnHdg = scrnHdg;
    }
    public String getScrnSbHdg() {
        return scrnSbHdg;
    }
    public void setScrnSbHdg(String scrnSbHdg) {
        this.scrnSbHdg = scrnSbHdg;
    }
    public ScrnMsgInfoVO getScrnMsgInfo() {
        return ScrnMsgInfo;
    }
    public void setScrnMsgInfo(ScrnMsgInfoVO scrnMsgInfo) {
        ScrnMsgInfo = scrnMsgInfo;
    }
}
