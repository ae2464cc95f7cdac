/*
 * Loads the circle list through CircleRepository and forwards the list, or an error signal, to the
 * attached CircleListView. The view must be attached before loadCircles runs, because the call
 * reads it at once to bind the stream.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.CircleBean;

import java.util.HashMap;
import java.util.List;

public class CircleListPresenterImpl implements CircleListPresenter {

	private CircleListView view;

	@Override
	public void loadCircles() {
		// An empty map is passed, so no query parameters are added to this request.
		CircleRepository.getInstance()
				.getCircleList(new HashMap<>())
				.as(view.bindToDestroy())
				.subscribe(new BaseObserver<List<CircleBean>>() {
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.showError();
					}

					@Override
					public void onSuccess(List<CircleBean> list) {
						view.showCircles(list);
					}
				});
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void attachView(@NonNull CircleListView view) {
		this.view = view;
	}
}
