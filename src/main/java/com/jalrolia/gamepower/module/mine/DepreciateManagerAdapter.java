/*
 * Renders each entry of a discounted-game price-alert list: cover images, scores, member price
 * badge, tags, title, platform, genre, sale price with discount, and the discount countdown or
 * region text. convert fills in the game data. The overridden onBindViewHolder runs after the
 * library's own bind and then fills the control row with the owned state and alert mode, unless
 * hideControls was called. onCreateDefViewHolder styles the title and the original price once per
 * created holder. Taps on four child ids go to the adapter's child-click listener, and
 * LoadMoreModule adds paging support.
 */
package com.jalrolia.gamepower.module.mine;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class DepreciateManagerAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Read once when the class loads; String.format fills it with the region name from getC_name.
     */
    private static final String regionFormat = MyApplication.stringFromRes(R.string.format_discount_game_region);
    /**
     * Starts true and only hideControls changes it, so once off it stays off for this adapter;
     * rows already bound keep their controls until they are rebound.
     */
    private boolean showControl = true;

    public DepreciateManagerAdapter() {
        super(R.layout.item_depreciate_manager);
        // Registers these child ids so that taps on them reach the child-click listener.
        addChildClickViewIds(R.id.cl_discount_game,R.id.ll_depreciate_switch,R.id.ll_remove,R.id.ll_add);
    }

    /**
     * Rebuilds a row's tag chips from scratch. Holders are recycled, so the layout is emptied
     * first; a game with null or no tags therefore shows none rather than the previous game's
     * tags.
     */
    private void bindTags(@NonNull ZFlowLayout zfl, List<TagBean> tags) {
        zfl.removeAllViews();
        if (tags == null || tags.size() == 0) {
            return;
        }
        // One params object is shared by all chips: width fits the text, height is 20dp, and there
        // is a 4dp gap on the right.
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(20.0F)
        );
        lp.setMargins(0, 0, Dimens.dp4, 0);

        for (int i = 0; i < tags.size(); i++) {
            //动态加入到布局里面
            View tagView = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tv = tagView.findViewById(R.id.tv_tag);
            // Tag colors come without a leading '#', so it is added here; for example "FF5500"
            // becomes "#FF5500". Color.parseColor throws IllegalArgumentException on a malformed
            // value.
            tv.setTextColor(Color.parseColor("#" + tags.get(i).getForeground()));
            tv.setBackgroundResource(R.drawable.tag_bg_light_blue);
            // mutate gives this chip its own drawable state, so setting its color does not tint
            // other views that use the same drawable resource.
            GradientDrawable tagBg = (GradientDrawable) tv.getBackground().mutate();
            tagBg.setColor(Color.parseColor("#" + tags.get(i).getBackground()));
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(tags.get(i).getName());

            zfl.addView(tv, lp);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountGameBean bean) {
        TextView mMetacriticScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvscore = (TextView) holder.getView(R.id.tv_discount_game_score);
        // 原始图片
        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(bean.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(bean.getSpu_show_cover()), (ImageView) holder.getView(R.id.riv_discount_game_img));//游侠得分
        // A score of "0" or "0.0" counts as no score and hides the label; any other string is
        // shown as it is.
        if(bean.getScore().equals("0") || bean.getScore().equals("0.0")){
            mMetacriticScore.setVisibility(View.GONE);
        }else{
            mMetacriticScore.setVisibility(View.VISIBLE);
            mMetacriticScore.setText(bean.getScore());
        }
        //metacritic评分
        if(bean.getGame_metacritic_score() == 0){
            tvscore.setVisibility(View.GONE);
        }else {
            tvscore.setVisibility(View.VISIBLE);
            tvscore.setText(String.valueOf(bean.getGame_metacritic_score()));
        }
        //plus会员价格
        if (bean.getPlus_discount() == bean.getDiscount() || !MembershipTypes.isGoldOrPsnType(bean.getOperating_platform())) {
            // The member badge is hidden when the member price equals the regular price, for
            // example when both are 99, or when MembershipTypes does not class the platform as
            // gold or PSN.
            holder.setGone(R.id.fl_discount_game_plus_price, true);
        }else {
            // The label comes from formatDiscountLabel, and the badge icon is chosen by whether
            // the platform is PSN type or not.
            holder.setGone(R.id.fl_discount_game_plus_price, false).setText(R.id.tv_discount_game_plus_price, GameFormatUtils.formatDiscountLabel(bean.getPlus_discount_percent(), bean.getOperating_platform(), bean.getSymbol(), bean.getPlus_discount()));
            if (MembershipTypes.isPsnType(bean.getOperating_platform())){//索尼
                holder.setImageResource(R.id.iv_platform_icon,R.drawable.icon_game_plus_price);//psPlus标签
            } else {//微软
                holder.setImageResource(R.id.iv_platform_icon,R.drawable.icon_game_plus_price_xbox);//xboxPlus标签
            }
        }
        // tag标签
        ZFlowLayout fl = (ZFlowLayout) holder.getView(R.id.tv_discount_game_tags);
        bindTags(fl, bean.getTag());
        // 标题
        String temp = bean.getGame_china_name();
        // Falls back to game_name when the Chinese name is null or empty.
        holder.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(temp) ? bean.getGame_name() : temp);//名称
        //平台
        String spuType = bean.getSpuType();
        // An empty platform type hides the label so a recycled row does not keep an old platform
        // name.
        if (TextUtils.isEmpty(spuType)) {
            holder.getView(R.id.tv_game_platform).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_game_platform).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_game_platform, bean.getSpuType());//平台名称
        }
        //平台图标
        GlideUtils.loadImage(getContext(),Dimens.platformLabelIcon(bean.getOperating_platform(),spuType), (ImageView) holder.getView(R.id.riv_discount_game_platform));
        // 游戏类型
        if (TextUtils.isEmpty(bean.getGenres())) {
            // An empty genre hides the category label.
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_discount_game_category, bean.getGenres());
        }
        // 首发价和折扣
        if (bean.getInitial() != bean.getDiscount() && bean.getInitial() != 0) {
            // The discount block and the struck-through original price show only when the launch
            // price is nonzero and differs from the current price. For example, initial 299 and
            // discount 199 shows both, and initial 0 hides both. The sale-status branch below may
            // hide ll_discount again, so it has to run after this step.
            holder.setGone(R.id.ll_discount, false).setGone(R.id.tv_discount_original_price, false);
        } else {
            holder.setGone(R.id.ll_discount, true).setGone(R.id.tv_discount_original_price, true);
        }
        // 售价
        if (bean.getSale_status() == 0) { // 在售
            // A price of 0 shows the free label and -1 shows the no-price label. Both hide the
            // discount block and use green text.
            if (bean.getDiscount() == 0) {   // 免费
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "免费");
            } else if (bean.getDiscount() == -1) { // 暂无价格
                holder.getView(R.id.ll_discount).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_green));
                holder.setText(R.id.tv_discount_game_price, "暂无价格");
            } else {
                holder.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                // A zero percent hides the badge; otherwise 25 is rendered as "-25%".
                if (bean.getDiscount_percent() == 0){
                    holder.setGone(R.id.ll_discount,true);//折扣
                }else {
                    holder.setGone(R.id.ll_discount,false).setText(R.id.tv_discount_game_ratio, "-" + bean.getDiscount_percent() + "%");//折扣
                }
                holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_red));
                // The current price is shown in red with its currency symbol.
                holder.setText(R.id.tv_discount_game_price, FormatUtils.formatPrefixedAmount(bean.getSymbol(), bean.getDiscount()));
            }
        } else {
            // Any sale_status other than 0 shows the delisted label in gray, whatever the price.
            holder.getView(R.id.ll_discount).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_discount_game_price, MyApplication.colorFromRes(R.color.font_gray));
            holder.setText(R.id.tv_discount_game_price, "已下架");
        }
        // Set on every bind, even when the view is hidden, so a recycled holder never shows a
        // stale original price.
        holder.setText(R.id.tv_discount_original_price, FormatUtils.formatPrefixedAmount(bean.getSymbol(), bean.getInitial()));
        // 折扣结束时间
        if (MembershipTypes.isPremiumType(bean.getOperating_platform())){
            if (bean.getDiscount_end() == 0) {
                holder.setText(R.id.tv_discount_region_and_time, "");
                holder.setGone(R.id.tv_time_end, true);
            }else {
                holder.setText(R.id.tv_discount_region_and_time, "");
                holder.setGone(R.id.tv_time_end, false).setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", bean.getDiscount_end()));
            }
        }else {
            // With no end time the countdown is hidden, and the region text is shown unless the
            // price is -1.
            if (bean.getDiscount_end() == 0) {
                holder.setGone(R.id.tv_time_end, true);
                if (bean.getDiscount() == -1) {
                    holder.setText(R.id.tv_discount_region_and_time, "");
                } else {
                    holder.setText(R.id.tv_discount_region_and_time, String.format(regionFormat, bean.getC_name()));
                }
            }else {
                holder.setGone(R.id.tv_time_end, false).setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", bean.getDiscount_end()));
                // With an end time, the region text is empty when c_name is null or empty and is
                // formatted otherwise.
                holder.setText(R.id.tv_discount_region_and_time, (null == bean.getC_name() || "".equals(bean.getC_name())) ? "" : String.format(regionFormat, bean.getC_name()));
            }
        }
    }

    /**
     * Call this before rows are bound; only later binds read the flag.
     */
    public void hideControls() {
        showControl = false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The library bind runs first and calls convert for data rows; the control row is filled
        // afterward.
        super.onBindViewHolder(holder, position, payloads);

        // Positions past the data, such as a load-more footer row, have no bean, so the method
        // returns before reading one.
        if (position > getData().size() - 1) return;
        DiscountGameBean bean = getData().get(position);

        // With controls hidden, the whole control row is removed and the owned and alert labels
        // are left untouched.
        if (!showControl) {
            holder.setGone(R.id.ll_control, true);
            return;
        }

        // have_status 1 shows the owned label in lighter gray and hides its icon; any other value
        // shows the icon and darker text.
        if (bean.getHave_status() == 1) {
            holder.setText(R.id.tv_own, "已拥有");
            holder.setGone(R.id.iv_own,true);
            holder.setTextColor(R.id.tv_own, Color.parseColor("#FFA3A3A3"));
        } else {
            holder.setText(R.id.tv_own, "拥有");
            holder.setGone(R.id.iv_own,false);
            holder.setTextColor(R.id.tv_own, Color.parseColor("#FF717171"));
        }
        TextView switchTv = (TextView) holder.getView(R.id.tv_depreciate_switch);
        // Reset on every bind because the default branch below turns the text lighter, and a
        // recycled holder would otherwise keep that color.
        switchTv.setTextColor(Color.parseColor("#ff717171"));

        // notice_type values 1, 2 and 3 pick one of three alert modes; any other value, such as 0,
        // shows the not-enabled label in lighter gray.
        if (bean.getNotice_type() == 1) {
            switchTv.setText("当任意价格");
        } else if (bean.getNotice_type() == 2) {
            switchTv.setText("当持平史低");
        } else if (bean.getNotice_type() == 3) {
            switchTv.setText("当新史低");
        } else {
            switchTv.setText("未开启");
            switchTv.setTextColor(Color.parseColor("#FFA3A3A3"));
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Runs once per created holder, so this styling is not repeated on every bind.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        ((TextView) holder.getView(R.id.tv_discount_game_name)).getPaint().setFakeBoldText(true); // true是加粗,false是不加粗
        TextView priceTextView = (TextView) holder.getView(R.id.tv_discount_original_price);
        // The OR keeps the existing paint flags and adds strike-through, so the original price
        // always renders crossed out.
        priceTextView.setPaintFlags(priceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return holder;
    }
}
