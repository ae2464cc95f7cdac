/*
 * Contract for the presenter that receives a finished article's fields and publishes it.
 */
package com.jalrolia.gamepower.module.write_article;

import android.text.Editable;

import com.jalrolia.gamepower.base.Presenter;

public interface WriteArticlePresenter extends Presenter<WriteArticleView> {
    void publish(int category, String author, String title, Editable text, String spuIds);
}
