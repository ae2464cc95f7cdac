/*
 * Fetches one page of a group's articles through CircleRepository.getArticles and hands the list,
 * or an error signal, to the attached GroupArticleView. attachView must run first, since the call
 * reads the view to bind the stream.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.ArticleAllBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupArticlePresenterImpl implements GroupArticlePresenter {

	private GroupArticleView view;

	@Override
	public void attachView(@NonNull GroupArticleView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void loadGroupArticles(int groupId, int sort, int page) {
		// All filters travel in one map: group id, sort order, page, and a fixed page size of 20.
		// For example, group 5, sort 1, page 2 sends group_id=5, sort=1, page=2, page_size=20.
		Map<String, Object> data = new HashMap<>();
		data.put("group_id", groupId);
		data.put("sort", sort);
		data.put("page", page);
		data.put("page_size", 20);
		CircleRepository.getInstance()
				.getArticles(data)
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
