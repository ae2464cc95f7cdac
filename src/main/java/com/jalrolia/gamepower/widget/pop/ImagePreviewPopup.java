/*
 * Extends the popup library's image viewer with an overlay for one post: author avatar and name,
 * description, comment and like counts, and share, comment, like and more actions. The constructor
 * binds the annotated views and stores the preview. onCreate sizes the status-bar spacer, sets up
 * the more menu and the share popup, and then fills the overlay from the preview. A like tap
 * changes the preview and the display at once, sends the change to the server and posts an RxBus
 * event carrying the new state. Both network calls are tied to the host activity's destroy event
 * and cast the context to BaseActivity, so the popup must be shown from one.
 */
package com.jalrolia.gamepower.widget.pop;

import com.uber.autodispose.AutoDispose;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.HashMap;

/**
 * @Description 扩展图片预览
 */
public class ImagePreviewPopup extends ImageViewerPopupView {

    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * An embedded share popup from the layout; onCreate routes its share action to reportContent.
     */
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;

    private PreviewBean preview;

    public ImagePreviewPopup(@NonNull Context context, PreviewBean preview) {
        super(context);
        // Binding here in the constructor sets the annotated fields before onCreate and
        // bindPreviewData use them.
        ButterKnife.bind(this);
        this.preview = preview;
    }

    // 举报
    private void reportContent() {
        // Sends type 0 and the post id, both as strings, to the report endpoint.
        HashMap map = new HashMap<>();
        map.put("type", String.valueOf(0));
        map.put("type_id", String.valueOf(preview.getId()));

        // The request runs on the io scheduler, the result comes back on the main thread, and the
        // subscription is disposed on the activity's ON_DESTROY.
        ApiClient2.getInstance().submitReport(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A toast shows only when the server returns true; false shows nothing.
                        if (aBoolean) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 回显点赞
    private void setLike(int likeNum) {
        // The new count is written into the bean first, so later reads of getLikeNum see it; zero
        // shows the first-like prompt text, and 12 shows "12".
        preview.setLikeNum(likeNum);
        if (likeNum == 0) {
            tvLikeNum.setText("首赞");
        } else {
            tvLikeNum.setText(likeNum + "");
        }
    }

    /**
     * 点赞操作
     */
    public void sendLikeOperation(int target_id, int type, int operation) {
        // Unlike the report call, these values go into the map as integers.
        HashMap map = new HashMap<>();
        map.put("type", type);
        map.put("type_id", target_id);
        map.put("operate", operation);
        ApiClient2.getInstance().setPreference(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseActivity) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    // The icon and count were already changed before this request, so success
                    // needs no further UI work.
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 绑定预览数据
     */
    protected void bindPreviewData() {
        // Fills the overlay from the preview; it reads the bound views, so it runs at the end of
        // onCreate.
        GlideUtils.loadImage(getContext(), preview.getAvatar(), rivHead);
        tvName.setText(preview.getName());
        preview.getLike();
        // 评论数
        if (preview.getCommentNum() == 0) {
            tvCommentNum.setText("抢沙发");
        } else {
            tvCommentNum.setText(preview.getCommentNum() + "");
        }
        // 点赞数
        setLike(preview.getLikeNum());
        // 是否被点赞（1 被点赞 0 未点赞）
        if (preview.getLike() == 1) {
            ivLike.setSelected(true);
        }
        tvDesc.setText(preview.getContent());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    @OnClick({R.id.ll_share, R.id.ll_comment, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            // 分享
            case R.id.ll_share:
                // Passes the preview's share title, text, image and link to the share popup, then
                // shows it.
                pop_game_article_share.setShareContent(
                        preview.getShareTitle(),
                        preview.getShareContent(),
                        preview.getShareImageUrl(),
                        preview.getShareUrl());
                pop_game_article_share.show();
                break;
            // 评论
            case R.id.ll_comment:
                // Opens the post's detail screen and closes the image viewer.
                ActivityRouter.openCircleDetail(getContext(), preview.getId());
                dismiss();
                break;
            // 点赞
            case R.id.ll_like:
                // Stops here whenever UserManager.requireLogin returns true, so nothing is changed
                // or sent.
                if (UserManager.requireLogin(getContext())) return;
                int likeNum = 0;
                // Toggles the like: a liked post with 5 likes becomes unliked with 4 and sends
                // operate -1, and an unliked post with 5 becomes liked with 6 and sends operate 1,
                // always with type 1.
                if (preview.getLike() == 1) {
                    ivLike.setSelected(false);
                    tvLikeNum.setSelected(false);
                    likeNum = preview.getLikeNum() - 1;
                    preview.setLike(0);
                    sendLikeOperation(preview.getId(), 1, -1);
                } else {
                    ivLike.setSelected(true);
                    tvLikeNum.setSelected(true);
                    preview.setLike(1);
                    likeNum = preview.getLikeNum() + 1;
                    sendLikeOperation(preview.getId(), 1, 1);
                }
                // setLike stores the new count in the preview before the event is posted, so the
                // event carries the updated count.
                setLike(likeNum);
                // Posts the post id, like flag and like count under the "update_circle_giveup"
                // tag.
                RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(preview.getId(), preview.getLike(), preview.getLikeNum()));
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((LinearLayout.LayoutParams) vStatusBar.getLayoutParams()).height = ScreenUtils.getStatusBarHeight(getContext());
        ivMore.setVisibility(View.VISIBLE);
        // The more button opens a MorePop with a single download item.
        ivMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                XPopup.Builder builder = new XPopup.Builder(getContext());
                BasePopupView popupView = new MorePop(getContext(), "下载", new MorePop.ClickListener() {
                    @Override
                    public void onItemClick() {
                        // Uses the URL of the image at the viewer's current position.
                        cc.shinichi.library.d.c.a_2.a(getContext(), (String) urls.get(position));
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
            }
        });
        // The share popup's action runs reportContent; its show and dismiss callbacks do nothing.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                reportContent();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });

        // Called last, once the spacer and listeners are set up.
        bindPreviewData();
    }

    /**
     * The image viewer inflates this layout; it must contain every id bound by the annotated
     * fields.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_image_preview;
    }
}
