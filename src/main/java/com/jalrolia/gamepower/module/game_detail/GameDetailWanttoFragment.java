/*
 * Shows the "want to play" form for a game inside GameRatingActivity: cover, names, a comment box,
 * a pre-sale notice switch and a price-drop notice entry. initView builds a two-item off/on bottom
 * menu whose choice is written to the activity's review bean, and makes the price-drop row open a
 * manager screen for the game. Each time the fragment becomes visible, onVisible fills the form
 * from the activity's stored review and requests the game's product count, whose reply updates the
 * product text and notice label.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.ProductNumberBean;
import com.jalrolia.gamepower.module.game_rating.GameRatingActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 想玩游戏的评论界面
 */
public class GameDetailWanttoFragment extends BaseFragment<GameDetailCommentView> {

    @BindView(R.id.img_cover)
    RoundedImageView imgCover;
    @BindView(R.id.tv_name_cn)
    TextView tvNameCn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_edit)
    EditText tvEdit;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.tv_reduction_desc)
    TextView tvReductionDesc;
    @BindView(R.id.rl_presale)
    RelativeLayout rlPresale;

    /**
     * Pre-sale notice state, taken from the menu id or the saved review. 0 means off and any
     * positive value means on.
     */
    private int saleNotice;

    @Override
    protected GameDetailCommentView createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_wantto;
    }

    @Override
    protected void initView() {


        List<DropDownMenuBean> menuList = new ArrayList<>();
        // Menu ids are parsed as ints when an item is selected, so they must stay numeric. Their
        // order also matches the setSelect indices in onVisible: 0 for off and 1 for on.
        menuList.add(new DropDownMenuBean("0", "关闭"));
        menuList.add(new DropDownMenuBean("1", "开启"));
        mBottomMenuPop.setMenuData(menuList, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                saleNotice = Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId());
                if (saleNotice > 0) {
                    tvRelease.setSelected(true);
                    tvRelease.setText("已开启");
                } else {
                    tvRelease.setSelected(false);
                    tvRelease.setText("未开启");
                }
                mBottomMenuPop.dismiss();
                // Each selection is written to the host's review bean, so the activity's copy
                // follows the switch.
                saveSaleNotice();
            }
        });
        tvRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mBottomMenuPop.isShown()) {
                    mBottomMenuPop.show();
                } else {
                    mBottomMenuPop.dismiss();
                }
            }
        });
        tvReduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameRatingActivity wantActivity = (GameRatingActivity) getActivity();
                ActivityRouter.openDepreciateManager(getActivity(), wantActivity.getGameDetailId());
            }
        });
    }


    @Override
    protected void loadData() {

    }

    private void loadProductCount(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("game_id", gameId);
        // The request is scoped to the fragment lifecycle and disposed at ON_DESTROY, so a reply
        // arriving after that does not reach onSuccess.
        GameApi.getInstance().getProductNumber(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<ProductNumberBean>() {
            @Override
            public void onSuccess(ProductNumberBean bean) {
                tvReductionDesc.setText("本游戏共含有" + bean.getProductNum() + "个商品");
                updateNoticeText(bean.getNoticeNum());
            }
        });
    }

    @Override
    protected void onVisible() {
        GameRatingActivity wantActivity = (GameRatingActivity) getActivity();
        // The request starts before the cached values are applied. A reply arriving after this
        // method returns replaces the product text and notice label set below from the review.
        loadProductCount(wantActivity.getGameDetailId());
        GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(wantActivity.getGameCover()), imgCover);
        tvName.setText(wantActivity.getGameName());
        tvNameCn.setText(wantActivity.getGameNameCn());
        if (!TextUtils.isEmpty(wantActivity.getContent())) {
            tvEdit.setText(wantActivity.getContent());
        }
        tvReductionDesc.setText("本游戏共含有" + wantActivity.getReview().getProductNum() + "个商品");
        // The pre-sale row shows for any non-zero presale value. The switch reads as on only when
        // both the saved notice and presale are non-zero.
        rlPresale.setVisibility(wantActivity.getPresale() != 0 ? View.VISIBLE : View.GONE);
        if (wantActivity.getReview().getSaleNotice() > 0 && wantActivity.getPresale() != 0) {
            tvRelease.setSelected(true);
            tvRelease.setText("已开启");
            saleNotice = wantActivity.getReview().getSaleNotice();
            mBottomMenuPop.setSelect(1);
        } else {
            tvRelease.setSelected(false);
            tvRelease.setText("未开启");
            mBottomMenuPop.setSelect(0);
        }
        if (wantActivity.getReview().getNoticeNum() > 0) {
            tvReduction.setSelected(true);
            updateNoticeText(wantActivity.getReview().getNoticeNum());
        } else {
            tvReduction.setSelected(false);
            tvReduction.setText("未开启");
        }
    }

    private void saveSaleNotice() {
        GameRatingActivity reviewActivity = (GameRatingActivity) getActivity();
        reviewActivity.getReview().setSaleNotice(saleNotice);
    }

    public void updateNoticeText(int productNum) {
        // Zero or negative counts show the off label; a count of 3 selects the row and says three
        // products are chosen. Called both with the cached review value and with the product count
        // reply.
        if (productNum > 0) {
            tvReduction.setSelected(true);
            tvReduction.setText("已选择" + productNum + "个商品");
        } else {
            tvReduction.setSelected(false);
            tvReduction.setText("未开启");
        }
    }
}
