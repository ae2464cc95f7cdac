/*
 * Turns a flat list of filter groups, each carrying raw option strings in data, into new groups
 * whose options are GameFilterBean children held in gameFilterBeans.
 */
package com.jalrolia.gamepower.bean;

import java.util.ArrayList;
import java.util.List;

public class GameFilterBean {
    private String name;
    private String filter;
    private int type;
    private int id;
    private int multi_selected;
    private boolean isHeader;

    private List<String> data;

    private List<GameFilterBean> gameFilterBeans;

    /**
     * 将每组的data展开为子GameFilterBean列表
     */
    public static List<GameFilterBean> convert(List<GameFilterBean> parent) {
        // Builds fresh objects instead of editing parent, so the input list and its beans are left
        // unchanged; an empty parent gives an empty result.
        List<GameFilterBean> groups = new ArrayList<>();
        GameFilterBean group;
        GameFilterBean child;
        List<GameFilterBean> gameFilterBeans;
        for (int i = 0; i < parent.size(); i++) {
            // The group copies name, type, the header flag and multi_selected, but not data,
            // filter or id, so those stay null or 0 in the output group.
            group = new GameFilterBean();
            group.setName(parent.get(i).getName());
            group.setType(parent.get(i).getType());
            group.setHeader(parent.get(i).isHeader());
            group.setMulti_selected(parent.get(i).getMulti_selected());
            gameFilterBeans = new ArrayList<>();
            // data must be non-null for every group, or the size call throws NullPointerException;
            // an empty data list yields a group with an empty child list.
            for (int j = 0; j < parent.get(i).getData().size(); j++) {
                child = new GameFilterBean();
                child.setType(parent.get(i).getType());
                child.setMulti_selected(parent.get(i).getMulti_selected());
                child.setFilter(parent.get(i).getData().get(j));
                // The child id is its index within its own group, so ids restart at 0 for each
                // group. For example, a group with data A, B gives child A with id 0 and child B
                // with id 1.
                child.setId(j);
                child.setHeader(parent.get(i).isHeader());
                gameFilterBeans.add(child);
            }
            group.setGameFilterBeans(gameFilterBeans);
            groups.add(group);
        }
        return groups;
    }

    public List<String> getData() {
        return data;
    }

    public String getFilter() {
        return filter;
    }

    public List<GameFilterBean> getGameFilterBeans() {
        return gameFilterBeans;
    }

    public int getId() {
        return id;
    }

    public int getMulti_selected() {
        return multi_selected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGameFilterBeans(List<GameFilterBean> gameFilterBeans) {
        this.gameFilterBeans = gameFilterBeans;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMulti_selected(int multi_selected) {
        this.multi_selected = multi_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
