/*
 * LinkMovementMethod variant that swallows finger moves over a TextView while the static allowMove
 * flag is false. Down and up events still reach the inherited handling, so links stay tappable.
 * getInstance hands out one lazily created shared instance.
 */
package com.jalrolia.gamepower.widget.other;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

// 点击但不意外移动
public class TouchBlockingLinkMovementMethod extends LinkMovementMethod {

    private static TouchBlockingLinkMovementMethod sharedInstance = null;

    static {
        new NoCopySpan.Concrete();
    }

    public static MovementMethod getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new TouchBlockingLinkMovementMethod();
        }
        return sharedInstance;
    }

    /**
     * Shared by every widget that uses this class; it is false by default, so moves stay blocked
     * until it is set true.
     */
    public static boolean allowMove = false;

    /**
     * 阻止移动
     */
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE && !allowMove) {
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
