/*
 * Receives a share platform's authorization result and, while the login activity is still usable,
 * asks its presenter to log in with the token and user id stored by the platform. The presenter
 * call is run on the UI thread. Errors and cancellations do nothing.
 */
package com.jalrolia.gamepower.module.login;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalrolia.gamepower.utils.BrowserUtils;

import java.util.HashMap;

class OpenIdLoginListener implements PlatformActionListener {

    final LoginActivity activity;

    OpenIdLoginListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
        if (BrowserUtils.isActivityInvalid(activity)) return;

        // The request is started from the UI thread, where the presenter subscribes with the
        // view's lifecycle.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LoginPresenter) activity.presenter).loginByToken(platform.getDb().getToken(), platform.getDb().getUserId());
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
