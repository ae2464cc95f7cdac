/*
 * Lists orders with name, source label, status, cover, quantity and total, and opens
 * OrderDetailActivity with the tapped order. Load-more support comes from LoadMoreModule.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.OrderBean;
import com.jalrolia.gamepower.module.mine.OrderDetailActivity;
import com.jalrolia.gamepower.utils.GlideUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder>
        implements LoadMoreModule {
    public OrderAdapter() {
        super(R.layout.item_order);
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped OrderBean itself is handed to the detail screen.
                OrderBean value = (OrderBean) adapter.getItem(position);
                OrderDetailActivity.start(getContext(), value);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_order_name, item.getDetail().getProduct_name());
        // product_type 0 gets the shop label; every other value, not only 1, gets the supply box
        // label.
        if (item.getProduct_type() == 0) {
            helper.setText(R.id.tv_order_title, "商城");
        } else {
            helper.setText(R.id.tv_order_title, "超值补给箱");
        }
        helper.setText(R.id.tv_order_status, item.getStatus().getName());
        GlideUtils.loadImage(getContext(), item.getDetail().getProduct_cover(), (ImageView) helper.getView(R.id.riv_order_cover));
        helper.setText(R.id.tv_order_num, "x" + item.getProduct_number());
        helper.setText(R.id.tv_total, item.getDetail().getBuy_number() + "件商品 " + "合计: " + "\u00A5" + item.getProduct_total_price());
        // Status indexes 2 and 1 each get a fixed colour, and any other index falls to the third,
        // so a new status index shows in that last colour.
        if (item.getStatus().getIndex() == 2) {
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FF878E99"));
        } else if (item.getStatus().getIndex() == 1) {
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FF31C369"));
        } else {
            helper.setTextColor(R.id.tv_order_status, Color.parseColor("#FFF5374A"));
        }

    }
}
