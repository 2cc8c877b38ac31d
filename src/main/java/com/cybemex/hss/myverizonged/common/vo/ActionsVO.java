/*
 * Holds a screen mapping's actions in a map keyed by each action's name, so one action can be
 * fetched by that name; ScreenVO, for example, looks up the action named after its own screen. The
 * constructor fills the map from an array, and single actions can be added later. toString wraps
 * each action's own tagged string inside an ActionsVO element.
 */
package com.cybemex.hss.myverizonged.common.vo;

import com.cybemex.hss.myverizonged.common.vo.response.ResponseVO;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Value Object (VO) holding the actions of a screen mapping, keyed by action name.
 */
public class ActionsVO extends ResponseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Label corresponding to the Screen Mapping.
     */
    private String name = "";

    private HashMap<String, ActionVO> actionVOMap = new HashMap<String, ActionVO>();

    /**
     * A null array throws NullPointerException from the for-each loop in
     * setScreenMappingsScreenActionsActionArray.
     */
    public ActionsVO(String name, ActionVO[] actionVO) {
        this.name = name;
        setScreenMappingsScreenActionsActionArray(actionVO);
    }

    public ActionVO getActionVO(String pKey) {
        return this.actionVOMap.get(pKey);
    }

    /**
     * Returns the live map, so changes made through it show up in later lookups and in toString.
     */
    public HashMap<String, ActionVO> getActionVOMap() {
        return this.actionVOMap;
    }

    /**
     * An action whose name is already a key replaces the earlier one; an action with no name set
     * uses ActionVO's default, the empty string, as its key.
     */
    public void setScreenMappingsScreenActionsAction(ActionVO action) {
        this.actionVOMap.put(action.getName(), action);
    }
    public void setScreenMappingsScreenActionsActionArray(ActionVO[] actions) {
        // Loop thru Array of ActionVO and add it to the HashMap.
        for(ActionVO action : actions) {
            this.actionVOMap.put(action.getName(), action);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        StringBuffer str = new StringBuffer("<ActionsVO");

        if(!name.equalsIgnoreCase("")) {
            str.append(" name=").append(name);
        }
        str.append(">");

        if(!actionVOMap.isEmpty()) {
            // Actions come out in the HashMap's iteration order, not in the order they were added.
            Iterator<String> keys = this.actionVOMap.keySet().iterator();
            while(keys.hasNext()) {
                String key = keys.next();
                str.append(this.actionVOMap.get(key));
            }
        }

        str.append("</ActionsVO>");

        return str.toString();
    }
}
