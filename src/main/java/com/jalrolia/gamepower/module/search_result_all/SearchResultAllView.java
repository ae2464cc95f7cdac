/*
 * View contract for the combined search page, declaring nothing beyond LifecycleView.
 */
package com.jalrolia.gamepower.module.search_result_all;

import com.jalrolia.gamepower.base.LifecycleView;

public interface SearchResultAllView extends LifecycleView {
}
