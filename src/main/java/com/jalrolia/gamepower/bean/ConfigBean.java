/*
 * Aggregates several nested configuration parts: mine, blindBoxEntrance, a character list,
 * bottom_welfare_nav and steam_config. Each part is held as its own bean and returned as stored,
 * with no defaults filled in.
 */
package com.jalrolia.gamepower.bean;

import java.util.List;

public class ConfigBean {
    private MineBean                    mine;
    /**
     * blindBoxEntrance is camelCase while the other fields use underscores, so any mapping by name
     * has to use these exact spellings.
     */
    private BlindBoxEntrance            blindBoxEntrance;
    /**
     * character is a list of CharacherTypeBean that stays null until setCharacter runs.
     */
    private List<CharacherTypeBean>     character;
    private BottomWelfareNavBean        bottom_welfare_nav;
    private SteamConfig                 steam_config;


    public BlindBoxEntrance getBlindBoxEntrance() {
        return blindBoxEntrance;
    }

    public BottomWelfareNavBean getBottom_welfare_nav() {
        return bottom_welfare_nav;
    }

    public List<CharacherTypeBean> getCharacter() {
        return character;
    }

    public MineBean getMine() {
        return mine;
    }

    public SteamConfig getSteam_config() {
        return steam_config;
    }

    public void setBlindBoxEntrance(BlindBoxEntrance blindBoxEntrance) {
        this.blindBoxEntrance = blindBoxEntrance;
    }

    public void setBottom_welfare_nav(BottomWelfareNavBean bottom_welfare_nav) {
        this.bottom_welfare_nav = bottom_welfare_nav;
    }

    public void setCharacter(List<CharacherTypeBean> character) {
        this.character = character;
    }

    public void setMine(MineBean mine) {
        this.mine = mine;
    }
}
