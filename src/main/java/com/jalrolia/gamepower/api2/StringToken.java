/*
 * Type token for a plain String, passed to Gson as a Type.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;

class StringToken extends TypeToken<String> {
    StringToken(ApiClient2 client) {
    }
}
