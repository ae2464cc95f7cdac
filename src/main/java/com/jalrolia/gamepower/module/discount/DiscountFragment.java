/*
 * Runs a discount screen: a ViewPager with one DiscountListFragment page per sort key, plus filter
 * controls (a history dropdown, a sliding multi-select panel, and language and wish toggles).
 * loadData registers on RxBus and builds a PageLoader whose refresh asks the presenter for
 * platforms and filters; the presenter answers through showPlatforms, which builds the pager, and
 * showFilters, which fills the panel. Every filter change goes through applyFilter, which rebuilds
 * the shared DiscountFilter, sends it with sortKey to the presenter and posts "discount_refresh".
 * Platforms fall back to the "user_platforms" preference whenever none are set.
 */
package com.jalrolia.gamepower.module.discount;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.jalrolia.gamepower.R;
import com.jalrolia.gamepower.api.Dimens;
import com.jalrolia.gamepower.adapter.DropDownMenuAdapter;
import com.jalrolia.gamepower.base.BaseFragment;
import com.jalrolia.gamepower.base.BasePop;
import com.jalrolia.gamepower.bean.DiscountPlatformBean;
import com.jalrolia.gamepower.bean.DropDownMenuBean;
import com.jalrolia.gamepower.bean.GameFilterBean;
import com.jalrolia.gamepower.utils.SpUtils;
import com.jalrolia.gamepower.widget.pop.DropDownMenuPop;
import com.jalrolia.gamepower.widget.pop.SlidingMenuPop;
import com.jalrolia.power.lib.widgets.MyRefreshLayout;

