/*
 * Row model for a multi-type list adapter: getItemType returns the type field, so setType decides
 * which layout the adapter uses for this row.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrolia.gamepower.api.Dimens;

/**
 * describe 平台选择
 */
public class PlatformSelectBean implements MultiItemEntity {

    /**
     * The constructor leaves type at 0, so rows built with it report item type 0 until setType is
     * called.
     */
    public PlatformSelectBean(int platformId, String name) {
        this.platformId = platformId;
        this.name = name;
    }

    private int icon;
    private String name;
    private int platformId;
    private int type;

    /**
     * The icon is looked up from platformId through Dimens.platformLogo on every call, so it
     * follows any later setPlatformId.
     */
    public int getIcon() {
        return Dimens.platformLogo(platformId);
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPlatformId() {
        return platformId;
    }

    public int getType() {
        return type;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
