/*
 * Type token for a single UserInfoBean, handed to Gson as a Type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.UserInfoBean;

class UserInfoToken extends TypeToken<UserInfoBean> {
    UserInfoToken(ApiClient2 client) {
    }
}
