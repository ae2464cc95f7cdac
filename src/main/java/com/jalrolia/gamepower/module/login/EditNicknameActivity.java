/*
 * Lets a newly registered user set a nickname and an optional avatar, then completes the login.
 * initData reads the LoginBean from the "data" extra, and initEvents uses it to prefill the avatar
 * and the name, so initData must have run first. The field avatarUrl is shared by the steps: it
 * starts as the account's avatar URL and becomes a local compressed path once the user picks a
 * picture. On Complete, a value that does not start with "http" is uploaded first by uploadAvatar,
 * whose result replaces avatarUrl before submitProfile sends the name and image. The return arrow
 * drops the saved token and reopens the login screen.
 */
package com.jalrolia.gamepower.module.login;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;
import butterknife.OnClick;


import com.hwangjr.rxbus.RxBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.LoginBean;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.HashMap;
import java.util.List;

public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Holds either a remote URL, from the account or from the upload result, or a local file path
     * from the picker. The "http" prefix test in onViewClicked tells the two apart. Null or empty
     * means no image is sent.
     */
    private String avatarUrl;
    private LoginBean loginBean;

    @Override
    protected Presenter createPresenter() {
        // There is no presenter; the requests go straight through ApiClient2.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * Uploads the local file named by avatarUrl under the "avatar" key. On success the returned
     * string overwrites avatarUrl and submitProfile runs, so the profile always gets the remote
     * value. On failure the loading is dismissed, the error message is shown, and nothing is
     * submitted.
     */
    private void uploadAvatar() {
        ApiClient2.getInstance()
                .uploadImage("avatar", avatarUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        avatarUrl = s;
                        submitProfile();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Sends the current text as "name", and sends "image" only when avatarUrl is non-empty. For
     * example, with no avatar on the account and none picked, params hold just the name.
     */
    private void submitProfile() {
        String nickname = etName.getText().toString();
        HashMap params = new HashMap<>();
        params.put("name", nickname);
        if (!TextUtils.isEmpty(avatarUrl)) {
            params.put("image", avatarUrl);
        }
        ApiClient2.getInstance()
                .updateUserInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Saves the bean received from the login screen and posts the same two
                        // RxBus events that LoginActivity posts for returning users, so both login
                        // paths end the same way.
                        UserManager.updateLoginState(loginBean);
                        RxBus.get().post("reloading_login_status", this);
                        RxBus.get().post("reward_point", this);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the loading is dismissed, so the screen stays open and Complete can
                        // be tapped again.
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void initEvents() {

        // This relies on loginBean having been set from the intent in initData.
        avatarUrl = loginBean.getAvatar_url();
        String nickname = loginBean.getNick_name();

        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideUtils.loadImage(this, avatarUrl, ivHead);
        }

        if (!TextUtils.isEmpty(nickname)) {
            // If the watcher from initViews is already attached, this setText also enables
            // tvComplete.
            etName.setText(nickname);
        }
    }

    @Override
    protected void initData() {
        loginBean = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The token was saved by LoginActivity before it opened this screen. Clearing it and
        // starting a fresh LoginActivity means that leaving the profile step also abandons the
        // login.
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserManager.saveLoginToken("");
                Intent intent = new Intent(EditNicknameActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Complete is enabled whenever at least one character is present, including spaces
                // only. Deleting the last character disables it.
                int length = charSequence.toString().length();
                if (length > 0) {
                    tvComplete.setEnabled(true);
                } else {
                    tvComplete.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_head, R.id.iv_camera, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_camera:
                openPictureSelector();
                break;
            case R.id.tv_complete:
                // Loading is dismissed only on the error paths; on success the activity finishes
                // instead.
                showLoading();
                //本地选择的头像需要先上传
                if (!TextUtils.isEmpty(avatarUrl)) {
                    // A path without the "http" prefix came from the picker. uploadAvatar calls
                    // submitProfile itself after the upload succeeds.
                    if (!avatarUrl.startsWith("http")) {
                        uploadAvatar();
                    } else {
                        submitProfile();
                    }
                } else submitProfile();
                break;
        }
    }

    /**
     * Opens the image gallery with the camera option, a free-style crop held to 1:1, and
     * compression at quality 90. The picked image is shown right away, but it is uploaded only
     * when Complete is tapped.
     */
    public void openPictureSelector() {
        PictureSelector.create(EditNicknameActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageLoader.getInstance())
                .theme(R.style.picture_Sina_style)
                .isWeChatStyle(false)
                .setRequestedOrientation(1)
                .isReturnEmpty(false)
                .imageSpanCount(4)
                .isEnableCrop(true)
                .isMaxSelectEnabledMask(true)
                .previewImage(true)
                .isCamera(true)
                .isUseCustomCamera(false)
                .hideBottomControls(true)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .compress(true)
                .synOrAsy(true)
                .compressQuality(90)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        // Only the first returned item is read, and its compressed path is used.
                        avatarUrl = list.get(0).getCompressPath();
                        GlideUtils.loadImage(EditNicknameActivity.this, avatarUrl, ivHead);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }
}
