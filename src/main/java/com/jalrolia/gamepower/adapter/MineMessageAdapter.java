/*
 * Shows three kinds of messages in one list by item type: 0 for comment replies, 1 for game
 * discounts, 2 for official notices. Each type has its own layout. Child clicks on comment rows
 * are passed to a CommentOperateListener from the owner. onCreateDefViewHolder sets text styling
 * once per holder, and onBindViewHolder adjusts dividers and bottom padding by position before
 * convert fills the content.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Constants;
import com.jalrolia.gamepower.bean.entity.MineMessageEntity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.text.DecimalFormat;

public class MineMessageAdapter extends BaseMultiItemQuickAdapter<MineMessageEntity, BaseViewHolder> implements LoadMoreModule {
    /**
     * May be null; every callback checks it before use.
     */
    private CommentOperateListener listener;

    public MineMessageAdapter(CommentOperateListener listener) {
        super();
        this.listener = listener;
        // These type numbers must match what MineMessageEntity.getItemType returns; convert,
        // onBindViewHolder and onCreateDefViewHolder all switch on them.
        addItemType(0, R.layout.adapter_mine_message_comment);
        addItemType(1, R.layout.adapter_mine_message_discount);
        addItemType(2, R.layout.adapter_mine_message_official);
        addChildClickViewIds(R.id.ll_message_comment_reply, R.id.tv_message_comment_my_comment, R.id.tv_message_comment_view_original);
        setOnItemChildClickListener((adapter, view, position) -> {
            // The registered child ids are in the comment layout, and clicks on other row types
            // are ignored.
            if (getItemViewType(position) == 0) {
                switch (view.getId()) {
                    case R.id.ll_message_comment_reply:
                        if (listener != null) {
                            listener.onReplyClick(adapter, view, position);
                        }
                        break;
                    case R.id.tv_message_comment_my_comment:
                        if (listener != null) {
                            listener.onMyCommentClick(adapter, view, position);
                        }
                        break;
                    case R.id.tv_message_comment_view_original:
                        if (listener != null) {
                            listener.onViewOriginalClick(adapter, view, position);
                        }
                        break;
                }
            }

        });
        setOnItemClickListener((adapter, view, position) -> getItemViewType(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMessageEntity item) {
        switch (item.getItemType()) {
            case 0:
                GlideUtils.loadImage(getContext(),FormatUtils.toAbsoluteUrl(item.getCommentBean().getMember_img()),holder.getView(R.id.riv_message_comment_head));
                holder.setText(R.id.tv_message_comment_user_name, item.getCommentBean().getMember_nickname())
                        .setText(R.id.tv_message_comment_publish_time, FormatUtils.formatTimestamp(item.getCommentBean().getCreate_time()))
                        .setText(R.id.tv_message_comment_detail, item.getCommentBean().getContent());
                // p_id 0 marks a comment on the user's post, which hides the "my comment" link.
                // Any other value is a reply to a comment, which shows the link again for recycled
                // holders.
                if (item.getCommentBean().getP_id()==0){//文章评论
                    holder.setText(R.id.tv_message_comment_operate, "评论了我的帖子")
                            .setVisible(R.id.tv_message_comment_my_comment,false);
                }else {
                    holder.setText(R.id.tv_message_comment_operate, "回复了我的评论");
                    holder.setVisible(R.id.tv_message_comment_my_comment,true);

                }

                break;
            case 1:
                GlideUtils.loadImage(getContext(), item.getDiscountBean().getImgUrl(), holder.getView(R.id.riv_message_discount_img));
                // The platform badge icon comes from Constants.platformLabelIcon, given the
                // platform id and an empty second argument.
                GlideUtils.loadImage(getContext(), Constants.platformLabelIcon(item.getDiscountBean().getPlatformId(),""),holder.getView(R.id.riv_message_discount_platform));
                holder.setText(R.id.tv_message_discount_publish_time, item.getDiscountBean().getPublishTime())
                        .setText(R.id.tv_message_discount_game_name, item.getDiscountBean().getGameName())
                        .setGone(R.id.tv_message_discount_advance, !item.getDiscountBean().isAdvance())
                        .setGone(R.id.tv_message_discount_lowest, !item.getDiscountBean().isLowest())
                        .setText(R.id.tv_message_discount_score, String.valueOf(item.getDiscountBean().getGameScore()))
                        .setText(R.id.tv_message_discount_category, item.getDiscountBean().getCategory())
                        .setText(R.id.tv_message_discount_ratio, item.getDiscountBean().getRatio())
                        .setText(R.id.tv_message_discount_price, String.format("￥%s", new DecimalFormat("0.00").format(item.getDiscountBean().getPrice())))
                        .setText(R.id.tv_message_discount_original_price, String.format("￥%s", new DecimalFormat("0.00").format(item.getDiscountBean().getOriginalPrice())))
                        .setText(R.id.tv_message_discount_region, item.getDiscountBean().getRegion())
                        .setText(R.id.tv_message_discount_start_date, String.format("折扣开始：%s", item.getDiscountBean().getStartDate()))
                        .setText(R.id.tv_message_discount_end_date, String.format("折扣截止：%s", item.getDiscountBean().getEndDate()));

                break;
            case 2:
                holder.setText(R.id.tv_message_official_publish_time, FormatUtils.formatTimestamp(item.getOfficialBean().getPush_time()))
                        .setText(R.id.tv_message_official_content, item.getOfficialBean().getPush_content());
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                // Comment rows hide their divider only at adapter position 0, not at the first
                // comment row after other types.
                if (position==0){
                    holder.setGone(R.id.v_line,true);
                }else {
                    holder.setGone(R.id.v_line,false);
                }
                break;
            case 1:
                // Only the last row gets Constants.listBottomPadding as extra bottom space; all
                // other rows reset it to 0 for recycled holders.
                if (position == getItemCount() - 1) {
                    holder.getView(R.id.rl_message_discount).setPadding(0, 0, 0, Constants.listBottomPadding);
                } else {
                    holder.getView(R.id.rl_message_discount).setPadding(0, 0, 0, 0);
                }
                break;

            case 2:
                if (position == getItemCount() - 1) {
                    holder.getView(R.id.ll_message_official).setPadding(0, 0, 0, Constants.listBottomPadding);
                } else {
                    holder.getView(R.id.ll_message_official).setPadding(0, 0, 0, 0);
                }
                break;
        }
        // Runs after the position-based tweaks, so convert then fills in the content.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Type 2 needs no holder-time styling, so it has no case here.
        switch (viewType) {
            case 0:
                if (holder.getViewOrNull(R.id.tv_message_comment_user_name) != null) {
                    ((TextView) holder.getView(R.id.tv_message_comment_user_name)).getPaint().setFakeBoldText(true);
                }
                break;
            case 1:
                // The null check guards against a holder of type 1 inflated without this view.
                if (holder.getViewOrNull(R.id.tv_message_discount_game_name) != null) {
                    ((TextView) holder.getView(R.id.tv_message_discount_game_name)).getPaint().setFakeBoldText(true);
                    TextView tv = (TextView) holder.getView(R.id.tv_message_discount_original_price);
                    // OR-ing the flag keeps the paint's existing flags and adds strike-through to
                    // the original price.
                    tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                break;

        }
        return holder;
    }

    /**
     * Implemented by the owner to handle the three child views of a comment row. Each call
     * receives the adapter, the clicked view and the row position.
     */
    public interface CommentOperateListener {
        void onMyCommentClick(BaseQuickAdapter adapter, View view, int position);

        void onViewOriginalClick(BaseQuickAdapter adapter, View view, int position);

        void onReplyClick(BaseQuickAdapter adapter, View view, int position);
    }
}
