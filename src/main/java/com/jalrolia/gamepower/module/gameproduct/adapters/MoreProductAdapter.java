/*
 * Lists related products as rows with a cover, a name, a type and price labels, and opens a
 * product's page when its row is tapped. The click handler is registered once in the constructor,
 * strike-through styling is set once per new holder, and convert fills each row on every bind. The
 * discount value also acts as a status code that picks between a free label, a no-price label and
 * a formatted amount.
 */
package com.jalrolia.gamepower.module.gameproduct.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.AboutProductEntity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

import java.util.List;

public class MoreProductAdapter extends BaseQuickAdapter<AboutProductEntity, BaseViewHolder> {
    public MoreProductAdapter(List<AboutProductEntity> list) {
        super(R.layout.item_more_product,list);

        // Registered once for the whole adapter: the tapped position is mapped back to its item,
        // and that item's spu_id opens its product page.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                AboutProductEntity item = getItem(position);
                ActivityRouter.openGameProductById(getContext(), item.getSpu_id());
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vh = super.onCreateDefViewHolder(parent, viewType);
        // 原价添加删除线
        TextView originalView = (TextView) vh.getView(R.id.tv_original_price);
        // Done once when the holder is created rather than in convert, since the flag stays on the
        // reused TextView; OR-ing keeps the paint's other flags.
        originalView.setPaintFlags(originalView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return vh;
    }


    @Override
    protected void convert(BaseViewHolder helper, AboutProductEntity item) {
        // The same cover URL is loaded into two image views, one with a loading placeholder and
        // one with rounded corners.
        GlideUtils.loadImageWithPlaceholder(getContext(),
                FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()),
                helper.getView(R.id.iv_game_img_ns),
                R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(),FormatUtils.toAbsoluteUrl(item.getSpu_show_cover()), helper.getView(R.id.iv_game_img));

        // 更新产品名称
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getGame_china_name())? item.getGame_name():
                item.getGame_china_name());

        // 更新产品类型
        helper.setText(R.id.tv_product_type, item.getSpu_type());

        // 更新折扣价格
        TextView discountPice = helper.getView(R.id.tv_dicount);
        // Discount doubles as a status: 0 shows a green free label, -1 a green no-price label, and
        // any other value a red amount with the item's currency symbol.
        if(item.getDiscount() == 0){
            discountPice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            discountPice.setText("免费");
        }else if(item.getDiscount()==-1){
            discountPice.setTextColor(MyApplication.colorFromRes(R.color.font_green));
            discountPice.setText("暂无价格");
        }else{

            discountPice.setTextColor(MyApplication.colorFromRes(R.color.font_red));
            discountPice.setText(FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getDiscount()));
        }

        // 更新原价
        TextView originalPice = helper.getView(R.id.tv_original_price);
        // The struck-out original price is hidden when it equals the shown price or is zero:
        // initial 100 with discount 60 shows both, while initial 60 with discount 60 hides it.
        // GONE also frees its space.
        if(item.getInitial() == item.getDiscount() || item.getInitial() ==0){
            originalPice.setVisibility(View.GONE);
        }else{
            originalPice.setVisibility(View.VISIBLE);
            originalPice.setText(FormatUtils.formatPrefixedAmount(item.getSymbol(), item.getInitial()));
        }

    }



}
