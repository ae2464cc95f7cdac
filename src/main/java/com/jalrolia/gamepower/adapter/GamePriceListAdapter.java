/*
 * Binds one regional price record per row of a game's price list and opens that record's detail
 * link in a browser when the row is tapped. The membership type list passed to the constructor is
 * kept for every bind. It decides whether the Hong Kong region name is shortened and whether the
 * member price block appears. convert fills, in order, the region name, the remaining discount
 * time, the discount percent, the lowest-price status, the current price or a free or no-price
 * label, and the converted lowest price. It then fills the member price block, which is shown only
 * when a PSN-type membership is present and the member price differs from the regular discount.
 */
package com.jalrolia.gamepower.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GameDetailPriceBean;
import com.jalrolia.gamepower.utils.BrowserUtils;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.MembershipTypes;

import java.util.List;

public class GamePriceListAdapter extends BaseQuickAdapter<GameDetailPriceBean, BaseViewHolder> {

    /**
     * The list is held by reference and read on every bind, so changes to it show only after rows
     * are rebound.
     */
    private List<Integer> memberTypes;

    public GamePriceListAdapter(List<Integer> memberTypes) {
        super(R.layout.item_game_price);
        this.memberTypes = memberTypes;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's record is taken from the adapter data at the clicked position.
                GameDetailPriceBean item = (GameDetailPriceBean) adapter.getData().get(position);
                BrowserUtils.openUrl(getContext(), item.getDetail_url());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetailPriceBean item) {
        TextView tvCountry = helper.getView(R.id.tv_country);
        TextView tvPercent = helper.getView(R.id.tv_percent);
        TextView tvHistoryLowest = helper.getView(R.id.tv_history_lowest);
        TextView tvCoin = helper.getView(R.id.tv_coin);
        TextView tvDiscountPrice = helper.getView(R.id.tv_discount_price);
        TextView tvRegionHistoryLowest = helper.getView(R.id.tv_region_history_lowest);
        TextView tvRegionDiscount = helper.getView(R.id.tv_region_discount);
        ImageView ivPlatformIcon = helper.getView(R.id.iv_platform_icon);
        TextView tvPlus = helper.getView(R.id.tv_plus);
        TextView tvPlusEndTime = helper.getView(R.id.tv_plus_end_time);
        TextView tvOriginalEndTime = helper.getView(R.id.tv_original_end_time);
        TextView tvPlusPercent = helper.getView(R.id.tv_plus_percent);
        TextView tvRegionDiscountPlus = helper.getView(R.id.tv_region_discount_plus);

        String cName = item.getC_name();
        // Only users with a PSN-type membership get the shortened Hong Kong region name; everyone
        // else sees the full name.
        if (cName.contains("中国香港") && MembershipTypes.containsPsnType(memberTypes)) {
            cName = cName.replace("中国香港", "港区");
        }
        tvCountry.setText(cName);

        // A discount end of 0 means there is no end time to show. Both the regular and the member
        // end-time labels are cleared, so a recycled row keeps no old text.
        if (item.getDiscount_end() == 0) {
            tvOriginalEndTime.setText("");
            tvPlusEndTime.setText("");
        } else {
            String leftTime = FormatUtils.formatRemainingTimeWithPrefix("", item.getDiscount_end());
            // If formatting gives empty text, the labels are cleared rather than showing empty
            // parentheses.
            if (!TextUtils.isEmpty(leftTime)) {
                tvOriginalEndTime.setText("(" + leftTime + ")");
                tvPlusEndTime.setText("(" + leftTime + ")");
            } else {
                tvOriginalEndTime.setText("");
                tvPlusEndTime.setText("");
            }
        }

        // INVISIBLE rather than GONE keeps the badge's space, so the rest of the row does not
        // shift when a record has no discount.
        if (item.getDiscount_percent() == 0) {
            tvPercent.setVisibility(View.INVISIBLE);
        } else {
            tvPercent.setVisibility(View.VISIBLE);
            tvPercent.setText("-" + item.getDiscount_percent() + "%");
        }

        if (TextUtils.isEmpty(item.getLowestStatus())) {
            tvHistoryLowest.setVisibility(View.INVISIBLE);
        } else {
            tvHistoryLowest.setVisibility(View.VISIBLE);
            tvHistoryLowest.setText(item.getLowestStatus());
        }

        // A price of 0 shows the free label in green and -1 shows the no-price label in green,
        // both with the currency symbol hidden. Any other value shows the formatted amount in red
        // next to the symbol; for example, a discount of 4599 takes the last branch.
        if (item.getDiscount() == 0) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscountPrice.setText("免费");
        } else if (item.getDiscount() == -1) {
            tvCoin.setVisibility(View.GONE);
            tvDiscountPrice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            tvDiscountPrice.setText("暂无价格");
        } else {
            tvCoin.setVisibility(View.VISIBLE);
            tvDiscountPrice.setTextColor(MyApplication.colorFromRes(R.color.font_red));
            tvDiscountPrice.setText(FormatUtils.formatPrefixedAmount("", item.getDiscount()));
        }

        // The language tag is visible only when isChinese equals 1.
        helper.setVisible(R.id.tv_language, item.getIsChinese() == 1);
        tvHistoryLowest.setText(item.getLowestStatus());

        tvCoin.setText(item.getSymbol());
        // The lowest price is always shown with a yuan prefix, while the lines below use the
        // record's own currency.
        tvRegionHistoryLowest.setText("史低 " + FormatUtils.formatPrefixedAmount("¥", item.getCnyLowestPrice()));
        tvRegionDiscount.setText("(" + FormatUtils.formatPrefixedAmount(item.getCurrency(), item.getOriginalDiscount()) + ")");

        // The member price is set after dividing it by 100, even when the member block is then
        // hidden.
        helper.setText(R.id.tv_discount_price_plus, item.getPlus_discount() / 100 + "");

        // The member block stays hidden when the member price equals the regular discount or no
        // PSN-type membership is present.
        if (item.getPlus_discount() == item.getDiscount() || !MembershipTypes.containsPsnType(memberTypes)) {
            helper.setGone(R.id.ll_plus, true);
        } else {
            helper.setGone(R.id.ll_plus, false);

            String plusTypeName = "";
            if (MembershipTypes.containsPsnType(memberTypes)) {
                plusTypeName = "PSN会员";
            } else if (memberTypes.contains(4)) {
                plusTypeName = "金会员";
            }
            tvPlus.setText(plusTypeName);

            // A member price of 0 hides the member percent badge and leaves the platform icon as
            // it was.
            if (item.getPlus_discount() == 0) {
                tvPlusPercent.setVisibility(View.GONE);
            } else {
                tvPlusPercent.setVisibility(View.VISIBLE);
                tvPlusPercent.setText("-" + item.getPlusDiscountPercent() + "%");
                if (MembershipTypes.containsPsnType(memberTypes)) {
                    ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price);
                } else {
                    ivPlatformIcon.setImageResource(R.drawable.icon_game_plus_price_xbox);
                }
            }
            // The original-currency member price is shown in parentheses, like the regular price
            // above.
            tvRegionDiscountPlus.setText("(" + FormatUtils.formatPrefixedAmount(item.getCurrency(), item.getOriginalPlusDiscount()) + ")");
        }
    }
}
