package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding a terms and conditions list: its sub-heading and the terms, in the
 * order they were set.
 */
public class TermsListInfoVO {

    private static final long serialVersionUID = 1L;

    private String sbHdg;
    private ArrayList<String> term = new ArrayList<String>();

    public String getSbHdg() {
        return sbHdg;
    }
    public void setSbHdg(String sbHdg) {
        this.sbHdg = sbHdg;
    }
    public ArrayList<String> getTerm() {
        return term;
    }
    /**
     * Appends one term; getTerm returns the live list.
     */
    public void setTerm(String term) {
        this.term.add(term);
    }
}
