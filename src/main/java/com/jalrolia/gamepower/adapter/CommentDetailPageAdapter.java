/*
 * Adapter for a comment-detail screen. CommentDetailBinder draws each reply row from a
 * GameCommentBean and forwards clicks on the row, like and dislike views to a
 * CommentActionListener. HeaderViewHolder shows the comment the page is about and routes its
 * clicks to the hosting CommentDetailActivity's presenter or reply popup. Both applyVote methods
 * use the same rules: is_operation holds the current vote (1 liked, 0 none, -1 disliked), and an
 * action of 1 or 2 toggles or switches it while adjusting like_count and dislike_count. The
 * adapter version edits the list item and the views found at its position; the header version
 * edits its own bean and views, then posts an RxBus event.
 */
package com.jalrolia.gamepower.adapter;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.module.comment_detail.CommentDetailActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;

public class CommentDetailPageAdapter extends BaseBinderAdapter implements LoadMoreModule {
    /**
     * Header holder kept for outside callers. In this class it is only read through its getter.
     */
    private HeaderViewHolder headerViewHolder;

    public HeaderViewHolder getHeaderViewHolder() {
        return headerViewHolder;
    }

    public void setHeaderViewHolder(HeaderViewHolder headerViewHolder) {
        this.headerViewHolder = headerViewHolder;
    }

    // action: 1 = like, 2 = dislike; is_operation: 1 = liked, 0 = none, -1 = disliked
    public void applyVote(GameCommentBean bean, int action) {
        // The bean must already be in the adapter's data. Its position is looked up, and the
        // stored item at that position is the one whose counts are changed.
        int position = getItemPosition(bean);
        GameCommentBean beanInner = (GameCommentBean) getItem(position);
        // getViewByPosition may return null when no view is found for that position. Each text
        // update below is guarded for that case.
        TextView textViewLikeNum = (TextView) getViewByPosition(position, R.id.tv_game_comment_like);
        TextView textViewUnlikeNum = (TextView) getViewByPosition(position, R.id.tv_game_comment_unlike);
        // Example: like_count 5, dislike_count 2, is_operation -1, action 1. dislike_count becomes
        // 1, like_count becomes 6, is_operation becomes 1, and the icons switch to the liked
        // state. An action other than 1 or 2 changes nothing.
        switch (action) {
            case 1:
                // Like when already liked takes the like back, and like from no vote adds one. Any
                // is_operation outside -1..1 matches no case and leaves the bean untouched.
                switch (beanInner.getIs_operation()) {
                    case 1:
                        beanInner.setLike_count(beanInner.getLike_count() - 1);
                        beanInner.setIs_operation(0);
                        if(textViewLikeNum!=null){
                            textViewLikeNum.setText(String.valueOf(beanInner.getLike_count()));
                        }
                        // The state passed to updateVoteIcons always equals the is_operation just
                        // stored.
                        updateVoteIcons(0, position);
                        break;
                    case 0:
                        beanInner.setLike_count(beanInner.getLike_count() + 1);
                        beanInner.setIs_operation(1);
                        if(textViewLikeNum!=null){
                            textViewLikeNum.setText(String.valueOf(beanInner.getLike_count()));
                        }
                        updateVoteIcons(1, position);
                        break;
                    // Switching from dislike to like moves one count across, so the total of the
                    // two counters stays the same.
                    case -1:
                        beanInner.setDislike_count(beanInner.getDislike_count() - 1);
                        beanInner.setLike_count(beanInner.getLike_count() + 1);
                        beanInner.setIs_operation(1);
                        if(textViewUnlikeNum!=null){
                            textViewUnlikeNum.setText(String.valueOf(beanInner.getDislike_count()));
                        }
                        if(textViewLikeNum!=null){
                            textViewLikeNum.setText(String.valueOf(beanInner.getLike_count()));
                        }
                        updateVoteIcons(1, position);
                        break;
                }
                break;
            case 2:
                // Mirror of the like branch. Dislike when disliked withdraws it, dislike from
                // liked moves the count over, and dislike from no vote adds one.
                switch (beanInner.getIs_operation()) {
                    case -1:
                        beanInner.setDislike_count(beanInner.getDislike_count() - 1);
                        beanInner.setIs_operation(0);
                        if(textViewUnlikeNum!=null){
                            textViewUnlikeNum.setText(String.valueOf(beanInner.getDislike_count()));
                        }
                        updateVoteIcons(0, position);
                        break;
                    // Example: like_count 3, dislike_count 0, is_operation 1. After this branch
                    // like_count is 2, dislike_count is 1 and is_operation is -1.
                    case 1:
                        beanInner.setLike_count(beanInner.getLike_count() - 1);
                        beanInner.setDislike_count(beanInner.getDislike_count() + 1);
                        beanInner.setIs_operation(-1);
                        if(textViewLikeNum!=null){
                            textViewLikeNum.setText(String.valueOf(beanInner.getLike_count()));
                        }
                        if(textViewUnlikeNum!=null){
                            textViewUnlikeNum.setText(String.valueOf(beanInner.getDislike_count()));
                        }
                        updateVoteIcons(-1, position);
                        break;
                    case 0:
                        beanInner.setDislike_count(beanInner.getDislike_count() + 1);
                        beanInner.setIs_operation(-1);
                        if(textViewUnlikeNum!=null){
                            textViewUnlikeNum.setText(String.valueOf(beanInner.getDislike_count()));
                        }
                        updateVoteIcons(-1, position);
                        break;
                }
                break;
        }
    }

