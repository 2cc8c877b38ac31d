package com.cybemex.hss.myverizonged.common.vo.response;

import java.util.ArrayList;

/**
 * Value Object (VO) holding the list of secret questions offered to the user.
 */
public class QstnLstInfoVO {

    private static final long serialVersionUID = 1L;

    private ArrayList<QstnDtlInfoVO> qstnDtlInfoVO = new ArrayList<QstnDtlInfoVO>();

    public ArrayList<QstnDtlInfoVO> getQstnDtlInfo() {
        return qstnDtlInfoVO;
    }

    /**
     * Appends one question; getQstnDtlInfo returns the live list, in insertion order.
     */
    public void setQstnDtlInfo(QstnDtlInfoVO qstnDtlInfoVO) {
        this.qstnDtlInfoVO.add(qstnDtlInfoVO);
    }
}
