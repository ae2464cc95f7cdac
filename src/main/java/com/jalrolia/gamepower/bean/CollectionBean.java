/*
 * Pairs two ints, collection_num and is_collection, with plain accessors;
 * DisclosureBean.CollectionEntity declares the same two fields.
 */
package com.jalrolia.gamepower.bean;

public class CollectionBean {

    private int collection_num;
    private int is_collection;

    public int getCollection_num() {
        return collection_num;
    }

    public int getIs_collection() {
        return is_collection;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
