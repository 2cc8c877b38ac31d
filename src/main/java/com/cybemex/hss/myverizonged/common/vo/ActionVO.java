package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Value Object (VO) describing a single screen action: its name, its action type
 * and its action target.
 */
public class ActionVO extends ResponseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Label corresponding to the Screen Action.
     */
    private String name = "";
    /** A flag used to determine the type of action target. */
    private int actionType = 0;
    /**
     * Target of the action, interpreted according to the action type.
     */
    private String actionTarget = "";

    public ActionVO() {
    }

    public ActionVO(String actionName, int actionTypEnum, String actionTrgt) {
        this.name = actionName;
        this.actionType = actionTypEnum;
        this.actionTarget = actionTrgt;
    }


    /**
     * Overrides ResponseVO's getName and setName; the inherited name field is private there and
     * stays unset for this class.
     */
    public String getName() {
        return this.name;
    }

    public void setName(String actionName) {
        this.name = actionName;
    }

    public int getActionType() {
        return this.actionType;
    }

    public void setActionType(int actionTypeEnum) {
        this.actionType = actionTypeEnum;
    }

    // Parses the action type from a string; null or empty input leaves it unchanged.
    public void setActionType(String pActionType) {
        // Text that new Integer cannot parse, such as "2a" or " 2", throws NumberFormatException;
        // "02" becomes 2.
        if((pActionType != null) && !pActionType.equalsIgnoreCase("")) {
            this.actionType = new Integer(pActionType);
        }
    }

    public String getActionTarget() {
        return this.actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    /**
     * Calls equalsIgnoreCase on name and actionTarget, so both must be non-null here. Example:
     * name "Next", type 1, target "x" gives <ActionVO
     * name=Next><actionType>1</actionType><actionTarget>x</actionTarget></ActionVO>.
     */
    public String toString() {
        StringBuffer str = new StringBuffer("<ActionVO");

            if(!name.equalsIgnoreCase("")) {
                str.append(" name=").append(name);
            }
            str.append(">");

                str.append("<actionType>").append(actionType).append("</actionType>");
                if(!actionTarget.equalsIgnoreCase("")) {
                    str.append("<actionTarget>").append(actionTarget).append("</actionTarget>");
                }

        str.append("</ActionVO>");

        return str.toString();
    }
}
