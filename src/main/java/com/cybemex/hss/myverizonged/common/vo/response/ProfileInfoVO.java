package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) describing one profile entry field: its name, label, entered value and
 * optional tool tip.
 */
public class ProfileInfoVO {

    private static final long serialVersionUID = 1L;

    private String name;
    private String msg;
    private String value;
    private String tipFlag;
    private String tipHdg;
    private ArrayList<String> tipMsg = new ArrayList<String>();

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public void setTipFlag(String tipFlag) {
        this.tipFlag = tipFlag;
    }
    /**
     * True only when tipFlag is "true" (any case); null or any other text gives false.
     */
    public boolean getShowToolTip() {
        return tipFlag != null && tipFlag.equalsIgnoreCase("true");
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
    /**
     * Appends one tip line; getTipMsg returns the live list.
     */
    public void setTipMsg(String tipMsg) {
        this.tipMsg.add(tipMsg);
    }
}
