/*
 * Shows the user's integral balance, an intro text and a four-column grid of gifts, all from one
 * request. loadData registers with RxBus, wires a PageLoader whose refresh calls
 * getMineIntegralData and whose load-more does nothing, and makes the header open
 * IntegralActivity. onVisible refreshes each time the fragment shows. getMineIntegralData fills
 * the header, passes the balance to the gift adapter and replaces the grid through showGifts. An
 * RxBus event tagged refresh_mine_integral triggers the same request, and onDestroy removes the
 * registration.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.jalrolia.power.lib.paging.PageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.IntegralGiftAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.IntegralGiftBean;
import com.jalrolia.gamepower.bean.entity.MineIntegralEntity;
import com.jalrolia.gamepower.module.integral.IntegralActivity;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class MineIntegralFragment extends BaseFragment {

    @BindView(R.id.srl_mine_integral_refresh)
    MyRefreshLayout srl_mine_integral_refresh;
    @BindView(R.id.cl_mine_integral)
    ConstraintLayout cl_mine_integral;
    @BindView(R.id.tv_mine_integral)
    TextView tv_mine_integral;
    @BindView(R.id.iv_mine_integral)
    ImageView iv_mine_integral;
    @BindView(R.id.tv_mine_integral_title_1)
    TextView tv_mine_integral_title_1;
    @BindView(R.id.tv_mine_integral_title_2)
    TextView tv_mine_integral_title_2;
    @BindView(R.id.rv_mine_integral_list)
    RecyclerView rv_mine_integral_list;
    @BindView(R.id.tv_mine_integral_exchange_desc)
    TextView tv_mine_integral_exchange_desc;

    /**
     * Created in loadData; onVisible, finishRefresh and onLoadFailed assume that has already
     * happened.
     */
    private PageLoader refreshHelper;

    private IntegralGiftAdapter giftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_integral;
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onVisible() {
        refreshHelper.refresh();
    }

    @Override
    protected void loadData() {
        // Lets the refresh_mine_integral event call getMineIntegralData; it is paired with the
        // unregister in onDestroy.
        RxBus.get().register(this);

        refreshHelper = new PageLoader(srl_mine_integral_refresh, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                // The event argument is not used, so null is passed for a plain refresh.
                getMineIntegralData(null);
            }

            // The whole grid comes from one response, so load-more has nothing to request.
            @Override
            public void onLoadMore() {

            }
        });

        cl_mine_integral.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), IntegralActivity.class);
            // IntegralActivity receives integral_type 1.
            intent.putExtra("integral_type", 1);
            startActivity(intent);
        });
    }

    @Override
    protected void initView() {
        tv_mine_integral_title_1.getPaint().setFakeBoldText(true);
        tv_mine_integral_title_2.getPaint().setFakeBoldText(true);

        // Setup runs only while giftAdapter is null; the grid has 4 columns.
        if (giftAdapter == null) {
            giftAdapter = new IntegralGiftAdapter();
            rv_mine_integral_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
            rv_mine_integral_list.setAdapter(giftAdapter);

            ((SimpleItemAnimator) Objects.requireNonNull(rv_mine_integral_list.getItemAnimator())).setSupportsChangeAnimations(false);
        }
    }

    public void finishRefresh() {
        refreshHelper.finishLoading();
    }

    /**
     * Shows the empty view and sets load-more to status; the only caller passes false.
     */
    public void onLoadFailed(boolean status) {
        giftAdapter.setEmptyView(R.layout.view_data_empty);
        refreshHelper.setLoadMoreEnabled(status);
    }

    /**
     * Only onReplace does work, since load-more never supplies a second page.
     */
    private void showGifts(List<IntegralGiftBean> gifts) {
        refreshHelper.setData(gifts, new PageLoader.DataCallback() {
            @Override
            public void onReplace() {
                giftAdapter.setNewInstance(gifts);
                giftAdapter.setEmptyView(R.layout.view_data_empty);
            }

            @Override
            public void onAppend() {

            }
        });
    }

    /**
     * Serves both as the PageLoader refresh action and as an RxBus subscriber on the main thread;
     * the event object is ignored.
     */
    @Subscribe(tags = {
            @Tag("refresh_mine_integral")
    }, thread = EventThread.MAIN_THREAD)
    public void getMineIntegralData(Object event) {

        ApiClient2.getInstance().getMineIntegral()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<MineIntegralEntity>() {
                    @Override
                    public void onSuccess(MineIntegralEntity responseData) {
                        if (rootView == null) {
                            return;
                        }
                        if (responseData != null) {
                            // The balance reaches the adapter before showGifts replaces the rows.
                            giftAdapter.setIntegralNum(responseData.getIntegral());
                            tv_mine_integral.setText(String.valueOf(responseData.getIntegral()));
                            tv_mine_integral_exchange_desc.setText(responseData.getIntro());
                            showGifts(responseData.getGifts());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        finishRefresh();
                        // false keeps load-more off after a failure.
                        onLoadFailed(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering stops refresh_mine_integral events from reaching a destroyed fragment.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

}
