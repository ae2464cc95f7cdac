/*
 * Shows one article as a header above a paged list of its comments, inside a GameArticleActivity
 * that the code casts to for share data, count badges and reply popups. A PageLoader wraps the
 * refresh layout: a refresh reloads the article detail and resets to the first comment page, while
 * load-more asks for the next page. The presenter answers through the ArticleView callbacks. RxBus
 * events from this and other screens adjust counts, likes and replies in place; the fragment
 * registers in loadData and unregisters in onDestroy. likeOperate holds the article's like state
 * and stays at -10 until the detail arrives.
 */
package com.jalrolia.gamepower.module.game_article;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.View;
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
import com.opensource.svgaplayer.SVGAImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.ArticleDetailBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.gamecircle.adapters.CircleCommentAdapter;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.rxbus.RxBusEvent;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.List;

public class GameArticlePageFragment extends BaseFragment<ArticlePresenter> implements ArticleView {

    @BindView(R.id.srl_game_article_refresh)
    MyRefreshLayout srl_game_article_refresh;
    @BindView(R.id.rv_game_article_page)
    RecyclerView rv_game_article_page;

    @BindView(R.id.svg_load)
    SVGAImageView svg_load;

    private PageLoader refreshHelper;
    private CircleCommentAdapter commentAdapter;
    private LinearLayoutManager layoutManager;
    private int articleType;
    /**
     * -10 means the detail has not loaded yet, and the like button ignores taps until
     * showArticleDetail or setLikeOperate replaces it. A value of 1 is treated as already liked.
     */
    private int likeOperate = -10;
    private int articleId;
    /**
     * Top offset in pixels of the first visible row. It is saved on switching to landscape and
     * used with scrollPosition to restore the list on returning to portrait.
     */
    int scrollOffset;
    int scrollPosition;
    /**
     * Passed as the first argument of every loadCommentList call; only loadPage changes it.
     */
    private int page = 1;

    @Override
    protected ArticlePresenter createPresenter() {
        return new GameArticleCommentPresenter();
    }

