/*
 * Shows the paged comment list for one article, whose type, id and write permission come from the
 * fragment arguments. A PageLoader wraps the refresh layout and the adapter. Refreshing or loading
 * more calls the presenter with the current sort type, article id and page, and the presenter
 * answers through showComments, finishLoad or onLoadFailed. A header tab flips between two sort
 * types and reloads. Event bus subscribers, registered in initView and unregistered in onDestroy,
 * either reload the list or patch like counts, reply counts and inline replies in the loaded data
 * after actions taken elsewhere.
 */
package com.jalrolia.gamepower.module.game_article;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;
import java.util.Objects;

public class GameArticleCommentFragment extends BaseFragment<CommentPresenter> implements CommentView {
    @BindView(R.id.srl_article_comment_refresh)
    MyRefreshLayout srl_article_comment_refresh;
    @BindView(R.id.rv_article_comment)
    RecyclerView rv_info_comment;
    @BindView(R.id.tv_article_write_comment)
    TextView tv_article_write_comment;
    @BindView(R.id.pop_write_comment)
    WriteCommentPop pop_write_comment;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    private PageLoader refreshHelper;
    private CircleCommentAdapter commentAdapter;

    private int articleType;
    private int articleId;
    /**
     * A value of 1 shows the hot tab as selected and 0 the new tab; the value goes as-is to
     * presenter.loadComments, and the tab click toggles between the two.
     */
    private int sortType = 1;    //排序类型。
    /**
     * When false, the write button is hidden and no popup listener is attached.
     */
    private boolean canWrite;

    @SuppressLint("DefaultLocale")
    @Override
    protected void onVisible() {
        // The list reloads each time the fragment becomes visible, so refreshHelper must already
        // exist by then.
        refreshHelper.refresh();
    }

