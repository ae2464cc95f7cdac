/*
 * Drives the article detail screen. loadArticle and loadComments fetch through CircleRepository
 * and push results to the attached CircleArticleView. submitOperation posts a preference change
 * through ApiClient2 and reacts only when the server answers false. All three read the view field
 * at call time to bind their stream, so attachView must come before them; detachView clears the
 * field.
 */
package com.jalrolia.gamepower.module.gamecircle;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.api2.CircleRepository;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.bean.CircleArticleBean;
import com.jalrolia.gamepower.bean.GameCommentBean;
import com.jalrolia.gamepower.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleArticlePresenterImpl implements CircleArticlePresenter {

	private CircleArticleView view;

	@Override
	public void attachView(@NonNull CircleArticleView view) {
		this.view = view;
	}

	@Override
	public void detachView() {
		this.view = null;
	}


	@Override
	public void loadArticle(int articleId) {
		// The article is bound to the view's bindToDestroy converter and shown through showArticle
		// on success.
		CircleRepository.getInstance()
				.getCircleArticle(articleId)
				.as(view.bindToDestroy())
				.subscribe(new BaseObserver<CircleArticleBean>() {

					// A failed article load goes only to BaseObserver's handling; unlike comment
					// loading, the view's showError is not called.
					@Override
					public void onError(Throwable e) {
						super.onError(e);

					}

					@Override
					public void onSuccess(CircleArticleBean games) {
						view.showArticle(games);
					}
				});
	}

	@Override
	public void loadComments(int sort, int articleId, int page) {
		// Comments are requested with the caller's page and sort order and a fixed page size of
		// 20. The article id is passed separately to getGameComments. For example, sort 1 and page
		// 2 for article 7 sends page=2, sort=1, page_size=20.
		Map<String, Object> data = new HashMap<>();
		data.put("page", page);
		data.put("sort", sort);
		data.put("page_size", 20);
		CircleRepository.getInstance()
				.getGameComments(articleId, data)
				.as(view.bindToDestroy())
				.subscribe(new BaseObserver<List<GameCommentBean>>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						view.showError();
					}

					@Override
					public void onSuccess(List<GameCommentBean> commentBeans) {

						view.showComments(commentBeans);
					}
				});
	}

	@Override
	public void submitOperation(int id, int type, int operate) {
		// The item id goes out as type_id, alongside type and operate. All three values are passed
		// through unchanged.
		Map<String, Object> data = new HashMap<>();
		data.put("type", type);
		data.put("type_id", id);
		data.put("operate", operate);
		// This call sets its own threads: subscribeOn runs the request on the io scheduler, and
		// observeOn delivers the result on the Android main thread, where the toast is shown.
		ApiClient2.getInstance()
				.setPreference(data)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.as(view.bindToDestroy())
				.subscribe(new BaseObserver<Boolean>() {

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}

					@Override
					public void onSuccess(Boolean aBoolean) {
						// Skips the toast once the view has been detached.
						if (view == null) return;
						// Only an explicit false shows the failure toast; true or a null result is
						// ignored.
						if (aBoolean != null) {
							if (!aBoolean) {
								ToastUtil.showShort("操作失败");
							}
						}

					}
				});
	}


}
