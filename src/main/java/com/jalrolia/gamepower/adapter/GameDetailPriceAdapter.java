/*
 * Fills one row of a game's per-region price list from a GameDetailPriceBean: the region name,
 * discount percent, lowest-price badge, converted discount price, struck original price, the
 * region's own-currency lowest, current and original prices, and an optional member-price strip.
 * The platform type given to the constructor is the only state kept between rows. It decides
 * whether the member strip may appear, which label it carries and which icon it shows. Converted
 * prices go through FormatUtils, while the local-currency lines are built here by dividing the
 * stored value by 100.
 */
package com.jalrolia.gamepower.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;

public class GameDetailPriceAdapter extends BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> {

    /**
     * Fixed at construction; the MembershipTypes checks on it gate the member-price strip for
     * every row.
     */
    private int platformType;
    public GameDetailPriceAdapter(int platformType) {
        super(R.layout.adapter_game_detail_price_item);
        MyApplication.stringFromRes(R.string.format_discount_game_region);
        this.platformType = platformType;
        setOnItemClickListener((adapter, view, position) -> {});
    }

    public void onRegionSelected(String regionCode) {}
    /**
     * Holders are recycled, which is why the visibility branches below set both VISIBLE and GONE
     * rather than only one of them.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, GameDetailPriceBean item) {
        TextView tv_country = helper.getView(R.id.tv_country);//地区
        TextView tv_percent = helper.getView(R.id.tv_percent);//折扣百分比
        TextView tv_history_lowest = helper.getView(R.id.tv_history_lowest);//历史新低
        TextView tv_coin = helper.getView(R.id.tv_coin);//货币符号
        TextView tv_discount_price = helper.getView(R.id.tv_discount_price);//折扣价
        TextView tv_discount_original = helper.getView(R.id.tv_discount_original);//原价

        TextView tv_region_history_lowest = helper.getView(R.id.tv_region_history_lowest);//当地历史低价
        TextView tv_region_discount = helper.getView(R.id.tv_region_discount);//当前区域价格
        TextView tv_region_original = helper.getView(R.id.tv_region_original);//原价格
        ImageView iv_platform_icon = helper.getView(R.id.iv_platform_icon);

        TextView tv_plus = helper.getView(R.id.tv_plus);
        TextView tv_plus_end_time = helper.getView(R.id.tv_plus_end_time);

        TextView tv_original_end_time = helper.getView(R.id.tv_original_end_time);

        LinearLayout layout_plus = helper.getView(R.id.linearLayout4);
        TextView tv_plus_price = helper.getView(R.id.tv_plus_price);
        View vew2 = helper.getView( R.id.view2);

        tv_country.setText(item.getC_name());

        // A zero end time blanks both end-time labels. Otherwise the normal row and the member row
        // get the same parenthesized remaining-time string.
        if (item.getDiscount_end() == 0) {
            tv_original_end_time.setText("");
            tv_plus_end_time.setText("");
        } else {
            String discountEndStr = FormatUtils.formatRemainingTimeWithPrefix("", item.getDiscount_end());
            if (!TextUtils.isEmpty(discountEndStr)) {
                tv_original_end_time.setText("("+ discountEndStr+ ")");
                tv_plus_end_time.setText("("+ discountEndStr+ ")");
            }
        }

        // A zero percent hides the badge; a percent of 25 is shown as "-25%".
        if (item.getDiscount_percent() == 0) {
            tv_percent.setVisibility(View.GONE);
        } else {
            tv_percent.setVisibility(View.VISIBLE);
            tv_percent.setText("-" + item.getDiscount_percent() + "%");
        }

        if (TextUtils.isEmpty(item.getLowestStatus())) {
            tv_history_lowest.setVisibility(View.GONE);
        } else {
            tv_history_lowest.setVisibility(View.VISIBLE);
            tv_history_lowest.setText(item.getLowestStatus());
        }

        // Discount has two sentinel values: 0 shows the free label and -1 shows the no-price
        // label, both in green with the currency symbol view hidden. Any other value is formatted
        // without a prefix and shown in red next to the separate symbol view.
        if (item.getDiscount() == 0) {
            tv_coin.setVisibility(View.GONE);
            tv_discount_price.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tv_discount_price.setText("免费");
        } else if (item.getDiscount() == -1) {
            tv_coin.setVisibility(View.GONE);
            tv_discount_price.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tv_discount_price.setText("暂无价格");
        } else {
            tv_coin.setVisibility(View.VISIBLE);
            tv_discount_price.setTextColor(MyApplication.colorFromRes(R.color.font_red));
            String discountStr = FormatUtils.formatPrefixedAmount("", item.getDiscount());
            tv_discount_price.setText(discountStr);
        }

        // The symbol is set even when its view is hidden, so it is already in place when a later
        // bind makes the view visible.
        tv_coin.setText(item.getSymbol());
        //添加删除线
        tv_discount_original.setPaintFlags(tv_discount_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        String discountOriginalStr;
        // The struck original price appears only when it is nonzero and differs from the discount.
        // For example, initial 6000 with discount 3000 shows it, while 3000 with 3000 hides it.
        // Unlike the discount view, it carries the symbol in its own text.
        if (item.getInitial() != item.getDiscount() && item.getInitial() != 0) {
            tv_discount_original.setVisibility(View.VISIBLE);
            discountOriginalStr = FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getInitial());
            tv_discount_original.setText(discountOriginalStr);
        } else {
            tv_discount_original.setVisibility(View.GONE);
        }

        // Local-currency amounts are divided by 100 and placed after the region's currency, so a
        // stored 4500 stands for 45 units of that currency.
        tv_region_history_lowest.setText("历史低价 " + String.format(item.getCurrency() + "%s", item.getLowestPrice() / 100));
        tv_region_discount.setText("当地货币 " + String.format(item.getCurrency() + "%s", item.getOriginalDiscount() / 100));
        // A zero local original price blanks the line. Otherwise the strike-through is added when
        // the current local price differs and removed when it matches, because a recycled view
        // would keep the flag from an earlier discounted row.
        if (item.getOriginalInitial() != 0) {
            //OriginalInitial: 原价, OriginalDiscount: 当前折扣
            if (item.getOriginalInitial() != item.getOriginalDiscount()) {
                tv_region_original.setPaintFlags(tv_region_original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                tv_region_original.setPaintFlags(tv_region_original.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }
            tv_region_original.setText("原价 " + item.getCurrency() + item.getOriginalInitial() / 100);
        } else {
            tv_region_original.setText("");
        }



        // The member strip and its divider show only when the member price differs from the normal
        // discount and the platform passes isGoldOrPsnType. Otherwise both are hidden together.
        if (item.getPlus_discount() != item.getDiscount() && MembershipTypes.isGoldOrPsnType(platformType)){
            layout_plus.setVisibility(View.VISIBLE);
            vew2.setVisibility(View.VISIBLE);

            // PSN types get the PSN member label and type 4 gets the gold member label; any other
            // type that passes the gate gets an empty label.
            String platName = "";
            if (MembershipTypes.isPsnType(platformType))
                platName = "PSN会员";
            else if (platformType == 4)
                platName = "金会员";
            tv_plus.setText(platName);

            // A zero member price reads as free and leaves the icon as it was. Otherwise a nonzero
            // member percent is put in front of the price: 40 gives "-40% 历史新低 | " followed by the
            // symbol-prefixed member price.
            if (item.getPlus_discount() == 0) {
                tv_plus_price.setText("免费");
            } else {
                int plusDiscountPercent = item.getPlusDiscountPercent();
                if (plusDiscountPercent != 0){
                    tv_plus_price.setText("-"+ plusDiscountPercent + "% 历史新低 | " + FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getPlus_discount()));
                } else {
                    tv_plus_price.setText(FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getPlus_discount()));
                }
                // PSN types get the plus-price icon; every other type reaching this point gets the
                // Xbox variant.
                if (MembershipTypes.isPsnType(platformType)) {
                    iv_platform_icon.setImageResource(R.drawable.icon_game_plus_price);
                } else {
                    iv_platform_icon.setImageResource(R.drawable.icon_game_plus_price_xbox);
                }
            }
        }else{
            layout_plus.setVisibility(View.GONE);
            vew2.setVisibility(View.GONE);
        }

    }
}
