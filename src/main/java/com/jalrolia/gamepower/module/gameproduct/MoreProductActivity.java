/*
 * Lists the games returned by getDiscountGames for one product id in a pull-to-refresh, paged
 * list. PageLoader drives paging: refresh and load-more both call loadProducts, which requests the
 * loader's current page in pages of twenty. The reply goes back through setData, which chooses
 * between replacing and appending. The first load starts from autoRefresh at the end of
 * initEvents, so the adapter and loader exist before any request is made.
 */
package com.jalrolia.gamepower.module.gameproduct;

import com.uber.autodispose.AutoDispose;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DiscountGameAdapter;
import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscountGameBean;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看更多商品游戏
 */
public class MoreProductActivity extends BaseActivity {
  @BindView(R.id.rfl_layout)
  MyRefreshLayout rflLayout;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  private DiscountGameAdapter adapter;
  private PageLoader refreshHelper;
  private int productId;

  @Override
  protected void readIntentData() {
    super.readIntentData();
    // A missing extra leaves productId at 0, and that 0 is then sent as the id.
    productId = getIntent().getIntExtra("game_detail_id", 0);
  }

  @Override
  protected Presenter createPresenter() {
    return null;
  }

  @Override
  protected void initEvents() {
    mTitle.setText("更多商品");

    adapter = new DiscountGameAdapter();
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    recyclerview.setAdapter(adapter);

    // Both callbacks run the same loader; the page it sends comes from refreshHelper.getPage().
    refreshHelper = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {
      @Override
      public void onLoadMore() {
        loadProducts();
      }

      @Override
      public void onRefresh() {
        loadProducts();
      }
    });
    // Runs only after refreshHelper is assigned, because loadProducts reads its page.
    refreshHelper.autoRefresh();
  }

  private void loadProducts() {
    Map<String, Object> params = new HashMap<>();
    // The page number comes from the loader on every call, so refresh and load-more differ only in
    // the page it reports; the size stays fixed at 20.
    params.put("page", refreshHelper.getPage());
    params.put("page_size", 20);
    GameApiClient.getInstance()
        .getDiscountGames(productId, params)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new BaseObserver<List<DiscountGameBean>>() {
          @Override
          public void onSuccess(List<DiscountGameBean> data) {
            // refreshHelper.setData picks the callback, and only onReplace() sets the empty-data layout.
            refreshHelper.setData(data, new PageLoader.DataCallback() {
              @Override
              public void onReplace() {
                adapter.setList(data);
                // The empty layout is set only on replace, so an empty first page can show it,
                // while an empty later page just appends nothing.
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
            // refreshHelper.setData runs only on success, so a failure reaches the helper only through
            // loadFailed().
            refreshHelper.loadFailed();
          }
        });
  }

  @Override
  protected void initData() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_more_product_game;
  }
}
