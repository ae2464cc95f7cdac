/*
 * Type token for List<String>, captured from the generic superclass.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenAlt extends TypeToken<List<String>> {
    StringListTokenAlt(ApiClient2 client) {
    }
}
