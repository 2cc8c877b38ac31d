package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding a list of links.
 *
 */
public class LinkListVO {

    private static final long serialVersionUID = 1L;
    protected ArrayList<LinkVO> linkVO = new ArrayList<LinkVO>();

    /**
     * Appends to the list. getLink returns that same live list, in insertion order.
     */
    public void setLink(LinkVO linkVO) {
        this.linkVO.add(linkVO);
    }

    public ArrayList<LinkVO> getLink() {
        return linkVO;
    }
}
