/*
 * getType returns List<CircleBean>, captured from this class's generic superclass.
 */
package com.jalrolia.gamepower.api2;

import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.List;

class CircleListTokenB extends TypeToken<List<CircleBean>> {
    CircleListTokenB(CircleApiClient client) {
    }
}
