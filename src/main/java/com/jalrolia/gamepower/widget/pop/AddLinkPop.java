/*
 * Centered popup with a description field and a link field that reports what the user typed to a
 * LinkListener. onCreate finds both fields and fills them from any preset values given to the
 * three-argument constructor. Confirm needs a non-empty link, then calls onSubmit and dismisses.
 * onDismiss runs whenever the popup closes, including right after a confirm, so one confirmed
 * submit can also produce onDescriptionConfirmed and onLinkConfirmed. Nothing is reported until
 * setListener has been called.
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

public class AddLinkPop extends CenterPopupView {

    /**
     * Assigned only in onCreate and null before it, so onDismiss and both click handlers rely on
     * onCreate having run.
     */
    private EditText linkEdit, descEdit;

    /**
     * Set only by the three-argument constructor and left null by the one-argument one;
     * TextUtils.isEmpty treats null as empty.
     */
    private String presetLink, presetDesc;

    public AddLinkPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onDismiss() {
        // Read before super.onDismiss() runs, while the edit texts are still bound. An empty description
        // is never reported.
        String desc = descEdit.getText().toString();
        String link = linkEdit.getText().toString();
        if(!TextUtils.isEmpty(desc)&&listener!=null){
            listener.onDescriptionConfirmed(desc);
        }
        if(!TextUtils.isEmpty(presetLink)&&!TextUtils.isEmpty(link)&&listener!=null){
            listener.onLinkConfirmed(link);
        }
        super.onDismiss();
    }

    /**
     * onSubmit is called from the confirm button; the other two methods are called from onDismiss.
     */
    public interface LinkListener {
        void onDescriptionConfirmed(String text);

        void onSubmit(String description, String link);

        void onLinkConfirmed(String link);
    }

    private LinkListener listener;

    public AddLinkPop setListener(LinkListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        descEdit = findViewById(R.id.edt_desc);
        linkEdit = findViewById(R.id.edt_link);

        if (!TextUtils.isEmpty(presetDesc)) {
            descEdit.setText(presetDesc);
        }

        if (!TextUtils.isEmpty(presetLink)) {
            linkEdit.setText(presetLink);
        }
        findViewById(R.id.tv_btn_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    String desc = descEdit.getText().toString();
                    String url = linkEdit.getText().toString();
                    // Only the link is required; an empty description still reaches onSubmit as
                    // "".
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showShort("不能为空");
                        return;
                    }
                    listener.onSubmit(desc, url);
                    dismiss();
                }
            }
        });

        // Cancel only calls dismiss() and reports nothing to the listener.
        findViewById(R.id.tv_btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Stores the presets only; onCreate copies them into the fields once the views exist.
     */
    public AddLinkPop(@NonNull Context context, String description, String url) {
        super(context);
        this.presetDesc = description;
        this.presetLink = url;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_add_link;
    }
}
