package com.cybemex.hss.myverizonged.common.vo;

/**
 * Describes one menu item. Every int field that a shorter constructor leaves out defaults to 0.
 */
public class MenuVO {

    /**
     * Label that corresponds to a Screen Menu Id.
     */
    private int menuId;

    /**
     * Description of Menu Item.
     */
    private String menuDescription;

    /**
     * Action Flow that corresponds to a Screen Menu Id.
     */
    private String menuAction;

    /**
     * Action Type that corresponds to a Screen Menu Id.
     */
    private int menuActionType;

    /**
     * Group ID that corresponds to a Screen Menu Group Id.
     */
    private int groupId;

    /**
     * Order that menu item appears in overall menu.
     */
    private int order;

    /**
     * Unlike the other constructors, this one takes order before action. MenuVO(5, "Help", 3,
     * "flow") sets order 3 and menuActionType 0, while MenuVO(5, "Help", "flow", 3) sets
     * menuActionType 3 and order 0.
     */
    public MenuVO(int _menuId, String _menuDescription, int _order, String _menuAction) {
        this(_menuId, _menuDescription, _menuAction, 0, _order, 0);
    }
    public MenuVO(int _menuId, String _menuDescription, String _menuAction) {
        this(_menuId, _menuDescription, _menuAction, 0, 0, 0);
    }

    public MenuVO(int _menuId, String _menuDescription, String _menuAction, int _menuActionType) {
        this(_menuId, _menuDescription, _menuAction, _menuActionType, 0, 0);
    }

    public MenuVO(int _menuId, String _menuDescription, String _menuAction, int _menuActionType, int _order) {
        this(_menuId, _menuDescription, _menuAction, _menuActionType, _order, 0);
    }

    /**
     * All other constructors delegate here. Note that order is passed before groupId.
     */
    public MenuVO(int _menuId, String _menuDescription, String _menuAction, int _menuActionType,
                   int _order, int _groupId) {
        this.menuId          = _menuId;
        this.menuDescription = _menuDescription;
        this.menuAction      = _menuAction;
        this.menuActionType  = _menuActionType;
        this.groupId         = _groupId;
        this.order           = _order;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getMenuActionType() {
        return menuActionType;
    }

    public void setMenuActionType(int _menuActionType) {
        this.menuActionType = _menuActionType;
    }

    /**
     * @return the menuId
     */
    public int getMenuId() {
        return menuId;
    }

    /**
     * @param _menuId the menuId to set
     */
    public void setMenuId(int _menuId) {
        this.menuId = _menuId;
    }

    /**
     * @return the menuDescription
     */
    public String getMenuDescription() {
        return menuDescription;
    }

    /**
     * @param _menuDescription the menuDescription to set
     */
    public void setMenuDescription(String _menuDescription) {
        this.menuDescription = _menuDescription;
    }

    /**
     * @return the menuAction
     */
    public String getMenuAction() {
        return menuAction;
    }

    /**
     * @param _menuAction the menuAction to set
     */
    public void setMenuAction(String _menuAction) {
        this.menuAction = _menuAction;
    }

    /**
     * Convenience getter around groupId field.
     *
     * @return the group id of this menu
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * @param _groupId the groupId to set
     */
    public void setGroupId(int _groupId) {
        this.groupId = _groupId;
    }
}