import com.jalrolia.power.lib.paging.PageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiscountFragment extends BaseFragment<DiscountFilterPresenter> implements DiscountFilterView {
    @BindView(R.id.tab_smart)
    SmartTabLayout tab_smart;
    @BindView(R.id.ll_discount_filter_composite)
    LinearLayout ll_discount_filter_composite;
    @BindView(R.id.iv_discount_filter_composite)
    ImageView iv_discount_filter_composite;
    @BindView(R.id.tv_discount_filter_num)
    TextView tv_discount_filter_num;
    @BindView(R.id.ll_platforms)
    LinearLayout llPlatforms;
    @BindView(R.id.tv_is_chinese)
    TextView tv_is_chinese;
    @BindView(R.id.ll_discount_filter_filter)
    LinearLayout ll_discount_filter_filter;
    @BindView(R.id.tv_discount_filter_filter)
    TextView tv_discount_filter_filter;
    @BindView(R.id.iv_discount_filter_filter)
    ImageView iv_discount_filter_filter;
    @BindView(R.id.srl_discount_refresh)
    MyRefreshLayout srl_discount_refresh;
    @BindView(R.id.vp_discount_pager)
    ViewPager vp_discount_pager;
    @BindView(R.id.pop_history_composite)
    DropDownMenuPop pop_history_composite;
    @BindView(R.id.pop_discount_filter_filter)
    SlidingMenuPop pop_discount_filter_filter;
    @BindView(R.id.tv_history_filter_composite)
    TextView tvHistoryFilterComposite;
    @BindView(R.id.iv_history_filter_composite)
    ImageView ivHistoryFilterComposite;
    @BindView(R.id.ll_history_filter_composite)
    LinearLayout llHistoryFilterComposite;
    @BindView(R.id.rel_filter)
    RelativeLayout relFilter;
    @BindView(R.id.tv_Wish)
    TextView tvWish;
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Created in loadData; onVisible and hideLoading dereference it, so they rely on loadData
     * having run first.
     */
    private PageLoader refreshHelper;

    private FragmentStatePagerItemAdapter pagerAdapter;

    /**
     * Platform selection sent as the composite filter; while empty or null, loadPlatforms replaces
     * it with the stored preference.
     */
    private String platforms;

    private List<Fragment> fragments = new ArrayList<>();
    private List<DropDownMenuBean> discountMenus;
    private List<DropDownMenuBean> languageMenus;
    private List<DropDownMenuBean> platformMenus;

    /**
     * One instance shared by all callers: buildFilter overwrites its fields in place and returns
     * the same object.
     */
    private DiscountFilter filter = new DiscountFilter();

    /**
     * Menu id of the selected page; "default" matches the first sortMenus entry, which is page 0.
     */
    private String sortKey = "default";

    /**
     * Selection string from the sliding panel's confirm callback; buildFilter copies it into
     * mFilterFilter.
     */
    private String selectedPlatform;
    /**
     * Id of the chosen historyMenus entry; "0" is the first entry's id.
     */
    private String historyFilterId = "0";
    private List<DropDownMenuBean> sortMenus = new ArrayList<>();
    private List<DropDownMenuBean> historyMenus = new ArrayList<>();

    /**
     * List order is tab order: the pager position indexes sortMenus, so position 2 gives sort id
     * "latest". The ids, not the labels, are what reach the presenter.
     */
    public DiscountFragment() {
        sortMenus.add(new DropDownMenuBean("default", "编辑精选"));
        sortMenus.add(new DropDownMenuBean("hot", "热门游戏"));
        sortMenus.add(new DropDownMenuBean("latest", "最新折扣"));
        sortMenus.add(new DropDownMenuBean("expire", "即将过期"));
        sortMenus.add(new DropDownMenuBean("discount", "折扣力度"));
        sortMenus.add(new DropDownMenuBean("best", "最佳口碑"));

        historyMenus.add(new DropDownMenuBean("0", "任意折扣"));
        historyMenus.add(new DropDownMenuBean("3", "任意史低"));
        historyMenus.add(new DropDownMenuBean("1", "历史新低"));
    }

    /**
     * Panel last opened by one of the click handlers, checked first by hidePopups.
     */
    private BasePop currentPop;

    /**
     * Closes at most one panel, then returns. It tries currentPop first, then the sliding filter
     * panel, then the history dropdown, so a second open panel stays up.
     */
    private void hidePopups() {
        if (currentPop != null && currentPop.getVisibility() == View.VISIBLE) {
            currentPop.dismiss();
            currentPop = null;
            return;
        }
        if (pop_discount_filter_filter.getVisibility() == View.VISIBLE) {
            pop_discount_filter_filter.dismiss();
            return;
        }
        if (pop_history_composite.getVisibility() == View.VISIBLE) {
            pop_history_composite.dismiss();
        }
    }

    /**
     * A non-empty value is kept, so the preference is read only when nothing is set. The null
     * check matters because unbind sets the panel field to null while bus events can still arrive.
     */
    private void loadPlatforms() {
        if(TextUtils.isEmpty(platforms)){
            platforms = SpUtils.getInstance().getString("user_platforms", "");
        }
        if (pop_discount_filter_filter != null) {
            pop_discount_filter_filter.setPlatforms(platforms);
        }
    }

    /**
     * Used after a platform sync: push the platforms to the panel, then re-run the filter.
     */
    private void refreshPlatforms() {
        loadPlatforms();
        applyFilter();
    }

    /**
     * Adds a multi-select header group of five fixed platform names at index 0 of the list it
     * receives, then binds the list to the sliding panel. When a choice is confirmed, the panel's
     * own platform string replaces platforms before applyFilter runs.
     */
    @Override
    public void showFilters(List<GameFilterBean> list) {
        GameFilterBean header = new GameFilterBean();
        header.setName("平台");
        header.setHeader(true);
        header.setMulti_selected(1);

        List<String> data = new ArrayList<>();
        data.add("Switch");
        data.add("PC");
        data.add("PS5");
        data.add("PS4");
        data.add("Xbox");

        header.setData(data);
        list.add(0, header);

        pop_discount_filter_filter.bindData(
                GameFilterBean.convert(list),
                new SlidingMenuPop.FilterConfirmListener() {
                    @Override
                    public void onFilterConfirmed(String selectedFilters) {
                        platforms = pop_discount_filter_filter.getPlatforms();
                        selectedPlatform = selectedFilters;
                        applyFilter();
                    }
                }
        );
        // Runs after bindData so the freshly bound panel shows the current or stored platforms.
        loadPlatforms();
    }

    /**
     * Each time the fragment becomes visible, a refresh runs, which makes the presenter reload
     * platforms and filters.
     */
    @Override
    protected void onVisible() {
        refreshHelper.autoRefresh();
    }

    /**
     * Maps screen state to the filter: composite takes platforms, discount takes historyFilterId,
     * and the language and wish filters take "1" when their toggle is selected, otherwise "".
     */
    public DiscountFilter buildFilter() {
        filter.setCompositeFilter(platforms);
        filter.setDiscountFilter(historyFilterId);
        filter.setLanguageFilter(tv_is_chinese.isSelected()?"1":"");
        filter.setFilterFilter(selectedPlatform);
        filter.setWishFilter(tvWish.isSelected() ? "1" : "");
        return filter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    protected DiscountFilterPresenter createPresenter() {
        return new DiscountFilterPresenter();
    }

    /**
     * Registers for bus events here; onDestroy unregisters. The PageLoader's refresh only starts
     * the two presenter loads; their results arrive later through showPlatforms and showFilters.
     */
    @Override
    protected void loadData() {
        RxBus.get().register(this);
        refreshHelper = new PageLoader(srl_discount_refresh, new PageLoader.LoadListener() {
            @Override
            public void onRefresh() {
                presenter.loadPlatforms();
                presenter.loadFilters();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // hidePopups first closes whatever panel is open; the visibility check then decides
        // whether this dropdown is closed or opened and recorded as currentPop.
        llHistoryFilterComposite.setOnClickListener(view -> {
            hidePopups();
            if (pop_history_composite.getVisibility() == View.VISIBLE) {
                pop_history_composite.dismiss();
            } else {
                pop_history_composite.show();
                currentPop = pop_history_composite;
            }
        });
        // Same toggle as the history dropdown, for the sliding filter panel.
        ll_discount_filter_filter.setOnClickListener(view -> {
            hidePopups();
            if (pop_discount_filter_filter.getVisibility() == View.VISIBLE) {
                pop_discount_filter_filter.dismiss();
            } else {
                pop_discount_filter_filter.show();
                currentPop = pop_discount_filter_filter;
            }
        });
    }

    @Override
    protected void initView() {
        // The language and wish click listeners are set on every call, so a recreated view gets
        // them too.
        if (discountMenus == null) {
            // Both menu lists are built once and survive view recreation thanks to the null
            // checks.
            discountMenus = new ArrayList<>();
            discountMenus.add(new DropDownMenuBean("1", "不限折扣"));
            discountMenus.add(new DropDownMenuBean("1", "历史最低"));
        }
        if (languageMenus == null) {
            languageMenus = new ArrayList<>();
            languageMenus.add(new DropDownMenuBean("1", "不限语言"));
            languageMenus.add(new DropDownMenuBean("1", "支持中文"));
        }
        tv_is_chinese.setOnClickListener(
                view -> {
                    tv_is_chinese.setSelected(!tv_is_chinese.isSelected());
                    applyFilter();
                }
        );
        tvWish.setOnClickListener(
                v -> {
                    tvWish.setSelected(!tvWish.isSelected());
                    applyFilter();
                }
        );
        // Gives the panel its trigger row, label, icon and count views.
        pop_discount_filter_filter.bindFilterViews(ll_discount_filter_filter, tv_discount_filter_filter, iv_discount_filter_filter, tv_discount_filter_num);
    }

    /**
     * Example: if platforms is empty, the event carries the "user_platforms" preference value
     * instead. This fragment's own refresh subscriber receives that post and re-applies the filter
     * without posting again, so the two do not loop.
     */
    public void applyFilter() {
        buildFilter();
        presenter.applyFilter(sortKey, buildFilter());
        String plat = filter.getCompositeFilter();
        if (TextUtils.isEmpty(plat)) {
            plat = SpUtils.getInstance().getString("user_platforms", "");
        }
        RxBus.get().post("discount_refresh", plat);
    }

    @Override
    public void hideLoading() {
        refreshHelper.finishLoading();
    }

    /**
     * Runs when the presenter delivers platforms. It turns pull-to-refresh off, rebuilds
     * platformMenus with the platform number as id and names and icons from Dimens, wires the
     * history dropdown, and then builds the pager with its page-change handling. It ends by
     * selecting currentPage and applying the filter for it.
     */
    @Override
    public void showPlatforms(List<DiscountPlatformBean> list) {
        srl_discount_refresh.setEnabled(false);
        fragments.clear();

        if (platformMenus == null) {
            platformMenus = new ArrayList<>();
        }
        platformMenus.clear();
        for (int i=0; i<list.size(); i++) {
            platformMenus.add(new DropDownMenuBean(
                    String.valueOf(list.get(i).getOperating_platform()),
                    Dimens.platformName(list.get(i).getOperating_platform()),
                    Dimens.platformSmallIcon(list.get(i).getOperating_platform())
            ));
        }

        pop_history_composite.bindFilterViewsNoIcon(llHistoryFilterComposite, tvHistoryFilterComposite, ivHistoryFilterComposite, true);
        // On selection, the chosen id and label are stored, the dropdown is closed and the filter
        // is re-applied.
        pop_history_composite.setData(historyMenus, new DropDownMenuAdapter.OnSelectListener() {
            @Override
            public void onSelected() {
                historyFilterId = pop_history_composite.getCurSelectItem().getMenuId();
                tvHistoryFilterComposite.setText(pop_history_composite.getCurSelectItem().getMenuName());
                pop_history_composite.dismiss();
                applyFilter();
            }
        });
        loadPlatforms();

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        String title;
        // Builds six pages, one per sortMenus entry; each receives its sort id under "sort" and
        // the current filter under "discount_filter".
        for (int i = 0, size = sortMenus.size(); i < size; i++) {
            title = sortMenus.get(i).getMenuName();
            Bundler bundle = new Bundler();
            bundle.putString("sort", sortMenus.get(i).getMenuId());
            bundle.putParcelable("discount_filter", buildFilter());
            creator.add(title, DiscountListFragment.class, bundle.get());
        }

        pagerAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), creator.create());
        vp_discount_pager.setAdapter(pagerAdapter);
        vp_discount_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sortKey = sortMenus.get(position).getMenuId();
                onPageChanged(position);
                presenter.applyFilter(sortKey, buildFilter());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tab_smart.setViewPager(vp_discount_pager);
        // sortKey is set before the page is selected so the first presenter call uses the matching
        // sort; with currentPage at its default of 0, this is "default".
        sortKey = sortMenus.get(currentPage).getMenuId();
        vp_discount_pager.setCurrentItem(currentPage);
        onPageChanged(currentPage);
        presenter.applyFilter(sortKey, buildFilter());
    }

    @Subscribe(tags = {@Tag("go_first_page")}, thread = EventThread.MAIN_THREAD)
    public void gotoFirstPage(Object object) {
        int page = (int) object;
        if (page == 1) {
            vp_discount_pager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in loadData.
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(tags = {@Tag("discount_refresh")}, thread = EventThread.MAIN_THREAD)
    public void refresh(Object object) {
        loadPlatforms();
        presenter.applyFilter(sortKey, buildFilter());
    }

    @Subscribe(tags = {@Tag("sync_platform")}, thread = EventThread.MAIN_THREAD)
    public void syncPlatform(Object object) {
        platforms = SpUtils.getInstance().getString("user_platforms", "");
        if(pop_discount_filter_filter != null){
            pop_discount_filter_filter.setPlatforms(platforms);
        }
        refreshPlatforms();
    }

    /**
     * Index of the page to select when the pager is built.
     */
    private int currentPage;

    private void onPageChanged(int position) {

    }

    /**
     * Carries five filter strings to the presenter and into page arguments. It is Parcelable, so
     * writeToParcel and the Parcel constructor must handle the fields in the same order:
     * composite, discount, language, filter, wish.
     */
    static class DiscountFilter implements Parcelable, Cloneable {
        /**
         * Stays "default" only until buildFilter first copies platforms into it.
         */
        String mCompositeFilter = "default";
        String mDiscountFilter = "";
        String mLanguageFilter = "";
        String mFilterFilter = "";
        String mWishFilter = "";// 希望列表

        public DiscountFilter() {
        }

        String getCompositeFilter() {
            return mCompositeFilter;
        }

        String getDiscountFilter() {
            return mDiscountFilter;
        }

        String getFilterFilter() {
            return mFilterFilter;
        }

        @NonNull
        @Override
        protected Object clone() throws CloneNotSupportedException {
            DiscountFilter c = null;
            try {
                c = (DiscountFilter) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return c;
        }

        String getLanguageFilter() {
            return mLanguageFilter;
        }

        public String getWishFilter(){
            return mWishFilter;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DiscountFilter)) return false;
            DiscountFilter that = (DiscountFilter) o;
            return Objects.equals(getCompositeFilter(), that.getCompositeFilter())
                    && Objects.equals(getDiscountFilter(), that.getDiscountFilter())
                    && Objects.equals(getLanguageFilter(), that.getLanguageFilter())
                    && Objects.equals(getFilterFilter(), that.getFilterFilter());
        }

        void setCompositeFilter(String compositeFilter) {
            mCompositeFilter = compositeFilter;
        }

        /**
         * Copies all five fields, including the wish filter that equals ignores.
         */
        void copyFrom(DiscountFilter filter) {
            mCompositeFilter = filter.getCompositeFilter();
            mDiscountFilter = filter.getDiscountFilter();
            mLanguageFilter = filter.getLanguageFilter();
            mFilterFilter = filter.getFilterFilter();
            mWishFilter = filter.getWishFilter();
        }

        void setDiscountFilter(String discountFilter) {
            mDiscountFilter = discountFilter;
        }

        @Override
        public int hashCode() {
            return Objects.hash(getCompositeFilter(), getDiscountFilter(), getLanguageFilter(), getFilterFilter());
        }

        void setFilterFilter(String filterFilter) {
            mFilterFilter = filterFilter;
        }

        void setLanguageFilter(String languageFilter) {
            mLanguageFilter = languageFilter;
        }

        public void setWishFilter(String wishFilter){
            mWishFilter = wishFilter;
        }

        @Override
        public String toString() {
            return "{" +
                    "\"mCompositeFilter\": " + mCompositeFilter +
                    ",\"mDiscountFilter\": " + mDiscountFilter +
                    ",\"mLanguageFilter\": " + mLanguageFilter +
                    ",\"mFilterFilter\": \"" + mFilterFilter + "\"" +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mCompositeFilter);
            dest.writeString(this.mDiscountFilter);
            dest.writeString(this.mLanguageFilter);
            dest.writeString(this.mFilterFilter);
            dest.writeString(this.mWishFilter);
        }

        protected DiscountFilter(Parcel in) {
            this.mCompositeFilter = in.readString();
            this.mDiscountFilter = in.readString();
            this.mLanguageFilter = in.readString();
            this.mFilterFilter = in.readString();
            this.mWishFilter = in.readString();
        }

        /**
         * Android rebuilds instances from a parcel through this field, using the Parcel
         * constructor.
         */
        public static final Creator<DiscountFilter> CREATOR = new Creator<DiscountFilter>() {
            @Override
            public DiscountFilter createFromParcel(Parcel source) {
                return new DiscountFilter(source);
            }

            @Override
            public DiscountFilter[] newArray(int size) {
                return new DiscountFilter[size];
            }
        };
    }
}
