/*
 * Renders the release-schedule list. Each SellBean row shows a title and day header only when it
 * starts a new group, plus the product cover, name, genres, platform icon, colored tags and a
 * wish-list button. convert lays out the whole row, while the onBindViewHolder override refreshes
 * only the wish button, so the hosting fragment can update it with a payload notify. Tapping a row
 * opens the product detail page; taps on the wish area go to the fragment's child-click listener.
 */
package com.jalrolia.gamepower.module.discover;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.SellBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class GameSellAdapter extends BaseQuickAdapter<SellBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public GameSellAdapter() {
        super(R.layout.item_game_sell);
        // Registering ll_wish sends its taps to setOnItemChildClickListener, where
        // GameSellFragment adds or removes the wish, instead of to the row click below.
        addChildClickViewIds(R.id.ll_wish);
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SellBean item = getItem(position);
                ActivityRouter.openProductDetail(getContext(), item.getProduct_id());
            }
        });
    }

    /**
     * Rebuilds the tag row from scratch on every bind, because recycled holders still carry the
     * previous item's tags; null or empty tags leave the row empty.
     */
    private void bindTags(ZFlowLayout tagsfl, List<TagBean> tags) {
        tagsfl.removeAllViews();
        if (tags == null || tags.size() == 0) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(20.0F));
        //设置右边距
        layoutParams.setMargins(0, 0, Dimens.tagMargin, 0);
        //获取根视图
        for (int i = 0; i < tags.size(); i++) {
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tagv = root.findViewById(R.id.tv_tag);
            // Tag colors arrive as hex digits without '#', so the prefix is added here; a missing
            // or malformed value makes Color.parseColor throw.
            tagv.setTextColor(Color.parseColor("#" + tags.get(i).getForeground()));
            tagv.setBackgroundResource(R.drawable.tag_bg_light_blue);
            ((GradientDrawable) tagv.getBackground().mutate()).setColor(Color.parseColor("#" + tags.get(i).getBackground()));
            tagv.setMaxLines(1);
            tagv.setEllipsize(TextUtils.TruncateAt.END);
            tagv.setText(tags.get(i).getName());
            tagsfl.addView(tagv, layoutParams);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SellBean item) {
        TextView tvReleaseTime = holder.getView(R.id.tv_release_time);
        TextView tvReleaseDay = holder.getView(R.id.tv_relaese_day);
        ImageView ivPoint = holder.getView(R.id.iv_point);
        View vLineCover = holder.getView(R.id.v_line_cover);
        // The day label is the day followed by that day's game count; for example, day "3月5日" with
        // num 4 gives "3月5日 4款".
        String day = item.getDay() + " " + item.getNum() + "款";
        // Headers come from comparing each row with the one before it. With titles A, A, B, row 0
        // shows the title with a red dot and the line cover, row 1 hides it, and row 2 shows it
        // with a gray dot. The day label follows the same rule on getDay().
        int position = getItemPosition(item);
        ivPoint.setVisibility(View.GONE);
        if (position > 0) {
            vLineCover.setVisibility(View.GONE);
            SellBean lastSell = getItem(position - 1);
            if (item.getTitle().equals(lastSell.getTitle())) {
                tvReleaseTime.setVisibility(View.GONE);
            } else {
                ivPoint.setVisibility(View.VISIBLE);
                ivPoint.setImageResource(R.drawable.point_gray_sell);
                tvReleaseTime.setVisibility(View.VISIBLE);
            }
            if (item.getDay().equals(lastSell.getDay())) {
                tvReleaseDay.setVisibility(View.GONE);
            } else {
                tvReleaseDay.setVisibility(View.VISIBLE);
            }
        } else {
            vLineCover.setVisibility(View.VISIBLE);
            ivPoint.setVisibility(View.VISIBLE);
            ivPoint.setImageResource(R.drawable.point_red_sell);
            tvReleaseTime.setVisibility(View.VISIBLE);
            tvReleaseDay.setVisibility(View.VISIBLE);
        }
        tvReleaseTime.setText(item.getTitle());
        tvReleaseDay.setText(day);
        DiscountGameBean product = item.getProduct();
        GlideUtils.loadWithPlaceholder(getContext(), FormatUtils.getImageUrl(product.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
        GlideUtils.load(getContext(), FormatUtils.getImageUrl(product.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img));
        String game_china_name = product.getGame_china_name();
        // Falls back to game_name when the Chinese name is null or empty.
        holder.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(game_china_name) ? product.getGame_name() : game_china_name);
        // Hiding the label here, instead of only setting text, keeps a recycled row from showing
        // the previous item's genres.
        if (TextUtils.isEmpty(product.getGenres())) {
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_discount_game_category, product.getGenres());
        }
        holder.setImageResource(R.id.iv_game_platform, Dimens.getPlatformIcon(product.getOperating_platform(), ""));


        bindTags(holder.getView(R.id.tv_discount_game_tags), product.getTag());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView sends every bind through this overload, with an empty payload list for full
        // binds. The wish button is therefore set on full binds and also on the payload-only
        // notifyItemChanged from GameSellFragment.syncWish.
        super.onBindViewHolder(holder, position, payloads);
        // Positions past the data list belong to non-item views such as the load-more footer,
        // which have no SellBean.
        if (position > (getData().size() - 1)) {
            return;
        }
        SellBean item = getItem(position);
        ImageView ivWish = holder.getView(R.id.iv_wish);
        TextView tvWish = holder.getView(R.id.tv_wish);
        // A product status of 1 means the product is in the wish list: the icon is selected and
        // the label reads "已加入" (added). Any other value shows "心愿单" (wish list).
        ivWish.setSelected(item.getProduct().getStatus() == 1);
        if (item.getProduct().getStatus() == 1) {
            tvWish.setText("已加入");
            tvWish.setTextColor(Color.parseColor("#ff1317"));
        } else {
            tvWish.setText("心愿单");
            tvWish.setTextColor(Color.parseColor("#a3a3a3"));
        }

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Bold is applied once, when the holder is created, because the paint setting stays on the
        // same view across rebinds.
        TextView tvDiscountName = (TextView) baseViewHolder.getView(R.id.tv_discount_game_name);
        if (tvDiscountName != null) {
            TextPaint tp = tvDiscountName.getPaint(); //获取到TextView的画笔对象
            tp.setFakeBoldText(true); //true为粗体，false为非粗体
        }
        return baseViewHolder;
    }
}
