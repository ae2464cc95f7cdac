/*
 * Wraps one SharedPreferences file used across the app. The private constructor stores the file
 * and a single Editor in static fields, so getInstance must run before any read or write. Every
 * put and remove goes through that shared editor and is saved with apply.
 */
package com.jalrolia.gamepower.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalrolia.gamepower.base.MyApplication;

public class SpUtils {

    private static volatile SpUtils instance;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    private SpUtils() {
        preferences =
                MyApplication.getInstance().getSharedPreferences("DWM_GAME_POWER", Context.MODE_MULTI_PROCESS);
        // One editor is kept for the life of the process rather than created for each write.
        editor = preferences.edit();
    }

    /**
     * 获取单例
     *
     * @return SpUtils
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                if (instance == null) {
                    instance = new SpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 取值
     *
     * @param key   字段名
     * @param defaultValue  默认值
     * @return  返回的值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 取值
     *
     * @param key   字段名
     * @param defaultValue  默认值
     * @return  返回的值
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * 存值
     *
     * @param key   字段名
     * @param value 值
     */
    public void put(String key, Object value) {
        // Dispatch is by the value's simple class name: a boxed Integer is stored with putInt,
        // while any other type, such as Double, reaches default and returns without writing; a
        // null value throws NullPointerException at getClass.
        switch (value.getClass().getSimpleName()) {
            case "Boolean":
                editor.putBoolean(key, (Boolean) value);
                break;
            case "Integer":
                editor.putInt(key, (Integer) value);
                break;
            case "Float":
                editor.putFloat(key, (Float) value);
                break;
            case "Long":
                editor.putLong(key, (Long) value);
                break;
            case "String":
                editor.putString(key, (String) value);
                break;
            default:
                return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after put sees the new value.
        editor.apply();
    }

    /**
     * 移除指定键值对
     * @param key 键
     */
    public void remove(String key) {
        editor.remove(key).apply();
    }
}
