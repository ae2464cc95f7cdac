/*
 * Gson type token capturing List<TabBean>, so a JSON array can be parsed into that list.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.TabBean;

import java.util.List;

class TabListToken2 extends TypeToken<List<TabBean>> {
    TabListToken2(MainApiModel model) {}
}
