/*
 * Type token for a single LoginBean, passed to Gson as a Type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.LoginBean;

class LoginBeanToken extends TypeToken<LoginBean> {
    LoginBeanToken(ApiClient2 client) {
    }
}
