/*
 * Shows supply items with a square cover, a title, a grade badge and a tag coloured from each
 * item's character data, and opens an item's encoded route when it is tapped. The cover size is
 * computed once per adapter from the screen width and applied as each view holder is created, so
 * convert only fills in content.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.bean.MineSupplyBean;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class MineSupplyAdapter extends BaseQuickAdapter<MineSupplyBean, BaseViewHolder> {
    private int radius12 = ScreenUtils.dpToPx(2.0f);
    private int radius16 = ScreenUtils.dpToPx(4.0f);
    private int sp8 = ScreenUtils.dpToPx(8.0f);
    private int sp12 = ScreenUtils.dpToPx(12.0f);
    private int sp4 = ScreenUtils.dpToPx(4.0f);
    /**
     * A third of the screen width after removing two 8dp and two 12dp gaps. For example, if those
     * come to 24 and 36 px on a 1080 px screen, width is (1080 - 48 - 72) / 3 = 320, and num is
     * 320 - 12 = 308 with a 12 px sp4.
     */
    private int width = ((ScreenUtils.getScreenWidth(MyApplication.getInstance()) - sp8 * 2) - sp12 * 2) / 3;
    private int num = width - sp4;


    public MineSupplyAdapter() {
        super(R.layout.item_mine_supply_list);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MineSupplyBean mineSupplyBean = getItem(position);

                // Items without a code_conduct do nothing when tapped.
                if (mineSupplyBean.getCode_conduct() != null) {
                    ActivityRouter.openEncodedRoute(getContext(), mineSupplyBean.getCode_conduct());
                }
            }
        });

    }


    @Override
    protected void convert(BaseViewHolder helper, MineSupplyBean item) {
        ImageView imageView = helper.getView(R.id.riv_cover);
        GlideUtils.loadImage(getContext(), item.getCover(), imageView);
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivGrade = helper.getView(R.id.iv_grade);
        TextView tvTag = helper.getView(R.id.tv_tag);
        CharacterBean characterDetail = item.getCharacter();

        // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the
        // left corners are rounded, by radius16.
        float[] radius = {radius16, radius16, 0, 0, 0, 0, radius16, radius16};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radius);
        // Color.parseColor throws on a string it cannot parse, so the character's background and
        // color must be valid colour strings.
        gradientDrawable.setColor(Color.parseColor(characterDetail.getBackground()));
        ivGrade.setBackground(gradientDrawable);

        tvTag.setTextColor(Color.parseColor(characterDetail.getColor()));
        tvTag.setText(characterDetail.getText());

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius12);
        gradientDrawable.setColor(Color.parseColor(characterDetail.getBackground()));
        tvTag.setBackground(gradientDrawable);

        // The entity tag shows only for supply_type 2 and is hidden for every other type.
        helper.setGone(R.id.tv_tag_entity, item.getSupply_type() != 2);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        RoundedImageView imageView = viewHolder.getViewOrNull(R.id.riv_cover);
        if (imageView != null) {
            // The cast needs riv_cover to sit in a RelativeLayout. Width and height are both set
            // to num, which makes the cover square.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    imageView.getLayoutParams();
            layoutParams.width = layoutParams.height = num;
        }
        return viewHolder;
    }


}
