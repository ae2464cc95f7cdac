/*
 * Keeps search history in SpUtils under the key "search_history", stored as one string joined by
 * "@#@" with the oldest term first. Popular words are fetched through ApiClient2. attachView must
 * run before any other call, because every method that reports back uses the stored view. Loading
 * and clearing push the current history straight to the view, while saving only writes storage and
 * the screen reloads it later.
 */
package com.jalrolia.gamepower.module.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.SearchHotBean;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchPresenterImpl implements SearchPresenter {
    private CompositeDisposable disposables = new CompositeDisposable();
    private SearchView view;

    // history is stored as a single string with entries joined by "@#@"
    private String[] getHistory() {
        String history = SpUtils.getInstance().getString("search_history", "");
        // An empty or absent value gives null rather than an array, and the view treats null as no
        // history.
        if (history.equals("")) {
            return null;
        } else {
            return history.split("@#@");
        }
    }

    @Override
    public void loadHistory() {
        view.showHistory(getHistory());
    }

    @Override
    public void attachView(@NonNull SearchView view) {
        this.view = view;
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void clearHistory() {
        SpUtils.getInstance().remove("search_history");
        view.showHistory(getHistory());
    }

    @Override
    public void saveHistory(String term) {
        if (!FormatUtils.isBlank(term)) {
            String[] histories = getHistory();
            List<String> historyList;
            if (histories != null) {
                historyList = new ArrayList<>(Arrays.asList(histories));
            } else {
                historyList = new ArrayList<>();
            }
            // Drops one empty entry, if there is one, so it is not written back.
            historyList.remove("");

            // Removing an existing copy moves a repeated term to the newest slot instead of
            // listing it twice.
            historyList.remove(term);
            // The oldest entry is dropped only when more than 10 remain after that removal, so the
            // list settles at 11 terms. With 11 stored, one is dropped and the new term makes 11
            // again. With 10 stored, none is dropped and the list grows to 11.
            if (historyList.size() > 10) {
                historyList.remove(0);
            }
            historyList.add(term);
            StringBuilder builder = new StringBuilder();
            boolean add_split = false;
            // Puts the separator between entries but not before the first one.
            for (String t : historyList) {
                if (add_split) {
                    builder.append("@#@");
                } else {
                    add_split = true;
                }
                builder.append(t);
            }
            SpUtils.getInstance().put("search_history", builder.toString());
        }
    }

    @Override
    public void loadHotSearch() {
        // The request runs on the io scheduler and results arrive on the main thread.
        // bindToDestroy ties the subscription to the view's lifecycle.
        ApiClient2.getInstance().listSearchHotWords()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<SearchHotBean>>() {
                    @Override
                    public void onSuccess(List<SearchHotBean> hotList) {
                        if (view != null && hotList != null) {
                            view.showHotSearch(hotList);
                        }
                    }
                });
    }
}
