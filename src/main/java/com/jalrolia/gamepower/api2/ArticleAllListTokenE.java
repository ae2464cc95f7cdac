/*
 * Records List<ArticleAllBean> in its superclass so getType hands Gson the full list type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenE extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenE(ApiClient2 client) {
    }
}
