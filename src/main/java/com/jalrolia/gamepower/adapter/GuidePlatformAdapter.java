/*
 * Shows a three-column grid of platform choices, each with an icon, a name and one of two
 * selection indicators. A tip line appears only for PSN-type platforms. The cell height is
 * computed once from the screen width in the constructor and applied to every cell on bind, so all
 * cells keep the same proportion.
 */
package com.jalrolia.gamepower.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.GuidePlatformBean;
import com.jalrolia.gamepower.utils.MembershipTypes;
import com.jalrolia.gamepower.utils.ScreenUtils;

import java.util.List;

public class GuidePlatformAdapter extends BaseMultiItemQuickAdapter<GuidePlatformBean, BaseViewHolder> {

    private int itemWidth;
    private int itemHeight;

    public GuidePlatformAdapter(List<GuidePlatformBean> data) {
        super(data);
        addItemType(0, R.layout.item_guide_platform);
        // Screen width minus 52dp of spacing, split into three columns; the height is the width
        // divided by 0.8. For example, a 1080px screen at 3x density gives (1080 - 156) / 3 = 308
        // width and 385 height.
        itemWidth = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dpToPx(52.0f))/3;
        itemHeight = (int) (itemWidth/0.8f);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePlatformBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_content);
        // The cast requires the list to use a GridLayoutManager. Only the height is overridden;
        // the width is left to the grid.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.height = itemHeight;
        relativeLayout.setLayoutParams(layoutParams);
        ImageView imageView = helper.getView(R.id.iv_platform);
        imageView.setImageResource(item.getRes());
        helper.setText(R.id.tv_platform,item.getPlatformName());
        ImageView ivSelect = helper.getView(R.id.iv_select);
        TextView tvSelect = helper.getView(R.id.tv_select);
        // A selected item shows the text indicator and hides the icon indicator; an unselected one
        // does the reverse.
        if (item.isSelect()){
            tvSelect.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
        }else {
            tvSelect.setVisibility(View.GONE);
            ivSelect.setVisibility(View.VISIBLE);
        }

        if (MembershipTypes.isPsnType(item.getPlatform())) {
            helper.setGone(R.id.tv_tip, false);
        } else {
            helper.setGone(R.id.tv_tip, true);
        }
    }

    public static class HeadViewHolder extends BaseViewHolder {
        public HeadViewHolder(View view) {
            super(view);
        }
    }
}
