/*
 * Shows the details of one PSN trophy together with a paged comment list for it. readIntentData
 * takes the trophy id and an is_from_list flag. initViews then builds the comment adapter, the
 * PageLoader and all click listeners and registers on RxBus, and initEvents loads the trophy and
 * starts the first comment refresh. When the screen was not opened from a list, the trophy details
 * also trigger a game card loaded with getPsnCupProgress. Replies arriving through the
 * "update_circle_comment_reply" event are merged into the loaded comments until onDestroy
 * unregisters.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.schedulers.Schedulers;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.PsnAchievementProgressBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsnCupDetailInfoActivity extends BaseActivity {
    @BindView(R.id.iv_cup)
    ImageView ivCup;
    @BindView(R.id.tv_cup_name)
    TextView tvCupName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_reach)
    ImageView ivReach;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.tv_rarity)
    TextView tvRarity;
    @BindView(R.id.tv_cup)
    TextView tvCup;
    @BindView(R.id.tv_get_rate)
    TextView tvGetRate;
    @BindView(R.id.tv_is_hide)
    TextView tvIsHide;
    @BindView(R.id.rfl_refresh)
    MyRefreshLayout rflRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.tv_comment_edit)
    TextView tvCommentEdit;
    /**
     * Set from the "is_from_list" extra; when true, loadCupInfo skips the game card.
     */
    private boolean isFromList;

    private CircleCommentAdapter commentAdapter;
    /**
     * Holds the current page and the refresh or load-more state of the comment list; it is created
     * in initViews, so initEvents and loadComments depend on that having run.
     */
    private PageLoader refreshHelper;

    /**
     * trophyId comes from the "trophy_id" extra, 0 when absent, and keys both the trophy and the
     * comment requests; sortType starts at 1, the hot order, and linTab toggles it between 1 and
     * 0.
     */
    private int trophyId, sortType = 1;

    /**
     * Stays null until loadGameInfo inflates vs_cup_card; a ViewStub inflates only once, so later
     * calls reuse this view.
     */
    private View cupCardView;
    @BindView(R.id.vs_cup_card)
    ViewStub viewCupCard;

    /**
     * Clears the flow layout first so repeated loads do not stack tags; a null or empty list
     * leaves it empty.
     */
    private void addTags(ZFlowLayout layoutTags, List<String> labels) {
        layoutTags.removeAllViews();
        if (labels == null || labels.size() == 0) return;
        // One MarginLayoutParams object with a dp4 right margin is passed to every addView,
        // spacing the tags apart.
        ViewGroup.MarginLayoutParams zLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        zLayoutParams.setMargins(0, 0, Dimens.dp4, 0);

        for (int i = 0; i < labels.size(); i++) {
            // Each tag is inflated without a parent, and its tv_tag view is styled as a single
            // white line cut off with an ellipsis and then added.
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_tag_psn, null);
            TextView tvTags = (TextView) view.findViewById(R.id.tv_tag);
            tvTags.setTextColor(Color.WHITE);
            tvTags.setBackgroundResource(R.drawable.bg_psn_tag);
            tvTags.setMaxLines(1);
            tvTags.setEllipsize(TextUtils.TruncateAt.END);
            tvTags.setText(labels.get(i));
            layoutTags.addView(tvTags, zLayoutParams);
        }
    }

    /**
     * Requests the page PageLoader currently points at, 20 comments per page, in sortType order;
     * both onRefresh and onLoadMore call here.
     */
    private void loadComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        map.put("sort", sortType);
        ((ObservableSubscribeProxy) ApiClient2.getInstance()
                .listGameComments(String.valueOf(trophyId), map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onSuccess(List<GameCommentBean> listBaseModel) {
                        // PageLoader decides through this callback whether the page replaces the
                        // list or is appended; only a replace sets the empty view, so an empty
                        // first result shows view_data_empty.
                        refreshHelper.setData(listBaseModel, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                commentAdapter.setList(listBaseModel);
                                commentAdapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                commentAdapter.addData(listBaseModel);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Lets PageLoader leave its refresh or load-more state after a failed
                        // request.
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * Splits on commas without trimming, e.g. "A,B" gives ["A","B"] and "A, B" gives ["A"," B"];
     * null or empty input gives an empty list, and String.split drops trailing empty entries, so
     * "A," gives ["A"].
     */
    private List<String> splitPlatforms(String platform) {
        List<String> platformList = new ArrayList<>();
        if (!TextUtils.isEmpty(platform)) {
            String[] platforms = platform.split(",");
            for (String str : platforms) {
                platformList.add(str);
            }
        }
        return platformList;
    }

    /**
     * The card is only shown when UserManager has PSN user info; if it has none and the card was
     * never inflated, the method returns before any request.
     */
    private void loadGameInfo(String psnId) {
        if (UserManager.getPsnUserInfo() != null) {
            if (cupCardView == null) {
                cupCardView = viewCupCard.inflate();
            }
            viewCupCard.setVisibility(View.VISIBLE);
        }
        if (cupCardView == null) return;

        // These views live inside the inflated card, so the activity-wide findViewById only finds
        // them once the stub has been inflated.
        RoundedImageView ivGameHead = (RoundedImageView) findViewById(R.id.iv_game_head);
        TextView tvGameName = (TextView) findViewById(R.id.tv_game_name);
        ZFlowLayout tagLayout = (ZFlowLayout) findViewById(R.id.tv_tags);
        TextView tvLookGame = (TextView) findViewById(R.id.tv_look_game);

        ((ObservableSubscribeProxy) GameApi.getInstance().getPsnCupProgress(psnId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<PsnCupProgressBean>() {
                    @Override
                    public void onSuccess(final PsnCupProgressBean bean) {
                        GlideUtils.loadImage(activityInstance, bean.getIcon_url(), ivGameHead);
                        tvGameName.setText(bean.getName());
                        addTags(tagLayout, splitPlatforms(bean.getPlatform()));
                        // The listener captures this bean and passes it as the "data" extra to
                        // PsnCupProgressActivity.
                        tvLookGame.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activityInstance, PsnCupProgressActivity.class);
                                intent.putExtra("data", bean);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    private void loadCupInfo() {
        ((ObservableSubscribeProxy) GameApi.getInstance().getPsnAchievementProgress(String.valueOf(trophyId))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<PsnAchievementProgressBean>() {
                    @Override
                    public void onSuccess(PsnAchievementProgressBean bean) {
                        tvCupName.setText(bean.getName());
                        GlideUtils.loadImage(activityInstance, bean.getIcon_url(), ivCup);
                        // An is_earn of 1 shows the reached mark, and the time line appears only
                        // when earn_time is also nonzero, e.g. is_earn 1 with earn_time 0 shows
                        // the mark but hides the time.
                        if (bean.getIs_earn() == 1) {
                            ivReach.setVisibility(View.VISIBLE);
                            if (bean.getEarn_time() != 0) {
                                tvGetTime.setVisibility(View.VISIBLE);
                                // Appending "000" to the number as text scales it by 1000 before
                                // formatting, e.g. 1234 becomes "1234000"; the formatted time is
                                // followed by "obtained".
                                tvGetTime.setText(FormatUtils.formatDateString(bean.getEarn_time() + "000", "yyyy-MM-dd HH:mm:ss") + "获取");
                            } else {
                                tvGetTime.setVisibility(View.GONE);
                            }
                        } else {
                            tvGetTime.setVisibility(View.GONE);
                            ivReach.setVisibility(View.GONE);
                        }
                        tvDetail.setText(bean.getDetail());
                        // Maps the type string to a Chinese medal label for platinum, gold, silver
                        // or bronze; null or any other value clears the label.
                        if (bean.getType() != null) {
                            if (bean.getType().equals("platinum")) {
                                tvCup.setText("白金");
                            } else if (bean.getType().equals("gold")) {
                                tvCup.setText("黄金");
                            } else if (bean.getType().equals("silver")) {
                                tvCup.setText("白银");
                            } else if (bean.getType().equals("bronze")) {
                                tvCup.setText("青铜");
                            } else {
                                tvCup.setText("");
                            }
                        } else {
                            tvCup.setText("");
                        }
                        double rate = bean.getEarned_rate();
                        // Rarity follows strict thresholds on the earned rate: above 50 easy,
                        // above 30 common, above 10 rare, above 5 epic, otherwise legendary, so
                        // exactly 50 is common and exactly 5 is legendary.
                        String radityStr = rate > 50 ? "简单" : rate > 30 ? "普通" : rate > 10 ? "稀有"
                                : rate > 5 ? "史诗" : "传说";
                        tvRarity.setText(radityStr);
                        // Shows the raw double followed by a percent sign, e.g. 12.5 becomes
                        // "12.5%".
                        tvGetRate.setText(rate + "%");
                        tvIsHide.setText(bean.getIs_earn() == 1 ? "是" : "否");

                        // The game card is requested with the trophy's np_communication_id; since
                        // onRefresh calls loadCupInfo, this also runs on every pull-to-refresh.
                        if (!isFromList)
                            loadGameInfo(bean.getNp_communication_id());
                    }
                });
    }

    /**
     * Sends the like or unlike for one comment, with operate taken from the caller; a false result
     * shows an "operation failed" toast. Unlike the other requests here, this one sets its own
     * threads, subscribing on the io scheduler and observing on the main thread.
     */
    public void likeComment(GameCommentBean commentBean, int operate) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);
        map.put("type_id", commentBean.getComment_id());
        map.put("operate", operate);
        ((ObservableSubscribeProxy) ApiClient2.getInstance().setPreference(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean dataBeanBaseModel) {
                        if (!dataBeanBaseModel)
                            ToastUtil.showShort("操作失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Replies go under a comment's parent when it has one: p_id 0 with comment_id 42 targets 42,
     * while p_id 7 targets 7.
     */
    public void replyComment(GameCommentBean bean, int position) {
        int p_id = bean.getP_id();
        int id = p_id == 0 ? bean.getComment_id() : p_id;
        pop_reply_comment.setCommentBean(bean);
        pop_reply_comment.setReplyPosition(position);
        // The hint is the format_reply_user string filled with the nickname of the comment being
        // answered.
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user),
                bean.getMember_nickname()));
        pop_reply_comment.setReplyArgs(trophyId, id, bean.getRevert_id(), bean.getUser_id(), bean.getMember_nickname());
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // Missing extras fall back to false and 0.
        isFromList = getIntent().getBooleanExtra("is_from_list", false);
        trophyId = getIntent().getIntExtra("trophy_id", 0);
    }

    @Override
    protected void initEvents() {
        // Relies on initViews having created refreshHelper; autoRefresh starts loading the first
        // comments.
        loadCupInfo();
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Registered so updateCommentReply receives events; onDestroy unregisters.
        RxBus.get().register(this);
        mTitle.setText("奖杯详情");
        commentAdapter = new CircleCommentAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(commentAdapter);

        // Pull-to-refresh reloads both the comments and the trophy details, while load-more
        // fetches only further comments.
        refreshHelper = new PageLoader(rflRefresh, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }

            @Override
            public void onRefresh() {
                loadComments();
                loadCupInfo();
            }
        });
        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top, flips sortType, swaps the selected state, text colors and
                // background between the two labels, then refreshes in the new order.
                recyclerview.scrollToPosition(0);
                if (sortType == 1) {// 当前是按热度排序
                    sortType = 0;
                    tvHot.setSelected(false);
                    tvNew.setSelected(true);
                    tvHot.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvNew.setTextColor(getResources().getColor(R.color.black));
                    tvHot.setBackgroundResource(0);
                    tvNew.setBackgroundResource(R.drawable.btn_comment_screen);
                } else {// 当前是按时间排序
                    sortType = 1;
                    tvHot.setSelected(true);
                    tvNew.setSelected(false);
                    tvHot.setTextColor(getResources().getColor(R.color.black));
                    tvNew.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvHot.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvNew.setBackgroundResource(0);
                }
                refreshHelper.autoRefresh();
            }
        });
        tvCommentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops when requireLogin returns true; otherwise it sets up a top-level comment,
                // passing zeros and an empty name in the slots that replyComment fills with parent
                // id, revert id, user id and nickname.
                if (UserManager.requireLogin(activityInstance)) return;

                pop_write_comment.setReplyArgs(trophyId, 0, 0, 0, "");
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(activityInstance)) return;

                GameCommentBean dataBean = (GameCommentBean) adapter.getItem(position);
                int viewId = view.getId();
                if (viewId == R.id.ll_reply_pop || viewId == R.id.tv_content) {
                    // Tapping a comment's reply area or text builds a fresh bean carrying only
                    // this comment's id as p_id and its nickname, so replyComment targets this
                    // comment; all other fields keep the bean's defaults.
                    GameCommentBean commentBean = new GameCommentBean();
                    commentBean.setP_id(dataBean.getComment_id());
                    commentBean.setMember_nickname(dataBean.getMember_nickname());
                    replyComment(commentBean, position);
                }
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameCommentBean dataBean = (GameCommentBean) adapter.getItem(position);
                // A plain tap opens the comment detail page for this trophy, with no login check.
                ActivityRouter.openCommentDetail(activityInstance, dataBean, trophyId, 0, 3);
            }
        });
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(activityInstance)) return;

                GameCommentBean dataBean = (GameCommentBean) adapter.getItem(position);
                replyComment(dataBean, position);
            }

            @Override
            public void onCommentLike(GameCommentBean bean) {
                if (UserManager.requireLogin(activityInstance)) return;

                // Passes the bean's is_operation value straight through as the operate flag.
                likeComment(bean, bean.getIs_operation());
            }
        });

        // Both pops raise the keyboard on their text field when shown and hide it when dismissed.
        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(activityInstance, pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(activityInstance);
            }
        });
        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(activityInstance, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(activityInstance);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Balances the register call made in initViews.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("update_circle_comment_reply")}
    )
    public void updateCommentReply(Object object) {
        // Looks for the top-level comment whose comment_id equals the reply's p_id, stopping at
        // the first match.
        GameCommentBean replyBean = (GameCommentBean) object;
        if (commentAdapter != null) {
            List<GameCommentBean> list = commentAdapter.getData();
            for (GameCommentBean dataBean : list) {
                if (dataBean.getComment_id() == replyBean.getP_id()) {
                    // The reply is added to the previews only while count is below 2 and s_comment
                    // exists, while the count always rises: a count of 1 gains the preview and
                    // becomes 2, and a count of 2 becomes 3 without adding it.
                    if (dataBean.getCount() < 2 && dataBean.getS_comment() != null)
                        dataBean.getS_comment().add(replyBean);
                    dataBean.setCount(dataBean.getCount() + 1);
                    commentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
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
        return R.layout.activity_cup_detail_info;
    }
}
