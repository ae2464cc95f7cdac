/*
 * Gives Gson List<ArticleListBean> so a JSON array parses into typed beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleListBean;

import java.util.List;

class ArticleListListToken extends TypeToken<List<ArticleListBean>> {
    ArticleListListToken(ApiClient2 client) {
    }
}
