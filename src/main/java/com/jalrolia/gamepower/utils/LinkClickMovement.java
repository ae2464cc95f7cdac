/*
 * A LinkMovementMethod that lets taps outside links reach the enclosing view. When the superclass
 * does not consume a touch, the lift-up event becomes a performClick on the TextView's parent.
 */
package com.jalrolia.gamepower.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 * Package: com.jalrolia.gamepower.utils
 */
public class LinkClickMovement extends LinkMovementMethod {
    private static LinkClickMovement instance;

    public static LinkClickMovement getInstance() {
        if (null == instance) {
            instance = new LinkClickMovement();
        }

        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean ret = super.onTouchEvent(widget, buffer, event);

        // Only ACTION_UP triggers this, so one tap gives one parent click. The parent's result
        // becomes the return value.
        if (!ret && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent pp = widget.getParent();
            if (pp instanceof ViewGroup) {
                return ((ViewGroup) pp).performClick();
            }
        }
        return ret;
    }
}
