/*
 * Shows the trophy progress of one game, read from the intent extra "data" as a
 * PsnCupProgressBean. All the work happens once in initData. Each of the four trophy tiers either
 * hides its row when that tier's total is zero or animates its bar to a whole-number percentage.
 * It then fills the count texts, name, platform and score. The first-trophy, latest-trophy,
 * play-time and play-count rows are each hidden when their value is zero. The view fields are
 * filled by the binding class before initData reads them.
 */
package com.jalrolia.gamepower.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.monke.mprogressbar.MHorProgressBar;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.utils.FormatUtils;

public class CupDetailActivity extends BaseActivity {

    /**
     * Set only in initData; the launching intent must carry this bean under the key "data", since
     * every later line dereferences it.
     */
    private PsnCupProgressBean progressBean;

    @BindView(R.id.mhpb_diamond_progress)
    MHorProgressBar mhpbDiamondProgress;//进度条
    @BindView(R.id.tv_diamond_percent)
    TextView tvDiamondPercent;
    @BindView(R.id.mhpb_gold_progress)
    MHorProgressBar mhpbGoldProgress;//进度条
    @BindView(R.id.tv_gold_percent)
    TextView tvGoldPercent;
    @BindView(R.id.mhpb_silver_progress)
    MHorProgressBar mhpbSilverProgress;//进度条
    @BindView(R.id.tv_silver_percent)
    TextView tvSilverPercent;
    @BindView(R.id.mhpb_copper_progress)
    MHorProgressBar mhpbCopperProgress;//进度条
    @BindView(R.id.tv_copper_percent)
    TextView tvCopperPercent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_exprience)
    TextView tvExprience;
    @BindView(R.id.tv_cup_first)
    TextView tvCupFirst;
    @BindView(R.id.tv_cup_nearby)
    TextView tvCupNearby;
    @BindView(R.id.tv_interval_time)
    TextView tvIntervalTime;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;
    @BindView(R.id.ll_silver)
    LinearLayout llSilver;
    @BindView(R.id.ll_bronze)
    LinearLayout llBronze;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.rl_play_count)
    RelativeLayout rlPlayCount;
    @BindView(R.id.rl_play_time)
    RelativeLayout rlPlayTime;
    @BindView(R.id.rl_cup_nearby)
    RelativeLayout rlCupNearby;
    @BindView(R.id.rl_cup_first)
    RelativeLayout rlCupFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cup_detail;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter: everything on this screen comes from the intent extra, not from a request.
        return null;
    }

    @Override
    protected void initData() {
        mTitle.setText("详细");
        progressBean = getIntent().getParcelableExtra("data");

        // Hiding the row on a zero total also keeps the division below from running with a zero
        // divisor. Multiplying by 100 before dividing gives a percentage, e.g. 3 platinum of 4
        // gives 3*100/4 = 75.
        if (progressBean.getTotle_platinum()==0){
            llDiamond.setVisibility(View.GONE);
        }else {
            mhpbDiamondProgress.setDurProgressWithAnim(progressBean.getPlatinum()*100/progressBean.getTotle_platinum());
        }

        // Same rule as platinum: a zero total hides the row, otherwise 5 of 20 gold gives 5*100/20
        // = 25.
        if (progressBean.getTotle_gold()==0){
            llGold.setVisibility(View.GONE);
        }else {
            mhpbGoldProgress.setDurProgressWithAnim(progressBean.getGold()*100/progressBean.getTotle_gold());
        }

        if (progressBean.getTotle_silver()==0){
            llSilver.setVisibility(View.GONE);
        }else {
            mhpbSilverProgress.setDurProgressWithAnim(progressBean.getSilver()*100/progressBean.getTotle_silver());
        }

        // The bronze tier feeds the bar named "copper"; a zero total hides llBronze.
        if (progressBean.getTotle_bronze()==0){
            llBronze.setVisibility(View.GONE);
        }else {
            mhpbCopperProgress.setDurProgressWithAnim(progressBean.getBronze()*100/progressBean.getTotle_bronze());
        }

        // These "earned/total" texts are set for every tier, including rows hidden above, so a
        // hidden row still holds e.g. "0/0".
        tvDiamondPercent.setText(progressBean.getPlatinum()+"/"+ progressBean.getTotle_platinum());
        tvGoldPercent.setText(progressBean.getGold()+"/"+ progressBean.getTotle_gold());
        tvSilverPercent.setText(progressBean.getSilver()+"/"+ progressBean.getTotle_silver());
        tvCopperPercent.setText(progressBean.getBronze()+"/"+ progressBean.getTotle_bronze());

        tvName.setText(progressBean.getName());
        tvPlatform.setText(progressBean.getPlatform());

        // Score is shown in the same "earned/total" form, with no zero check.
        tvExprience.setText(progressBean.getScore()+"/"+progressBean.getTotle_score());

        // A zero time means no value, so the whole row is hidden. Otherwise appending "000" to the
        // decimal text scales it by 1000 as a string, e.g. 1600000000 becomes "1600000000000", and
        // the result is formatted with the pattern.
        if(progressBean.getFirst_earn_time() == 0){
            rlCupFirst.setVisibility(View.GONE);
        }else{
            tvCupFirst.setText(FormatUtils.formatDateString(progressBean.getFirst_earn_time()+"000", "yyyy/MM/dd HH:mm:ss"));
        }
        if(progressBean.getLast_earn_time() == 0){
            rlCupNearby.setVisibility(View.GONE);
        }else{
            tvCupNearby.setText(FormatUtils.formatDateString(progressBean.getLast_earn_time()+"000", "yyyy/MM/dd HH:mm:ss"));
        }
        // A zero duration hides the row; other values go through FormatUtils.formatHours and get
        // the hours unit appended.
        if(progressBean.getPlay_duration() == 0){
            rlPlayTime.setVisibility(View.GONE);
        }else{
            tvPlayTime.setText(FormatUtils.formatHours(progressBean.getPlay_duration()) + "小时");
        }
        // The play count is shown raw with the times unit appended; zero hides the row.
        if(progressBean.getPlay_count() == 0){
            rlPlayCount.setVisibility(View.GONE);
        }else{
            tvPlayCount.setText(progressBean.getPlay_count() + "次");
        }
    }

    /**
     * No click handlers: the screen only displays data.
     */
    @Override
    protected void initEvents() {

    }
}
