/*
 * Shows and saves the user's profile: nickname, avatar, a short introduction and a linked PSN id
 * row. The values arrive as intent extras and are displayed in initEvents. They then change along
 * three paths: the nickname comes back from the edit screen through onActivityResult, the avatar
 * from the picture selector as a local compressed path, and the introduction from the text box.
 * Save uploads the avatar first when image is not an http URL, then sends everything to
 * updateMyAccount, posts an RxBus event and finishes. The activity stays registered on RxBus from
 * initViews until onDestroy so it can receive PSN id updates.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditPersonalInfoActivity extends BaseActivity {
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_psn)
    RelativeLayout rlPsn;
    @BindView(R.id.tv_psn_id)
    TextView tvPsnId;

    /**
     * Nickname to submit; onActivityResult replaces it with the edited value.
     */
    private String name;
    /**
     * Either a remote URL or, after picking a photo, a local file path; the Save handler tells the
     * two apart by the http prefix.
     */
    private String image;
    /**
     * Used only to fill the edit box at start; submitPersonalInfo reads the box's current text
     * instead.
     */
    private String introduction;

    /**
     * Uploads the local file in image, then chains into submitPersonalInfo with the path the
     * server returns. The loading indicator stays up across both requests; the upload's error path
     * dismisses it and shows the exception message.
     */
    private void uploadAvatar() {
        showLoading();
        // The upload runs on the io scheduler and results arrive on the main thread. AutoDispose
        // drops the subscription at ON_DESTROY, so callbacks never reach a destroyed activity.
        ApiClient2.getInstance().uploadImage("avatar", image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String imagePath) {
                        // Swaps the local path for the server path, so the submit sends the remote
                        // image.
                        EditPersonalInfoActivity.this.image = imagePath;
                        submitPersonalInfo();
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
     * Sends the current nickname, the edit box's text and image as a map to updateMyAccount. No
     * schedulers are set here, so threading follows whatever GameApi returns.
     */
    private void submitPersonalInfo() {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("introduction", etDesc.getText().toString());
        params.put("image", image);

        GameApi.getInstance().updateMyAccount(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Posts under the "sync_edit_personal_indo" tag. The payload is this
                        // anonymous observer, not the activity or the new data.
                        RxBus.get().post("sync_edit_personal_indo", this);
                        EditPersonalInfoActivity.this.finish();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // Each extra is null if the caller did not set it; the Save handler calls startsWith on
        // image, so image must be non-null by then.
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        introduction = getIntent().getStringExtra("introduction");

    }

    @Override
    protected void initEvents() {
        tvName.setText(name);
        GlideUtils.loadImage(this, image, ivHead);
        etDesc.setText(introduction);
    }

    @Override
    protected void initViews() {
        super.initViews();
        RxBus.get().register(this);
        tv_right_btn.setVisibility(View.VISIBLE);
        tv_right_btn.getPaint().setFakeBoldText(true);
        tv_right_btn.setTextColor(Color.parseColor("#ff2626"));

        tv_right_btn.setText("保存");

        tv_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An http prefix, which also covers https, marks an image already on the server,
                // so it is submitted as is. Anything else is treated as a local path and uploaded
                // first. For example, an https address submits directly, while a path under
                // /storage uploads first.
                if (EditPersonalInfoActivity.this.image.startsWith("http")) {
                    submitPersonalInfo();
                } else {
                    uploadAvatar();
                }
            }
        });

        etDesc.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming the Enter key-down keeps a hardware Enter from inserting a line break;
                // returning false lets every other key through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s = charSequence.toString();
                // Shows the typed length out of 50, so 12 characters reads "12/50". This listener
                // only displays the count and does not cut the text.
                tvNum.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        rlPsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onResume runs again on return from this screen, so the PSN row reflects any
                // change made there.
                startActivity(new Intent(activityInstance, BindPsnActivity.class));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the result code EditActivity sets when saving. The only setResult call in
        // EditActivity passes an Intent, so data is non-null on that path. The request code is not
        // checked.
        if (resultCode == 0x00033333) {
            String content = data.getStringExtra("content");
            this.name = content;
            tvName.setText(content);
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume, so changes made on another screen show up when the user
        // comes back.
        if (UserManager.getPsnUserInfo() == null) {
            rlPsn.setVisibility(View.GONE);
        } else {
            rlPsn.setVisibility(View.VISIBLE);
            tvPsnId.setText(UserManager.getPsnUserInfo().getPsn_id());
        }

    }

    /**
     * The generated binding routes clicks on both the avatar and the name row here. The avatar
     * opens the picture picker; the name row passes the nickname currently shown to
     * ActivityRouter.openEditPage.
     */
    @OnClick({R.id.rl_name, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                openPictureSelector();
                break;
            case R.id.rl_name:
                ActivityRouter.openEditPage(EditPersonalInfoActivity.this, tvName.getText().toString());
                break;
        }
    }

    /**
     * Sets up a single-image gallery pick with the camera option, a square free-style crop and
     * compression at quality 90. It stores the compressed file's path and shows it in the avatar
     * view.
     */
    public void openPictureSelector() {
        PictureSelectionModel modelBuilder =
                PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());

        modelBuilder.loadImageEngine(ImageLoader.getInstance());

        modelBuilder.theme(R.style.picture_Sina_style);

        modelBuilder.isWeChatStyle(false);
        modelBuilder.setRequestedOrientation(1);

        modelBuilder.isReturnEmpty(false);
        modelBuilder.imageSpanCount(4);
        modelBuilder.isEnableCrop(true);
        modelBuilder.isMaxSelectEnabledMask(true);
        modelBuilder.previewImage(true);


        modelBuilder.isCamera(true);
        modelBuilder.isUseCustomCamera(false);

        modelBuilder.hideBottomControls(true);
        modelBuilder.selectionMode(1);
        modelBuilder.isSingleDirectReturn(true);
        modelBuilder.compress(true);
        modelBuilder.synOrAsy(true);
        modelBuilder.compressQuality(90);
        modelBuilder.enableCrop(true);
        modelBuilder.freeStyleCropEnabled(true);
        modelBuilder.withAspectRatio(1, 1);

        modelBuilder.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first picked item is used. Its compressed path becomes image, and
                // because that path does not start with http, Save will upload it before
                // submitting.
                image = result.get(0).getCompressPath();
                GlideUtils.loadImage(EditPersonalInfoActivity.this, image, ivHead);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal;
    }

    @Override
    protected void initData() {

    }

    /**
     * Delivered on the main thread for the "sync_psn_cup" tag; the payload must be a String, or
     * the cast throws ClassCastException.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("sync_psn_cup")
            }
    )
    public void syncPsnId(Object tag) {
        tvPsnId.setText((String) tag);
    }


}
