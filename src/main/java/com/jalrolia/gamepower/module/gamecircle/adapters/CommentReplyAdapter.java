/*
 * Binds the replies under a comment into one row layout: avatar, name, text, time, like state and
 * count, an optional reply target, and either a video cover or a nine-image grid. Like taps go out
 * through the base class's child-click mechanism. Grid taps go to the CommentActionListener given
 * to setOnClickListener. The data list is passed in at construction.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<GameCommentBean, BaseViewHolder> {


    /**
     * Receives grid taps along with this adapter, the grid view and the reply's position. While it
     * is null, grid taps do nothing.
     */
    private CircleCommentAdapter.CommentActionListener clickListener;

    public CommentReplyAdapter(List<GameCommentBean> datas){
        super(R.layout.item_reply,datas);

        // Registering ll_giveup makes the base class forward its taps to the child-click listener
        // that the host sets.
        addChildClickViewIds(
                R.id.ll_giveup
        );
    }
    @Override
    protected void convert(BaseViewHolder holder, GameCommentBean item) {
        //评论用户头像
        ((HeadView)holder.getView(R.id.iv_reply_head)).bind(item.getMember_img(), item.getUser_id(), item.getCertification_type());
        //评论用户昵称
        holder.setText(R.id.tv_reply_name, item.getMember_nickname());
        //评论内容
        TextView tvContent = holder.getView(R.id.tv_reply_content);
        // TextUtils.isEmpty treats null and "" alike, so a reply with only media shows no empty
        // text line.
        if(TextUtils.isEmpty(item.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.getContent());
        }

        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getTime()));

        //是否点赞
        holder.getView(R.id.iv_giveup).setSelected(item.getIs_operation() == 1);
        holder.getView(R.id.tv_giveup).setSelected(item.getIs_operation() == 1);

        //点赞数量
        holder.setText(R.id.tv_giveup,item.getLike_count()+"");

        //如果有回复回复的人
        if(item.getRevert_user_id() == 0) {
            // Reached when revert_user_id is 0: the arrow and the target name are hidden. Any
            // other value shows revert_name after the arrow.
            holder.setGone(R.id.iv_arrow, true);
            holder.setGone(R.id.tv_reply_be_name, true);
        } else {
            holder.setGone(R.id.iv_arrow, false);
            holder.setGone(R.id.tv_reply_be_name, false);
            holder.setText(R.id.tv_reply_be_name, item.getRevert_name());
        }
        RelativeLayout rlVideo = holder.getView(R.id.rl_video);
        NineImagesLayout nineImages = holder.getView(R.id.lt_nine);
        nineImages.setOnClickListenter(new NineImagesLayout.OnEditActionListener() {
            @Override
            public void onChanged() {
            }

            @Override
            public void onTouchUp() {
                if(clickListener != null) {
                    // The reply's position is looked up when the tap happens, not when the row was
                    // bound.
                    clickListener.onReplyItemClick(CommentReplyAdapter.this, nineImages, getItemPosition(item));
                }
            }
        });
        // The listener is set on every row, but the video box is visible only when external_video
        // is non-null, so a tap reads it only in that case.
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openVideoPlayer(getContext(), "", item.getExternal_video().getVideo(),item.getExternal_video().getHeaders());
            }
        });
        // A video takes precedence: the grid is hidden even when images are present.
        if(item.getExternal_video() != null) {
            rlVideo.setVisibility(View.VISIBLE);
            // time_length must be a plain integer string, because Long.parseLong throws
            // NumberFormatException otherwise.
            holder.setText(R.id.tv_video_time, FormatUtils.formatDuration(Long.parseLong(item.getExternal_video().getTime_length())));
            GlideUtils.loadImage(getContext(), item.getExternal_video().getCover_url(), holder.getView(R.id.riv_image));
            nineImages.setVisibility(View.GONE);
        } else {
            rlVideo.setVisibility(View.GONE);
            if (item.getImg() != null && item.getImg().size() > 0) {
                nineImages.setVisibility(View.VISIBLE);
                List<ImageItem> imageItems = new ArrayList<>();
                for(int i = 0; i < item.getImg().size(); i++) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(item.getImg().get(i));
                    imageItems.add(imageItem);
                }
                // The cast requires the adapter's context to be an Activity. Any other context
                // throws ClassCastException here.
                nineImages.showImages(imageItems, (Activity) getContext());
            } else {
                nineImages.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces any earlier listener. Passing null turns off the grid tap callbacks.
     */
    public void setOnClickListener(CircleCommentAdapter.CommentActionListener clickListener) {
        this.clickListener = clickListener;
    }
}
