/*
 * Shows the user's games in two swipeable pages, one for games they want to play and one for games
 * they have played, each a MineWanttoFragment set up through a play_status argument. The field
 * playStatus (1 or 2) is the one shared selection. The intent seeds it, both the tab strip click
 * and ViewPager page changes write it, and updateTabs redraws the tab colors and the game count
 * from it. The page index and playStatus are kept exactly one apart.
 */
package com.jalrolia.gamepower.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.pulish.ActivityRouter;

import java.util.ArrayList;
import java.util.List;

public class MineGameActivity extends BaseActivity {

    @BindView(R.id.tv_wantto)
    TextView tvWantto;
    @BindView(R.id.tv_played)
    TextView tvPlayed;
    @BindView(R.id.vp_game_evaluation_pager)
    ViewPager vp_game_evaluation_pager;
    @BindView(R.id.lin_tab_played)
    LinearLayout lin_tab_played;

    @BindView(R.id.iv_return)
    ImageView iv_return;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_game_num)
    TextView tvGameNum;

    @BindView(R.id.tv_depreciate_notice)
    TextView tvDepreciateNotice;

    /**
     * Holds the two pages in display order: index 0 is the want-to list and index 1 the played
     * list, which the playStatus minus one mapping depends on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * 1 selects the want-to tab and 2 the played tab; -1 from the intent means hide the count, and
     * initViews turns it into 1.
     */
    private int playStatus;

    /**
     * Set only from the intent extras and only displayed; nothing in this class changes them after
     * that.
     */
    private int playedCount, wantedCount;

    /**
     * Only 2 selects the played styling; any other value falls back to the want-to styling and
     * wantedCount. Call it after every change to playStatus so the highlighted tab and the count
     * text match the current page.
     */
    private void updateTabs() {
        if (playStatus == 2) {
            tvWantto.setTextColor(getResources().getColor(R.color.font_light_gray));
            tvPlayed.setTextColor(getResources().getColor(R.color.black));
            tvPlayed.setBackgroundResource(R.drawable.btn_comment_screen);
            tvWantto.setBackground(null);

            tvGameNum.setText("共玩过 " + playedCount + " 款游戏");
        } else {
            tvWantto.setTextColor(getResources().getColor(R.color.black));
            tvPlayed.setTextColor(getResources().getColor(R.color.font_light_gray));
            tvWantto.setBackgroundResource(R.drawable.btn_comment_screen);
            tvPlayed.setBackground(null);

            tvGameNum.setText("共想玩 " + wantedCount + " 款游戏");
        }
    }

    @Override
    protected DiscountPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_game;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void readIntentData() {
        // Defaults to 1, the want-to tab, when the extra is missing; initViews reads this value,
        // so the intent must be read first.
        playStatus = getIntent().getIntExtra("play_status", 1);

        playedCount = getIntent().getIntExtra("game_played_num", 0);
        wantedCount = getIntent().getIntExtra("game_wantto_num", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_title.setText("我的游戏");
        tv_title.getPaint().setFakeBoldText(true);

        // A -1 status hides the count line and then opens the want-to page. It must be rewritten
        // before setCurrentItem below, because -1 minus one is index -2, which is not a page.
        if (playStatus == -1) {
            tvGameNum.setVisibility(View.GONE);

            playStatus = 1;
        }
        // 返回
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Both pages use the same fragment class and differ only in the play_status argument (1 or
        // 2) they receive.
        Fragment wantFragment = new MineWanttoFragment();
        Bundle wantArgs = new Bundle();
        wantArgs.putInt("play_status", 1);
        wantFragment.setArguments(wantArgs);
        fragments.add(wantFragment);

        Fragment playedFragment = new MineWanttoFragment();
        Bundle playArgs = new Bundle();
        playArgs.putInt("play_status", 2);
        playedFragment.setArguments(playArgs);
        fragments.add(playedFragment);

        MenuFragmentAdapter adapter = new MenuFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_game_evaluation_pager.setAdapter(adapter);
        // With two pages the limit is 1, which keeps the other page alive offscreen while the user
        // switches.
        vp_game_evaluation_pager.setOffscreenPageLimit(fragments.size() - 1);

        tvDepreciateNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openDepreciateManager(MineGameActivity.this, 0);
            }
        });

        lin_tab_played.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single tab strip toggles between the two states rather than picking a
                // specific tab. Changing the page then fires onPageSelected with the same index,
                // which sets the same value and redraws again.
                if (playStatus == 1) {
                    playStatus = 2;
                } else {
                    playStatus = 1;
                }

                updateTabs();
                vp_game_evaluation_pager.setCurrentItem(playStatus - 1);
            }
        });

        vp_game_evaluation_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps playStatus in step when the user swipes: page 0 gives 1 and page 1 gives
                // 2.
                playStatus = i + 1;
                updateTabs();
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Draws the tabs for the starting state and opens the matching page; for example,
        // play_status 2 opens index 1.
        updateTabs();
        vp_game_evaluation_pager.setCurrentItem(playStatus - 1);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initData() {
    }

}
