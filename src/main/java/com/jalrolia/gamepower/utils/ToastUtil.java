/*
 * Shows app-wide toasts through one reused Toast and one inflated custom view. The singleton
 * measures the message view once, when it is constructed. It uses that height together with the
 * real screen height to place each toast about a third of the way up from the bottom. Empty
 * messages are dropped, and display errors are swallowed.
 */
package com.jalrolia.gamepower.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;

public class ToastUtil {

    @SuppressLint("StaticFieldLeak")
    private static volatile ToastUtil instance = null;

    private int screenHeight;
    private Toast toast;
    private View view;
    private TextView messageView;
    private int messageHeight;

    @SuppressLint("InflateParams")
    private ToastUtil() {
        screenHeight = ScreenUtils.getRealScreenHeight(getContext());
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_toast, null);
        messageView = view.findViewById(R.id.tv_message);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int w = View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST);

        //调用measure方法，测量消息文本宽高
        messageView.measure(w, h);
        // Measured before any text is set, so messageHeight is the layout's initial height and
        // does not change for longer messages.
        messageHeight = messageView.getMeasuredHeight();
    }

    private Context getContext() {
        return MyApplication.getInstance();
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }

        }

        return instance;
    }


    public static void showLong(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ToastUtil toastUtil = getInstance();
        toastUtil.show(Toast.LENGTH_LONG, message);
    }

    public static void showShort(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ToastUtil toastUtil = getInstance();
        toastUtil.show(Toast.LENGTH_SHORT, message);
    }

    private void show(int duration, String message) {
        try {
            if (toast == null) {
                toast = new Toast(getContext());
            }

            // For example, a screen height of 2400 and a message height of 60 give a y offset of
            // 800 − 30 = 770 px from the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, (screenHeight / 3) - (messageHeight / 2));
            toast.setDuration(duration);


            messageView.setText(message);
            // The same view goes to the Toast every time, so calling again while one is showing
            // changes the shown text.
            toast.setView(view);
            toast.show();

        } catch (Exception ignored) {
        }
    }


    /**
     * Clearing instance makes the next show build a new singleton, which re-inflates and
     * re-measures the view.
     */
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }

        instance = null;
    }

}
