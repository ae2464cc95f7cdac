/*
 * Converts between JSON text and Java objects, with Gson for typed results and fastjson for
 * lookups by field name. Each Gson-based call builds a new Gson whose date format comes from an
 * app string resource, so changing that resource changes how dates are both read and written.
 */
package com.jalrolia.gamepower.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

import java.util.List;

public class GsonUtils {

    /**
     * 构建自定义gson对象
     *
     * @return gson
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat(MyApplication.stringFromRes(R.string.format_date_time_millisecond));
        return builder.create();
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return createGson().fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return createGson().toJson(object);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        // The element type is supplied at run time through TypeToken.getParameterized, so
        // parseList(json, Foo.class) yields a List of Foo rather than a list of generic maps.
        return createGson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    /**
     * Reads a JSON object whose fields are looked up by name; a missing field reads as null.
     */
    public static JSONObject parseObject(String json) {
        return JSON.parseObject(json);
    }
}
