/*
 * Shows the daily sign-in reward as its own screen, with bottle caps, experience, the streak in
 * days and the caps and experience limits. The reward bean is passed in the Intent by start and
 * read back in initEvents, and the OK button just closes the screen.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;

public class RewardPointDailyActivity extends BaseActivity {

    private TextView tvPoint; //瓶盖
    private TextView tvDaily; //签到天数
    private TextView tvExp; //经验
    private TextView tvMax;
    private TextView tvOk;

    /**
     * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required. CLEAR_TOP means an existing instance in the task is reused, not stacked.
     */
    public static void start(RewardPointDailyBean rewardPointDailyBean) {
        Intent intent = new Intent(MyApplication.getInstance(),RewardPointDailyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("data",rewardPointDailyBean);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sign;
    }

    @Override
    protected void initEvents() {
        // Needs the "data" extra that start puts in. If the screen is opened some other way, the
        // bean is null and the setText calls below fail.
        RewardPointDailyBean rewardPointDailyBean = getIntent().getParcelableExtra("data");
        tvPoint = findViewById(R.id.tv_point);
        tvDaily = findViewById(R.id.tv_daily);
        tvExp = findViewById(R.id.tv_exp);
        tvMax = findViewById(R.id.tv_max);
        tvOk = findViewById(R.id.tv_ok);
        tvPoint.setText("+"+rewardPointDailyBean.getPoint());
        tvExp.setText("+"+rewardPointDailyBean.getExp());
        tvDaily.setText("已连续签到"+rewardPointDailyBean.getDays()+"天");
        tvMax.setText("（上限"+rewardPointDailyBean.getMax_point()+"瓶盖，"+rewardPointDailyBean.getMax_exp()+"经验）");
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }
}
