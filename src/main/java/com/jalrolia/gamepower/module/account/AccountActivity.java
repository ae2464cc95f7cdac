/*
 * Shows the signed-in user's account: avatar, nickname, masked phone, QQ and WeChat binding state
 * and PSN id. It routes taps to editing, binding and web screens. Avatar, nickname and logout
 * changes go through AccountPresenter, which reports back through the AccountView callbacks. The
 * activity registers with RxBus in initData and unregisters in onDestroy; in between, bus events
 * can update the PSN id and the phone row. The binding rows switch between a tappable "bind" state
 * and an inert "bound" state, depending on the user data.
 */
package com.jalrolia.gamepower.module.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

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
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.bind_phone.BindPhoneActivity;
import com.jalrolia.gamepower.module.mine.BindPsnActivity;
import com.jalrolia.gamepower.module.web.WebActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ImageLoader;
import com.jalrolia.gamepower.utils.UserManager;

import java.util.List;

/**
 * 我的账户界面
 */

public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.ll_user_head)
    LinearLayout ll_user_head;
    @BindView(R.id.riv_user_head)
    RoundedImageView riv_user_head;
    @BindView(R.id.tv_user_nickname)
    TextView tv_user_nickname;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_bind_qq)
    TextView tv_user_bind_qq;
    @BindView(R.id.tv_user_bind_wechat)
    TextView tv_user_bind_wechat;
    @BindView(R.id.tv_user_logout)
    TextView tv_user_logout;
    @BindView(R.id.ll_user_nickname)
    LinearLayout ll_user_nickname;
    @BindView(R.id.ll_user_phone)
    LinearLayout ll_user_phone;
    @BindView(R.id.ll_user_bind_qq)
    LinearLayout ll_user_bind_qq;
    @BindView(R.id.ll_psn)
    ConstraintLayout llPsn;
    @BindView(R.id.tv_psn_id)
    TextView tvPsnId;
    @BindView(R.id.ll_user_bind_wechat)
    LinearLayout ll_user_bind_wechat;
    @BindView(R.id.ll_user_privacy)
    LinearLayout ll_user_privacy;
    @BindView(R.id.ll_user_protocol)
    LinearLayout ll_user_protocol;

    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    @BindView(R.id.ll_safety)
    LinearLayout ll_safety;

    /**
     * 打开图片挑选器
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void openPictureSelector() {
        // Opens the gallery for images only, with the camera option, a square (1:1) crop that can
        // be freely adjusted, and compression at quality 90.
        PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());

        pictureSelectionModel.loadImageEngine(ImageLoader.getInstance());
        pictureSelectionModel.theme(R.style.picture_Sina_style);
        pictureSelectionModel.isWeChatStyle(false);
        // A value of 1 requests portrait orientation, which is why the lint warning on orientation
        // is suppressed.
        pictureSelectionModel.setRequestedOrientation(1);
        pictureSelectionModel.isReturnEmpty(false);
        pictureSelectionModel.imageSpanCount(4);
        pictureSelectionModel.isEnableCrop(true);
        pictureSelectionModel.isMaxSelectEnabledMask(true);
        pictureSelectionModel.previewImage(true);
        pictureSelectionModel.isCamera(true);
        pictureSelectionModel.isUseCustomCamera(false);
        pictureSelectionModel.hideBottomControls(true);
        pictureSelectionModel.selectionMode(1);
        pictureSelectionModel.isSingleDirectReturn(true);
        pictureSelectionModel.compress(true);
        pictureSelectionModel.synOrAsy(true);
        pictureSelectionModel.compressQuality(90);
        pictureSelectionModel.enableCrop(true);
        pictureSelectionModel.freeStyleCropEnabled(true);
        pictureSelectionModel.withAspectRatio(1, 1);

        // 选中的第一张图片作为新头像上传
        pictureSelectionModel.forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onResult(List<LocalMedia> list) {
                // Only the first selected item is used, through its compressed path, because
                // compression is turned on above.
                presenter.updateAvatar(list.get(0).getCompressPath());
            }
        });
    }

    @Override
    protected void initEvents() {
        // Fills the screen from the locally held user info; a null user leaves the views as laid
        // out.
        showUserInfo(UserManager.getUserInfo());

    }

    @Override
    protected void initData() {
        // The registration must be balanced by the unregister in onDestroy, or the bus keeps a
        // reference to this activity.
        RxBus.get().register(this);

        iv_return.setOnClickListener(v -> finish());
        ll_user_head.setOnClickListener(v -> openPictureSelector());
        // The current nickname is passed to the edit page; the edited value comes back through
        // onActivityResult.
        ll_user_nickname.setOnClickListener(v -> ActivityRouter.openEditPage(AccountActivity.this, tv_user_nickname.getText().toString()));
        ll_user_protocol.setOnClickListener(v -> openWebPage(1));
        ll_user_privacy.setOnClickListener(v -> openWebPage(2));
        ll_feedback.setOnClickListener(v -> startActivity(new Intent(this, FeedbackActitivy.class)));
        ll_safety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityInstance, AccountAndSafetyActivity.class));
            }
        });
        llPsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityInstance, BindPsnActivity.class));
            }
        });

        tv_user_logout.setOnClickListener(view -> presenter.logout());
    }

    @Override
    public void onWechatBindResult(boolean isBind) {
        // A bound account clears the click listener, so the row does nothing when tapped. An
        // unbound one starts WeChat authorization, with the result going to WxAuthListener.
        if (isBind) {
            tv_user_bind_wechat.setText("已绑定");
            tv_user_bind_wechat.setTextColor(Dimens.fontLightGray);
            ll_user_bind_wechat.setOnClickListener(null);
        } else {
            tv_user_bind_wechat.setText("立即绑定");
            tv_user_bind_wechat.setTextColor(Dimens.fontBlack);
            ll_user_bind_wechat.setOnClickListener(v -> UserManager.authorizePlatform(Wechat.NAME, new WxAuthListener(this)));
        }
    }

    @Override
    public void onAvatarUpdated(String avatarUrl) {
        GlideUtils.loadImage(this, avatarUrl, riv_user_head);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.getPaint().setFakeBoldText(true);
        tv_title.setText("我的账户");
    }

    @Override
    public void onNicknameUpdated(String nickname) {
        tv_user_nickname.setText(nickname);
    }

    @Override
    public void onLogoutSuccess() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 209715 is handled; its data must carry a "content" extra, which is sent
        // to the presenter as the new nickname.
        if (resultCode == 209715) {
            String content = data.getStringExtra("content");
            presenter.updateNickname(content);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy so that no bus event reaches views that are
        // being torn down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            //User信息
            GlideUtils.loadImage(this, FormatUtils.toAbsoluteUrl(userInfoBean.getMember_img()), riv_user_head);
            tv_user_nickname.setText(userInfoBean.getMember_nickname());

            // The method is called directly here; it is also used as the bus handler for
            // "update_bind_phone".
            updateBindPhone(userInfoBean.getMember_phone());

            //绑定微信
            onWechatBindResult(userInfoBean.getMember_watch() == 1);

            //绑定QQ
            onQqBindResult(userInfoBean.getMember_qq() == 1);

            // An empty PSN id leaves the label's default text in place.
            if(!TextUtils.isEmpty(userInfoBean.getPsn_id())) {
                tvPsnId.setText(userInfoBean.getPsn_id());
            }

        }
    }

    /**
     * type:1协议,2隐私
     */
    public void openWebPage(int type) {
        Intent intent = new Intent(this, WebActivity.class);
        // Type 1 loads the bundled protocol page and type 2 the remote privacy page. Any other
        // type still starts WebActivity, but with no title or URL extras.
        switch (type) {
            case 1:
                intent.putExtra("web_title", "用户协议");
                intent.putExtra("web_url", "file:////android_asset/protocol.html");
                break;
            case 2:
                intent.putExtra("web_title", "隐私政策");
                intent.putExtra("web_url", "https://api.appsite.example/switch_privacy.html");
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onQqBindResult(boolean isBind) {
        // Same pattern as the WeChat row, with QQ authorization through QqAuthListener.
        if (isBind) {
            tv_user_bind_qq.setText("已绑定");
            tv_user_bind_qq.setTextColor(Dimens.fontLightGray);
            ll_user_bind_qq.setOnClickListener(null);
        } else {
            tv_user_bind_qq.setText("立即绑定");
            tv_user_bind_qq.setTextColor(Dimens.fontBlack);
            ll_user_bind_qq.setOnClickListener(v -> UserManager.authorizePlatform(QQ.NAME, new QqAuthListener(this)));
        }
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Subscribe(tags = @Tag("sync_psn_cup"), thread = EventThread.MAIN_THREAD)
    public void syncPsnId(Object obj) {
        // The bus payload must be a String; any other type fails this cast.
        tvPsnId.setText((String) obj);
    }

    @Subscribe(tags = @Tag("update_bind_phone"), thread = EventThread.MAIN_THREAD)
    public void updateBindPhone(Object object) {
        // The payload must be a String or null, since it is cast before the blank check.
        String phone = (String) object;
        if (!FormatUtils.isBlank(phone)) {
            // Characters 3 to 8 are masked, for example "12345678901" becomes "123******01". A
            // shorter value of 3 to 9 characters has everything from index 3 onward masked.
            StringBuffer buffer = new StringBuffer(phone).replace(3, 9, "******");
            tv_user_phone.setText(buffer);
            tv_user_phone.setTextColor(Dimens.fontLightGray);
            // A bound phone makes the row inert; an unbound one opens BindPhoneActivity when
            // tapped.
            ll_user_phone.setOnClickListener(null);
        } else {
            tv_user_phone.setText("立即绑定");
            tv_user_phone.setTextColor(Dimens.fontBlack);
            ll_user_phone.setOnClickListener(v -> startActivity(new Intent(this, BindPhoneActivity.class)));
        }
    }
}
