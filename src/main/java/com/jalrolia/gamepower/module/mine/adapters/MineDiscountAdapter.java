/*
 * Lists discount offers with cover, title and prices, laid out by offer type; each offer's buy
 * button opens the route stored on that offer. A bind with a non-empty payload only rewrites the
 * remaining-time text. Partial notifications therefore refresh the countdown without reloading the
 * image or resetting the other fields.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.MineDiscountBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.util.List;

/**
 * 我的
 */
public class MineDiscountAdapter extends BaseQuickAdapter<MineDiscountBean, BaseViewHolder> implements LoadMoreModule {

    public MineDiscountAdapter() {
        super(R.layout.item_mine_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDiscountBean item) {
        GlideUtils.loadImage(getContext(), item.getCover(), helper.getView(R.id.riv_cover));
        helper.setText(R.id.tv_discount_name, item.getTitle());
        helper.setText(R.id.tv_price_name, item.getPrice_name() + "¥");
        TextView textView = helper.getView(R.id.tv_price);
        // Type 1 shows the original price struck through next to the label; any other type hides
        // both and shows one combined label + "¥" + price line instead.
        if (item.getType() == 1) {
            helper.setGone(R.id.tv_steam_price, true);
            textView.setVisibility(View.VISIBLE);
            helper.setGone(R.id.tv_price_name, false);
            //减价线
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textView.setText(item.getOriginal_price());
        } else {
            helper.setGone(R.id.tv_steam_price, false);
            textView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_price_name, true);
            helper.setText(R.id.tv_steam_price, item.getPrice_name() + "¥" + item.getPrice());
        }


        helper.setText(R.id.tv_mine_discount_price, item.getPrice());
        // A new listener capturing this item replaces the previous one on every bind, so a
        // recycled holder opens the current item's route.
        helper.getView(R.id.ll_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openEncodedRoute(v.getContext(), item.getCode_conduct());
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {

        // Any non-empty payload takes the partial path; the payload objects themselves are not
        // inspected.
        if (payloads.isEmpty()) {
            // 没有具体 payload时，调用原始方法（完整刷新）
            super.onBindViewHolder(holder, position, payloads);
        } else {
            TextView mTime_buy = holder.getViewOrNull(R.id.tv_time);
            // Adapter positions count header rows, so the header count is subtracted to index
            // getData().
            int p = position - getHeaderLayoutCount();
            MineDiscountBean msg = (MineDiscountBean) getData().get(p);
            if (mTime_buy != null) {
                // Multiplying by 1000L does the arithmetic in long: 3,000,000 × 1000 =
                // 3,000,000,000 would overflow an int.
                mTime_buy.setText("专属价剩余" + FormatUtils.formatCountdown(msg.getFailure_time() * 1000L));
            }
        }
    }

}
