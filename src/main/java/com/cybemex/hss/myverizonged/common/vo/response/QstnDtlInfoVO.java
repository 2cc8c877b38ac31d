/*
 * Holds one question's name, ID and text, each starting as the empty string; the setters replace a
 * value and the getters return it as stored.
 */
package com.cybemex.hss.myverizonged.common.vo.response;

public class QstnDtlInfoVO {
    private static final long serialVersionUID = 1L;
    private String name = "";
    private String qstnID = "";
    private String qstn = "";

    public String getName() {
        return name;
    }

    public void setName(String _name) {
        this.name = _name;
    }

    public String getQstnID() {
        return this.qstnID;
    }

    public void setQstnID(String _qstnID) {
        this.qstnID = _qstnID;
    }

    public String getQstn() {
        return this.qstn;
    }

    public void setQstn(String _qstn) {
        this.qstn = _qstn;
    }

}
