package com.cybemex.hss.myverizonged.common.vo.response;

/**
 * Value Object (VO) holding the usage of one category (attribute nm: Min, Msg, Data, ...):
 * used, shared used, allowance, unit, estimate date and an alert.
 */
public class UsageDtlVO {

    private static final long serialVersionUID = 1L;

    private String nm;
    private String used;
    private String shrUsed;
    private String max;
    private String unit;
    private String estMsg;
    private String estDt;
    private String realEstDt;
    /**
     * Starts as an empty alert (never null), so its fields can be read without a check.
     */
    private AlrtInfoVO alrtInfoVO = new AlrtInfoVO();

    public String getNm() {
        return nm;
    }
    public void setNm(String nm) {
        this.nm = nm;
    }
    public String getUsed() {
        return used;
    }
    public void setUsed(String used) {
        this.used = used;
    }
    public String getShrUsed() {
        return shrUsed;
    }
    public void setShrUsed(String shrUsed) {
        this.shrUsed = shrUsed;
    }
    public String getMax() {
        return max;
    }
    public void setMax(String max) {
        this.max = max;
    }
    public String getUnit() {
        return unit;
    }
    public void setUnit(String unit) {
        this.unit = unit;
    }
    public void setEstMsg(String estMsg) {
        this.estMsg = estMsg;
    }
    public String getEstDt() {
        return estDt;
    }
    public void setEstDt(String estDt) {
        this.estDt = estDt;
    }
    public String getRealEstDt() {
        return realEstDt;
    }
    public void setRealEstDt(String realEstDt) {
        this.realEstDt = realEstDt;
    }
    public AlrtInfoVO getAlrtInfo() {
        return alrtInfoVO;
    }
    public void setAlrtInfo(AlrtInfoVO alrtInfoVO) {
        this.alrtInfoVO = alrtInfoVO;
    }
}
