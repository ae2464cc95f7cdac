/*
 * Lists point-earning records, and LoadMoreModule adds paged loading. Each row shows a plus-signed
 * amount, the reason and the raw creation time, with the status label hidden. The amount text is
 * made bold once, when the holder is created, instead of on every bind.
 */
package com.jalrolia.gamepower.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.IntegralBillBean;

public class IntegralBillAdapter extends BaseQuickAdapter<IntegralBillBean, BaseViewHolder> implements LoadMoreModule {

    public IntegralBillAdapter() {
        super(R.layout.adapter_integral_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBillBean item) {
        // This layout is shared with the exchange list. Earning rows have no review state, so the
        // state label is removed from the layout.
        helper.setGone(R.id.tv_integral_list_state, true)
                .setText(R.id.tv_integral_list_change, "+" + item.getIntegral())
                .setText(R.id.tv_integral_list_title, item.getChange_reason())
                .setText(R.id.tv_integral_list_date, item.getCreate_time());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The null check lets the setup be skipped when the view is absent from the inflated
        // layout. Bolding here runs once per holder, not on every bind.
        if (holder.getViewOrNull(R.id.tv_integral_list_change) != null) {
            TextView tv = holder.getView(R.id.tv_integral_list_change);
            tv.getPaint().setFakeBoldText(true);
        }
        return holder;
    }
}
