/*
 * Gives Gson List<DiscountPlatformBean>, so a JSON array decodes into typed platform beans.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;

import java.util.List;

class DiscountPlatformListToken extends TypeToken<List<DiscountPlatformBean>> {
    DiscountPlatformListToken(ApiClient2 client) {
    }
}
