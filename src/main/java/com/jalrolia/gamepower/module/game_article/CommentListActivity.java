/*
 * Shows a paged list of comments for one piece of content named by the intent extras, and lets the
 * user sort it, vote worth or not worth, write comments, reply and like. initEvents reads the
 * extras, builds the adapter and hands it to a PageLoader, whose refresh and load-more callbacks
 * both go to loadComments. initViews registers this activity on RxBus and wires the sort tab, vote
 * buttons and the two pop-ups; onDestroy unregisters it again. subData is the shared vote state:
 * button handlers change it locally, redraw it, push it to the write pop-up and the server, and
 * broadcast it. Every request is tied to ON_DESTROY through AutoDispose, so late responses are
 * dropped once the screen is gone.
 */
package com.jalrolia.gamepower.module.game_article;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.SubData;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.gamepower.widget.pop.WriteCommentWorthPop;
import com.jalrolia.power.lib.widgets.ImagePathLayout;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import com.jalrolia.power.lib.paging.PageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论列表页面
 * type 评论类型
 * id 评论的内容id
 * data subData 值得对象
 * num 评论数量
 */
public class CommentListActivity extends BaseActivity {
    /**
     * Filled in by CommentListActivity_ViewBinding, so these fields must stay non-private and keep
     * their types.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    MyRefreshLayout refreshlayout;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ipl_notworth)
    ImagePathLayout iplNotworth;
    @BindView(R.id.ipl_worth)
    ImagePathLayout iplWorth;
    @BindView(R.id.tv_worth)
    TextView tvWorth;
    @BindView(R.id.tv_notworth)
    TextView tvNotworth;
    @BindView(R.id.tv_worth_num)
    TextView tvWorthNum;
    @BindView(R.id.tv_notworth_num)
    TextView tvNotworthNum;
    @BindView(R.id.tv_write_comment)
    TextView atWriteComment;
    @BindView(R.id.pop_write_comment)
    WriteCommentWorthPop pop_write_comment;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;

    /**
     * Created in initEvents. The vote handlers read its data list directly to restyle the user's
     * own comments.
     */
    private CircleCommentAdapter commentAdapter;
    /**
     * Holds the current page number and decides whether a response replaces the list or is
     * appended to it.
     */
    private PageLoader pageLoader;

