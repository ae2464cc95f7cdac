/*
 * Loads the three sections of a home screen in parallel and tells the view when all of them have
 * ended. Each load method clears its own flag and starts a request bound to the view's destroy
 * event. On success it pushes the data to the view. On success or error it then sets its flag and
 * calls checkAllLoaded. The view's complete() runs only when the tab, banner and special-sale
 * flags are all true, so a failed section still lets the screen finish.
 */
package com.jalrolia.gamepower.module.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;



import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.bean.BannerBean;
import com.jalrolia.gamepower.bean.SpecialSaleBean;
import com.jalrolia.gamepower.bean.TabBean;
import com.jalrolia.gamepower.module.home.contract.HomeDataView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeDataPresenter extends BasePresenter<HomeDataView> {
    /**
     * Each flag is false before its request starts and while it is pending, and true once that
     * request has ended in success or error.
     */
    private boolean tabLoaded;
    private boolean bannerLoaded;
    private boolean specialSaleLoaded;

    public HomeDataPresenter(HomeDataView view) {
        super(view);
    }

    public void loadTabs() {
        tabLoaded = false;
        ApiClient2.getInstance().listTabs()
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<TabBean>>() {
                    @Override
                    public void onSuccess(List<TabBean> list) {
                        view.showTabs(list);
                        tabLoaded = true;
                        checkAllLoaded();
                    }

                    // Setting the flag on failure too keeps one failed request from holding back
                    // complete().
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tabLoaded = true;
                        checkAllLoaded();
                    }
                });
    }

    public void loadSpecialSales() {
        specialSaleLoaded = false;

        Map<String, Object> params = new HashMap<>();
        // Requests only the first page, with three items on it.
        params.put("page", 1);
        params.put("page_size", 3);
        ApiClient2.getInstance().listSpecialSales(params)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<SpecialSaleBean>>() {
                    @Override
                    public void onSuccess(List<SpecialSaleBean> list) {
                        view.showSpecialSales(list);
                        specialSaleLoaded = true;
                        checkAllLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        specialSaleLoaded = true;
                        checkAllLoaded();
                    }
                });
    }

    public void loadBanners() {
        bannerLoaded = false;
        Map<String, Object> params = new HashMap<>();
        // The banner type sent here is 9, while HomeExtraPresenter sends 8.
        params.put("type", 9);
        ApiClient2.getInstance().listBanners(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        view.showBanners(list);
                        bannerLoaded = true;
                        checkAllLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bannerLoaded = true;
                        checkAllLoaded();
                    }
                });
    }

    /**
     * Example: with tabs and banners done but special sales pending, this returns false. When
     * special sales ends, its callback finds all three flags true, calls complete() and returns
     * true. A later reload resets only its own flag, so complete() fires again when that load
     * ends.
     */
    public boolean checkAllLoaded() {
        if (bannerLoaded && specialSaleLoaded && tabLoaded) {
            view.complete();
            return true;
        }

        return false;
    }
}
