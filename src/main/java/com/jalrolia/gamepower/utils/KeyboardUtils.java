/*
 * Shows and hides the soft keyboard through the system InputMethodManager; hideSoftInput and
 * showSoftInput forward to the same two methods.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Objects;

public class KeyboardUtils {

    /**
     * 隐藏软件盘
     *
     * @param activity    上下文
     */
    public static void hideKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null until the window's decor view exists; in that case there is
        // no window token and the method does nothing.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软件盘
     *
     * @param activity  上下文
     * @param ediText   需要接收输入的控件
     */
    public static void showKeyboard(Activity activity, EditText ediText) {
        ediText.setFocusable(true);
        ediText.setFocusableInTouchMode(true);
        // The view is made focusable before requestFocus, because focus is refused to a view that
        // cannot take it, and showSoftInput acts on the focused editor.
        ediText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(ediText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        showKeyboard(activity, editText);
    }
}
