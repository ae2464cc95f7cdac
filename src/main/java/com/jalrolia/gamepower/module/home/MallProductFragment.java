/*
 * Lists the mall products of one category in a two-column grid, fetched page by page. loadData
 * reads the category id from the arguments. initView builds the adapter, the grid with its
 * spacing, and a PageLoader tied to the refresh layout; onVisible then starts a request. Each
 * request asks for the PageLoader's current page with 20 items and hands the result back to it.
 * The PageLoader chooses whether the result replaces or extends the list, and a failure is
 * reported to it through loadFailed. The request is disposed when the fragment reaches ON_DESTROY.
 */
package com.jalrolia.gamepower.module.home;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MallProductBean;
import com.jalrolia.gamepower.module.home.adapters.MallProductAdapter;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallProductFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_refresh)
    MyRefreshLayout rlRefresh;

    private MallProductAdapter adapter;

    /**
     * Read from the "id" argument in loadData. getInt yields 0 when the key is absent.
     */
    private int categoryId;

    /**
     * Supplies the page number for each request and decides, through DataCallback, whether a
     * response replaces or extends the adapter's list.
     */
    private PageLoader refreshHelper;

    /**
     * Reads refreshHelper and adapter, so it must only run after initView has created them.
     */
    private void loadProducts() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", categoryId);
        param.put("page", refreshHelper.getPage());
        param.put("page_size", 20);
        // The subscription is tied to this fragment's lifecycle and ends at ON_DESTROY, so a late
        // response after that is not delivered.
        ApiClient2.getInstance().listMallProducts(param)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<MallProductBean>>() {
                    @Override
                    public void onSuccess(List<MallProductBean> data) {
                        refreshHelper.setData(data, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                // On replace the list is set and an empty view is installed. The
                                // empty layout exists only after setEmptyView, so the click
                                // listener that retries loadProducts must come after it.
                                adapter.setList(data);
                                adapter.setEmptyView(R.layout.view_data_empty);
                                adapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadProducts();
                                    }
                                });
                            }

                            @Override
                            public void onAppend() {
                                // On append the new page is added after the existing items instead
                                // of replacing them.
                                adapter.addData(data);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling, then tells the PageLoader the
                        // page failed so it can end its loading state.
                        super.onError(e);
                        refreshHelper.loadFailed();
                    }
                });
    }

    @Override
    protected void onVisible() {
        loadProducts();
    }

    @Override
    protected void loadData() {
        categoryId = getArguments().getInt("id");
    }

    @Override
    protected void initView() {
        adapter = new MallProductAdapter();
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new GridSpacItemDecoration());
        // Load-more from the PageLoader calls loadProducts for its current page; onRefresh starts
        // no request here.
        refreshHelper = new PageLoader(rlRefresh, adapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadProducts();
            }

            @Override
            public void onRefresh() {
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_product;
    }

    /**
     * Spaces the two-column grid with a 10dp outer margin, a 12dp gap between the columns, and
     * 12dp above each item. For example, the left item gets left 10dp and right 6dp, and the right
     * item gets left 6dp and right 10dp, so the middle gap is 6 + 6 = 12dp. spacingLarge / 2 is
     * integer division, so an odd pixel count loses one pixel in the middle.
     */
    public class GridSpacItemDecoration extends RecyclerView.ItemDecoration {
        private int spacingLarge = ScreenUtils.dpToPx(12.0F);
        private int spacingSmall = ScreenUtils.dpToPx(10.0F);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Two items per row: the parity of the adapter position gives the column.
            int position = parent.getChildAdapterPosition(view);

            // The left column
            if (position % 2 == 0) {
                outRect.left = spacingSmall;
                outRect.right = spacingLarge / 2;
            }
            // The right column
            else if (position % 2 == 1) {
                outRect.left = spacingLarge / 2;
                outRect.right = spacingSmall;
            }

            // A view with no adapter position gives -1, and -1 % 2 is -1 in Java, so neither
            // branch above runs and only this top offset is set.
            outRect.top = spacingLarge;
        }
    }
}
