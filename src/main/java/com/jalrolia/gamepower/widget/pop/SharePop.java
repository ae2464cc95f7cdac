/*
 * Share sheet popup: callers store a title, text, image URL and link with one of the
 * setShareContent methods. A tap on a platform row then builds ShareSDK ShareParams from those
 * fields in shareToPlatform and starts the share. A completed share reports shareCode through
 * ApiClient2, tied to the host BaseActivity's lifecycle. Other rows copy the link, open it in a
 * browser or pass a report action to the ShareActionListener. Those row handlers exist only if
 * that listener was set before initView ran; otherwise only cancel responds.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.ToastUtil;

import java.util.HashMap;

public class SharePop extends BasePop {

    @BindView(R.id.fl_info_share_dismiss)
    FrameLayout fl_info_share_dismiss;
    @BindView(R.id.ll_info_share)
    LinearLayout ll_info_share;
    @BindView(R.id.ll_share_wx_wechat)
    LinearLayout ll_share_wx_wechat;
    @BindView(R.id.ll_share_wx_circle)
    LinearLayout ll_share_wx_circle;
    @BindView(R.id.ll_share_qq)
    LinearLayout ll_share_qq;
    @BindView(R.id.ll_share_qq_space)
    LinearLayout ll_share_qq_space;
    @BindView(R.id.ll_share_weibo)
    LinearLayout ll_share_weibo;
    @BindView(R.id.ll_share_copy_link)
    LinearLayout ll_share_copy_link;
    @BindView(R.id.ll_share_report)
    LinearLayout ll_share_report;
    @BindView(R.id.ll_share_web)
    LinearLayout llShareWeb;
    @BindView(R.id.tv_share_cancel)
    TextView tv_share_cancel;
    @BindView(R.id.ll_one_row)
    LinearLayout llOneRow;
    /**
     * Set by setListener when given a ShareActionListener. Whether it is present also decides if
     * initView wires the platform, copy, report and browser rows.
     */
    private ShareActionListener shareActionListener;


    /**
     * All four stay null until a setShareContent method runs, and shareToPlatform copies them into
     * the params as they are.
     */
    private String shareTitle,shareText,shareImageUrl,shareUrl;//分享平台相关信息
    private boolean useMiniProgram;//分享到微信小程序,true:分享到微信小程序
    private String wxPath;

    /**
     * Stays 0 unless setShareContentWithCode or setShareContentForMiniProgram sets it. It is read
     * when a share completes, so a change between tap and completion is the value that gets
     * reported.
     */
    private int shareCode;//分享Code，分享成功后用

    public SharePop(@NonNull Context context) {
        super(context);
    }

    public SharePop(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SharePop(@NonNull Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        // Each platform handler starts the share and then dismisses at once; the result toasts and
        // the report come later from the ShareSDK callback.
        if (shareActionListener != null) {
            //分享到微信
            ll_share_wx_wechat.setOnClickListener(v -> {
                shareToPlatform(Wechat.NAME);
                dismiss();
            });

            //分享到朋友圈
            ll_share_wx_circle.setOnClickListener(v -> {
                shareToPlatform(WechatMoments.NAME);
                dismiss();
            });

            //分享到QQ
            ll_share_qq.setOnClickListener(v -> {
                shareToPlatform(QQ.NAME);
                dismiss();
            });

            //分享到QQ空间
            ll_share_qq_space.setOnClickListener(v -> {
                shareToPlatform(QZone.NAME);
                dismiss();
            });

            //分享到新浪微博
            ll_share_weibo.setOnClickListener(v -> {
                // Only the Weibo row checks for an installed client. When it is missing, a toast
                // shows and the popup stays open, unlike the other rows.
                if (!isAppInstalled(getContext(), "com.sina.weibo")) {
                    ToastUtil.showShort("您尚未安装微博客户端");
                } else {
                    shareToPlatform(SinaWeibo.NAME);
                    dismiss();
                }

            });
            //复制链接
            ll_share_copy_link.setOnClickListener(v -> {
                ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has a null label and holds shareUrl. The popup is dismissed whether or
                // not the copy worked.
                ClipData clip = ClipData.newPlainText(null, shareUrl);
                if (cmb != null) {
                    cmb.setPrimaryClip(clip);
                    ToastUtil.showShort("所选内容已经复制到剪贴板");
                } else {
                    ToastUtil.showShort("复制失败，请重试");
                }

                dismiss();
            });

            //举报
            ll_share_report.setOnClickListener(v -> {
                shareActionListener.onShareAction();
                dismiss();
            });


            llShareWeb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens whatever shareUrl the last setShareContent call left, which is null if
                    // none ran.
                    BrowserUtils.openInBrowser(v.getContext(),shareUrl);
                    dismiss();
                }
            });
        }

        //取消分享
        tv_share_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * 设置分享内容
     */
    public void setShareContent(String title, String text, String iconResourceId, String targetUrl) {
        shareTitle = title;
        shareText = text;
        shareImageUrl = iconResourceId;
        shareUrl = targetUrl;
    }

    /**
     * 单独设置分享内容(可以手动设置分享CODE)
     */
    public void setShareContentWithCode(String title, String text, String iconResourceId, String targetUrl, int shareCode) {
        shareTitle = title;
        shareText = text;
        shareImageUrl = iconResourceId;
        shareUrl = targetUrl;
        this.shareCode = shareCode;
    }


    /**
     * 分享微信小程序
     */
    public void setShareContentForMiniProgram(String title, String text, String iconResourceId, String targetUrl, String wxPath, boolean isPush) {
        // Overwrites the four common fields, sets shareCode to 6003 whatever it held, and uses
        // isPush to switch mini-program mode on or off.
        setShareContent(title, text, iconResourceId, targetUrl);
        this.shareCode = 6003;
        this.useMiniProgram = isPush;
        this.wxPath = wxPath;
    }

    @Override
    protected int getDirection() {
        return 1;
    }

    /**
     * 统计分享数据
     */
    private void reportShareResult(int shareCode) {
        // The request is disposed on the activity's ON_DESTROY and its result is ignored.
        // getContext() must be a BaseActivity, or the cast throws.
        ApiClient2.getInstance().collectArticle(shareCode)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {

                    }
                });
    }

    /**
     * 分享实现
     */
    public void shareToPlatform(String platFormName) {
        ToastUtil.showShort("正在处理分享内容");
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareTitle);
        // For example, with title "A" and text "B", Weibo gets text "A" and every other platform
        // gets "B". The title and both URLs are the same for all.
        if (platFormName.equals(SinaWeibo.NAME)) {
            sp.setText(shareTitle);
        } else {
            sp.setText(shareText);
        }
        sp.setImageUrl(shareImageUrl);
        sp.setUrl(shareUrl);
        sp.setTitleUrl(shareUrl);
        //分享到微信小程序
        if (useMiniProgram && platFormName.equals(Wechat.NAME)) {
            sp.setShareType(11);
            sp.setWxMiniProgramType(0);
            sp.setWxPath(wxPath);
        } else {
            sp.setShareType(4);
        }
        // The callback captures this popup, so reportShareResult reads this instance's shareCode
        // when the share completes.
        Platform platform = ShareSDK.getPlatform(platFormName);
        // 设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareResult(shareCode);
                ToastUtil.showShort("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtil.showShort("取消分享");
            }
        });
        // 执行分享
        platform.share(sp);
    }

    //判断App是否安装
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // Flags 0 ask for no extra package data. A missing package throws
            // NameNotFoundException, which is caught below and turned into false.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected View createMaskView() {
        return fl_info_share_dismiss;
    }

    @Override
    protected View createContentView() {
        return ll_info_share;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share;
    }

    public interface ShareActionListener extends PopListener{
        //举报
        void onShareAction();
    }

    @Override
    public void setListener(@NonNull PopListener listener) {
        if (listener instanceof ShareActionListener) {
            this.shareActionListener = (ShareActionListener) listener;
        }
        super.setListener(listener);
    }

    /**
     * Needs the binding to have run first, since llOneRow is only set there.
     */
    public void hideOneRow() {
        llOneRow.setVisibility(GONE);
    }
}
