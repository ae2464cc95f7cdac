/*
 * Shows one parent comment and its replies in a paged list and lets the user reply to it, reply to
 * a reply or like an item. Intent extras fill the shared state (targetId, type, typeComment,
 * commentBean), initViews builds the adapter and PageLoader, and initEvents starts the first load.
 * Each refresh or load-more goes one of two ways. When typeComment is 3 it calls the API directly
 * in loadReplyList, and otherwise it asks the presenter, whose results come back through
 * showComments or showError. Both paths hand the page to PageLoader.setData, and RxBus events
 * received between initViews and onDestroy update counts and like states.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailActivity extends BaseActivity<CommentPresenter> implements CommentView {

    @BindView(R.id.srl_comment_detail_refresh)
    MyRefreshLayout srl_comment_detail_refresh;
    private PageLoader refreshHelper;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_comment_detail_list)
    RecyclerView rv_comment_detail_list;
    private CircleCommentAdapter commentAdapter;
    @BindView(R.id.tv_comment_detail_write_comment)
    TextView tv_comment_detail_write_comment;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;

    /**
     * Post or article id passed to every load and to the reply pop, 0 when the "id" extra is
     * absent.
     */
    private int targetId;
    /**
     * Forwarded unchanged to the presenter calls and to setArticleArgs.
     */
    private int type;
    /**
     * Overwritten in readIntentData with an intent default of 1, so -1 only holds before that
     * call; 3 selects loadReplyList and the reply args, 1 the article args, anything else the
     * circle args.
     */
    private int typeComment = -1; // 评论类型, 决定加载和回复的方式
    /**
     * Parent comment from the "data" extra; loads and click handlers dereference it without a null
     * check, so the extra must be supplied.
     */
    private GameCommentBean commentBean;

    @Override
    protected void readIntentData() {
        super.readIntentData();
        targetId = getIntent().getIntExtra("id", 0);
        commentBean = getIntent().getParcelableExtra("data");
        type = getIntent().getIntExtra("type", 0);
        typeComment = getIntent().getIntExtra("type_comment", 1);
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenterImpl();
    }

    @Override
    public void showError() {
        // Lets the PageLoader end its refresh or load-more state when the presenter path fails.
        refreshHelper.loadFailed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initEvents() {
        // Requires refreshHelper, which initViews creates, so initViews must have run before this.
        refreshHelper.refresh();
    }

    @Override
    public void showComments(List<GameCommentBean> comments) {
        // The list is only non-empty from the original comment's side on the empty branch; onAppend
        // appends the page as received.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // The empty view's tv_grab button opens the write-comment pop.
                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
                commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pop_write_comment.show();
                    }
                });
                commentBean.setS_comment(null); // 首条显示原评论, 不带回复
                // Putting the parent at index 0 is why the item click handler ignores position 0;
                // this also changes the received list in place.
                comments.add(0, commentBean);
                commentAdapter.setList(comments);
            }

            @Override
            public void onAppend() {
                // Appended pages do not repeat the parent comment.
                commentAdapter.addData(comments);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with unregister in onDestroy; without it the two @Subscribe methods would never
        // be called.
        RxBus.get().register(this);
        tv_title.setText("评论详情");

        commentAdapter = new CircleCommentAdapter();
        commentAdapter.setArticleMode(true);
        rv_comment_detail_list.setLayoutManager(new LinearLayoutManager(this));
        rv_comment_detail_list.setAdapter(commentAdapter);
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }

            @Override
            public void onCommentLike(GameCommentBean bean) {
                // Sends operation code 4 with the item's current is_operation; the bean is not
                // changed here, and updateGiveUp updates it when a matching bus event arrives.
                presenter.submitCommentOperation(type, bean.getComment_id(), 4, bean.getIs_operation());
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (position == 0) return; // 点击第一条评论不做处理
                // Stops when requireLogin returns true, before any reply pop is prepared.
                if (UserManager.requireLogin(CommentDetailActivity.this)) return;
                showReplyPop((GameCommentBean) adapter.getItem(position), position);
            }
        });

        // PageLoader drives the refresh layout and adapter; its getPage() supplies the page number
        // for both load paths.
        refreshHelper = new PageLoader(srl_comment_detail_refresh, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more run the same call, so only the page number from
                // refreshHelper differs between them.
                if (typeComment == 3) {
                    loadReplyList();
                } else {
                    presenter.loadCommentReplies(type, commentBean.getComment_id(), targetId, refreshHelper.getPage());
                }
            }

            @Override
            public void onLoadMore() {
                if (typeComment == 3) {
                    loadReplyList();
                } else {
                    presenter.loadCommentReplies(type, commentBean.getComment_id(), targetId, refreshHelper.getPage());
                }
            }
        });
        tv_comment_detail_write_comment.setOnClickListener(v -> {
            if (UserManager.requireLogin(CommentDetailActivity.this)) return;
            // Replies attach to the top-level comment: with p_id 12 the id is 12, and with p_id 0
            // and comment_id 57 it falls back to 57.
            int nCommentID = commentBean.getP_id();
            if (nCommentID == 0) nCommentID = commentBean.getComment_id();

            if (typeComment == 3) {
                // The trailing 0, 0, "" mean no reply-to revert id, user or nickname, unlike
                // showReplyPop which fills them from the clicked item.
                pop_write_comment.setReplyArgs(targetId, nCommentID, 0, 0, "");
            } else {
                if (typeComment == 1) {
                    pop_write_comment.setArticleArgs(type, targetId, nCommentID, 0, 0, "");
                } else {
                    pop_write_comment.setCircleArgs(targetId, nCommentID, 0, 0, "");
                }
            }
        });
        // Shows the keyboard on the pop's text field when it opens and hides it when it closes;
        // the reply pop below does the same.
        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentDetailActivity.this);
            }

            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CommentDetailActivity.this, pop_write_comment.getAutoCompleteTextView());
            }
        });
        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentDetailActivity.this);
            }

            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CommentDetailActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Prepares the reply pop for a clicked item by storing the bean and its list position and
     * setting a hint with the author's nickname. It then fills the args that match typeComment,
     * using the same p_id-or-comment_id rule as the write button.
     */
    public void showReplyPop(GameCommentBean bean, int replyPosition) {
        int nCommentID = bean.getP_id();
        if (nCommentID == 0) nCommentID = bean.getComment_id();
        pop_reply_comment.setCommentBean(bean);
        pop_reply_comment.setReplyPosition(replyPosition);
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user),
                bean.getMember_nickname()));
        if (typeComment == 3) {
            pop_reply_comment.setReplyArgs(targetId, nCommentID, bean.getRevert_id(), bean.getUser_id(),
                    bean.getMember_nickname());
        } else if (typeComment == 1) {
            pop_reply_comment.setArticleArgs(type, targetId, nCommentID, bean.getRevert_id(), bean.getUser_id(),
                    bean.getMember_nickname());
        } else {
            pop_reply_comment.setCircleArgs(targetId, nCommentID, bean.getRevert_id(), bean.getUser_id(), bean.getMember_nickname());
        }
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("update_circle_comment_reply"), @Tag("update_article_comment_reply")},
            thread = EventThread.MAIN_THREAD)
    public void updateCommentReply(Object o) {
        // Bumps the parent's reply count locally, then reloads the list so the new reply appears.
        commentBean.setCount(commentBean.getCount() + 1);
        refreshHelper.refresh();
    }

    @Subscribe(tags = {@Tag("update_circle_giveup"), @Tag("update_article_comment_giveup")},
            thread = EventThread.MAIN_THREAD)
    public void updateGiveUp(RxBusEvent.CommentOperateEvent event) {
        // Scans for the first item whose comment_id equals the event's review id, copies the new
        // like state and count into it, and redraws the whole list.
        if (commentAdapter != null && commentAdapter.getData() != null) {
            for (GameCommentBean bean : commentAdapter.getData()) {
                if (bean.getComment_id() == event.getReviewId()) {
                    bean.setIs_operation(event.getOperate());
                    bean.setLike_count(event.getNum());
                    commentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    // 获取评论列表
    private void loadReplyList() {
        // Direct load used when typeComment is 3; it fetches 20 replies per page whose p_id is the
        // parent's comment_id.
        Map<String, Object> params = new HashMap<>();
        params.put("page", refreshHelper.getPage());
        params.put("page_size", 20);
        params.put("p_id", commentBean.getComment_id());

        ((ObservableSubscribeProxy) ApiClient2.getInstance().listGameComments(targetId + "", params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<GameCommentBean>>(){
                    @Override
                    public void onSuccess(List<GameCommentBean> comments) {
                        // Same handling as showComments, so both load paths lay out the list
                        // identically.
                        refreshHelper.setData(comments, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
                                commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pop_write_comment.show();
                                    }
                                });
                                commentBean.setS_comment(null); // 首条显示原评论, 不带回复
                                comments.add(0, commentBean);
                                commentAdapter.setList(comments);
                            }

                            @Override
                            public void onAppend() {
                                commentAdapter.addData(comments);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e1) {
                        // Runs BaseObserver's own error handling before marking the load as
                        // failed.
                        super.onError(e1);
                        refreshHelper.loadFailed();
                    }
                });

    }
}
