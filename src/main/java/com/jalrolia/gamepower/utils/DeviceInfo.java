/*
 * Caches a device identifier and the screen resolution for the process, using the Application
 * context. The id is looked up first in memory, then in SpUtils under "device_id", and finally
 * through the Umeng OAID callback, which also persists it. AppUtil's device id is used when no
 * OAID is available.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.umeng.commonsdk.UMConfigure;
import com.jalrolia.gamepower.base.MyApplication;

import java.util.Objects;

import device.identity.support.core.util.AppUtil;

/**
 * Package: com.jalrolia.gamepower.utils
 */

public class DeviceInfo {
    private static DeviceInfo instance;
    /**
     * Volatile so that a value written inside the OAID callback is seen by later calls made on
     * other threads.
     */
    private volatile String deviceId = "";
    private String screenResolution;

    public static DeviceInfo getInstance() {
        synchronized (DeviceInfo.class) {
            if (null == instance) {
                instance = new DeviceInfo();
            }
        }

        return instance;
    }

    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        String uuidStr = SpUtils.getInstance().getString("device_id", "");
        if (!TextUtils.isEmpty(uuidStr)) {
            deviceId = uuidStr;
            return uuidStr;
        }

        // If the callback has not run by the time the next line reads deviceId, the field is still
        // empty. This call then returns AppUtil's id without storing it.
        UMConfigure.getOaid(MyApplication.getInstance(), oaid -> {
            if (TextUtils.isEmpty(oaid)) {
                deviceId = AppUtil.getDeviceId(MyApplication.getInstance());
                SpUtils.getInstance().put("device_id", deviceId);
            } else {
                deviceId = oaid;
                SpUtils.getInstance().put("device_id", deviceId);
            }
        });
        String currentId = deviceId;
        if (TextUtils.isEmpty(currentId)) {
            currentId = AppUtil.getDeviceId(MyApplication.getInstance());
        }
        return currentId;

    }

    public String getScreenResolution() {
        if (!TextUtils.isEmpty(screenResolution)) {
            return screenResolution;
        }

        WindowManager windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Objects.requireNonNull(windowManager).getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Stored as height*width, so a 1080 x 2400 display gives "2400*1080". getRealMetrics
        // includes the system bars in the size.
        screenResolution = height + "*" + width;
        return screenResolution;
    }
}
