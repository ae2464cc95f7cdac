/*
 * Shows mall products in a grid of square covers that can page in more items through
 * LoadMoreModule. The constructor computes one cover width from the screen width and registers a
 * click that opens each product's encoded route. Every holder created in onCreateDefViewHolder
 * gets that square size. convert fills the title and the price, and switches between
 * point-exchange and purchase display depending on pay_type.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.MallProductBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class MallProductAdapter extends BaseQuickAdapter<MallProductBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * This is the edge length in pixels for every cover image, fixed when the adapter is built.
     */
    private int itemWidth;

    public MallProductAdapter() {
        super(R.layout.item_mall_product);
        // The width is the screen width minus 32dp of horizontal spacing, split into two columns.
        // For example, a 1080px screen where 32dp equals 96px gives (1080 - 96) / 2 = 492px.
        itemWidth = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(32.0F)) / 2;
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MallProductBean item = getItem(position);
                ActivityRouter.openEncodedRoute(getContext(), item.getCode_conduct());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, MallProductBean bean) {
        GlideUtils.loadImage(getContext(), bean.getCover(), ((ImageView) holder.getView(R.id.riv_cover)));
        holder.setText(R.id.tv_name, bean.getTitle());
        // 0代表积分兑换，其他代表购买
        if (bean.getPay_type() == 0)     // 积分兑换
            holder.setText(R.id.tv_price, "" + bean.getPoint());
        else
            holder.setText(R.id.tv_price, bean.getPrice());
        // 设置中划线
        TextView officialPriceTv = holder.getView(R.id.tv_official_price);
        // OR-ing keeps the existing paint flags and adds strikethrough for the crossed-out market
        // price.
        officialPriceTv.setPaintFlags(officialPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        officialPriceTv.setText(bean.getBazaar_text() + "¥" + bean.getBazaar_price());
        // 设置积分兑换或者购买模式，不同模式下，分别隐藏货币符号或者小图标
        holder.setGone(R.id.tv_currency, bean.getPay_type() == 0);
        holder.setGone(R.id.iv_cap, bean.getPay_type() != 0);

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The size is applied once per created holder, not on each bind, because the width never
        // changes.
        BaseViewHolder baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        RoundedImageView imageView = baseViewHolder.getViewOrNull(R.id.riv_cover);

        // getViewOrNull returns null when the inflated layout has no riv_cover. When it exists,
        // its parent must be a LinearLayout for the cast to succeed.
        if (imageView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
        }

        return baseViewHolder;
    }
}
