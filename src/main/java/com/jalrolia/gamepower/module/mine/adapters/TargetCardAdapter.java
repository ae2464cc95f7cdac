/*
 * Lists target cards with a cover, title, grade badge, required grade, tag and needed count, and
 * opens TargetCardDetailActivity with the tapped bean under the extra key data. Two character
 * details drive the colours: character_detail for the badge, tag and count, and
 * need_character_detail for the required-grade label.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.CharacterBean;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.module.mine.TargetCardDetailActivity;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;

public class TargetCardAdapter extends BaseQuickAdapter<TargetBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Both are corner radii in px: radius16 rounds the badge's left corners, and radius12 rounds
     * the label backgrounds.
     */
    private int radius16 = ScreenUtils.dpToPx(8.0f);
    private int radius12 = ScreenUtils.dpToPx(2.0f);

    public TargetCardAdapter() {
        super(R.layout.item_target_card);
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TargetBean bean = (TargetBean) adapter.getItem(position);
                Intent intent = new Intent(view.getContext(), TargetCardDetailActivity.class);
                // putExtra with a bean compiles only if TargetBean is Serializable or Parcelable.
                intent.putExtra("data", bean);
                view.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Color.parseColor throws on an unparseable string, so both character details must be present
     * and hold valid colour values.
     */
    @Override
    protected void convert(BaseViewHolder helper, TargetBean item) {
        GlideUtils.loadImage(getContext(), item.getCover(), (ImageView) helper.getView(R.id.riv_cover));
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView ivGrade = helper.getView(R.id.iv_grade);
        TextView gradeNeedText = helper.getView(R.id.tv_grade_need);
        TextView tvTag = helper.getView(R.id.tv_tag);

        CharacterBean characterDetail = item.getCharacter_detail();

        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the badge's left side
        // is rounded.
        float[] radius = {radius16, radius16, 0, 0, 0, 0, radius16, radius16};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radius);
        gradientDrawable.setColor(Color.parseColor(characterDetail.getBackground()));
        ivGrade.setBackground(gradientDrawable);

        // characterDetail is reused. Here it holds the required grade, and it is switched back
        // before the tag, so reordering these blocks changes which colours each view gets.
        characterDetail = item.getNeed_character_detail();
        gradeNeedText.setTextColor(Color.parseColor(characterDetail.getColor()));
        gradeNeedText.setText(characterDetail.getText());

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius12);
        gradientDrawable.setColor(Color.parseColor(characterDetail.getBackground()));
        gradeNeedText.setBackground(gradientDrawable);

        characterDetail = item.getCharacter_detail();
        tvTag.setTextColor(Color.parseColor(characterDetail.getColor()));
        tvTag.setText(characterDetail.getText());

        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius12);
        gradientDrawable.setColor(Color.parseColor(characterDetail.getBackground()));
        tvTag.setBackground(gradientDrawable);


        TextView numText = helper.getView(R.id.tv_num);
        numText.setText(" x" + item.getNeed_num());
        // The count text uses character_detail's background value, not its color value, as its
        // text colour.
        numText.setTextColor(Color.parseColor(characterDetail.getBackground()));


        // The entity tag is visible only when supply_type is 2.
        helper.setGone(R.id.tv_tag_entity, item.getSupply_type() != 2);
    }

}
