/*
 * Lets Gson decode a JSON array into List<SubjectListBean> elements.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SubjectListBean;

import java.util.List;

class SubjectListToken extends TypeToken<List<SubjectListBean>> {
    SubjectListToken(ApiClient2 client) {
    }
}
