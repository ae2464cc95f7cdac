/*
 * Displays one circle post with its paged comments, and lets the user like, share, report or
 * delete the post and reply to or like comments. initViews wires every widget and builds a
 * PageLoader whose callbacks ask the presenter for the post and for pages of comments. The
 * presenter answers through showArticle, showComments and showError. The loaded post is kept in
 * the article field, which the like button and more menu read and change, and the comment header
 * view holder is given the same bean. RxBus events keep comment counts and like states in step
 * across screens, so the registration in initViews is paired with unregistration in onDestroy.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.ActivityStackManager;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.MoreOperationPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleDetailActivity extends BaseActivity<CircleArticlePresenter> implements CircleArticleView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_layout)
    MyRefreshLayout rlLayout;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;

    private CircleCommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    private PageLoader listHelper;
    /**
     * Post id read from the "id" intent extra, or 0 when the extra is absent. It is the key for
     * every presenter call, report, delete and share on this screen.
     */
    private int articleId;
    /**
     * Holds the comment tab index chosen in the header, not a page number. It is passed as the
     * first argument of loadComments, while the real page number always comes from listHelper.
     */
    private int page = 1;

    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.tv_game_article_comment_edit)
    TextView tv_game_article_comment_edit;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_game_article_like)
    ImageView iv_game_article_like;
    @BindView(R.id.tv_game_article_like_num)
    TextView tvGameArticleLikeNum;
    /**
     * Null until showArticle runs. Until then the like handler returns early and the more button
     * does nothing.
     */
    private CircleArticleBean article;
    /**
     * Countdown that fades the share tip out. It is kept so that a later like can cancel it before
     * starting a new one.
     */
    private Disposable tipTimer;
    @BindView(R.id.view_tip_share)
    View viewTipShare;
    @BindView(R.id.rl_circle)
    RelativeLayout rlCircle;
    @BindView(R.id.iv_circle)
    RoundedImageView ivCircle;
    @BindView(R.id.tv_circle_name)
    TextView tvCircleName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_into_circle)
    TextView tvIntoCircle;

    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;
    @BindView(R.id.svg_load)
    SVGAImageView svgaImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        articleId = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected CircleArticlePresenter createPresenter() {
        return new CircleArticlePresenterImpl();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        RxBus.get().register(this);
        // Hides the bar that links to the post's circle when the activity on top of the stack is
        // CircleArticleActivity or GameProductActivity.
        if (ActivityStackManager.getInstance().getTopActivity() instanceof CircleArticleActivity) {
            rlCircle.setVisibility(View.GONE);
        }
        if (ActivityStackManager.getInstance().getTopActivity() instanceof GameProductActivity) {
            rlCircle.setVisibility(View.GONE);
        }
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("帖子正文");
        tvTitle.getPaint().setFakeBoldText(true);
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_game_article_share.show();
            }
        });
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onShareAction() {
                reportArticle();
            }
        });
        // Inflated without a parent so it can be handed to the adapter as its header view. The
        // same view also backs the HeadViewHolder created below.
        View view = getLayoutInflater().inflate(R.layout.layout_head_circle_detail, null, false);
        commentAdapter = new CircleCommentAdapter();
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // requireLogin returns true when the user is not logged in, and in that case the
                // click is dropped.
                if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_reply_pop:
                    case R.id.tv_content:
                        //回复评论
                        GameCommentBean commentBean1 = new GameCommentBean();
                        commentBean1.setP_id(commentBean.getComment_id());
                        commentBean1.setMember_nickname(commentBean.getMember_nickname());
                        replyToComment(commentBean1, position);
                        break;
                }
            }
        });
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                // Here the clicked item is itself a nested reply and is passed whole, so
                // replyToComment reuses its own p_id, revert id and author.
                GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                replyToComment(commentBean, position);
            }

            @Override
            public void onCommentLike(GameCommentBean reviewBean) {
                if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                // Sends the comment id and its current is_operation state. The local like count is
                // not changed here.
                presenter.submitOperation(reviewBean.getComment_id(), 4, reviewBean.getIs_operation());
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                ActivityRouter.openCommentDetail(CircleDetailActivity.this, commentBean, articleId, 6, 2);
            }
        });
        commentAdapter.setHeaderView(view);
        // Keeps the post header visible while the empty-comments view is showing.
        commentAdapter.setHeaderWithEmptyEnable(true);
        layoutManager = new LinearLayoutManager(this);
        // Switching tabs stores the tab index and reloads that tab from its first page, using the
        // value returned by resetPage as the page number.
        commentAdapter.setHeadViewHolder(new CircleCommentAdapter.HeadViewHolder(this, view, new CircleCommentAdapter.TabSelectListener() {
            @Override
            public void onTabChanged(int index) {
                page = index;
                showLoading();
                presenter.loadComments(page, articleId, listHelper.resetPage());
            }
        }));
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(commentAdapter);
        // PageLoader is given the refresh layout and the adapter. Refresh reloads both the post
        // and the comments, while load-more fetches only the next comment page for the current
        // tab.
        listHelper = new PageLoader(rlLayout, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComments(page, articleId, listHelper.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadArticle(articleId);
                presenter.loadComments(page, articleId, listHelper.getPage());
            }
        });
        tv_game_article_comment_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                // Presets the write pop for a top-level comment on the post, with parent, revert
                // and user ids all 0 and an empty nickname.
                pop_write_comment.setCircleArgs(articleId, 0, 0, 0, "");

            }
        });
        // The share tip's own button opens the same share pop as the bottom bar.
        viewTipShare.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_game_article_share.show();
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                if (article == null) return;
                // The toggle is applied locally first: 1 becomes -1 and any other value becomes 1,
                // and the count and icon change before the server call is made. Example: is_like
                // -1 with like_num 10 becomes is_like 1, shows the share tip and displays 11; a
                // second tap goes back to -1 and 10.
                article.setIs_like(article.getIs_like() == 1 ? -1 : 1);
                int likeCount = article.getLike_num();

                if (article.getIs_like() == 1) {
                    showShareTip();
                    likeCount += 1;
                    iv_game_article_like.setImageDrawable(Dimens.likeArticleSelectedIcon);
                    tvGameArticleLikeNum.setTextColor(Dimens.fontRed);
                } else {
                    likeCount -= 1;
                    iv_game_article_like.setImageDrawable(Dimens.likeArticleIcon);
                    tvGameArticleLikeNum.setTextColor(Color.parseColor("#FF717171"));
                }
                tvGameArticleLikeNum.setText(likeCount + "");
                article.setLike_num(likeCount);
                // The header shows its own copy of the like count, so it is updated alongside the
                // bottom bar.
                commentAdapter.getHeadViewHolder().setLikeCount(likeCount);
                // Broadcasts the post id with its new like state and count under
                // "update_circle_giveup", the tag updateGiveUp in this class also subscribes to.
                // The server call follows with the new state.
                RxBus.get().post("update_circle_giveup", new RxBusEvent.CommentOperateEvent(article.getId(), article.getIs_like(), article.getLike_num()));
                presenter.submitOperation(articleId, 1, article.getIs_like());

            }
        });
        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CircleDetailActivity.this, pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CircleDetailActivity.this);
            }
        });
        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CircleDetailActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CircleDetailActivity.this);
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (article != null) {
                    String[] strArgs;
                    // Only the post's author gets the second menu entry, which deletes the post.
                    if (article.getUser_id() == UserManager.getUserId()) {
                        strArgs = new String[]{"举报", "删除"};
                    } else {
                        strArgs = new String[]{"举报"};
                    }
                    XPopup.Builder builder = new XPopup.Builder(activityInstance);
                    BasePopupView view = new MoreOperationPop(activityInstance, new MoreOperationPop.ItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Index 0 is always report. Any other index can only be the author's
                            // delete entry.
                            if (position == 0) {
                                reportArticle();
                            } else {//删除
                                deleteArticle(articleId);
                            }
                        }
                    }, strArgs);
                    builder.asCustom(view);
                    view.show();
                }
            }
        });
    }

    /**
     * Cancels any running countdown first, so a repeated like restarts the full wait instead of an
     * older timer hiding the tip early.
     */
    private void startTipTimer() {
        if (tipTimer != null) {
            tipTimer.dispose();
        }
        // 第 4 秒时淡出分享提示
        tipTimer = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 at once and then 1 to 4 one
                        // second apart, so value 4 arrives after four seconds and the sequence
                        // then completes. The AutoDispose scope ends the timer if the activity is
                        // destroyed first.
                        if (aLong == 4) {
                            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                            animation.setDuration(500);
                            // The fade lasts 500 ms. The view is set GONE only when the animation
                            // ends, because an alpha animation alone does not change the view's
                            // visibility.
                            viewTipShare.startAnimation(animation);
                            animation.setAnimationListener(new Animation.AnimationListener() {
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
     * Reports the post with type 5 and its id as type_id. A success toast appears only when the
     * server returns true, and errors go to BaseObserver's default handling.
     */
    private void reportArticle() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 5);
        map.put("type_id", articleId);

        // The request runs on the io scheduler, and its result is delivered on the main thread.
        // The subscription is dropped at ON_DESTROY.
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

    /**
     * Makes the tip visible and fades it in over 500 ms, then starts the countdown that fades it
     * out again.
     */
    private void showShareTip() {
        viewTipShare.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        viewTipShare.startAnimation(animation);
        startTipTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus keeps no reference to a destroyed
        // activity.
        RxBus.get().unregister(this);
    }

    @Override
    public void showArticle(CircleArticleBean articleBean) {
        svgaImageView.setVisibility(View.GONE);
        article = articleBean;
        // The share image is the post's first picture, or the circle logo when the picture list is
        // null or empty.
        String imgUrl = (articleBean.getImg() != null && articleBean.getImg().size() > 0) ? articleBean.getImg().get(0) : articleBean.getCircle_log();
        GlideUtils.loadImage(CircleDetailActivity.this, articleBean.getCircle_log(), ivCircle);
        tvCircleName.setText(articleBean.getName());
        rlCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a CircleBean from the post's circle fields so the circle page can be
                // opened from this bar.
                CircleBean bean = new CircleBean();
                bean.setLog(articleBean.getCircle_log());
                bean.setName(articleBean.getName());
                bean.setId(articleBean.getGroup_id());
                ActivityRouter.openCircleArticle(activityInstance, bean);

            }
        });

        pop_game_article_share.setShareContentWithCode(articleBean.getName() + "的帖子", articleBean.getContent(), imgUrl, articleBean.getShare_url(), 6001);
        commentAdapter.getHeadViewHolder().bindArticle(articleBean);
        // Renders the like state the same way as the llLike handler: only is_like 1 counts as
        // liked.
        if (articleBean.getIs_like() == 1) {
            iv_game_article_like.setImageDrawable(Dimens.likeArticleSelectedIcon);
            tvGameArticleLikeNum.setTextColor(Dimens.fontRed);
        } else {
            iv_game_article_like.setImageDrawable(Dimens.likeArticleIcon);
            tvGameArticleLikeNum.setTextColor(Color.parseColor("#FF717171"));
        }

        tvGameArticleLikeNum.setText(String.valueOf(articleBean.getLike_num()));
    }

    @Override
    public void showComments(List<GameCommentBean> comments) {
        // listHelper chooses between onReplace and onAppend. onReplace sets up the empty view and
        // swaps in the whole list, while onAppend adds the page to the end.
        listHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // The empty view is set again on every replace. A post with no comments shows it
                // with a button that opens the write pop after the login check.
                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
                commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.requireLogin(CircleDetailActivity.this)) return;
                        pop_write_comment.setCircleArgs(articleId, 0, 0, 0, "");
                        pop_write_comment.show();
                    }
                });
                commentAdapter.setList(comments);
            }

            @Override
            public void onAppend() {
                commentAdapter.addData(comments);

            }
        });
        // The loading overlay closes one second later.
        dismissLoadingDelayed(1000);
    }

    @Override
    public void showError() {
        // Tells listHelper the load has ended, and closes the overlay at once rather than after
        // the delay used on success.
        listHelper.finishLoading();
        dismissLoadingDelayed(0);
    }

    @Override
    protected void initEvents() {
        // Starts the first load through listHelper, which initViews creates.
        listHelper.autoRefresh();
    }

    /**
     * Runs on the main thread when "update_circle_comment" is posted. The payload is ignored and
     * the current tab is reloaded from its first page.
     */
    @Subscribe(tags = {@Tag("update_circle_comment")},
            thread = EventThread.MAIN_THREAD)
    public void updateComment(Object event) {
        listHelper.resetPage();
        presenter.loadComments(page, articleId, listHelper.getPage());
    }

    /**
     * Receives a new reply as a GameCommentBean and attaches it to the loaded top-level comment
     * whose id equals the reply's p_id. Only top-level items are searched, and the first match
     * ends the method.
     */
    @Subscribe(tags = {@Tag("update_circle_comment_reply")},
            thread = EventThread.MAIN_THREAD)
    public void updateCommentReply(Object event) {
        GameCommentBean replyComment = (GameCommentBean) event;
        if (commentAdapter != null) {
            for (GameCommentBean gameCommentBean : commentAdapter.getData()) {
                if (gameCommentBean.getComment_id() == replyComment.getP_id()) {
                    // The inline reply list gets the new reply only while the count is below 2,
                    // but the count always rises. Example: count 1 adds the reply and becomes 2;
                    // count 2 leaves the list alone and becomes 3.
                    if (gameCommentBean.getCount() < 2 && gameCommentBean.getS_comment() != null) {
                        gameCommentBean.getS_comment().add(replyComment);
                    }
                    gameCommentBean.setCount(gameCommentBean.getCount() + 1);
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Copies the like count and state from the event onto the comment with a matching id. It
     * checks each top-level comment and then that comment's nested replies, updates the first
     * match and stops.
     */
    @Subscribe(tags = {@Tag("update_circle_giveup")},
            thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent commentOperateEvent) {
        for (GameCommentBean gameCommentBean : commentAdapter.getData()) {
            if (gameCommentBean.getComment_id() == commentOperateEvent.getReviewId()) {
                gameCommentBean.setLike_count(commentOperateEvent.getNum());
                gameCommentBean.setIs_operation(commentOperateEvent.getOperate());
                commentAdapter.notifyDataSetChanged();
                return;
            }
            // Comments without a reply list are skipped rather than iterated.
            if (gameCommentBean.getS_comment() == null) continue;
            for (GameCommentBean replyBean : gameCommentBean.getS_comment()) {
                if (replyBean.getComment_id() == commentOperateEvent.getReviewId()) {
                    replyBean.setLike_count(commentOperateEvent.getNum());
                    replyBean.setIs_operation(commentOperateEvent.getOperate());
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Deletes the post with the given id and ignores a null result. False shows a failure toast;
     * true posts "delete_article" with the post id and closes this screen.
     */
    public void deleteArticle(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient2.getInstance().sendRequest(map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean != null) {
                            if (aBoolean) {
                                ToastUtil.showShort("已删除");
                                // Posts the articleId field, which equals id for the only caller
                                // in this class.
                                RxBus.get().post("delete_article", articleId);
                                finish();
                            } else {
                                ToastUtil.showShort("删除失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    // 有父评论时回复挂在父评论下
    public void replyToComment(GameCommentBean comment, int position) {
        // Picks the thread a reply joins: a top-level comment (p_id 0) uses its own id, and a
        // nested reply uses its parent's id. Example: replying to comment 42 with p_id 0 gives cid
        // 42; replying to reply 77 whose p_id is 42 also gives 42, while the revert id, user id
        // and nickname still come from reply 77.
        int pid = comment.getP_id();
        int cid = pid == 0 ? comment.getComment_id() : pid;
        pop_reply_comment.setCommentBean(comment);
        // The adapter position of the target is stored on the pop together with the bean.
        pop_reply_comment.setReplyPosition(position);
        // The hint text puts the target's nickname into a format string taken from resources.
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), comment.getMember_nickname()));
        pop_reply_comment.setCircleArgs(articleId, cid, comment.getRevert_id(), comment.getUser_id(), comment.getMember_nickname());
    }

}
