package com.jalrolia.gamepower.widget.rich_edit;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.TextView;

public class RichEditUtils {

    /**
     * True while the input method is composing text (an unfinished word or pinyin) in the focused
     * editor of the activity: its text still holds a composing span.
     */
    public static boolean isComposing(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (!(focus instanceof TextView)) {
            return false;
        }
        CharSequence text = ((TextView) focus).getText();
        return text instanceof Spannable && BaseInputConnection.getComposingSpanStart((Spannable) text) != -1;
    }
}
