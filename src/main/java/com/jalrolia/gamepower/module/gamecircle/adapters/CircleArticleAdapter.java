/*
 * Binds circle posts into list rows, and each item type gets its own row layout from
 * CircleArticleBean.map. Each bind fills an optional hot-comment preview, the medals, the circle
 * tag, the author and the counts. Then it splits: type 2 rows show a video cover and a text line
 * that ends in a tappable red source label, while every other type shows the text with an optional
 * marrow badge and a nine-image grid. Taps go through ActivityRouter, ImagePreviewActivity or
 * BrowserUtils. After the text is laid out, a posted check shows the see-all label only when the
 * last line is ellipsized.
 */
package com.jalrolia.gamepower.module.gamecircle.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.bean.PreviewBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.pulish.ImagePreviewActivity;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.LinkClickMovement;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.ResizedImageSpan;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.other.ninelayout.ImageItem;
import com.jalrolia.gamepower.widget.other.ninelayout.NineImagesLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * LoadMoreModule adds load-more paging, and getDefItemViewType keeps every row on a type that has
 * a registered layout.
 */
public class CircleArticleAdapter extends BaseMultiItemQuickAdapter<CircleArticleBean, BaseViewHolder> implements
        LoadMoreModule {

    /**
     * Activity passed to NineImagesLayout.showImages. It is filled lazily from getContext() on the
     * first bind that has images, and it stays null if the context is not an Activity.
     */
    private Activity activity;
    /**
     * When true, the circle tag row is hidden on every bound item. It is read on each bind, so a
     * change only affects rows bound after it.
     */
    private boolean tagGone;

    public CircleArticleAdapter() {
        // Each item type gets the row layout that CircleArticleBean.map names for it.
        for (int type : CircleArticleBean.map.keySet()) {
            addItemType(type, CircleArticleBean.map.get(type));
        }
    }

    /**
     * Most visibilities here are set in both branches because holders are recycled. A view hidden
     * or shown for a previous item would otherwise keep that state.
     */
    @Override
    protected void convert(BaseViewHolder holder, CircleArticleBean item) {
        // A missing hot comment hides the whole preview block. Otherwise its like count, like
        // state, text and one media thumbnail are filled.
        if (item.getHot_comment()==null){
            holder.setGone(R.id.fl_hot_comment,true);
        }else {
            holder.setGone(R.id.fl_hot_comment,false);
            ImageView ivGiveup = holder.getView(R.id.iv_hot_giveup);
            TextView tvGiveup = holder.getView(R.id.tv_hot_giveup);
            // Appending "" turns the int count into a String, so setText shows the number rather
            // than treating the int as a resource id.
            tvGiveup.setText(item.getHot_comment().getLike_count()+"");
            if (item.getHot_comment().getIs_like()==1){
                ivGiveup.setSelected(true);
                tvGiveup.setSelected(true);
            }else {
                ivGiveup.setSelected(false);
                tvGiveup.setSelected(false);
            }
            holder.setText(R.id.tv_hot_comment_content,item.getHot_comment().getContent());
            // An external video takes precedence: its cover fills the thumbnail and the play icon
            // shows. Without a video only the first image is shown, and a null or empty image list
            // hides the thumbnail box.
            if (item.getHot_comment().getExternal_video()==null){
                holder.setGone(R.id.iv_hot_comment_play,true);
                if (item.getHot_comment().getImg()==null||item.getHot_comment().getImg().size()==0){
                    holder.getView(R.id.rl_hot_comment_img).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.rl_hot_comment_img).setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(),item.getHot_comment().getImg().get(0),holder.getView(R.id.riv_hot_comment_img));
                }
            }else {
                holder.getView(R.id.rl_hot_comment_img).setVisibility(View.VISIBLE);
                holder.setGone(R.id.iv_hot_comment_play,false);
                GlideUtils.loadImage(getContext(),item.getHot_comment().getExternal_video().getCover_url(),holder.getView(R.id.riv_hot_comment_img));
            }
        }

        MedalView medalView = holder.getView(R.id.medalview);

        medalView.setImageUrls(item.getMedal());

        holder.setGone(R.id.ll_tag,tagGone);
        // The tap builds a CircleBean from the post's group id, circle logo and name, and opens
        // that circle's article list with it.
        holder.getView(R.id.ll_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleBean circleBean = new CircleBean();
                circleBean.setId(item.getGroup_id());
                circleBean.setLog(item.getCircle_log());
                circleBean.setName(item.getName());
                ActivityRouter.openCircleArticle(getContext(),circleBean);
            }
        });

        //头像
        ((HeadView) holder.getView(R.id.iv_head)).bind(item.getMember_img(), item.getUser_id(), item.getCertification_type());
        //用户名
        holder.setText(R.id.tv_name, item.getMember_nickname());
        //发布时间
        holder.setText(R.id.tv_time, FormatUtils.formatTimestamp(item.getCreate_time()));
        //内容
        TextView tvContent = holder.getView(R.id.tv_content);
        //圈子头像
        GlideUtils.loadImage(getContext(), item.getCircle_log(), holder.getView(R.id.iv_circle));
        //圈子名字
        holder.setText(R.id.tv_circle_name, item.getName());
        //是否点赞
        holder.getView(R.id.iv_giveup).setSelected(item.getIs_like() == 1);
        holder.getView(R.id.tv_giveup).setSelected(item.getIs_like() == 1);
        //评论 、 点赞数量
        if (item.getReview_num() > 0){
            holder.setText(R.id.tv_comment,item.getReview_num()+"");
        }else {
            holder.setText(R.id.tv_comment,"抢沙发");
        }
        if (item.getLike_num() > 0){
            holder.setText(R.id.tv_giveup,item.getLike_num()+"");
        }else {
            holder.setText(R.id.tv_giveup,"首赞");
        }

        // Type 2 is the video layout. This branch reads external_video without a null check, so
        // items of this type must carry one.
        if (item.getItemType() == 2) {
            ImageView videoImage = holder.getView(R.id.riv_video);
            TextView videoTime = holder.getView(R.id.tv_video_time);
            // time_length is a string parsed to a long before formatting. Long.parseLong throws
            // NumberFormatException if the string is not a plain integer.
            videoTime.setText(FormatUtils.formatDuration(Long.parseLong(item.getExternal_video().getTime_length())));
            GlideUtils.loadImage(getContext(), item.getExternal_video().getCover_url(), videoImage);
            videoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview data for the player screen. The title is the circle name plus a
                    // fixed suffix, and the video cover URL is passed as the image.
                    PreviewBean previewBean = new PreviewBean(item.getId(), item.getMember_nickname(), item.getMember_img(),
                            item.getContent(),item.getIs_like(),item.getLike_num(),item.getReview_num(),0,item.getName()+"的帖子",
                            item.getContent(),item.getExternal_video().getCover_url(),item.getShare_url());
                    ActivityRouter.openVideoPlayerWithPreview(getContext(), "", item.getExternal_video().getVideo(),previewBean,
                            item.getExternal_video().getHeaders());
                }
            });

            //设置来源可点击
            String sourceStr = " "+item.getExternal_video().getSource();
            String contentStr;
            SpannableString spannableString;
            // Example: content "Hi" with marrow gives contentStr "  Hi  " (length 6), so span 0..1
            // is the marrow badge, 5..6 the video icon, and a source " X" covers 6..8. Without
            // marrow, contentStr is "Hi  " (length 4), the icon sits at 3..4 and the source at
            // 4..6.
            if (item.getIs_marrow() == 1){
                contentStr = "  "+item.getContent()+"  ";
                spannableString = new SpannableString(contentStr + sourceStr);
                ResizedImageSpan marrowIcon = new ResizedImageSpan(getContext(),R.drawable.label_marrow,ScreenUtils.dpToPx(30.0F),ScreenUtils.dpToPx(16.0F));
                spannableString.setSpan(marrowIcon, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                contentStr = item.getContent()+"  ";
                spannableString = new SpannableString(contentStr + sourceStr);
            }

            ResizedImageSpan videoIcon = new ResizedImageSpan(getContext(), R.drawable.icon_video, ScreenUtils.dpToPx(16.0F), ScreenUtils.dpToPx(14.0F));

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2222"));

            // the video icon replaces the last space before the source
            spannableString.setSpan(videoIcon, contentStr.length()-1, contentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The red colour covers exactly the source text, from the end of contentStr to the end
            // of the string.
            spannableString.setSpan(colorSpan, contentStr.length(), contentStr.length() + sourceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Tapping the source opens the video's URL in a browser. updateDrawState keeps the
            // base link styling but removes the underline.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BrowserUtils.openUrl(widget.getContext(), item.getExternal_video().getUrl());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // A TextView does not pass touches to a ClickableSpan without a movement method, so
            // the source label would not respond without this line.
            tvContent.setMovementMethod(LinkClickMovement.getInstance());
            spannableString.setSpan(clickableSpan,
                    contentStr.length(),
                    contentStr.length() + sourceStr.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE  // 不包含前后文本
            );

            tvContent.setText(spannableString);
        } else {
            // Same badge scheme as the video branch: two leading spaces, and the first is covered
            // by the marrow image span at 0..1.
            if (item.getIs_marrow() == 1){
                SpannableString spannableString = new SpannableString("  "+item.getContent());
                ResizedImageSpan marrowIcon = new ResizedImageSpan(getContext(),R.drawable.label_marrow,ScreenUtils.dpToPx(30.0F),ScreenUtils.dpToPx(16.0F));
                spannableString.setSpan(marrowIcon, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
            }else {
                tvContent.setText(item.getContent());
            }
            // The grid listeners are set again on every bind, so they capture the current item and
            // not the one a recycled row showed before.
            NineImagesLayout photos = holder.getView(R.id.npl_item_moment_photos);
            // onTouchUp opens the post detail, the same as tapping the text.
            photos.setOnClickListenter(new NineImagesLayout.OnEditActionListener() {
                @Override
                public void onChanged() {
                }

                @Override
                public void onTouchUp() {
                    ActivityRouter.openCircleDetail(getContext(), item.getId());
                }
            });
            // The image passed to the preview is the post's first image, or the circle logo when
            // the post has no images.
            photos.setmOnClickImageListener(new NineImagesLayout.OnImageClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    String image = item.getCircle_log();
                    if (item.getImg() != null && item.getImg().size() > 0){
                        image = item.getImg().get(0);
                    }
                    PreviewBean previewBean = new PreviewBean(item.getId(), item.getMember_nickname(), item.getMember_img(),
                            item.getContent(),item.getIs_like(),item.getLike_num(),item.getReview_num(),0,item.getName()+"的帖子",
                            item.getContent(),image,item.getShare_url());
                    // Opens the image viewer on the grid's current images, starting at the tapped
                    // position.
                    ImagePreviewActivity.start(getContext(), photos.getImages(), position,previewBean);

                }
            });
            //添加九宫格图片
            if (item.getImg() != null && item.getImg().size() > 0) {
                photos.setVisibility(View.VISIBLE);
                List<ImageItem> imageItems = new ArrayList<>();
                for (String url : item.getImg()) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setPath(url);
                    imageItems.add(imageItem);
                }
                // The context is checked only while activity is still null, so the first Activity
                // found is reused for all later binds.
                if (activity == null && getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                }
                photos.showImages(imageItems, activity);
            } else {
                photos.setVisibility(View.GONE);
            }
        }

        // Tapping the text opens the post detail by the item's id, the same target as a tap on the
        // image grid.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openCircleDetail(getContext(), item.getId());
            }
        });

        // The TextView has no layout until it is measured, so the check is posted to run after
        // layout. The last line has a positive ellipsis count only when the text was cut off, and
        // only then is the see-all label shown. If the layout is still null, the label keeps
        // whatever visibility the recycled row had.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tvContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                    boolean isTwoLineShowMore = ellipsisCount > 0;
                    holder.setGone(R.id.tv_see_all, !isTwoLineShowMore);
                }
            }
        });
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Types that are not keys of CircleArticleBean.map, and items that are not MultiItemEntity, fall back
        // to type 1.
        Object item = getData().get(position);
        if (item instanceof MultiItemEntity) {
            MultiItemEntity multiItem = (MultiItemEntity) item;
            int itemType = multiItem.getItemType();
            if (CircleArticleBean.map.containsKey(itemType)) {
                return itemType;
            }
        }
        return 1;
    }


}
