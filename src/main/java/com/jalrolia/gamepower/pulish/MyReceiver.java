/*
 * Handles JPush broadcasts: it formats all extras into a log string and, for the
 * notification-opened action, routes inside the app from the notification's extra JSON. A
 * non-empty code_conduct value goes to ActivityRouter.openEncodedRoute; otherwise the raw extra
 * string goes to ActivityRouter.handleJsonAction. Other actions only build the string.
 */
package com.jalrolia.gamepower.pulish;

import com.alibaba.fastjson.JSON;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Each key is read with a getter chosen by name: the notification id as int, the connection
     * change as boolean, the extra JSON as one line per inner key, and any other key through
     * bundle.get.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line, and invalid JSON is caught, so it also
                // adds nothing.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        String log = "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle);

        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            com.alibaba.fastjson.JSONObject extraJson = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
            // A null parse result gives a null code, which sends the raw extra to
            // handleJsonAction.
            String code = extraJson == null ? null : extraJson.getString("code_conduct");
            // TextUtils.isEmpty treats both null and an empty code as absent.
            if(!TextUtils.isEmpty(code)){
                ActivityRouter.openEncodedRoute(context, code);
            }else{
                ActivityRouter.handleJsonAction(context, bundle.getString("cn.jpush.android.EXTRA"));
            }
        }
    }
}
