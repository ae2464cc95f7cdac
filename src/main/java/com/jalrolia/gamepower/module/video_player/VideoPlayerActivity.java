/*
 * Plays one video passed in through the intent with a GSY player and shows an overlay with the
 * post's author, description, like count and comment count. readIntentData fills the URL, title,
 * preview data and request headers. initData picks ExoPlayer as the first kernel and installs
 * callbacks that fall back to Ijk and then the system player on errors. initEvents configures and
 * starts the player and fills the overlay. isPrepared and isPaused, set by the player callback and
 * the lifecycle methods, decide whether rotation is forwarded to the player; like, comment and
 * share clicks update previewBean, post a bus event, open the post detail or show the share
 * pop-up.
 */
package com.jalrolia.gamepower.module.video_player;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;
import butterknife.OnClick;


import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.bean.VideoHeadersBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.SharePop;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * 视频播放页
 */
public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.svp_video_player)
    StandardGSYVideoPlayer svp_video_player;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;

    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;

    /**
     * Created in initEvents with rotation off, switched on only in onPrepared, and null-checked on
     * the back, quit-fullscreen and destroy paths.
     */
    OrientationUtils orientationUtils;
    /**
     * Set true by the first onPrepared and never reset; together with isPaused it gates
     * onConfigurationChanged.
     */
    private boolean isPrepared;
    private boolean isPaused;
    String videoTitle;
    String videoUrl;
    private PreviewBean previewBean;
    /**
     * Optional; when absent no Referer or User-Agent header is attached to the video request.
     */
    private VideoHeadersBean headersBean;

    /**
     * Without preview data the whole cover overlay is hidden and none of the counters are filled.
     */
    private void showPreview() {
        if (previewBean == null) {
            rlCover.setVisibility(View.GONE);
            return;
        }

        GlideUtils.loadImage(this, previewBean.getAvatar(), rivHead);
        tvName.setText(previewBean.getName());
        previewBean.getLike();
        // A zero comment count shows placeholder text instead of "0".
        if (previewBean.getCommentNum() == 0) {
            tvCommentNum.setText("抢沙发");
        } else {
            tvCommentNum.setText(previewBean.getCommentNum() + "");
        }
        // updateLikeNum also writes the count back into previewBean, so the bean and the label
        // agree.
        updateLikeNum(previewBean.getLikeNum());
        // Only sets the selected state; any other value leaves the icon as the layout defines it.
        if (previewBean.getLike() == 1) {
            ivLike.setSelected(true);
        }
        tvDesc.setText(previewBean.getContent());
    }

    /**
     * 举报视频
     */
    private void reportVideo() {
        // Both values are sent as strings, not as numbers.
        Map<String, String> param = new HashMap<>();
        param.put("type", String.valueOf(0));
        // The post id is sent as type_id with a fixed type of 0. The request runs on the IO
        // scheduler, its result arrives on the main thread, and AutoDispose ends the subscription
        // at ON_DESTROY so no toast fires after the activity is gone.
        param.put("type_id", String.valueOf(previewBean.getId()));
        ((ObservableSubscribeProxy) ApiClient2.getInstance().submitReport(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        // A false result shows nothing; failures go to BaseObserver's handling via
                        // super.onError.
                        if (response) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Zero shows placeholder text; any other count is shown as digits, so 3 becomes "3".
     */
    private void updateLikeNum(int likeNum) {
        previewBean.setLikeNum(likeNum);
        if (likeNum == 0) {
            tvLikeNum.setText("首赞");
        } else {
            tvLikeNum.setText(likeNum + "");
        }
    }

    @Override
    protected void readIntentData() {
        // Missing string extras leave these fields null; video_data is read as Serializable and
        // video_head as Parcelable.
        videoTitle = getIntent().getStringExtra("video_title");
        videoUrl = getIntent().getStringExtra("video_url");
        previewBean = (PreviewBean) getIntent().getSerializableExtra("video_data");
        headersBean = getIntent().getParcelableExtra("video_head");
    }

    @Override
    protected void initEvents() {
        Map<String, String> header = new HashMap<>();
        // Headers are attached only when header data came with the intent.
        if (headersBean != null) {
            header.put("Referer", headersBean.getReferer());
            header.put("User-Agent", headersBean.getUserAgent());
            svp_video_player.setMapHeadData(header);
        }
        svp_video_player.setUp(videoUrl, true, videoTitle);
        //增加title
        svp_video_player.getTitleTextView().setVisibility(View.VISIBLE);
        //全屏时不根据视频尺寸自动选择横竖屏
        svp_video_player.setAutoFullWithSize(false);
        //全屏动画
        svp_video_player.setShowFullAnimation(false);
        svp_video_player.getBackButton().setVisibility(View.GONE);
        svp_video_player.getFullscreenButton().setImageResource(R.drawable.video_fullscreen);
        //设置旋转
        orientationUtils = new OrientationUtils(this, svp_video_player);
        // Rotation stays off until onPrepared, so turning the device before the video is ready
        // does not switch orientation.
        orientationUtils.setEnable(false);
        //设置全屏按键功能
        svp_video_player.getFullscreenButton().setOnClickListener(v -> {
            // Orientation is switched first, then the fullscreen window is opened over this
            // activity.
            orientationUtils.resolveByClick();
            svp_video_player.startWindowFullscreen(VideoPlayerActivity.this, false, true);
        });
        //是否可以滑动调整
        svp_video_player.setIsTouchWiget(true);
        //设置返回按键功能
        svp_video_player.getBackButton().setOnClickListener(v -> onBackPressed());
        // Loading starts with whichever kernel PlayerFactory currently holds, which onPlayError
        // may change.
        svp_video_player.startPlayLogic();

        // The overlay is filled after the player is set up, independent of playback success.
        showPreview();
    }

    @Override
    protected void initData() {
        statusBar.makeTransparent();
        statusBar.applyLayout();
        // Sizes the spacer view to the system status bar height, so the overlay sits below the
        // transparent status bar.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        lp2.height = ScreenUtils.getStatusBarHeight(this);

        // The kernel is chosen through a static PlayerFactory call, so it applies to players
        // created afterwards, not only this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        ExoSourceManager.setSkipSSLChain(false);

        svp_video_player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // Rotation now follows the player's rotate-with-system setting.
                orientationUtils.setEnable(svp_video_player.isRotateWithSystem());
                isPrepared = true;
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //恢复竖屏
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                //播放出错时依次切换播放内核重试
                if (PlayerFactory.getPlayManager().getClass() == Exo2PlayerManager.class) {
                    PlayerFactory.setPlayManager(IjkPlayerManager.class);
                    svp_video_player.startPlayLogic();
                } else if (PlayerFactory.getPlayManager().getClass() == IjkPlayerManager.class) {
                    PlayerFactory.setPlayManager(SystemPlayerManager.class);
                    svp_video_player.startPlayLogic();
                } else if (PlayerFactory.getPlayManager().getClass() == SystemPlayerManager.class) {
                    //所有内核均播放失败
                    ToastUtil.showShort("视频播放失败");
                }
            }
        });

        // The pop-up's action button reports the video; show and dismiss need no handling.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onShareAction() {
                //举报 上报后台
                reportVideo();
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @OnClick({R.id.ll_like, R.id.ll_comment, R.id.ll_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_like:
                // When requireLogin returns true the click is dropped and neither the icon nor the
                // count changes.
                if (UserManager.requireLogin(this)) {
                    return;
                }
                int likeNum;
                // Toggle trace: liked with 5 likes becomes unliked with 4; unliked with 5 becomes
                // liked with 6.
                if (previewBean.getLike() == 1) {
                    ivLike.setSelected(false);
                    tvLikeNum.setSelected(false);
                    likeNum = previewBean.getLikeNum() - 1;
                    previewBean.setLike(0);
                } else {
                    ivLike.setSelected(true);
                    tvLikeNum.setSelected(true);
                    previewBean.setLike(1);
                    likeNum = previewBean.getLikeNum() + 1;
                }
                updateLikeNum(likeNum);
                // Other screens listening on this tag receive the post id, the new like state and
                // the new count to keep their lists in step.
                com.hwangjr.rxbus.RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(previewBean.getId(), previewBean.getLike(), previewBean.getLikeNum()));
                break;
            case R.id.ll_comment:
                // Opens the post detail and closes this screen, whose onDestroy then releases the
                // player.
                ActivityRouter.openCircleDetail(this, previewBean.getId());
                finish();
                break;
            case R.id.ll_share:
                //分享
                pop_game_article_share.setShareContent(previewBean.getShareTitle(), previewBean.getShareContent(),
                        previewBean.getShareImageUrl(), previewBean.getShareUrl());
                pop_game_article_share.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter; the report request is made directly from this activity.
        return null;
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored before checking whether fullscreen is being left.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // If GSYVideoManager.backFromWindowFull(this) returns true, the back press stops here and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        // Clearing the callback stops onPlayError retries and other callbacks while the activity
        // finishes.
        svp_video_player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (!isPrepared || isPaused) {
            return;
        }
        svp_video_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player held by the manager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        svp_video_player.onVideoPause();
        // Marked paused after the video is paused, so rotations from now on are ignored.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        // The video is resumed before the base class resumes; the flag is cleared last.
        svp_video_player.onVideoResume(false);
        super.onResume();
        isPaused = false;
    }
}
