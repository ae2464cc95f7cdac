/*
 * View contract for MinePageActivity that adds nothing beyond LifecycleView's members.
 */
package com.jalrolia.gamepower.module.mine_page;

import com.jalrolia.gamepower.base.LifecycleView;

public interface MinePageView extends LifecycleView {
}
