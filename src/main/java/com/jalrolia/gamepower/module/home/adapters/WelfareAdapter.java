/*
 * Fills a list of supply box cards from SupplyBoxBean items and drives a separate header view
 * above them. Each card gets image tiles sized once from the screen width, a title, discount tags,
 * a two-colour gradient background, and a price shown either as cash or as a bottle-cap points
 * cost. bindHeadView wraps the header in a ViewHolderHead, and the public setters pass banners,
 * buyers, sign countdown, welfare tasks and user info on to that holder. Those setters dereference
 * the holder without a null check, so bindHeadView has to run before any of them.
 */
package com.jalrolia.gamepower.module.home.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.BlindBoxBuyerBean;
import com.jalrolia.gamepower.bean.DiscountTagsBean;
import com.jalrolia.gamepower.bean.SupplyBoxBean;
import com.jalrolia.gamepower.bean.WelfareBean;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.GradientLinearLayout;
import com.jalrolia.gamepower.widget.other.HorizontalBanner;
import com.jalrolia.gamepower.widget.other.SmoothScrollLayout;
import com.jalrolia.gamepower.widget.other.ZFlowLayout;
import com.youth.banner.indicator.CircleIndicator;

import java.sql.Timestamp;
import java.util.List;
import java.util.TimeZone;

