/*
 * Exposes methods to page JavaScript through @JavascriptInterface. They read app and user state,
 * start activities, run Alipay and WeChat payments, start ShareSDK shares and post RxBus events by
 * tag. Results go back to the page in two ways: through the JsCallback the host sets (Steam info,
 * captcha and Alipay results) or through RxBus tags such as "share_wechat_success", which
 * WebActivity subscribes to. Android calls JavaScript interface methods on a WebView background
 * thread, so the methods that touch views or start the Alipay flow hop to the UI thread with
 * runOnUiThread. The constructor's activity is used for every intent, view lookup and payment.
 */
package com.jalrolia.gamepower.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.jalrolia.gamepower.utils.GsonUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.PayBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.bind_phone.BindPhoneActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.PayUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.jp.JPushManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView与Js互调接口
 */
public class JsBridge {
    /**
     * Null until setCallback is called; every use checks for null, so results that arrive earlier
     * are dropped.
     */
    private JsCallback callback;

    /**
     * Walks every installed package looking for an exact "com.tencent.mm" match; a null list or no
     * match gives false.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends a ShareSDK share to the platform looked up by name, using the url as both link and
     * title link. The params always use share type 4; shareType is only echoed in the
     * "share_wechat_success" event posted on success. Error and cancel only show a toast.
     */
    private void shareToPlatform(String name, String title, String image, String content, final int shareType) {
        ToastUtil.showShort("正在处理分享内容");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setImageUrl(image);
        sp.setUrl(content);
        sp.setTitleUrl(content);
        sp.setShareType(4);
        Platform platform = ShareSDK.getPlatform(name);
        // 设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                RxBus.get().post("share_wechat_success", shareType);
                ToastUtil.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showShort("取消分享");
            }
        });
        platform.share(sp);
    }

    @JavascriptInterface
    public String getVersionCode() {
        // Concatenating with "" turns the numeric version code into a String for JavaScript.
        return "" + DeviceUtils.getVersionCode(MyApplication.getInstance());
    }

    /**
     * Host-supplied receiver for results that JavaScript pushes in, or that payments produce, back
     * to native code.
     */
    public interface JsCallback {
        void onResult(String json);

        void onPayResult(String payResult);
    }

    private Activity activity;

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public int getSystemInfo() {
        // Returns only the status bar height in pixels, whatever the method name suggests.
        return ScreenUtils.getStatusBarHeight(activity);
    }

    @JavascriptInterface
    public void setUserInfo(String json) {
        // The JSON is saved before "set_userinfo" is posted, so subscribers reading UserManager
        // see the new data; the bridge itself is the event payload.
        UserManager.saveUserInfoJson(json);
        RxBus.get().post("set_userinfo", JsBridge.this);
    }

    @JavascriptInterface
    public String getUserInfo() {
        // Being logged out and having no user bean both give JavaScript the same empty string.
        if (!UserManager.isLoggedIn()) {
            return "";
        }
        UserInfoBean bean = UserManager.getUserInfo();
        if (bean == null)
            return "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("nickname", bean.getMember_nickname());
            obj.put("avatar", bean.getMember_img());
            obj.put("token", UserManager.getLoginInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    @JavascriptInterface
    public void login() {
        UserManager.requireLogin(activity);
    }

    @JavascriptInterface
    public void openWeb(String url) {
        // Opens a new WebActivity with only "web_url", so that screen falls back to the page's own
        // title. FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("web_url", url);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void setSteamInfo(String json) {
        // Null or empty JSON is dropped here, while captchaComplete forwards whatever it gets.
        if (!TextUtils.isEmpty(json))
            if (callback != null)
                callback.onResult(json);
    }


    @JavascriptInterface
    public void captchaComplete(String json) {
        if (callback != null)
            callback.onResult(json);
    }

    @JavascriptInterface
    public void functionInJs(String msg) {
        // A non-empty code_conduct wins. {"code_conduct":"abc"} opens the encoded route "abc",
        // while {"x":1} hands the whole message to handleJsonAction.
        String codeConduct = GsonUtils.parseObject(msg).getString("code_conduct");
        if (!TextUtils.isEmpty(codeConduct)) {
            ActivityRouter.openEncodedRoute(activity, codeConduct);
        } else {
            ActivityRouter.handleJsonAction(activity, msg);
        }
    }

    @JavascriptInterface
    public void navigateToUserInfo() {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }

    @JavascriptInterface
    public void hideBoxPoint() {
        RxBus.get().post("hide_box_point", this);
    }

    @JavascriptInterface
    public void setSupplyFreeStatus(int status) {
        RxBus.get().post("supply_free", status);
    }

    @JavascriptInterface
    public void aliPay(final String orderInfo) {
        // The Alipay result reaches the page through callback.onPayResult, which WebActivity turns
        // into a payResult(...) JavaScript call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayUtils.payWithAlipay(activity, orderInfo, new PayUtils.PayCallback() {
                    @Override
                    public void onResult(String payResult) {
                        if (callback != null) {
                            callback.onPayResult(payResult);
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void wxPay(String jsonOrder) {
        if (isWeChatInstalled(activity)) {
            // Records which activity started the payment. WebActivity.wxPayResult forwards the
            // "wx_pay_result" event only when its hashCode matches, so other open web screens
            // ignore it.
            WebActivity.payActivityHash = activity.hashCode();
            PayBean payBean = GsonUtils.fromJson(jsonOrder, PayBean.class);
            PayUtils.payWithWechat(activity, payBean);
        } else {
            ToastUtil.showShort("未安装微信");
        }
    }

    @JavascriptInterface
    public void shareWeChat(String json) {
        // Needs url, image and title keys. If any is missing, getString throws and the share is
        // abandoned with only a stack trace.
        if (TextUtils.isEmpty(json)) return;
        String url = null, image = null, title = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            url = jsonObject.getString("url");
            image = jsonObject.getString("image");
            title = jsonObject.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // 4 marks friend shares in the success event that WebActivity passes to shareSuccess.
        shareToPlatform(Wechat.NAME, title, image, url, 4);
    }

    @JavascriptInterface
    public void shareWxCircle(String json) {
        if (TextUtils.isEmpty(json)) return;
        String url = null, image = null, title = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            url = jsonObject.getString("url");
            image = jsonObject.getString("image");
            title = jsonObject.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // 3 marks moments shares in the same success event.
        shareToPlatform(WechatMoments.NAME, title, image, url, 3);
    }

    @JavascriptInterface
    public String getPackageName() {
        final String packageName = MyApplication.getInstance().getPackageName();
        return packageName;
    }

    @JavascriptInterface
    public void hideWebMenu() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // findViewById returns null when the host layout has no iv_more, so the call does
                // nothing there; INVISIBLE keeps the icon's layout space.
                View view = activity.findViewById(R.id.iv_more);
                if (view != null) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @JavascriptInterface
    public void setPushTag(String tag) {
        // A non-empty tag is wrapped in a one-element set and passed to JPushManager with
        // ACTION_SET_TAGS; empty or null tags are ignored.
        if (!TextUtils.isEmpty(tag)) {
            Set<String> set = new HashSet<>();
            set.add(tag);
            JPushManager.PushMessage pushMessage = new JPushManager.PushMessage();
            pushMessage.tags = set;
            pushMessage.action = 2;
            JPushManager.getInstance().execute(MyApplication.getInstance(),JPushManager.ACTION_SET_TAGS,pushMessage);
        }
    }
    @JavascriptInterface
    public void compoundComplete() {
        RxBus.get().post("compound_complete", this);
    }

    /**
     * 显示web菜单
     *
     */
    @JavascriptInterface
    public void openWebMenu() {
        // Reverses hideWebMenu, with the same UI-thread hop and null check.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = activity.findViewById(R.id.iv_more);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
