/*
 * One page of the target card pager: a refreshable, paged list of targets for one character type.
 * The type id arrives in the arguments under type, and a PageLoader drives pull-to-refresh and
 * load-more alike through loadTargets. Every request reads the hosting TargetCardActivity's
 * tabIndex, so the reload that onTabChanged triggers fetches the set the toggle now selects.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.TargetBean;
import com.jalrolia.gamepower.module.mine.adapters.TargetCardAdapter;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetCardFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
    /**
     * Character type id read in loadData and sent with every request.
     */
    private int characterType;
    private TargetCardAdapter adapter;

    /**
     * Created in initView; onVisible and onTabChanged both use it, so they need initView to have
     * run.
     */
    private PageLoader refreshHelper;

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh;
    }


    @Override
    protected void onVisible() {
        // Starts a refresh through the loader, which calls back into loadTargets.
        refreshHelper.autoRefresh();
    }

    @Override
    protected void loadData() {
        characterType = getArguments().getInt("type");
    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TargetCardAdapter();
        recyclerview.setAdapter(adapter);
        refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadTargets();
            }

            @Override
            public void onRefresh() {
                loadTargets();
            }
        });
    }

    private void loadTargets() {
        Map map = new HashMap<>();

        // type is always the string 1, and page comes from the loader's current page.
        map.put("type", "1");
        map.put("character", characterType);
        map.put("page", refreshHelper.getPage());
        map.put("page_size", 20);
        // is_mine is only added when the host is TargetCardActivity; any other host sends the
        // request without it.
        if (getActivity() instanceof TargetCardActivity) {
            map.put("is_mine", ((TargetCardActivity) getActivity()).getTabIndex());
        }
        ((ObservableSubscribeProxy) GameApi.getInstance().getTargets(map)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new BaseObserver<List<TargetBean>>() {

                    @Override
                    public void onSuccess(List<TargetBean> data) {
                        // The loader chooses replace or append; on replace the empty-data layout
                        // is set so an empty first page shows it.
                        refreshHelper.setData(data, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                adapter.setList(data);
                                adapter.setEmptyView(R.layout.view_data_empty);
                            }

                            @Override
                            public void onAppend() {
                                adapter.addData(data);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Reports the failure to the loader in place of data.
                        refreshHelper.loadFailed();
                    }
                });
    }

    /**
     * The argument is unused; loadTargets reads the new tab state back from the activity.
     */
    public void onTabChanged(int type) {
        refreshHelper.refresh();
    }
}
