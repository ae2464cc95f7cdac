/*
 * Binds the views of EditNicknameActivity to its fields and sends clicks on the head image, the
 * camera icon and the Complete text to onViewClicked. The constructor looks up each required view
 * in source, casts it to the field's type, and keeps the three clickable views so unbind can
 * remove their listeners. unbind clears target35 first, so a second call throws, and it calls
 * super.unbind only after this class's fields are cleared.
 */
package com.jalrolia.gamepower.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity_ViewBinding;

public class EditNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
     */
    private EditNicknameActivity target35;

    private View headClickView;
    private View cameraClickView;
    private View completeClickView;

    @UiThread
    public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
        // The base binding handles the views declared in BaseActivity before this class binds its
        // own.
        super(target, source);
        target35 = target;
        View headView = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(headView, R.id.iv_head, "field 'ivHead'", ImageView.class);
        headClickView = headView;
        // The debouncing listener drops clicks that arrive too soon after the previous one, so a
        // quick double tap calls onViewClicked once.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View cameraView = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
        target.ivCamera = Utils.castView(cameraView, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
        cameraClickView = cameraView;
        cameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // etName has no click handler, so only its field is bound and no view reference is kept
        // for unbind.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        View tvView = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(tvView, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        completeClickView = tvView;
        tvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared before any other work, so a second unbind hits the
        // IllegalStateException above.
        EditNicknameActivity target = target35;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target35 = null;

        target.ivHead = null;
        target.ivCamera = null;
        target.etName = null;
        target.tvComplete = null;

        // Removing the listeners stops the views from calling into the activity after it has been
        // released.
        headClickView.setOnClickListener(null);
        headClickView = null;
        cameraClickView.setOnClickListener(null);
        cameraClickView = null;
        completeClickView.setOnClickListener(null);
        completeClickView = null;

        super.unbind();
    }
}
