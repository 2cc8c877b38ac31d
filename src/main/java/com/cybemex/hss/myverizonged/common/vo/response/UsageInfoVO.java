package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding the usage overview: heading, cycle end date, usage details per
 * category, buttons, scan rate and an alert.
 */
public class UsageInfoVO {

    private static final long serialVersionUID = 1L;

    private String hdg;
    private String cycEndDt;
    private String cycEndDtMsg;
    private String scanRate;
    private ArrayList<String> btn = new ArrayList<String>();
    private ArrayList<UsageDtlVO> usageDtlVO = new ArrayList<UsageDtlVO>();
    /**
     * Starts as an empty alert (never null), so its fields can be read without a check.
     */
    private AlrtInfoVO alrtInfoVO = new AlrtInfoVO();

    public String getHdg() {
        return hdg;
    }
    public void setHdg(String hdg) {
        this.hdg = hdg;
    }
    public String getCycEndDt() {
        return cycEndDt;
    }
    public void setCycEndDt(String cycEndDt) {
        this.cycEndDt = cycEndDt;
    }
    public String getCycEndDtMsg() {
        return cycEndDtMsg;
    }
    public void setCycEndDtMsg(String cycEndDtMsg) {
        this.cycEndDtMsg = cycEndDtMsg;
    }
    public String getScanRate() {
        return scanRate;
    }
    public void setScanRate(String scanRate) {
        this.scanRate = scanRate;
    }
    public ArrayList<String> getBtn() {
        return btn;
    }
    /**
     * Appends one button label; getBtn returns the live list.
     */
    public void setBtn(String btn) {
        this.btn.add(btn);
    }
    public ArrayList<UsageDtlVO> getUsageDtl() {
        return usageDtlVO;
    }
    /**
     * Appends one usage detail; getUsageDtl returns the live list, in insertion order.
     */
    public void setUsageDtl(UsageDtlVO usageDtlVO) {
        this.usageDtlVO.add(usageDtlVO);
    }
    public AlrtInfoVO getAlrtInfo() {
        return alrtInfoVO;
    }
    public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
        this.alrtInfoVO = alrtInfoVO;
    }
}
