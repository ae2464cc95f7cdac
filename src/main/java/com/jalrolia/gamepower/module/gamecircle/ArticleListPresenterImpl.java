/*
 * Fetches one page of articles through CircleRepository.searchArticles and passes the list, or an
 * error signal, to the attached ArticleListView. The view is stored by attachView and cleared by
 * detachView. loadArticles reads the view as soon as it runs, so attachView must come first.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListPresenterImpl implements ArticleListPresenter {

	private ArticleListView view;

	@Override
	public void attachView(@NonNull ArticleListView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void loadArticles(int page) {
		// Request parameters are the caller's page number plus a fixed page size of 20.
		Map<String, Object> data = new HashMap<>();
		data.put("page", page);
		data.put("page_size", 20);
		// The stream goes through the view's bindToDestroy converter before subscribing. No
		// schedulers are set here, unlike the ApiClient2 calls in this package.
		CircleRepository.getInstance()
                .searchArticles(data)
				.as(view.bindToDestroy())
				.subscribe(new BaseObserver<List<ArticleAllBean>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.showError();
					}

					@Override
					public void onSuccess(List<ArticleAllBean> list) {
						view.showArticles(list);
					}
				});
	}


}
