/*
 * Stateless shared long-press listener that shows a fixed URL as a short toast and returns false,
 * so the long click is left unconsumed.
 */
package com.jalrolia.gamepower.module.about;

import android.view.View;

import com.jalrolia.gamepower.utils.ToastUtil;

final class LogoLongClickListener implements View.OnLongClickListener {
    public final static LogoLongClickListener INSTANCE = new LogoLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        ToastUtil.showShort("https://api.app.example/");
        return false;
    }
}
