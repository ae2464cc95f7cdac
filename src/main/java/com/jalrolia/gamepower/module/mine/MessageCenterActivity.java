/*
 * Presents a message center with three pages in a ViewPager: replies, likes and notices. initViews
 * reads the unread counts from a JSON string stored under "user_remind" and uses them to build
 * badge-bearing custom tabs. Each tab position selects its title and count. When the screen is
 * destroyed, the stored counts are cleared and an "update_user_remind" event is posted on RxBus so
 * other screens can refresh their indicators.
 */
package com.jalrolia.gamepower.module.mine;

import com.alibaba.fastjson.JSON;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MessageNumberBean;
import com.jalrolia.gamepower.module.mine_page.MineNoticeFragment;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;
    @BindView(R.id.viewpager)
    ViewPagerFixed viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // The default is an empty string when nothing is stored. The parsed bean can therefore be
        // null, and every tab checks for null before reading a count.
        String userRemind = SpUtils.getInstance().getString("user_remind", "");
        MessageNumberBean bean = JSON.parseObject(userRemind, MessageNumberBean.class);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);

        // Titles are left empty because the custom tab view below supplies them. The order added
        // here, 0 to 2, must match the position branches in that view.
        creator.add("", MessageReplyFragment.class);

        creator.add("", MessageGiveupFragment.class);

        creator.add("", MineNoticeFragment.class);
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());

        viewpager.setAdapter(adapter);
        // Tab titles with unread counts, capped at 999
        tabSmart.setCustomTabView((container, position, pagerAdapter) -> {
            View view1 = LayoutInflater.from(container.getContext()).inflate(R.layout.custom_tab_msg_center, container, false);
            TextView viewById = view1.findViewById(R.id.tv_tab);
            TextView tvNum = view1.findViewById(R.id.tv_num);
            if (position == 0) {
                viewById.setText("回复");
                if (bean != null && bean.getCommentNum() > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    // The cap is written back into the shared bean, so any later rebuild of this
                    // tab also sees 999. For example, 1500 is shown as 999. A count of 0 or less
                    // leaves the badge with its layout's default visibility.
                    if (bean.getCommentNum() > 999) {
                        bean.setCommentNum(999);
                    }
                    tvNum.setText("" + bean.getCommentNum());
                }
            } else if (position == 1) {
                viewById.setText("点赞");
                if (bean != null && bean.getLikeNum() > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    if (bean.getLikeNum() > 999) {
                        bean.setLikeNum(999);
                    }
                    tvNum.setText("" + bean.getLikeNum());
                }
            } else {
                viewById.setText("通知");
                if (bean != null && bean.getNoticeNum() > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    if (bean.getNoticeNum() > 999) {
                        bean.setNoticeNum(999);
                    }
                    tvNum.setText("" + bean.getNoticeNum());
                }
            }
            return view1;
        });


        // The tab strip is built when the pager is attached, using the custom tab provider set
        // above.
        tabSmart.setViewPager(viewpager);

        viewpager.setCurrentItem(0);
        // With only three pages, a limit of 3 keeps every page's fragment alive while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onDestroy() {
        // The stored counts are cleared before the event is posted. Any listener that reads
        // "user_remind" on receipt therefore finds an empty value.
        SpUtils.getInstance().put("user_remind", "");
        RxBus.get().post("update_user_remind", MessageCenterActivity.this);
        super.onDestroy();
    }
}
