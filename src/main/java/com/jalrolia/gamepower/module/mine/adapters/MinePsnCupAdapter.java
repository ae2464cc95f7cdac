/*
 * Renders one row per game showing trophy counts, a progress figure and bar, and platform tags,
 * and also supplies a header holder for the account summary. For each row, convert fills the texts
 * from the item, then splits the comma-separated platform string and rebuilds the tag views. The
 * header holder fills the profile, sync and verification state from a PsnCupBean. Its setters let
 * the owning screen set the cover and filter label, and receive filter clicks and two-state tab
 * changes through TabSelectionListener.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.module.mine.PsnAuthActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机-游戏
 */
public class MinePsnCupAdapter extends BaseQuickAdapter<PsnCupProgressBean, BaseViewHolder>
        implements com.chad.library.adapter.base.module.LoadMoreModule {

    public MinePsnCupAdapter() {
        super(R.layout.item_psn_cup);
    }

    /**
     * 添加平台标签
     */
    private void addTags(ZFlowLayout vTagLays, List<String> dataList) {
        // Clearing first matters because rows are recycled; without it, tags from a previously
        // bound game would stay in the layout.
        vTagLays.removeAllViews();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // One params object is shared by every tag, giving each a right margin of Dimens.dp4 and
        // no other margins.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, Dimens.dp4, 0);
        for (int i = 0; i < dataList.size(); i++) {
            // Inflated without a parent; only the tv_tag TextView found inside is added, styled as
            // a white single-line label that ends in an ellipsis when too long.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag_psn, null);
            TextView tvContent = view.findViewById(R.id.tv_tag);
            tvContent.setTextColor(Color.WHITE);
            tvContent.setBackgroundResource(R.drawable.bg_psn_tag);
            tvContent.setMaxLines(1);
            tvContent.setEllipsize(TextUtils.TruncateAt.END);


            tvContent.setText(dataList.get(i));
            vTagLays.addView(tvContent, lp);
        }
    }

    private List<String> splitPlatforms(String platforms) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(platforms)) {
            // No trimming is done, and String.split drops trailing empty parts: "A,B" gives [A,
            // B], "A, B" gives [A, " B"], and "A," gives [A]. Null or empty input yields an empty
            // list.
            String[] result = platforms.split(",");
            for (String value : result) {
                list.add(value);
            }
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, PsnCupProgressBean item) {
        RoundedImageView riv_game = helper.getView(R.id.riv_game);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_play_time = helper.getView(R.id.tv_play_time);
        ZFlowLayout flow_tags = helper.getView(R.id.tv_tags);
        TextView tv_diamond = helper.getView(R.id.tv_diamond);
        TextView tv_gold = helper.getView(R.id.tv_gold);
        TextView tv_silver = helper.getView(R.id.tv_sliver);
        TextView tv_copper = helper.getView(R.id.tv_copper);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        MHorProgressBar mhpb_progress = helper.getView(R.id.mhpb_progress);

        GlideUtils.loadImage(getContext(), item.getIcon_url(), riv_game);
        tv_name.setText(item.getName());
        // A zero duration leaves the field blank instead of showing zero hours.
        if (item.getPlay_duration() == 0) {
            tv_play_time.setText("");
        } else {
            tv_play_time.setText("已游玩：" + FormatUtils.formatHours(item.getPlay_duration()) + "小时");
        }
        tv_diamond.setText("" + item.getPlatinum());
        tv_gold.setText("" + item.getGold());
        tv_silver.setText("" + item.getSilver());
        tv_copper.setText("" + item.getBronze());
        // Earned count over total count across the four tiers: earned 1+2+3+4 = 10 against totals
        // 2+4+6+8 = 20 shows "进度:10/20".
        int dd = item.getPlatinum() + item.getGold() + item.getSilver() + item.getBronze();
        int aa = item.getTotle_platinum() + item.getTotle_gold() + item.getTotle_silver() + item.getTotle_bronze();
        tv_progress.setText("进度:" + dd + "/" + aa);
        // The bar takes the item's own progress value, not a ratio of the counts above.
        mhpb_progress.setDurProgress(item.getProgress());
        List<String> tagStrings = splitPlatforms(item.getPlatform());
        addTags(flow_tags, tagStrings);
    }


    public static class HeadViewHolder extends BaseViewHolder {

        private RoundedImageView avatarView;
        private TextView nameText;
        private TextView levelText;
        private TextView totalText;
        private TextView diamondText;
        private TextView goldText;
        private TextView silverText;
        private TextView copperText;
        private TextView refreshText;
        private ImageView coverImage;
        private ImageView plusIcon;
        private TextView accountValueText;
        private TextView gameNumText;
        private TextView playTimeText;

        @BindView(R.id.tv_yes)
        TextView tvYes;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.lin_tab)
        LinearLayout linTab;
        @BindView(R.id.tv_filter)
        TextView tvFilter;
        private TextView verificationText;

        public HeadViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.riv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            levelText = itemView.findViewById(R.id.tv_cup_level);
            totalText = itemView.findViewById(R.id.tv_total);
            diamondText = itemView.findViewById(R.id.tv_cup_diamond);
            goldText = itemView.findViewById(R.id.tv_cup_gold);
            silverText = itemView.findViewById(R.id.tv_cup_silver);
            copperText = itemView.findViewById(R.id.tv_cup_copper);
            refreshText = itemView.findViewById(R.id.tv_refresh);
            coverImage = itemView.findViewById(R.id.iv_game_cover);
            plusIcon = itemView.findViewById(R.id.iv_plus);
            accountValueText = itemView.findViewById(R.id.tv_account_value);
            gameNumText = itemView.findViewById(R.id.tv_game_num);
            playTimeText = itemView.findViewById(R.id.tv_play_time);
            tvYes = itemView.findViewById(R.id.tv_yes);
            tvNo = itemView.findViewById(R.id.tv_no);
            linTab = itemView.findViewById(R.id.lin_tab);
            tvFilter = itemView.findViewById(R.id.tv_filter);
            verificationText = itemView.findViewById(R.id.tv_psn_verification);
        }

        public void bindData(PsnCupBean psnCupBean) {
            GlideUtils.loadImage(itemView.getContext(), psnCupBean.getAvatar(), avatarView);
            nameText.setText(psnCupBean.getPsn_id());
            levelText.setText("" + psnCupBean.getLevel());
            int diamond = psnCupBean.getPlatinum();
            int gold = psnCupBean.getGold();
            int silver = psnCupBean.getSilver();
            int copper = psnCupBean.getBronze();
            // The total is the sum of the four tier counts, e.g. 1 + 5 + 10 + 20 = 36.
            int total = gold + silver + copper + diamond;
            totalText.setText("" + total);
            diamondText.setText("" + psnCupBean.getPlatinum());
            goldText.setText("" + psnCupBean.getGold());
            silverText.setText("" + psnCupBean.getSilver());
            copperText.setText("" + psnCupBean.getBronze());
            accountValueText.setText(FormatUtils.formatPrefixedAmount("", psnCupBean.getTotal_price()));
            playTimeText.setText(FormatUtils.formatHours(psnCupBean.getPlay_time_total()));
            gameNumText.setText("" + psnCupBean.getGame_num());
            // Only the value 1 shows the plus icon; any other value hides it.
            if (psnCupBean.getIs_plus() == 1) {
                plusIcon.setVisibility(View.VISIBLE);
            } else {
                plusIcon.setVisibility(View.GONE);
            }

            // Calling equals on getStatus requires a non-null status. Only the exact value
            // "syncing" shows the in-progress message; anything else shows the last sync time.
            if (psnCupBean.getStatus().equals("syncing")) {
                refreshText.setText("同步中，请稍后刷新查看");
            } else {
                refreshText.setText("最后一次同步时间 " + FormatUtils.formatTimestamp(psnCupBean.getUpdate_time()));
            }

            //认证状态的显示
            if (psnCupBean.getPsn_verification_status() == 1) {
                verificationText.setText("已认证 >");
                // Clearing the listener stops a verified account from still opening the auth
                // screen after an earlier unverified bind on the same holder.
                verificationText.setOnClickListener(null);
            } else {
                verificationText.setText("未认证 >");
                verificationText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), PsnAuthActivity.class));
                    }
                });
            }

        }

        public void setCoverImage(String img) {
            GlideUtils.loadImage(itemView.getContext(), img, coverImage);
        }

        public void setFilterText(String text) {
            tvFilter.setText(text);
        }

        /**
         * The wrapper calls the given listener at click time, so the listener must not be null.
         */
        public void setFilterListener(final View.OnClickListener listener) {
            tvFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
            });
        }

        public void setTabListener(TabSelectionListener tabListener) {
            linTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the selection based on tvYes's current state, whichever child
                    // was tapped. Choosing tvNo reports 0, and choosing tvYes reports 1.
                    if (tvYes.isSelected()) {
                        tvYes.setSelected(false);
                        tvNo.setSelected(true);
                        tvYes.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        tvNo.setTextColor(itemView.getResources().getColor(R.color.black));
                        // Resource 0 removes the background, so only the selected option carries
                        // the highlight drawable.
                        tvYes.setBackgroundResource(0);
                        tvNo.setBackgroundResource(R.drawable.btn_comment_screen);
                        tabListener.onTabSelected(0);
                    } else {
                        tvYes.setSelected(true);
                        tvNo.setSelected(false);
                        tvYes.setTextColor(itemView.getResources().getColor(R.color.black));
                        tvNo.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                        tvNo.setBackgroundResource(0);
                        tabListener.onTabSelected(1);
                    }


                }
            });
        }

        /**
         * Callback for setTabListener, invoked after both options have been restyled for the new
         * selection.
         */
        public interface TabSelectionListener {

            /**
             * @param position =0，选中 tvNo；=1，选中 tvYes
             */
            void onTabSelected(int position);
        }
    }
}
