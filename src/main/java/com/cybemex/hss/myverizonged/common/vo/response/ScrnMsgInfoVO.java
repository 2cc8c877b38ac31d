package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding the screen messages of a page, in the order they were set.
 */
public class ScrnMsgInfoVO {

    private static final long serialVersionUID = 1L;

    private ArrayList<String> scrnMsg = new ArrayList<String>();

    public ArrayList<String> getScrnMsg() {
        return scrnMsg;
    }

    /**
     * Appends one message; getScrnMsg returns the live list.
     */
    public void setScrnMsg(String scrnMsg) {
        this.scrnMsg.add(scrnMsg);
    }

    /**
     * Joins the messages with "<br/><br/>" between them (callers render it as HTML):
     * ["a", "b"] gives "a<br/><br/>b", and an empty list gives "".
     */
    public String getScrnMsgString() {
        String scrnMsgString = "";
        String newLine = "";
        for (String s : scrnMsg) {
            scrnMsgString = scrnMsgString + newLine + s;
            newLine = "<br/><br/>";
        }
        return scrnMsgString;
    }
}
