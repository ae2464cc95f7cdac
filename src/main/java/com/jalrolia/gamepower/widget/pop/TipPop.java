/*
 * A centered dialog built on XPopup's CenterPopupView, with a title, a message and two buttons.
 * Callers store the texts and an optional TipActionListener through the chaining setters. The
 * library then inflates pop_tip from getImplLayoutId() and calls onCreate(), which copies the
 * stored texts into the views and wires the buttons. The left button reports onCancel and the
 * right button onConfirm, each after dismissing the popup.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;

public class TipPop extends CenterPopupView {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvBtnLeft;
    private TextView tvBtnRight;

    private String title;
    private String content;
    private String leftButtonText;
    private String rightButtonText;

    /**
     * Optional. When it is null, a button click only dismisses the popup.
     */
    private TipActionListener listener;


    public TipPop(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this so it can be chained with setTexts. Unlike the texts, the listener is read at
     * click time, so setting it after onCreate() still takes effect.
     */
    public TipPop setListener(TipActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The texts are copied into the views only inside onCreate(), so call this before onCreate() runs. Later
     * calls do not change what is shown.
     */
    public TipPop setTexts(String title,String content,String leftButtonText,String rightButtonText) {
        this.title = title;
        this.content = content;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_tip_title);
        tvContent = findViewById(R.id.tv_tip_content);
        tvBtnLeft = findViewById(R.id.tv_btn_left);
        tvBtnRight = findViewById(R.id.tv_btn_right);
        // A text that was never set is still null here, and a TextView shows null as empty text.
        tvTitle.setText(title);
        tvContent.setText(content);
        tvBtnLeft.setText(leftButtonText);
        tvBtnRight.setText(rightButtonText);

        tvBtnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() runs before the listener callback. A null listener just skips the callback.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        tvBtnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tip;
    }

    public interface TipActionListener {
        void onCancel();
        void onConfirm();
    }
}
