/*
 * Hosts one page of discount games for a single sort type and platform taken from the launching
 * Intent. The sort number picks the title, and the return icon closes the activity. A ViewPager
 * holds one DiscountGamePagerFragment, which receives the sort and platform as "bundle_type" and
 * "bundle_platform". No presenter is created.
 */
package com.jalrolia.gamepower.module.discover;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;

public class DiscountGameActivity extends BaseActivity {

    private int sortType;

    private String platform;

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.vp_game)
    ViewPager vpGame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_game;
    }

    @Override
    protected void readIntentData() {
        // A missing "intent_type" extra gives 0, and a missing "intent_platform" gives null; both
        // are passed on to the page unchanged.
        sortType = getIntent().getIntExtra("intent_type", 0);
        platform = getIntent().getStringExtra("intent_platform");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Sort types 1 to 4 map to fixed Chinese titles, and any other value, such as 0, keeps the
        // empty string.
        String title = "";
        if (sortType == 1) {
            title = "正在流行";
        } else if (sortType == 2) {
            title = "热门游戏";
        } else if (sortType == 3) {
            title = "即将发售";
        } else if (sortType == 4) {
            title = "最受期待";
        }
        mTitle.setText(title);

        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        Bundler bundler = new Bundler();
        bundler.putInt("bundle_type", sortType);
        bundler.putString("bundle_platform", platform);

        // The single page has an empty title, and the bundle keys must match what
        // DiscountGamePagerFragment reads in onArgumentsReceived.
        creator.add("", DiscountGamePagerFragment.class,  bundler.get());
        FragmentStatePagerItemAdapter discoverGamePagerAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpGame.setAdapter(discoverGamePagerAdapter);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }
}
