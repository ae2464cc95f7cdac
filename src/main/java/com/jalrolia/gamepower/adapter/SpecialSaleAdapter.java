/*
 * Shows flash-sale items with a cover, title, price, struck-through original price and a
 * sold-percentage bar, and opens each item's encoded route when tapped. A full bind goes through
 * convert. A bind that carries any payload skips convert and only refreshes the countdown. The
 * countdown compares the item's finish time, scaled by 1000, with the server clock.
 */
package com.jalrolia.gamepower.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SpecialSaleBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ServerClock;

import java.util.List;

public class SpecialSaleAdapter extends BaseQuickAdapter<SpecialSaleBean, BaseViewHolder> {

    public SpecialSaleAdapter() {
        super(R.layout.item_mall_flash_sale);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialSaleBean bean = getItem(position);
                ActivityRouter.openEncodedRoute(getContext(), bean.getCode_conduct());
            }
        });
    }

    private void updateCountdown(BaseViewHolder holder, long diff) {

        TextView dayTv = holder.getView(R.id.tv_day);
        TextView hTv = holder.getView(R.id.tv_h);
        TextView mTv = holder.getView(R.id.tv_m);
        TextView sTv = holder.getView(R.id.tv_s);

        // Turns the millisecond difference into whole seconds and splits it into days, hours,
        // minutes and seconds; e.g. 90061000 ms gives 90061 s, which shows as 1, 01, 01, 01.
        long diffTime = diff / 1000L;
        int day = (int) (diffTime / 60L / 60L / 24L);
        // Once the sale has ended, the difference is negative: the day clamps to 0 and each later
        // field comes out zero or negative, so it prints 00.
        if (day < 0) day = 0;
        dayTv.setText("" + day);

        diffTime = diffTime - (day * 24 * 60 * 60);
        int h = (int) (diffTime / 60 / 60);
        // Values from 1 to 9 get a leading zero, so hours, minutes and seconds always show as two
        // digits.
        if (h < 10) {
            if (h <= 0) {
                hTv.setText("00");
            } else {
                hTv.setText("0" + h);
            }
        } else {
            hTv.setText("" + h);
        }

        diffTime = diffTime - (h * 60 * 60);
        int m = (int) (diffTime / 60);
        if (m < 10) {
            if (m <= 0) {
                mTv.setText("00");
            } else {
                mTv.setText("0" + m);
            }
        } else {
            mTv.setText("" + m);
        }
        int s = (int) (diffTime - (m * 60));
        if (s < 10) {
            if (s <= 0) {
                sTv.setText("00");
            } else {
                sTv.setText("0" + s);
            }
        } else {
            sTv.setText("" + s);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialSaleBean item) {

        GlideUtils.loadImage(getContext(), item.getImage(), (ImageView) holder.getView(R.id.riv_cover));

        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_price, item.getPrice());

        TextView originalTv = holder.getView(R.id.tv_official_price);
        // The strike-through flag is ORed in, so setting it again on a recycled view changes
        // nothing.
        originalTv.setPaintFlags(originalTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        originalTv.setText(item.getBazaar_text() + "¥" + item.getBazaar_price());

        int progress = 100;
        // Progress is the sold share of stock in integer percent: (inventory - repertory) * 100 /
        // inventory; e.g. inventory 200 and repertory 50 give 75. A zero in either field skips the
        // division and shows 100%.
        if (item.getRepertory() != 0 && item.getInventory() != 0) {
            progress = (item.getInventory() - item.getRepertory()) * 100 / item.getInventory();
        }
        holder.setText(R.id.tv_progress, progress + "%");
        ((ProgressBar) holder.getView(R.id.pb_buy)).setProgress(progress);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder h, int i, @NonNull List<Object> l) {
        // An empty payload list means a full bind and runs the normal convert path; any payload
        // triggers only the countdown refresh.
        if (l.isEmpty()) {
            super.onBindViewHolder(h, i, l);
        } else {
            // The adapter position counts header rows, so they are subtracted to index into the
            // data list.
            i = i - getHeaderLayoutCount();
            SpecialSaleBean bean = (SpecialSaleBean) getData().get(i);
            // The finish time is multiplied by 1000 to get the same unit as the server time,
            // because updateCountdown treats the difference as milliseconds.
            long diff = bean.getFinish_time() * 1000L - ServerClock.getInstance().getServerTime();
            updateCountdown(h, diff);
        }
    }
}
