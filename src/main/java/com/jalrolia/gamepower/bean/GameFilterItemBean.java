/*
 * Leaf node for the adapter library's node tree, holding a filter name and its multi-selection
 * value.
 */
package com.jalrolia.gamepower.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class GameFilterItemBean extends BaseNode {
    private String filter_name;
    private int multi_selected;

    public GameFilterItemBean() {

    }

    public String getFilter_name() {
        return filter_name;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks this node as having no children in the node tree.
        return null;
    }

    /**
     * Returns the raw int despite the is prefix, so callers must compare it to a number.
     */
    public int isMulti_selected() {
        return multi_selected;
    }

    public void setFilter_name(String filter_name) {
        this.filter_name = filter_name;
    }

    public void setMulti_selected(int multi_selected) {
        this.multi_selected = multi_selected;
    }

    public GameFilterItemBean(String filter_name, int multi_selected) {
        this.filter_name = filter_name;
        this.multi_selected = multi_selected;
    }
}
