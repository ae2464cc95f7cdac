/*
 * Centered check-in popup that shows the points earned and the run of consecutive days from a
 * RewardPointDailyBean given to the constructor. Its OK button does nothing but dismiss.
 */
package com.jalrolia.gamepower.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.bean.RewardPointDailyBean;

/**
 * 签到
 */
public class SignPop extends CenterPopupView {
    /**
     * May be null, in which case onCreate leaves the layout's own texts in place.
     */
    private RewardPointDailyBean rewardPointDaily;
    private TextView pointText,dailyText;
    private TextView okText;
    public SignPop(@NonNull Context context, RewardPointDailyBean rewardPointDaily) {
        super(context);
        this.rewardPointDaily = rewardPointDaily;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sign;
    }

    /**
     * rewardPointDaily has to be set before onCreate() runs. For example, point 5 and days 3 show 积分+5
     * and 已连续签到3天.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        pointText=findViewById(R.id.tv_point);
        dailyText=findViewById(R.id.tv_daily);
        okText=findViewById(R.id.tv_ok);

        if (rewardPointDaily != null) {
            // The getters' values are appended as returned, with no number formatting.
            pointText.setText("积分+"+rewardPointDaily.getPoint());
            dailyText.setText("已连续签到"+rewardPointDaily.getDays()+"天");
        }
        okText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
