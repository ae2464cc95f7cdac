/*
 * Centered popup with one text field that reports its content to a VideoListener. Confirm accepts
 * only text beginning with "http", calls onLinkSubmitted and dismisses. The dismiss then leads to
 * onTextConfirmed with the same text, so one valid confirm produces both callbacks. Cancel only
 * dismisses. Text preset through the two-argument constructor is filled in by onCreate.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.utils.ToastUtil;

public class AddVideoPop extends CenterPopupView {
    private EditText contentEdit;
    /**
     * Null with the one-argument constructor; TextUtils.isEmpty counts that as empty, so onCreate
     * leaves the field blank.
     */
    private String presetContent;

    public AddVideoPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        // Any non-empty text is reported before super.onDismiss() runs, whether or not it looks like a
        // link.
        String content = contentEdit.getText().toString();
        if(!TextUtils.isEmpty(content)&&listener!=null){
            listener.onTextConfirmed(content);
        }
        super.onDismiss();
    }

    /**
     * onLinkSubmitted comes from the confirm button; onTextConfirmed comes from onDismiss.
     */
    public interface VideoListener {
        void onTextConfirmed(String content);

        void onLinkSubmitted(String link);
    }

    private VideoListener listener;

    public AddVideoPop setListener(VideoListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        contentEdit = findViewById(R.id.edt_content);

        if (!TextUtils.isEmpty(presetContent)) {
            contentEdit.setText(presetContent);
        }
        findViewById(R.id.tv_btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty or not a link keeps the popup open for correction.
                if (listener != null) {
                    String content = contentEdit.getText().toString();
                    if (TextUtils.isEmpty(content) || !content.startsWith("http")) {
                        ToastUtil.showShort("不能为空或者不是链接");
                        return;
                    }
                    listener.onLinkSubmitted(content);
                }
                // Outside the listener check, so with no listener set the confirm button closes
                // the popup without looking at the text.
                dismiss();
            }
        });

        findViewById(R.id.tv_btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public AddVideoPop(@NonNull Context context, String presetContent) {
        super(context);
        this.presetContent = presetContent;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_video;
    }
}
