/*
 * Shows a player's Steam games as list rows, each with an icon, a name, total play time and
 * two-week play time. It also defines a header view holder that fills in account summary data and
 * manages a two-tab toggle and a filter button. The adapter itself only renders rows; the header
 * reports the selected tab through TabSelectListener and forwards filter clicks to a caller's
 * listener. Load-more support comes from the LoadMoreModule interface.
 */
package com.jalrolia.gamepower.module.mine.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamGameBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;

/**
 * Rows come from item_steam_cup. This adapter never creates HeadViewHolder, so whatever shows the
 * header builds and binds it.
 */
public class MineSteamCupAdapter extends BaseQuickAdapter<SteamGameBean, BaseViewHolder>
        implements LoadMoreModule {

    public MineSteamCupAdapter() {
        super(R.layout.item_steam_cup);
    }

    @Override
    protected void convert(BaseViewHolder helper, SteamGameBean item) {
        RoundedImageView ivGame = helper.getView(R.id.riv_game);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDuration = helper.getView(R.id.tv_time_duration_total);
        TextView tvDuration2 = helper.getView(R.id.tv_time_duration);


        String string = "总时长 " + FormatUtils.formatHours(item.getPlay_duration()) + "h";
        String twowk = "两周内 " + FormatUtils.formatHours(item.getPlaytime_2weeks()) + "h";


        // Span 0 to 3 covers only the three-character label before the space. For 总时长 followed by
        // the hours, only the label turns gray and the hours keep the TextView's own colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA3A3A3"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDuration.setText(spannableStringBuilder);


        spannableStringBuilder = new SpannableStringBuilder(twowk);
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA3A3A3"));
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDuration2.setText(spannableStringBuilder);


        GlideUtils.loadImage(getContext(), item.getIcon_url(), ivGame);
        tvName.setText(item.getName());


    }


    public static class HeadViewHolder extends BaseViewHolder {
        private RoundedImageView headImage;
        private TextView nameText;
        private TextView cupLevelText;
        private TextView refreshText;
        private ImageView gameCoverImage;
        private TextView accountValueText;
        private TextView gameNumText;
        private TextView playTimeText;
        private TextView perfectText;
        @BindView(R.id.tv_yes)
        TextView tvYes;
        @BindView(R.id.tv_no)
        TextView tvNo;
        @BindView(R.id.lin_tab)
        LinearLayout linTab;
        @BindView(R.id.tv_filter)
        TextView tvFilter;

        public HeadViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.riv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            cupLevelText = itemView.findViewById(R.id.tv_cup_level);
            refreshText = itemView.findViewById(R.id.tv_refresh);
            gameCoverImage = itemView.findViewById(R.id.iv_game_cover);
            accountValueText = itemView.findViewById(R.id.tv_account_value);
            gameNumText = itemView.findViewById(R.id.tv_game_num);
            playTimeText = itemView.findViewById(R.id.tv_play_time);
            tvYes = itemView.findViewById(R.id.tv_yes);
            tvNo = itemView.findViewById(R.id.tv_no);
            linTab = itemView.findViewById(R.id.lin_tab);
            tvFilter = itemView.findViewById(R.id.tv_filter);

            perfectText = itemView.findViewById(R.id.tv_perfect);
        }

        /**
         * Copies account summary values into the header. Level, game count and complete count are
         * turned into text by concatenating an empty string, because setText with a bare int would
         * be read as a string resource id.
         */
        public void bind(SteamAchievementBean headerBean) {
            GlideUtils.loadImage(itemView.getContext(), headerBean.getAvatar(), headImage);
            nameText.setText(headerBean.getPersonaname());
            cupLevelText.setText(headerBean.getLevel() + "");

            accountValueText.setText(FormatUtils.formatPrefixedAmount("¥", headerBean.getTotle_price()));
            playTimeText.setText(FormatUtils.formatHours(headerBean.getPlay_time_total()) + "h");
            gameNumText.setText(headerBean.getGame_count() + "");
            perfectText.setText(headerBean.getComplete_num() + "");

            // A status of syncing replaces the last-sync time with a please-refresh-later notice;
            // any other status shows the formatted update time.
            if (headerBean.getStatus().equals("syncing")) {
                refreshText.setText("同步中，请稍后刷新查看");
            } else {
                refreshText.setText("最后一次同步时间 " + FormatUtils.formatTimestamp(headerBean.getUpdate_time()));
            }


        }

        /**
         * The cover image is set apart from bind, and bind never touches it.
         */
        public void loadGameCover(String coverUrl) {
            GlideUtils.loadImage(itemView.getContext(), coverUrl, gameCoverImage);
        }

        public void setFilterText(String filter) {
            tvFilter.setText(filter);
        }

        /**
         * Wraps the given listener, so it is called with the filter view itself.
         */
        public void setFilterListener(final View.OnClickListener onClickListener) {
            tvFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v);
                }
            });
        }

        /**
         * Each tap on the tab strip flips the selection between tvYes and tvNo, restyles both, and
         * reports the new state: 1 when tvYes becomes selected, 0 when tvNo does. The branch
         * depends on tvYes's selected flag, so if neither tab is selected the first tap selects
         * tvYes.
         */
        public void setTabListener(TabSelectListener listener) {

            linTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvYes.isSelected()) {
                        tvYes.setSelected(false);
                        tvNo.setSelected(true);
                        tvYes.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        tvNo.setTextColor(itemView.getResources().getColor(R.color.black));
                        // Resource 0 clears the background, leaving the btn_comment_screen
                        // drawable on the selected tab only.
                        tvYes.setBackgroundResource(0);
                        tvNo.setBackgroundResource(R.drawable.btn_comment_screen);
                        listener.onTabSelected(0);

                    } else {
                        tvYes.setSelected(true);
                        tvNo.setSelected(false);
                        tvYes.setTextColor(itemView.getResources().getColor(R.color.black));
                        tvNo.setTextColor(itemView.getResources().getColor(R.color.font_light_gray));
                        tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                        tvNo.setBackgroundResource(0);
                        listener.onTabSelected(1);
                    }
                }
            });
        }

        /**
         * position is 1 for the tvYes tab and 0 for the tvNo tab, as setTabListener reports it.
         */
        public interface TabSelectListener {
            void onTabSelected(int position);
        }

    }
}
