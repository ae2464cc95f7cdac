/*
 * Clickable span that hands each click to an optional listener and draws its text in one fixed
 * colour with no underline.
 */
package com.jalrolia.gamepower.widget.other.alltextview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ShowAllClickableSpan extends ClickableSpan{

    private OnSpanClickListener listener;

    public interface OnSpanClickListener{
        void onClick(View widget);
    }

    public ShowAllClickableSpan(Context context, OnSpanClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With no listener, a click does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The colour is set directly here, so the paint's link colour is not applied.
        ds.setColor(Color.parseColor("#FFF43041"));
        ds.setUnderlineText(false);
    }
}
