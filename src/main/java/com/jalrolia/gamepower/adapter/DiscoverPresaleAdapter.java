/*
 * Renders released and presale games in the same tile layout as the popular grid, but shows a
 * month-day release date instead of the click count and passes spu_type when choosing the platform
 * icon. Tiles are squares of one size worked out in the constructor, and a tap opens the game's
 * product page.
 */
package com.jalrolia.gamepower.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.PresaleGameBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GameFormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.List;

public class DiscoverPresaleAdapter extends BaseMultiItemQuickAdapter<PresaleGameBean, BaseViewHolder> {

    private int itemSize = 0;
    public DiscoverPresaleAdapter(List<PresaleGameBean> data) {
        super(data);
        addItemType(0, R.layout.item_dicover_game);

        // Tile size takes 20dp twice and 12dp twice off the screen width, then divides by 3. E.g.
        // a 1080px screen where dpToPx(20) is 60 and dpToPx(12) is 36 gives (1080 - 120 - 72) / 3
        // = 296px.
        int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(20) * 2 - ScreenUtils.dpToPx(12) * 2;

        itemSize = screenWidth / 3;

        addChildClickViewIds(R.id.cl_game);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PresaleGameBean bean = (PresaleGameBean) adapter.getItem(position);
                ActivityRouter.openGameProductById(view.getContext(),bean.getProduct_id());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder mBaseViewHolder, PresaleGameBean mMessageData) {
        // The date is shown and the click count hidden, since both grid adapters share
        // item_dicover_game.
        mBaseViewHolder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        mBaseViewHolder.setGone(R.id.tv_hot,true);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBaseViewHolder.getView(R.id.round_rectlayout).getLayoutParams();

        layoutParams.width = layoutParams.height = itemSize;

        mBaseViewHolder.getView(R.id.round_rectlayout).setLayoutParams(layoutParams);

        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(mMessageData.getSpu_show_cover()), ((ImageView) mBaseViewHolder.getView(R.id.iv_game_img_ns)),R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(mMessageData.getSpu_show_cover()), ((ImageView) mBaseViewHolder.getView(R.id.iv_game_img)));
        // spu_publish_time is turned into a string before it is formatted as MM-dd.
        mBaseViewHolder.setText(R.id.tv_time,GameFormatUtils.formatSaleDate(mMessageData.getSpu_publish_time()+"","MM-dd"));//设置发售时间

        mBaseViewHolder.setText(R.id.tv_game_name,TextUtils.isEmpty(mMessageData.getGame_china_name())?mMessageData.getGame_name():mMessageData.getGame_china_name());
        // Unlike the popular grid, spu_type is passed along with operating_platform to pick the
        // icon.
        mBaseViewHolder.setImageResource(R.id.iv_game_platform,Dimens.platformLabelIcon(mMessageData.getOperating_platform(),mMessageData.getSpu_type()));
    }

}
