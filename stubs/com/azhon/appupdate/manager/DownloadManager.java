package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AppUpdate's DownloadManager (the library is not available here): keeps the apk
 * name, url and notification icon; download() downloads nothing, it only logs the request.
 */
public class DownloadManager {

    private static DownloadManager instance;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    public static DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public void download() {
        Log.i("DownloadManager", "update " + apkName + " from " + apkUrl + " not downloaded (no app update in this build)");
    }
}
