/*
 * Captures List<MinePublishListBean> as a TypeToken so getType() can tell Gson to decode that
 * list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.MinePublishListBean;

import java.util.List;

class MinePublishListType extends TypeToken<List<MinePublishListBean>> {
    /**
     * Creates a new type
     */
    MinePublishListType(ApiClient2 client) {
    }
}
