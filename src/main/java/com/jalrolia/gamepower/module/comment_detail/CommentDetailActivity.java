/*
 * Shows one comment as a list header with its replies paged below it, and lets a logged-in user
 * like, dislike, reply to or write comments. The header comment comes from a parcelable intent
 * extra. Its comment id, with the type and type id extras, goes into every page request the
 * PageLoader makes through the presenter. Results return through showComments, which replaces or
 * appends adapter data, and vote results update either the header or a reply row. On destroy the
 * header bean is posted on RxBus so other listeners can refresh their copy.
 */
package com.jalrolia.gamepower.module.comment_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.CommentDetailPageAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import com.jalrolia.power.lib.paging.PageLoader;

import java.util.List;

public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter> implements CommentDetailView {

    @BindView(R.id.srl_comment_detail_refresh)
    MyRefreshLayout srl_comment_detail_refresh;
    @BindView(R.id.iv_return)
    ImageView iv_return;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_comment_detail_list)
    RecyclerView rv_comment_detail_list;
    @BindView(R.id.tv_comment_detail_write_comment)
    TextView tv_comment_detail_write_comment;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;

    /**
     * Read from intent extras in readIntentData and passed unchanged into every loadComments call.
     */
    private int commentType;
    private int commentTypeId;
    private CommentDetailPageAdapter adapter;
    /**
     * Built in initData; supplies the page number for each request and the refresh and load-more
     * state of the refresh layout.
     */
    private PageLoader refreshHelper;

    @Override
    public void onOperated(int operate) {
        // The header holds the main comment, so a vote on it goes to the header view holder and
        // not to a list row.
        adapter.getHeaderViewHolder().applyVote(operate);
    }

    @Override
    public void onReplyOperated(GameCommentBean bean, int position) {
        adapter.applyVote(bean, position);
    }

    @Override
    protected void readIntentData() {
        // Missing extras fall back to 0.
        commentType = getIntent().getIntExtra("answered_comment_type", 0);
        commentTypeId = getIntent().getIntExtra("answered_comment_type_id", 0);
    }


    @Override
    public void onRefreshFinished() {
        // Called from the presenter's error path to end the loader's loading state.
        refreshHelper.finishLoading();
    }

    @Override
    public void onLoadFailed(boolean isFirstPage) {
        adapter.setEmptyView(R.layout.view_data_empty);
        // Load more is re-enabled only when the failed request was for page 1; a failure on a
        // later page passes false.
        refreshHelper.setLoadMoreEnabled(isFirstPage);
    }


    @Override
    protected void initEvents() {
        // Starts the first load; refreshHelper must already exist, so initData has to run before
        // this.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        RxBus.get().register(this);
        iv_return.setOnClickListener(v -> finish());
        // A true result from requireLogin means stop here; otherwise the write comment popup is shown.
        tv_comment_detail_write_comment.setOnClickListener(v -> {
            if (UserManager.requireLogin(this)) return;
            pop_write_comment.show();
        });
        pop_write_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                // Raises the keyboard on the popup's text field each time the popup opens;
                // onDismiss hides it again.
                KeyboardUtils.showKeyboard(CommentDetailActivity.this, pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentDetailActivity.this);
            }
        });

        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(CommentDetailActivity.this, pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(CommentDetailActivity.this);
            }
        });
        // Needs the adapter built in initViews, so initViews must run first. Both callbacks send
        // the same request and take the page number from the loader, so refresh and load-more
        // differ only in the page it reports.
        refreshHelper = new PageLoader(srl_comment_detail_refresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // The header comment's id is sent as the parent id, so the request fetches replies
                // to that comment.
                presenter.loadComments(commentType, commentTypeId, adapter.getHeaderViewHolder().getBean().getComment_id(), refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadComments(commentType, commentTypeId, adapter.getHeaderViewHolder().getBean().getComment_id(), refreshHelper.getPage());
            }
        });
    }

    @Override
    public void showComments(List<GameCommentBean> comments) {
        // The PageLoader decides whether this batch replaces the list or is appended to it.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                adapter.setList(comments);
                // A first page shorter than 20 holds every reply, so its size is the count;
                // a full one may be followed by more, so the comment's own count is kept
                // unless the page already holds more replies than that.
                adapter.setEmptyView(R.layout.view_data_empty);
                int known = adapter.getHeaderViewHolder().getBean().getCount();
                // Example: 7 replies gives 7; 20 replies with a known count of 35 gives 35; 20
                // replies with a known count of 12 gives 20.
                adapter.getHeaderViewHolder().setCommentCount(comments.size() < 20 ? comments.size() : Math.max(comments.size(), known));
            }

            @Override
            public void onAppend() {
                adapter.addData(comments);
            }
        });
    }


    @Override
    protected void initViews() {
        super.initViews();

        tv_title.setText("评论详情");
        tv_title.getPaint().setFakeBoldText(true);
        // The null check keeps the adapter, its item binder and its header from being built twice
        // if initViews runs again.
        if (adapter == null) {
            adapter = new CommentDetailPageAdapter();
            adapter.addItemBinder(GameCommentBean.class, new CommentDetailPageAdapter.CommentDetailBinder(new CommentDetailPageAdapter.CommentDetailBinder.CommentActionListener() {
                @Override
                public void onItemClick(@NonNull GameCommentBean bean, int position) {
                    if (UserManager.requireLogin(CommentDetailActivity.this)) return;
                    //回复
                    showReplyHint(bean);
                }

                @Override
                public void onUnlikeClick(@NonNull GameCommentBean bean, int position) {
                    //踩
                    if (UserManager.requireLogin(CommentDetailActivity.this)) return;
                    // Operate code 2 is sent for a dislike and 1 for a like; false routes the
                    // result to onReplyOperated for a reply row.
                    presenter.operateComment(bean, 2, false);
                }

                @Override
                public void onLikeClick(@NonNull GameCommentBean bean, int position) {
                    if (UserManager.requireLogin(CommentDetailActivity.this)) return;
                    presenter.operateComment(bean, 1, false);

                }
            }));
            // Inflated without a parent because the adapter attaches it as the list header.
            View view = getLayoutInflater().inflate(R.layout.header_comment_detail_page, null, false);
            adapter.setHeaderView(view);
            adapter.setHeaderViewHolder(new CommentDetailPageAdapter.HeaderViewHolder(this, view));
            // Keeps the header comment visible even while the empty-data view is shown.
            adapter.setHeaderWithEmptyEnable(true);
            // This bean is what later page requests read for the parent id and what onDestroy
            // posts.
            adapter.getHeaderViewHolder().bind((GameCommentBean) getIntent().getParcelableExtra("answered_comment"));
            rv_comment_detail_list.setLayoutManager(new LinearLayoutManager(this));
            rv_comment_detail_list.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroy() {
        // Posts the header's bean under the refresh_article_comment_item tag so subscribers can
        // update the matching item; this happens before unregistering and before super.onDestroy.
        RxBus.get().post("refresh_article_comment_item", adapter.getHeaderViewHolder().getBean());
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Gives code outside the activity access to the write popup.
     */
    public WriteCommentPop getWriteCommentPop() {
        return pop_write_comment;
    }


    @Override
    protected CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    public void showReplyHint(GameCommentBean bean) {
        // Only changes the reply popup's hint, filling the format string with the replied user's
        // nickname.
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), bean.getMember_nickname()));
    }
}
