/*
 * Keeps login state and user profiles in SpUtils preferences and keeps push registration in step
 * with them. The token under "login_info" is the only login test: isLoggedIn and requireLogin read
 * it, and updateLoginState writes it and then binds or resets the push alias and tags through
 * JPushManager. User, PSN and Steam profiles are stored as Gson JSON strings and parsed again on
 * every read, so each getter returns a new object.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.utils.jp.JPushManager;

import java.util.HashSet;
import java.util.Set;

public class UserManager {

    public static boolean needLogin = false;

    /**
     * 需要登录时前往登录界面登录
     *
     * @param context   context
     * @return  是否重定向
     */
    public static boolean requireLogin(Context context) {
        // Returns false when the user is already logged in so the caller can continue; true means
        // the login screen was started and the caller should stop.
        if (isLoggedIn()) {
            return false;
        }
        Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; CLEAR_TOP closes the
        // activities above an existing login screen in its task instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        return true;
    }

    /**
     * 获取登录信息
     *
     * @return  用户token
     */
    public static String getLoginInfo() {
        return SpUtils.getInstance().getString("login_info", "");
    }

    /**
     * 获取用户id
     *
     * @return  用户id
     */
    public static int getUserId() {
        // Returns 0 when no profile is saved; otherwise the saved JSON is parsed once more on the
        // next line.
        if (getUserInfo() == null) {
            return 0;
        }
        return getUserInfo().getUser_id();
    }

    /**
     * 获取用户信息
     *
     * @return  用户信息
     */
    public static UserInfoBean getUserInfo() {
        String userInfo = SpUtils.getInstance().getString("user_info", "");
        // Blank saved text means no profile, so this returns null instead of handing Gson an empty
        // string.
        if (FormatUtils.isBlank(userInfo)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userInfo, UserInfoBean.class);
    }

    /**
     * 获取PSN用户信息
     *
     * @return  psn用户数据信息
     */
    public static PsnCupBean getPsnUserInfo() {
        String userInfo = SpUtils.getInstance().getString("user_info_psn", "");
        if (FormatUtils.isBlank(userInfo)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userInfo, PsnCupBean.class);
    }

    /**
     * 获取steam用户信息
     *
     * @return  steam用户信息
     */
    public static SteamAchievementBean getSteamUserInfo() {
        String userInfo = SpUtils.getInstance().getString("user_info_steam", "");
        if (FormatUtils.isBlank(userInfo)) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userInfo, SteamAchievementBean.class);
    }

    /**
     * 用户是否已登录
     *
     * @return  是否登录
     */
    public static boolean isLoggedIn() {
        String loginInfo = getLoginInfo();
        // Any non-blank token counts as logged in; the token itself is not checked here.
        return !FormatUtils.isBlank(loginInfo);
    }

    /**
     * 授权平台
     *
     * @param platformName  平台名
     * @param listener      授权回调
     */
    public static void authorizePlatform(String platformName, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        // The listener is attached before authorize so that it is in place when the result
        // arrives.
        platform.authorize();
    }

    /**
     * 重置推送设备号绑定
     */
    public static void resetPushAlias() {
        // Clearing the stored alias first means a later bindPushAlias returns early until a new
        // alias is saved.
        SpUtils.getInstance().put("push_alias", "");
        JPushManager.PushMessage message = new JPushManager.PushMessage();
        message.action = 3;
        message.needCallback = true;
        JPushManager.getInstance().sendMessage(MyApplication.getInstance(), JPushManager.sequence, message);
    }

    /**
     * 推送设备绑定
     */
    public static void bindPushAlias() {
        String pushAlias = SpUtils.getInstance().getString("push_alias", "");
        System.out.println("=========" + pushAlias);
        // Nothing is sent when no alias is stored.
        if (TextUtils.isEmpty(pushAlias)) {
            return;
        }
        JPushManager.PushMessage message = new JPushManager.PushMessage();
        message.action = 2;
        message.alias = pushAlias;
        message.needCallback = true;
        JPushManager.getInstance().sendMessage(MyApplication.getInstance(), JPushManager.sequence, message);
    }

    /**
     * 推送设备绑定标签
     */
    public static void bindPushTags() {
        String platformString = SpUtils.getInstance().getString("user_platforms", "");
        if (TextUtils.isEmpty(platformString)) {
            return;
        }
        // A stored value of "psn,steam" yields the tags tag_psn and tag_steam; repeated names
        // collapse into one entry in the HashSet.
        String[] platforms = platformString.split(",");
        Set<String> tags = new HashSet<>();
        for (int i = 0; i < platforms.length; i++) {
            tags.add("tag_" + platforms[i]);
        }

        JPushManager.PushMessage message = new JPushManager.PushMessage();
        message.tags = tags;
        message.action = 2;
        JPushManager.getInstance().sendMessage(MyApplication.getInstance(), JPushManager.sequence, message);
    }

    /**
     * 更新登录状态
     *
     * @param data  登录返回数据
     */
    public static void updateLoginState(LoginBean data) {
        // A null bean means logout: the token is stored as an empty string, so isLoggedIn becomes
        // false.
        if (data == null) {
            SpUtils.getInstance().put("login_info", "");
            resetPushAlias();
        } else {
            SpUtils.getInstance().put("login_info", data.getToken());
            // The alias must be stored before bindPushAlias runs, because that method reads it
            // back from preferences instead of taking it as an argument.
            SpUtils.getInstance().put("push_alias", data.getAlias());
            bindPushAlias();
            bindPushTags();
        }
    }

    /**
     * 保存PSN用户信息
     *
     * @param userInfo  PSN用户信息
     */
    public static void savePsnUserInfo(PsnCupBean userInfo) {
        Gson gson = new Gson();
        String string = gson.toJson(userInfo, PsnCupBean.class);
        SpUtils.getInstance().put("user_info_psn", string);
    }

    /**
     * 保存PSN用户信息
     *
     * @param userInfoJsonString    PSN用户信息json字符串
     */
    public static void savePsnUserInfoJson(String userInfoJsonString) {
        SpUtils.getInstance().put("user_info_psn", userInfoJsonString);
    }

    /**
     * 保存steam用户信息
     *
     * @param userInfo  steam用户信息
     */
    public static void saveSteamUserInfo(SteamAchievementBean userInfo) {
        Gson gson = new Gson();
        String string = gson.toJson(userInfo, SteamAchievementBean.class);
        SpUtils.getInstance().put("user_info_steam", string);
    }

    /**
     * 保存用户信息
     *
     * @param userInfo  用户信息
     */
    public static void saveUserInfo(UserInfoBean userInfo) {
        Gson gson = new Gson();
        String string = gson.toJson(userInfo, UserInfoBean.class);
        SpUtils.getInstance().put("user_info", string);
    }

    /**
     * 保存用户信息
     *
     * @param userInfoJsonString    用户信息json字符串
     */
    public static void saveUserInfoJson(String userInfoJsonString) {
        SpUtils.getInstance().put("user_info", userInfoJsonString);
        // Saving a new user profile from JSON also blanks the stored PSN profile.
        savePsnUserInfoJson("");
    }

    /**
     * 保存用户token
     *
     * @param token     用户token
     */
    public static void saveLoginToken(String token) {
        // A null token is ignored and the previous token is kept; an empty string is stored as it
        // is.
        if (token == null) {
            return;
        }
        SpUtils.getInstance().put("login_info", token);
    }

    public static UserInfoBean getUser() {
        return getUserInfo();
    }
}
