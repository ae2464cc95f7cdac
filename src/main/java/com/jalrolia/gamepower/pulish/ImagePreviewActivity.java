/*
 * Shows a full-screen pager of image URLs with an overlay of a PreviewBean's author, text, like
 * count and comment count. start packs the list, the starting index and the bean into the intent,
 * and readIntentData unpacks them. initViews builds one ImagePreviewFragment per URL and moves to
 * the index, and initEvents fills the overlay; both read the fields readIntentData sets. Like taps
 * flip the bean's like state and count locally and announce the change on RxBus. Comment taps open
 * the post's detail and finish, and share taps open SharePop, whose share action files a report
 * for the post.
 */
package com.jalrolia.gamepower.pulish;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;


import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.pop.MorePop;
import com.jalrolia.gamepower.widget.pop.SharePop;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePreviewActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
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
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Filled from the img_preview extra. initViews makes one pager page per entry, so an empty
     * list gives an empty pager.
     */
    private List<String> imageUrls;
    /**
     * Starting page for setCurrentItem; it defaults to 0 when the extra is absent.
     */
    private int index;
    /**
     * Deserialized from the intent and updated in place by like taps and updateLikeNum; its
     * current values are what the RxBus event carries.
     */
    private PreviewBean preview;

    /**
     * imageUrls is cast to Serializable, so the List passed in must be a serializable
     * implementation such as ArrayList, or the cast throws. The extra keys must match those read
     * in readIntentData.
     */
    public static void start(Context context, List<String> imageUrls, int index, PreviewBean preview) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("img_preview", (Serializable) imageUrls);
        intent.putExtra("index", index);
        intent.putExtra("data", preview);
        context.startActivity(intent);
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // An unchecked cast back to a List of String, under the same key start wrote.
        imageUrls = (List<String>) getIntent().getSerializableExtra("img_preview");
        index = getIntent().getIntExtra("index", 0);
        preview = (PreviewBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvents() {
        GlideUtils.loadImage(this, preview.getAvatar(), rivHead);
        tvName.setText(preview.getName());
        preview.getLike();

        // Zero comments shows the 抢沙发 text instead of a number.
        if (preview.getCommentNum() == 0) {
            tvCommentNum.setText("抢沙发");
        } else {
            tvCommentNum.setText(preview.getCommentNum() + "");
        }

        // Goes through updateLikeNum so a zero count shows the 首赞 text; it also writes the count
        // back into preview.
        updateLikeNum(preview.getLikeNum());
        // Only a like value of 1 selects the like icon and count; any other value leaves them
        // unselected.
        if (preview.getLike() == 1) {
            ivLike.setSelected(true);
            tvLikeNum.setSelected(true);
        }

        tvDesc.setText(preview.getContent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        toggleLoading(false);
        ((LinearLayout.LayoutParams) vStatusBar.getLayoutParams()).height = ScreenUtils.getStatusBarHeight(this);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // One fragment per URL, each given its URL under the url argument key that
        // ImagePreviewFragment reads.
        for (int i = 0; i < imageUrls.size(); i++) {
            Bundler bundler = new Bundler();
            bundler.putString("url", imageUrls.get(i));
            creator.add("", ImagePreviewFragment.class, bundler.get());
        }
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());

        mViewPager.setAdapter(adapter);
        // ViewPager clamps an index past the last page to the last page.
        mViewPager.setCurrentItem(index);
        ivMore.setVisibility(View.VISIBLE);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XPopup.Builder builder = new XPopup.Builder(activityInstance);
                BasePopupView popupView = new MorePop(activityInstance, "下载", new MorePop.ClickListener() {
                    @Override
                    public void onItemClick() {
                        // Reads the page shown at click time, not the starting index, and passes
                        // the activity and that page's URL to this call.
                        cc.shinichi.library.d.c.a_2.a(activityInstance, imageUrls.get(mViewPager.getCurrentItem()));
                    }
                });
                builder.asCustom(popupView);
                popupView.show();
            }
        });

        // Only onShareAction does anything; it files a report for the post through reportImage.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                reportImage();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    /**
     * The type is fixed to 0 and type_id is the previewed post's id. The request is tied to this
     * activity's ON_DESTROY event.
     */
    private void reportImage(){
        // Both values are sent as strings; a post id of 42 gives type 0 and type_id 42.
        Map<String, String> formBody = new HashMap<>();
        formBody.put("type", String.valueOf(0));
        formBody.put("type_id", String.valueOf(preview.getId()));
        ApiClient2.getInstance().submitReport(formBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a true result shows the confirmation toast.
                        if (aBoolean){
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.ll_like, R.id.ll_comment, R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                // When requireLogin returns true, the tap is ignored and the like state is left as
                // it was.
                if (UserManager.requireLogin(this)) {
                    return;
                }
                int likeNum;
                // Toggles locally with no request here. A liked post loses one like and gets like
                // 0; otherwise it gains one and gets like 1. A liked count of 5 becomes 4 and
                // unliked.
                if (preview.getLike() == 1) {
                    ivLike.setSelected(false);
                    tvLikeNum.setSelected(false);
                    likeNum = preview.getLikeNum() - 1;
                    preview.setLike(0);
                } else {
                    ivLike.setSelected(true);
                    tvLikeNum.setSelected(true);
                    likeNum = preview.getLikeNum() + 1;
                    preview.setLike(1);
                }
                updateLikeNum(likeNum);
                // Posted after updateLikeNum, so getLikeNum already returns the new count;
                // subscribers to update_circle_giveup get the id, the like flag and the count.
                RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(preview.getId(), preview.getLike(), preview.getLikeNum()));
                break;
            case R.id.ll_comment:
                // Opens the post's detail by id and then finishes, so the preview is not left
                // behind that screen.
                ActivityRouter.openCircleDetail(this, preview.getId());
                finish();
                break;
            case R.id.ll_share:
                // Share fields are read from the bean and set on every tap before the popup is
                // shown.
                pop_game_article_share.setShareContent(preview.getShareTitle(), preview.getShareContent(), preview.getShareImageUrl(), preview.getShareUrl());
                pop_game_article_share.show();
                break;
        }
    }

    /**
     * Stores the count in preview before showing it, so the next toggle starts from this value;
     * zero shows 首赞 instead of a number.
     */
    private void updateLikeNum(int likeNum) {
        preview.setLikeNum(likeNum);
        if (likeNum == 0) {
            tvLikeNum.setText("首赞");
        } else {
            tvLikeNum.setText(likeNum + "");
        }
    }

    /**
     * Any exception from the status bar calls is caught and ignored, so the screen still opens if
     * they fail.
     */
    private void toggleLoading(boolean isLoading) {
        try {
            statusBar.makeTransparent();
            statusBar.setLightStatusBarMode(isLoading);
            statusBar.applyLayout();
        } catch (Exception e) {

        }
    }
}
