/*
 * Shows the trophy list for the title given by np_communication_id in a pull-to-refresh list,
 * without a presenter. onVisible reads the id from the arguments, builds the adapter and
 * listeners, and starts a refresh. Each refresh calls loadCupProgress, which replaces the list and
 * stops the refresh indicator on success or error. Tapping a trophy opens its detail screen.
 */
package com.jalrolia.gamepower.module.game_article;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.PsnAchievementBean;
import com.jalrolia.gamepower.bean.PsnAchievementProgressBean;
import com.jalrolia.gamepower.module.mine.PsnCupDetailInfoActivity;
import com.jalrolia.gamepower.module.mine.adapters.PsnGameCupProgressAdapter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class PsnCupFragment extends BaseFragment {
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private PsnGameCupProgressAdapter cupAdapter;

    /**
     * Read from the arguments in onVisible and sent as the only request parameter.
     */
    private String npCommunicationId;

    private void loadCupProgress() {
        final Map<String, String> map = new HashMap<>();
        map.put("np_communication_id", npCommunicationId);
        // The subscription is disposed automatically when the fragment reaches ON_DESTROY, so
        // later results are dropped.
        GameApi.getInstance().getPsnAchievements(map)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<PsnAchievementBean>() {
                    @Override
                    public void onSuccess(PsnAchievementBean bean) {
                        // setList replaces all rows, so each refresh shows only the latest
                        // response.
                        cupAdapter.setList(bean.getTrophy_list());

                        rflLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The refresh indicator is stopped on failure too, so it does not keep
                        // spinning.
                        rflLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onVisible() {
        // Every onVisible call reads the id again and builds a new adapter and listeners, so each
        // visit starts from an empty list and reloads.
        npCommunicationId = getArguments().getString("np_communication_id");

        cupAdapter = new PsnGameCupProgressAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(cupAdapter);

        cupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PsnAchievementProgressBean progress = (PsnAchievementProgressBean) adapter.getItem(position);

                Intent intent = new Intent(getContext(), PsnCupDetailInfoActivity.class);
                // The detail screen receives the trophy id and a flag marking that it was opened
                // from the list.
                intent.putExtra("is_from_list", true);
                intent.putExtra("trophy_id", progress.getId());
                startActivity(intent);

            }
        });
        // Only pull-to-refresh is used, because the whole list arrives in one response.
        rflLayout.setEnableLoadMore(false);
        rflLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCupProgress();
            }
        });
        // Starts the refresh, which fires the listener above and so loads the data.
        rflLayout.autoRefresh();
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; the fragment calls GameApi directly.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

    }
}
