/*
 * Holds one alert's type, heading and message as plain strings, each null until set; the getters
 * and setters read and write them directly with no checks.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

public class AlrtInfoVO {

    private static final long serialVersionUID = 1L;

    private String alrtType;
    private String alrtHdg;
    private String alrtMsg;


    public String getAlrtType() {
        return alrtType;
    }
    public void setAlrtType(String alrtType) {
        this.alrtType = alrtType;
    }
    public String getAlrtHdg() {
        return alrtHdg;
    }
    public void setAlrtHdg(String alrtHdg) {
        this.alrtHdg = alrtHdg;
    }
    public String getAlrtMsg() {
        return alrtMsg;
    }
    public void setAlrtMsg(String alrtMsg) {
        this.alrtMsg = alrtMsg;
    }
}
