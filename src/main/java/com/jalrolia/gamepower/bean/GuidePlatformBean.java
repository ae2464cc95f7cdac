package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Holds one selectable platform entry for a list adapter that uses MultiItemEntity: an int res, an
 * int platform code, a display name and a selection flag. All four are set in the only constructor
 * and can be changed later through the setters.
 */
public class GuidePlatformBean implements MultiItemEntity {

    private int res;
    private int platform;
    private String platformName;
    private boolean isSelect;

    public GuidePlatformBean(int res, int platform, String platformName, boolean isSelect) {
        this.res = res;
        this.platform = platform;
        this.platformName = platformName;
        this.isSelect = isSelect;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public int getRes() {
        return res;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns 0 for every instance, so an adapter keyed on item type treats all these entries as a
     * single view type. Supporting more types would require returning different values here.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
