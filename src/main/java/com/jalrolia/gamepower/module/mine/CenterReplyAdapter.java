/*
 * Binds each ReplyMeBean of the personal centre's notification list into item_center_reply rows
 * and routes row taps to detail screens. One adapter instance serves a single mode fixed at
 * construction: like mode, where a row says someone liked your comment or post, or reply mode,
 * where someone replied. convert builds the header line, hides rows lacking reply or review data,
 * and fills the quoted block from either the post or the reviewed comment. The item click listener
 * picks the target screen from the review's type or from the item's own fields. Implementing
 * LoadMoreModule lets the BaseQuickAdapter library attach its load-more support.
 */
package com.jalrolia.gamepower.module.mine;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.ReplyMeBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.HeadView;

import java.util.List;

/**
 * C-个人中心-回复我的
 */
public class CenterReplyAdapter extends BaseQuickAdapter<ReplyMeBean, BaseViewHolder> implements LoadMoreModule
{
    /**
     * Pixel paddings for the quoted block, converted once per adapter: 12dp is used when no cover
     * image shows, 8dp when one does.
     */
    private int paddingLarge = ScreenUtils.dpToPx(12);
    private int paddingSmall = ScreenUtils.dpToPx(8);

    /**
     * Fixed per adapter; it chooses the header wording, which text views are shown and how taps
     * are routed.
     */
    private boolean likeMode;

    public CenterReplyAdapter(boolean likeMode)
    {
        super(R.layout.item_center_reply);
        this.likeMode = likeMode;
        // Taps on tv_reply go to an item-child click listener registered by whoever owns the
        // adapter, not to the item click listener set below.
        addChildClickViewIds(R.id.tv_reply);

        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener()
        {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
            {
                ReplyMeBean item = (ReplyMeBean) adapter.getItem(position);

                // Like mode routes only review types 1, 5, 7 and 6; a row with no review, or with
                // any other type, does nothing on tap.
                if (likeMode)
                {
                    if (item.getReview() == null)
                    {
                        return;
                    } else if (item.getReview().getType() == 1)
                    {
                        ActivityRouter.openGameArticle(getContext(), item.getReview().getType_id(), 1);
                    } else if (item.getReview().getType() == 5)
                    {
                        // The worth screen receives the item's own type rather than the review's
                        // type.
                        ActivityRouter.openGameWorth(getContext(), item.getReview().getType_id(), item.getType());
                    } else if (item.getReview().getType() == 7)
                    {
                        ActivityRouter.openTrophyDetail(getContext(), item.getReview().getType_id());
                    } else if (item.getReview().getType() == 6)
                    {
                        ActivityRouter.openCircleDetail(getContext(), item.getReview().getType_id());
                    }
                } else
                {
                    // In reply mode a p_id of 0 opens the circle detail for the item's own type_id
                    // without looking at the review. Otherwise review types 1, 5 and 7 route as in
                    // like mode, and every other type falls back to circle detail. A non-zero p_id
                    // with no review does nothing.
                    if (item.getP_id() == 0)
                    {
                        ActivityRouter.openCircleDetail(getContext(), item.getType_id());
                    } else if (item.getReview() != null)
                    {
                        if (item.getReview().getType() == 1)
                        {
                            ActivityRouter.openGameArticle(getContext(), item.getReview().getType_id(), 1);
                        } else if (item.getReview().getType() == 5)
                        {
                            ActivityRouter.openGameWorth(getContext(), item.getReview().getType_id(), item.getType());
                        } else if (item.getReview().getType() == 7)
                        {
                            ActivityRouter.openTrophyDetail(getContext(), item.getReview().getType_id());
                        } else
                        {
                            ActivityRouter.openCircleDetail(getContext(), item.getReview().getType_id());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ReplyMeBean bean)
    {
        HeadView headView = holder.getView(R.id.iv_head);

        // Rows without reply or review data are hidden so the recycled view's content does not
        // show. Only the head view has been looked up at this point.
        if (bean.getReply() == null || bean.getReview() == null)
        {
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility is restored explicitly because a recycled holder may have been hidden by an
        // earlier row.
        holder.itemView.setVisibility(View.VISIBLE);

        headView.bind(bean.getReply().getMember_img(), bean.getReply().getMember_id(), bean.getReply().getCertification_type());

        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(bean.getTime()));

        LinearLayout llPost = (LinearLayout) holder.getView(R.id.ll_post);

        // The header is the replier's nickname followed by a fixed phrase; near records whether
        // the row refers to your post (1) or your comment (0).
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(bean.getReply().getMember_nickname());
        int near = 0;

        if (likeMode)
        {
            holder.setGone(R.id.tv_reply, true);
            holder.setGone(R.id.tv_content, true);

            // Like mode decides post versus comment by type == 1, reply mode by p_id == 0.
            if (bean.getType() != 1)
            {

                stringBuffer.append(" 赞了你的评论：");
                near = 0;
            } else
            {
                stringBuffer.append(" 赞了你的帖子：");
                near = 1;
            }
        } else
        {
            holder.setGone(R.id.tv_reply, false);
            holder.setGone(R.id.tv_content, false);

            if (bean.getP_id() != 0)
            {
                stringBuffer.append(" 回复了你的评论：");
                near = 0;
            } else
            {
                stringBuffer.append(" 回复了你的帖子：");
                near = 1;
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuffer.toString());
        // Only the nickname is coloured: for a 3-character nickname the span covers indices 0 to
        // 3, leaving the appended phrase in the default colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5395df")),
          0, bean.getReply().getMember_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_reply_name, spannableStringBuilder);

        //0=未读，1=已读

        holder.itemView.setBackgroundColor(bean.getRead_status() == 1 ? Color.WHITE : Color.parseColor("#f6f9fd"));
        // Post rows quote the post: the cover shows the first image with the smaller padding, or
        // is hidden with the larger padding when the image list is null or empty. Comment rows
        // always hide the cover and quote the review's content and group name.
        if (near != 0)
        {
            List<String> imgList = bean.getPost().getImg();
            if (imgList == null || imgList.size() == 0)
            {
                llPost.setPaddingRelative(paddingLarge, paddingLarge, paddingLarge, paddingLarge);

                holder.setGone(R.id.riv_post_cover, true);
            } else
            {
                holder.setGone(R.id.riv_post_cover, false);

                llPost.setPaddingRelative(paddingSmall, paddingSmall, paddingSmall, paddingSmall);
                GlideUtils.loadImage(getContext(), bean.getPost().getImg().get(0), (ImageView) holder.getView(R.id.riv_post_cover));
            }
            holder.setText(R.id.tv_content_post, bean.getPost().getContent());
            holder.setText(R.id.tv_circle_name, bean.getPost().getGroup_name());
        } else
        {
            llPost.setPaddingRelative(paddingLarge, paddingLarge, paddingLarge, paddingLarge);

            holder.setGone(R.id.riv_post_cover, true);

            holder.setText(R.id.tv_content_post, bean.getReview().getContent());
            holder.setText(R.id.tv_circle_name, bean.getReview().getGroup_name());
        }
    }
}
