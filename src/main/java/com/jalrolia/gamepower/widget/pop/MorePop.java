/*
 * Shows the text given at construction in the tv_text view of pop_more. The whole lin_item row
 * acts as the tap target.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ScreenUtils;

/**
 * Centered popup with a single text row; tapping it calls onItemClick if a listener was given, then
 * dismiss().
 */
public class MorePop extends CenterPopupView {

    private ClickListener listener;
    private String text;

    public MorePop(@NonNull Context context, String text, ClickListener listener) {
        super(context);
        this.listener = listener;
        this.text = text;
    }

    @Override
    protected int getMaxWidth() {
        // Width cap of two thirds of the screen, computed in integer math, e.g. 1080 px wide gives
        // 720 px.
        return ScreenUtils.getScreenWidth(getContext()) * 2 / 3;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_text)).setText(text);
        // The listener is set on lin_item, not on tv_text, so taps anywhere in the row count.
        findViewById(R.id.lin_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick();
                dismiss();
            }
        });
    }


    public interface ClickListener{
        void onItemClick();
    }
}
