/*
 * An anchored XPopup AttachPopupView that only shows the pop_worth_share layout and has no data or
 * click handling of its own.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.jalrolia.gamepower.R;

public class WorthSharePop extends AttachPopupView {
    public WorthSharePop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_worth_share;
    }
}
