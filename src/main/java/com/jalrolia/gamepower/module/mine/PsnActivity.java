/*
 * Shows a PSN account's profile header and a paged list of the account's cup progress entries,
 * with a title bar that changes as the header scrolls away. initViews builds the header holder,
 * adapter, scroll listener, PageLoader and sort menu. initEvents then uses headViewHolder and
 * listHelper, so it depends on initViews having run. Account info comes from getPsnCup or
 * updatePsnInfo and always passes through bindPsnInfo, which also sets psnId. loadCups sends psnId
 * together with tabType and sortType, which the header tabs and sort menu change before refreshing
 * the list. A "sync_psn_cup" bus event can replace psnId and reload both. A 601 error code opens a
 * PsnPrivacySetPop.
 */
package com.jalrolia.gamepower.module.mine;

import com.uber.autodispose.AutoDispose;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrolia.power.lib.paging.PageLoader;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.PsnCupBean;
import com.jalrolia.gamepower.bean.PsnCupProgressBean;
import com.jalrolia.gamepower.module.mine.adapters.MinePsnCupAdapter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.gamepower.widget.pop.PsnPrivacySetPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PSN账号详情
 */
public class PsnActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_background)
    LinearLayout llBackground;

    @BindView(R.id.iv_cut_psn)
    ImageView ivCutPsn;

    @BindView(R.id.iv_head_title)
    RoundedImageView ivHeadTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_logo_title)
    TextView tvLogoTitle;
    @BindView(R.id.tv_logo_title_small)
    TextView tvLogoTitleSmall;

    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;

    /**
     * Scroll distance in pixels over which the header fades into the fixed title bar. It is set in
     * initViews to 86dp plus the status bar height.
     */
    private int headHeight;

    /**
     * Wraps the header view that the adapter shows above the list. It is used both for profile
     * binding and for the tab and filter listeners.
     */
    private MinePsnCupAdapter.HeadViewHolder headViewHolder;
    private MinePsnCupAdapter mAdapter;

    /**
     * Drives refresh and load-more for the list, and supplies the page number for each request.
     */
    private PageLoader listHelper;
    /**
     * Sent as "is_have". It holds the selected header tab position and starts at 0.
     */
    private int tabType = 0;
    /**
     * Sent as "sort". It is parsed from the chosen menu id and starts at 1, the id of the first
     * menu entry.
     */
    private int sortType = 1;

    /**
     * The account whose cups are requested. It is set by bindPsnInfo, by initEvents from the user
     * info when nothing is cached, or by syncPsnId.
     */
    private String psnId;

    /**
     * Requests one page of 20 entries for the current filters. On success, PageLoader.setData
     * chooses whether the items replace the list (onReplace) or are appended (onAppend). On error,
     * the loader is told the load failed.
     */
    private void loadCups() {
        Map<String, Object> params = new HashMap<>();
        params.put("is_have", tabType);
        params.put("sort", sortType);
        params.put("psn_id", psnId);
        params.put("page", listHelper.getPage());
        params.put("page_size", 20);

        GameApi.getInstance().getPsnCupProgressList(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<PsnCupProgressBean>>() {
                    @Override
                    public void onSuccess(List<PsnCupProgressBean> items) {
                        listHelper.setData(items, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                //更新背景封面
                                if (items != null && items.size() > 0) {
                                    headViewHolder.setCoverImage(items.get(0).getIcon_url());
                                }
                                mAdapter.setList(items);
                            }

                            @Override
                            public void onAppend() {
                                mAdapter.addData(items);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listHelper.loadFailed();
                    }
                });
    }

    private void bindPsnInfo(PsnCupBean item) {
        // psnId is overwritten with the bound account's id, so later list requests follow
        // whichever account was bound last.
        psnId = item.getPsn_id();
        //更新用户信息UI
        headViewHolder.bindData(item);

        //设置标题
        GlideUtils.loadImage(this, item.getAvatar(), ivHeadTitle);
        tvNameTitle.setText(item.getPsn_id());
        //是否是plus还是默认显示
        if (item.getIs_plus() == 1) ivPlus.setVisibility(View.VISIBLE);
        else ivPlus.setVisibility(View.GONE);

    }

    /**
     * isLight is passed to setDarkText, so true asks for dark status bar text. Any exception from
     * the helper is swallowed, so callers, including every scroll event, carry on.
     */
    private void setStatusBarLight(boolean isLight) {
        try {
            StatusBarHelper.reset();
            StatusBarHelper.setDarkText(isLight);
            StatusBarHelper.apply();
        } catch (Exception ignored) {

        }
    }

    /**
     * The last privacy popup opened. It is kept so that a repeated 601 error does not stack a
     * second popup while one is showing.
     */
    private BasePopupView privacyPopup;

    /**
     * msg must be a JSON object with an int "code". Non-JSON text or a missing code raises
     * JSONException, which is only printed. Example: {"code":601} opens the popup, while
     * {"code":500} returns at once. synchronized keeps the check and the assignment of
     * privacyPopup together for concurrent callers.
     */
    private synchronized void showPrivacyPopup(String msg) {
        try {
            JSONObject dataObj = new JSONObject(msg);
            int code = dataObj.getInt("code");
            if (code != 601) return;

            // A new popup is built only when there is none yet or isShow() returns false. Otherwise
            // this call does nothing.
            if (privacyPopup == null || !privacyPopup.isShow()) {
                XPopup.Builder builder = new XPopup.Builder(activityInstance);
                BasePopupView popup = new PsnPrivacySetPop(activityInstance);
                builder.asCustom(popup);
                popup.show();
                privacyPopup = popup;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //请求详情
    public void loadPsnInfo(String psnId) {
        // Uses getPsnCup. reloadPsnInfo uses updatePsnInfo and handles the result the same way.
        GameApi.getInstance().getPsnCup(psnId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<PsnCupBean>() {
                    // The item is saved through UserManager, the same store initEvents reads with
                    // getPsnUserInfo, and is then bound to the UI.
                    @Override
                    public void onSuccess(PsnCupBean item) {
                        //保存psn 用户信息
                        UserManager.savePsnUserInfo(item);

                        //刷新数据
                        bindPsnInfo(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's handling runs first. The error message is then
                        // treated as a JSON body. Anything else showPrivacyPopup throws is caught
                        // and printed, so it does not escape the observer.
                        super.onError(e);

                        try {
                            String errorMessage = e.getMessage();
                            showPrivacyPopup(errorMessage);
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                });
    }

    //请求刷新数据
    public void reloadPsnInfo(String psnId) {
        // Same success and error handling as loadPsnInfo, but the request goes through updatePsnInfo.
        GameApi.getInstance().updatePsnInfo(psnId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<PsnCupBean>() {
                    @Override
                    public void onSuccess(PsnCupBean item) {
                        //保存psn 用户信息
                        UserManager.savePsnUserInfo(item);
                        //刷新数据
                        bindPsnInfo(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            String errorMessage = e.getMessage();
                            showPrivacyPopup(errorMessage);
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Empty; setup is done in initViews and initEvents.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // mTitle comes from the base activity.
        mTitle.setText("PSN");

        //获取本地psn用户信息
        PsnCupBean psnCupBean = UserManager.getPsnUserInfo();
        // The cached bean is shown before any request, and psnId is first set from it. With no
        // cache yet, the bound id from the user info is loaded.
        if (psnCupBean != null) bindPsnInfo(psnCupBean);
        else loadPsnInfo(psnId = UserManager.getUserInfo().getPsn_id());

        //筛选奖杯
        headViewHolder.setTabListener(new MinePsnCupAdapter.HeadViewHolder.TabSelectionListener() {
            // The tab position becomes tabType, and the list is refreshed so the next request
            // carries the new "is_have" value.
            @Override
            public void onTabSelected(int position) {
                tabType = position;
                listHelper.refresh();
            }
        });
        headViewHolder.setFilterListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomMenuPop.show();
            }
        });
        //加载数据
        listHelper.autoRefresh();
    }

    @Override
    protected void initViews() {
        // The base setup runs first.
        super.initViews();

        // Registering lets syncPsnId receive "sync_psn_cup" events. onDestroy unregisters it.
        RxBus.get().register(this);

        // Light text to start with, since the list begins at the top over the header.
        setStatusBarLight(false);

        //设置状态栏高度
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) vStatusBar.getLayoutParams();
        statusBarParams.height = ScreenUtils.getStatusBarHeight(this);

        //根据状态栏变化
        headHeight = ScreenUtils.dpToPx(86.0F) + ScreenUtils.getStatusBarHeight(this);
        // Inflated without a parent and set as the adapter's header, so it is item 0 and scrolls
        // with the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_psn_head, null);
        headViewHolder = new MinePsnCupAdapter.HeadViewHolder(headView);

        mAdapter = new MinePsnCupAdapter();
        mAdapter.setHeaderView(headView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(mAdapter);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //随头部滚动距离切换标题栏
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleItem = layoutManager.findViewByPosition(firstVisiblePosition);
                int top = Math.abs(firstVisibleItem.getTop());
                if (firstVisiblePosition == 0 && top <= headHeight) {
                    setStatusBarLight(false);
                    llBackground.setAlpha(top * 1f / headHeight);
                    ivCutPsn.setAlpha(1f - (top * 1f / headHeight));
                    ivCutPsn.setClickable(true);
                    mTitle.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.GONE);
                    // At top 0 the logo texts use the light colours over the header. Any offset
                    // above 0 switches them to the dark ones.
                    if (top > 0) {
                        tvLogoTitle.setTextColor(Color.parseColor("#FF111111"));
                        tvLogoTitleSmall.setTextColor(Color.parseColor("#FF777777"));
                    } else {
                        tvLogoTitle.setTextColor(Color.parseColor("#ffffffff"));
                        tvLogoTitleSmall.setTextColor(Color.parseColor("#FF95A4B6"));
                    }
                } else {
                    // Past the header the screen switches fully to the fixed bar: dark status
                    // text, opaque background, ivCutPsn hidden and not clickable, and llTitle
                    // shown in place of mTitle.
                    setStatusBarLight(true);
                    llBackground.setAlpha(1f);
                    ivCutPsn.setAlpha(0f);
                    ivCutPsn.setClickable(false);
                    mTitle.setVisibility(View.INVISIBLE);
                    llTitle.setVisibility(View.VISIBLE);
                    tvLogoTitle.setTextColor(Color.parseColor("#FF111111"));
                    tvLogoTitleSmall.setTextColor(Color.parseColor("#FF777777"));
                }
            }
        });

        //点击打开详情
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped entry is passed under the "data" key to PsnCupProgressActivity.
                PsnCupProgressBean item = (PsnCupProgressBean) adapter.getItem(position);
                Intent intent = new Intent(PsnActivity.this, PsnCupProgressActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });

        //绑定psn的跳转
        ivCutPsn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activityInstance, BindPsnActivity.class));
            }
        });

        //刷新当前数据
        headViewHolder.itemView.findViewById(R.id.ll_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the account and restarts the list together. The list request uses psnId
                // as it stands now, not any id that the reload returns later.
                reloadPsnInfo(psnId);
                listHelper.autoRefresh();
            }
        });

        // Both callbacks call loadCups(). The page it requests comes from listHelper.getPage().
        listHelper = new PageLoader(rflLayout, mAdapter, new PageLoader.LoadListener() {
            @Override
            public void onLoadMore() {
                loadCups();
            }

            @Override
            public void onRefresh() {
                //请求更新
                loadCups();
            }
        });

        //初始化排序组件
        List<DropDownMenuBean> list = new ArrayList<>();
        list.add(new DropDownMenuBean("1", "默认排序"));
        list.add(new DropDownMenuBean("2", "游玩时间"));
        list.add(new DropDownMenuBean("3", "进度"));
        list.add(new DropDownMenuBean("4", "最早游玩"));
        mBottomMenuPop.setMenuData(list, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                // The chosen id becomes sortType and its name becomes the header's filter text.
                // The popup is then closed and the list refreshed with the new sort.
                sortType = Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId());
                headViewHolder.setFilterText(mBottomMenuPop.getCurSelectItem().getMenuName());
                mBottomMenuPop.dismiss();

                listHelper.refresh();
            }
        });
    }

    /**
     * No presenter is used; requests go straight through GameApi.
     */
    @Override
    protected Presenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psn;
    }

    /**
     * Unregistering from the bus comes before super. The request subscriptions are tied to
     * ON_DESTROY through AutoDispose.
     */
    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * The event is cast to String, so any other type throws. A null or empty id keeps the current
     * psnId but still reloads the account and the list. Example: an empty event reloads the same
     * account.
     */
    @Subscribe(tags = {@Tag("sync_psn_cup")}, thread = EventThread.MAIN_THREAD)
    public void syncPsnId(Object event) {
        String id = (String) event;
        if (!TextUtils.isEmpty(id)) psnId = id;

        loadPsnInfo(psnId);
        listHelper.autoRefresh();
    }
}
