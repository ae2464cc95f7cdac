/*
 * Lets Gson decode a JSON array as List<ArticleAllBean>; getType returns that parameterised type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.List;

class ArticleAllListTokenD extends TypeToken<List<ArticleAllBean>> {
    ArticleAllListTokenD(CircleApiClient client) {
    }
}