    /**
     * Paints icons and number colors for a vote state: 0 is neutral, 1 highlights like and -1
     * highlights dislike. Each view is null-checked as in applyVote. Any other operation value
     * skips the painting but still reaches the refresh below.
     */
    private void updateVoteIcons(int operation, int position) {
        ImageView imageViewLikeIcon = (ImageView) getViewByPosition(position, R.id.iv_game_comment_like);
        ImageView imageViewUnlikeIcon = (ImageView) getViewByPosition(position, R.id.iv_game_comment_unlike);
        TextView textViewLikeNum = (TextView) getViewByPosition(position, R.id.tv_game_comment_like);
        TextView textViewUnlikeNum = (TextView) getViewByPosition(position, R.id.tv_game_comment_unlike);
        switch (operation) {
            case 0:
                if(imageViewLikeIcon!=null){
                    imageViewLikeIcon.setImageDrawable(Dimens.likeRoundIcon);
                }
                if(textViewLikeNum!=null){
                    textViewLikeNum.setTextColor(Dimens.fontBlack);
                }
                if(imageViewUnlikeIcon!=null){
                    imageViewUnlikeIcon.setImageDrawable(Dimens.unlikeIcon);
                }
                if(textViewUnlikeNum!=null){
                    textViewUnlikeNum.setTextColor(Dimens.fontBlack);
                }
                break;
            case 1:
                if(imageViewLikeIcon!=null){
                    imageViewLikeIcon.setImageDrawable(Dimens.likeSelectedIcon);
                }
                if(textViewLikeNum!=null){
                    textViewLikeNum.setTextColor(Dimens.fontRed);
                }
                if(imageViewUnlikeIcon!=null){
                    imageViewUnlikeIcon.setImageDrawable(Dimens.unlikeIcon);
                }
                if(textViewUnlikeNum!=null){
                    textViewUnlikeNum.setTextColor(Dimens.fontBlack);
                }
                break;
            case -1:
                if(imageViewLikeIcon!=null){
                    imageViewLikeIcon.setImageDrawable(Dimens.likeRoundIcon);
                }
                if(textViewLikeNum!=null){
                    textViewLikeNum.setTextColor(Dimens.fontBlack);
                }
                if(imageViewUnlikeIcon!=null){
                    imageViewUnlikeIcon.setImageDrawable(Dimens.unlikeSelectedIcon);
                }
                if(textViewUnlikeNum!=null){
                    textViewUnlikeNum.setTextColor(Dimens.fontRed);
                }
                break;
        }
        // Asks the RecyclerView to rebind every row, so rows are redrawn from the updated beans
        // whether or not the direct view edits above found their views.
        notifyDataSetChanged();
    }

    /**
     * Header holder for the comment being viewed. The Activity passed in must be a
     * CommentDetailActivity, because bind and initEvent cast to it.
     */
    public static class HeaderViewHolder extends BaseViewHolder {
        /**
         * Used as the Glide context, for login checks and for the casts to CommentDetailActivity.
         */
        private Activity activity;
        @BindView(R.id.rl_comment_detail)
        RelativeLayout rl_comment_detail;
        @BindView(R.id.riv_comment_detail_head)
        RoundedImageView riv_comment_detail_head;
        @BindView(R.id.tv_comment_detail_name)
        TextView tv_comment_detail_name;
        @BindView(R.id.iv_comment_detail_like)
        ImageView iv_comment_detail_like;
        @BindView(R.id.tv_comment_detail_like)
        TextView tv_comment_detail_like;
        @BindView(R.id.iv_comment_detail_unlike)
        ImageView iv_comment_detail_unlike;
        @BindView(R.id.tv_comment_detail_unlike)
        TextView tv_comment_detail_unlike;
        @BindView(R.id.tv_comment_detail_release_time)
        TextView tv_comment_detail_release_time;
        @BindView(R.id.tv_comment_detail_content)
        TextView tv_comment_detail_content;
        @BindView(R.id.tv_comment_detail_num)
        TextView tv_comment_detail_num;
        /**
         * Set by bind. setCommentCount, applyVote and initEvent all dereference it, so bind must
         * run before any of them.
         */
        private GameCommentBean bean;

