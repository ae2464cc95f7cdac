/*
 * Keeps one lazily created instance and passes related-game searches straight to ApiClient2,
 * returning its Observable as is.
 */
package com.jalrolia.gamepower.network;

import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.bean.RelatedGameBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 关联游戏搜索 for the article editor. The search runs through ApiClient2 on the game search
 * endpoint.
 */
public class NetworkManager {
    /**
     * volatile makes sure a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile NetworkManager instance;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                // The second check runs under the lock, so two threads that both passed the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public Observable<List<RelatedGameBean>> searchRelatedGames(Map params) {
        return ApiClient2.getInstance().listRelatedGames(params);
    }
}