    @Override
    protected void loadData() {
        // The loader takes commentAdapter at construction, so it gets whatever adapter the field
        // holds at this point; both callbacks send the same request with whichever page
        // refreshHelper reports at that moment.
        refreshHelper = new PageLoader(srl_article_comment_refresh, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                presenter.loadComments(sortType, articleId, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                presenter.loadComments(sortType, articleId, refreshHelper.getPage());
            }
        });
    }

    @Override
    protected void initView() {
        // Registers the @Subscribe methods below; it is paired with the unregister in onDestroy.
        RxBus.get().register(this);

        if (canWrite) {
            tv_article_write_comment.setVisibility(View.VISIBLE);
            tv_article_write_comment.setOnClickListener(view -> {
                // A true result from requireLogin abandons the action here; the same guard comes
                // before each reply and like handler below.
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                // Passes the article type and id to the popup, with zero and empty values for the
                // remaining arguments.
                pop_write_comment.setArticleArgs(articleType, articleId, 0, 0, 0, "");
            });
            pop_write_comment.setListener(new BasePop.PopListener() {
                @Override
                public void onShow() {
                    // The keyboard follows the popup: it opens on the popup's text field when
                    // shown and closes on dismiss. requireNonNull throws at once if the fragment
                    // has no activity.
                    KeyboardUtils.showKeyboard(Objects.requireNonNull(getActivity()), pop_write_comment.getAutoCompleteTextView());
                }

                @Override
                public void onDismiss() {
                    KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                }
            });
        } else {
            tv_article_write_comment.setVisibility(View.GONE);
        }

        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles sortType from 1 to 0 or from 0 to 1, and swaps the selected state, text
                // colour and background between the two tabs so that one tab looks active; a
                // background resource of 0 removes the background.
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
                // Reloads because the pages already shown were fetched in the old order.
                refreshHelper.refresh();
            }
        });
        commentAdapter = new CircleCommentAdapter();
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                // The reply target is a new bean holding only the tapped comment's id as parent id
                // and its nickname.
                GameCommentBean data = (GameCommentBean) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.ll_reply_pop || id == R.id.tv_content) {//回复
                    GameCommentBean gameCommentBean = new GameCommentBean();
                    gameCommentBean.setP_id(data.getComment_id());
                    gameCommentBean.setMember_nickname(data.getMember_nickname());
                    ((GameArticleActivity) getActivity()).showReplyPop(gameCommentBean, position);
                }

            }
        });
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                // Here the tapped item itself is handed over, unlike the child-click path above,
                // which builds a new bean.
                GameCommentBean data = (GameCommentBean) adapter.getItem(position);
                ((GameArticleActivity) getActivity()).showReplyPop(data, position);
            }

            @Override
            public void onCommentLike(GameCommentBean data) {
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                // Sends the comment with its current is_operation value; the shown count and state
                // are changed only in refreshGiveup, not here.
                presenter.operateComment(data, data.getIs_operation());
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opening the detail needs no login, unlike the other handlers.
                GameCommentBean data = (GameCommentBean) adapter.getItem(position);
                ActivityRouter.openCommentDetail(getContext(), data, articleId, 1, 1);
            }
        });
        rv_info_comment.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_info_comment.setAdapter(commentAdapter);
    }

    @Override
    public void onLoadFailed() {
        refreshHelper.loadFailed();
    }

    @Override
    public void finishLoad(boolean more) {
        // The tv_grab listener is attached right after each i0 call with this layout, here and in
        // onReplace.
        commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
        // The empty view's button opens the write popup through the host activity, cast to
        // GameArticleActivity, so this fragment depends on that host.
        commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GameArticleActivity) getActivity()).showWriteCommentPop();
            }
        });
        // The flag from the presenter decides whether further pages may be requested.
        refreshHelper.setLoadMoreEnabled(more);
    }

    @Override
    public void showComments(List<GameCommentBean> comments) {
        // The PageLoader chooses between replace and append; replacing also reinstalls the empty
        // view and its tv_grab listener, the same way finishLoad does.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                commentAdapter.setList(comments);

                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
                commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((GameArticleActivity) getActivity()).showWriteCommentPop();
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
    protected CommentPresenter createPresenter() {
        return new CommentPresenterImpl();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("update_article_comment")}, thread = EventThread.MAIN_THREAD)
    public void refreshCommen(Object object) {
        // The views may already be gone, or the loader not yet created, when the event arrives; in
        // either case the refresh is skipped.
        if (srl_article_comment_refresh != null && refreshHelper != null) {
            refreshHelper.refresh();
        }
    }

    /**
     * 更新点赞、点踩
     */
    @Subscribe(tags = {@Tag("update_article_comment_giveup")}, thread = EventThread.MAIN_THREAD)
    public void refreshGiveup(RxBusEvent.CommentOperateEvent event) {
        if (commentAdapter == null) {
            return;
        }
        // Matches the event id first against each top-level comment and then against that
        // comment's inline replies; the first match takes the new count and operation, the whole
        // list is redrawn and the search stops. For example, id 42 matching the second reply of
        // the third comment updates only that reply.
        List<GameCommentBean> comments = commentAdapter.getData();
        for (GameCommentBean data : comments) {
            if (data.getComment_id() == event.getReviewId()) {
                data.setLike_count(event.getNum());
                data.setIs_operation(event.getOperate());
                commentAdapter.notifyDataSetChanged();
                return;
            } else {
                // Comments without an inline reply list are passed over.
                if (data.getS_comment() == null) {
                    continue;
                }
                for (GameCommentBean replyData : data.getS_comment()) {
                    if (replyData.getComment_id() == event.getReviewId()) {
                        replyData.setLike_count(event.getNum());
                        replyData.setIs_operation(event.getOperate());
                        commentAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 添加完评论后刷新列表
     */
    @Subscribe(tags = {@Tag("update_article_page_add_comment")}, thread = EventThread.MAIN_THREAD)
    public void updateAddCommentData(RxBusEvent.AddCommentEvent event) {
        // A parentId of 0 means a new top-level comment: the list reloads from the reset page and
        // scrolls to position 1. Any other value only raises the reply count of the comment at
        // replyPosition by one.
        if (event.getParentId() == 0) {
            presenter.loadComments(sortType, articleId, refreshHelper.resetPage());
            rv_info_comment.scrollToPosition(1);
        } else {
            int position = event.getReplyPosition();
            // Only the upper bound is checked; a position at or past the list size is ignored.
            if (position >= commentAdapter.getData().size()) {
                return;
            }
            GameCommentBean data = commentAdapter.getItem(position);
            data.setCount(data.getCount() + 1);
            commentAdapter.setData(position, data);
        }
    }

    /**
     * 添加回复后更新内容
     */
    @Subscribe(tags = {@Tag("update_article_comment_reply")}, thread = EventThread.MAIN_THREAD)
    public void updateCommenReply(Object object) {
        GameCommentBean data = (GameCommentBean) object;
        if (commentAdapter == null) {
            return;
        }
        // Finds the parent by comparing each top-level comment id with the reply's p_id.
        for (GameCommentBean replyData : commentAdapter.getData()) {
            if (replyData.getComment_id() == data.getP_id()) {
                //添加回复
                if (replyData.getCount() < 2 && replyData.getS_comment() != null) {
                    replyData.getS_comment().add(data);
                }
                // The count rises for every reply, while the inline list above takes a reply only
                // when the count was below 2 and a list exists. For example, a count of 1 adds the
                // reply and becomes 2; the next reply leaves the list alone and makes the count 3.
                replyData.setCount(replyData.getCount() + 1);
                commentAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_article_comment;
    }

    @Override
    protected void onArgumentsReceived() {
        // initView reads canWrite and every load request uses articleId, so these values must be
        // read first.
        articleType = args.getInt("game_article_type");
        articleId = args.getInt("game_article_id");
        canWrite = args.getBoolean("comment_can_write");
    }
}