public class WelfareAdapter extends BaseQuickAdapter<SupplyBoxBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until bindHeadView runs; it is replaced on each later call.
     */
    private ViewHolderHead viewHolderHead;

    /**
     * Small cap size is used for today-free items and the normal size for other point-priced
     * items.
     */
    private int bottleCapSmallSize = ScreenUtils.dpToPx(12);
    private int bottleCapSize = ScreenUtils.dpToPx(16);

    /**
     * Computed once in the constructor and reused by every convert call, so they follow the screen
     * width at the time the adapter was created.
     */
    private int mainCoverSize, sideCoverWidth, sideCoverHeight;


    public WelfareAdapter() {
        super(R.layout.item_supply_box);

        // Width of one grid column's image area: half the screen minus paddings
        int w = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils
                .dpToPx(32)) / 2 - ScreenUtils.dpToPx(14);

        // The main tile is a square of w/1.8, and the rest of the width is split between two side
        // columns, each with two tiles stacked and a 2dp gap. For example, a 1080px screen at 3px
        // per dp gives w = (1080-96)/2-42 = 450, main 250, side width 100 and side height
        // (250-6)/2 = 122.
        mainCoverSize = (int) (w / 1.8f);
        sideCoverWidth = (w - mainCoverSize) / 2;
        sideCoverHeight = (int) ((mainCoverSize - ScreenUtils.dpToPx(2)) / (float) 2);

        // Tapping a card opens its URL through ActivityRouter.openWebPage, passing an empty string
        // as the second argument.
        setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SupplyBoxBean item = (SupplyBoxBean) adapter.getItem(position);
                ActivityRouter.openWebPage(getContext(), "", item.getUrl());
            }
        });
    }

    /**
     * Runs for every bound card. Holders are recycled, so each visibility, size and text set here
     * has to be set again on every path.
     */
    @Override
    protected void convert(BaseViewHolder holder, SupplyBoxBean item) {
        List<String> pictures = item.getPictures();

        LinearLayout ll = holder.getView(R.id.ll_imgs);
        ImageView imgMain = (ImageView) holder.getView(R.id.iv_cover);
        ImageView img1 = (ImageView) holder.getView(R.id.iv_cover1);
        ImageView img2 = (ImageView) holder.getView(R.id.iv_cover2);
        ImageView img3 = (ImageView) holder.getView(R.id.iv_cover3);
        ImageView img4 = (ImageView) holder.getView(R.id.iv_cover4);

        // The row takes the main tile's height so that two stacked side tiles fill the same
        // height.
        ll.getLayoutParams().height = mainCoverSize;

        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) imgMain.getLayoutParams();
        param.width = param.height = mainCoverSize;

        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) img1.getLayoutParams();
        param1.width = sideCoverWidth;
        param1.height = sideCoverHeight;

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) img2.getLayoutParams();
        param2.width = sideCoverWidth;
        param2.height = sideCoverHeight;

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) img3.getLayoutParams();
        param3.width = sideCoverWidth;
        param3.height = sideCoverHeight;

        LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) img4.getLayoutParams();
        param4.width = sideCoverWidth;
        param4.height = sideCoverHeight;

        // A recycled holder may still have a request pending for its previous item; cancelling it
        // first keeps an old image from arriving after the new one.
        GlideUtils.cancelLoad(getContext(), imgMain);
        GlideUtils.cancelLoad(getContext(), img1);
        GlideUtils.cancelLoad(getContext(), img2);
        GlideUtils.cancelLoad(getContext(), img3);
        GlideUtils.cancelLoad(getContext(), img4);
        // Index 0 goes to the main tile and indexes 1 to 4 go to the side tiles; any pictures
        // after the fifth are ignored.
        if (pictures != null) {
            for (int i = 0; i < pictures.size(); i++) {
                if (i == 0) {
                    GlideUtils.loadImage(getContext(), pictures.get(i), imgMain);
                }
                if (i == 1) {
                    GlideUtils.loadImage(getContext(), pictures.get(i), img1);
                }
                if (i == 2) {
                    GlideUtils.loadImage(getContext(), pictures.get(i), img2);
                }
                if (i == 3) {
                    GlideUtils.loadImage(getContext(), pictures.get(i), img3);
                }
                if (i == 4) {
                    GlideUtils.loadImage(getContext(), pictures.get(i), img4);
                }
            }
        }
        holder.setText(R.id.tv_supply_name, item.getTitle());

        addDiscountTags((ZFlowLayout) holder.getView(R.id.zl_supply_tags),
                item.getDiscount_tags());

        GradientLinearLayout llContent = (GradientLinearLayout) holder.getView(R.id.ll_content);

        // The first two background entries are hex colours without a leading '#', so "FF8800"
        // becomes "#FF8800". The list must hold at least two entries, and Color.parseColor throws
        // on a malformed value.
        int[] colors = {Color.parseColor("#" + item.getBackground().get(0)),
                Color.parseColor("#" + item.getBackground().get(1))};

        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM
                , colors);


        drawable.setCornerRadius(ScreenUtils.dpToPx(8));
        llContent.setBackground(drawable);

        TextView tvPriceDiscount = (TextView) holder.getView(R.id.tv_dicount_price);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        // OR-ing in the flag adds the strike-through and keeps the paint flags already set.
        tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (item.isIs_today_free()) {
            llContent.setGradient(true);
        } else {
            llContent.setGradient(false);
        }

        LinearLayout.LayoutParams paramPriceBottle = (LinearLayout.LayoutParams) tvPrice
                .getLayoutParams();

        // Resets the price text to the default LinearLayout gravity of -1 and a 4dp margin,
        // because the today-free branch below changes both and the holder may be recycled.
        paramPriceBottle.gravity = -1;
        paramPriceBottle.setMarginStart(ScreenUtils.dpToPx(4));

        // For cash items the cap icon is hidden, the discount price is shown and the original
        // price is struck through.
        if (item.isPay_type()) {
            tvPriceDiscount.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            holder.setGone(R.id.iv_bottle_cap, true);
            holder.setGone(R.id.tv_price, false);
            tvPriceDiscount.setText("¥" + item.getPrice());
            tvPrice.setText("¥" + item.getOriginal_price());
            holder.setGone(R.id.tv_price_free, true);
            // A null or "0" original price becomes INVISIBLE rather than GONE, so the row keeps
            // its width and layout.
            if (item.getOriginal_price() != null && !item.getOriginal_price().equals("0")) {
                tvPrice.setVisibility(View.VISIBLE);
            } else {
                tvPrice.setVisibility(View.INVISIBLE);
            }
        } else {
            // For point-priced items the free label is hidden unless the item is free today, and
            // the cap icon is always shown.
            holder.setGone(R.id.tv_price_free, item.isIs_today_free() ? false : true);
            ImageView ivBottle = (ImageView) holder.getView(R.id.iv_bottle_cap);
            holder.setGone(R.id.iv_bottle_cap, false);

            ivBottle.setImageResource(R.drawable.icon_bottle_cap);
            LinearLayout.LayoutParams paramBottle = (LinearLayout.LayoutParams) ivBottle
                    .getLayoutParams();
            tvPriceDiscount.setText(item.getPoint() + "");

            // A today-free item shows its points in the struck-through price view, centred beside
            // the small cap, and hides the discount view. Otherwise the points appear in the
            // discount view beside the normal-size cap.
            if (item.isIs_today_free()) {
                paramPriceBottle.setMarginStart(ScreenUtils.dpToPx(1));
                paramPriceBottle.gravity = Gravity.CENTER_VERTICAL;
                paramBottle.width = paramBottle.height = bottleCapSmallSize;
                tvPriceDiscount.setVisibility(View.GONE);
                tvPrice.setVisibility(View.VISIBLE);
                ivBottle.setImageResource(R.drawable.icon_bottle_cap_tran);
                tvPrice.setText(item.getPoint() + "");
            } else {
                paramBottle.width = paramBottle.height = bottleCapSize;
                tvPriceDiscount.setVisibility(View.VISIBLE);
                tvPrice.setVisibility(View.GONE);
            }
        }

        holder.setText(R.id.tv_supply_price, item.getWorth());


        // When a ribbon list is present, its first two entries are loaded, so it needs at least
        // two elements.
        if (item.getRibbon() != null) {
            GlideUtils.loadImage(getContext(), item.getRibbon().get(0),
                    (ImageView) holder.getView(R.id.iv_ribbon1));

            GlideUtils.loadImage(getContext(), item.getRibbon().get(1),
                    (ImageView) holder.getView(R.id.iv_ribbon2));
        }

    }

    /**
     * Forwards flashIndex to the header's banner, which notifies every banner item with it.
     */
    public void refreshFlashSale(int position, int flashIndex) {
        viewHolderHead.notifyBannerItemChanged(position, flashIndex);
    }


    /**
     * Clears the flow layout first so a recycled card does not collect tags from earlier binds; a
     * null or empty list leaves it empty. All tags share one params object with a 20dp height and
     * a 4dp end margin.
     */
    private void addDiscountTags(ZFlowLayout flowLayout, List<DiscountTagsBean> discountTags) {
        flowLayout.removeAllViews();
        if (discountTags == null || discountTags.size() == 0) {
            return;
        }

        LinearLayout.MarginLayoutParams params = new LinearLayout.MarginLayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(20));

        params.setMargins(0, 0, Dimens.dp4, 0);

        for (int i = 0; i < discountTags.size(); i++) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_tag, null);
            TextView tvTag = (TextView) inflate.findViewById(R.id.tv_tag);
            // Tag colours are hex strings without '#', handled the same way as the card
            // background.
            tvTag.setTextColor(Color.parseColor("#" + discountTags.get(i).getColor()));
            tvTag.setBackgroundResource(R.drawable.tag_supply);
            // Drawables loaded from the same resource share state, so mutate gives this tag its
            // own copy. Without it, setting the stroke colour would also change the border of
            // other tags.
            GradientDrawable drawable = (GradientDrawable) tvTag.getBackground().mutate();
            drawable.setStroke(ScreenUtils.dpToPx(0.5f), Color.parseColor("#" +
                    discountTags.get(i).getBorder()));
            tvTag.setMaxLines(1);
            tvTag.setEllipsize(TextUtils.TruncateAt.END);
            tvTag.setText(discountTags.get(i).getStr());
            flowLayout.addView(tvTag, params);
        }
    }

    public void setBanners(List<BannerBean> bannerBeans) {
        viewHolderHead.showBanners(bannerBeans);
    }

    public void setBlindBoxBuyers(List<BlindBoxBuyerBean> blindBoxBuyerList) {
        viewHolderHead.showBlindBoxBuyers(blindBoxBuyerList);
    }

    /**
     * nextSignTimeSecond is in seconds; the holder converts it to milliseconds.
     */
    public void updateRewardCountdown(long nextSignTimeSecond, int rewardDays) {
        viewHolderHead.showSignCountdown(nextSignTimeSecond, rewardDays);
    }

    public void setWelfare(WelfareBean welfare) {
        viewHolderHead.showWelfare(welfare);
    }

    /**
     * taskDoneCount is shown as the count of claimable tasks, and only after setWelfare has set a
     * positive task total.
     */
    public void setTaskNum(int taskDoneCount) {
        viewHolderHead.updateTaskCount(taskDoneCount);
    }

    public void refreshUserInfo() {
        viewHolderHead.showUserInfo();
    }


    /**
     * Must run before any of the forwarding setters. Each call builds a new holder, which binds
     * the header views again and drops the old banner adapter and task total.
     */
    public void bindHeadView(View headView) {
        viewHolderHead = new ViewHolderHead(headView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object>
            payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Header view holder. Its fields are filled by the generated ButterKnife binding, and it keeps
     * the banner adapter and task total between calls from the outer adapter.
     */
    static class ViewHolderHead extends BaseViewHolder {
        @BindView(R.id.iv_sale_box)
        ImageView ivSaleBox;
        @BindView(R.id.tv_sign_times)
        TextView tvSignTimes;
        @BindView(R.id.rl_sign)
        RelativeLayout rlSign;
        @BindView(R.id.tv_mine_lv)
        TextView tvMineLv;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.rl_lv)
        RelativeLayout rlLv;
        @BindView(R.id.tv_task_progress)
        TextView tvTaskProgress;
        @BindView(R.id.tv_get_task_num)
        TextView tvGetTaskNum;
        @BindView(R.id.banner_home)
        HorizontalBanner bannerHome;
        @BindView(R.id.iv_supply_box)
        ImageView ivSupplyBox;
        @BindView(R.id.pb_lv)
        ProgressBar pbLv;
        @BindView(R.id.smooth_scroll_layout)
        SmoothScrollLayout smoothScrollLayout;
        @BindView(R.id.ll_login)
        LinearLayout llLogin;
        @BindView(R.id.ll_task)
        LinearLayout llTask;
        @BindView(R.id.ll_activity)
        LinearLayout llActivity;
        @BindView(R.id.tv_sign_next_time)
        TextView tvSignNextTime;

        /**
         * Stays null until showBanners, so notifyBannerItemChanged does nothing before then.
         */
        private BannerFlashSaleAdapter bannerAdapter;
        /**
         * Set only when showWelfare receives task progress; while it is zero or negative,
         * updateTaskCount ignores updates.
         */
        private int taskTotal;

        public ViewHolderHead(View headView) {
            super(headView);
            // The binding has to run before the listener below, because llLogin is null until
            // ButterKnife assigns it.
            ButterKnife.bind(this, headView);

            llLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), LoginActivity.class);
                    view.getContext().startActivity(intent);
                }
            });
        }

        /**
         * flashIndex goes out as a RecyclerView payload for each banner item, so the banner
         * adapter can update those items in part instead of fully rebinding them.
         */
        public void notifyBannerItemChanged(int position, int flashIndex) {
            if (bannerAdapter == null) {
                return;
            }
            for (int i = 0; i < bannerAdapter.getItemCount(); i++) {
                bannerAdapter.notifyItemChanged(i, flashIndex);
            }
        }

        /**
         * The banner is hidden for a null or empty list, but its adapter is still rebuilt and
         * started with that same list.
         */
        public void showBanners(List<BannerBean> bannerBeans) {
            if (bannerBeans != null && !bannerBeans.isEmpty()) {
                bannerHome.setVisibility(View.VISIBLE);
            } else {
                bannerHome.setVisibility(View.GONE);
            }
            bannerAdapter = new BannerFlashSaleAdapter(new BannerFlashSaleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, BannerBean bean) {
                    if (!TextUtils.isEmpty(bean.getCode_conduct())) {
                        ActivityRouter.openEncodedRoute(view.getContext(), bean.getCode_conduct());
                    } else {
                        ActivityRouter.handleJsonAction(view.getContext(),
                                bean.getBehavior_data());
                    }
                }
            }, bannerBeans);
            bannerHome.setAdapter(
                    bannerAdapter);
            bannerHome.setIndicator(new CircleIndicator(itemView.getContext()));
            bannerHome.setBannerGalleryEffect(0, 12, 0);
            bannerHome.isAutoLoop(true);
            // With auto loop on, the banner moves to the next page every 3000 ms once start is
            // called.
            bannerHome.setLoopTime(3000);
            bannerHome.start();
        }

        public void showBlindBoxBuyers(List<BlindBoxBuyerBean> blindBoxBuyerList) {
            smoothScrollLayout.setData(blindBoxBuyerList);
        }

        public void showSignCountdown(long nextSignTimeSecond, int rewardDays) {
            // The next sign time comes in seconds and isToday takes milliseconds. The countdown is
            // shown only when the next claim falls today; otherwise a fixed prompt is shown.
            if (FormatUtils.isToday(nextSignTimeSecond * 1000)) {
                // Start of the current local day, then the last millisecond of that day
                long current = (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset())
                        / (1000 * 3600 * 24) * (1000 * 3600 * 24)
                        - TimeZone.getDefault().getRawOffset();

                // Adding one day minus 1 ms gives 23:59:59.999 local, the end of the current day.
                long nextDay = current + 1000 * 60 * 60 * 24 - 1;


                // Integer division drops the leftover milliseconds. For example, 10:00 local gives
                // 50399 seconds, which formats as 13:59:59.
                long residueSeconds = (new Timestamp(nextDay).getTime() - System
                        .currentTimeMillis()) / 1000;

                int hour = (int) (residueSeconds / 60 / 60);
                residueSeconds = (int) (residueSeconds - hour * 60 * 60);
                int minute = (int) (residueSeconds / 60);
                residueSeconds = (int) (residueSeconds - minute * 60);

                StringBuffer stringBuffer = new StringBuffer();
                // Each part is padded to two digits, so 5 becomes "05", 0 becomes "00" and values
                // of 10 or more are written as they are.
                if (hour >= 10) {
                    stringBuffer.append(hour);
                } else if (hour > 0) {
                    stringBuffer.append("0" + hour);
                } else {
                    stringBuffer.append("00");
                }
                stringBuffer.append(":");
                if (minute >= 10) {
                    stringBuffer.append(minute);
                } else if (minute > 0) {
                    stringBuffer.append("0" + minute);
                } else {
                    stringBuffer.append("00");
                }
                stringBuffer.append(":");
                if (residueSeconds >= 10) {
                    stringBuffer.append(residueSeconds);
                } else if (residueSeconds > 0) {
                    stringBuffer.append("0" + residueSeconds);
                } else {
                    stringBuffer.append("00");
                }
                tvSignNextTime.setText("下次领取 " + stringBuffer.toString());
            } else {
                tvSignNextTime.setText("完成任务赚经验、赚瓶盖");
            }
        }

        public void showWelfare(WelfareBean welfare) {
            // Without task progress, the task row and taskTotal keep their earlier values.
            if (welfare.getTask_process() != null) {
                taskTotal = welfare.getTask_process().getTotal();
                tvTaskProgress.setText("任务进度（已完成" + welfare.getTask_process().getProcess() +
                        "/" + taskTotal + "）");
                if (welfare.getTask_process().getWait_obtain() == 0) {
                    tvGetTaskNum.setText("查看任务");
                } else {
                    tvGetTaskNum.setText(welfare.getTask_process().getWait_obtain() + "个可领取");
                }
                llTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads code_conduct from the captured welfare at click time
                        // and does nothing when it is empty.
                        if (!TextUtils.isEmpty(welfare.getTask_process().getCode_conduct())) {
                            ActivityRouter.openEncodedRoute(v.getContext(),
                                    welfare.getTask_process().getCode_conduct());
                        }
                    }
                });
            }
            // The quick buttons are rebuilt from scratch on every call, so repeated calls do not
            // duplicate them.
            llActivity.removeAllViews();

            if (welfare.getQuick_button() != null) {
                for (int i = 0; i < welfare.getQuick_button().size(); i++) {
                    View inflate = LayoutInflater.from(itemView.getContext())
                            .inflate(R.layout.layout_welfare_activity, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Each button wraps its content and sits 6dp after the one before it.
                    params.setMarginStart(ScreenUtils.dpToPx(6));
                    inflate.setLayoutParams(params);
                    llActivity.addView(inflate);

                    String icon = welfare.getQuick_button().get(i).getIcon();
                    String title = welfare.getQuick_button().get(i).getTitle();
                    String codeConduct = welfare.getQuick_button().get(i).getCode_conduct();
                    // These locals are captured by the click listener below, so each button keeps
                    // its own route and login flag.
                    boolean isLogin = welfare.getQuick_button().get(i).isLogin();

                    TextView tvTitle = inflate.findViewById(R.id.tv_activity);
                    ImageView ivIcon = inflate.findViewById(R.id.iv_activity);

                    GlideUtils.loadImage(itemView.getContext(), icon, ivIcon);
                    tvTitle.setText(title);

                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For buttons flagged isLogin, a true result from
                            // UserManager.requireLogin stops the route from opening; buttons
                            // without the flag always open it.
                            if (isLogin && UserManager.requireLogin(v.getContext())) {
                                return;
                            }
                            ActivityRouter.openEncodedRoute(v.getContext(), codeConduct);
                        }
                    });
                }
            }
        }

        public void updateTaskCount(int taskDoneCount) {
            // No update happens until showWelfare has stored a positive task total.
            if (taskTotal <= 0) {
                return;
            }
            // Uses the same labels as showWelfare: zero shows the "view tasks" text, and any other
            // count shows that number as claimable.
            if (taskDoneCount == 0) {
                tvGetTaskNum.setText("查看任务");
            } else {
                tvGetTaskNum.setText(taskDoneCount + "个可领取");
            }
        }

        public void showUserInfo() {
            // Without a logged-in user, only the login prompt is shown; otherwise the sign and
            // task rows are shown with the user's streak and points.
            if (UserManager.getUserInfo() == null) {
                llLogin.setVisibility(View.VISIBLE);
                rlSign.setVisibility(View.GONE);
                llTask.setVisibility(View.GONE);
            } else {
                llLogin.setVisibility(View.GONE);
                rlSign.setVisibility(View.VISIBLE);
                llTask.setVisibility(View.VISIBLE);
                tvSignTimes.setText("连续领取 " + UserManager.getUserInfo().getReward_days() + " 天");
                tvScore.setText(UserManager.getUserInfo().getReward_point() + "");

                // Any exception from the level block is caught, such as a null level info or a
                // next_exp of 0 in the integer division, and the level text and bar are left as
                // they were.
                try {
                    tvMineLv.setText("我的等级LV" + UserManager.getUserInfo().getLevel_info()
                            .getCurrent_level());
                    // Multiplying by 100 before dividing keeps integer division from truncating to
                    // 0; 30 of 120 exp gives 3000/120 = 25 percent.
                    pbLv.setProgress(UserManager.getUserInfo().getLevel_info().getCurrent_exp() *
                            100 / UserManager.getUserInfo().getLevel_info().getNext_exp());
                } catch (Exception e) {
                }
            }
        }
    }
}
