/*
 * Shows a member's profile: header details, medals, and three paged tabs of posts, owned games and
 * wish-list games, each given the user id from the launching intent. userId must be set by
 * readIntentData before initViews builds the tab arguments; otherwise every tab receives 0.
 * initEvents fetches the profile, and bindPersonalInfo fills the header, hiding the edit and medal
 * controls when the viewer is not the profile's owner. The activity registers on RxBus in
 * initViews, unregisters in onDestroy, and refetches the profile whenever the edit-sync tag is
 * posted.
 */
package com.jalrolia.gamepower.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PersonalBean;
import com.jalrolia.gamepower.module.game_detail.GameOwnFragment;
import com.jalrolia.gamepower.module.game_detail.GameWanttoFragment;
import com.jalrolia.gamepower.module.gamecircle.PostListFragment;
import com.jalrolia.gamepower.module.mine.BadgeActivity;
import com.jalrolia.gamepower.module.mine.EditPersonalInfoActivity;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.PictureUtils;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.other.HeadView;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.other.MedalView;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.gamepower.widget.pop.SharePop;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalActivity extends BaseActivity {

    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.iv_user_level)
    ImageView ivUserLevel;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.iv_certificationn)
    ImageView ivCertificationn;
    @BindView(R.id.lin_authentication)
    LinearLayout linAuthentication;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.hdv_head)
    HeadView hdvHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;
    @BindView(R.id.tv_member_join_time)
    TextView tvMemberJoinTime;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.mv_personal)
    MedalView mvPersonal;
    @BindView(R.id.tv_edit_info)
    TextView tvEditInfo;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.vp_circle_pager)
    ViewPagerFixed vpCirclePager;
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judgeNestedscrollview;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;
    @BindView(R.id.tv_dynamic)
    TextView tvDynameic;
    /**
     * Read from the intent extra "id" and defaults to 0 when absent; loadPersonalData then sends
     * no user_id at all.
     */
    private int userId;
    /**
     * Null until the first profile request succeeds; header taps are ignored until then.
     */
    private PersonalBean personalBean;

    @Override
    protected void initEvents() {
        loadPersonalData();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pairs with unregister in onDestroy; without this registration, updateUserInfo would
        // never receive the edit-sync tag.
        RxBus.get().register(this);
        judgeNestedscrollview.setNeedScroll(false);
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Every tab gets the same id; on top of it, the owned and wish-list tabs add play_status 2
        // and 1 respectively.
        Bundle bundle = new Bundler().putInt("id", userId).get();
        creator.add("发帖", PostListFragment.class, bundle);
        bundle = new Bundler().putInt("id", userId).putInt("play_status", 2).get();
        creator.add("拥有", GameOwnFragment.class, bundle);
        bundle = new Bundler().putInt("id", userId).putInt("play_status", 1).get();
        creator.add("心愿单", GameWanttoFragment.class, bundle);

        // With three tabs, a limit of 3 keeps every page alive once created, so switching tabs
        // does not rebuild them.
        vpCirclePager.setOffscreenPageLimit(3);
        // The adapter receives page classes plus argument bundles and creates each fragment when
        // its page is needed.
        FragmentStatePagerItemAdapter mAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpCirclePager.setAdapter(mAdapter);
        tabSmart.setViewPager(vpCirclePager);

        // The pop's share action files a report against this profile's user; show and dismiss need
        // no handling.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                reportUser();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        userId = getIntent().getIntExtra("id", 0);
    }


    /**
     * Fills the header from a loaded profile and is only called from the profile request's
     * onSuccess.
     */
    private void bindPersonalInfo(PersonalBean entity) {
        hdvHead.loadAvatar(entity.getMember_img());
        tvMemberName.setText(entity.getMember_nickname());
        // Level info must be present in the response, because both its background and level are
        // read without a null check.
        GlideUtils.loadImage(this, entity.getLevel_info().getBackground(), ivUserLevel);
        tvUserLevel.setText(entity.getLevel_info().getLevel());
        // Certification type 0 hides the whole certification row, and any other type picks its
        // icon from Dimens; the name text is set in both cases.
        if (entity.getCertification_type() == 0) {
            linAuthentication.setVisibility(View.GONE);
        } else {
            ivCertificationn.setImageResource(Dimens.certificationIcon(entity.getCertification_type()));
        }
        tvCertification.setText(entity.getCertification_name());
        // An empty or null introduction hides its row; otherwise the row is shown, which matters
        // after a refetch where it was hidden before.
        if (TextUtils.isEmpty(entity.getIntroduction()))
            llIntroduction.setVisibility(View.GONE);
        else {
            llIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(entity.getIntroduction());
        }
        tvMemberId.setText("ID:" + entity.getNumber());
        // create_time is multiplied by 1000L so the product is a long in milliseconds, e.g. 90
        // becomes 90000 with no int overflow, and is then formatted as yyyy/MM/dd.
        String timeS = FormatUtils.formatDateString(String.valueOf(entity.getCreate_time() * 1000L), "yyyy/MM/dd");
        tvMemberJoinTime.setText("加入时间:" + timeS);
        // A logged-out viewer, or one whose id differs from userId, gets the visitor view. With no
        // id extra, userId is 0, so this branch runs unless UserManager's id is also 0.
        if (UserManager.getUserInfo() == null || UserManager.getUserId() != userId) {
            tvDynameic.setText("Ta的动态");
            tvEditInfo.setVisibility(View.GONE);
            ivMedal.setVisibility(View.GONE);
        }
        // Reads the field rather than the parameter; they are the same object only because
        // onSuccess assigns personalBean before calling this method.
        mvPersonal.setMedals(personalBean.getMedals());
    }

    private void reportUser() {
        Map<String, String> params = new HashMap<>();
        // The type is sent as the string "0"; the target is the profile owner's id.
        params.put("type", String.valueOf(0));
        params.put("type_id", String.valueOf(userId));
        // observeOn the main thread lets onSuccess show its toast on the UI thread, subscribeOn io
        // runs the request off it, and the subscription ends at ON_DESTROY.
        ApiClient2.getInstance().submitReport(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A false result shows no message.
                        if (aBoolean) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @OnClick({R.id.hdv_head, R.id.tv_edit_info})
    public void onViewClicked(View view) {
        // Both actions read personalBean, so taps before the profile loads do nothing.
        if (personalBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.hdv_head:
                List<String> list = new ArrayList<>();
                list.add(personalBean.getMember_img());
                // The avatar is previewed as a one-image list that starts at index 0.
                PictureUtils.previewImages(this, list, 0);
                break;
            case R.id.tv_edit_info:
                // Passes the current name, avatar and introduction so the edit screen opens with
                // them filled in.
                Intent intent = new Intent(this, EditPersonalInfoActivity.class);
                intent.putExtra("name", personalBean.getMember_nickname());
                intent.putExtra("image", personalBean.getMember_img());
                intent.putExtra("introduction", personalBean.getIntroduction());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void loadPersonalData() {
        Map<String, Integer> params = new HashMap<>();
        // The parameter is only added for a non-zero id, so a launch without the extra sends an
        // empty map.
        if (userId != 0)
            params.put("user_id", userId);
        ApiClient2.getInstance().getPersonalInfo(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<PersonalBean>() {
                    @Override
                    public void onSuccess(PersonalBean bean) {
                        personalBean = bean;
                        bindPersonalInfo(bean);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initViews.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    public BottomMenuPop getBottomMenuPop() {
        return mBottomMenuPop;
    }

    /**
     * Fills the share pop with the caller's content, passing pageType through unchanged, and then
     * shows it.
     */
    public void showShareDialog(String share_url, String gameName, String game_id, String gameImg, int pageType) {
        pop_game_article_share.setShareContentWithCode(share_url, gameName, game_id, gameImg, pageType);
        pop_game_article_share.show();
    }

    @OnClick({R.id.iv_medal, R.id.mv_personal})
    public void onClick(View view) {
        // The medal icon and the medal strip both open the badge screen; iv_medal is hidden for
        // visitors, but mv_personal stays tappable.
        switch (view.getId()) {
            case R.id.iv_medal:
            case R.id.mv_personal:
                Intent intent = new Intent(activityInstance, BadgeActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread whenever the edit-sync tag is posted and refetches the whole
     * profile; the payload is ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("sync_edit_personal_indo")})
    public void updateUserInfo(Object object) {
        loadPersonalData();
    }
}
