/*
 * Gson type token capturing List<BannerBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.BannerBean;

import java.util.List;

class BannerListToken extends TypeToken<List<BannerBean>> {
    BannerListToken(ApiClient2 model) {}
}
