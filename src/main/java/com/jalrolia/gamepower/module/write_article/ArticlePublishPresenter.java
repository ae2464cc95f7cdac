/*
 * Turns the rich-text editor's content into paragraph-wrapped HTML and posts it, together with the
 * image spans' tags and the article fields, through ApiClient2.publishArticle. attachView stores
 * the view and registers with RxBus. publish relies on that view for its context and its
 * bindToDestroy converter. detachView disposes the held disposables and unregisters. While the
 * request runs, one shared loading popup is shown. A true result shows a toast and closes the
 * view's activity, and an error dismisses the popup and shows the error message.
 */
package com.jalrolia.gamepower.module.write_article;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import android.text.Editable;

import androidx.annotation.NonNull;


import com.hwangjr.rxbus.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.jalrolia.gamepower.api2.ApiClient2;
import com.jalrolia.gamepower.base.BaseObserver;
import com.jalrolia.gamepower.utils.ToastUtil;
import com.jalrolia.gamepower.widget.rich_edit.TagImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章发布 presenter
 */
public class ArticlePublishPresenter implements WriteArticlePresenter {
    /**
     * Set by attachView and not cleared here. publish calls view.getContext() and
     * view.bindToDestroy() without a null check, so attachView must run before publish.
     */
    private WriteArticleView view;
    /**
     * Created on the first publish and reused by later calls, so each presenter builds at most one
     * loading popup.
     */
    private LoadingPopupView loadingPopup;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void detachView() {
        disposables.dispose();
        RxBus.get().unregister(this);
    }

    @Override
    public void publish(int type, String author, String title, Editable editable, String gameUid) {
        // Newlines are removed before splitting, so typed line breaks never become paragraph
        // boundaries; only image placeholders split the text.
        String str = editable.toString().replaceAll("\n", "");
        StringBuilder stringBuilder = new StringBuilder();
        TagImageSpan[] tagImageSpans = editable.getSpans(0, editable.length(), TagImageSpan.class);
        // Scan position in str. After each match it jumps past the whole placeholder, so each
        // placeholder is consumed once.
        int startIndex = 0;
        // 把正文拆成段落，每个图片占位符单独成段
        while (str.indexOf("<img src=\"[@img::src]\"/>", startIndex) >= 0) {
            int currentIndex = str.indexOf("<img src=\"[@img::src]\"/>", startIndex);
            // Text between the scan position and the placeholder gets its own paragraph before the
            // image paragraph. For the text ab, a placeholder, then cd, this branch emits a
            // paragraph for ab and one for the placeholder, and the block below adds one for cd.
            if (startIndex != currentIndex) {
                stringBuilder.append("<p>");
                stringBuilder.append(str.substring(startIndex, currentIndex));
                stringBuilder.append("</p>");
                stringBuilder.append("<p>");
                stringBuilder.append("<img src=\"[@img::src]\"/>");
                stringBuilder.append("</p>");
            } else {
                stringBuilder.append("<p>");
                stringBuilder.append("<img src=\"[@img::src]\"/>");
                stringBuilder.append("</p>");
            }

            startIndex = "<img src=\"[@img::src]\"/>".length() + currentIndex;
        }
        // Text after the last placeholder, or the whole string when there is none, becomes the
        // final paragraph. An empty string or one ending in a placeholder adds nothing here, and
        // empty input gives empty content.
        if (startIndex < str.length()) {
            stringBuilder.append("<p>");
            stringBuilder.append(str.substring(startIndex));
            stringBuilder.append("</p>");
        }

        List<String> tags = new ArrayList<>();
        Map<String, String> formBody = new HashMap<>();

        // Each TagImageSpan across the whole editable contributes its tag; the tags go to
        // publishArticle as a list separate from the form fields.
        for (TagImageSpan tagImageSpan : tagImageSpans) {
            tags.add(tagImageSpan.getTag());
        }
        formBody.put("type", String.valueOf(type));
        formBody.put("author", author);
        formBody.put("title", title);
        formBody.put("content", stringBuilder.toString());
        formBody.put("game_id", gameUid);
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(view.getContext()).asLoading("正在上传中");
        }
        loadingPopup.show();
        // subscribeOn puts the request on the IO scheduler and observeOn delivers callbacks on the
        // main thread, where the toast, popup and closeActivity calls run.
        ApiClient2.getInstance().publishArticle(tags, formBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(view.bindToDestroy())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (view != null) {
                            // A null or false result shows no toast and leaves the screen open.
                            if (aBoolean != null && aBoolean) {
                                ToastUtil.showShort("发布成功");
                                view.closeActivity();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                        ToastUtil.showLong(e.getMessage());
                    }
                });
    }

    @Override
    public void attachView(@NonNull WriteArticleView view) {
        this.view = view;
        // Pairs with the unregister call in detachView.
        RxBus.get().register(this);
    }
}
