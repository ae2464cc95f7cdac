package com.jalrolia.gamepower.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

public class GsonUtils {

    /**
     * 构建自定义gson对象
     *
     * @return gson
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Dates are read and written with the pattern from a string resource, so editing that
        // resource changes the JSON date format.
        builder.setDateFormat(MyApplication.stringFromRes(R.string.format_date_time_millisecond));
        return builder.create();
    }
}
