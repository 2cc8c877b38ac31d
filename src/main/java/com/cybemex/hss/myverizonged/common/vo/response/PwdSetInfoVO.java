package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Class meant to act as a Value Object
 * (VO) for the Object Oriented programming paradigm.
 *
 */
public class PwdSetInfoVO {

    private static final long serialVersionUID = 1L;

    /**
     * sbHdg and msg start null, while the label list starts empty.
     */
    private String sbHdg;
    private String msg;
    private ArrayList<PwdLblVO> pwdLblVO = new ArrayList<PwdLblVO>();

    public String getSbHdg() {
        return sbHdg;
    }

    public void setSbHdg(String sbHdg) {
        this.sbHdg = sbHdg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<PwdLblVO> getPwdLbl() {
        return pwdLblVO;
    }

    /**
     * Appends a label. getPwdLbl returns the live list, so labels keep insertion order.
     */
    public void setPwdLbl(PwdLblVO pwdLblVO) {
        this.pwdLblVO.add(pwdLblVO);
    }
}
