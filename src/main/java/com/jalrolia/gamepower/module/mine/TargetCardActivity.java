/*
 * Screen that lists target cards grouped by character type, one pager tab per type, with a
 * two-state toggle choosing which set every tab shows. The types come from a JSON array stored in
 * SpUtils under character_type, and each becomes a TargetCardFragment whose arguments carry that
 * type's id. Tapping the toggle flips tabIndex and asks every attached TargetCardFragment to
 * refresh; each fragment reads tabIndex back through getTabIndex whenever it builds a request.
 */
package com.jalrolia.gamepower.module.mine;

import com.alibaba.fastjson.JSON;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.CharacherTypeBean;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.power.lib.widgets.ViewPagerFixed;

import java.util.List;

public class TargetCardActivity extends BaseActivity {
    @BindView(R.id.stl_tab_target)
    SlidingTabLayout stlTab;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.vp_card)
    ViewPagerFixed vpCard;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    // sent by the fragments' requests as "is_mine"
    private int tabIndex;


    @Override
    protected Presenter createPresenter() {
        // Returns null because the screen has no presenter; each fragment loads its own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_target_card;
    }

    @Override
    protected void initViews() {
        super.initViews();

        linTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field starts at 0, so the first tap moves it to 1 and highlights tvYes; the
                // next returns it to 0 and highlights tvNo.
                if (tabIndex == 1) {
                    tabIndex = 0;
                    tvNo.setTextColor(getResources().getColor(R.color.black));
                    tvYes.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvNo.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvYes.setBackground(null);
                } else {
                    tabIndex = 1;
                    tvYes.setTextColor(getResources().getColor(R.color.black));
                    tvNo.setTextColor(getResources().getColor(R.color.font_light_gray));
                    tvYes.setBackgroundResource(R.drawable.btn_comment_screen);
                    tvNo.setBackground(null);
                }
                // Only fragments the manager currently holds are told to reload; pages the pager
                // creates later pick up the new tabIndex on their first load.
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        if (fragments.get(i) instanceof TargetCardFragment) {
                            ((TargetCardFragment) fragments.get(i)).onTabChanged(tabIndex);
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
        mTitle.setText("请选择目标补给");
        List<CharacherTypeBean> characherTypeBeans = JSON.parseArray(SpUtils.getInstance().getString("character_type", ""),
                CharacherTypeBean.class);
        // With nothing parsed the method returns here, leaving the pager without an adapter or
        // tabs.
        if (characherTypeBeans == null) {
            return;
        }
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        String[] titles = new String[characherTypeBeans.size()];
        // Titles and fragment arguments are filled in the same order, so tab i's title belongs to
        // the page whose type argument is the i-th type id; pager items get empty titles because
        // the tab layout takes them from this array.
        for (int i = 0; i < characherTypeBeans.size(); i++) {
            titles[i] = characherTypeBeans.get(i).getStr();
            Bundler args = new Bundler();
            args.putInt("type", characherTypeBeans.get(i).getId());
            creator.add("", TargetCardFragment.class, args.get());
        }
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), creator.create());
        vpCard.setAdapter(adapter);
        stlTab.setViewPager(vpCard, titles);
        // Selects the first character type's tab.
        stlTab.setCurrentTab(0);
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
