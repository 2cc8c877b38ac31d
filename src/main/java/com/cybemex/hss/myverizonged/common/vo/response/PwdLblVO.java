/*
 * Holds a password label's message, tip heading, tip flag and two string lists, the tip messages
 * and the values. The list setters each append one entry per call. Whether the tip shows is worked
 * out from tipFlag each time isShowTip runs.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Class meant to act as a Value Object
 * (VO) for the Object Oriented programming paradigm.
 *
 */
public class PwdLblVO {

    private static final long serialVersionUID = 1L;

    private String msg;
    private String tipFlag;
    private String tipHdg;
    private ArrayList<String> tipMsg = new ArrayList<String>();
    private ArrayList<String> value = new ArrayList<String>();
    private boolean showTip;

    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getTipFlag() {
        return tipFlag;
    }
    public void setTipFlag(String tipFlag) {
        this.tipFlag = tipFlag;
    }
    public String getTipHdg() {
        return tipHdg;
    }
    public void setTipHdg(String tipHdg) {
        this.tipHdg = tipHdg;
    }
    public ArrayList<String> getTipMsg() {
        return tipMsg;
    }
    public void setTipMsg(String tipMsg) {
        this.tipMsg.add(tipMsg);
    }
    public ArrayList<String> getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value.add(value);
    }
    /**
     * Recomputes showTip from tipFlag on every call and overwrites whatever setShowTip stored:
     * "TRUE" or "true" gives true, while null, "yes" or "1" give false.
     */
    public boolean isShowTip() {
        if (tipFlag != null && tipFlag.equalsIgnoreCase("true"))
            showTip = true;
        else
            showTip = false;

        return showTip;
    }
    /**
     * A value set here lasts only until the next isShowTip call.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
