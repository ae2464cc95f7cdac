package com.jalrolia.gamepower.bean;

import java.util.List;

/**
 * Holds price history as a header list of strings plus a list of rows, each row a list of
 * GameDetailPriceBean. Nothing here checks that a row's length matches the header.
 */
public class HistoryPriceBean {

    private List<String> header;
    private List<List<GameDetailPriceBean>> list;

    public List<String> getHeader() {
        return header;
    }

    public List<List<GameDetailPriceBean>> getList() {
        return list;
    }

    public void setHeader(List<String> header) {
        this.header = header;
    }

    public void setList(List<List<GameDetailPriceBean>> list) {
        this.list = list;
    }
}
