/*
 * Gson type token capturing List<SubjectListBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.SubjectListBean;

import java.util.List;

class SubjectListToken2 extends TypeToken<List<SubjectListBean>> {
    SubjectListToken2(MainApiModel model) {}
}