    /**
     * Content type from the intent, 0 if absent. It is passed to the comment-send request and the
     * reply pop-up.
     */
    private int type;
    /**
     * Content id from the "id" extra. It keys the list, vote, count and comment requests and the
     * RxBus sync events.
     */
    private int articleId;
    /**
     * Vote state from the "data" extra. updateWorthView dereferences it without a null check, so
     * the extra must be present.
     */
    private SubData subData;
    /**
     * Only seeds the count text. refreshCommentNum later overwrites that text with the server's
     * value.
     */
    private int commentNum;
    private int sortType = 1;//1最热 0 最新

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initEvents() {
        type = getIntent().getIntExtra("type", 0);
        articleId = getIntent().getIntExtra("id", 0);
        subData = getIntent().getParcelableExtra("data");
        commentNum = getIntent().getIntExtra("num", 0);
        // Concatenating with an empty string turns the int into text, e.g. 12 becomes "12".
        tvNum.setText(commentNum + "");
        // 初始化值得和不值得
        updateWorthView(subData);
        // 初始化写评论
        pop_write_comment.bindSubData(subData);
        // 列表
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CircleCommentAdapter();
        recyclerview.setAdapter(commentAdapter);
        // Child clicks on a comment's text or reply area open a reply aimed at that comment.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // When requireLogin returns true the handler stops here. Every action that writes
                // data below uses the same guard.
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                GameCommentBean bean = (GameCommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_content:
                    case R.id.ll_reply_pop:
                        // A fresh bean whose p_id is the tapped comment's id, so showReplyPop
                        // files the reply under that comment.
                        GameCommentBean b = new GameCommentBean();
                        b.setP_id(bean.getComment_id());
                        b.setMember_nickname(bean.getMember_nickname());
                        showReplyPop(b, position);
                        break;
                }
            }
        });

        // Reply rows inside a comment pass their own bean, and showReplyPop maps it back to its
        // root comment.
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                GameCommentBean item = (GameCommentBean) adapter.getItem(position);
                showReplyPop(item, position);
            }

            @Override
            public void onCommentLike(GameCommentBean item) {
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                // Sends the item's current is_operation value unchanged as the operate code.
                operateComment(item, item.getIs_operation());
            }
        });

        // Plain taps need no login and open the detail screen for that comment.
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameCommentBean item = (GameCommentBean) adapter.getItem(position);
                ActivityRouter.openCommentDetail(CommentListActivity.this, item, articleId, 1, 1);
            }
        });

        // 评论列表加载器
        pageLoader = new PageLoader(refreshlayout, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }

            @Override
            public void onRefresh() {
                loadComments();
            }
        });
        // Starts the first page load.
        pageLoader.refresh();
    }

    @Override
    protected void initViews() {
        super.initViews();
        RxBus.get().register(this);

        // 最新最热
        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortType == 1) {
                    sortType = 0;
                    tvHot.setSelected(false);
                    tvNew.setSelected(true);
                    tvHot.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvNew.setTextColor(getResources().getColor(R.color.black));
                    tvHot.setBackgroundResource(0);
                    tvNew.setBackgroundResource(R.drawable.btn_comment_screen);
                } else {
                    sortType = 1;
                    tvHot.setSelected(true);
                    tvNew.setSelected(false);
                    tvHot.setTextColor(getResources().getColor(R.color.black));
                    tvNew.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvHot.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvNew.setBackgroundResource(0);
                }
                pageLoader.refresh();
            }
        });

        // 写评论弹窗
        atWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                pop_write_comment.show();
            }
        });

        // 不值得按钮
        iplNotworth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                if (subData == null) return;
                // Tapping an already-selected "not worth" withdraws the vote and sends 0.
                // Otherwise it casts "not worth" (-1) and withdraws any "worth" vote, so at most
                // one side stays set. Example: sub 3/nsub 1 with is_sub 1 becomes sub 2/nsub 2.
                if (iplNotworth.isSelected()) {  //取消不值得
                    clearWorthSelection();
                    subData.setIs_nsub(0);
                    subData.setNsub_num(subData.getNsub_num() - 1);
                    submitWorth(articleId, 0);
                } else {  //不值得
                    setWorthSelected(false);
                    subData.setIs_nsub(1);
                    subData.setNsub_num(subData.getNsub_num() + 1);
                    if (subData.getIs_sub() == 1) {  // 有值得
                        subData.setIs_sub(0);
                        subData.setSub_num(subData.getSub_num() - 1);
                    }
                    submitWorth(articleId, -1);
                }
                // The counts are changed before the server replies, so the display updates at
                // once. submitWorth broadcasts the state only after a successful reply.
                updateWorthView(subData);
                pop_write_comment.bindSubData(subData);

                // 遍历自己的写的回复
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    int user_id = commentAdapter.getData().get(i).getUser_id();
                    if (UserManager.getUserId() == user_id) {// 是自己吗
                        commentAdapter.getData().get(i).setIs_sub(0);
                        if (subData.getIs_sub() == 1) commentAdapter.getData().get(i).setIs_sub(1);
                        if (subData.getIs_nsub() == 1) commentAdapter.getData().get(i).setIs_sub(-1);
                        commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i, "");
                    }
                }
            }
        });

        // 值得按钮
        iplWorth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.requireLogin(CommentListActivity.this)) return;
                if (subData == null) return;
                // Mirror of the "not worth" handler: withdraw (0) when selected, otherwise cast
                // "worth" (1) and withdraw any "not worth".
                if (iplWorth.isSelected()) {
                    clearWorthSelection();
                    subData.setIs_sub(0);
                    subData.setSub_num(subData.getSub_num() - 1);
                    submitWorth(articleId, 0);
                } else {
                    setWorthSelected(true);

                    subData.setIs_sub(1);
                    subData.setSub_num(subData.getSub_num() + 1);
                    if (subData.getIs_nsub() == 1) { //有不值得
                        subData.setIs_nsub(0);
                        subData.setNsub_num(subData.getNsub_num() - 1);
                    }
                    submitWorth(articleId, 1);
                }
                updateWorthView(subData);
                pop_write_comment.bindSubData(subData);

                // 遍历自己的写的回复
                for (int i = 0; i < commentAdapter.getData().size(); i++) {
                    int user_id = commentAdapter.getData().get(i).getUser_id();
                    if (UserManager.getUserId() == user_id) {// 是自己吗。
                        commentAdapter.getData().get(i).setIs_sub(0);
                        if (subData.getIs_sub() == 1) commentAdapter.getData().get(i).setIs_sub(1);
                        if (subData.getIs_nsub() == 1) commentAdapter.getData().get(i).setIs_sub(-1);
                        commentAdapter.notifyItemChanged(commentAdapter.getHeaderLayoutCount() + i, "");
                    }
                }
            }
        });

        // 写评论弹窗回调
        pop_write_comment.setListener(new WriteCommentWorthPop.CommentSendListener() {
            @Override
            public void onSend(SubData d) {
                // Takes the pop-up's vote state so sendComment can attach it. p_id 0 makes this a
                // top-level comment.
                subData = d;
                sendComment(pop_write_comment.getAutoCompleteTextView().getText().toString(), 0, 0, 0, "", true);
            }

            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CommentListActivity.this, pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentListActivity.this);
            }
        });

        // 回复pop
        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CommentListActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentListActivity.this);
            }
        });
    }

    /**
     * 清除我的倾向
     */
    private void clearWorthSelection() {
        tvWorth.setSelected(false);
        tvWorthNum.setSelected(false);
        iplWorth.setSelected(false);

        tvNotworth.setSelected(false);
        iplNotworth.setSelected(false);
        tvNotworthNum.setSelected(false);
    }

    /**
     * 设置值得或不值得的选中状态
     */
    private void setWorthSelected(boolean worth) {
        tvWorth.setSelected(worth);
        tvWorthNum.setSelected(worth);
        iplWorth.setSelected(worth);

        tvNotworth.setSelected(!worth);
        tvNotworthNum.setSelected(!worth);
        iplNotworth.setSelected(!worth);
    }

    /**
     * 提交值得
     */
    private void submitWorth(int id, int type) {
        // is_sub is 1 for worth, -1 for not worth and 0 for withdrawn, matching the callers.
        Map map = new HashMap<>();
        map.put("id", id);
        map.put("is_sub", type);

        ApiClient2.getInstance().changeSettings(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Posts the current subData, which already holds the local change, so
                        // other screens showing this content can update.
                        RxBus.get().post("sync_worth", new RxBusEvent.SyncWorth(subData, articleId));
                    }
                });
    }

    /**
     * 发表评论
     *
     * @param content   评论内容
     * @param p_id      0为发布一级评论，否则为回复所属的评论ID
     * @param revert_id 被回复的评论ID
     * @param userId    被回复的用户ID
     * @param nickname  被回复的用户昵称
     * @param sync      是否附带值得状态
     */
    private void sendComment(String content, int p_id, int revert_id, int userId, String nickname, boolean sync) {
        // p_id is sent as a string while the other ids are sent as ints.
        HashMap map = new HashMap();
        map.put("content", content);
        map.put("p_id", String.valueOf(p_id));
        map.put("revert_id", revert_id);
        map.put("revert_user_id", userId);

        // Collapses the two flags into one code. Example: is_sub 0 and is_nsub 1 gives -1; neither
        // set gives 0.
        if (sync) {
            int is_sub = subData.getIs_sub() == 1 ? 1 : subData.getIs_nsub() == 1 ? -1 : 0;
            map.put("is_sub", is_sub);
        }

        ApiClient2.getInstance().getUnreadCount(type, articleId, map).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        // A positive result means success. For replies it is also used as the new
                        // comment's id.
                        if (integer > 0) {
                            // A top-level comment reloads the list and the count and re-broadcasts
                            // the vote state. A reply only posts a locally built bean for
                            // listeners to insert.
                            if (p_id == 0) {
                                // The event payload is this observer object itself.
                                RxBus.get().post("update_article_comment", this);
                                ToastUtil.showShort("评论成功");

                                updateWorthView(subData);
                                pageLoader.refresh();
                                refreshCommentNum();
                                RxBus.get().post("sync_worth", new RxBusEvent.SyncWorth(subData, articleId));
                            } else {
                                // Any exception while building the reply bean is swallowed, and
                                // the success toast still shows.
                                try {
                                    GameCommentBean b = new GameCommentBean();
                                    b.setP_id(p_id);
                                    b.setContent(content);
                                    b.setRevert_id(revert_id);
                                    b.setRevert_user_id(userId);
                                    b.setComment_id(integer);
                                    b.setRevert_name(nickname);
                                    b.setMember_img(UserManager.getUserInfo().getMember_img());
                                    b.setMember_nickname(UserManager.getUserInfo().getMember_nickname());
                                    b.setUser_id(UserManager.getUserId());
                                    RxBus.get().post("update_article_comment_reply", b);
                                } catch (Exception e) {

                                }
                                ToastUtil.showShort("回复成功");
                            }
                            RxBus.get().post("sync_comment", this);
                        }
                    }

                    public void onError(Throwable d) {
                        super.onError(d);
                    }
                });
    }

    /**
     * 获取评论列表
     */
    private void loadComments() {
        Map params = new HashMap();
        // Asks for 20 comments per page in the current sort order. The page number comes from the
        // loader.
        params.put("page", pageLoader.getPage());
        params.put("page_size", 20);
        params.put("sort", sortType);
        ApiClient2.getInstance().listCommentsByGame(articleId, params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<GameCommentBean>>() {
                    @Override
                    public void onSuccess(final List<GameCommentBean> list) {
                        pageLoader.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                commentAdapter.setList(list);
                                // The empty view is set only on replace, so it appears when the
                                // first page comes back with no items.
                                commentAdapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                commentAdapter.addData(list);
                            }
                        });
                    }

                    public void onError(Throwable d) {
                        super.onError(d);
                        // Lets the loader undo its refreshing or loading-more state.
                        pageLoader.loadFailed();
                    }
                });
    }


    /**
     * 刷新评论数量
     */
    public void refreshCommentNum() {
        Map params = new HashMap();
        params.put("id", articleId);
        ApiClient2.getInstance().getStringValue(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String num) {
                        tvNum.setText(num);
                        // Integer.valueOf parses the server text, so a non-numeric reply throws
                        // here after the label is already set.
                        RxBus.get().post("sync_comment_num", new RxBusEvent.SyncCommentNum(articleId, Integer.valueOf(num)));
                    }
                });
    }

    /**
     * 设置值得和不值得的显示状态
     */
    public void updateWorthView(SubData subData) {
        // Selection is changed only when a vote flag is 1. With neither flag set, the buttons keep
        // their previous state.
        if (subData.getIs_sub() == 1) setWorthSelected(true);
        if (subData.getIs_nsub() == 1) setWorthSelected(false);

        // The percentages use float division then rounding. Example: sub 2, nsub 1 gives
        // round(66.67)=67% and round(33.33)=33%. With both counts 0 the division gives NaN, and
        // Math.round(NaN) is 0, so both show 0%.
        int sum = subData.getNsub_num() + subData.getSub_num();
        float sub_sum = (float) (subData.getSub_num() * 100);
        float nsub_sum = (float) (subData.getNsub_num() * 100);
        String worth = "值 " + Math.round(sub_sum / sum) + "%"; // 四舍五入
        String not_worth = "不值 " + Math.round(nsub_sum / sum) + "%";
        tvWorth.setText(worth);
        tvNotworth.setText(not_worth);
        tvWorthNum.setText(subData.getSub_num() + "人");
        tvNotworthNum.setText(subData.getNsub_num() + "人");
    }

    /**
     * 评论的赞和踩
     */
    public void operateComment(GameCommentBean item, int operate) {
        HashMap map = new HashMap();
        // Type 4 marks the target as a comment.
        map.put("type", 4);// 4 评论
        map.put("type_id", item.getComment_id());
        map.put("operate", operate);
        ApiClient2.getInstance().setPreference(map)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a false result is reported; a true one leaves the UI as is.
                        if (!aBoolean) ToastUtil.showShort("操作失败");
                    }

                    @Override
                    public void onError(Throwable d) {
                        super.onError(d);
                    }
                });
    }

    /**
     * 打开回复的弹出层
     */
    public void showReplyPop(GameCommentBean item, int position) {
        // Replies attach to the root comment. Example: a top-level comment with id 42 (p_id 0)
        // gives 42; a reply inside it with id 57 and p_id 42 also gives 42.
        int p_id = item.getP_id() == 0 ? item.getComment_id() : item.getP_id(); // 如果p_id是0，那么赋值为item.getComment_id()，否则不变
        pop_reply_comment.setCommentBean(item);
        pop_reply_comment.setReplyPosition(position);
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), item.getMember_nickname()));
        // The reply pop-up gets the content, the root id, and the target's revert id, user id and
        // nickname. The pop-up is configured here; this method does not call show.
        pop_reply_comment.setArticleArgsWithSub(type, articleId, p_id, item.getRevert_id(), item.getUser_id(), item.getMember_nickname(), 99);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        // Balances the register call in initViews, so the bus holds no reference once the activity
        // is destroyed.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

}
