/*
 * Subclassing TypeToken keeps List<ArticleAllBean> at runtime so Gson decodes typed article
 * entries.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenH extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenH(ApiClient2 client) {
    }
}
