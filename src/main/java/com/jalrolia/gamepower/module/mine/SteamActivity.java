/*
 * Shows the bound Steam profile in a collapsing header above a paged list of the user's Steam
 * games. `initViews` builds the header, adapter, scroll-driven title bar, unbind dialog, sort menu
 * and `PageLoader`. `initEvents` sets `steamId` and starts the first refresh. Each refresh runs
 * `loadAchievement` and `loadGames` together, while load-more runs only `loadGames`. `loadGames`
 * reads the shared fields `isHave`, `sortType` and `steamId` into its request, so the tab and sort
 * handlers change those fields and then call `pageLoader.refresh`. Errors from the profile and
 * binding calls are parsed as JSON, and code 601 opens the privacy popup.
 */
package com.jalrolia.gamepower.module.mine;

import android.content.Intent;
import android.graphics.Color;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.api2.GameApi;
import com.jalrolia.gamepower.base.BaseActivity;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.SteamAchievementBean;
import com.jalrolia.gamepower.bean.SteamGameBean;
import com.jalrolia.gamepower.module.mine.adapters.MineSteamCupAdapter;
import com.jalrolia.gamepower.utils.GlideUtils;
import com.jalrolia.gamepower.utils.ScreenUtils;
import com.jalrolia.gamepower.utils.UserManager;
import com.jalrolia.gamepower.widget.pop.BottomMenuPop;
import com.jalrolia.gamepower.widget.pop.PsnPrivacySetPop;
import com.jalrolia.gamepower.widget.pop.TipPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SteamActivity extends BaseActivity {

    /**
     * Index of the header tab last selected, sent as "is_have". It stays 0 until a tab is picked.
     */
    private int isHave;
    /**
     * Menu id of the chosen sort entry, parsed from "0" or "1" and sent as "sort".
     */
    private int sortType = 0;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rfl_layout)
    MyRefreshLayout rflLayout;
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
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.pop_filter_composite)
    BottomMenuPop mBottomMenuPop;

    private MineSteamCupAdapter adapter;
    /**
     * Scroll distance in pixels over which the title bar fades in. It is computed once in
     * `initViews`.
     */
    private int headHeight;
    /**
     * Set by `showSteamInfo` or `initEvents`, and read by `loadGames`, `loadAchievement` and the
     * header refresh button.
     */
    private String steamId;
    private PageLoader pageLoader;
    /**
     * Wraps the same view that the adapter uses as its list header, so calls on it update the
     * header shown in the list.
     */
    private MineSteamCupAdapter.HeadViewHolder headViewHolder;
    /**
     * Last privacy popup shown, kept so a second one is not stacked on top of it.
     */
    private BasePopupView psnPopup;

    @Override
    protected Presenter createPresenter() {
        // No presenter is used; requests go straight through `GameApi`.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steam;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Paired with the unregister in `onDestroy`. Without it the bus would keep a reference to
        // a destroyed activity.
        RxBus.get().register(this);

        // The header image sits under the status bar at first, so the status bar starts with light
        // text.
        updateStatusBar(false);

        ((RelativeLayout.LayoutParams) vStatusBar.getLayoutParams()).height = ScreenUtils.getStatusBarHeight(this);

        // Example: if 86dp converts to 258px and the status bar is 72px, `headHeight` is 330px.
        headHeight = ScreenUtils.dpToPx(86.0f) + ScreenUtils.getStatusBarHeight(this);

        // Inflated with no parent because the adapter attaches it as its header view.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_steam_head, null);
        headViewHolder = new MineSteamCupAdapter.HeadViewHolder(headView);
        adapter = new MineSteamCupAdapter();
        adapter.setHeaderView(headView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                // The first visible row's top is negative once it scrolls up, so its absolute
                // value is how far the header has moved.
                int top = Math.abs(firstVisibleView.getTop());
                // While the header is scrolling away, fade the title bar in proportion to the offset
                if (firstVisibleItemPosition == 0 && top <= headHeight) {
                    updateStatusBar(false);
                    // Example with `headHeight` 330: at `top` = 165 the background alpha is 0.5
                    // and the unbind icon alpha is 0.5; at `top` = 330 they are 1 and 0.
                    llBackground.setAlpha(top * 1.0f / headHeight);
                    ivCutPsn.setAlpha(1f - top * 1.0f / headHeight);
                    ivCutPsn.setClickable(true);
                    mTitle.setVisibility(View.VISIBLE);
                    llTitle.setVisibility(View.GONE);
                    // `top` 0 means the header is fully shown with light text over it; any offset
                    // switches the logo text to dark.
                    if (top > 0) {
                        tvLogoTitle.setTextColor(Color.parseColor("#FF111111"));
                        tvLogoTitleSmall.setTextColor(Color.parseColor("#FF777777"));
                    } else {
                        tvLogoTitle.setTextColor(Color.parseColor("#ffffffff"));
                        tvLogoTitleSmall.setTextColor(Color.parseColor("#FF95A4B6"));
                    }
                } else {
                    // Once the header is past `headHeight` or no longer first, the bar is fully
                    // opaque with dark status text. The unbind icon is hidden and unclickable, and
                    // the compact avatar and name row replaces the plain title.
                    updateStatusBar(true);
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

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped game is passed whole as the "data" extra to
                // `SteamCupProgressActivity`.
                SteamGameBean item = (SteamGameBean) adapter.getItem(position);
                Intent intent = new Intent(SteamActivity.this, SteamCupProgressActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
            }
        });

        // Asks the user to confirm unbinding. On success of `unbindSteam` the screen closes;
        // cancel does nothing.
        ivCutPsn.setOnClickListener(v -> {
            XPopup.Builder builder = new XPopup.Builder(activityInstance);
            BasePopupView pop = new TipPop(activityInstance);
            ((TipPop) pop).setTexts("是否解除绑定的Steam ID", "解除绑定后将无法使用Steam成就查询服务，直至您再次绑定账号。", "下次再说", "确认");
            builder.asCustom(pop);
            ((TipPop) pop).setListener(new TipPop.TipActionListener() {
                @Override
                public void onConfirm() {
                    showLoading();
                    // Tied to `ON_DESTROY`, so the result is dropped if the activity is destroyed
                    // first.
                    GameApi.getInstance().unbindSteam().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activityInstance, Lifecycle.Event.ON_DESTROY))).subscribe(new BaseObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            dismissLoading();
                            finish();
                        }
                    });
                }

                @Override
                public void onCancel() {
                }
            });
            pop.show();
        });

        // Header refresh button: checks the binding, which may raise the privacy popup, and
        // reloads both the profile and the first page of games.
        headViewHolder.itemView.findViewById(R.id.ll_refresh).setOnClickListener(v -> {
            checkBinding(steamId);
            pageLoader.refresh();
        });

        // A refresh reloads the profile and restarts the games list; load-more fetches only the
        // next page of games.
        pageLoader = new PageLoader(rflLayout, adapter, new PageLoader.LoadListener() {

            @Override
            public void onLoadMore() {
                loadGames();
            }

            @Override
            public void onRefresh() {
                loadAchievement(steamId);
                loadGames();
            }

        });

        // The menu ids are parsed with `Integer.parseInt` in `onSelected`, so they must stay
        // integer strings.
        List<DropDownMenuBean> menuBeanList = new ArrayList<>();
        DropDownMenuBean menuBean1 = new DropDownMenuBean("0", "默认排序");
        DropDownMenuBean menuBean2 = new DropDownMenuBean("1", "游玩时长");
        menuBeanList.add(menuBean1);
        menuBeanList.add(menuBean2);
        mBottomMenuPop.setMenuData(menuBeanList, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                sortType = Integer.parseInt(mBottomMenuPop.getCurSelectItem().getMenuId());
                headViewHolder.setFilterText(mBottomMenuPop.getCurSelectItem().getMenuName());
                mBottomMenuPop.dismiss();
                // Refreshing restarts paging from the first page, so the list is rebuilt in the
                // new order.
                pageLoader.refresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistered before `super.onDestroy` so no bus event reaches the activity while it
        // tears down.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initEvents() {

        mTitle.setText("Steam");
        // The cached profile fills the header at once and sets steamId, which the first page load
        // below needs as its "steamid" parameter. With no cache yet, the bound id is taken from
        // the user info.
        SteamAchievementBean steamInfo = UserManager.getSteamUserInfo();
        if (steamInfo != null) showSteamInfo(steamInfo);
        else steamId = UserManager.getUserInfo().getSteamid();
        // A tab switch stores the index for the "is_have" parameter and reloads from the first
        // page.
        headViewHolder.setTabListener(new MineSteamCupAdapter.HeadViewHolder.TabSelectListener() {
            @Override
            public void onTabSelected(int selectIndex) {
                isHave = selectIndex;
                pageLoader.refresh();
            }
        });
        headViewHolder.setFilterListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomMenuPop.show();
            }
        });
        // Runs after `steamId` is set above, so the first requests carry the id.
        pageLoader.refresh();
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds one page request from the current tab, sort, id and the page number that `pageLoader`
     * tracks, at 20 items per page. `pageLoader.setData` calls `onReplace` to swap the whole list
     * or `onAppend` to add this page.
     */
    private void loadGames() {
        Map<String, Object> params = new HashMap<>();
        params.put("is_have", isHave);
        params.put("sort", sortType);
        params.put("steamid", steamId);
        params.put("page", pageLoader.getPage());
        params.put("page_size", 20);
        GameApi.getInstance().getSteamGames(params)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<List<SteamGameBean>>() {
                    @Override
                    public void onSuccess(List<SteamGameBean> data) {
                        pageLoader.setData(data, new PageLoader.DataCallback() {
                            @Override
                            public void onReplace() {
                                // The header cover comes from the first game's icon and changes
                                // only on replace; an empty or null page leaves the old cover.
                                if (data != null && data.size() > 0) {
                                    headViewHolder.loadGameCover(data.get(0).getIcon_url());
                                }
                                adapter.setList(data);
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
                        // Tells `pageLoader` the load failed after the base observer has handled
                        // the error.
                        pageLoader.loadFailed();
                    }

                });
    }

    /**
     * Updates `steamId` from the profile, so later requests use the profile's id. It also fills
     * both the list header and the compact title row.
     */
    private void showSteamInfo(SteamAchievementBean steamInfo) {
        steamId = steamInfo.getSteamid();
        headViewHolder.bind(steamInfo);
        GlideUtils.loadImage(this, steamInfo.getAvatar(), ivHeadTitle);
        tvNameTitle.setText(steamInfo.getPersonaname());
    }

    /**
     * `true` asks for dark status bar text. Failures are swallowed so a status bar problem cannot
     * break scrolling.
     */
    private void updateStatusBar(boolean dartTextColor) {
        try {
            StatusBarHelper.reset();
            StatusBarHelper.setDarkText(dartTextColor);
            StatusBarHelper.apply();
        } catch (Exception e) {
        }
    }


    /**
     * On success the profile is cached through `UserManager`, which lets `initEvents` show it at
     * once on the next visit, and is then shown. On failure the error message goes to
     * `showPrivacyPopup`.
     */
    public void loadAchievement(String steamId) {
        GameApi.getInstance().getSteamPlayer(steamId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SteamActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<SteamAchievementBean>() {
                    @Override
                    public void onSuccess(SteamAchievementBean data) {
                        UserManager.saveSteamUserInfo(data);
                        showSteamInfo(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            String message = e.getMessage();
                            showPrivacyPopup(message);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 隐私设置弹窗
     */
    private synchronized void showPrivacyPopup(String message) {
        try {
            // The error message must be a JSON object with an integer "code", or a `JSONException`
            // is thrown and only printed. For example, a message of `{"code":601}` opens the
            // popup, while code 500 does nothing.
            JSONObject jsonObject = new JSONObject(message);
            int code = jsonObject.getInt("code");
            if (code == 601) {
                // A new popup is opened only when none was shown yet or the last one has been
                // dismissed.
                if (psnPopup == null || !psnPopup.isShow()) {
                    XPopup.Builder builder = new XPopup.Builder(activityInstance);
                    BasePopupView pop = new PsnPrivacySetPop(activityInstance);
                    builder.asCustom(pop);
                    pop.show();
                    psnPopup = pop;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only failures matter here; a successful check is ignored, and an error is passed to the
     * privacy popup check.
     */
    public void checkBinding(String steamId) {
        GameApi.getInstance().verifyBinding(steamId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(SteamActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            String message = e.getMessage();
                            showPrivacyPopup(message);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(Boolean data) {

                    }
                });
    }

}
