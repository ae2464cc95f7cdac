/*
 * Hosts one article in a two-page pager: a body page and a comment page, both built in initViews
 * with the articleType and articleId that readIntentData reads from the intent. initData wires the
 * bottom bar, which covers return, the login-gated star and comment entry, the share pop, and
 * keyboard show/hide for the two comment pops. The activity registers on RxBus in initData and
 * unregisters in onDestroy. It receives like and star state under update_article_father_like and
 * update_article_father_star, and posts star taps under update_article_child_star. Public methods
 * let other code open the write, reply and share pops, and show a share tip that fades out on its
 * own.
 */
package com.jalrolia.gamepower.module.game_article;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GameArticleActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_game_article_pager)
    ViewPager vp_game_article_pager;
    @BindView(R.id.tv_game_article_comment_edit)
    TextView tv_game_article_comment_edit;
    @BindView(R.id.iv_game_article_like)
    ImageView iv_game_article_like;
    @BindView(R.id.tv_game_article_like_num)
    TextView tv_game_article_like_num;
    @BindView(R.id.iv_game_article_star)
    ImageView iv_game_article_star;
    @BindView(R.id.iv_game_article_comment)
    ImageView iv_game_article_comment;
    @BindView(R.id.tv_game_article_comment_num)
    TextView tv_game_article_comment_num;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.view_tip_share)
    View viewTipShare;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;

    /**
     * Article type from the game_article_type extra, 0 when the extra is absent. It is sent as the
     * type field in reports and passed to both pages and both comment pops.
     */
    private int articleType;
    /**
     * Article id from game_article_id, 0 when absent. It goes wherever articleType goes, and is
     * sent as type_id in reports.
     */
    private int articleId;
    /**
     * Current share-tip countdown, kept so that a new startTipTimer call can dispose the old one
     * first.
     */
    private Disposable disposable;
    /**
     * Pager pages in order: index 0 is the body page and index 1 is the comment page, which
     * llComment jumps to.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Counts down the share tip and then fades it out. intervalRange(0, 5, 0, 1, SECONDS) emits 0,
     * 1, 2, 3, 4 one second apart, starting at once, so the value 4 arrives about four seconds
     * after the call; only that tick acts. AutoDispose ends the subscription at ON_DESTROY, so no
     * tick touches the views after that.
     */
    private void startTipTimer() {
        // Disposing the previous countdown means repeated showShareTip calls restart the four
        // seconds, rather than running two timers that both fade the tip.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong == 4) {
                            //                    4秒后开始消失
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
                            // Half-second fade from fully opaque to transparent.
                            alphaAnimation.setDuration(500);
                            viewTipShare.startAnimation(alphaAnimation);
                            // The alpha animation does not change visibility by itself, so the tip
                            // is set GONE when the fade ends. Without this it would snap back to
                            // full opacity once the animation finished.
                            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    viewTipShare.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }
                });

    }

    /**
     * Sends a report for this article, with type and type_id as strings: for example, type 2 and
     * id 315 become "2" and "315". A true result shows a success toast, false shows nothing, and
     * errors go to BaseObserver's own handling. The request runs on the io scheduler, the callback
     * runs on the main thread, and AutoDispose drops it at ON_DESTROY.
     */
    private void reportArticle() {
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(articleType));
        map.put("type_id", String.valueOf(articleId));

        ApiClient2.getInstance().submitReport(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_article;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected Presenter createPresenter() {
        // Returns null: this screen has no presenter and calls ApiClient2 itself.
        return null;
    }


    @Override
    protected void readIntentData() {
        // Both extras default to 0 when missing. initViews copies these values into the fragments'
        // arguments, so this must run before it, or the pages get 0.
        articleType = getIntent().getIntExtra("game_article_type", 0);
        articleId = getIntent().getIntExtra("game_article_id", 0);
    }

    @Override
    protected void initData() {

        // Registers the @Subscribe methods below; the matching unregister is in onDestroy.
        RxBus.get().register(this);

        iv_return.setOnClickListener(view -> finish());
        llStar.setOnClickListener(view -> {
            // 要求登陆
            if (UserManager.requireLogin(GameArticleActivity.this)) {
                return;
            }

            // The activity does not change its star here. It posts the tap with value 1, and its
            // own star icon changes only when an update_article_father_star event reaches
            // setIsStart.
            RxBus.get().post("update_article_child_star", 1);
        });
        tv_game_article_comment_edit.setOnClickListener(view -> {
            // 要求登陆
            if (UserManager.requireLogin(GameArticleActivity.this)) {
                return;
            }

            // 显示评论框
            pop_write_comment.setArticleArgs(articleType, articleId, 0, 0,
                    0, "");
        });



        // Each comment pop raises the keyboard on its own input when shown and hides it on
        // dismiss, so the keyboard follows whichever pop is open.
        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                // 显示键盘
                KeyboardUtils.showKeyboard(GameArticleActivity.this, pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                // 隐藏键盘
                KeyboardUtils.hideKeyboard(GameArticleActivity.this);
            }
        });

        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {

                // 显示键盘
                KeyboardUtils.showKeyboard(GameArticleActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {

                // 隐藏键盘
                KeyboardUtils.hideKeyboard(GameArticleActivity.this);
            }
        });

        // The share button and the tip's tv_share button both open this same share pop.
        llShare.setOnClickListener(v-> pop_game_article_share.show());
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                // Each completed share action calls reportArticle for this article.
                reportArticle();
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
    protected void initViews() {
        super.initViews();

        // Clearing first keeps the list at exactly two pages if initViews runs again.
        fragments.clear();
        Fragment fragment = new GameArticlePageFragment();
        // Each page gets its own Bundle, using the same two keys that readIntentData reads from
        // the intent.
        Bundle bundle = new Bundle();
        bundle.putInt("game_article_type", articleType);
        bundle.putInt("game_article_id", articleId);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        Fragment fragment2 = new GameArticleCommentFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("game_article_type", articleType);
        bundle1.putInt("game_article_id", articleId);
        fragment2.setArguments(bundle1);
        fragments.add(fragment2);

        // The adapter keeps the order of the fragments list, so tab positions match page indices.
        MenuFragmentAdapter adapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_game_article_pager.setAdapter(adapter);
        // Position 0 shows the body title with its count INVISIBLE, which keeps the count's space
        // so both tabs share one layout. Every other position shows the comment title with its
        // count visible. The count text is not set here.
        tabSmart.setCustomTabView((parent, position, adapter1) -> {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_tab_gamedetail, parent, false);
            TextView tv_tab = view.findViewById(R.id.tv_tab);
            TextView tv_num = view.findViewById(R.id.tv_num);
            if (position == 0) {
                tv_tab.setText("正文");
                tv_num.setVisibility(View.INVISIBLE);
            } else {
                tv_tab.setText("评论");
                tv_num.setVisibility(View.VISIBLE);
            }
            return view;
        });

        // This call comes after the pager has its adapter and after setCustomTabView, because the
        // tabs are built from the adapter's pages through that provider at this point.
        tabSmart.setViewPager(vp_game_article_pager);

        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 1 is the comment page.
                vp_game_article_pager.setCurrentItem(1);
            }
        });

        viewTipShare.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_game_article_share.show();
            }
        });
    }

    /**
     * Android calls this only for configuration changes the activity declares it handles.
     * Landscape switches to fullscreen and portrait switches back, each clearing the opposite flag
     * first so the two flags are never set together.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy means no later bus event reaches this activity's
        // views.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("update_article_father_like")
    })
    public void setIsLike(RxBusEvent.ArticleOperatedEvent event) {

        if (event.isOperated()) {
            iv_game_article_like.setImageDrawable(Dimens.likeArticleSelectedIcon);
            tv_game_article_like_num.setTextColor(Dimens.fontRed);
            tv_game_article_like_num.setText(String.valueOf(event.getOperatedCount()));
        } else {
            iv_game_article_like.setImageDrawable(Dimens.likeArticleIcon);
            tv_game_article_like_num.setTextColor(Dimens.fontGray);
            tv_game_article_like_num.setText(String.valueOf(event.getOperatedCount()));
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("update_article_father_star")
    })
    public void setIsStart(RxBusEvent.ArticleOperatedEvent event) {

        if (event.isOperated()) {
            iv_game_article_star.setImageDrawable(Dimens.starArticleSelectedIcon);
            tvStar.setTextColor(Dimens.fontRed);
        } else {
            iv_game_article_star.setImageDrawable(Dimens.starArticleIcon);
            tvStar.setTextColor(Dimens.fontGray);
        }
    }

    /**
     * Passes the share content through to the share pop unchanged, together with the fixed code
     * 6002.
     */
    public void showShareDialog(String thumb, String title, String desc, String shareUrl) {
        pop_game_article_share.setShareContentWithCode(thumb, title, desc, shareUrl, 6002);
    }

    /**
     * 显示发送评论框
     */
    public void showWriteCommentPop() {
        pop_write_comment.setArticleArgs(articleType, articleId, 0, 0,
                0, "");
    }

    /**
     * 显示回复评论的框
     *
     * @param entity         拟回复的评论对象
     * @param replyPostion   回复位置
     */
    public void showReplyPop(GameCommentBean entity, int replyPostion) {
        // parentId is p_id, or the comment's own id when p_id is 0. For example, answering comment
        // 57 with p_id 0 gives parentId 57; answering a reply whose p_id is 57 also gives 57, so
        // both end up under comment 57.
        int parentId = entity.getP_id();
        if (parentId == 0) {
            parentId = entity.getComment_id();
        }
        // The bean, position and hint are set before setArticleArgs, the call that opens the box
        // in the write path, so the pop is ready when it shows.
        pop_reply_comment.setCommentBean(entity);
        pop_reply_comment.setReplyPosition(replyPostion);
        // The hint fills format_reply_user with the nickname of the comment's author.
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user),
                entity.getMember_nickname()));

        pop_reply_comment.setArticleArgs(articleType, articleId, parentId, entity.getRevert_id(),
                entity.getUser_id(), entity.getMember_nickname());
    }

    public void showShareTip() {
        // The tip is made visible, then fades in from transparent over 500 ms before the countdown
        // starts. It stays about four seconds from this call, then fades out over half a second.
        viewTipShare.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        viewTipShare.startAnimation(alphaAnimation);

        startTipTimer();
    }
}
