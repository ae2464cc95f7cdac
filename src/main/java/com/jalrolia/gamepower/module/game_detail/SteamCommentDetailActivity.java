/*
 * Shows one Steam review passed in the intent as a Serializable under "data": avatar, name, text,
 * vote counts, creation date and a recommend tag. Everything is filled in initEvents, and the
 * tag's text, icon, text color and background color depend on voted_up.
 */
package com.jalrolia.gamepower.module.game_detail;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.SteamReview;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

public class SteamCommentDetailActivity extends BaseActivity {
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_support)
    ImageView ivSupport;
    @BindView(R.id.tv_tag_recommend)
    TextView tvTagRecommend;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_time_release)
    TextView tvTimeRelease;
    @BindView(R.id.cl_layout)
    ConstraintLayout clLayout;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam_comment_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        this.mTitle.setText("\u8be6\u60c5");
        // A missing extra makes data null and the next line throws; an extra of another type
        // throws ClassCastException here.
        SteamReview data = (SteamReview) getIntent().getSerializableExtra("data");
        GlideUtils.loadImage(this, data.getAvatarfull(), rivHead);
        tvName.setText(data.getPersonaname());
        tvComment.setText(data.getReview());
        tvValue.setText("\u6709\u4ef7\u503c " + data.getVotes_up() + " / \u5f88\u6b22\u4e50 " + data.getVotes_funny());
        // The timestamp is multiplied by 1000L in long arithmetic, e.g. 1500 becomes 1500000, and
        // the empty-string prefix turns it into the string formatDateString takes.
        tvTimeRelease.setText("\u53d1\u5e03\u4e8e" + FormatUtils.formatDateString("" + data.getTimestamp_created() * 1000L, "MM\u6708dd\u65e5"));
        // Only 0 takes this branch; any other voted_up value, including negatives, is shown as the
        // other tag.
        if (data.getVoted_up() == 0) {
            tvTagRecommend.setText("\u4e0d\u63a8\u8350");
            ivSupport.setImageResource(R.drawable.steam_trample);
            tvTagRecommend.setTextColor(Color.parseColor("#FFF4814D"));
            // mutate gives this view its own drawable, so recoloring does not change other views
            // sharing the same background resource; the cast requires the background to be a
            // GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) llTag.getBackground().mutate();
            drawable.setColor(Color.parseColor("#FF4F3129"));
        } else {
            tvTagRecommend.setText("\u63a8\u8350");
            ivSupport.setImageResource(R.drawable.steam_support);
            tvTagRecommend.setTextColor(Color.parseColor("#FF62B9EC"));
            GradientDrawable drawable = (GradientDrawable) llTag.getBackground().mutate();
            drawable.setColor(Color.parseColor("#FF164260"));
        }
    }
}
