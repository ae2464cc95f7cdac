/*
 * Builds a post for a circle from text, plus either up to nine picked images or one external
 * video, with an optional link, and then submits it. Text edits, the image grid, the video card
 * and the link preview all feed refreshPostBtn, which turns the publish button on once there is
 * text, an image or a video. Images and video are kept apart: each add button does nothing while
 * either the grid or the video card is showing. Publishing needs a circle id. Without one, the
 * circle picker opens and onActivityResult resumes the publish after a choice. When images are
 * attached, they are uploaded first and the returned list goes into the submit call.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.LinkBean;
import com.jalrolia.gamepower.bean.VideoBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.ResizedImageSpan;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesAddLayout;
import com.jalrolia.gamepower.widget.pop.AddLinkPop;
import com.jalrolia.gamepower.widget.pop.AddVideoPop;
import com.jalrolia.gamepower.widget.pop.MoreOperationPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CirclePublishActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_btn)
    TextView tvRightBtn;
    @BindView(R.id.iv_circle)
    ImageView ivCircle;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.edit_content)
    AppCompatEditText editContent;
    @BindView(R.id.lt_nine)
    NineImagesAddLayout ltNine;
    @BindView(R.id.ll_add_imgs)
    LinearLayout llAddImgs;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.fl_video_card)
    FrameLayout flVideoCard;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_add_link)
    LinearLayout llAddLink;
    /**
     * Kept in step with the edit text by the watcher. It starts as an empty string so the trim()
     * calls in refreshPostBtn work before anything is typed.
     */
    private String content = "";
    /**
     * Id of the chosen circle. It stays 0 until one comes from the launch intent or the picker
     * result, and publish treats any value of 0 or below as no circle.
     */
    private int groupId;
    private CircleBean data;
    /**
     * Set when publish had to open the circle picker, so onActivityResult knows to publish right
     * after the choice.
     */
    private boolean want_pb;
    /**
     * Url returned by the video info request, not the text the user typed. A non-empty value
     * allows posting and is sent as external_video.
     */
    private String videoUrl;
    /**
     * Text last confirmed in the video popup, handed back to the popup the next time it opens.
     */
    private String pendingVideoUrl;
    /**
     * Link sent with the post. It is set by the link popup or fetchLinkInfo and cleared by the
     * delete choice on the link preview; linkTitle below follows the same rules.
     */
    private String linkUrl;
    private String linkTitle;
    /**
     * Read from the launch intent: 1 opens the image picker and 2 opens the video popup as soon as
     * the screen is set up.
     */
    private int postType;

    @Override
    protected void initViews() {
        super.initViews();
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setText("发布");
        tvTitle.setText("发表帖子");
        // The button starts disabled; the watcher and the media handlers below turn it on.
        setCanPost(false);
        ltNine.setEdit(this);
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
                // Non-blank text enables posting at once. Blank text falls back to refreshPostBtn,
                // so the button stays on while images or a video are attached; for example,
                // deleting all text with two images picked still leaves it enabled.
                if (!TextUtils.isEmpty(content.trim())) {
                    //文字长度大于0 发贴
                    setCanPost(true);
                } else {
                    refreshPostBtn();
                }
            }
        });
        llAddImgs.setOnClickListener(v -> {
            // Images and video exclude each other: once either the grid or the video card is
            // visible, this button does nothing until the grid is emptied or the card deleted.
            if (ltNine.getVisibility() == View.VISIBLE || flVideoCard.getVisibility() == View.VISIBLE) {
                return;
            }
            // Asks the picker for at most 9 items; on a result the grid is shown and filled.
            PictureUtils.selectPictures(activityInstance, 9, new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    ltNine.setVisibility(View.VISIBLE);
                    List<ImageItem> dataList = new ArrayList<>();
                    for (LocalMedia m : result) {
                        ImageItem localImage = new ImageItem();
                        // The compressed file is used when the picker produced one, otherwise the
                        // original path.
                        if (!TextUtils.isEmpty(m.getCompressPath())) {
                            localImage.setPath(m.getCompressPath());

                        } else {
                            localImage.setPath(m.getPath());
                        }
                        dataList.add(localImage);
                    }
                    ltNine.showImages(dataList, activityInstance);
                    // Rechecked after filling, since an empty text field on its own would keep
                    // posting off.
                    refreshPostBtn();
                }

                @Override
                public void onCancel() {

                }
            });

        });
        llAddVideo.setOnClickListener(v -> {
            if (ltNine.getVisibility() == View.VISIBLE || flVideoCard.getVisibility() == View.VISIBLE) {
                return;
            }
            // The popup is prefilled with the last confirmed text. A submitted link goes to
            // fetchVideoInfo, which shows the card only if the request succeeds.
            AddVideoPop pop = new AddVideoPop(activityInstance, pendingVideoUrl);
            pop.setListener(new AddVideoPop.VideoListener() {
                @Override
                public void onLinkSubmitted(String link) {
                    fetchVideoInfo(link);
                }

                @Override
                public void onTextConfirmed(String text) {
                    pendingVideoUrl = text;
                }
            });
            new XPopup.Builder(activityInstance).asCustom(pop);
            pop.show();
        });
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 of this menu reopens the link popup for editing; any other position
                // removes the link.
                String[] args = {"编辑", "删除"};
                XPopup.Builder builder = new XPopup.Builder(activityInstance);
                BasePopupView popupView = new MoreOperationPop(activityInstance, new MoreOperationPop.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {
                            showAddLinkPop();
                        } else {
                            linkUrl = null;
                            linkTitle = null;
                            tvLink.setVisibility(View.GONE);
                            // Full alpha marks that no link is attached, which lets the add-link
                            // button below work again.
                            llAddLink.setAlpha(1f);
                        }
                    }
                }, args);
                builder.asCustom(popupView);
                popupView.show();


            }
        });
        llAddLink.setOnClickListener(v -> {
            // Alpha doubles as a state flag. showLinkPreview dims it to 0.3 while a link is
            // attached, so a second link cannot be added, and editing goes through the link
            // preview menu instead.
            if (llAddLink.getAlpha() != 1f) {
                return;
            }
            showAddLinkPop();
        });
        ltNine.setOnClickListenter(new NineImagesAddLayout.OnAddChangeListener() {
            @Override
            public void onChanged() {
                // When the last image is removed the grid is hidden, which frees both add buttons
                // again, and the publish button is rechecked.
                if (ltNine.getImages() == null || ltNine.getImages().size() == 0) {
                    ltNine.setVisibility(View.GONE);
                    refreshPostBtn();
                }
            }

            @Override
            public void onTouchUp() {

            }
        });
        // A circle passed at launch is preselected here. It is also the object posted on the bus
        // after a successful publish.
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            ivCircle.setSelected(true);
            tvCircle.setSelected(true);
            tvCircle.setText(data.getName());
            groupId = data.getId();
        }
        postType = getIntent().getIntExtra("post_type", 0);
        // performClick runs the same listeners as a tap, including their exclusivity checks.
        if (postType == 1) {
            llAddImgs.performClick();
        } else if (postType == 2) {
            llAddVideo.performClick();
        }
    }

    /**
     * Stores the url and title before the request, so they are kept, and later published, even
     * when the request fails; only a successful request shows the preview. The url is sent under
     * the key url.
     */
    private void fetchLinkInfo(String link, String l) {
        linkUrl = link;
        linkTitle = l;
        showLoading();
        Map param = new HashMap();
        param.put("url", link);
        ApiClient2.getInstance().getLinkInfo(param)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<LinkBean>() {

                    @Override
                    public void onSuccess(LinkBean model) {
                        // A title typed by the user wins; the fetched title fills in only when
                        // none was given.
                        if (TextUtils.isEmpty(linkTitle)) {
                            linkTitle = model.getTitle();
                        }
                        dismissLoading();
                        showLinkPreview(model);
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        dismissLoading();

                    }
                });
    }

    /**
     * Opens the link popup prefilled with the current title and url. Each confirmed field is
     * stored at once, and submit hands both to fetchLinkInfo.
     */
    private void showAddLinkPop() {
        AddLinkPop pop = new AddLinkPop(activityInstance, linkTitle, linkUrl);
        pop.setListener(new AddLinkPop.LinkListener() {
            @Override
            public void onDescriptionConfirmed(String text) {
                linkTitle = text;
            }

            @Override
            public void onLinkConfirmed(String link) {
                linkUrl = link;
            }

            @Override
            public void onSubmit(String title, String link) {
                fetchLinkInfo(link, title);
            }

        });
        new XPopup.Builder(activityInstance).asCustom(pop);
        pop.show();
    }

    private void showLinkPreview(LinkBean model) {
        tvLink.setVisibility(View.VISIBLE);
        llAddLink.setAlpha(0.3f);
        // Two leading spaces: the span below replaces the first with a 16dp link icon and the
        // second stays as a gap, so the title Guide shows as icon, space, Guide.
        SpannableString spStr = new SpannableString("  " + linkTitle);
        // 设置 --图标
        ResizedImageSpan imgSpan = new ResizedImageSpan(this, R.drawable.icon_link, ScreenUtils.dpToPx(16f), ScreenUtils.dpToPx(16f));
        spStr.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLink.setText(spStr);
    }

    /**
     * Sends the entered link under external_video. On success the returned url, not the entered
     * text, becomes videoUrl and the card is shown; on failure no card appears and videoUrl is
     * left unchanged.
     */
    private void fetchVideoInfo(String url) {
        showLoading();
        Map param = new HashMap();
        param.put("external_video", url);
        CircleRepository.getInstance().getVideoInfo(param)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<VideoBean>() {

                    @Override
                    public void onSuccess(VideoBean model) {
                        dismissLoading();
                        videoUrl = model.getUrl();
                        showVideoPreview(model);

                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        dismissLoading();
                    }
                });
    }

    private void showVideoPreview(VideoBean model) {
        flVideoCard.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, model.getCover_url(), ivVideo);
        tvUrl.setText(model.getUrl());
        tvSource.setText(model.getSource());
        // Deleting the card clears videoUrl, so the post no longer carries the video and both add
        // buttons work again.
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoUrl = null;
                flVideoCard.setVisibility(View.GONE);
                refreshPostBtn();
            }
        });
        refreshPostBtn();
    }

    /**
     * Posting is allowed when any of three things is present: non-blank text, at least one image,
     * or a video url. A link alone does not count. Example: text of three spaces, no images and a
     * null videoUrl give false and a disabled button. The return value is the same decision.
     */
    private boolean refreshPostBtn() {
        if (TextUtils.isEmpty(content.trim()) && (ltNine.getImages() == null || ltNine.getImages().size() <= 0) && TextUtils.isEmpty(videoUrl)) {
            setCanPost(false);
            return false;
        } else {
            setCanPost(true);
            return true;
        }
    }


    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_publish;
    }

    /**
     * Without a circle id the picker opens, and want_pb makes onActivityResult call this again
     * once a circle is chosen.
     */
    private void publish() {
        if (groupId <= 0) {
            want_pb = true;
            ActivityRouter.toCircleSelect(this);
            return;
        }
        showLoadingDialog(false);
        // With images, they are uploaded first and the returned list of strings is sent as img;
        // this path adds no external_video.
        if (ltNine.getImages() != null && ltNine.getImages().size() > 0) {
            ApiClient2.getInstance().uploadImages("post", ltNine.getImages())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<List<String>>() {
                        @Override
                        public void onSuccess(List<String> resp) {
                            Map param = new HashMap<>();
                            param.put("group_id", groupId);
                            param.put("content", content);
                            param.put("img", resp);
                            // The title is sent only together with a url; a title without a url is
                            // dropped.
                            if (!TextUtils.isEmpty(linkUrl)) {
                                param.put("link_url", linkUrl);
                                if (!TextUtils.isEmpty(linkTitle)) {
                                    param.put("link_title", linkTitle);
                                }
                            }
                            CircleRepository.getInstance().submitCircle(param)
                                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CirclePublishActivity.this, Lifecycle.Event.ON_DESTROY)))
                                    .subscribe(new BaseObserver<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean model) {
                                            dismissLoading();
                                            if (model) {
                                                ToastUtil.showShort("发布成功");
                                                // The bus event carries only the circle passed at
                                                // launch, so a circle chosen through the picker does
                                                // not trigger it.
                                                if (data != null) {
                                                    RxBus.get().post("first_post", data);
                                                }
                                                finish();
                                            } else {
                                                ToastUtil.showShort("发布失败");
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable ex) {
                                            super.onError(ex);
                                            ToastUtil.showShort("发布失败");
                                            dismissLoading();
                                        }
                                    });

                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            ToastUtil.showShort("发布失败");
                            dismissLoading();
                        }
                    });
        } else {
            // Without images the post goes straight to submit with the text, an optional
            // external_video and an optional link.
            Map param = new HashMap<>();
            param.put("group_id", groupId);
            param.put("content", content);
            if (!TextUtils.isEmpty(videoUrl)) {
                param.put("external_video", videoUrl);
            }
            if (!TextUtils.isEmpty(linkUrl)) {
                param.put("link_url", linkUrl);
                if (!TextUtils.isEmpty(linkTitle)) {
                    param.put("link_title", linkTitle);
                }
            }
            CircleRepository.getInstance().submitCircle(param)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(CirclePublishActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean model) {
                            dismissLoading();
                            // A false result keeps the screen open with the failure toast, so the
                            // user can try again.
                            if (model) {
                                ToastUtil.showShort("发布成功");
                                if (data != null) {
                                    RxBus.get().post("first_post", data);
                                }
                                finish();
                            } else {
                                ToastUtil.showShort("发布失败");
                            }

                        }

                        @Override
                        public void onError(Throwable ex) {
                            super.onError(ex);
                            dismissLoading();
                            ToastUtil.showShort("发布失败");
                        }
                    });
        }

    }

    /**
     * Red and enabled when posting is possible; grey and disabled otherwise.
     */
    private void setCanPost(boolean b) {
        if (b) {
            tvRightBtn.setTextColor(Color.parseColor("#ff2626"));
            tvRightBtn.setEnabled(true);
        } else {
            tvRightBtn.setTextColor(Color.parseColor("#cccccc"));
            tvRightBtn.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent is read as a circle choice. requestCode and resultCode are
        // not checked, so the result code 0 from CircleSelectActivity still counts.
        if (data != null) {
            CircleBean data1 = data.getParcelableExtra("data");
            ivCircle.setSelected(true);
            tvCircle.setSelected(true);
            tvCircle.setText(data1.getName());
            groupId = data1.getId();
            refreshPostBtn();
            // Cleared first, so a later picker result, for example from tapping the circle row,
            // only updates the header.
            if (want_pb) {
                want_pb = false;
                publish();
            }
        }
    }

    @OnClick({R.id.iv_return, R.id.rl_circle, R.id.tv_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Choosing a circle from here leaves want_pb unset, so the result only updates the
            // header and the button.
            case R.id.rl_circle:
                ActivityRouter.toCircleSelect(this);
                break;
            case R.id.tv_right_btn:
                publish();
                break;
        }
    }
}
