/*
 * Binds discounted-game cards in a RecyclerView list. Each DiscountGameBean fills one
 * item_game_card row with cover images, scores, tags, name, platform label, current and original
 * prices, member price, sale region, countdown and extra attributes. onCreateDefViewHolder sets
 * the paint styles that stay fixed for a holder's life. convert then resets every changing view on
 * each bind, because holders are reused between rows. Tapping a card opens the game detail screen
 * by spu id, and addTags rebuilds the tag chips inside the card's flow layout.
 */
package com.jalrolia.gamepower.adapter;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.gamepower.bean.TagBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.List;

public class GameCardAdapter extends BaseQuickAdapter<DiscountGameBean, BaseViewHolder> {
    /**
     * Gap above every card except the first, converted from 12dp to pixels once per adapter.
     */
    private int itemTopMargin = ScreenUtils.dpToPx(12f);
    /**
     * Resolved once when the class loads, so the application's resources must be reachable by
     * then. convert fills it with the item's region name through String.format.
     */
    private static final String REGION_FORMAT = MyApplication.getResString(R.string.format_discount_game_region);

    public GameCardAdapter(List<DiscountGameBean> list) {
        super(R.layout.item_game_card, list);
        // Clicking a row looks up the bean at that adapter position and opens the detail screen
        // for its spu id.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DiscountGameBean vo = (DiscountGameBean) adapter.getItem(position);

                ActivityRouter.openGameDetail(getContext(), vo.getSpu_id());

            }
        });
        // Registers these child views so taps on them can reach an item-child click listener,
        // separate from the row click set above.
        addChildClickViewIds(R.id.ll_language, R.id.ll_difficulty, R.id.ll_playtime, R.id.ll_game_set );
    }

    /**
     * Rebuilds the tag chips. The flow layout is cleared first because the view is recycled, so a
     * null or empty list leaves it empty. Each tag's foreground and background are hex strings
     * without a leading '#', which is added before Color.parseColor; a malformed value makes
     * parseColor throw.
     */
    private void addTags(ZFlowLayout div, List<TagBean> tags) {
        div.removeAllViews();
        if (tags != null) {
            if (tags.size() == 0) {
                return;
            }
            // One layout-params object, 20dp tall with a 4dp right gap, is reused for every chip.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20f));
            lp.setMargins(0, 0, Dimens.dp4, 0);
            for (int i = 0; i < tags.size(); i++) {
                View viewChild = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
                TextView tv_tag = viewChild.findViewById(R.id.tv_tag);
                tv_tag.setTextColor(Color.parseColor("#" + tags.get(i).getForeground()));
                // The chip gets the shared tag background, then a mutated copy of it is filled
                // with the tag's colour, so other views using the same drawable keep their own
                // colour.
                tv_tag.setBackgroundResource(R.drawable.tag_bg_light_blue);
                ((GradientDrawable)tv_tag.getBackground().mutate()).setColor(Color.parseColor("#"+tags.get(i).getBackground()));
                tv_tag.setMaxLines(1);
                tv_tag.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag.setText(tags.get(i).getName());
                div.addView(tv_tag, lp);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountGameBean item) {
        ConstraintLayout cl_content = helper.getView(R.id.cl_content);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cl_content.getLayoutParams();
        // The first row sits flush with the top of the list, and later rows get itemTopMargin. The
        // margin is set on every bind because a recycled holder may still carry the other value.
        if (getItemPosition(item) == 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = itemTopMargin;
        }
        // The same cover URL, made absolute, feeds two image views: one with a loading placeholder
        // and one rounded.
        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img_ns), R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), (ImageView) helper.getView(R.id.riv_discount_game_img));


        TextView tv_score = helper.getView(R.id.tv_score);
        TextView tv_discount_game_score = helper.getView(R.id.tv_discount_game_score);
        TextView tv_product_type = helper.getView(R.id.tv_product_type);
        LinearLayout ll_msg = helper.getView(R.id.ll_msg);
        LinearLayout ll_game_set = helper.getView(R.id.ll_game_set);
        TextView tv_language = helper.getView(R.id.tv_language);
        TextView tv_difficulty = helper.getView(R.id.tv_difficulty);
        TextView tv_duration = helper.getView(R.id.tv_duration);

        // The text score is hidden when it reads "0" or "0.0". Any other string, including "0.00",
        // is shown as given.
        if (item.getScore().equals("0") || item.getScore().equals("0.0")) {
            tv_score.setVisibility(View.GONE);
        } else {
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(item.getScore());
        }
        // A metacritic score of 0 hides the metacritic badge.
        if (item.getGame_metacritic_score() == 0) {
            tv_discount_game_score.setVisibility(View.GONE);
        } else {
            tv_discount_game_score.setVisibility(View.VISIBLE);
            tv_discount_game_score.setText(String.valueOf(item.getGame_metacritic_score()));
        }

        if (TextUtils.isEmpty(item.getSpuType())) {
            tv_product_type.setVisibility(View.GONE);
        } else {
            tv_product_type.setVisibility(View.VISIBLE);
            tv_product_type.setText(item.getSpuType());
        }

        // The member-price frame shows only when the member price differs from the current price
        // and MembershipTypes counts the platform as gold or PSN type. For example, discount 100
        // and plus_discount 80 on such a platform shows the label, while equal prices hide it.
        if (item.getPlus_discount() != item.getDiscount() && MembershipTypes.isGoldOrPsnType(item.getOperating_platform())) {
            helper.setGone(R.id.fl_discount_game_plus_price, false);
            helper.setText(R.id.tv_discount_game_plus_price, GameFormatUtils.formatDiscountLabel(item.getPlus_discount_percent(), item.getOperating_platform(), item.getSymbol(), item.getPlus_discount()));
        } else {
            // 会员价与折扣价相同或平台不支持会员价时，隐藏该模块
            helper.setGone(R.id.fl_discount_game_plus_price, true);
        }

        addTags((ZFlowLayout) helper.getView(R.id.tv_discount_game_tags), item.getTag());


        // 名称
        String gameName = item.getGame_china_name();
        // Falls back to the original game name when the localised name is null or empty.
        helper.setText(R.id.tv_discount_game_name, TextUtils.isEmpty(gameName) ? item.getGame_name() : gameName);
        // spuType drives both tv_product_type above and the platform label here. It is also passed
        // to Dimens.platformLabelIcon to pick the platform icon.
        String spuType = item.getSpuType();
        // 游戏平台标签
        if (TextUtils.isEmpty(spuType)){
            helper.getView(R.id.tv_game_platform).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tv_game_platform).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_game_platform,item.getSpuType());
        }
        GlideUtils.loadImage(getContext(), Dimens.platformLabelIcon(item.getOperating_platform(), spuType), (ImageView) helper.getView(R.id.riv_discount_game_platform));
        if (TextUtils.isEmpty(item.getGenres())) {
            helper.getView(R.id.tv_discount_game_category).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_discount_game_category).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_discount_game_category, item.getGenres());
        }
        // Hides the discount group and the struck-through original price when there is no markdown
        // (initial equals discount) or no original price. Every branch of the sale-status check
        // below sets ll_discount again, so only the original-price view keeps this decision.
        if (item.getInitial() == item.getDiscount() || item.getInitial() == 0) {
            helper.setGone(R.id.ll_discount, true).setGone(R.id.tv_discount_original_price, true);
        } else {
            helper.setGone(R.id.ll_discount, false).setGone(R.id.tv_discount_original_price, false);
        }
        // Sale status 0 means on sale. Within it, discount 0 shows free in green, -1 shows no
        // price, and any other amount shows in red with an optional percentage badge. Any non-zero
        // status shows delisted in gray. Example: initial 300, discount 150 and discount_percent
        // 50 give a red price from formatPrefixedAmount and a "-50%" badge, with 300 struck
        // through.
        if (item.getSale_status() == 0) {
            if(item.getDiscount()==0){
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_green));
                helper.setText(R.id.tv_discount_game_price, "免费");
            }else if(item.getDiscount()==-1){
                helper.getView(R.id.ll_discount).setVisibility(View.GONE);
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_green));
                helper.setText(R.id.tv_discount_game_price, "暂无价格");
            }else{
                // Made visible, then hidden again at once when discount_percent is 0, so the badge
                // shows only for a non-zero percentage.
                helper.getView(R.id.ll_discount).setVisibility(View.VISIBLE);
                if (item.getDiscount_percent() == 0) {
                    helper.setGone(R.id.ll_discount, true);
                } else {
                    helper.setGone(R.id.ll_discount, false).setText(R.id.tv_discount_game_ratio, "-" + item.getDiscount_percent() + "%");

                }
                helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_red));
                helper.setText(R.id.tv_discount_game_price, FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getDiscount()));
            }

        } else {
            helper.getView(R.id.ll_discount).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_discount_game_price, MyApplication.getResColor(R.color.font_gray));
            helper.setText(R.id.tv_discount_game_price, "已下架");
        }
        // The original price text is always set, even when the view was hidden above.
        helper.setText(R.id.tv_discount_original_price, FormatUtils.formatPrefixedInt(item.getSymbol(), item.getInitial()));
        // Premium-type platforms leave the region text blank and show the countdown only when
        // discount_end is non-zero. Other platforms fill the region line, except that it stays
        // blank when there is no end time and discount is -1, or when there is an end time but
        // c_name is null or empty.
        boolean isPremium = MembershipTypes.isPremiumType(item.getOperating_platform());
        if (isPremium) {
            if (item.getDiscount_end() == 0) {
                helper.setText(R.id.tv_discount_region_and_time, "");
                helper.setGone(R.id.tv_time_end, true);
            } else {
                helper.setText(R.id.tv_discount_region_and_time, "");
                helper.setGone(R.id.tv_time_end, false);
                helper.setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", item.getDiscount_end()));
            }
        } else {
            if (item.getDiscount_end() == 0) {
                // 隐藏折扣时间
                helper.setGone(R.id.tv_time_end, true);
                if (item.getDiscount() == -1) {
                    helper.setText(R.id.tv_discount_region_and_time, "");
                } else {
                    helper.setText(R.id.tv_discount_region_and_time, String.format(REGION_FORMAT, item.getC_name()));
                }

            } else {
                helper.setGone(R.id.tv_time_end, false);
                helper.setText(R.id.tv_time_end, FormatUtils.formatRemainingTimeWithPrefix("", item.getDiscount_end()));
                helper.setText(R.id.tv_discount_region_and_time, (item.getC_name() != null && !item.getC_name().equals("")) ? String.format(REGION_FORMAT, item.getC_name()) : "");
            }
        }

        // Without additional attributes the whole language, difficulty and playtime row is hidden.
        // Otherwise each text is taken straight from the attributes object.
        if (item.getAdditionalAttributes() == null) {
            ll_msg.setVisibility(View.GONE);
        } else {
            ll_msg.setVisibility(View.VISIBLE);
            tv_language.setText(item.getAdditionalAttributes().getSupportChinese());
            tv_difficulty.setText(item.getAdditionalAttributes().getGameDifficulty());
            tv_duration.setText(item.getAdditionalAttributes().getGamePlaytime());
        }

        // The game-set row shows only when operating_platform is 3.
        if (item.getOperating_platform() == 3) {
            ll_game_set.setVisibility(View.VISIBLE);
        } else {
            ll_game_set.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The bold name and struck-through original price are applied once, when a holder is
        // created. convert never touches these paint settings, so they carry across rebinds.
        BaseViewHolder helper = super.onCreateDefViewHolder(parent, viewType);
        ((TextView) helper.getView(R.id.tv_discount_game_name)).getPaint().setFakeBoldText(true);
        TextView tv_discount_original_price = helper.getView(R.id.tv_discount_original_price);
        // The strike flag is OR-ed in so the view's existing paint flags are kept.
        tv_discount_original_price.setPaintFlags(tv_discount_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        return helper;
    }
}
