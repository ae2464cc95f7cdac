/*
 * Shows the paged comment list of one game article and lets the user switch between two sort
 * orders, post a top-level comment with a worth choice, reply to comments, and like them. loadData
 * takes the article type and id from the host activity's intent. initView registers on RxBus and
 * wires the sort tab and both input pop-ups. onVisible builds the adapter and PageLoader and
 * starts the first refresh, and every load then goes through loadComments. After a successful
 * post, RxBus events that this fragment also subscribes to update rows in place through syncWorth
 * and updateCommenReply, while the subData field is shared by setSubData, the write pop-up,
 * syncWorth and postComment.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.view.View;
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
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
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
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    MyRefreshLayout refreshlayout;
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
     * Created in onVisible and null until then, which is why syncWorth and updateCommenReply check
     * it before touching rows.
     */
    private CircleCommentAdapter commentAdapter;

    /**
     * Both come from the activity intent in loadData and are 0 when the extra is absent; the id
     * keys the list request and filters sync_worth events, and the type is passed when posting and
     * replying.
     */
    private int gameArticleId, gameArticleType;

    private PageLoader pageController;


    /**
     * The user's current worth choice for the article, replaced by setSubData, by the write
     * pop-up's onSend and by every sync_worth event; postComment reads it when isScore is true,
     * and the write button opens the pop-up only once it is non-null.
     */
    private SubData subData;

    /**
     * Sent as the "sort" parameter; the tab click sets 1 together with selecting tvHot and 0
     * together with selecting tvNew.
     */
    private int sortType = 1;


    /**
     * Requests page pageController.getPage() with 20 comments per page. pageController must be assigned
     * before this runs, since both the page number and the result handling go through it.
     */
    private void loadComments() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("page", pageController.getPage());
        parms.put("page_size", 20);
        // Because sort is read on every call, the refresh started by a tab switch asks for the
        // other order while a load-more keeps the current one.
        parms.put("sort", sortType);
        // The first path argument is fixed at 1 here, while postComment passes gameArticleType.
        // Work runs on the io scheduler, results arrive on the main thread, and the subscription
        // is disposed when this fragment reaches ON_DESTROY.
        ApiClient2.getInstance().listGameCommentsPaged(1, gameArticleId, parms).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<List<GameCommentBean>>() {
            @Override
            public void onSuccess(List<GameCommentBean> t) {
                // Only the onReplace() branch installs R.layout.view_data_empty, next to s0(t). The e(t)
                // path never sets it.
                pageController.setData(t, new PageLoader.DataCallback() {

                    @Override
                    public void onReplace() {
                        commentAdapter.setList(t);
                        commentAdapter.setEmptyView(R.layout.view_data_empty);
                    }

                    @Override
                    public void onAppend() {
                        commentAdapter.addData(t);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                // BaseObserver handles the error first, then pageController.loadFailed() runs on every
                // failure.
                super.onError(t);
                pageController.loadFailed();
            }
        });
    }

    /**
     * 发表评论
     */
    private void postComment(final String content, final int p_id, final int revert_id, final int revert_user_id, final String revert_name, final boolean isScore) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("p_id", String.valueOf(p_id));
        params.put("revert_id", revert_id);
        params.put("revert_user_id", revert_user_id);
        if (isScore) {
            int sub = 0;
            if (subData.getIs_sub() == 1) {
                sub = 1;
            } else if (subData.getIs_nsub() == 1) {
                sub = -1;
            }
            params.put("is_sub", sub);
        }
        // This request is scoped to the host activity's ON_DESTROY, not to the fragment as in the
        // other two requests.
        ApiClient2.getInstance().getUnreadCount(gameArticleType, gameArticleId, params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<Integer>() {
            @Override
            public void onSuccess(Integer t) {
                // The returned integer serves as the new comment's id: any value above 0 counts as
                // success and becomes the reply bean's comment_id, and 0 or less produces no
                // toast, refresh or event.
                if (t > 0) {
                    if (p_id == 0) {
                        //刷新文章评论
                        RxBus.get().post("update_article_comment", this);
                        ToastUtil.showShort("评论成功");
                        // Reloads through the onRefresh path so the new top-level comment appears
                        // in the current sort order.
                        pageController.autoRefresh();
                        // This fragment's own syncWorth also receives this event and uses it to
                        // restamp the worth value on the current user's rows.
                        RxBus.get().post("sync_worth", new RxBusEvent.SyncWorth(subData, gameArticleId));
                    } else {
                        //更新评论回复
                        GameCommentBean replyBean = new GameCommentBean();
                        replyBean.setP_id(p_id);
                        replyBean.setContent(content);
                        replyBean.setRevert_id(revert_id);
                        replyBean.setRevert_user_id(revert_user_id);
                        replyBean.setComment_id(t);
                        replyBean.setRevert_name(revert_name);
                        replyBean.setMember_img(UserManager.getUserInfo().getMember_img());
                        replyBean.setMember_nickname(UserManager.getUserInfo().getMember_nickname());
                        replyBean.setUser_id(UserManager.getUserId());
                        RxBus.get().post("update_article_comment_reply", replyBean);
                        ToastUtil.showShort("回复成功");
                    }
                    // Posted after both top-level comments and replies succeed.
                    RxBus.get().post("sync_comment", this);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * 评论操作
     *
     * @param bean 评论bean
     */
    public void operateComment(GameCommentBean bean, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        params.put("type_id", bean.getComment_id());
        params.put("operate", type);
        ApiClient2.getInstance().setPreference(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean t) {
                if (!t) {
                    ToastUtil.showShort("操作失败");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    protected void onVisible() {
        // Each run builds a fresh adapter and PageLoader, so the pageController used by the tab
        // click and postComment is the one created by the latest call.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CircleCommentAdapter();
        recyclerview.setAdapter(commentAdapter);

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // When requireLogin returns true the click is dropped, which the reply and like
                // handlers below also do.
                if (UserManager.requireLogin(getContext())) return;
                final GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_reply_pop:
                    case R.id.tv_content:
                        // Only p_id and nickname are copied, so showReplyPop takes the tapped
                        // comment's id as the parent, while revert id and user id keep the new
                        // bean's defaults.
                        GameCommentBean replyComment = new GameCommentBean();
                        replyComment.setP_id(commentBean.getComment_id());
                        replyComment.setMember_nickname(commentBean.getMember_nickname());
                        showReplyPop(replyComment, position);
                        break;
                }
            }
        });

        commentAdapter.setOnClickListener(new CircleCommentAdapter.CommentActionListener() {
            @Override
            public void onReplyItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (UserManager.requireLogin(getContext())) return;
                // The bean reported by the clicked adapter is passed unchanged, so its own p_id,
                // revert id and user id decide the parent and target in showReplyPop.
                GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                showReplyPop(commentBean, position);
            }

            @Override
            public void onCommentLike(GameCommentBean bean) {
                if (UserManager.requireLogin(getContext())) return;
                operateComment(bean, bean.getIs_operation());
            }
        });


        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
                GameCommentBean commentBean = (GameCommentBean) adapter.getItem(position);
                // Opening the detail page has no login check, unlike the reply and like actions.
                ActivityRouter.openCommentDetail(getContext(), commentBean, gameArticleId, 1, 1);
            }
        });

        // Must be assigned before autoRefresh() below, because loadComments reads it for the page number.
        pageController = new PageLoader(refreshlayout, commentAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadComments();
            }

            @Override
            public void onRefresh() {
                loadComments();
            }
        });
        pageController.autoRefresh();
    }

    /**
     * pop_write_comment must already be bound, since the value is pushed to it immediately as well
     * as stored.
     */
    public void setSubData(SubData subData) {
        this.subData = subData;
        pop_write_comment.bindSubData(subData);
    }

    @Override
    protected void loadData() {
        // Requires the fragment to be attached, since getActivity() is dereferenced; missing
        // extras leave both fields at 0.
        gameArticleType = getActivity().getIntent().getIntExtra("game_article_type", 0);
        gameArticleId = getActivity().getIntent().getIntExtra("game_article_id", 0);
    }

    /**
     * 显示评论回复
     *
     * @param replyComment 需要回复的评论
     */
    public void showReplyPop(GameCommentBean replyComment, int position) {
        // A top-level comment has p_id 0 and is its own parent, while a reply carries its parent
        // in p_id. For example, p_id 0 and comment_id 57 give 57, and p_id 57 and comment_id 90
        // also give 57.
        int parentId = replyComment.getP_id() == 0 ? replyComment.getComment_id() : replyComment.getP_id();
        pop_reply_comment.setCommentBean(replyComment);
        pop_reply_comment.setReplyPosition(position);
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), replyComment.getMember_nickname()));
        pop_reply_comment.setArticleArgsWithSub(gameArticleType, gameArticleId, parentId, replyComment.getRevert_id(), replyComment.getUser_id(), replyComment.getMember_nickname(), 99);
    }

    @Override
    protected void initView() {
        // Registration makes syncWorth and updateCommenReply receive their tagged events.
        RxBus.get().register(this);
        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tabs swap selected state, text colour and background together, then the
                // list reloads with the new sort value.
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
                // Uses the pageController created in onVisible.
                pageController.autoRefresh();
            }
        });
        atWriteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.requireLogin(getContext())) return;
                // Requiring subData here keeps postComment from reading it while null when isScore
                // is true.
                if (subData != null) {
                    pop_write_comment.show();
                }
            }
        });
        pop_write_comment.setListener(new WriteCommentWorthPop.CommentSendListener() {
            @Override
            public void onSend(SubData subData) {
                // The pop-up's value replaces the field before postComment reads it to compute
                // is_sub.
                CommentListFragment.this.subData = subData;
                // Zeros for p_id and the revert fields make this a top-level comment, and isScore
                // true attaches the worth value.
                postComment(pop_write_comment.getAutoCompleteTextView().getText().toString(), 0, 0, 0, "", true);
            }

            @Override
            public void onShow() {
                // The keyboard is shown for the pop-up's input when it opens and hidden when it is
                // dismissed; the reply pop-up below does the same.
                KeyboardUtils.showKeyboard(getActivity(), pop_write_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });

        // Only keyboard handling is attached to the reply pop-up here, and no send listener is set
        // in this class.
        pop_reply_comment.setListener(new BasePop.PopListener() {
            @Override
            public void onShow() {
                KeyboardUtils.showKeyboard(getActivity(), pop_reply_comment.getAutoCompleteTextView());
            }

            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        });
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_comment_list;
    }

    @Override
    public void onDestroy() {
        // Pairs with RxBus.get().register(this) in initView and runs before super.onDestroy().
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("sync_worth")}, thread = EventThread.MAIN_THREAD)
    public void syncWorth(RxBusEvent.SyncWorth event) {
        subData = event.getSubData();
        if (commentAdapter != null && event.getId() == gameArticleId) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                int user_id = commentAdapter.getData().get(i).getUser_id();
                if (UserManager.getUserId() == user_id) {
                    commentAdapter.getData().get(i).setIs_sub(0);
                    if (subData.getIs_sub() == 1) {
                        commentAdapter.getData().get(i).setIs_sub(1);
                    }
                    if (subData.getIs_nsub() == 1) {
                        commentAdapter.getData().get(i).setIs_sub(-1);
                    }
                    // The non-null payload asks the adapter for a partial rebind of that row.
                    commentAdapter.notifyItemChanged(i, "");
                }
            }
        }
    }

    @Subscribe(tags = {@Tag("update_article_comment_reply")}, thread = EventThread.MAIN_THREAD)
    public void updateCommenReply(Object object) {
        GameCommentBean gameCommentBean = (GameCommentBean) object;
        if (commentAdapter != null) {
            for (GameCommentBean parent : commentAdapter.getData()) {
                if (parent.getComment_id() == gameCommentBean.getP_id()) {
                    if (parent.getCount() < 2 && parent.getS_comment() != null) {
                        parent.getS_comment().add(gameCommentBean);
                    }
                    parent.setCount(1 + parent.getCount());
                    commentAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }
}
