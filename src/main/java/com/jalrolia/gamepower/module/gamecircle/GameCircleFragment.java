/*
 * Shows a horizontal strip of circle entrances above a four-tab pager of article lists, and sends
 * a report request when the share popup fires its share action. The presenter fetches circles on
 * each onVisible call and returns them through showCircles, which replaces the strip's contents.
 * reloadIfEmpty lets other code retry when that list is still empty. The report request runs on
 * the IO scheduler, its result arrives on the main thread, and it is disposed when the host
 * activity is destroyed.
 */
package com.jalrolia.gamepower.module.gamecircle;

import com.uber.autodispose.AutoDispose;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;


import io.reactivex.android.schedulers.AndroidSchedulers;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.CircleEntranceAdapter;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.CircleBean;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.utils.decoration.LineSpaceItemDecoration;
import com.jalrolia.gamepower.widget.other.HorizontalRecyclerView;
import com.jalrolia.gamepower.widget.other.JudgeNestedScrollView;
import com.jalrolia.gamepower.widget.pop.SharePop;

import java.util.HashMap;
import java.util.List;

/**
 * 游戏社区主页
 */
public class GameCircleFragment extends BaseFragment<CircleListPresenter> implements CircleListView {

    /**
     * Butter Knife fills these fields through GameCircleFragment_ViewBinding. They are null before
     * binding and are set to null again by unbind.
     */
    @BindView(R.id.tab_smart)
    SmartTabLayout tabSmart;

    @BindView(R.id.hrv_circle)
    HorizontalRecyclerView hrvCircle;

    @BindView(R.id.vp_circle_pager)
    ViewPager vpCirclePager;

    @BindView(R.id.judge_nestedscrollview)
    JudgeNestedScrollView judgeNestedscrollview;
    @BindView(R.id.pop_game_article_share)
    SharePop pop_game_article_share;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Created in initView. reloadIfEmpty checks it for null, but showCircles uses it directly, so
     * showCircles relies on initView having run first.
     */
    private CircleEntranceAdapter entranceAdapter;

    @Override
    protected void onVisible() {
        // Each call asks the presenter again. Nothing here caches the earlier result, so the list
        // is refetched every time.
        presenter.loadCircles();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_circle;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        judgeNestedscrollview.setNeedScroll(false);

        entranceAdapter = new CircleEntranceAdapter();
        hrvCircle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        hrvCircle.addItemDecoration(new LineSpaceItemDecoration(getContext(), 0, Color.parseColor("#F1F2F6")));
        hrvCircle.setAdapter(entranceAdapter);

        // Each tab is a CircleArticleFragment whose arguments hold groupId 0 and a sort value from
        // 1 to 4. Tabs are added in sort order, so tab index i carries sort i + 1; for example,
        // the third tab gets sort 3.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        Bundler bd1 = new Bundler();
        bd1.putInt("groupId", 0);
        bd1.putInt("sort", 1);
        creator.add("新回复", CircleArticleFragment.class, bd1.get());
        Bundler bd2 = new Bundler();
        bd2.putInt("groupId", 0);
        bd2.putInt("sort", 2);
        creator.add("新发表", CircleArticleFragment.class, bd2.get());
        Bundler bd3 = new Bundler();
        bd3.putInt("groupId", 0);
        bd3.putInt("sort", 3);
        creator.add("热帖", CircleArticleFragment.class, bd3.get());
        Bundler bd4 = new Bundler();
        bd4.putInt("groupId", 0);
        bd4.putInt("sort", 4);
        creator.add("精华", CircleArticleFragment.class, bd4.get());

        // The child fragment manager nests the page fragments under this fragment. The state
        // adapter can destroy off-screen pages and later rebuild them from the same argument
        // bundles.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(),
                creator.create());

        vpCirclePager.setAdapter(adapter);
        // The tab strip is attached only after the pager has its adapter, because SmartTabLayout
        // builds its tabs from that adapter's page titles.
        tabSmart.setViewPager(vpCirclePager);

        // Only the share action does any work. The show and dismiss callbacks are left empty.
        pop_game_article_share.setListener(new SharePop.ShareActionListener() {
            @Override
            public void onShareAction() {
                submitReport();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected CircleListPresenter createPresenter() {
        return new CircleListPresenterImpl();
    }

    @Override
    public void showError() {

    }

    /**
     * 若数据为空，则重新加载数据
     */
    public void reloadIfEmpty() {
        // The null check covers calls made before initView has run. If the adapter already holds
        // at least one item, no request is made.
        if (entranceAdapter != null && entranceAdapter.getData().size() == 0)
            presenter.loadCircles();
    }

    @Override
    public void showCircles(List<CircleBean> beans) {
        // setList swaps in the whole new list instead of appending to the old one.
        entranceAdapter.setList(beans);
    }

    //举报
    private void submitReport() {
        // Both type and type_id are sent as the string "0". Nothing about a selected article is
        // included.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(0));
        params.put("type_id", String.valueOf(0));
        // subscribeOn(Schedulers.io()) runs the request on the IO pool even though it comes after
        // observeOn, and observeOn sends both callbacks to the main thread. AutoDispose ties the
        // subscription to the host activity's ON_DESTROY, not to the fragment's own lifecycle.
        ApiClient2.getInstance().submitReport(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The toast appears only for a true result. A false result gives the user
                        // no feedback here.
                        if (data) {
                            ToastUtil.showShort("举报成功，我们将尽快处理");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All error handling is left to BaseObserver.
                        super.onError(e);
                    }
                });
    }
}
