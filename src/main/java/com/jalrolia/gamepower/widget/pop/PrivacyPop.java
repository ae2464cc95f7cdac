/*
 * Centered popup that shows privacy-policy text, turns the 《隐私政策》 phrase in it into a red link to
 * a web page, and asks the user to accept or refuse. Either choice is sent to MobSDK through
 * submitPolicyResult. Refusing finishes the hosting Activity and ends the process. Accepting
 * stores false under "privacy_is_first" in SpUtils, calls the AgreeListener and closes the popup.
 */
package com.jalrolia.gamepower.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.SpUtils;

/**
 * 隐私协议与政策
 */
public class PrivacyPop extends CenterPopupView {
    /**
     * Used only by the accept button, which calls it without a null check, so it must be non-null.
     */
    private AgreeListener agreeListener;
    private TextView contentText;
    public PrivacyPop(@NonNull Context context, AgreeListener agreeListener) {
        super(context);
        this.agreeListener = agreeListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_privacy;
    }

    /**
     * 提交用户对隐私协议授权的结果
     *
     * @param privacyResult 同意或者拒绝 mob 隐私协议的结果, true:同意, false:拒绝
     */
    private void submitPolicyResult(boolean privacyResult) {
        // Both callbacks are empty, so neither success nor failure changes what the buttons do
        // next.
        MobSDK.submitPolicyGrantResult(privacyResult, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                // 隐私协议授权结果提交成功
            }

            @Override
            public void onFailure(Throwable t) {
                // 隐私协议授权结果提交失败
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentText = findViewById(R.id.tv_content);

        String title = "《隐私政策》";
        String content = contentText.getText().toString();
        // The link range comes from where the title sits in the layout text, so that text must
        // contain 《隐私政策》. For example, if it starts at index 10, the span covers 10 up to 16
        // exclusive, the six characters of the title.
        int indexStart = content.indexOf(title);

        //开启超链接服务
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));//设置点击颜色透明

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the colour is set and super is not called, so the link text turns red
                // without the default link styling.
                ds.setColor(Color.parseColor("#F83737"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                ActivityRouter.openWebPage(widget.getContext(), "隐私政策", "https://api.appsite.example/switch_privacy.html");
            }
        }, indexStart, indexStart + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(ssb);

        //取消
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refusal is submitted first, then the host Activity is finished and
                // System.exit ends the process. The cast means the popup's context has to be an
                // Activity.
                submitPolicyResult(false);
                ((Activity) getContext()).finish();
                System.exit(0);
            }
        });
        //同意
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPolicyResult(true);
                // Stored before the listener runs, so code reached from onAgree already sees the
                // flag as false.
                SpUtils.getInstance().put("privacy_is_first", Boolean.FALSE);
                // The listener runs before dismiss(), while the dialog is still showing.
                agreeListener.onAgree();
                dismiss();
            }
        });
    }

    public interface AgreeListener {
        void onAgree();
    }
}
