/*
 * Builds a tree of labeled codes for a picker. Each node has an int code, a label that
 * getPickerViewText returns for display, and a children list of the same type for the next level
 * down.
 */
package com.jalrolia.gamepower.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CountryBean implements IPickerViewData {

    /**
     * children is null until set, which is how a node with no further level looks unless an empty
     * list is supplied.
     */
    private List<CountryBean> children;
    private int               code;
    private String            label;

    public List<CountryBean> getChildren() {
        return children;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getPickerViewText() {
        return this.label;
    }

    public void setChildren(List<CountryBean> children) {
        this.children = children;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
