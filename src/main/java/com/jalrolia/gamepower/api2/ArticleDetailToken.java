/*
 * Type token for a single ArticleDetailBean, usable wherever Gson expects a Type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.ArticleDetailBean;

class ArticleDetailToken extends TypeToken<ArticleDetailBean> {
    ArticleDetailToken(ApiClient2 client) {
    }
}
