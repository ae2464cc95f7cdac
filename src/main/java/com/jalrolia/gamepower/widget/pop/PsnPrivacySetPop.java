package com.jalrolia.gamepower.widget.pop;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;

/**
 * Centered notice shown when the server answers code 601: the PSN account's privacy settings
 * hide its games and trophies, so they must be made public before they can be read. The layout
 * holds the explanation; tv_ok closes the popup.
 */
public class PsnPrivacySetPop extends CenterPopupView {

    public PsnPrivacySetPop(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_psn_privacy_set;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
