/*
 * Describes one drop-down menu entry: an id, a display name, an optional icon resource and whether
 * it is currently selected.
 */
package com.jalrolia.gamepower.bean;

/**
 * 下拉菜单bean
 */
public class DropDownMenuBean {
    private String menuId;
    private String menuName;
    private boolean isSelect;
    private int icon;

    /**
     * This constructor leaves icon at 0, and both constructors start isSelect as false until
     * setSelect is called.
     */
    public DropDownMenuBean(String menuId, String menuName) {
        this.menuId = menuId;
        this.menuName = menuName;
    }

    public DropDownMenuBean(String menuId, String menuName, int icon) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
