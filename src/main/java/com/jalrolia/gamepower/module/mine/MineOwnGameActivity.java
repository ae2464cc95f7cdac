/*
 * Shows the signed-in user's name and avatar with a count and total price of owned games fetched
 * from GameApi. The totals load once during setup and again each time an RxBus event tagged
 * sync_own arrives. For that, the activity stays registered on the bus from initViews until
 * onDestroy. The sync icon opens SyncSetActivity.
 */
package com.jalrolia.gamepower.module.mine;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;


import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.OwnGameBean;
import com.jalrolia.gamepower.bean.UserInfoBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.UserManager;

public class MineOwnGameActivity extends BaseActivity {
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sync_set)
    ImageView ivSyncSet;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_own_game;
    }

    @Override
    protected void initEvents() {
        // The user info is used without a null check, so a user must already be stored in
        // UserManager when this screen opens.
        UserInfoBean userInfo = UserManager.getUserInfo();
        tvName.setText(userInfo.getMember_nickname());
        GlideUtils.loadImage(this, userInfo.getMember_img(), rivHead);

        loadOwnGames();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Pairs with the unregister in onDestroy; without this registration syncOwn would never be
        // called.
        RxBus.get().register(this);

        ivSyncSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activityInstance, SyncSetActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Public so it can be run again. Each call sends a new request, and the last response to
     * arrive sets the text. AutoDispose ends the subscription at ON_DESTROY, so onSuccess cannot
     * reach the views of a destroyed activity.
     */
    public void loadOwnGames() {
        ((ObservableSubscribeProxy) GameApi.getInstance().getProductCount()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<OwnGameBean>() {
                    @Override
                    public void onSuccess(OwnGameBean gamesInfo) {
                        // Concatenating with an empty string turns the count into a String before
                        // it reaches setText.
                        tvNum.setText(gamesInfo.getNum() + "");
                        tvPrice.setText(FormatUtils.formatAmount(gamesInfo.getPrice()));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread, which the view updates in loadOwnGames require; the event payload
     * is ignored.
     */
    @Subscribe(tags = {@Tag("sync_own")}, thread = EventThread.MAIN_THREAD)
    public void syncOwn(Object event) {
        loadOwnGames();
    }
}
