/*
 * Reads device and app identity: a phone identifier chosen by Android version, the app's version
 * code and name, and clipboard copying, plus thin screen-size wrappers over ScreenUtils. getImei
 * picks one of four private readers by SDK level. These readers can yield null or an empty string,
 * so callers must handle both.
 */
package com.jalrolia.gamepower.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.jalrolia.gamepower.base.MyApplication;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {

    /**
     * Copies the text as a plain-text clip labelled "Label", then shows a short confirmation toast
     * through ToastUtil.
     */
    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        clipboard.setPrimaryClip(clip);
        ToastUtil.showShort("已复制到剪切板");
    }


    /**
     * Below API 21 this reads TelephonyManager.getDeviceId. API 21 to 25 reads "imei1" from the
     * reflection-based map, API 26 to 28 uses TelephonyManager.getImei, and API 29 and up returns
     * the Settings.Secure Android ID instead. The result stays "" when a map is null, and becomes
     * null when a map lacks "imei1" or when permission is missing on the oldest path.
     */
    public static String getImei(Context context) {
        String strImei = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            strImei = getDeviceIdLegacy(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Map imeiMap = getImeiMapLegacy(context);
            if (imeiMap != null) {
                strImei = (String) imeiMap.get("imei1");
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Map imeiMap = getImeiMapModern(context);
            if (imeiMap != null) {
                strImei = (String) imeiMap.get("imei1");
            }
        } else {
            strImei = getAndroidId(context);
        }

        return strImei;
    }

    /**
     * Reads the radio properties through the hidden SystemProperties.get(key, default) by
     * reflection. Any reflection failure is printed and turns into null.
     */
    @SuppressLint({"PrivateApi", "HardwareIds"})
    private static Map getImeiMapLegacy(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm) {
            return null;
        }

        try {
            Map imeiMap = new HashMap();

            @SuppressLint("PrivateApi") Class<?> c = Class.forName("android.os.SystemProperties");
            @SuppressWarnings("JavaReflectionMemberAccess") Method get = c.getMethod("get", String.class, String.class);
            String meid = (String) get.invoke(null, "ril.cdma.meid", "");
            String imeiStr = (String) get.invoke(null, "ril.gsm.imei", "");

            imeiMap.put("meid", meid);

            if (!TextUtils.isEmpty(imeiStr)) {
                // A comma list fills the first two slots: "111,222" gives imei1 "111" and imei2
                // "222", and a third entry is ignored.
                String[] imeiArray = imeiStr.split(",");
                if (imeiArray.length > 0) {
                    imeiMap.put("imei1", imeiArray[0]);
                }

                if (imeiArray.length > 1) {
                    imeiMap.put("imei2", imeiArray[1]);
                }
            } else {
                // When the property is empty, TelephonyManager.getImei(int) is called reflectively
                // for slots 0 and 1. If that method is absent, the catch returns null.
                Method m = tm.getClass().getMethod("getImei", int.class);
                imeiMap.put("imei1", (String) m.invoke(tm, 0));
                imeiMap.put("imei2", (String) m.invoke(tm, 1));
            }

            return imeiMap;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @RequiresApi(api = 26)
    private static Map getImeiMapModern(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (null == tm) {
            return null;
        }

        Map imeiMap = new HashMap();

        // Without READ_PHONE_STATE this returns null, which getImei turns into "".
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        imeiMap.put("meid", tm.getMeid());
        imeiMap.put("imei1", tm.getImei(0));
        imeiMap.put("imei2", tm.getImei(1));

        return imeiMap;
    }

    @SuppressLint("HardwareIds")
    private static String getAndroidId(Context context) {
        ContentResolver cr = context.getContentResolver();
        return Settings.Secure.getString(cr, "android_id");
    }

    /**
     * Returns null without READ_PHONE_STATE, and "" only when there is no telephony service.
     */
    @SuppressLint("HardwareIds")
    private static String getDeviceIdLegacy(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        if (null != tm) {
            return tm.getDeviceId();
        }

        return "";
    }

    /**
     * On API 28 and up this uses the 64-bit getLongVersionCode, which also carries the major
     * version in its upper bits; older releases use the int field. A failed package lookup leaves
     * 0.
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = info.getLongVersionCode();
            } else {
                versionCode = info.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns "" if the package lookup fails; versionName itself can be null when the manifest
     * sets none.
     */
    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * This and the next two methods only forward to ScreenUtils.
     */
    public static int dpToPx(int dp) {
        return ScreenUtils.dpToPx(dp);
    }

    public static int getDisplayWidth(Context context) {
        return ScreenUtils.getDisplayWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }
}
