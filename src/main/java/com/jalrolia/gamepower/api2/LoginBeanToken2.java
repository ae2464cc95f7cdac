/*
 * Gson type token for parsing a JSON object into a LoginBean.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.LoginBean;

class LoginBeanToken2 extends TypeToken<LoginBean> {
    LoginBeanToken2(MainApiModel model) {}
}
