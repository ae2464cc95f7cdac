/*
 * Ends the feedback upload: it hides the loading state and always closes the screen on success,
 * but shows the success toast only when the server returns true; on error it keeps the screen
 * open.
 */
package com.jalrolia.gamepower.module.about;

import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.utils.ToastUtil;

class FeedbackSubmitCallback extends BaseObserver<Boolean> {

    final FeedbackActitivy activity;

    FeedbackSubmitCallback(FeedbackActitivy activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean success) {
        activity.dismissLoading();
        if (success) {
            ToastUtil.showShort("提交成功");
        }

        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.dismissLoading();
    }
}
