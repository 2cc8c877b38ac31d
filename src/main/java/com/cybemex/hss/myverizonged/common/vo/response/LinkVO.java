/*
 * Describes one link: its name fields, heading, type, screen headings and url, plus an optional
 * screen message object and a list of page information entries. Text fields start as the empty
 * string, except url, which starts null. setPageInfo appends rather than replaces, so each call
 * adds one more PageInfoVO to the list that getPageInfo returns.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) describing a link with its headings, type, url, screen message
 * information and page information.
 *
 */
public class LinkVO {

    private static final long serialVersionUID = 1L;

    /**
     * nm and name are separate fields with their own accessors; setting one does not change the
     * other.
     */
    private String nm = "";
    private String name = "";
    private String hdg = "";
    private String type = "";
    private String scrnHdg = "";
    private String scrnSbHdg = "";
    private String url;

    /**
     * Stays null until setScrnMsgInfo is called.
     */
    private ScrnMsgInfoVO ScrnMsgInfo;
    private ArrayList<PageInfoVO> pageInfoVO = new ArrayList<PageInfoVO>();

    public String getNm() {
        return nm;
    }
    public void setNm(String nm) {
        this.nm = nm;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getHdg() {
        return hdg;
    }
    public void setHdg(String hdg) {
        this.hdg = hdg;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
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
    /**
     * Returns the live list, so callers can also add or clear entries directly.
     */
    public ArrayList<PageInfoVO> getPageInfo() {
        return pageInfoVO;
    }
    /**
     * Calling this twice with the same object lists that object twice.
     */
    public void setPageInfo(PageInfoVO pageInfoVO) {
        this.pageInfoVO.add(pageInfoVO);
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