        public GameCommentBean getBean() {
            return bean;
        }

        /**
         * Fields are bound before initViews, which reads the name view. Swapping these two calls
         * would dereference a null field.
         */
        public HeaderViewHolder(Activity activity, View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.activity = activity;
            initViews();
        }

        private void initViews() {
            // Bolds the name through its text paint rather than through a bold typeface.
            tv_comment_detail_name.getPaint().setFakeBoldText(true);
        }

        /**
         * Fills every header view from the bean. It also sets the activity's reply popup hint from
         * a format resource with the commenter's nickname, so the reply box names this commenter.
         */
        public void bind(GameCommentBean bean) {
            this.bean = bean;
            GlideUtils.loadImage(activity, FormatUtils.toAbsoluteUrl(bean.getMember_img()), riv_comment_detail_head);
            tv_comment_detail_name.setText(this.bean.getMember_nickname());
            ((CommentDetailActivity) activity).getWriteCommentPop().setHintStr(String.format(MyApplication.stringFromRes(R.string.format_reply_user), this.bean.getMember_nickname()));
            // Vote state picks which icons Glide loads and which counter is highlighted. An
            // is_operation outside -1..1 leaves icons and colors as they were.
            switch (this.bean.getIs_operation()) {
                case 0:
                    GlideUtils.loadImage(activity, Dimens.likeRoundIcon, iv_comment_detail_like);
                    GlideUtils.loadImage(activity, Dimens.unlikeIcon, iv_comment_detail_unlike);
                    tv_comment_detail_like.setTextColor(Dimens.fontGray);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontGray);
                    break;
                case 1:
                    GlideUtils.loadImage(activity, Dimens.likeSelectedIcon, iv_comment_detail_like);
                    GlideUtils.loadImage(activity, Dimens.unlikeIcon, iv_comment_detail_unlike);
                    tv_comment_detail_like.setTextColor(Dimens.fontRed);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontGray);
                    break;
                case -1:
                    GlideUtils.loadImage(activity, Dimens.likeRoundIcon, iv_comment_detail_like);
                    GlideUtils.loadImage(activity, Dimens.unlikeSelectedIcon, iv_comment_detail_unlike);
                    tv_comment_detail_like.setTextColor(Dimens.fontGray);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontRed);
                    break;
            }
            tv_comment_detail_like.setText(String.valueOf(this.bean.getLike_count()));
            tv_comment_detail_unlike.setText(String.valueOf(this.bean.getDislike_count()));
            tv_comment_detail_release_time.setText(FormatUtils.formatTimestamp(this.bean.getTime()));
            tv_comment_detail_content.setText(this.bean.getContent());
            // The comment count goes through a format resource. setCommentCount uses the same
            // format, so both paths render it the same way.
            tv_comment_detail_num.setText(String.format(MyApplication.stringFromRes(R.string.format_title_comment_num), this.bean.getCount()));
        }

        /**
         * Writes the count to the bean as well as the view, so the bean and the view stay in
         * agreement. Requires bind to have run first.
         */
        public void setCommentCount(int count) {
            bean.setCount(count);
            tv_comment_detail_num.setText(String.format(MyApplication.stringFromRes(R.string.format_title_comment_num), bean.getCount()));
        }

        // action: 1 = like, 2 = dislike; is_operation: 1 = liked, 0 = none, -1 = disliked
        public void applyVote(int action) {
            // Same toggle rules as the adapter's applyVote. The holder's views are bound in the
            // constructor, so they are updated here without null checks. Example: is_operation 0,
            // dislike_count 4, action 2 gives dislike_count 5 and is_operation -1.
            switch (action) {
                case 1:
                    switch (this.bean.getIs_operation()) {
                        case 1:
                            this.bean.setLike_count(this.bean.getLike_count() - 1);
                            this.bean.setIs_operation(0);
                            tv_comment_detail_like.setText(String.valueOf(this.bean.getLike_count()));
                            updateVoteIcons(0);
                            break;
                        case 0:
                            this.bean.setLike_count(this.bean.getLike_count() + 1);
                            this.bean.setIs_operation(1);
                            tv_comment_detail_like.setText(String.valueOf(this.bean.getLike_count()));
                            updateVoteIcons(1);
                            break;
                        case -1:
                            this.bean.setDislike_count(this.bean.getDislike_count() - 1);
                            this.bean.setLike_count(this.bean.getLike_count() + 1);
                            this.bean.setIs_operation(1);
                            tv_comment_detail_unlike.setText(String.valueOf(this.bean.getDislike_count()));
                            tv_comment_detail_like.setText(String.valueOf(this.bean.getLike_count()));
                            updateVoteIcons(1);
                            break;
                    }
                    break;
                case 2:
                    switch (this.bean.getIs_operation()) {
                        case -1:
                            this.bean.setDislike_count(this.bean.getDislike_count() - 1);
                            this.bean.setIs_operation(0);
                            tv_comment_detail_unlike.setText(String.valueOf(this.bean.getDislike_count()));
                            updateVoteIcons(0);
                            break;
                        case 1:
                            this.bean.setLike_count(this.bean.getLike_count() - 1);
                            this.bean.setDislike_count(this.bean.getDislike_count() + 1);
                            this.bean.setIs_operation(-1);
                            tv_comment_detail_like.setText(String.valueOf(this.bean.getLike_count()));
                            tv_comment_detail_unlike.setText(String.valueOf(this.bean.getDislike_count()));
                            updateVoteIcons(-1);
                            break;
                        case 0:
                            this.bean.setDislike_count(this.bean.getDislike_count() + 1);
                            this.bean.setIs_operation(-1);
                            tv_comment_detail_unlike.setText(String.valueOf(this.bean.getDislike_count()));
                            updateVoteIcons(-1);
                            break;
                    }
                    break;
            }
            // Posted after the local update. It carries the action, not the resulting state, and
            // is sent even when the action matched no branch.
            RxBus.get().post("refresh_article_like", action);
        }

        /**
         * Repaints icons and counter colors directly on the bound views, without going through
         * Glide as bind does.
         */
        private void updateVoteIcons(int operation) {
            switch (operation) {
                case 0:
                    iv_comment_detail_like.setImageDrawable(Dimens.likeRoundIcon);
                    tv_comment_detail_like.setTextColor(Dimens.fontBlack);
                    iv_comment_detail_unlike.setImageDrawable(Dimens.unlikeIcon);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontBlack);
                    break;
                case 1:
                    iv_comment_detail_like.setImageDrawable(Dimens.likeSelectedIcon);
                    tv_comment_detail_like.setTextColor(Dimens.fontRed);
                    iv_comment_detail_unlike.setImageDrawable(Dimens.unlikeIcon);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontBlack);
                    break;
                case -1:
                    iv_comment_detail_like.setImageDrawable(Dimens.likeRoundIcon);
                    tv_comment_detail_like.setTextColor(Dimens.fontBlack);
                    iv_comment_detail_unlike.setImageDrawable(Dimens.unlikeSelectedIcon);
                    tv_comment_detail_unlike.setTextColor(Dimens.fontRed);
                    break;
            }
        }

        /**
         * A true result from UserManager.requireLogin stops the click there. Row clicks open the
         * reply popup. Like and dislike call the presenter's operateComment with action 1 or 2,
         * and no counts change in this method.
         */
        @OnClick({R.id.rl_comment_detail, R.id.iv_comment_detail_like, R.id.iv_comment_detail_unlike})
        void initEvent(View view) {
            switch (view.getId()) {
                case R.id.rl_comment_detail:
                    if (UserManager.requireLogin(activity)) {
                        return;
                    }
                    ((CommentDetailActivity) activity).getWriteCommentPop().show();
                    break;
                case R.id.iv_comment_detail_like:
                    if (UserManager.requireLogin(activity)) {
                        return;
                    }
                    ((CommentDetailActivity) activity).getPresenter().operateComment(bean, 1,true);
                    break;
                case R.id.iv_comment_detail_unlike:
                    if (UserManager.requireLogin(activity)) {
                        return;
                    }
                    ((CommentDetailActivity) activity).getPresenter().operateComment(bean, 2,true);
                    break;
            }
        }
    }

    /**
     * Draws each reply row from the adapter_comment_detail layout. It reports row, like and
     * dislike clicks to the listener given at construction, which may be null.
     */
    public static class CommentDetailBinder extends QuickItemBinder<GameCommentBean> {

        private CommentActionListener listener;

        public CommentDetailBinder(CommentActionListener listener) {
            this.listener = listener;
            // Only registered ids trigger onChildClick. A view id left out here never reaches its
            // switch.
            addChildClickViewIds(R.id.rl_comment_detail, R.id.iv_comment_detail_like, R.id.iv_comment_detail_unlike);
        }

        @Override
        public int getLayoutId() {
            return R.layout.adapter_comment_detail;
        }

        @Override
        public void convert(BaseViewHolder helper, GameCommentBean data) {
            // Member image paths go through FormatUtils.toAbsoluteUrl before Glide loads them.
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(data.getMember_img()), (ImageView) helper.getView(R.id.riv_comment_detail_head));
            // Same vote styling as the header's bind, applied to the views held by this row's
            // holder. An is_operation outside -1..1 leaves a recycled row's previous icons in
            // place.
            switch (data.getIs_operation()) {
                case 0:
                    GlideUtils.loadImage(getContext(), Dimens.likeRoundIcon, (ImageView) helper.getView(R.id.iv_comment_detail_like));
                    GlideUtils.loadImage(getContext(), Dimens.unlikeIcon, (ImageView) helper.getView(R.id.iv_comment_detail_unlike));
                    ((TextView) helper.getView(R.id.tv_comment_detail_like)).setTextColor(Dimens.fontGray);
                    ((TextView) helper.getView(R.id.tv_comment_detail_unlike)).setTextColor(Dimens.fontGray);
                    break;
                case 1:
                    GlideUtils.loadImage(getContext(), Dimens.likeSelectedIcon, (ImageView) helper.getView(R.id.iv_comment_detail_like));
                    GlideUtils.loadImage(getContext(), Dimens.unlikeIcon, (ImageView) helper.getView(R.id.iv_comment_detail_unlike));
                    ((TextView) helper.getView(R.id.tv_comment_detail_like)).setTextColor(Dimens.fontRed);
                    ((TextView) helper.getView(R.id.tv_comment_detail_unlike)).setTextColor(Dimens.fontGray);
                    break;
                case -1:
                    GlideUtils.loadImage(getContext(), Dimens.likeRoundIcon, (ImageView) helper.getView(R.id.iv_comment_detail_like));
                    GlideUtils.loadImage(getContext(), Dimens.unlikeSelectedIcon, (ImageView) helper.getView(R.id.iv_comment_detail_unlike));
                    ((TextView) helper.getView(R.id.tv_comment_detail_like)).setTextColor(Dimens.fontGray);
                    ((TextView) helper.getView(R.id.tv_comment_detail_unlike)).setTextColor(Dimens.fontRed);
                    break;
            }
            // Name, both counters and the formatted time are set in one chained call on the
            // holder.
            helper
                    .setText(R.id.tv_comment_detail_name, data.getMember_nickname())
                    .setText(R.id.tv_comment_detail_like, String.valueOf(data.getLike_count()))
                    .setText(R.id.tv_comment_detail_unlike, String.valueOf(data.getDislike_count()))
                    .setText(R.id.tv_comment_detail_release_time, FormatUtils.formatTimestamp(data.getTime()));
            // A non-zero revert_user_id switches the text to getReplyContent and sets
            // LinkMovementMethod, so any clickable spans in it respond to taps. Otherwise the
            // plain content is shown.
            if(data.getRevert_user_id()!=0){
                ((TextView)helper.getView(R.id.tv_comment_detail_content)).setMovementMethod(LinkMovementMethod.getInstance());
                ((TextView)helper.getView(R.id.tv_comment_detail_content)).setText(data.getReplyContent());
            }else{
                helper.setText(R.id.tv_comment_detail_content, data.getContent());
            }
        }

        @Override
        public void onChildClick(BaseViewHolder helper, View view, GameCommentBean data, int position) {
            // Each case only forwards the row's data and its adapter position. A null listener
            // drops the click.
            switch (view.getId()) {
                case R.id.rl_comment_detail:
                    if (listener != null) {
                        listener.onItemClick(data, position);
                    }
                    break;
                case R.id.iv_comment_detail_like:
                    if (listener != null) {
                        listener.onLikeClick(data, position);
                    }
                    break;
                case R.id.iv_comment_detail_unlike:
                    if (listener != null) {
                        listener.onUnlikeClick(data, position);
                    }
                    break;
            }
        }

        /**
         * Callbacks for the three clickable parts of a reply row. The bean passed is that row's
         * data item.
         */
        public interface CommentActionListener {
            void onLikeClick(@NonNull GameCommentBean bean, int position);

            void onUnlikeClick(@NonNull GameCommentBean bean, int position);

            void onItemClick(@NonNull GameCommentBean bean, int position);
        }
    }
}
