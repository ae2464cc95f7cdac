/*
 * Shows gift items that can be bought with points, one row per IntegralGiftBean, with image, name
 * and point price. Tapping a row opens IntegralActivity carrying the tapped gift and the user's
 * point total, which the owner supplies through setIntegralNum.
 */
package com.jalrolia.gamepower.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.IntegralGiftBean;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class IntegralGiftAdapter extends BaseQuickAdapter<IntegralGiftBean, BaseViewHolder> {
    /**
     * Stays 0 until setIntegralNum is called, and is read at click time rather than at bind time.
     */
    private int integralNum;//积分数量
    public IntegralGiftAdapter() {
        super(R.layout.adapter_mine_integral_gift);
        // Each extra is read by IntegralActivity: type 0, the tapped bean from the adapter's data,
        // and the point total as of the click.
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), IntegralActivity.class);
            intent.putExtra("integral_type",0);
            intent.putExtra("integral_gift", getItem(position));
            intent.putExtra("integral_num", integralNum);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralGiftBean item) {
        //mine_integral_img
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(item.getImage()), holder.getView(R.id.iv_mine_integral_img));
        // The price text fills the format_integral resource string with the item's point cost.
        holder.setText(R.id.tv_mine_integral_name,  item.getName())
                .setText(R.id.tv_mine_integral_price, String.format(MyApplication.stringFromRes(R.string.format_integral),item.getIntegral()));
    }

    /**
     * 设置用户积分总数
     */
    public void setIntegralNum(int integralNum){
        // Rows need no rebind after this call, because the click handler reads the field when a
        // row is tapped.
        this.integralNum=integralNum;
    }
}
