package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.MineMenuAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.bean.SteamConfig;
import com.jalrolia.gamepower.bean.UpdateBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.bean.entity.MineMenuEntity;
import com.jalrolia.gamepower.module.about.AboutActivity;
import com.jalrolia.gamepower.module.about.FeedbackActitivy;
import com.jalrolia.gamepower.module.account.AccountActivity;
import com.jalrolia.gamepower.module.gamecircle.MyPostActivity;
import com.jalrolia.gamepower.module.login.LoginActivity;
import com.jalrolia.gamepower.module.mine_page.MinePageActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.TypefaceCache;
import com.jalrolia.gamepower.utils.DeviceUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.widget.other.MedalView;

import com.jalrolia.gamepower.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */

public class MineFragment extends BaseFragment<MineUserPresenter> implements UserInfoView {

    //region 视图绑定
    @BindView(R.id.cl_mine_user_info)
    ConstraintLayout cl_mine_user_info;
    @BindView(R.id.riv_mine_head)
    RoundedImageView riv_mine_head;
    @BindView(R.id.tv_mine_user_name)
    TextView tv_mine_user_name;
    @BindView(R.id.tv_mine_login_tip)
    TextView tv_mine_login_tip;
    @BindView(R.id.rv_mine_menu)
    RecyclerView rv_mine_menu;
    @BindView(R.id.tv_played_num)
    TextView tvPlayedNum;
    @BindView(R.id.tv_wantto_num)
    TextView tvWanttoNum;
    @BindView(R.id.tv_collection_num)
    TextView tvCollectionNum;
    @BindView(R.id.lin_mine)
    LinearLayout linMine;
    @BindView(R.id.img_arrow_head)
    ImageView imgArrowHead;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.rl_platform)
    RelativeLayout rlPlatform;
    @BindView(R.id.ll_platforms)
    LinearLayout llPlatforms;
    @BindView(R.id.fl_psn)
    FrameLayout flPsn;
    @BindView(R.id.fl_steam)
    FrameLayout flSteam;
    @BindView(R.id.rl_psn)
    RelativeLayout rlPsn;
    @BindView(R.id.rl_steam)
    RelativeLayout rlSteam;
    @BindView(R.id.medalview)
    MedalView medalView;
    @BindView(R.id.nsl_content)
    NestedScrollView nslContent;
    @BindView(R.id.iv_msg_menu_icon)
    ImageView ivMsgMenuIcon;
    @BindView(R.id.iv_arrow_msg)
    ImageView ivArrowMsg;
    @BindView(R.id.tv_remind_msg)
    TextView tvRemindMsg;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    //endregion

    public static SteamConfig steamConfig;
    private MineMenuAdapter mineMenuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private List<MineMenuEntity> menuEntities = new ArrayList<>();

    private LinearLayout llVersion;
    private ImageView ivArrowVersion;


    /**
     * Rebuilds the platform row from the comma-separated ids stored under "user_platforms", one
     * 15dp icon per id. The row is cleared first, so calling this on every resume never stacks
     * duplicates. Each entry must be a decimal integer because it goes through Integer.parseInt.
     */
    private void loadPlatformIcons() {
        String[] platforms = SpUtils.getInstance().getString("user_platforms", "").split(",");
        llPlatforms.removeAllViews();
        if (platforms.length == 1 && TextUtils.isEmpty(platforms[0])) {
            return;
        }
        for (int i = 0; i < platforms.length; i++) {
            ImageView ivPlatform = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(15.0F));

            //设置间距
            if (i + 1 == platforms.length) {
                // The last icon gets no right margin, so only the gaps between icons are 4dp. For
                // example, three ids give margins of 4dp, 4dp and 0.
                params.rightMargin = 0;
            } else {
                params.rightMargin = ScreenUtils.dpToPx(4.0F);
            }
            ivPlatform.setLayoutParams(params);
            ivPlatform.setImageResource(Dimens.platformSmallIcon(Integer.parseInt(platforms[i])));
            llPlatforms.addView(ivPlatform);
        }
    }

    private void refreshVersionHint() {
        // These views live in the inflated layout_mine_qq view, not the fragment layout. They stay
        // null until initVersionSection has run, and this check covers that window.
        if (llVersion == null | ivArrowVersion == null) {
            return;
        }
        long versionCode = DeviceUtils.getVersionCode(getContext());
        String updateString = SpUtils.getInstance().getString("update_info", "");

        // With no cached update info, both views keep whatever visibility they already had.
        if (!TextUtils.isEmpty(updateString)) {
            long updateVersionCode = GsonUtils.fromJson(updateString, UpdateBean.class).getVersionCode();

            // Only a strictly newer cached version code shows the version row. An equal or older
            // one shows the plain arrow.
            if (updateVersionCode > versionCode) {
                ivArrowVersion.setVisibility(View.GONE);
                llVersion.setVisibility(View.VISIBLE);
            } else {
                ivArrowVersion.setVisibility(View.VISIBLE);
                llVersion.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logged-in users go to the account screen and everyone else to login.
     */
    private void onSettingsClick() {
        if (UserManager.isLoggedIn()) {
            Intent intent = new Intent(getContext(), AccountActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Looks up ids in the given view rather than the fragment root, because these rows belong to
     * the layout passed in from initView. This also fills llVersion and ivArrowVersion for
     * refreshVersionHint.
     */
    private void initVersionSection(View view) {
        RelativeLayout rlSetting = view.findViewById(R.id.rl_set);
        RelativeLayout rlFeedback = view.findViewById(R.id.rl_feedback);
        RelativeLayout rlAbout = view.findViewById(R.id.rl_about);
        RelativeLayout rlQq = view.findViewById(R.id.rl_qq);

        llVersion = view.findViewById(R.id.ll_version);
        ivArrowVersion = view.findViewById(R.id.iv_arrow_version);

        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClick();
            }
        });

        rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), FeedbackActitivy.class));
            }
        });


        rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), AboutActivity.class));
            }
        });

        rlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtils.copyToClipboard("1000000000");
                    }
                });
            }
        });
    }

    /**
     * Concatenating with "" hands setText a String. A bare int would select TextView.setText(int),
     * which treats the number as a string resource id.
     */
    private void showUserStats(UserInfoBean userInfoBean) {
        tvCollectionNum.setText(userInfoBean.getCollection() + "");
        tvPlayedNum.setText(userInfoBean.getHavenum() + "");
        tvWanttoNum.setText(userInfoBean.getWishnum() + "");
        tvCollectionNum.setText(userInfoBean.getReviewnum() + "");
    }

    /**
     * When logged out this returns without touching the views, so the message badge keeps its
     * previous state.
     */
    private void refreshRemindMsg() {
        if (!UserManager.isLoggedIn()) {
            return;
        }
        // Resets to "arrow, no badge" before reading the cache, so a zero count or a null parse
        // result clears an old badge.
        tvRemindMsg.setVisibility(View.GONE);
        ivArrowMsg.setVisibility(View.VISIBLE);

        String text = SpUtils.getInstance().getString("user_remind", "");
        MessageNumberBean messageBean = JSON.parseObject(text, MessageNumberBean.class);

        if (messageBean == null) {
            return;
        }
        int likeNum = messageBean.getLikeNum();
        int commentNum = messageBean.getCommentNum();
        int noticeNum = messageBean.getNoticeNum();

        int num = likeNum + commentNum + noticeNum;

        if (num > 0) {
            tvRemindMsg.setVisibility(View.VISIBLE);
            ivArrowMsg.setVisibility(View.GONE);

            // The badge shows at most 999. For example, 600 likes + 500 comments + 10 notices =
            // 1110, which shows "999".
            if (num > 999) {
                num = 999;
            }
            tvRemindMsg.setText(num + "");
        }
    }

    /**
     * Shows the PSN row with its unbind panel. The panel is replaced rather than added, so
     * repeated logged-out refreshes never stack copies.
     */
    private void showPsnUnbind() {
        rlPsn.setVisibility(View.VISIBLE);
        flPsn.removeAllViews();
        // Inflated without a parent, so layout_ attributes on the panel's root are not applied
        // when it is added to flPsn.
        View unbind = LayoutInflater.from(getContext()).inflate(R.layout.layout_psn_unbind, null);
        TextView tvPsn = unbind.findViewById(R.id.tv_psn);
        TextView tvBind = unbind.findViewById(R.id.tv_bind);

        tvPsn.setTypeface(TypefaceCache.getInstance().getTitleTypeface());

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from requireLogin ends the click before the bind screen opens.
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                Intent intent = new Intent(getContext(), BindPsnActivity.class);
                startActivity(intent);
            }
        });
        flPsn.addView(unbind);
    }

    /**
     * Same flow as showPsnUnbind, but for Steam. The Steam layout reuses the tv_psn and tv_bind
     * ids.
     */
    private void showSteamUnbind() {
        rlSteam.setVisibility(View.VISIBLE);
        flSteam.removeAllViews();
        View unbind = LayoutInflater.from(getContext()).inflate(R.layout.layout_steam_unbind, null);
        TextView tvPsn = unbind.findViewById(R.id.tv_psn);
        TextView tvBind = unbind.findViewById(R.id.tv_bind);

        tvPsn.setTypeface(TypefaceCache.getInstance().getTitleTypeface());

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                Intent intent = new Intent(getContext(), SteamBindActivity.class);
                startActivity(intent);
            }
        });
        flSteam.addView(unbind);
    }

    /**
     * Refreshes only from locally cached values; the message count and update info are read from
     * SpUtils.
     */
    @Override
    protected void onVisible() {
        refreshRemindMsg();
        refreshMedalsNoop();
        refreshVersionHint();
    }

    /**
     * Wires only the header click. The personal page opens only after the login check passes and
     * user info is cached.
     */
    @Override
    protected void loadData() {
        cl_mine_user_info.setOnClickListener(view -> {
            if (UserManager.requireLogin(getActivity())) {
                return;
            }
            if (UserManager.getUserInfo() == null) {
                return;
            }
            ActivityRouter.openPersonalPage(getActivity(), UserManager.getUserId());
        });
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the scroll content from starting under
        // the status bar.
        nslContent.setPaddingRelative(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        RxBus.get().register(this);
        tv_mine_user_name.getPaint().setFakeBoldText(true);
        // mineMenuAdapter doubles as a "menu already built" flag. The rows and the version section
        // are created once per fragment instance.
        if (mineMenuAdapter == null) {
            mineMenuAdapter = new MineMenuAdapter();
            rv_mine_menu.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_mine_menu.setAdapter(mineMenuAdapter);
            menuEntities.clear();
            menuEntities.add(new MineMenuEntity("我的补给", R.drawable.icon_mine_menu_supply, v -> {
                startActivity(new Intent(getContext(), MineSupplyListActivity.class));
            }));
            menuEntities.add(new MineMenuEntity("我的订单", R.drawable.icon_mine_menu_order, v -> {
                startActivity(new Intent(getContext(), MyOrderActivity.class));
            }));
            menuEntities.add(new MineMenuEntity("我的帖子", R.drawable.icon_mine_menu_publish, v -> {
                startActivity(new Intent(getContext(), MyPostActivity.class));
            }));
            menuEntities.add(new MineMenuEntity("我的评论", R.drawable.icon_mine_menu_comment, v -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                // MinePageActivity picks its list from mine_page_type: 2 is passed for comments, 1
                // for collections and 3 for history.
                intent.putExtra("mine_page_type", 2);
                startActivity(intent);
            }));
            menuEntities.add(new MineMenuEntity("我的收藏", R.drawable.icon_mine_menu_collect, v -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 1);
                startActivity(intent);
            }));
            menuEntities.add(new MineMenuEntity("浏览历史", R.drawable.icon_mine_menu_history, v -> {
                Intent intent = new Intent(getContext(), MinePageActivity.class);
                intent.putExtra("mine_page_type", 3);
                startActivity(intent);
            }));


            // Inflated with no parent and attachToRoot false. initVersionSection must run on this
            // same view, because the version, setting, feedback, about and qq ids are found only
            // there.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_qq, null, false);
            initVersionSection(view);
            mineMenuAdapter.setFooterView(view);
            mineMenuAdapter.setList(menuEntities);
        }

        //选择平台
        rlPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SelectPlatformActivity.class));
            }
        });

        //想玩
        tvWanttoNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.openDepreciateManager(getActivity(), 0);
            }
        });

        //已玩
        tvPlayedNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MineOwnGameActivity.class));
            }
        });

        //游戏评价
        tvCollectionNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GameEvaluateActivity.class));
            }
        });

        //消息栏
        rlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.requireLogin(getContext())) {
                    return;
                }
                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                startActivity(intent);
            }
        });
    }



    @Override
    protected MineUserPresenter createPresenter() {
        return new UserInfoPresenterImpl();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Platform icons are redrawn on every resume, so a change made in SelectPlatformActivity shows
     * on return. The presenter path depends on whether a login is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPlatformIcons();
        if (UserManager.isLoggedIn()) {
            presenter.loadUserInfo();
        } else {
            presenter.reloadingLoginStatus(this);
        }
    }

    /**
     * A null bean selects the logged-out layout, and a non-null bean fills in the profile. Both
     * paths end by refreshing the message badge.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        if (bean == null) {
            String platforms = SpUtils.getInstance().getString("user_platforms", "");
            // The PSN panel appears when the stored platform string contains "2" or "6", and the
            // Steam panel when it contains "3". These are substring checks on the raw
            // comma-separated value.
            if (!TextUtils.isEmpty(platforms) && (platforms.contains("2") || platforms.contains("6"))) {
                rlPsn.setVisibility(View.VISIBLE);
                showPsnUnbind();
            } else {
                rlPsn.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(platforms) && platforms.contains("3")) {
                rlSteam.setVisibility(View.VISIBLE);
                showSteamUnbind();
            } else {
                rlSteam.setVisibility(View.GONE);
            }

            tvPersonal.setVisibility(View.GONE);
            tv_mine_login_tip.setVisibility(View.VISIBLE);
            tv_mine_login_tip.setText("主掌中宝，让游戏更有趣～");
            medalView.setVisibility(View.GONE);
            linMine.setVisibility(View.GONE);
            riv_mine_head.setImageResource(R.drawable.icon_unlogin);
            tv_mine_user_name.setText("点此登录");
        } else {
            // An empty platform value from the server leaves the locally stored list untouched.
            if (!TextUtils.isEmpty(bean.getPlatform())) {
                SpUtils.getInstance().put("user_platforms", bean.getPlatform());
            }

            //同步平台
            loadPlatformIcons();

            // This is checked before saveUserInfo below. Because of that, "sync_platform" is
            // posted only when no user info was cached yet. Moving saveUserInfo above this line
            // would stop the post.
            if (UserManager.getUserInfo() == null) {
                RxBus.get().post("sync_platform", this);
            }

            //查看头像
            riv_mine_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.isLoggedIn()) {
                        return;
                    }
                    List<String> data = new ArrayList<>();
                    data.add(bean.getMember_img());
                    PictureUtils.previewImages(getActivity(), data, 0);
                }
            });

            tv_mine_login_tip.setText("发现更多精彩内容");

            // A non-empty medal list takes the place of the tip text. Otherwise the tip stays
            // visible.
            if (bean.getMedal() != null && bean.getMedal().size() > 0) {
                tv_mine_login_tip.setVisibility(View.GONE);
                medalView.setVisibility(View.VISIBLE);
                medalView.setMedals(bean.getMedal());
            } else {
                tv_mine_login_tip.setVisibility(View.VISIBLE);
                medalView.setVisibility(View.GONE);
            }
            tvPersonal.setVisibility(View.VISIBLE);

            linMine.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), FormatUtils.toAbsoluteUrl(bean.getMember_img()), riv_mine_head);
            tv_mine_user_name.setText(bean.getMember_nickname());

            // Stores the profile only after the sync check above. The login flag and
            // "web_login_success" event follow the save.
            UserManager.saveUserInfo(bean);
            showUserStats(bean);
            UserManager.needLogin = true;
            RxBus.get().post("web_login_success", this);
        }
        refreshRemindMsg();
        refreshMedalsNoop();
    }


    /**
     * Delivered on the main thread. Events arriving before initView has created the adapter are
     * ignored.
     */
    @Subscribe(tags = {@Tag("update_user_remind")}, thread = EventThread.MAIN_THREAD)
    public void updateUserRemind(Object data) {
        if (mineMenuAdapter == null) {
            return;
        }
        refreshRemindMsg();
        refreshMedalsNoop();
    }

    private void refreshMedalsNoop() {
    }
}
