/*
 * An anchored popup on XPopup's AttachPopupView that shows one string. The constructor stores the
 * string and onCreate() writes it into the layout's text view.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lxj.xpopup.core.AttachPopupView;
import com.jalrolia.gamepower.R;

public class WelfarePop extends AttachPopupView {

    private String content;

    @Nullable
    @Override
    public PorterDuff.Mode getBackgroundTintMode() {
        // Any background tint on this view is applied with PorterDuff CLEAR mode.
        return PorterDuff.Mode.CLEAR;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
    }

    /**
     * Body layout for this attached popup. onCreate() fills its tv_content from the content field.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_welfare;
    }

    public WelfarePop(@NonNull Context context, String content) {
        super(context);
        // Only stored here. It reaches the screen in onCreate(), and a null value shows as empty
        // text.
        this.content = content;
    }
}
