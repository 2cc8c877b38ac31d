package com.cybemex.hss.myverizonged.common.vo.response;

import com.cybemex.hss.myverizonged.usagecontrol.vo.BlocksInfoVO;

import java.util.ArrayList;

/**
 * Value Object (VO) holding error information of a response: the error code, level,
 * message and heading, a list of user messages, the name of the component it came from
 * and optional blocks information.
 *
 */

public class ErrInfoVO {

    private static final long serialVersionUID = 1L;

    /**
     * These fields stay null until set, unlike errUsrMsg, which starts as an empty list.
     */
    private String errCd;
    private String errLvl;
    private String errMsg;
    private String errHdg;
    private ArrayList<String> errUsrMsg = new ArrayList<String>();
    /**
     * Holds the information of the component sent back with an error response object.
     */
    private String     name;
    private BlocksInfoVO blocksInfoVO;


    public String getErrCd() {
        return errCd;
    }
    public void setErrCd(String errCd) {
        this.errCd = errCd;
    }
    public String getErrLvl() {
        return errLvl;
    }
    public void setErrLvl(String errLvl) {
        this.errLvl = errLvl;
    }
    public String getErrMsg() {
        return errMsg;
    }
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
    /**
     * Joins the messages in insertion order with "<br/><br/>" between them: ["a", "b"] gives
     * "a<br/><br/>b", and an empty list gives "".
     */
    public String getErrUsrMsg() {
        String sErrUserMsg = "";
        String newLine = "";
        for (String s : errUsrMsg) {
            sErrUserMsg = sErrUserMsg + newLine + s;
            newLine = "<br/><br/>"; // Separator before every later message.
        }
        return sErrUserMsg;
    }
    public String getErrHdg() {
        return errHdg;
    }
    public void setErrHdg(String errHdg) {
        this.errHdg = errHdg;
    }
    /**
     * Returns the live list, so changes made to it show up in getErrUsrMsg.
     */
    public ArrayList<String> getErrUsrMsgList() {
        return this.errUsrMsg;
    }
    /**
     * Appends rather than replaces; setting the same text twice keeps both copies.
     */
    public void setErrUsrMsg(String errUsrMsg) {
        this.errUsrMsg.add(errUsrMsg);
    }
    /**
     * Sets the information that tells this ErrorVO what component it came from.
     *
     * @param name the information that tells this ErrorVO what component it came from
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the information that tells this VO what component it came from.
     *
     * @return the information that tells this VO what component it came from
     */
    public String getName() {
        return name;
    }
    public void setBlocksInfoVO(BlocksInfoVO blocksInfoVO) {
        this.blocksInfoVO = blocksInfoVO;
    }

    public BlocksInfoVO getBlocksInfoVO() {
        return blocksInfoVO;
    }
}
