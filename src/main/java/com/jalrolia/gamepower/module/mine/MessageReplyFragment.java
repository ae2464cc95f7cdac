/*
 * Shows a paged list of reply notifications for the current user and lets the user answer one of
 * them through an inline comment pop. initView builds the adapter, the PageLoader and the pop's
 * keyboard listener, and onVisible starts a refresh that reaches loadReplies with the loader's
 * current page. Each response goes to PageLoader.setData, whose callback either replaces the list
 * or appends to it. Tapping a child view of a row stores that row's type and type id in fields,
 * builds a GameCommentBean and passes it to showReplyPop, which reads those fields to choose the
 * pop's argument setter.
 */
package com.jalrolia.gamepower.module.mine;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.bean.ReplyMeBean;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.utils.KeyboardUtils;
import com.jalrolia.gamepower.widget.pop.WriteCommentPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageReplyFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    @BindView(R.id.pop_reply_comment)
    WriteCommentPop pop_reply_comment;

    /**
     * Holds the page counter and the refresh or load-more state of rflLayout; it is null until
     * initView runs, and onVisible calls refresh on it.
     */
    private PageLoader refreshHelper;
    private CenterReplyAdapter adapter;
    /**
     * Together with replyType, written by the row click handler and read by showReplyPop. Both
     * keep the last tapped row's values and are 0 before any tap.
     */
    private int replyTypeId;
    private int replyType;

    /**
     * Requests one page of 20 notifications. The subscription is disposed at the fragment's
     * ON_DESTROY, so no callback runs after that event.
     */
    private void loadReplies(int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        paramsMap.put("page_size", 20);
        GameApi.getInstance().getReplyMeNotifications(paramsMap)
                .as(AutoDispose.<List<ReplyMeBean>>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<ReplyMeBean>>() {
                    @Override
                    public void onSuccess(List<ReplyMeBean> list) {
                        // Through the callback, PageLoader decides whether this page replaces the
                        // shown list or is appended to it.
                        refreshHelper.setData(list, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                // The empty layout is installed only when a page replaces the
                                // list, so it is in place before an empty first page is shown.
                                adapter.setEmptyView(R.layout.view_data_empty);
                                adapter.setList(list);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(list);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to the loader so it can end its refresh or load-more
                        // state.
                        refreshHelper.loadFailed();
                    }
                });
    }

    @Override
    protected void onVisible() {
        // Reloads the list each time the fragment becomes visible; loadData loads nothing.
        refreshHelper.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        adapter = new CenterReplyAdapter(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#f1f2f6")));
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter holds ReplyMeBean items, so the raw item is cast back to that type.
                ReplyMeBean replyMeBean = (ReplyMeBean) adapter.getItem(position);
                replyTypeId = replyMeBean.getType_id();
                replyType = replyMeBean.getType();
                GameCommentBean commentBean = new GameCommentBean();
                // With p_id 0, the tapped item's own comment_id becomes the new parent id. For
                // example, p_id 0 and comment_id 42 give a new p_id of 42 and no revert fields.
                // Otherwise p_id is kept, and the revert id and user point at the tapped comment
                // and its replying member.
                if (replyMeBean.getP_id()==0) {
                    commentBean.setP_id(replyMeBean.getComment_id());
                } else {
                    commentBean.setP_id(replyMeBean.getP_id());
                    commentBean.setRevert_user_id(replyMeBean.getReply().getMember_id());
                    commentBean.setRevert_id(replyMeBean.getComment_id());
                }
                commentBean.setMember_nickname(replyMeBean.getReply().getMember_nickname());
                showReplyPop(commentBean, position);
            }
        });

        // Both callbacks pass refreshHelper.getPage(), so the loader must already hold the right
        // page number for either a refresh or a load-more.
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadReplies(
                        refreshHelper.getPage()
                );
            }

            @Override
            public void onRefresh() {
                loadReplies(
                        refreshHelper.getPage()
                );
            }
        });

        // The keyboard follows the pop: it opens focused on the pop's text field when the pop
        // shows and closes when the pop is dismissed.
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

    /**
     * Reads replyType and replyTypeId from fields, not parameters, so any caller gets the values
     * of whichever row was tapped last.
     */
    public void showReplyPop(GameCommentBean entity,int replyPosition) {
        pop_reply_comment.setCommentBean(entity);
        pop_reply_comment.setReplyPosition(replyPosition);

        // The hint fills format_reply_user with the nickname of the member being replied to.
        pop_reply_comment.setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), entity.getMember_nickname()));
        // 按回复类型设置评论参数
        if (replyType == 7) {
            pop_reply_comment.setReplyArgs(replyTypeId, entity.getP_id(), entity.getRevert_id(), entity.getUser_id(), entity.getMember_nickname());
        } else if (replyType == 6) {
            pop_reply_comment.setCircleArgs(replyTypeId, entity.getP_id(), entity.getRevert_id(), entity.getUser_id(), entity.getMember_nickname());
        } else {
            pop_reply_comment.setArticleArgs(replyType, replyTypeId, entity.getP_id(), entity.getRevert_id(), entity.getUser_id(), entity.getMember_nickname());
        }
    }

    /**
     * Left empty; loading starts from onVisible.
     */
    @Override
    protected void loadData() {

    }
}
