/*
 * Turns a map into a key=value string sorted in dictionary order and joined by '&'. The map goes
 * through a JSONObject, and each value is read back as text. Keys and values are inserted as they
 * are, without URL encoding.
 */
package com.jalrolia.gamepower.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将参数拼接为按字典序排序的 key=value&key=value 字符串
 */
public class QueryStringBuilder {
    public static String buildQueryString(Map map) {
        JSONObject objects = new JSONObject(map);
        Iterator iterator = objects.keys();
        List<String> stringArrayList = new ArrayList();
        while (iterator.hasNext()) {
            String key = iterator.next().toString();
            String value = null;
            try {
                // getString turns non-string values into text, so a number 5 becomes "5".
                value = (String) objects.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (value != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(value);
                stringArrayList.add(stringBuilder.toString());
            }
        }
        // Whole "key=value" strings are sorted, not bare keys. '=' sorts before letters, so "a=1"
        // comes before "ab=2".
        Collections.sort(stringArrayList);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < stringArrayList.size(); i++) {
            // '&' goes only between pairs. An empty map gives "".
            if (i != stringArrayList.size() - 1) {
                stringBuilder.append(stringArrayList.get(i));
                stringBuilder.append("&");
            } else {
                stringBuilder.append(stringArrayList.get(i));
            }
        }
        return stringBuilder.toString();
    }
}
