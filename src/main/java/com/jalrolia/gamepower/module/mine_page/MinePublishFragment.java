/*
 * Shows the user's published items in three tabs (info, reviews and strategy), each a
 * MineArticleListFragment in a pager bound to a tab strip supplied by the host. loadData installs
 * the popup listener and builds the row listener. onVisible builds the tabs the first time and
 * passes that row listener to each list, so loadData must run before onVisible or the lists
 * receive null. Tapping a row opens a menu popup for that item. Choosing delete sends a request,
 * and on a true answer the row is removed from the tab that matches the item's type.
 */
package com.jalrolia.gamepower.module.mine_page;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.MenuFragmentAdapter;
import com.jalrolia.gamepower.adapter.MinePublishAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.MyApplication;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.MinePublishListBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.other.NoScrollViewPager;
import com.jalrolia.gamepower.widget.pop.MinePublishMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MinePublishFragment extends BaseFragment {

    @BindView(R.id.srl_mine_page_refresh) MyRefreshLayout srl_mine_page_refresh;
    @BindView(R.id.rv_mine_page_list) RecyclerView rv_mine_page_list;
    @BindView(R.id.vp_mine_page_pager) NoScrollViewPager vp_mine_page_pager;
    @BindView(R.id.pop_publish_menu) MinePublishMenuPop pop_publish_menu;
    /**
     * Supplied by the host through setTabLayout. onVisible binds it to the pager and needs it to
     * be set by then.
     */
    private SlidingTabLayout tabLayout;
    /**
     * Built in loadData and given to each tab's list in onVisible. It opens the menu popup for the
     * tapped row.
     */
    private MinePublishAdapter.OnMoreClickListener itemClickListener;

    /**
     * Tab fragments in tab order: index 0 holds type 1, index 1 type 2, and index 2 type 3.
     * deletePublish relies on this mapping.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Stays null until the tabs are built, so it also works as a flag that makes later onVisible
     * calls do nothing.
     */
    private MenuFragmentAdapter menuAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_page;
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; the delete request goes straight through ApiClient2.
        return null;
    }

    @Override
    protected void onVisible() {
        if (menuAdapter == null) {
            // All three tabs use fragment_type 5 and mode 1. Only type differs, 1 to 3, and it
            // matches the type that deletePublish switches on.
            Bundle bundleArticle = new Bundle();
            bundleArticle.putInt("fragment_type", 5);
            bundleArticle.putInt("type", 1);
            bundleArticle.putInt("mode", 1);
            MineArticleListFragment articleFragment = new MineArticleListFragment();
            articleFragment.setArguments(bundleArticle);
            articleFragment.setItemListener(itemClickListener);
            fragments.add(articleFragment);

            Bundle bundleReviews = new Bundle();
            bundleReviews.putInt("fragment_type", 5);
            bundleReviews.putInt("type", 2);
            bundleReviews.putInt("mode", 1);
            MineArticleListFragment reviewsFragment = new MineArticleListFragment();
            reviewsFragment.setArguments(bundleReviews);
            reviewsFragment.setItemListener(itemClickListener);
            fragments.add(reviewsFragment);

            Bundle bundleStrategy = new Bundle();
            bundleStrategy.putInt("fragment_type", 5);
            bundleStrategy.putInt("type", 3);
            bundleStrategy.putInt("mode", 1);
            MineArticleListFragment strategyFragment = new MineArticleListFragment();
            strategyFragment.setArguments(bundleStrategy);
            strategyFragment.setItemListener(itemClickListener);
            fragments.add(strategyFragment);

            // The tabs are nested, so they are hosted by this fragment's child fragment manager.
            menuAdapter = new MenuFragmentAdapter(getChildFragmentManager(), fragments);
            vp_mine_page_pager.setAdapter(menuAdapter);
            tabLayout.setViewPager(vp_mine_page_pager, new String[]{
                    MyApplication.stringFromRes(R.string.article_type_info),
                    MyApplication.stringFromRes(R.string.article_type_reviews),
                    MyApplication.stringFromRes(R.string.article_type_strategy)
            });
            // switch away and back so the first tab ends up selected
            tabLayout.setCurrentTab(1);
            tabLayout.setCurrentTab(0);
        }
    }

    @Override
    protected void initView() {
        // Refresh is disabled and the single list hidden, so the pager carries the content;
        // setScroll(true) allows swiping between tabs.
        srl_mine_page_refresh.setEnabled(false);
        rv_mine_page_list.setVisibility(View.GONE);
        vp_mine_page_pager.setVisibility(View.VISIBLE);
        vp_mine_page_pager.setScroll(true);
    }

    @Override
    protected void loadData() {
        pop_publish_menu.setListener(new MinePublishMenuPop.OperationListener() {
            @Override
            public void onPublish(int publishId) {
                // Publishing only shows a toast with the id; no request is made here.
                ToastUtil.showShort("已发布: " + publishId);
            }

            @Override
            public void onDelete(int publishId, final int position) {
                // The popup closes as soon as the request is sent, before any answer comes back.
                deletePublish(publishId, position);
                pop_publish_menu.dismiss();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });

        itemClickListener = (adapter, view, position) -> {
            // The row data is cast to MinePublishListBean, so this listener fits only adapters
            // that hold that type. The row index is passed along for a later delete.
            pop_publish_menu.setPublishData((MinePublishListBean) adapter.getData().get(position), position);
            pop_publish_menu.show();
        };
    }

    public void setTabLayout(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    /**
     * On true, removes the row at position from the tab matching the item's type. The type is read
     * from the popup when the request is sent, not when the response arrives.
     */
    private void deletePublish(int id, final int position) {
        final int type = pop_publish_menu.getPublishListBean().getType();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        ApiClient2.getInstance().sendRequest(hashMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.<Boolean>autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override public void onSuccess(Boolean aBoolean) {
                        // A null answer shows no toast at all, while false reports the failure.
                        if (aBoolean != null) {
                            if (aBoolean) {
                                // For example, an item of type 2 at position 4 is removed from
                                // fragments.get(1), the reviews tab, at row 4. A type outside 1 to
                                // 3 removes nothing but still shows the deleted toast.
                                switch (type) {
                                    case 1:
                                        ((MineArticleListFragment) fragments.get(0))
                                                .getPublishAdapter().remove(position);
                                        break;
                                    case 2:
                                        ((MineArticleListFragment) fragments.get(1))
                                                .getPublishAdapter().remove(position);
                                        break;
                                    case 3:
                                        ((MineArticleListFragment) fragments.get(2))
                                                .getPublishAdapter().remove(position);
                                        break;
                                }
                                ToastUtil.showShort("已删除发布");
                            } else {
                                ToastUtil.showShort("删除发布失败");
                            }
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // An error gets only BaseObserver's handling, and the row stays in the
                        // list.
                        super.onError(e);
                    }
                });
    }
}
