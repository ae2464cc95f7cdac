/*
 * Fetches one game product by id and hands it to the view when the request succeeds.
 */
package com.jalrolia.gamepower.module.gameproduct;

import com.jalrolia.gamepower.api2.GameApiClient;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.base.BasePresenter;
import com.jalrolia.gamepower.bean.GameProductBean;

public class GameProductPresenter extends BasePresenter<GameProductView> {
    public GameProductPresenter(GameProductView view) {
        super(view);
    }

    /**
     * 加载游戏信息
     */
    public void loadGameProduct(int productId) {
        GameApiClient.getInstance()
                .getGameProduct(productId)
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<GameProductBean>() {
                    @Override
                    public void onSuccess(GameProductBean data) {
                        view.showGameProduct(data);
                    }
                });
    }
}
