/*
 * Receives a share platform's authorization result and, while the login activity is still usable,
 * passes only the platform's stored token to the presenter's loginByCode on the UI thread. Errors
 * and cancellations do nothing.
 */
package com.jalrolia.gamepower.module.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrolia.gamepower.utils.BrowserUtils;

import java.util.HashMap;

class TokenLoginListener implements PlatformActionListener {

    final LoginActivity activity;

    TokenLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> hashMap) {
        // A callback that comes back after the activity is no longer valid, as judged by
        // BrowserUtils, is dropped.
        if (BrowserUtils.isActivityInvalid(activity)) return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LoginPresenter) activity.presenter).loginByCode(platform.getDb().getToken());
            }
        });
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
