package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * Pairs an int index with the string list urls. Nothing here keeps index within the list's bounds.
 */
public class ImagesBean {
    private int index;
    private List<String> urls;

    public int getIndex() {
        return index;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
