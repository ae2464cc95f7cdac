/*
 * Keeps the search history in preferences as a single string joined by "@#@". It registers itself
 * on RxBus while its view is attached. recordSearchTerm reads the list, moves or adds the term to
 * the end and writes it back, so the newest term is always last.
 */
package com.jalrolia.gamepower.module.search_result;

import io.reactivex.disposables.CompositeDisposable;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.jalrolia.gamepower.utils.FormatUtils;
import com.jalrolia.gamepower.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultPresenterImpl implements SearchResultPresenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    // 读取搜索历史，无记录时返回null
    private String[] loadSearchHistory() {
        String searchHistory = SpUtils.getInstance().getString("search_history", "");
        return searchHistory.equals("") ? null : searchHistory.split("@#@");
    }

    @Override
    public void detachView() {
        // A disposed CompositeDisposable disposes anything added to it afterwards, so after this
        // call later subscriptions added here end at once.
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void recordSearchTerm(String searchTerm) {
        // Blank terms are ignored and leave the stored history unchanged.
        if (!FormatUtils.isBlank(searchTerm)) {
            String[] searchHistory = loadSearchHistory();
            List<String> searchHistoryList;
            if (searchHistory != null) {
                searchHistoryList = new ArrayList<>(Arrays.asList(searchHistory));
            } else {
                searchHistoryList = new ArrayList<>();
            }
            // remove("") and remove(searchTerm) each drop only the first match. Removing the term
            // moves a repeated search to the end instead of adding a duplicate: history
            // "a@#@b@#@c" with term "a" is written back as "b@#@c@#@a".
            searchHistoryList.remove("");
            searchHistoryList.remove(searchTerm);
            // When more than ten entries remain, only the oldest one (index 0) is dropped before
            // the new term is appended.
            if (searchHistoryList.size() > 10)
                searchHistoryList.remove(0);

            searchHistoryList.add(searchTerm);
            StringBuilder searchHistoryString = new StringBuilder();
            boolean isFirst = true;
            for (String item : searchHistoryList) {
                if (!isFirst) {
                    searchHistoryString.append("@#@");
                } else isFirst = false;
                searchHistoryString.append(item);
            }
            SpUtils.getInstance().put("search_history", searchHistoryString.toString());
        }
    }

    @Override
    public void attachView(@NonNull SearchResultView view) {
        // The view argument is not kept; attaching only registers this presenter with RxBus.
        RxBus.get().register(this);
    }

}
