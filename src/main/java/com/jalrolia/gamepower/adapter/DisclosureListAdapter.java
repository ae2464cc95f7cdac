/*
 * Binds article rows for two list layouts. The list constructor uses the horizontal item layout,
 * and the boolean constructor uses the plain item layout and sets the background style. convert
 * sets the click target, the rank badge, the title, the comment count and the views that exist in
 * only one layout. It then hands the end-time banner, cover image, worth percentage and tag chips
 * to bindDetails. onCreateDefViewHolder bolds the title once for each created holder, so binding
 * never has to.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.ArticleListBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class DisclosureListAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * False unless the boolean constructor sets it. When true, rows get a plain white background
     * instead of the bg_white_r8 drawable.
     */
    private boolean plainStyle;

    /**
     * Rows are backed by the given list and inflated from item_disclosure_horizontal; plainStyle
     * stays false.
     */
    public DisclosureListAdapter(List<ArticleListBean> list) {
        super(R.layout.item_disclosure_horizontal, list);
        ScreenUtils.dpToPx(8.0F);
        ScreenUtils.dpToPx(370.0F);
    }

    /**
     * Starts with no data and inflates item_disclosure; data must be supplied through the base
     * adapter later.
     */
    public DisclosureListAdapter(boolean plainStyle) {
        super(R.layout.item_disclosure);
        ScreenUtils.dpToPx(8.0F);
        ScreenUtils.dpToPx(370.0F);
        this.plainStyle = plainStyle;
    }

    /**
     * Every view touched here is set on every bind, whichever branch runs, because holders are
     * recycled and would otherwise keep a previous article's state.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final ArticleListBean bean) {
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.openGameWorth(getContext(), bean.getId(), bean.getType());
            }
        });
        if (!plainStyle) {
            rlContent.setBackgroundResource(R.drawable.bg_white_r8);
        } else {
            rlContent.setBackgroundColor(Color.WHITE);
        }
        ImageView iv_top = holder.getView(R.id.iv_top);
        iv_top.setVisibility(View.VISIBLE);
        // Rank comes from the bean's position in the data, not the holder's adapter position.
        // Positions 0, 1 and 2 get the top1, top2 and top3 images, and any later row hides the
        // badge.
        if (getItemPosition(bean) == 0) {
            iv_top.setImageResource(R.drawable.top1);
        } else if (getItemPosition(bean) == 1) {
            iv_top.setImageResource(R.drawable.top2);
        } else if (getItemPosition(bean) == 2) {
            iv_top.setImageResource(R.drawable.top3);
        } else {
            iv_top.setVisibility(View.GONE);
        }
        bindDetails(holder, bean);

        // The getViewOrNull checks let one method serve both layouts: a view missing from the
        // inflated layout is simply skipped.
        if (holder.getViewOrNull(R.id.tv_top) != null) {
            holder.setGone(R.id.tv_top, bean.getIsTop() == 0);
        }
        if (holder.getViewOrNull(R.id.tv_info_time) != null) {
            holder.setText(R.id.tv_info_time, FormatUtils.formatTimestamp(bean.getRelease_time()));
        }

        holder.setText(R.id.tv_info_content, bean.getTitle())
            .setText(R.id.tv_comment, bean.getCount() + "");
        // Platform is a comma-separated list, and only its first entry is used. For example, "3,5"
        // parses to 3, which is above 0, so the short name for 3 is shown. An empty string or a
        // value of 0 or below hides the label, and the first entry must parse as an int.
        if (holder.getViewOrNull(R.id.tv_platform) != null) {
            if (!TextUtils.isEmpty(bean.getPlatform())) {
                int platform = Integer.parseInt(bean.getPlatform().split(",")[0]);
                if (platform > 0) {
                    holder.setGone(R.id.tv_platform, false);
                    holder.setText(R.id.tv_platform, Dimens.platformShortName(platform));
                } else {
                    holder.setGone(R.id.tv_platform, true);
                }
            } else {
                holder.setGone(R.id.tv_platform, true);
            }
        }

    }

    /**
     * Binds the parts shared by both layouts. The end banner, worth text and tag chips are rebuilt
     * on each call.
     */
    private void bindDetails(BaseViewHolder holder, ArticleListBean bean) {
        final String endTime = FormatUtils.formatRemainingTime(bean.getEnd_time());
        TextView tv_end = holder.getView(R.id.tv_end);
        // mutate() gives this TextView its own background state, so recoloring it does not recolor
        // other views that share the same drawable resource.
        GradientDrawable drawable = (GradientDrawable) tv_end.getBackground().mutate();
        // formatRemainingTime returning empty selects the ended style with gray text; otherwise
        // the remaining time is shown on a dark background.
        if (TextUtils.isEmpty(endTime)) {
            drawable.setColor(Color.parseColor("#e6ffffff"));
            tv_end.setTextColor(Color.parseColor("#717171"));
            tv_end.setText("已结束");
        } else {
            drawable.setColor(Color.parseColor("#CC111111"));
            tv_end.setTextColor(Color.WHITE);
            tv_end.setText("优惠剩余：" + endTime);
        }

        holder.setText(R.id.tv_desc, bean.getKeywords());

        GlideUtils.loadImage(
            getContext(), FormatUtils.toAbsoluteUrl(bean.getCover()), (ImageView) holder.getView(R.id.riv_info_image));

        LinearLayout giveUpLayout = holder.getViewOrNull(R.id.ll_giveup);
        if (giveUpLayout != null) {
            giveUpLayout.setVisibility(View.GONE);
        }

        // Always shown, prefixed with "值" and followed by a percent sign; a subRate of 85 gives "值
        // 85%".
        holder.setGone(R.id.tv_worth_percent, false);
        holder.setText(R.id.tv_worth_percent, "值 " + bean.getSubRate() + "%");

        ZFlowLayout flowLayout = (ZFlowLayout) holder.getView(R.id.tv_tags);
        // Clearing first stops chips from a recycled holder being added to this row's chips.
        flowLayout.removeAllViews();

        List<String> tag = bean.getTag();
        // A null or empty tag list leaves the flow layout empty. Each tag becomes one single-line,
        // end-ellipsized chip, 20dp high with a dp4 right margin, with fixed gray text and a fixed
        // light background.
        if (tag != null && tag.size() != 0) {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20));
            params.setMargins(0, 0, Dimens.dp4, 0);
            for (int i = 0; i < tag.size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
                TextView tagView = view.findViewById(R.id.tv_tag);
                tagView.setBackgroundResource(R.drawable.tag_bg_light_blue);

                GradientDrawable gd = (GradientDrawable) tagView.getBackground().mutate();
                tagView.setTextColor(Color.parseColor("#FF717171"));
                gd.setColor(Color.parseColor("#FFF6F6F6"));
                tagView.setMaxLines(1);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                tagView.setText(tag.get(i).toString());
                flowLayout.addView(tagView, params);
            }
        }

    }

    /**
     * Fake bold is set once when the holder is created, because the paint setting persists across
     * rebinds. Layouts without the title view are left unchanged.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(
            ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewHolder.getViewOrNull(R.id.tv_info_content) != null) {
            TextView titleTextView = viewHolder.getView(R.id.tv_info_content);
            titleTextView.getPaint().setFakeBoldText(true);
        }

        return viewHolder;
    }

}
