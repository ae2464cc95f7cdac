/*
 * Gson type descriptor for List<ArticleAllBean>, read from the generic superclass at construction.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenF extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenF(ApiClient2 client) {
    }
}