    public void hideLoading() {
        // Hides the loading animation only when the view is bound and showing, so calls after
        // unbind or repeated calls do nothing.
        if (svg_load != null && svg_load.getVisibility() == View.VISIBLE) {
            svg_load.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onVisible() {
        // Triggers the PageLoader refresh path, which reloads the article detail and the first
        // comment page. refreshHelper is created in loadData, so loadData must run before the page
        // becomes visible.
        refreshHelper.autoRefresh();
    }

    public void loadPage(int page) {
        // Stores the requested page and shows the loading state, then passes the value returned by
        // refreshHelper.resetPage() as the fourth argument.
        this.page = page;
        showLoading(true);
        presenter.loadCommentList(this.page, articleType, articleId, refreshHelper.resetPage());
    }

    @Override
    public void onSubscribeSuccess() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_article_page;
    }

    @Override
    protected void loadData() {
        // Registering here lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        RxBus.get().register(this);
        // commentAdapter is handed to PageLoader here, so initView must already have created it.
        refreshHelper = new PageLoader(srl_game_article_refresh, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                // Next page: the fragment's page field goes first and the PageLoader's current
                // page goes fourth.
                presenter.loadCommentList(page, articleType, articleId, refreshHelper.getPage());
            }

            @Override
            public void onRefresh() {
                // A refresh reloads both the header detail and the comment list, with the
                // PageLoader's paging reset for the list request.
                presenter.loadArticleDetail(articleType, articleId);
                presenter.loadCommentList(page, articleType, articleId, refreshHelper.resetPage());
            }
        });
    }

    @Override
    public void showArticleDetail(ArticleDetailBean articleDetail) {
        ((GameArticleActivity) getActivity()).showShareDialog(articleDetail.getTitle(),articleDetail.getDescribe(),articleDetail.getCover(),articleDetail.getShare_url());
        // The server's type replaces the one read from the arguments and is used for all later
        // requests.
        articleType = articleDetail.getType();
        // From here on, the like button and updateOperated work from the server's state instead of
        // the -10 placeholder.
        likeOperate = articleDetail.getOperate().getIs_operation();
        commentAdapter.getArticleHeaderViewHolder().bindArticle(articleDetail);
        int num = articleDetail.getCount();
        ((GameArticleActivity) getActivity()).tv_game_article_comment_num.setVisibility(View.VISIBLE);
        // Badges show at most 999, so a count of 1500 displays as "999". A count of 0 hides both
        // badges with INVISIBLE, which keeps their space in the layout.
        if (num > 999) num = 999;
        ((GameArticleActivity) getActivity()).tv_game_article_comment_num.setText(num + "");
        // The number badge sits inside the view of the tab at index 1.
        TextView tabCommentNum = ((GameArticleActivity) getActivity()).tabSmart.getTabAt(1).findViewById(R.id.tv_num);
        tabCommentNum.setVisibility(View.VISIBLE);
        tabCommentNum.setText(num + "");
        if (num == 0) {
            tabCommentNum.setVisibility(View.INVISIBLE);
            ((GameArticleActivity) getActivity()).tv_game_article_comment_num.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initView() {
        getActivity().findViewById(R.id.iv_game_article_like).setOnClickListener(view -> {
                    // If UserManager.requireLogin returns true, the click ends before anything is
                    // sent.
                    if (UserManager.requireLogin(getContext())) return;

            // Taps before the detail arrives are ignored, because the toggle direction depends on
            // likeOperate.
            if (likeOperate!=-10){
                // The share tip appears only when likeOperate is not 1, that is, when this tap
                // will send a like.
                if (likeOperate != 1&&getActivity()instanceof GameArticleActivity) {
                    ((GameArticleActivity) getActivity()).showShareTip();
                }
                // The like itself goes through RxBus: this fragment's updateOperated receives the
                // value 0 and sends the toggled operation.
                RxBus.get().post("update_article_child_like", 0);
            }
                }
        );
        commentAdapter = new CircleCommentAdapter();

        // The adapter receives the article id that onArgumentsReceived read from the fragment
        // arguments.
        commentAdapter.setParentId(articleId);

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(getContext())) return;

                GameCommentBean gameCommentBean = (GameCommentBean) adapter.getItem(position);
                int id = view.getId();

                // Tapping the reply area or the comment text opens the reply popup. It gets a
                // fresh bean carrying only the parent comment id and the author's nickname, plus
                // the row position.
                if (id == R.id.ll_reply_pop || id == R.id.tv_content) {
                    GameCommentBean comment = new GameCommentBean();
                    comment.setP_id(gameCommentBean.getComment_id());
                    comment.setMember_nickname(gameCommentBean.getMember_nickname());
                    ((GameArticleActivity) getActivity()).showReplyPop(comment, position);
                }
            }
        });
        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(getContext())) return;
                // Unlike the child-click path, a tap on a reply row passes the tapped bean itself
                // to the popup.
                GameCommentBean gameCommentBean = (GameCommentBean) adapter.getItem(position);

                ((GameArticleActivity) getActivity()).showReplyPop(gameCommentBean, position);
            }

            @Override
            public void onCommentLike(GameCommentBean comment) {
                if (UserManager.requireLogin(getContext())) return;
                // The comment's current is_operation value is sent as the operate value.
                presenter.operateComment(comment, comment.getIs_operation());
            }
        });

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                GameCommentBean gameCommentBean = (GameCommentBean) adapter.getItem(position);
                // Opens the detail screen for the tapped comment under this article.
                ActivityRouter.openCommentDetail(getContext(), gameCommentBean,
                        articleId, 1,1);
            }
        });

        // The header holder is kept on the adapter so that showArticleDetail and the RxBus
        // handlers can reach the bound article through getArticleHeaderViewHolder.
        View header = getLayoutInflater().inflate(R.layout.header_game_article_page, null, false);
        commentAdapter.setHeaderView(header);
        CircleCommentAdapter.ArticleHeaderViewHolder viewHolder = new CircleCommentAdapter.ArticleHeaderViewHolder(this, header);
        commentAdapter.setArticleHeaderViewHolder(viewHolder);

        // Keeps the article header visible while the empty view is shown for an empty comment
        // list.
        commentAdapter.setHeaderWithEmptyEnable(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_game_article_page.setLayoutManager(layoutManager);
        rv_game_article_page.setAdapter(commentAdapter);
    }

    @Override
    public void showError() {
        // Failure display is left to PageLoader.loadFailed.
        refreshHelper.loadFailed();
    }

    @Override
    public void finishLoad(boolean success) {
        dismissLoading();
        // The loading overlay is dismissed either way. Load-more stays enabled only while the
        // presenter reports more pages.
        refreshHelper.setLoadMoreEnabled(success);
    }

    @Override
    public void showCommentList(final List<GameCommentBean> comments) {
        // Only the onReplace path sets up view_data_empty_comments, whose tv_grab button opens the
        // write-comment popup.
        refreshHelper.setData(comments, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                // The empty view is rebuilt on every replace, so the tv_grab listener is attached
                // to the newly inflated empty layout.
                commentAdapter.setEmptyView(R.layout.view_data_empty_comments);
                commentAdapter.getEmptyLayout().findViewById(R.id.tv_grab).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((GameArticleActivity) getActivity()).showWriteCommentPop();
                    }
                });
                commentAdapter.setList(comments);
            }

            @Override
            public void onAppend() {
                // Adds the next page after the rows already loaded.
                commentAdapter.addData(comments);
            }
        });
        dismissLoading();
    }


    @Override
    public void setLikeOperate(int operate) {
        // Keeps the direction of the next like toggle in step with the server result, and updates
        // the header's like display.
        likeOperate = operate;
        commentAdapter.getArticleHeaderViewHolder().onOperateChanged(operate);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape saves the first visible row and its top offset, and portrait scrolls back to
        // them. For example, row 3 saved with a top of -40 is restored with its top 40 pixels
        // above the list's top edge.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View v = layoutManager.getChildAt(0);
            scrollOffset = v.getTop();
            scrollPosition =layoutManager.getPosition(v);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no event reaches a destroyed fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            tags = {@Tag("delete_comment")},
            thread = EventThread.MAIN_THREAD
    )
    public void deleteComment(Object obj) {
        // The event carries the article id as an Integer, and deletions for other articles are
        // ignored.
        int objectId = (int) obj;
        if (articleId != objectId) return;
        // The new count is parsed from the text showArticleDetail wrote into the activity badge
        // and then reduced by one, so "12" becomes 11.
        int num = Integer.parseInt(((GameArticleActivity) getActivity()).tv_game_article_comment_num.getText().toString());
        num -= 1;
        if (num > 999) num = 999;
        ((GameArticleActivity) getActivity()).tv_game_article_comment_num.setText(num + "");
        TextView tabCommentNum = ((GameArticleActivity) getActivity()).tabSmart.getTabAt(1).findViewById(R.id.tv_num);
        tabCommentNum.setVisibility(View.VISIBLE);
        tabCommentNum.setText(num + "");
        // Reaching 0 hides both badges, just as showArticleDetail does.
        if (num == 0) {
            tabCommentNum.setVisibility(View.INVISIBLE);
            ((GameArticleActivity) getActivity()).tv_game_article_comment_num.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(
            tags = {@Tag("update_article_comment")},
            thread = EventThread.MAIN_THREAD
    )
    public void refreshCommen(Object obj) {
        // Guards against events that arrive before loadData creates the PageLoader or after the
        // refresh layout is unbound.
        if (srl_game_article_refresh != null && refreshHelper != null) refreshHelper.autoRefresh();
    }

    @Subscribe(
            tags = {@Tag("refresh_article_comment_item")},
            thread = EventThread.MAIN_THREAD
    )
    public void refreshCommentItem(GameCommentBean gameCommentBean) {
        // The bean carries its own adapter position, which decides which row is replaced.
        commentAdapter.setData(gameCommentBean.getPosition(), gameCommentBean);
    }

    @Subscribe(
            tags = {@Tag("update_article_comment_reply")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateCommenReply(Object comment) {
        GameCommentBean bean = (GameCommentBean) comment;
        if (commentAdapter != null) {
            for (GameCommentBean gameCommentBean : commentAdapter.getData()) {
                // Only the first top-level comment whose id matches the reply's parent id is
                // updated; then the method returns.
                if (gameCommentBean.getComment_id() == bean.getP_id()) {
                    // Inline replies are added only while the count is below two. With a count of
                    // 1 the reply is appended and the count becomes 2; with a count of 2 only the
                    // count rises, to 3.
                    if (gameCommentBean.getCount() < 2 && gameCommentBean.getS_comment() != null) {
                        gameCommentBean.getS_comment().add(bean);
                    }
                    gameCommentBean.setCount(gameCommentBean.getCount() + 1);
                    ArticleDetailBean articleDetailBean = commentAdapter.getArticleHeaderViewHolder().getArticleDetail();
                    // The header shows the detail bean's count plus one.
                    commentAdapter.getArticleHeaderViewHolder().setCommentCount(articleDetailBean.getCount() + 1);
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(
            tags = {@Tag("update_article_comment_giveup")},
            thread = EventThread.MAIN_THREAD
    )
    public void refreshGiveup(RxBusEvent.CommentOperateEvent event) {
        if (commentAdapter == null) return;
        for (GameCommentBean gameCommentBean : commentAdapter.getData()) {
            // Top-level comments are checked before their inline replies. The first match at
            // either level gets the new like count and state, and then the search ends.
            if (gameCommentBean.getComment_id() == event.getReviewId()) {
                gameCommentBean.setLike_count(event.getNum());
                gameCommentBean.setIs_operation(event.getOperate());
                commentAdapter.notifyDataSetChanged();
                return;
            }
            // Comments without inline replies are skipped.
            if (gameCommentBean.getS_comment() == null) continue;
            for (GameCommentBean childCommentBean : gameCommentBean.getS_comment()) {
                if (childCommentBean.getComment_id() == event.getReviewId()) {
                    childCommentBean.setLike_count(event.getNum());
                    childCommentBean.setIs_operation(event.getOperate());
                    commentAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(
            tags = {@Tag("update_article_page_add_comment")},
            thread = EventThread.MAIN_THREAD
    )
    @SuppressLint("DefaultLocale")
    public void updateAddCommentData(RxBusEvent.AddCommentEvent event) {
        // Every added comment, whether top-level or a reply, raises the article's comment count in
        // the detail bean and in the header.
        ArticleDetailBean articleDetailBean = commentAdapter.getArticleHeaderViewHolder().getArticleDetail();
        articleDetailBean.setCount(articleDetailBean.getCount() + 1);
        commentAdapter.getArticleHeaderViewHolder().setCommentCount(articleDetailBean.getCount());

        // A parent id of 0 marks a top-level comment. The comment list is reloaded with the paging
        // reset, and the list scrolls to position 1, the first row after the header at position 0.
        if (event.getParentId() == 0) {
            presenter.loadCommentList(page, articleType, articleId, refreshHelper.resetPage());
            rv_game_article_page.scrollToPosition(1);
        } else {
            int position = event.getReplyPosition();
            // A reply position beyond the loaded rows is ignored. Otherwise that comment's reply
            // count rises by one and its row is replaced.
            if(position>=commentAdapter.getData().size())return;
            GameCommentBean comment = commentAdapter.getItem(position);
            comment.setCount(comment.getCount() + 1);
            commentAdapter.setData(position, comment);
        }
    }

    @Subscribe(
            tags = {@Tag("update_article_child_like"), @Tag("update_article_child_star")},
            thread = EventThread.MAIN_THREAD
    )
    public void updateOperated(Object type) {
        // Nothing is sent unless the header holder or a loaded article detail exists, and the
        // posted value must be an Integer.
        if (commentAdapter != null && (commentAdapter.getHeadViewHolder()!=null||commentAdapter.getArticleHeaderViewHolder().getArticleDetail()!= null)) {
            int operateType = (int) type;
            switch (operateType) {
                case 0://like
                    // The like toggles: a current state of 1 sends -1, and any other state sends
                    // 1.
                    presenter.operateArticle(articleType, articleId,
                            likeOperate == 1 ? -1 : 1);
                    break;
                case 1:
                    // The value 1 always sends operate code 3, whatever the current state.
                    presenter.operateArticle(articleType, articleId, 3);
                    break;
            }
        }
    }

    @Override
    protected void onArgumentsReceived() {
        // Both values come from the fragment arguments; showArticleDetail later replaces
        // articleType with the server's value.
        articleType = args.getInt("game_article_type");
        articleId = args.getInt("game_article_id");
    }
}
