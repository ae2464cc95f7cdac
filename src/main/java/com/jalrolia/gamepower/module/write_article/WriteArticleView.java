/*
 * Contract the presenter uses to reach its screen: a Context and a way to close it.
 */
package com.jalrolia.gamepower.module.write_article;

import android.content.Context;

import com.jalrolia.gamepower.base.LifecycleView;

public interface WriteArticleView extends LifecycleView {
    Context getContext();
    void closeActivity();
}
