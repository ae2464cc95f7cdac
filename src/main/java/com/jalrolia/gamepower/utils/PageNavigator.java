/*
 * Turns a numeric page type and its arguments into an Intent for one of three screens and starts
 * it from the given context. Only the arguments that belong to the chosen type are read; the
 * others are ignored.
 */
package com.jalrolia.gamepower.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrolia.gamepower.module.game_article.GameArticleActivity;
import com.jalrolia.gamepower.module.subject_list.SubjectListActivity;
import com.jalrolia.gamepower.module.web.WebActivity;

public class PageNavigator {

    /**
     * 打开页面
     *
     * @param context   上下文
     * @param pageType  页面类型
     * @param url       网页地址
     * @param newsId    文章id
     * @param type      列表页面类型
     * @param topicId   列表页面id
     * @param topicName 列表页面标题
     */
    public static void openPage(Context context, int pageType, String url, int newsId, int type, int topicId, String topicName) {
        Intent intent = null;
        // Types 1 and 2 both open the web page; 4, 5 and 6 open the same article screen with
        // game_article_type 1, 2 and 3 (pageType 5 with newsId 42 sends type 2 and id 42); 7 opens
        // the list screen. Any other value, such as 3, leaves intent null, so nothing is started.
        switch (pageType) {
            case 1:
            case 2:
                intent = new Intent(context, WebActivity.class);
                // The URL is passed through FormatUtils.toUrlOrSearch before it is stored, so the
                // web screen receives that result rather than the raw argument.
                intent.putExtra("web_url", FormatUtils.toUrlOrSearch(url));
                intent.putExtra("web_subtitle", "加载中...");
                break;
            case 4:
                intent = new Intent(context, GameArticleActivity.class);
                intent.putExtra("game_article_type", 1);
                intent.putExtra("game_article_id", newsId);
                break;
            case 5:
                intent = new Intent(context, GameArticleActivity.class);
                intent.putExtra("game_article_type", 2);
                intent.putExtra("game_article_id", newsId);
                break;
            case 6:
                intent = new Intent(context, GameArticleActivity.class);
                intent.putExtra("game_article_type", 3);
                intent.putExtra("game_article_id", newsId);
                break;
            case 7:
                intent = new Intent(context, SubjectListActivity.class);
                intent.putExtra("list_page_type", type);
                intent.putExtra("list_page_id", topicId);
                intent.putExtra("list_page_title", topicName);
                break;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
