/*
 * Lists the user's own comments, each shown with the commented article or trophy. Row layouts are
 * registered per type from MineCommentBean.map. Taps on the card open the matching detail screen.
 * The delete views either call deleteComment directly or open a one-item popup. A successful
 * delete request removes the matching row by comment_id; the request is bound to the fragment
 * passed in the constructor and disposed when that fragment is destroyed.
 */
package com.jalrolia.gamepower.adapter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;


import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.MineCommentBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.MorePop;

/**
 * 我的评论adapter
 */
public class MineCommentAdapter extends BaseMultiItemQuickAdapter<MineCommentBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Lifecycle owner used by deleteComment to scope its network call; set only by the Fragment
     * constructor.
     */
    private Fragment fragment;

    public MineCommentAdapter() {
        super();
        // Registers every view type in MineCommentBean.map with its layout, so getDefItemViewType
        // can return any key found there.
        for (int type : MineCommentBean.map.keySet()) {
            addItemType(type,MineCommentBean.map.get(type));
        }
        //点击事件
        addChildClickViewIds(R.id.rl_mine_comment_content,R.id.tv_mine_comment_delete,R.id.lin_card,R.id.iv_more);
        setOnItemChildClickListener((adapter, view, position) -> {
            MineCommentBean bean=(MineCommentBean) adapter.getData().get(position);
            switch (view.getId()){
                case R.id.lin_card://文章详情/游戏成就
                    // A trophy takes priority: when both a trophy and an article are present, the
                    // trophy detail opens.
                    if (bean.getTrophy()!=null){//游戏成就详情
                        ActivityRouter.openTrophyDetail(getContext(), bean.getType_id());
                    }else {//文章详情
                        // A missing article or status 2 is treated as deleted, and the tap only
                        // shows a toast.
                        if (bean.getArticle()==null ||bean.getArticle().getStatus()==2){
                            ToastUtil.showShort("文章已删除");
                            return;
                        }
                        // Only article types 1, 4 and 5 open a screen; any other type does nothing
                        // on tap.
                        switch (bean.getArticle().getType()){
                            case 1:
                                ActivityRouter.openArticleDetail(getContext(),bean.getArticle().getId(), bean.getArticle().getType());
                                break;
                            case 4:
                                ActivityRouter.openArticleDetailById(getContext(),bean.getArticle().getId());
                                break;
                            case 5:
                                ActivityRouter.openSpecialArticleDetail(getContext(),bean.getArticle().getId(), bean.getArticle().getType());
                                break;
                        }
                    }
                    break;
                case R.id.tv_mine_comment_delete://删除
                    // Passes the comment_id to the request; the row with that comment_id is
                    // removed on success.
                    deleteComment(((MineCommentBean) adapter.getData().get(position)).getComment_id());
                    break;
                case R.id.iv_more://删除评论
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    // The popup offers a single "删除" action, handled by DeleteCommentListener
                    // with this adapter and the bean.
                    BasePopupView popupView=new MorePop(getContext(), "删除", new DeleteCommentListener(this, bean));
                    builder.asCustom(popupView);
                    popupView.show();
                    break;
            }
        });
    }

    /**
     * 删除评论
     */
    final void deleteComment(int id) {
        ((ObservableSubscribeProxy) ApiClient2.getInstance().toggleById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))).subscribe(new BaseObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                // A null result shows no toast and leaves the list unchanged.
                if (aBoolean !=null){
                    if (aBoolean) {
                        // Removes the row of that comment_id at its current position.
                        for (int i = 0; i < getData().size(); i++) {
                            // The position is searched again here rather than reusing the tapped
                            // position, because rows may have moved while the request ran; only
                            // the first match is removed.
                            if (getData().get(i).getComment_id() == id) {
                                removeAt(i);
                                break;
                            }
                        }
                        ToastUtil.showShort("已删除评论");
                    } else {
                        ToastUtil.showShort("删除评论失败");
                    }

                }

            }
        });
    }

    /**
     * Chains to this() first, so item types and click listeners are registered before the fragment
     * is stored.
     */
    public MineCommentAdapter(Fragment fragment) {
        this();
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCommentBean item) {
        // The avatar and nickname always come from the logged-in user, since every row is one of
        // that user's comments.
        GlideUtils.loadImage(getContext(), UserManager.getUserInfo().getMember_img(), holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_mine_comment_user_name, UserManager.getUserInfo().getMember_nickname());
        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getTime()));
        MineCommentBean.CommentArticle commentArticle=item.getArticle();
        if (commentArticle!=null){
            String url="";
            // Cover choice: a non-empty cover wins; otherwise the first entry of img is used;
            // otherwise an empty URL is passed and the placeholder shows.
            if (TextUtils.isEmpty(item.getArticle().getCover())){
                if (item.getArticle().getImg()!=null && item.getArticle().getImg().size()>0){
                    url=item.getArticle().getImg().get(0);
                }
            }else {
                url=item.getArticle().getCover();
            }
            GlideUtils.loadImageWithPlaceholder(getContext(), url, holder.getView(R.id.iv_post_cover),R.drawable.img_loading_nocover);
        }
        // Runs after the article branch, so when both exist the trophy icon replaces the article
        // cover.
        if (item.getTrophy()!=null){
            GlideUtils.loadImageWithPlaceholder(getContext(), item.getTrophy().getIcon_url(), holder.getView(R.id.iv_post_cover),R.drawable.img_loading_nocover);
        }
        String tip="";
        //是回复我评论需要回复人信息
        if (item.getRevert_user() != null && item.getRevert_user().getUser_id() > 0) {
            tip = "回复" + item.getRevert_user().getMember_nickname() + ": ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(tip + item.getContent());
        // Only the prefix is greyed. For nickname "A" the tip is "回复A: " (5 chars), so chars 0–4
        // are grey and the comment text keeps the default colour; an empty tip gives a zero-length
        // span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_content, builder);
        if (item.getArticle() != null) {
            holder.setText(R.id.tv_desc, item.getArticle().getContent());
        }
        // As with the cover, a trophy name overwrites the article text in tv_desc.
        if (item.getTrophy()!=null){
            holder.setText(R.id.tv_desc, item.getTrophy().getName());
        }


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Not every registered layout has v_line, so the divider is toggled only where it exists.
        if (holder.getViewOrNull(R.id.v_line)!=null){
            // The first row hides its top divider. Other rows show it again explicitly, because a
            // holder reused from position 0 would otherwise stay hidden.
            if (position==0){
                holder.setGone(R.id.v_line,true);
            }else {
                holder.setGone(R.id.v_line,false);
            }
        }
        // The divider is set before super, which then calls convert for the row content.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Bolding is applied once when a holder is created, not on every bind. getView has no null
        // check, so each registered layout needs tv_mine_comment_user_name.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ((TextView)holder.getView(R.id.tv_mine_comment_user_name)).getPaint().setFakeBoldText(true);

        return holder;
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);

        // Items that are not MultiItemEntity, or whose type is missing from MineCommentBean.map, use view type
        // 0.
        if (item instanceof com.chad.library.adapter.base.entity.MultiItemEntity) {
            int type = ((com.chad.library.adapter.base.entity.MultiItemEntity) item).getItemType();
            if (MineCommentBean.map.containsKey(type)) {
                return type;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }


}
