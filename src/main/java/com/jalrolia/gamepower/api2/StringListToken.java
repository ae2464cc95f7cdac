/*
 * Gives Gson List<String> so a JSON array of strings decodes directly.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
    StringListToken(ApiClient2 client) {
    }
}
