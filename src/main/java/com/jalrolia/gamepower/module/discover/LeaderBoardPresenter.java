/*
 * Loads leaderboard pages by passing the platform id to getDiscoverComments, then hands each
 * non-null page to LeaderBoardView. view must be set through attachView or setView before
 * loadLeaderboard runs. An error ends the view's refresh state through finishRefresh.
 */
package com.jalrolia.gamepower.module.discover;

import androidx.annotation.NonNull;

import com.jalrolia.gamepower.api2.DiscoverApi;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.LifecycleView;
import com.jalrolia.gamepower.base.Presenter;
import com.jalrolia.gamepower.bean.DiscoverCommentBean;

import java.util.List;

public class LeaderBoardPresenter implements Presenter<LifecycleView> {
    private LeaderBoardView view;

    @Override
    public void attachView(@NonNull LifecycleView view) {
        // The cast requires the attached view to implement LeaderBoardView; any other
        // LifecycleView throws ClassCastException.
        setView((LeaderBoardView) view);
    }

    @Override
    public void detachView() {
    }

    public void setView(@NonNull LeaderBoardView view) {
        this.view = view;
    }

    public void loadLeaderboard(String platformId, int page) {
        // The platform id takes the place of the discover id, so a leaderboard page has the same
        // comment-list shape as a discover item's comments.
        DiscoverApi.getInstance().getDiscoverComments(platformId, page)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<List<DiscoverCommentBean>>() {
                    @Override
                    public void onSuccess(List<DiscoverCommentBean> discoverCommentBeans) {
                        if (null != discoverCommentBeans) {
                            view.showLeaderboard(discoverCommentBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.finishRefresh();
                    }
                });
    }
}
