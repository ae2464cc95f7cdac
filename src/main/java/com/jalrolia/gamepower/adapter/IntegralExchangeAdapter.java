/*
 * Lists point-redemption records with paged loading, using the same row layout as the earning
 * list. Status 1, 2 and 3 map to pending, rejected and redeemed labels, each with its own colour
 * and a minus-signed amount. The creation time is formatted from a timestamp before display.
 */
package com.jalrolia.gamepower.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.IntegralRecordBean;
import com.jalrolia.gamepower.utils.FormatUtils;

public class IntegralExchangeAdapter extends BaseQuickAdapter<IntegralRecordBean, BaseViewHolder> implements LoadMoreModule {

    public IntegralExchangeAdapter() {
        super(R.layout.adapter_integral_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean item) {
        // There is no default branch, so for any other status the state text, colour and amount
        // are not set in this bind.
        switch (item.getStatus()) {
            ///审核处理 待审核1，审核失败2，已兑换3
            ///待审核
            case 1:
                helper.setTextColorRes(R.id.tv_integral_list_state, R.color.font_light_gray)
                        .setText(R.id.tv_integral_list_state, "待审核")
                        .setText(R.id.tv_integral_list_change, "-" + item.getIntegral());
                break;
            ///审核失败
            case 2:
                helper.setTextColorRes(R.id.tv_integral_list_state, R.color.font_red)
                        .setText(R.id.tv_integral_list_state, "已驳回")
                        .setText(R.id.tv_integral_list_change, "-" + item.getIntegral());
                break;
            ///已兑换
            case 3:
                helper.setTextColorRes(R.id.tv_integral_list_state, R.color.font_red)
                        .setText(R.id.tv_integral_list_state, "已兑换")
                        .setText(R.id.tv_integral_list_change, "-" + item.getIntegral());
                break;
        }

        // Unlike the earning list, the state label is always shown here, and the creation time
        // goes through formatTimestamp instead of being shown raw.
        helper.setGone(R.id.tv_integral_list_state, false)
                .setText(R.id.tv_integral_list_title, item.getName())
                .setText(R.id.tv_integral_list_date, FormatUtils.formatTimestamp(item.getCreate_time()));
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // As in the earning list, the amount is bolded once per holder, and only if the view
        // exists.
        if (holder.getViewOrNull(R.id.tv_integral_list_change) != null) {
            TextView tv = holder.getView(R.id.tv_integral_list_change);
            tv.getPaint().setFakeBoldText(true);
        }
        return holder;
    }
}
