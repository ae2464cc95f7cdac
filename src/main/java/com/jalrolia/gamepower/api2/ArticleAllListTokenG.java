/*
 * Supplies List<ArticleAllBean> to Gson; erased generics would otherwise leave the elements
 * untyped.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenG extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenG(ApiClient2 client) {
    }
}
