/*
 * Wraps LoginBean as a Gson Type; decodes the same as LoginBean.class.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.LoginBean;

class LoginBeanTokenAlt extends TypeToken<LoginBean> {
    LoginBeanTokenAlt(ApiClient2 client) {
    }
}
