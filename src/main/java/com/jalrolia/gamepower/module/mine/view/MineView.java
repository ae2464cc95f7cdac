/*
 * LifecycleView subtype that MinePresenter is typed against; it declares nothing more.
 */
package com.jalrolia.gamepower.module.mine.view;

import com.jalrolia.gamepower.base.LifecycleView;

public interface MineView extends LifecycleView {
}
