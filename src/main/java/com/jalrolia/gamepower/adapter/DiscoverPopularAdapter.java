/*
 * Renders a grid of popular or hot games as square cover tiles with a click count, star icon and
 * score, platform icon and name; tapping a tile opens that game's product page. The constructor
 * works out one tile size from the screen width, and convert applies it to every tile's cover
 * container.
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
import com.jalrolia.gamepower.bean.PopularGameBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.List;

public class DiscoverPopularAdapter extends BaseMultiItemQuickAdapter<PopularGameBean, BaseViewHolder> {


    /**
     * Side of each square cover in px, computed once in the constructor and applied in convert.
     */
    private int itemSize = 0;

    public DiscoverPopularAdapter(List<PopularGameBean> data) {
        super(data);

        // Every item uses type 0 with the shared item_dicover_game layout.
        addItemType(0, R.layout.item_dicover_game);

        // Tile size is a third of the screen width less 66dp, by integer division. E.g. a 1080px
        // screen where dpToPx(66) is 198 gives 882 / 3 = 294px.
        int screenWidth = ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(66);

        itemSize = screenWidth / 3;

        addChildClickViewIds(R.id.cl_game);

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PopularGameBean bean = (PopularGameBean) adapter.getItem(position);
                ActivityRouter.openGameProductById(view.getContext(),bean.getProduct_id());
            }
        });

    }

    @Override
    protected void convert(BaseViewHolder mBaseViewHolder, PopularGameBean mMessageData) {
        // The shared layout's star row is made visible here, while the presale adapter shows a
        // date in the same layout instead.
        mBaseViewHolder.getView(R.id.ll_star).setVisibility(View.VISIBLE);
        mBaseViewHolder.setText(R.id.tv_hot,mMessageData.getClick_count()+""); //设置点击数
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBaseViewHolder.getView(R.id.round_rectlayout).getLayoutParams();

        layoutParams.width = layoutParams.height = itemSize;

        mBaseViewHolder.getView(R.id.round_rectlayout).setLayoutParams(layoutParams);

        GlideUtils.loadImageWithPlaceholder(getContext(), FormatUtils.toAbsoluteUrl(mMessageData.getSpu_show_cover()), ((ImageView) mBaseViewHolder.getView(R.id.iv_game_img_ns)),R.drawable.img_loading_nocover);
        GlideUtils.loadRounded(getContext(), FormatUtils.toAbsoluteUrl(mMessageData.getSpu_show_cover()), ((ImageView) mBaseViewHolder.getView(R.id.iv_game_img)));

        // Stars follow the halved, rounded score, as in DiscoverAdapter, but the number needs
        // score_num of at least 10 and a non-zero score; otherwise the stars hide and '评分不足'
        // shows.
        int gameRank = Math.round(mMessageData.getScore()/2);
        if (gameRank > 0){
            mBaseViewHolder.setGone(R.id.iv_star,false);
            mBaseViewHolder.setImageResource(R.id.iv_star, Dimens.gameDetailStarIcon(gameRank));
        }else {
            mBaseViewHolder.setGone(R.id.iv_star,true);
        }
        if (mMessageData.getScore_num() >= 10 && mMessageData.getScore() != 0){
            mBaseViewHolder.setGone(R.id.iv_star,gameRank <= 0);
            mBaseViewHolder.setText(R.id.tv_score, "" + mMessageData.getScore());
        }else {
            mBaseViewHolder.setGone(R.id.iv_star,true);
            mBaseViewHolder.setText(R.id.tv_score, "评分不足");
        }
        // The Chinese name is preferred, falling back to game_name when it is empty.
        mBaseViewHolder.setText(R.id.tv_game_name,TextUtils.isEmpty(mMessageData.getGame_china_name())?mMessageData.getGame_name():mMessageData.getGame_china_name());
        mBaseViewHolder.setImageResource(R.id.iv_game_platform,Dimens.platformLabelIcon(mMessageData.getOperating_platform(),""));
    }

}
