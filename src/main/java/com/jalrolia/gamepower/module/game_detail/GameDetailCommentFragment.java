/*
 * Shows the player reviews for one game product in two modes chosen by tabType: rated comments
 * from the presenter's submitComment (tabType 2) and reviews from showLoading rendered by
 * SteamCommentAdapter (tabType 1). initView inflates the score header, wires the tab, star-filter
 * and sort controls, and sets up the comment list; loadData builds a PageLoader whose listener
 * reads tabType, opinionIndex and sortOrder each time it fires. Every control change only updates
 * those fields and calls refreshHelper.refresh(). Results return through the GameDetailView
 * callbacks (showComments, showSteamReviews, hideLoading), and RxBus events re-query or update
 * like state while the view exists.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.GameDetailCommentAdapter;
import com.jalrolia.gamepower.adapter.SteamCommentAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.GameDetailCommentBean;
import com.jalrolia.gamepower.bean.GameDetailRatingBean;
import com.jalrolia.gamepower.bean.GameProductBean;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.module.gameproduct.GameProductActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GameDetailBinder;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPopGameComment;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GameDetailCommentFragment extends BaseFragment<GameDetailPresenter> implements GameDetailView {

    
    @BindView(R.id.srl_article_comment_refresh)
    MyRefreshLayout srl_article_comment_refresh;// 刷新控件
    @BindView(R.id.rv_article_comment)
    RecyclerView rv_info_comment;// 评论列表
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judge_nestedscrollview;
    @BindView(R.id.rel_score)
    LinearLayout relScore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_wantto)
    TextView tvWantto;
    @BindView(R.id.tv_played)
    TextView tvPlayed;
    @BindView(R.id.tv_filter)
    TextView tvFilter;

    private GameDetailCommentAdapter commentAdapter;//普通评论列表adapter
    private SteamCommentAdapter steamAdapter;
    /**
     * Selects both the adapter on screen and the request the page loader sends: 2 = played
     * (comments), 1 = want to play (reviews); starts on 2.
     */
    private int tabType = 2;//玩过还是想玩,玩过是2  想玩是1
    @BindView(R.id.lin_filter)
    LinearLayout linFilter;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    private List<DropDownMenuBean> filterMenus;
    private PageLoader refreshHelper;
    @BindView(R.id.lin_opinion)
    LinearLayout linOpinion;
    private int productId;
    /**
     * Position of the selected child of linOpinion, starting at 0; it is sent as is to
     * submitComment as the star filter.
     */
    private int opinionIndex;
    /**
     * Menu id of the chosen sort, "hot" or "latest" as built in initView; the default matches the
     * first menu entry.
     */
    private String sortOrder = "hot";//过滤标签
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.pop_filter_composite)
    DropDownMenuPopGameComment pop_filter_composite;
    private GameProductBean product;// 商品实体
    @BindView(R.id.lin_tab_played)
    LinearLayout lin_tab_played;


    @Override
    protected void onVisible() {
        // Requires the host to be a GameProductActivity, and refreshHelper must already have been
        // built by loadData or the refresh below throws.
        product = ((GameProductActivity) getActivity()).getProduct();
        bindProduct(product);

        refreshHelper.refresh();
    }

    @Override
    protected void loadData() {
        // The loader is built around commentAdapter, but the listener checks tabType only when it
        // fires, so switching tabs changes which request is made without rebuilding the loader.
        refreshHelper = new PageLoader(srl_article_comment_refresh, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // 想玩列表加载更多时也使用刷新页码
                if (tabType == 1) {
                    presenter.showLoading(productId, refreshHelper.resetPage());
                } else {
                    presenter.submitComment(productId, tabType, opinionIndex, sortOrder, refreshHelper.getPage());
                }
            }

            @Override
            public void onRefresh() {
                if (tabType == 1) {
                    presenter.showLoading(productId, refreshHelper.resetPage());
                }else{
                    presenter.submitComment(productId, tabType, opinionIndex, sortOrder, refreshHelper.resetPage());
                }
            }
        });
    }

    /**
     * Does nothing until initView has inflated the header stub; after that it fills the score
     * block and the grade counters from the product.
     */
    public void bindProduct(GameProductBean product) {
        View headerView = this.headerView;
        if (headerView == null) {
            return;
        }
        // 1.玩家评分
        GameDetailBinder.bindPlayerScore(headerView, product);
        // 2.玩家评论数量展示
        updateScoreCounts(product.getSpu_grade());
    }

    /**
     * One view toggles between the two modes: each click flips tabType, restyles both labels,
     * swaps the adapter and reloads. tabType is changed before refresh() so the load listener
     * already sends the request for the new tab. Adapters are created lazily and reused, so
     * switching back shows the same instance. The played tab shows the filter row and the star
     * row; the want tab hides the filter with INVISIBLE, so it keeps its space, and removes the
     * star row with GONE.
     */
    private void initTabClick() {
        lin_tab_played.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabType == 1) {
                    rv_info_comment.setBackgroundColor(Color.parseColor("#F5F6F8"));
                    linFilter.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.VISIBLE);
                    tabType = 2;//玩过
                    tvWantto.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvPlayed.setTextColor(getResources().getColor(R.color.black));
                    tvPlayed.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvWantto.setBackground(null);
                    if (commentAdapter == null)
                        commentAdapter = new GameDetailCommentAdapter(false);
                    rv_info_comment.setAdapter(commentAdapter);
                    refreshHelper.refresh();
                } else {
                    rv_info_comment.setBackgroundColor(Color.WHITE);
                    linFilter.setVisibility(View.INVISIBLE);
                    lin.setVisibility(View.GONE);
                    tabType = 1;//想玩
                    tvWantto.setTextColor(getResources().getColor(R.color.black));
                    tvPlayed.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvWantto.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvPlayed.setBackground(null);
                    if (steamAdapter == null)
                        steamAdapter = new SteamCommentAdapter(true);
                    rv_info_comment.setAdapter(steamAdapter);
                    refreshHelper.refresh();
                }
            }
        });
    }

    /**
     * 刷新星级tab状态
     */
    private void refreshOpinionTabs() {
        // Each child of linOpinion must be a RelativeLayout whose children are all TextViews, or
        // the casts fail. Click listeners are set again on every pass, which is harmless because
        // each captures only its own index.
        for (int i = 0; i < linOpinion.getChildCount(); i++) {
            RelativeLayout rl = (RelativeLayout) linOpinion.getChildAt(i);
            final int index = i;
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the tab that is already selected neither restyles nor reloads.
                    if (opinionIndex == index) {
                        return;
                    }
                    opinionIndex = index;
                    refreshOpinionTabs();
                    refreshHelper.refresh();
                }
            });
            // The selected tab gets the filled background with a white first label and #adadad
            // secondary text; the others get the gray background with black and #999999.
            if (opinionIndex == i) {
                rl.setBackgroundResource(R.drawable.bg_comment_num);
            } else {
                rl.setBackgroundResource(R.drawable.bg_comment_num_gray);
            }
            for (int childIndex = 0; childIndex < rl.getChildCount(); childIndex++) {
                if (childIndex == 0) {//第一个childIndex是TextView
                    if (opinionIndex == i) {
                        ((TextView) rl.getChildAt(childIndex)).setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ((TextView) rl.getChildAt(childIndex)).setTextColor(getResources().getColor(R.color.black));
                    }
                } else {
                    if (opinionIndex == i) {
                        ((TextView) rl.getChildAt(childIndex)).setTextColor(Color.parseColor("#adadad"));
                    } else {
                        ((TextView) rl.getChildAt(childIndex)).setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    protected void onArgumentsReceived() {
        // Falls back to 0 when the activity's intent has no "product_id" extra.
        productId = getActivity().getIntent().getIntExtra("product_id", 0);
    }

    @Override
    protected void initView() {
        playedStub = (ViewStub) getView().findViewById(R.id.vs_played);
        judge_nestedscrollview.setNeedScroll(false);
        // A ViewStub can be inflated only once, so the header is kept in headerView and inflated
        // only when the view is first built.
        if (headerView == null) {
            headerView = playedStub.inflate();
        }
        playedStub.setVisibility(View.VISIBLE);
        initTabClick();
        refreshOpinionTabs();


        // The sort menu and its listeners are set up only once. Choosing an entry stores its menu
        // id in sortOrder, shows its name in tvFilter, closes the popup and reloads from page one.
        if (filterMenus == null) {
            filterMenus = new ArrayList<>();
            filterMenus.add(new DropDownMenuBean("hot", "热门"));
            filterMenus.add(new DropDownMenuBean("latest", "最新"));
            pop_filter_composite.bindFilterViews(linFilter, tvFilter, iv_filter);
            pop_filter_composite.setData(filterMenus, () -> {
                sortOrder = pop_filter_composite.getCurSelectItem().getMenuId();
                tvFilter.setText(pop_filter_composite.getCurSelectItem().getMenuName());
                pop_filter_composite.dismiss();
                refreshHelper.refresh();
            });
            // Tapping the filter row closes the popup if it is showing and opens it otherwise.
            linFilter.setOnClickListener(view1 -> {
                if (pop_filter_composite.getVisibility() == View.VISIBLE) {
                    pop_filter_composite.dismiss();
                } else {
                    pop_filter_composite.show();
                }
            });

        }

        // The footer is added only to the adapter created here; the copy initTabClick may create
        // later has none. Turning off change animations stops an item updated in place, as
        // updateLikeState does, from fading between its old and new state.
        if (commentAdapter == null) {
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_common_tip, null, false);
            rv_info_comment.setLayoutManager(new LinearLayoutManager(getContext()));
            commentAdapter = new GameDetailCommentAdapter(false);
            commentAdapter.addFooterView(footerView);
            rv_info_comment.setAdapter(commentAdapter);
            ((SimpleItemAnimator) Objects.requireNonNull(rv_info_comment.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    @Override
    protected GameDetailPresenter createPresenter() {
        // The fragment only sees the GameDetailPresenter type; the comment variant supplies the
        // requests used here.
        return new GameDetailCommentPresenter();
    }

    /**
     * 玩家评论打分
     */
    private void updateScoreCounts(List<GameDetailRatingBean> data) {
        int favorable = 0;
        int mid = 0;
        int difference = 0;
        for (GameDetailRatingBean ratingBean : data) {
            switch (ratingBean.getScore()) {
                case 1:
                case 2:
                    difference += ratingBean.getNum();
                    break;
                case 3:
                    mid += ratingBean.getNum();
                    break;
                case 4:
                case 5:
                    favorable += ratingBean.getNum();
                    break;
                default:
            }
        }
        tvFavorableCommentsNum.setText("" + favorable);
        tvMidCommentsNum.setText("" + mid);
        tvDifferenceCommentsNum.setText("" + difference);
        tvAllCommentsNum.setText("" + (favorable + mid + difference));
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh or load-more indicator after a response.
        refreshHelper.finishLoading();
    }

    @Override
    public void showRefreshState(boolean show) {
        // Sets the empty view on commentAdapter whatever the tab; show turns paging past the
        // current page on or off.
        commentAdapter.setEmptyView(R.layout.view_data_empty);
        refreshHelper.setLoadMoreEnabled(show);
    }

    @Override
    public void showComments(List<GameDetailCommentBean> comments) {
        // PageLoader decides between replacing the list (onReplace) and appending a page (onAppend).
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                commentAdapter.setList(comments);
                // The empty view is set after the list and then given a button, so with no
                // comments the user can open the rating screen for this product. product comes
                // from onVisible.
                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);

                View tv_grab = commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab);
                tv_grab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.openGameRating(getActivity(), product, 2);
                    }
                });
            }

            @Override
            public void onAppend() {
                commentAdapter.addData(comments);
            }
        });
    }

    @Override
    public void showCommentResult(int commentId, int operate) {
        // Applies a confirmed like or unlike to the matching comment row.
        commentAdapter.updateLikeState(commentId, operate);
    }

    @Override
    public void showSteamReviews(List<SteamReview> steamReviews) {
        refreshHelper.setData(steamReviews, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // Uses the plain empty layout with no action button, unlike the comment list.
                steamAdapter.setList(steamReviews);
                steamAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {
                steamAdapter.addData(steamReviews);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe methods below get
        // events only while the view exists.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /* 评分状态修改回调 */
    @Subscribe(tags = {@Tag("update_is_rating")}, thread = EventThread.MAIN_THREAD)
    public void refreshComment(Object event) {
        // Reloads page one for the current tab, as onRefresh does, but only when the event reports
        // a rating.
        if (((RxBusEvent.ReivewResultEvent) event).isRating()) {
            if (tabType == 1) {
                presenter.showLoading(productId, refreshHelper.resetPage());
            } else {
                presenter.submitComment(productId, tabType, opinionIndex, sortOrder, refreshHelper.resetPage());
            }
        }
    }

    /**
     * 点赞or取消点赞
     */
    @Subscribe(tags = {@Tag("update_gamedetail_like")}, thread = EventThread.MAIN_THREAD)
    public void updateOperated(Object event) {
        // A num of -1 means only the local row changes; any other value sends the like or unlike
        // to the presenter, and showCommentResult applies it once the presenter reports back.
        RxBusEvent.CommentOperateEvent commentOperateEvent = (RxBusEvent.CommentOperateEvent) event;
        //刷新本地数据
        if (commentOperateEvent.getNum() == -1) {
            commentAdapter.updateLikeState(commentOperateEvent.getReviewId(), commentOperateEvent.getOperate());
            return;
        }
        presenter.setCommentSupport(commentOperateEvent.getReviewId(), commentOperateEvent.getOperate());
    }

    /**
     * Holds the score header stub; headerView keeps what it inflated, and bindProduct returns
     * early while that is null.
     */
    ViewStub playedStub;
    private View headerView;

    @BindView(R.id.tv_favorable_comments)
    TextView tvFavorableComments;
    @BindView(R.id.tv_favorable_comments_num)
    TextView tvFavorableCommentsNum;
    @BindView(R.id.rl_favorable_comments)
    RelativeLayout rlFavorableComments;
    @BindView(R.id.tv_mid_comments)
    TextView tvMidComments;
    @BindView(R.id.tv_mid_comments_num)
    TextView tvMidCommentsNum;
    @BindView(R.id.rl_mid_comments)
    RelativeLayout rlMidComments;
    @BindView(R.id.tv_difference_comments)
    TextView tvDifferenceComments;
    @BindView(R.id.tv_difference_comments_num)
    TextView tvDifferenceCommentsNum;
    @BindView(R.id.rl_difference_comments)
    RelativeLayout rlDifferenceComments;
    @BindView(R.id.tv_all_comments_num)
    TextView tvAllCommentsNum;
}
