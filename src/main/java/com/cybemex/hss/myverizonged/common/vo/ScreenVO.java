package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.cmd.ICommand;
import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

/**
 * Value Object (VO) describing a screen by its name and its screen actions.
 */
public class ScreenVO extends ResponseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Label corresponding to the Screen.
     */
    private String name = "";

    /**
     * The list out Screen Actions in this case.
     */
    private ActionsVO actionsVo;

    /**
     * actionsVo may be null. toString allows that, but getGlobalScreenActionVo does not.
     */
    public ScreenVO(String name, ActionsVO actionsVo) {
        this.name = name;
        setScreenMappingsScreenActions(actionsVo);
    }

    /**
     * Overrides ResponseVO's getName and setName, so the inherited name field stays unset.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ActionsVO getActionsVO() {
        return this.actionsVo;
    }

    /**
     * Looks up the action keyed by this screen's name.
     *
     * If that action is missing or its actionType is not ICommand.GLOBALSCREEN, a null will be
     * returned.
     */
    public ActionVO getGlobalScreenActionVo() {
        // The action is looked up under this screen's own name, so renaming the screen changes
        // which action is found. Throws NullPointerException if actionsVo is null.
        ActionVO actionVO = this.actionsVo.getActionVO(name);
        if((actionVO != null) && (actionVO.getActionType() == ICommand.GLOBALSCREEN)) {
            return actionVO;
        } else {
            return null;
        }
    }

    public void setScreenMappingsScreenActions(ActionsVO actions) {
        this.actionsVo = actions;
    }

    public String toString() {
        StringBuffer str = new StringBuffer("<ScreenVO");

            if(!name.equalsIgnoreCase("")) {
                str.append(" name=").append(name);
            }
            str.append(">");

            if(actionsVo != null)
                str.append(actionsVo.toString());

        str.append("</ScreenVO>");

        return str.toString();
    }
}
